// Stand-in for the ads-helper library's global ad switch (not served here): ads are on unless the
// host turns them off; app.navigation.AdsGate reads the same switch.
package adconfig

object AdsGate {
    @Volatile
    var enabled = true

    @JvmStatic
    fun isAdsEnabled(): Boolean = enabled
}
