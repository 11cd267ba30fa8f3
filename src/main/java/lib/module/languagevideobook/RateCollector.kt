package lib.module.languagevideobook

import kotlinx.coroutines.flow.collectLatest

/**
 * Collects speech rate changes and re-speaks with the new rate.
 */
internal class RateCollector(
    private val activity: ZenreLinMainActivity,
) {
    /** Collect speech-rate changes and apply them while speaking. */
    suspend fun collectRates() {
        // collectLatest cancels an unfinished re-speak, including its delay, when a newer rate
        // arrives.
        activity.bookViewModel.fontScaleFlow.collectLatest { rate ->
            SpeakWithRate(activity).invokeWithRate(rate)
        }
    }
}
