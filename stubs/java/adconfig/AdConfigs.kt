// Stand-in for the ads-helper library's splash ad settings: which ad unit the splash shows
// (interstitial on a first session, app-open later) and the remote key holding its timeout.
package adconfig

import ads.bridge.CallbackHolder
import adunit.AdUnitId

class InterstitialConfig(override val adUnitId: AdUnitId, override val timeoutKey: String) : CallbackHolder

class AppOpenConfig(override val adUnitId: AdUnitId, override val timeoutKey: String) : CallbackHolder
