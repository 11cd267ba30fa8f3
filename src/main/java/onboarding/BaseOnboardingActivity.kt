/*
 * Builds the onboarding screen in code and drives it page by page until the user leaves for the
 * app. onCreate stacks the layers, takes the pages from the subclass's createSlider and then calls
 * initViews, so subclasses can fill the background and overlay layers through their inflate
 * helpers. onPage updates the back button and the loading state for every selected page; on the
 * last page it waits for an interstitial, bounded by a remote-config timeout, before showGoToApp.
 * proceed writes the onboarding-done flag and opens targetActivity once, with or without a further
 * interstitial.
 */
package onboarding

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import adconfig.RemoteConfig
import adunit.AdUnitId
import app.onboarding.PageAdapter
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.helper.ads.library.core.utils.CoreSharedPreferences
import splash.BaseSplashActivity

/**
 * Onboarding base: a pager of the slider's pages between a background and an overlay layer, a back
 * button to the previous page, and on the last page the interstitial is loaded before "go to app"
 * shows. Leaving marks onboarding as done, so the splash goes straight to [targetActivity] later.
 */
abstract class BaseOnboardingActivity : AppCompatActivity() {

    abstract val targetActivity: Class<*>
    /** Analytics prefix for the page events; null logs none. */
    abstract val noLog: String?
    abstract val adUnitId: AdUnitId
    abstract val interstitialTimeoutKey: String

    abstract fun initViews()
    abstract fun createSlider(): Slider
    abstract fun showGoToApp()
    abstract fun updateLoadingState(pos: Int, isLoading: Boolean, showGoToApp: Boolean)

    lateinit var pager: ViewPager2
        private set
    private lateinit var backgroundLayer: FrameLayout
    private lateinit var overlayLayer: FrameLayout
    private lateinit var backButton: ImageButton
    /**
     * Set by the first proceed call, so repeated taps start targetActivity only once.
     */
    private var proceeded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before anything here uses CoreSharedPreferences, including proceed.
        CoreSharedPreferences.tryInit(applicationContext)
        val root = FrameLayout(this)
        backgroundLayer = FrameLayout(this)
        pager = ViewPager2(this)
        overlayLayer = FrameLayout(this)
        backButton = ImageButton(this).apply {
            setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
            setBackgroundColor(0)
            contentDescription = "back"
            setOnClickListener { pager.setCurrentItem(pager.currentItem - 1, true) }
        }
        val match = ViewGroup.LayoutParams.MATCH_PARENT
        // Add order is drawing order: the background sits under the pager, and the overlay and
        // back button sit above it, which keeps the back button tappable.
        root.addView(backgroundLayer, FrameLayout.LayoutParams(match, match))
        root.addView(pager, FrameLayout.LayoutParams(match, match))
        root.addView(overlayLayer, FrameLayout.LayoutParams(match, match))
        root.addView(backButton, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.START or Gravity.TOP))
        setContentView(root)

        val slider = createSlider()
        val adapter = PageAdapter(slider.pages)
        pager.adapter = adapter
        // initViews runs after the adapter is set, so a subclass can already use the pager and its
        // pages there.
        initViews()
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = onPage(position, slider.pages.size)

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Each bound page hears how far it sits from the centre: -1 left, 0 centred, 1 right.
                val list = pager.getChildAt(0) as? RecyclerView ?: return
                for (i in 0 until list.childCount) {
                    val holder = list.getChildViewHolder(list.getChildAt(i)) as? PageAdapter.PageViewHolder ?: continue
                    // Example: a holder at adapter position 2, while position is 1 and
                    // positionOffset is 0.25, gets 2 - 1 - 0.25 = 0.75, three quarters of a page
                    // to the right.
                    holder.setOffset(holder.bindingAdapterPosition - position - positionOffset)
                }
            }
        })
        // Applies the first page's state directly instead of waiting for a page-selected callback.
        onPage(0, slider.pages.size)
    }

    private fun onPage(position: Int, count: Int) {
        backButton.visibility = if (position > 0) android.view.View.VISIBLE else android.view.View.INVISIBLE
        noLog?.let { Firebase.analytics.logEvent("${it}_page_$position", null) }
        // With 3 pages, positions 0 and 1 return here and only position 2 starts the ad wait; with
        // no pages, position 0 already counts as the last.
        if (position < count - 1) {
            updateLoadingState(position, isLoading = false, showGoToApp = false)
            return
        }
        // The last page waits for the interstitial before offering "go to app".
        updateLoadingState(position, isLoading = true, showGoToApp = false)
        // The remote value is taken as seconds; multiplying by 1000 gives the milliseconds that
        // showWithTimeout receives.
        adUnitId.showWithTimeout(this, RemoteConfig.getLong(interstitialTimeoutKey) * 1000) { showGoToApp() }
    }

    fun <T : ViewBinding> background(inflate: (LayoutInflater, ViewGroup, Boolean) -> T): T =
        inflate(layoutInflater, backgroundLayer, true)

    fun <T : ViewBinding> overlay(inflate: (LayoutInflater, ViewGroup, Boolean) -> T): T =
        inflate(layoutInflater, overlayLayer, true)

    fun updateBackButtonLayoutParams(block: ViewGroup.MarginLayoutParams.() -> Unit) {
        // The cast holds for the FrameLayout.LayoutParams set in onCreate; the params are assigned
        // back so the change takes effect.
        val params = backButton.layoutParams as ViewGroup.MarginLayoutParams
        params.block()
        backButton.layoutParams = params
    }

    /**
     * Leaves onboarding for the app, once. With [isInterstitialEmpty] the app opens without waiting
     * for an interstitial.
     */
    fun proceed(isInterstitialEmpty: Boolean) {
        if (proceeded) return
        proceeded = true
        // The flag is stored before any ad is shown, so leaving during the ad still counts
        // onboarding as done.
        CoreSharedPreferences.pref?.edit()?.putBoolean(BaseSplashActivity.KEY_ONBOARDING_DONE, true)?.apply()
        val open = {
            startActivity(Intent(this, targetActivity))
            finish()
        }
        // An active purchase skips the interstitial, just as isInterstitialEmpty does.
        if (isInterstitialEmpty || CoreSharedPreferences.purchaseIsActive) open()
        else adUnitId.showWithTimeout(this, RemoteConfig.getLong(interstitialTimeoutKey) * 1000) { open() }
    }
}
