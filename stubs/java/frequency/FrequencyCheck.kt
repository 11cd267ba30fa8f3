// Stand-in for the ads-helper library's frequency cap result: whether an interstitial is due now.
package frequency

object FrequencyCheck {
    sealed class Result {
        val isSkipped: Boolean get() = this is Skip

        object ShowAd : Result()
        object Skip : Result()
    }
}
