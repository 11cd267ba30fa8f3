// Stand-in for the ads-helper library's base of banner ad units (not served here).
package app.ads3

import ads.bridge.AdBase

abstract class BannerAd(val adUnitId: String) : AdBase {
    abstract val adFormat: FindWordsBinding

    open fun destroy() {}
}
