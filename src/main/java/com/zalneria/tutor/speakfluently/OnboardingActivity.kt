/*
 * Runs a three-page onboarding pager on top of the base onboarding screen and names MainActivity
 * as its target. initViews inflates a background and a foreground overlay, wires the overlay's
 * next and go-to-app buttons, and keeps the overlay binding. createSlider builds every page from
 * one layout; each page has its own bind function and shares applyParallax as its scroll callback.
 * updateLoadingState and showGoToApp toggle overlay views and have no effect until initViews has
 * stored the binding.
 */
package com.zalneria.tutor.speakfluently

import app.binding.OnboardingBackgroundBinding
import app.binding.OnboardingForegroundBinding
import app.binding.OnboardingPageContentBinding
import common.NavigationHelper
import onboarding.BaseOnboardingActivity
import app.onboarding.PageBinder
import onboarding.Slider
import app.res.DrawableIds
import app.res.LayoutIds
import app.res.RawIds
import app.res.StringIds
import adunit.AdUnitId
import android.os.Bundle
import androidx.core.view.isVisible

class OnboardingActivity : BaseOnboardingActivity() {

    override val targetActivity: Class<*>
        get() = MainActivity::class.java

    override val noLog: Nothing? get() = null
    override val adUnitId: AdUnitId get() = AdUnitId("app_lovin_interstitial_id")
    override val interstitialTimeoutKey: String get() = "onboarding_interstitial_timeout"

    /**
     * Stays null until initViews finishes, so the base class's loading callbacks are ignored
     * before then.
     */
    private var binding: OnboardingForegroundBinding? = null

    override fun showGoToApp() {
        binding?.goToApp?.isVisible = true
        binding?.loading?.isVisible = false
    }

    /**
     * isLoading swaps the next button for the go-to-app container and plays or pauses the loading
     * animation. showGoToApp then picks whether that container shows the loading view or the
     * goToApp button.
     */
    override fun updateLoadingState(
        pos: Int, isLoading: Boolean, showGoToApp: Boolean
    ) {
        val binding = binding ?: return
        with(binding) {
        next.isVisible = !isLoading
        goToAppContainer.isVisible = isLoading
        loading.isVisible = !showGoToApp
        goToApp.isVisible = showGoToApp
        if (isLoading) loading.playAnimation()
        else loading.pauseAnimation()
        }
    }

    override fun initViews() {
        background(OnboardingBackgroundBinding::inflate)
        val binding = overlay(OnboardingForegroundBinding::inflate)

        binding.loading.setMaxProgress(MAX_PROGRESS)
        binding.goToApp.setOnClickListener { proceed(isInterstitialEmpty = true) }
        // Each tap moves exactly one page forward with smooth scrolling.
        binding.next.setOnClickListener { pager.setCurrentItem(pager.currentItem + 1, true) }

        // Assigned only after both listeners are set, so the callbacks never see a half-wired
        // overlay.
        this.binding = binding
    }

    /**
     * The three pages share the layout and the binding factory and differ only in their bind
     * function, which picks the Lottie animation, title, description and indicator image.
     */
    override fun createSlider(): Slider {
        fun bindPageOne(binding: OnboardingPageContentBinding) = binding.apply {
            onboardingLottie.setAnimation(RawIds.onboarding_lottie_1)
            txtOnboardingTitle.setText(StringIds.onboarding_page_1_title)
            txtOnboardingDesc.setText(StringIds.onboarding_page_1_desc)
            indicator.setImageResource(DrawableIds.indicator_1)
        }

        // It is called as setupFirstPage(this) inside addPage, so the receiver and the argument
        // are the same builder. The two actions set here therefore land on that page.
        fun PageBinder.Builder<OnboardingPageContentBinding>.setupFirstPage(binder: PageBinder.Builder<OnboardingPageContentBinding>) = binder.apply {
            bindAction = ::bindPageOne
            progressAction = ::applyParallax
        }

        fun bindPageTwo(binding: OnboardingPageContentBinding) = binding.apply {
            onboardingLottie.setAnimation(RawIds.onboarding_lottie2)
            txtOnboardingTitle.setText(StringIds.onboarding_page_2_title)
            txtOnboardingDesc.setText(StringIds.onboarding_page_2_desc)
            indicator.setImageResource(DrawableIds.indicator_2)
        }

        fun PageBinder.Builder<OnboardingPageContentBinding>.setupSecondPage(binder: PageBinder.Builder<OnboardingPageContentBinding>) = binder.apply {
            bindAction = ::bindPageTwo
            progressAction = ::applyParallax
        }

        fun bindPageThree(binding: OnboardingPageContentBinding) = binding.apply {
            onboardingLottie.setAnimation(RawIds.onboarding_lottie_3)
            txtOnboardingTitle.setText(StringIds.onboarding_page_3_title)
            txtOnboardingDesc.setText(StringIds.onboarding_page_3_desc)
            indicator.setImageResource(DrawableIds.indicator_3)
        }

        fun PageBinder.Builder<OnboardingPageContentBinding>.setupThirdPage(binder: PageBinder.Builder<OnboardingPageContentBinding>) = binder.apply {
            bindAction = ::bindPageThree
            progressAction = ::applyParallax
        }

        // Pages appear in the order of the addPage calls.
        return Slider.create {
            addPage(LayoutIds.layout_onboarding_page, OnboardingPageContentBinding::bind) {
                setupFirstPage(this)
            }

            addPage(LayoutIds.layout_onboarding_page, OnboardingPageContentBinding::bind) {
                setupSecondPage(this)
            }

            addPage(LayoutIds.layout_onboarding_page, OnboardingPageContentBinding::bind) {
                setupThirdPage(this)
            }
        }
    }

    /**
     * Moves the title 1.25 times as far as the description for a layered slide. For example, with
     * width 1080 and position 0.5, the title shifts by -675 px and the description by -540 px.
     * Because 0.5 is outside ±0.1, the Lottie animation is paused. At position 0.05 it plays
     * instead.
     */
    private fun applyParallax(binding: OnboardingPageContentBinding, position: Float) {
        val width = binding.root.width
        binding.txtOnboardingTitle.translationX = -position * width * 1.25f
        binding.txtOnboardingDesc.translationX = -position * width

        // The animation only runs while the page is close to the center
        if (position > 0.1f || position < -0.1f) {
            // Checking isAnimating avoids issuing a pause or play call on every scroll update.
            if (binding.onboardingLottie.isAnimating) {
                binding.onboardingLottie.pauseAnimation()
            }
        } else {
            if (!binding.onboardingLottie.isAnimating) {
                binding.onboardingLottie.playAnimation()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NavigationHelper.install(this)
        val statusBarHeight = getStatusBarHeight()
        // Converts 16 dp to pixels. For example, at density 2.75 this gives 44 px below the status
        // bar.
        val extraMargin = (16 * resources.displayMetrics.density).toInt()
        updateBackButtonLayoutParams {
            topMargin = statusBarHeight + extraMargin
        }
    }

    /**
     * Looks up the platform's status_bar_height dimension by name and returns 0 when it is not
     * found, leaving only the 16 dp margin.
     */
    private fun getStatusBarHeight(): Int {
        var result = 0
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    companion object {
        private const val MAX_PROGRESS = 0.98f
    }
}
