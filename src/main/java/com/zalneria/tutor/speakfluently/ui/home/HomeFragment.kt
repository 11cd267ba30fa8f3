/*
 * Runs the home screen: it inflates the home layout, reads the saved native and learning language
 * codes from shared preferences (saving defaults when they are missing), and sends every button to
 * one click handler that logs an event and usually opens a feature screen from an interstitial's
 * callback. Category descriptors arrive through CategoryViewModel's LiveData and are kept in the
 * categories field, which drives IO-thread downloads of per-language JSON into filesDir and the
 * filling of a two-column RecyclerView. Observers on the activity-scoped LanguageViewModel repeat
 * those loads when a language changes. A one-time Spotlight tooltip over the language button can
 * follow the startup paywall, and a back-press callback is registered only while that tooltip
 * runs. binding is non-null only between onCreateView and onDestroyView, so asynchronous work
 * checks it again before touching views.
 */
package com.zalneria.tutor.speakfluently.ui.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.edit
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import app.R
import coil.transform.RoundedCornersTransformation
import com.ads.library.ailearnlanguage.ui.main.AiLearnLanguageMainActivity
import com.velberel.module.libraryconversationlingo.ConversationLingo
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.helper.ads.library.core.utils.Ads
import com.helper.ads.library.core.utils.ConfigKeys
import com.helper.ads.library.core.utils.CoreSharedPreferences
import com.zalneria.tutor.speakfluently.MainActivity
import com.zalneria.tutor.speakfluently.ui.paywall.CustomPaywall
import com.zalneria.tutor.speakfluently.utils.retroapi.Category
import com.zalneria.tutor.speakfluently.utils.retroapi.CategoryContent
import com.library.module.dalridex.ui.survey.SurveyActivity
import com.obvara.pelvetec.ui.main.PelveTecActivity
import com.takusemba.spotlight.OnTargetStateChangedListener
import com.takusemba.spotlight.SimpleTarget
import com.takusemba.spotlight.Spotlight
import app.navigation.EventLogger
import app.navigation.NetworkChecker
import adconfig.RemoteConfig
import app.navigation.safeNavigateTo
import common.showIfNeeded
import core.R as CoreR
import app.binding.HomeBinding
import feature.BaseFragment
import app.category.CategoryAdapter
import app.category.CategoryViewModel
import app.category.HomeSubtitleAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import language.sheet.LanguageSheet
import language.sheet.LanguageViewModel
import lib.module.languagereadingmodule.LanguageReadingMainActivity
import lib.module.languagevideobook.ZenreLinMainActivity
import app.translate.getLanguageCode
import app.notification2.NotificationItemProvider
import app.notification2.NotificationPrefs
import paywall.PaywallManager
import rateus.RateUsDialog
import rating.RateFlow
import app.update.UpdateCheckHelper
import java.io.File
import java.util.Locale

/**
 * Implements View.OnClickListener so that the buttons wired in onCreateView share one onClick,
 * which branches on the clicked view's id.
 */
class HomeFragment : BaseFragment(), View.OnClickListener {

    /**
     * Scoped to the host activity, so it outlives this fragment's view and is the same instance
     * for anything else in that activity requesting this type.
     */
    private val languageViewModel by activityViewModels<LanguageViewModel>()
    /**
     * Set in onCreateView and cleared in onDestroyView; callbacks that may run after the view is
     * gone read it through a null check.
     */
    private var binding: HomeBinding? = null

    private var spotlight: Spotlight? = null
    /**
     * True only from the spotlight's onStarted until onEnded or dismissSpotlight; dismissSpotlight
     * uses it to decide whether to close the overlay.
     */
    private var tooltipShown = false
    /**
     * Language codes from preferences; they are compared with CategoryContent.lang and built into
     * file names such as content_<code> and word_<code>.
     */
    private var nativeLanguage: String? = null
    private var learningLanguage: String? = null
    /**
     * Time of the last accepted language-button tap, checked against debounceMs in
     * isClickThrottled; 0 lets the first tap through.
     */
    private var lastClickTime: Long = 0
    private val debounceMs = 1000L
    /**
     * Passed to the feature-module launchers and activity interstitials; interstitialEnableKey is
     * read from it for the AI teacher and update buttons.
     */
    private val configKeys = ConfigKeys(
        "module_banner_enable",
        "module_native_enable",
        "module_inters_enable",
        "applovin_rewarded_enabled",
        "module_m_rec_enable",
    )

    /**
     * Lazy because getString needs an attached context; onStart may replace its text for returning
     * users.
     */
    private val subtitleAdapter: HomeSubtitleAdapter by lazy {
        HomeSubtitleAdapter(getString(R.string.learn_eng_str_nav_subtitle))
    }

    /**
     * Category taps go through openCategoryWithAd, which puts the rating prompt or an interstitial
     * in front of navigation.
     */
    private val categoryAdapter by lazy {
        CategoryAdapter { category ->
            openCategoryWithAd(category)
        }
    }

    /**
     * Null until the first LiveData delivery, and both loaders return early while it is null. It
     * is not cleared in onDestroyView, so a recreated view can use it at once.
     */
    private var categories: List<CategoryContent>? = null
    /**
     * Also activity-scoped, so isLoaded, set by markLoaded, stays set across view recreation and
     * stops the startup paywall from showing again.
     */
    private val homeViewModel by activityViewModels<CategoryViewModel>()


    /**
     * Fetches category content for the native language only. For each descriptor whose lang
     * matches, it downloads categori_uri into filesDir as content_<lang> if that file is absent,
     * then reads the cached file back. For example, native "de" uses content_de.
     */
    private fun loadCategoryContent() {
        // Runs on the IO dispatcher because it does network and file work, in the view lifecycle
        // scope so destroying the view cancels it.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // Nothing can match without a native code, so the loading state is left unchanged.
            if (nativeLanguage.isNullOrEmpty()) return@launch
            val allCategories = categories ?: return@launch
            for (ct in allCategories) {
                if (nativeLanguage == ct.lang) {
                    val file = File(requireActivity().filesDir, "content_${nativeLanguage}")
                    // An existing file counts as the cache and is never downloaded again here, so
                    // old content stays until the file is removed.
                    if (!file.exists()) {
                        val success = homeViewModel.downloadJsonToFile(
                            requireContext(), ct.categori_uri, "content_${ct.lang}"
                        )
                        if (!success) {
                            // A toast must be shown on the main thread; this child coroutine is
                            // not awaited, so reading the cache goes on at once, even after a
                            // failed download.
                            launch(Dispatchers.Main) {
                                Toast.makeText(
                                    requireContext(),
                                    CoreR.string.network_error,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                    // Reads by file.name, the same content_<lang> name used for the download.
                    val cached = homeViewModel.readCachedCategories(requireContext(), file.name)
                    homeViewModel.categoriesFlow.value = cached ?: emptyList()
                    // The view model receives an empty list when nothing could be read, so loading
                    // ends; the list is applied to views only when non-null, on the main thread.
                    cached?.let {
                        withContext(Dispatchers.Main) {
                            applyCategories(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * Makes sure a word list file exists for both the native and the learning language. For
     * example, native "fr" and learning "en" give word_fr and word_en from the matching
     * descriptors' word_uri. If both codes are the same, the second check finds the file the first
     * one just wrote and skips it.
     */
    private fun loadWordFiles() {
        // viewLifecycleOwner is read just below, so a detached fragment returns before reaching
        // it.
        if (!isAdded) return
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val allCategories = categories ?: return@launch
            for (ct in allCategories) {
                if (nativeLanguage == ct.lang) {
                    val file = File(requireActivity().filesDir, "word_${nativeLanguage}")
                    if (!file.exists()) {
                        val success = homeViewModel.downloadJsonToFile(
                            requireContext(),
                            ct.word_uri,
                            file.name
                        )
                        if (!success) {
                            launch(Dispatchers.Main) {
                                Toast.makeText(
                                    requireContext(),
                                    CoreR.string.network_error,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                }
                // Unlike the native branch, this one also checks for an empty code, so an unset
                // learning language never matches.
                if (!learningLanguage.isNullOrEmpty() && learningLanguage == ct.lang) {
                    val file = File(requireActivity().filesDir, "word_${learningLanguage}")
                    if (!file.exists()) {
                        val success = homeViewModel.downloadJsonToFile(
                            requireContext(),
                            ct.word_uri,
                            file.name
                        )
                        if (!success) {
                            launch(Dispatchers.Main) {
                                Toast.makeText(
                                    requireContext(),
                                    CoreR.string.network_error,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Created enabled, but it only takes effect once added to the dispatcher in the spotlight's
     * onStarted; dismissSpotlight disables it, so Back then goes to other handlers.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            dismissSpotlight()
        }
    }

    /**
     * Assigned inside showTooltip's pre-draw block; dismissSpotlight checks isInitialized before
     * reading it, so a screen that never showed the tooltip is safe.
     */
    private lateinit var target: SimpleTarget


    /**
     * Puts each space-separated word on its own line, e.g. "Fast Repeat" becomes "Fast\nRepeat".
     * It splits on a single space, so a double space leaves an empty line.
     */
    private fun toTwoLines(source: CharSequence): String {
        return source.split(" ").joinToString("\n")
    }


    override fun onClick(v: View?) {
        // Clicks that arrive after the view is destroyed are ignored.
        val b = binding ?: return
        when (v?.id) {
            // The hamburger button and the toolbar row do the same thing: the drawer opens only
            // with a network and a MainActivity host.
            b.contentMain.btnHam.id -> {
                val act = activity
                if (NetworkChecker.isAvailable(act) && act is MainActivity) {
                    EventLogger.logEvent("drawer")
                    act.openDrawer()
                }
            }

            b.contentMain.rlToolbar.id -> {
                val act = activity
                if (NetworkChecker.isAvailable(act) && act is MainActivity) {
                    EventLogger.logEvent("drawer")
                    act.openDrawer()
                }
            }

            b.contentMain.btnSettings.id -> {
                EventLogger.logEvent("settings")
                findNavController().navigate(R.id.nav_settings)
            }

            // Both language arguments fall back to "en" when unset, because the navigation action
            // needs non-null values.
            b.contentMain.btnNotif.id -> {
                EventLogger.logEvent("notification")
                safeNavigateTo(HomeFragmentDirections) {
                    actionNavHomeToNotificationsFragment(
                        nativeLanguage ?: "en", learningLanguage ?: "en"
                    )
                }
            }

            // Locale.forLanguageTag(...).language reduces a tag to its language, e.g. "pt-BR"
            // becomes "pt"; the second language is always English here.
            b.contentMain.learnWithMovies.id -> {
                EventLogger.logEvent("video_book_home")
                Ads.showInterstitial(
                    this,
                    "app_lovin_interstitial_enabled",
                    "video_book_module_click"
                ) {
                    ZenreLinMainActivity.start(
                        requireActivity(),
                        configKeys,
                        Locale.forLanguageTag(nativeLanguage ?: "en").language,
                        Locale.forLanguageTag("en").language
                    )
                }
            }

            b.contentMain.practiceLang.id -> {
                EventLogger.logEvent("practice_language_home")
                Ads.showInterstitial(
                    this,
                    "app_lovin_interstitial_enabled",
                    "practice_language_home"
                ) {
                    // Both checks happen inside the ad callback, so being offline after the ad
                    // means nothing opens.
                    val act = activity
                    if (NetworkChecker.isAvailable(act) && act is MainActivity) {
                        AiLearnLanguageMainActivity.start(
                            act,
                            act.configKeys,
                            "adapty_placement_id",
                            CustomPaywall::class.java
                        )
                    }
                }
            }

            b.btnFastRepeat.id -> {
                EventLogger.logEvent("fast_repeat_home")
                Ads.showInterstitial(
                    this,
                    "app_lovin_interstitial_enabled",
                    "fast_repeat_home"
                ) {
                    findNavController().navigate(R.id.fastRepeatFragment)
                }
            }

            b.btnPelveTec.id -> {
                EventLogger.logEvent("listening_practice_home")
                Ads.showInterstitial(
                    this,
                    "app_lovin_interstitial_enabled",
                    "listening_practice_home"
                ) {
                    val act = activity
                    if (NetworkChecker.isAvailable(act) && act is AppCompatActivity) {
                        PelveTecActivity.start(
                            act,
                            learningLanguage ?: "en",
                            configKeys
                        )
                    }
                }
            }

            // The conversation category is chosen at random by ConversationLingo on each launch.
            b.btnConversationExercise.id -> {
                EventLogger.logEvent("conversation_exercise_home")
                Ads.showInterstitial(
                    this,
                    "app_lovin_interstitial_enabled",
                    "conversation_exercise_home"
                ) {
                    val act = activity
                    if (NetworkChecker.isAvailable(act) && act != null) {
                        ConversationLingo.start(
                            act,
                            configKeys,
                            ConversationLingo.randomCategory(),
                            learningLanguage ?: "en"
                        )
                    }
                }
            }
            // The event is logged before the throttle check, so taps that are throttled are still
            // counted.
            b.contentMain.btnLanguage.id -> {
                EventLogger.logEvent("language_btn_home")
                if (isClickThrottled()) return
                showLanguageSheet(2)
            }

            b.btnReading.id -> {
                EventLogger.logEvent("main_reading_module_home")
                Ads.showInterstitial(
                    this,
                    "app_lovin_interstitial_enabled",
                    "main_reading_module_click"
                ) {
                    LanguageReadingMainActivity.start(
                        requireActivity(),
                        configKeys,
                        Locale.forLanguageTag(nativeLanguage ?: "en").language,
                        Locale.forLanguageTag(learningLanguage ?: "en").language
                    )
                }
            }

            // Unlike the earlier ad branches, the network and host checks come before the
            // interstitial, and this uses the activity-based ad call.
            b.btnDalriDex.id -> {
                EventLogger.logEvent("home_ai_teacher")
                val act = activity
                if (NetworkChecker.isAvailable(act) && act is AppCompatActivity) {
                    Ads.showActivityInterstitial(
                        act,
                        configKeys.interstitialEnableKey,
                        "home_ai_teacher"
                    ) {
                        SurveyActivity.start(act, configKeys)
                    }
                }
            }

            // This can show two interstitials: one before the update check, and another wrapped
            // around the proceed callback that UpdateCheckHelper hands back.
            b.checkUpdatesBtn.id -> {
                EventLogger.logEvent("check_updates")
                val act = activity
                if (NetworkChecker.isAvailable(act) && act is AppCompatActivity) {
                    Ads.showActivityInterstitial(act, configKeys.interstitialEnableKey, "check_updates") {
                        context?.let { appContext ->
                            UpdateCheckHelper.checkAndShow(appContext) { proceed ->
                                Ads.showActivityInterstitial(
                                    act,
                                    configKeys.interstitialEnableKey,
                                    "check_updates"
                                ) {
                                    proceed()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Throttles taps less than debounceMs after the last accepted tap. Rejected taps do not move
     * the window. Example: taps at 5000, 5600 and 6100 ms give accepted, throttled, accepted.
     */
    private fun isClickThrottled(): Boolean {
        val now = System.currentTimeMillis()
        val delta = now - lastClickTime
        if (delta < debounceMs) return true
        lastClickTime = now
        return false
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The button labels are reformatted once here, before binding is published and before any
        // listener is set.
        val b = HomeBinding.inflate(inflater, container, false)
        b.btnReading.text = toTwoLines(b.btnReading.text)
        b.btnFastRepeat.text = toTwoLines(b.btnFastRepeat.text)
        b.btnPelveTec.text = toTwoLines(b.btnPelveTec.text)
        b.btnConversationExercise.text = toTwoLines(b.btnConversationExercise.text)
        binding = b
        // Worked out once per view creation, so a purchase finished while this view exists does
        // not hide the button until the view is rebuilt.
        b.contentMain.btnPremium.visibility =
            if (RemoteConfig.getBoolean("subscribe_enable") && !CoreSharedPreferences.purchaseIsActive)
                View.VISIBLE else View.GONE


        b.contentMain.btnPremium.setOnClickListener {
            // Marks the paywall as opened by the user before the open call, so the manager sees
            // this when it opens.
            PaywallManager.getInstance().setUserInitiated(true)
            PaywallManager.getInstance().openPaywall(
                requireActivity(),
                "adapty_placement_id",
                "home_vip_btn",
                true,
                CustomPaywall::class.java
            ) {}
        }

        // Read on every view creation; if a value is missing, defaults are written below.
        nativeLanguage = CoreSharedPreferences.getPref()?.getString("selectedNative", null)
        learningLanguage = CoreSharedPreferences.getPref()?.getString("selectedLearning", null)

        val defaultCode = requireContext().getLanguageCode()

        // The device language becomes the native default. The field itself stays null here and is
        // filled by onNativeLanguageChanged when the view model's LiveData delivers.
        if (nativeLanguage.isNullOrEmpty()) {
            CoreSharedPreferences.getPref()?.edit()?.putString("selectedNative", defaultCode)?.apply()
            languageViewModel.setNativeLanguage(defaultCode)
        }

        if (learningLanguage.isNullOrEmpty()) {
            // English speakers default to learning Spanish; any other device language, e.g. "tr",
            // defaults to "en".
            val defaultLearning =
                if (defaultCode == Locale.ENGLISH.language) "es" else Locale.ENGLISH.language
            // Goes through saveLearningLanguage so the default is also added to the
            // local_selected_lang set.
            saveLearningLanguage(defaultLearning)
            languageViewModel.setLearningLanguage(defaultLearning)
        }

        b.contentMain.btnHam.setOnClickListener(this)
        b.contentMain.rlToolbar.setOnClickListener(this)
        b.contentMain.btnLanguage.setOnClickListener(this)
        b.contentMain.btnSettings.setOnClickListener(this)
        b.contentMain.btnNotif.setOnClickListener(this)
        b.btnDalriDex.setOnClickListener(this)
        b.btnFastRepeat.setOnClickListener(this)
        b.btnPelveTec.setOnClickListener(this)
        b.btnConversationExercise.setOnClickListener(this)
        b.btnReading.setOnClickListener(this)
        b.checkUpdatesBtn.setOnClickListener(this)
        b.contentMain.learnWithMovies.setOnClickListener(this)
        b.contentMain.practiceLang.setOnClickListener(this)
        return b.root
    }

    /**
     * Created on first use in applyCategories and kept across views; onDestroyView only detaches
     * it from the old RecyclerView.
     */
    private var layoutManager: GridLayoutManager? = null

    override fun onDestroyView() {
        // The overlay is closed before binding is cleared, because dismissSpotlight still needs
        // the target view.
        dismissSpotlight()

        // Removing the callback can happen again after onEnded has already removed it; any
        // exception is swallowed.
        try {
            backPressedCallback.remove()
        } catch (_: Exception) {
        }

        // Detach the list's adapters and layout manager
        binding?.rvItems?.adapter = null
        binding?.rvItems?.layoutManager = null

        // Cleared before super.onDestroyView so that callbacks running later take their null
        // paths.
        binding = null
        super.onDestroyView()
    }

    /**
     * When a tooltip is showing, it sends a click to the target view's parent if that parent is a
     * FrameLayout, ignoring any error. The state is reset either way, so calling it twice is
     * harmless.
     */
    private fun dismissSpotlight() {
        if (::target.isInitialized && tooltipShown) {
            try {
                (target.view.parent as? FrameLayout)?.performClick()
            } catch (_: Exception) {
            }
        }
        tooltipShown = false
        spotlight = null
        backPressedCallback.isEnabled = false
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so notifications read on another screen lower the count when the
        // user returns.
        updateNotificationBadge()
    }

    override fun onStart() {
        super.onStart()

        // The session starts before the network check, so it is recorded even when the rest of
        // onStart is skipped offline.
        EventLogger.Session.start()
        val act = activity
        if (!NetworkChecker.isAvailable(act)) return
        val activity = act as? MainActivity ?: return
        CoreSharedPreferences.tryInit(activity)
        // Counts home visits. Count 0 shows the first-session subtitle and saves 1. Count 1 shows
        // the returning subtitle and saves 2. From 2 on, the count stops growing and permission is
        // requested on every start.
        val homeSeenCount = CoreSharedPreferences.getPref()?.getInt(
            "home_seen_count_for_notif_perm", 0
        ) ?: 0
        if (homeSeenCount > 0) {
            subtitleAdapter.text = activity.getString(R.string.learn_eng_str_nav_subtitle_other_sessions)
        }
        if (homeSeenCount >= 2) {
            activity.requestNotificationPermission()
        } else {
            // edit(true) commits synchronously, so the new count is on disk before the next
            // onStart reads it.
            CoreSharedPreferences.getPref()?.edit(true) {
                putInt(
                    "home_seen_count_for_notif_perm", homeSeenCount + 1
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadLearningFlag()



        val sp = context?.getSharedPreferences("AI_TEACHER", Context.MODE_PRIVATE)
        // A missing key means first session; a null context yields false instead.
        val isFirstSession = sp?.getBoolean("FIRST_SESSION_STATE", true) ?: false

        // A non-null list starts the content and word-file loads; null ends the loading state.
        homeViewModel.categoriesLiveData.observe(viewLifecycleOwner) { list ->
            list?.let { onCategoriesLoaded(it) }
            // Null means the request failed: no categories will come, so loading ends.
            if (list == null) homeViewModel.categoriesFlow.value = emptyList()
        }

        // On a first view the list is usually still null, so this returns early; a recreated view
        // can load at once from the retained categories.
        loadWordFiles()
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest drops stale updates; the progress container is visible while
                // combinedState emits true and hidden on false, and collection pauses below
                // STARTED.
                homeViewModel.combinedState.collectLatest { isReady ->
                    binding?.progressbarContainer?.visibility =
                        if (isReady) View.VISIBLE else View.GONE
                }
            }
        }
        languageViewModel.learningLanguage.observe(viewLifecycleOwner) {
            onLearningLanguageChanged(it)
        }
        languageViewModel.nativeLanguage.observe(viewLifecycleOwner) { language ->
            onNativeLanguageChanged(language)
        }
        // The startup paywall needs two remote flags, a not-yet-loaded model and a non-first
        // session. markLoaded runs before showing so the paywall is not shown twice. The tooltip
        // is reached only through this paywall's callback.
        if (RemoteConfig.getBoolean("subscribe_enable") && !homeViewModel.isLoaded && RemoteConfig.getBoolean("show_paywall_after_tutor_inters") && !isFirstSession) {
            homeViewModel.markLoaded()
            PaywallManager.getInstance().showPaywall(
                requireActivity(),
                "adapty_placement_id",
                "main_subscription",
                CustomPaywall::class.java
            ) {
                showTooltipIfNeeded()
            }
        }
    }

    private fun onCategoriesLoaded(list: List<CategoryContent>) {
        // Stored before loading because both loaders read the field.
        categories = list
        if (nativeLanguage != null) {
            loadCategoryContent()
        }
        // The word files need the list too; the earlier attempts ran before it arrived.
        loadWordFiles()
    }

    private fun onNativeLanguageChanged(language: String) {
        // The first delivery after null counts as a change, so content loads once at startup.
        // Delivering the same code again only re-checks word files.
        val hasChanged = nativeLanguage != language
        nativeLanguage = language
        if (hasChanged) loadCategoryContent()
        loadWordFiles()
    }

    private fun onLearningLanguageChanged(language: String) {
        // Refreshes the learningLanguage field and the flag from preferences before the word files
        // are fetched.
        loadLearningFlag()
        viewLifecycleOwner.lifecycleScope.launch {
            val act = activity
            if (NetworkChecker.isAvailable(act) && act is MainActivity) {
                // Waits once for two seconds if the activity is not ready yet and does not check
                // again afterwards.
                if (!act.isReady()) {
                    delay(2000L)
                }
                loadWordFiles()
            }
        }
    }

    /**
     * Looks up a drawable named exactly as the learning code, e.g. "es" resolves to a drawable
     * called es. A result of 0 means none exists, and the flag is left as it is.
     */
    private fun loadLearningFlag() {
        learningLanguage = CoreSharedPreferences.getPref()?.getString("selectedLearning", null)
        learningLanguage?.let {

            // The field is already updated at this point; only the flag image is skipped when
            // offline.
            if (!NetworkChecker.isAvailableFor(this)) return
            val ctx = context ?: return
            val resId = ctx.resources.getIdentifier(it, "drawable", requireContext().packageName)
            if (resId != 0) {
                val d = AppCompatResources.getDrawable(ctx, resId)
                binding?.contentMain?.flag?.let { iv ->
                    val loader = coil.Coil.imageLoader(iv.context)
                    // The drawable goes through Coil so the 32px rounded-corner transformation is
                    // applied before it reaches the ImageView.
                    val req = coil.request.ImageRequest.Builder(iv.context).data(d).target(iv)
                        .transformations(RoundedCornersTransformation(32f)).build()
                    loader.enqueue(req)
                }
            }
        }
    }

    private fun saveLearningLanguage(lang: String) {
        CoreSharedPreferences.getPref()?.edit()?.putString("selectedLearning", lang)?.apply()
        // The set from getStringSet must not be changed in place, so it is copied. Adding a code
        // already present leaves the set the same.
        val prevStrLang = CoreSharedPreferences.getPref()
            ?.getStringSet("local_selected_lang", mutableSetOf<String>())
            ?.toMutableSet()
        prevStrLang?.add(lang)
        CoreSharedPreferences.getPref()?.edit()?.putStringSet("local_selected_lang", prevStrLang)?.apply()

    }

    private fun showLanguageSheet(which: Int) {
        val sheet = LanguageSheet.newInstance(which)
        // Not cancelable, so the sheet closes only through its own controls.
        sheet.isCancelable = false
        sheet.setDismissListener(object : LanguageSheet.DismissListener {
            override fun onDismiss() {}
        })
        // After state is saved, showing would throw, so the sheet is silently skipped instead.
        if (!parentFragmentManager.isStateSaved)
            sheet.show(parentFragmentManager, "languageSelection")
    }

    private fun showTooltipIfNeeded() {
        // Only an explicit false shows the tooltip; if preferences are unavailable, the result is
        // null and nothing is shown.
        val seen = CoreSharedPreferences.getPref()?.getBoolean("tooltip", false)
        if (seen == false) showTooltip()
    }

    // Highlights the language button once the view has been laid out
    private fun showTooltip() {
        // The fragment can be detached by the time the paywall callback runs.
        if (!isAdded || view == null) return
        val b = binding ?: return
        val rootView = view ?: return
        // Waits for layout so the button has a position and size. Example: a button at (40, 100)
        // that is 96 by 48 gives a spotlight centre of (88, 124).
        rootView.doOnPreDraw {
            if (!isAdded || view == null) return@doOnPreDraw
            val location = IntArray(2)
            b.contentMain.btnLanguage.getLocationOnScreen(location)
            target = SimpleTarget.Builder(requireActivity())
                .setPoint(
                    location[0].toFloat() + b.contentMain.btnLanguage.width / 2,
                    location[1].toFloat() + b.contentMain.btnLanguage.height / 2
                )
                .setRadius(200f)
                .setTitle(getString(R.string.learn_eng_str_str_no_tooltip))
                .setOnSpotlightStartedListener(object : OnTargetStateChangedListener<SimpleTarget> {
                    override fun onStarted(target: SimpleTarget) {
                        // Because of the early return, tooltipShown stays true only when the
                        // fragment still has its view.
                        if (isAdded && view != null) {
                            tooltipShown = true
                            try {
                                val act = activity
                                if (NetworkChecker.isAvailable(act) && act != null) {
                                    // Tied to viewLifecycleOwner, so the callback is also removed
                                    // automatically when the view is destroyed.
                                    act.onBackPressedDispatcher.addCallback(
                                        viewLifecycleOwner, backPressedCallback
                                    )
                                }
                            } catch (_: Exception) {
                                tooltipShown = false
                            }
                            return
                        }
                        tooltipShown = false
                    }

                    // Marks the tooltip as seen whatever state the fragment is in, so it never
                    // shows again even if it was cut short.
                    override fun onEnded(target: SimpleTarget) {
                        tooltipShown = false
                        if (activity != null && isAdded && view != null) {
                            try {
                                val act = activity
                                if (act != null) {
                                    backPressedCallback.remove()
                                }
                            } catch (_: Exception) {
                            }
                        }
                        CoreSharedPreferences.getPref()?.edit()?.putBoolean("tooltip", true)?.apply()
                    }
                }).build()
            // spotlight is kept so dismissSpotlight can clear it.
            spotlight = Spotlight.with(requireActivity()).setTargets(target)
            spotlight?.start()
        }
    }

    /**
     * A two-column grid where positions before subtitleAdapter.itemCount span both columns. With
     * one header item, position 0 is full width and categories fill two per row from position 1.
     */
    private fun createLayoutManager(context: Context): GridLayoutManager {
        val lm = GridLayoutManager(context, 2)
        lm.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int = if (position < subtitleAdapter.itemCount) 2 else 1
        }
        return lm
    }

    private fun applyCategories(list: List<Category>) {
        // Data goes to the adapter before the binding check, so it is already set when a later
        // view attaches it.
        categoryAdapter.setCategories(list)
        val b = binding ?: return
        val lm = layoutManager ?: createLayoutManager(b.rvItems.context).also { layoutManager = it }
        b.rvItems.layoutManager = lm
        // The ConcatAdapter is built once per view, because onDestroyView nulls the adapter; the
        // header comes first, which the span lookup relies on.
        if (b.rvItems.adapter == null) {
            b.rvItems.adapter = ConcatAdapter(subtitleAdapter, categoryAdapter)
        }
    }

    private fun updateNotificationBadge() {
        val b = binding ?: return
        val ctx = b.root.context
        // The count comes from building the current items and asking NotificationPrefs how many
        // are unread; zero hides the badge.
        val notifications = NotificationItemProvider.buildItems(ctx)
        val unseen = NotificationPrefs.countUnread(ctx, notifications)
        if (unseen > 0) {
            b.contentMain.txtNotificationBadge.visibility = View.VISIBLE
            b.contentMain.txtNotificationBadge.text = unseen.toString()
        } else {
            b.contentMain.txtNotificationBadge.visibility = View.GONE
        }
    }

    // Shows the rating prompt first; an interstitial follows only when no prompt was shown
    private fun openCategoryWithAd(category: Category) {
        // When no rating prompt was shown, the ad placement name is the category name with all
        // whitespace removed plus a suffix, e.g. "Daily Life" becomes DailyLife_interstitial.
        RateUsDialog.showIfNeeded(
            requireActivity(),
            rangeKey = "frequency_range_rate",
            startPointKey = "frequency_start_point_rate"
        ) { result ->
            val openCategory = Runnable { navigateToCategoryScreen(category) }
            if (result is RateFlow.Result.NotShown) {
                Ads.showInterstitial(
                    this,
                    "app_lovin_interstitial_enabled",
                    Regex("\\s+").replace(category.categoryName, "") + "_interstitial",
                    openCategory
                )
            } else {
                openCategory.run()
            }
        }
    }

    private fun navigateToCategoryScreen(category: Category) {
        // The event name keeps the category name exactly as it is, spaces included.
        Firebase.analytics.logEvent("main_" + category.categoryName, null)
        // Pops back to home without removing it, so Back from the gallery returns to home and not
        // to an older screen.
        val navOptions = NavOptions.Builder().setPopUpTo(R.id.nav_home, false).build()
        safeNavigateTo(HomeFragmentDirections, navOptions) {
            actionNavHomeToNavGallery(
                category.category_id,
                category.categoryName
            )
        }
    }

    companion object

}
