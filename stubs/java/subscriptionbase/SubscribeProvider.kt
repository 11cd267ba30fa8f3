// Stand-in for the subscription library's paywall provider base (not served here): it pre-fetches
// a placement's paywall and leaves building the paywall screen to the subclass.
package subscriptionbase

import android.view.View
import androidx.activity.ComponentActivity
import com.adapty.models.AdaptyPaywallProduct
import com.library.subscribeadaptyv3.AdaptySubscribe

abstract class SubscribeProvider<T>(private val subscribe: AdaptySubscribe) {
    /** Whether the screen needs the placement's products before it is built. */
    open val requireProducts: Boolean = true

    /** Warms the placement's paywall so opening it is quick. */
    open suspend fun cacheRequest(placementId: String) {
        subscribe.getPaywall(placementId)
    }

    abstract suspend fun createView(
        activity: ComponentActivity,
        placementId: String,
        paywall: T,
        products: List<AdaptyPaywallProduct>?,
        from: String,
        onReadyView: (View) -> Unit,
    )
}
