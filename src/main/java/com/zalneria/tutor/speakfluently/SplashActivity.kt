/*
 * Sets up the splash screen on top of the base splash activity. It picks an interstitial ad config
 * on the first session and an app-open config afterwards, and names MainActivity and
 * OnboardingActivity as destinations. inflateLayout builds the view and registers a listener so
 * that when the Lottie animation ends or is cancelled, revealTitle shows the title views.
 * revealTitle then animates the title's letter colors over 1500 ms. updateProgress mirrors load
 * progress into a text and a bar, and pauses the Lottie animation once progress reaches 100.
 */
package com.zalneria.tutor.speakfluently

import ads.bridge.CallbackHolder
import android.animation.Animator
import android.animation.ValueAnimator
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.graphics.toColorInt
import androidx.core.view.isVisible
import adconfig.AppOpenConfig
import adconfig.InterstitialConfig
import app.binding.ActivitySplashBinding
import adconfig.RemoteConfig
import com.helper.ads.library.core.utils.CoreSharedPreferences
import coloranim.ColorEvaluator
import adunit.AdUnitId
import interpolation.CurveInterpolator
import splash.BaseSplashActivity

class SplashActivity : BaseSplashActivity() {
    override val isInterstitialEnabled: Boolean get() = false
    /**
     * A getter with no backing field, so the remote flag is read again on every access.
     */
    override val isAppOpenEnabled: Boolean get() = RemoteConfig.getBoolean("aykonu_show_app_open_for_first_session_enabled")
    override fun getAdConfig(): CallbackHolder {
        // A first session gets the interstitial unit with its own timeout key. Every later session
        // gets the app-open unit.
        return if (CoreSharedPreferences.getIsFirstSession()) {
            InterstitialConfig(
                adUnitId = AdUnitId("app_lovin_interstitial_id"),
                timeoutKey = "splash_interstitial_timeout"
            )
        } else {
            AppOpenConfig(
                adUnitId = AdUnitId("app_lovin_app_open_id"),
                timeoutKey = "splash_app_open_timeout"
            )
        }
    }
    override val nextActivityClass: Class<*> get() = MainActivity::class.java
    override val onboardingActivityClass: Class<*> get() = OnboardingActivity::class.java

    /**
     * Null until inflateLayout runs; updateProgress returns early while it is null.
     */
    private var binding: ActivitySplashBinding? = null

    override fun inflateLayout(): View {
        val splashBinding = ActivitySplashBinding.inflate(layoutInflater)
        // Both cancel and end reveal the title, so it appears whether the animation finishes or is
        // stopped. Start and repeat events are ignored.
        splashBinding.lottie.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) {
                revealTitle()
            }

            override fun onAnimationEnd(animation: Animator) {
                revealTitle()
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
        binding = splashBinding
        return splashBinding.root
    }

    override fun updateProgress(progress: Int) {
        val splashBinding = binding ?: return
        // For example, progress 42 shows as "% 42".
        splashBinding.progressText.text = "% $progress"
        splashBinding.progress.setProgress(progress)
        // Pauses only at exactly 100, and only if the animation is still running.
        if (progress == 100 && splashBinding.lottie.isAnimating) {
            splashBinding.lottie.pauseAnimation()
        }
    }

    /**
     * Title views are made visible only when a binding exists. The color animator starts either
     * way, and on each frame it returns early without a binding.
     */
    private fun revealTitle() {
        val splashBinding = binding
        if (splashBinding != null) {
            splashBinding.appName.isVisible = true
            splashBinding.appNameBottom.isVisible = true
            splashBinding.splashText.isVisible = true
            splashBinding.charO.isVisible = true
        }

        val colorL = "#4E3DC9".toColorInt()
        val colorI = "#FD78AD".toColorInt()
        val colorN = "#F9994E".toColorInt()
        val colorG = "#110B59".toColorInt()
        val evaluator = ColorEvaluator()

        // Each frame takes the animated fraction f from 0 to 1. It passes f to the evaluator with
        // colorL as the start and each letter's own color as the end.
        ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener { va ->
                val f = va.animatedValue as? Float ?: return@addUpdateListener
                // Re-reads the binding on every frame, so updates stop if the binding has become
                // null.
                val textView = binding?.appName ?: return@addUpdateListener

                // The leading "L" keeps the view's own color; the other letters fade from colorL
                val builder = SpannableStringBuilder()
                builder.append("L")

                builder.append("i")
                // The range from length - 1 to length covers only the character just appended.
                builder.setSpan(
                    ForegroundColorSpan(evaluator.evaluate(f, colorL, colorI).toInt()),
                    builder.length - 1, builder.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )

                builder.append("n")
                builder.setSpan(
                    ForegroundColorSpan(evaluator.evaluate(f, colorL, colorN).toInt()),
                    builder.length - 1, builder.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )

                builder.append("g")
                builder.setSpan(
                    ForegroundColorSpan(evaluator.evaluate(f, colorL, colorG).toInt()),
                    builder.length - 1, builder.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )

                // The text is rebuilt as "Ling" on every frame, replacing whatever the view held
                // before.
                textView.text = builder
            }
            interpolator = CurveInterpolator()
            duration = 1500
            start()
        }
    }
}
