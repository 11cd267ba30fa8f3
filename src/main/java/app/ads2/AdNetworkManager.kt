/*
 * Tracks ad network initialization as a state flow and leaves network-specific work to subclasses.
 * tryNetworkInit moves Idle or Fail to Loading, then waits on a main-thread coroutine for the
 * subclass's initNetwork callback and publishes the state it reports. awaitAdNetwork suspends
 * until that state is Ready or Fail.
 */
package app.ads2

import ads.bridge.AdPresenter
import ads.bridge.AdPresenterHost
import ads.bridge.AppOpenAd
import ads.error.LoadError
import ads.subscription.Subscription
import android.app.Activity
import android.content.Context
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class AdNetworkManager {

    sealed interface AdState {
        object Idle : AdState
        object Loading : AdState
        object Ready : AdState
        data class Fail(val th: LoadError) : AdState
    }

    /**
     * Written only by tryNetworkInit; callers see it read-only through state.
     */
    private val _state = MutableStateFlow<AdState>(AdState.Idle)

    val state: StateFlow<AdState> = _state

    // 초기화가 성공하거나 실패할 때까지 기다린다.
    suspend fun awaitAdNetwork(): AdState {
        // StateFlow replays its current value, so a finished result returns at once; during Idle
        // or Loading this suspends with no timeout.
        return _state.filter { it is AdState.Fail || it is AdState.Ready }.first()
    }

    /**
     * Makes the check and the switch to Loading atomic, so concurrent calls on one instance start
     * at most one attempt.
     */
    @Synchronized
    fun tryNetworkInit(activity: Activity) {
        // A Fail allows a retry, but Loading or Ready is left alone.
        if (_state.value == AdState.Idle || _state.value is AdState.Fail) {
            _state.value = AdState.Loading
            val scope = CoroutineScope(Dispatchers.Main)
            scope.launch {
                val reportedState = suspendCancellableCoroutine<AdState> { c ->
                    initNetwork(activity) {
                        // Only the first report resumes; later calls are ignored, and with no call
                        // the state stays Loading.
                        if (!c.isCompleted) {
                            c.resume(it)
                        }
                    }
                }
                // Published as reported, so a Fail reopens tryNetworkInit.
                _state.value = reportedState
            }
        }
    }

    abstract fun showDebuggerPanel(context: Context)

    /**
     * 광고 네트워크 초기화
     */
    abstract fun initNetwork(activity: Activity, onInitialized: (AdState) -> Unit)

    abstract fun initAdMost(context: Activity, onFinish: (Boolean) -> Unit)

    abstract fun onSubscription(
        subscription: Subscription,
        adPresenterId: String,
    )

    abstract fun createInterstitial(adPresenterId: String): AdPresenter

    abstract fun createRewarded(adPresenterId: String): AdPresenterHost

    abstract fun createAppOpen(adPresenterId: String): AppOpenAd

    abstract fun canRequestAds(forPrivacyOptionsRequired: Boolean)
}
