/*
 * Gives banner units built on BannerAd the BANNER ad format.
 */
package app.ads3

import ads.bridge.RewardAdHost

abstract class BannerAdUnit internal constructor(adUnitId: String) :
    BannerAd(adUnitId), RewardAdHost {

    override val adFormat: FindWordsBinding = FindWordsBinding.BANNER

}
