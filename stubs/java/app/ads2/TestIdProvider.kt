// Stand-in for the ads-helper library's test ad-unit ids (not served here): the stand-in network
// has no test units, so each id is used as it is.
package app.ads2

class TestIdProvider {
    fun getInterstitialTestId(adUnitId: String): String = adUnitId
    fun getRewardedTestIt(adUnitId: String): String = adUnitId
    fun getAppOpenTestId(adUnitId: String): String = adUnitId
}
