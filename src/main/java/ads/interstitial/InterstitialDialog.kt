/*
 * Shows a full-screen translucent dialog that offers an ad to the user. It opens in a loading
 * state, asks the ad unit to load, and then shows either a watch button (ad source reports Ready)
 * or a retry button (Fail). Every exit goes through sendResult, which passes at most one result to
 * the callback: back key, close icon, subscription button, earned reward, or too many retries.
 * From onStart to onStop on Android 12 and later, it blurs the host activity's window. Retry
 * clicks re-enter loadAd, which counts attempts.
 */
package ads.interstitial

import adstate.AdState
import adunit.AdUnitId
import android.content.DialogInterface
import android.graphics.RenderEffect
import android.graphics.Shader
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialog
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import app.ads.StringRes
import app.ads3.InterstitialPresenter
import app.binding.MiroVoRewardedBinding
import com.helper.ads.library.core.utils.b_2
import kotlinx.coroutines.launch

class InterstitialDialog(
    private val activity: AppCompatActivity,
    private val tag: String,
    private val callback: (InterstitialResult) -> Unit,
) :
    AppCompatDialog(activity, android.R.style.Theme_Translucent_NoTitleBar) {

    /**
     * Null until onCreate assigns it, so the binding?. guards in the state methods skip view
     * updates that arrive before then.
     */
    private var binding: MiroVoRewardedBinding? = null
    /**
     * Counts every loadAd call over the dialog's life and is never reset, so retries cannot go
     * past the cap.
     */
    private var retryCount = 0

    /**
     * Latch set by the first result; later exit paths still dismiss but do not invoke the callback
     * again.
     */
    private var resultSent = false

    /**
     * Dismissed comes only from btnSubs; Completed carries isRewarded = true only from the reward
     * path and false from back, close, and exhausted retries.
     */
    sealed interface InterstitialResult {
        object Dismissed : InterstitialResult
        data class Completed(val isRewarded: Boolean) : InterstitialResult
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the screen with a transparent background that draws behind the system bars; light
        // appearance is turned off so bar icons show light on the dark overlay.
        window?.apply {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))

            addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

            WindowCompat.setDecorFitsSystemWindows(this, false)
            val controller = WindowInsetsControllerCompat(this, decorView)
            controller.isAppearanceLightStatusBars = false
            controller.isAppearanceLightNavigationBars = false
        }


        // Not cancelable, so outside touches cannot close the dialog silently; back is handled by
        // the key listener, which reports a result before dismissing.
        setCancelable(false)
        setOnKeyListener { dialog, keyCode, event ->
            onBackKey(dialog, keyCode, event)
        }
        val binding = MiroVoRewardedBinding.inflate(layoutInflater)
        binding.apply {
            // Starts with only the spinner visible until a load outcome swaps in one of the
            // buttons.
            btnWatchAds.visibility = View.GONE
            btnRetry.visibility = View.GONE
            loading.visibility = View.VISIBLE

            btnWatchAds.setOnClickListener(::onWatchAdsClick)
            btnRetry.setOnClickListener(::onRetryClick)
            btnSubs.setOnClickListener(::onDismissClick)
            close.setOnClickListener(::onSkipClick)
        }

        setContentView(binding.root)
        // Stored before loadAd runs so that the state methods can reach the views.
        this.binding = binding
        setCancelable(false)

        loadAd()
    }

    override fun onStart() {
        super.onStart()
        // Blurs the activity behind the dialog, not the dialog itself. The 24dp radius is scaled
        // by screen density, so a density of 2.75 gives 66px.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val radiusDp = 24f
            val radiusPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                radiusDp,
                context.resources.displayMetrics
            )
            activity.window.decorView.setRenderEffect(
                RenderEffect.createBlurEffect(
                    radiusPx,
                    radiusPx,
                    Shader.TileMode.CLAMP
                )
            )
        }
    }

    override fun onStop() {
        // Clears the blur before super.onStop, only on the API levels where onStart set it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            activity.window.decorView.setRenderEffect(null)
        }

        super.onStop()
    }


    fun loadAd() {
        // The counter is pre-incremented, so the initial load and two retries run, and the fourth
        // call shows the toast and closes, reporting a completion without reward like skip.
        if (++retryCount > 3) {
            sendResult(InterstitialResult.Completed(isRewarded = false))
            dismiss()
            Toast.makeText(activity, StringRes.houston_have_a_problem, Toast.LENGTH_SHORT)
                .show()
        } else {
            AdUnitId("app_lovin_interstitial_id").showInterstitial(
                activity,
                this,
                "app_lovin_interstitial_enabled"
            ) {
                loadInterstitial()
            }
        }

    }

    // Fetches the interstitial and, once loaded, shows either the watch button or the retry button.
    private fun loadInterstitial() {
        // Although it is named load, this runnable switches to the retry state; it is passed to
        // getInterstitialAd and also run directly on failure.
        val load = Runnable {
            showRetryState()
        }
        val showWatchAds = Runnable {
            showWatchAdsState()
        }

        val adUnit = AdUnitId("app_lovin_interstitial_id")
        val interstitialAdSource = adUnit.getInterstitialAd(
            activity,
            "app_lovin_interstitial_enabled",
            null,
            load
        ) as? InterstitialPresenter

        // The safe cast means a null or non-InterstitialPresenter result goes straight to the
        // retry state.
        if (interstitialAdSource == null) {
            load.run()
        } else {
            adUnit.showInterstitial(activity, this, "app_lovin_interstitial_enabled") {
                handleAdResult(interstitialAdSource, showWatchAds, load)
            }
        }

    }

    private fun showRetryState() {
        // lifecycleScope runs on the main dispatcher, so the runnables can be triggered from any
        // callback and still touch views safely.
        lifecycleScope.launch {
            binding?.apply {
                btnWatchAds.visibility = View.GONE
                btnRetry.visibility = View.VISIBLE
                loading.visibility = View.GONE
            }
        }
    }

    private fun showWatchAdsState() {
        lifecycleScope.launch {
            binding?.apply {
                btnWatchAds.visibility = View.VISIBLE
                btnRetry.visibility = View.GONE
                loading.visibility = View.GONE
            }
        }
    }


    private fun handleAdResult(
        adSource: InterstitialPresenter,
        onSuccess: Runnable,
        onFail : Runnable
    ) {
        // Only Ready and Fail change the views; any other state leaves the current views
        // unchanged.
        when (adSource.state) {
            is AdState.Ready -> {
                onSuccess.run()
            }

            is AdState.Fail -> {
                onFail.run()
            }

            else -> {}
        }
    }


    /**
     * Acts only on the key release, so one back press reports once; the down event and other keys
     * return false.
     */
    private fun onBackKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK && event.action ==
            KeyEvent.ACTION_UP
        ) {
            sendResult(InterstitialResult.Completed(isRewarded = false))
            dismiss()
            true
        } else {
            false
        }
    }

    private fun onWatchAdsClick(view: View) {
        showAd()
    }

    /**
     * Goes back through loadAd, so each retry counts toward the attempt cap.
     */
    private fun onRetryClick(view: View) {
        loadAd()
    }

    private fun onDismissClick(view: View) {
        sendResult(InterstitialResult.Dismissed)
        dismiss()
    }

    /**
     * The close icon behaves like back, reporting completion without a reward.
     */
    private fun onSkipClick(view: View) {
        sendResult(InterstitialResult.Completed(isRewarded = false))
        dismiss()
    }

    /**
     * This is the only path that reports isRewarded = true.
     */
    private fun onRewardEarned() {
        sendResult(InterstitialResult.Completed(isRewarded = true))
        dismiss()
    }

    private fun sendResult(result: InterstitialResult) {
        if (!resultSent) {
            resultSent = true  // Mark as sent
            callback.invoke(result)
        }
    }

    /**
     * onRewardEarned runs only if b_2.d invokes the lambda it is given; tag is passed through
     * unchanged.
     */
    fun showAd() {
        b_2.d(
            activity,
            "app_lovin_interstitial_enabled",
            tag
        ) {
            onRewardEarned()
        }
    }


}
