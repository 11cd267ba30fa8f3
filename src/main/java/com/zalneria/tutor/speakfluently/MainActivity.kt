/*
 * Hosts the navigation graph inside a drawer, builds one drawer row per category type, and serves
 * as the AdHost that AdController calls for ads and paywalls. onCreate registers the host, draws
 * edge to edge, records first-session flags in the "AI_TEACHER" preferences, starts the start-up
 * coroutine, and wires up navigation, back handling and the network observer. Each destination
 * change toggles the ad container and locks the drawer on every screen but Home. Category taps and
 * showInterstitialThen both pass a frequency check, so an interstitial may come before the next
 * screen. The saved language is applied in attachBaseContext, before onCreate runs.
 */
package com.zalneria.tutor.speakfluently

import adhost.AdHost
import adhost.WindowSetup
import adhost.showFrequencyInterstitial
import adkit.AppInterstitial
import adkit.WordListBinding
import admanager.AdsManager
import adunit.AdUnitId
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.edit
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.TextViewCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import app.res.BaseInjectActivity
import app.res.UiStateViewModel
import app.category.CategoryViewModel
import com.google.android.material.internal.NavigationMenuView
import com.google.android.material.navigation.NavigationView
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.helper.ads.library.core.utils.AdController
import com.helper.ads.library.core.utils.ConfigKeys
import com.helper.ads.library.core.utils.CoreSharedPreferences
import com.helper.ads.library.core.utils.b_2
import com.helper.ads.library.core.utils.c_2
import com.zalneria.tutor.speakfluently.ui.paywall.CustomPaywall
import app.binding.ActivityMainBinding
import app.notification.NotificationHelper
import app.onboarding2.CategoryType
import com.zalneria.tutor.speakfluently.utils.retroapi.Word
import exitdialog.ExitDialogFragment
import frequency.FrequencyCheck
import kotlinx.coroutines.launch
import network.NetworkMonitor
import paywall.PaywallManager
import request.ActivityRequester
import java.util.Locale
import kotlin.math.max

class MainActivity : BaseInjectActivity(),
    NavController.OnDestinationChangedListener,
    AdHost {

    /**
     * Returns true when this host takes over the flow and ends it through onClose, and false when
     * the caller must go on by itself. That happens when the activity is not a ComponentActivity
     * or when the paywall has already been shown in this view model.
     */
    override fun showPaywallWithAd(
        activity: Activity,
        lifecycleOwner: LifecycleOwner,
        placementId: String?,
        fallbackId: String?,
        isPaywallEnabled: Boolean,
        onClose: Runnable?
    ): Boolean {

        if (isPaywallEnabled) {
            defaultAdManager.showBanner(
                activity,
                placementId,
                fallbackId,
            ) { onClose?.run() }
            // The ad shown at once ends the call, so onClose runs once, after it.
            return true
        }

        // Set once the ad is shown; the dismiss listener then decides when onClose runs
        var paywallFlag = false

        if (activity is ComponentActivity) {
            // purchaseViewModel comes from viewModels(), so the shown flag outlives configuration
            // changes but not the activity itself.
            if (purchaseViewModel.shown) {
                return false
            }

            val adManager = defaultAdManager
            // The safe cast yields null for any other ad type. In that case no listeners are set,
            // and only the frequency callback below can run onClose.
            val interstitial = adManager.getInterstitialAd(
                activity,
                placementId,
                null,
                null
            ) as? AppInterstitial
            if (interstitial != null) {
                // Both lambdas capture paywallFlag. Once the ad appears, the frequency callback
                // stops running onClose and leaves it to the dismiss listener.
                interstitial.setOnShown { paywallFlag = true }
                interstitial.setOnDismissed {
                    // The paywall follows the ad only if it has not been shown yet and this is not
                    // the first session, since enabled is true only then (see onCreate). For
                    // example, on a second launch the first dismissal opens the paywall and sets
                    // shown to true, and later calls return false at the check above.
                    if (!purchaseViewModel.shown && !purchaseViewModel.enabled) {
                        purchaseViewModel.shown = true
                        val paywallManager = PaywallManager.getInstance()
                        paywallManager.setForceShow(true)
                        // Here onClose is deferred until the paywall closes, so the caller resumes
                        // after both the ad and the paywall.
                        paywallManager.showPaywall(
                            activity,
                            "adapty_placement_id",
                            "menu_click_paywall",
                            CustomPaywall::class.java
                        ) {
                            onClose?.run()
                        }
                        // Clearing the listener keeps a later dismissal of the same interstitial
                        // from opening the paywall again.
                        interstitial.setOnDismissed(null)
                    } else {
                        onClose?.run()
                    }
                }
            }

            // onClose runs here only if setOnShown never fired before this callback, so a shown ad
            // never leads to two onClose calls.
            defaultAdManager.showBannerWithFrequency(activity, null, placementId, fallbackId) {
                if (!paywallFlag) {
                    onClose?.run()
                }
            }

            return true
        } else {
            return false
        }
    }

    override fun attachNativeAd(
        activity: Activity,
        container: LinearLayout?,
        type: WordListBinding,
        placementId: String?,
        enabled: ((Boolean) -> Unit)?
    ) {
    }

    override fun attachBannerAd(
        activity: Activity,
        container: LinearLayout?,
        placementId: String?,
        enabled: ((Boolean) -> Unit)?
    ) {
    }

    /**
     * shown marks that the paywall has appeared; enabled is true only in the first session and is
     * set in onCreate.
     */
    val purchaseViewModel: UiStateViewModel by viewModels()
    val categoryViewModel: CategoryViewModel by viewModels()
    lateinit var appBarConfiguration: AppBarConfiguration
    lateinit var binding: ActivityMainBinding

    var isProcessing = false
        private set

    /** Set once the start-up step (consent and ads SDK) has finished. */
    private var startupDone = false

    /** Whether the start-up step has finished; Home waits for it before loading word files. */
    fun isReady(): Boolean = startupDone

    /**
     * Resolved on first use, which comes after setContentView in onCreate. Any earlier access
     * would find no fragment and fail the cast.
     */
    private val navController: NavController by lazy {
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment
        host.navController
    }

    fun openDrawer() {
        binding.drawerLayout.openDrawer(Gravity.START)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host takes AdController's interstitial calls (ad, then paywall) for its screens.
        AdController.registerObserver(this)

        // SystemBarStyle.auto with 0 scrims gives both bars transparent backgrounds in light and
        // dark themes.
        SystemBarStyle.let {
            enableEdgeToEdge(
                it.auto(0, 0),
                it.auto(0, 0)
            )
        }

        WindowSetup.configure(this)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window.navigationBarColor = Color.TRANSPARENT

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isNavigationBarContrastEnforced = false
        }

        // Must run after setContentView, because it looks up the nav host fragment, and before its
        // child fragments create views, so each view gets the inset listener.
        applyInsetsListener()

        CoreSharedPreferences.tryInit(applicationContext)

        // Sets the status of the first session of the app
        purchaseViewModel.enabled =
            this.getSharedPreferences("AI_TEACHER", MODE_PRIVATE)?.run {
                val isFirstSession = getBoolean("IS_FIRST_SESSION", true)
                if (isFirstSession) {
                    true
                } else {
                    false
                }
            } ?: false

        // On every launch after the first, FIRST_SESSION_STATE is written as false.
        if (!purchaseViewModel.enabled) {
            getSharedPreferences("AI_TEACHER", MODE_PRIVATE)?.also {
                it.edit {
                    putBoolean("FIRST_SESSION_STATE", false)
                }
            }
        }

        getSharedPreferences("AI_TEACHER", MODE_PRIVATE)?.let { sharedPrefs ->
            sharedPrefs.edit {
                putBoolean("IS_FIRST_SESSION", false)
            }
        }

        // startupDone turns true only after the suspending call returns. If lifecycleScope is
        // cancelled first, it stays false and isReady keeps reporting false.
        lifecycleScope.launch {
            c_2.h(this@MainActivity)
            startupDone = true
        }

        navController.addOnDestinationChangedListener(this)

        val topLevelDestinations = setOf(
            R.id.nav_home,
            R.id.nav_gallery,
            R.id.nav_slideshow
        )

        // These three destinations show the drawer toggle instead of an Up arrow, and
        // onSupportNavigateUp uses the same configuration.
        appBarConfiguration = AppBarConfiguration(topLevelDestinations, binding.drawerLayout)

        binding.drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerOpened(drawerView: View) {
            }

            override fun onDrawerClosed(drawerView: View) {
                // Both casts assume the drawer view is a NavigationView whose first child is its
                // menu list. Scrolling to position 0 makes the menu reopen at the top.
                val navigationMenuView =
                    ((drawerView as NavigationView).getChildAt(0) as NavigationMenuView)

                navigationMenuView.scrollToPosition(0)

            }

            override fun onDrawerStateChanged(newState: Int) {
            }

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            }
        })

        observeNetworkState()


        // Back first closes an open drawer. On Home it asks before leaving, and anywhere else it
        // pops the back stack.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.drawerLayout.isDrawerOpen(Gravity.START)) {
                    binding.drawerLayout.closeDrawer(Gravity.START)
                    return
                } else {
                    val currentDestination = navController.currentDestination
                    if (currentDestination?.id == R.id.nav_home) {
                        showExitDialog()
                    } else {
                        navController.popBackStack()
                    }
                }
            }
        })

        val paddingPx =
            resources.getDimension(R.dimen.dp_16).toInt()

        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Rows are appended to drawerBody in the declaration order of CategoryType. The same dp_16
        // value serves as the vertical padding and the icon-to-text gap.
        for (type in CategoryType.entries) {
            val item = AppCompatTextView(this).apply {
                setText(type.titleRes)
                TextViewCompat.setTextAppearance(
                    this,
                    R.style.MainDrawerTextStyle
                )
                setPadding(0,paddingPx,0,paddingPx)
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    type.iconRes,
                    0,
                    0,
                    0
                )

                setOnClickListener {
                    onCategorySelected(type)
                }

                compoundDrawablePadding = paddingPx

                textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                gravity = Gravity.START or Gravity.CENTER_VERTICAL
            }
            binding.drawerBody.addView(item, layoutParams)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        menuInflater.inflate(R.menu.main, menu)
        return true
    }

    override fun onSupportNavigateUp(): Boolean {
        return NavigationUI.navigateUp(
            Navigation.findNavController(
                this,
                R.id.nav_host_fragment_content_main
            ), appBarConfiguration
        ) || super.onSupportNavigateUp()
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // The ad container is hidden on Settings and Home and shown on all other destinations.
        if (destination.id == R.id.nav_settings || destination.id == R.id.nav_home) {
            binding.layoutAds.visibility = View.GONE
        } else {
            binding.layoutAds.visibility = View.VISIBLE
        }

        // The drawer opens by swipe only on Home and stays closed everywhere else.
        if (destination.id == R.id.nav_home) {
            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        } else {
            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        }
    }

    fun applyInsetsListener() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as? NavHostFragment
                ?: return
        // The true flag also covers fragments nested inside child fragments.
        navHostFragment.childFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentViewCreated(
                    fm: FragmentManager,
                    f: Fragment,
                    v: View,
                    savedInstanceState: Bundle?
                ) {
                    // The padding is captured once per view, so repeated inset passes add to the
                    // original value instead of stacking. With paddingTop 8 and a 24 px status
                    // bar, the result is 32 on every pass.
                    val initialPadding = v.paddingTop
                    val initialBottomPadding = v.paddingBottom
                    ViewCompat.setOnApplyWindowInsetsListener(v) { view, insets ->
                        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                        val statusBarHeight = systemBars.top
                        // The larger of the keyboard and navigation bar insets is used. With the
                        // keyboard open at 300 and a 48 px bar, the bottom gets 300; with the
                        // keyboard closed, it gets 48.
                        val bottomInset =
                            max(
                                (insets.getInsets(WindowInsetsCompat.Type.ime())).bottom,
                                (insets.getInsets(WindowInsetsCompat.Type.navigationBars())).bottom
                            )
                        view.setPadding(
                            view.paddingLeft,
                            initialPadding + statusBarHeight,
                            view.paddingRight,
                            initialBottomPadding + bottomInset
                        )
                        insets
                    }
                    // Requesting insets makes the new listener run even if insets were already
                    // dispatched to this view.
                    ViewCompat.requestApplyInsets(v)
                }
            }, true
        )
    }

    private fun observeNetworkState() {
        val networkState: LiveData<Boolean> = NetworkMonitor(applicationContext)

        // The observer is bound to the activity's lifecycle. Each false value shows the toast
        // again.
        networkState.observe(this) { isConnected ->
            when (isConnected) {
                true -> {
                    NetworkMonitor(applicationContext)
                        .onConnected(this)
                }

                false -> {
                    Toast.makeText(
                        applicationContext,
                        getString(R.string.check_internet),
                        Toast.LENGTH_LONG
                    )
                        .show()
                }
            }
        }
    }

    private val adRequester = ActivityRequester.register(this)

    /** Asks for POST_NOTIFICATIONS when remote config names this screen; registered before the activity starts. */
    private val notificationPermissionRequest = NotificationHelper.registerForMainActivity(this)

    fun requestNotificationPermission() = notificationPermissionRequest {}

    /**
     * These keys are passed to CategoryType.open on every category selection.
     */
    val configKeys = ConfigKeys(
        "module_banner_enable",
        "module_native_enable",
        "module_inters_enable",
        "applovin_rewarded_enabled",
        null
    )

    /**
     * The getter builds a new AdUnitId on each read.
     */
    override val defaultAdManager: AdUnitId
        get() = AdUnitId("app_lovin_interstitial_id")

    var extraMap = mutableMapOf<Int, MutableList<Word>>()
        private set

    /**
     * Invokes the requester registered with this activity, using an empty callback.
     */
    fun requestAds() {
        adRequester.invoke {}
    }

    private fun showExitDialog() {
        ExitDialogFragment.showFromActivity(this) {}

        // The listener is registered after the dialog is requested. Registering again under the
        // same key replaces the earlier listener. Only a true result detaches ads and closes the
        // activity.
        supportFragmentManager.setFragmentResultListener(
            "aykonu_exit_dialog_request_key",
            this
        ) { _, bundle ->
            if (bundle.getBoolean("aykonu_exit_dialog_result_key")) {
                AdsManager.detach(null)
                finish()
            }
        }
    }

    private fun onCategorySelected(value: CategoryType) {
        var categoryName: String? = null
        // categoryName stays null when the category list is not loaded yet or no entry has this
        // category_id.
        val list = categoryViewModel.categoriesFlow.value
        list?.find { it.category_id == value.categoryId }?.let {
            categoryName = it.categoryName
        }

        if (binding.drawerLayout.isDrawerOpen(Gravity.START)) {
            binding.drawerLayout.closeDrawer(Gravity.START)
        }

        val adsManager = AdsManager
        adsManager.showFrequencyInterstitial(
            this,
            rangeKey = "frequency_range_rate",
            startKey = "frequency_start_point_rate"
        ) { result ->
            if (result is FrequencyCheck.Result.ShowAd) {
                // The tag strips whitespace from the name, so "Daily Life" becomes
                // "DailyLife_interstitial". A null name produces "null_interstitial".
                b_2.g(
                    this,
                    "app_lovin_interstitial_enabled",
                    categoryName?.replace(Regex("\\s+"), "") + "_interstitial"
                ) {
                    value.open(this, configKeys, navController, categoryName)
                }
                return@showFrequencyInterstitial
            }
            // When the check gives any result other than ShowAd, the category opens without an ad.
            value.open(this, configKeys, navController, categoryName)
        }

        // The event is logged at once, before the ad or the navigation finishes, and is named
        // after the enum entry.
        Firebase.analytics.logEvent("drawer_" + value.name, null)

    }


    /**
     * Applies the saved native language, when one is set, to the base context.
     */
    override fun attachBaseContext(newBase: Context?) {
        if (newBase != null) {
            // The !! throws if pref or the stored value is null, so preferences must be ready
            // before this runs; the tryInit in onCreate comes later.
            val selectedLanguageCode = CoreSharedPreferences.pref?.getString("selectedNative", "")!!
            // Only codes of one or two characters are applied; an empty or longer value keeps the
            // system locale.
            if (selectedLanguageCode.length < 3 && selectedLanguageCode.length > 0) {
                val newContext = createLocalizedContext(newBase, selectedLanguageCode)
                super.attachBaseContext(newContext)
            } else {
                super.attachBaseContext(newBase)
            }
        } else {
            super.attachBaseContext(null)
        }
    }

    private fun createLocalizedContext(context: Context, languageCode: String): Context {
        val locale = Locale(languageCode)
        // setDefault changes the process-wide default locale, not just the one for this context.
        Locale.setDefault(locale)
        val configuration = context.resources.configuration
        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)
        return context.createConfigurationContext(configuration)
    }

    /**
     * Unlike onCategorySelected, this shows the ad for any result that is not skipped and uses the
     * tag as given; a skipped result runs the runnable at once.
     */
    fun showInterstitialThen(tag: String, runnable: Runnable) {
        AdsManager.showFrequencyInterstitial(
            this,
            rangeKey = "frequency_range_rate",
            startKey = "frequency_start_point_rate"
        ) { result ->
            if (result.isSkipped) {
                runnable.run()
                return@showFrequencyInterstitial
            }
            b_2.g(this, "app_lovin_interstitial_enabled", tag) {
                runnable.run()
            }
        }
    }

}
