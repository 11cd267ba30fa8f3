// Stand-in for the ads-helper library's global ad switch as the loaders call it
// (`AdsGate.instance.isAllowed()`); it is the switch of adconfig.AdsGate.
package app.navigation

object AdsGate {
    val instance: AdsGate get() = this

    fun isAllowed(): Boolean = adconfig.AdsGate.isAdsEnabled()
}
