// Stand-in for the ads-helper library's base of full-screen and native ad units (not served here).
package app.ads3

import ads.bridge.AdBase

abstract class NativeAd(val adUnitId: String) : AdBase {
    abstract val adFormat: FindWordsBinding
    /** How long to wait for a load, in seconds. */
    abstract val defaultTimeout: Long

    /** Releases the loaded ad; nothing is held by the stand-in. */
    open fun destroy() {}
}
