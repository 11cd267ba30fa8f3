/*
 * Binds the generic subscribe provider to Adapty paywalls and exposes the AdaptySubscribe network
 * as a public field.
 */
package app.paywall

import com.adapty.models.AdaptyPaywall
import com.library.subscribeadaptyv3.AdaptySubscribe
import subscriptionbase.SubscribeProvider

abstract class BaseSubscribeController(
    val network: AdaptySubscribe
) : SubscribeProvider<AdaptyPaywall>(network)
