/*
 * Sets the app-open ad format and a default timeout of 30 for app-open units built on NativeAd.
 */
package app.ads3

import ads.bridge.AppOpenAd

abstract class AppOpenAdUnit internal constructor(adUnitId: String) :
    NativeAd(adUnitId), AppOpenAd {

    override val adFormat: FindWordsBinding = FindWordsBinding.APP_OPEN
    override val defaultTimeout: Long = 30L
}
