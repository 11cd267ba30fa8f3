/*
 * Runs the reading module's home screen: a two-column grid of reading books where a downloaded
 * book opens directly and any other book first opens a dialog offering to read online or to watch
 * an ad and download it. A download is a flow from the view model, and each state it emits updates
 * the book, refreshes its adapter row and opens or closes a progress dialog. After the list is
 * first submitted, a spotlight is shown over the first item's download icon until its dismissal is
 * saved in shared preferences, and a back callback closes it while it is visible. The layout
 * manager and adapter live in fields and are detached from the RecyclerView in onDestroyView.
 */
package lib.module.languagereadingmodule.presentation.homepage

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import base.BindingFragment
import app.navigation.NetworkChecker
import app.navigation.NetworkUtils
import adconfig.RemoteConfig
import app.navigation.navigateWhenResumed
import lib.module.caltetro.presentation.homepage.HomepageNavigationDirections
import app.quaretra.DownloadConfirmDialog
import app.quaretra.HomepageViewModel
import app.ui.geometry.dpToPx
import app.ui.geometry.dpToPxInt
import app.utils.ContextHelper
import com.helper.ads.library.core.utils.AdController
import com.helper.ads.library.core.utils.CoreSharedPreferences
import com.helper.ads.library.core.utils.InterstitialHelper
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import common.R as CommonR
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lib.module.languagereadingmodule.LanguageReadingMainActivity
import lib.module.languagereadingmodule.R
import app.mirovo.BooksDownloadingPopupBinding
import app.mirovo.SpotlightTooltipBinding
import app.mirovo.HomepageFragmentBinding as LanguageReadingModuleFragmentHomepageBinding
import app.mirovo.ReadBooksPopupBinding
import reading.ReadingBookAdapter
import reading.download.DownloadState
import reading.model.ReadingBook
import ui.highlight.AnchorBounds
import ui.highlight.AnchorEffect
import ui.highlight.AnchorPadding
import ui.highlight.CornerShape
import ui.highlight.HighlightBuilder
import java.util.Date

class HomepageFragment :
    BindingFragment<LanguageReadingModuleFragmentHomepageBinding>(LanguageReadingModuleFragmentHomepageBinding::inflate) {
    /**
     * Scoped to the activity, so fragments of the same activity share this instance and its items
     * and refresh signals.
     */
    private val viewModel by activityViewModels<HomepageViewModel>()

    /**
     * Created once and stored so that bindViews reuses the same GridLayoutManager each time the
     * view is rebuilt.
     */
    private var layoutManager: GridLayoutManager? = null
    /**
     * Downloaded books open at once; any other book opens the confirm dialog, whose two callbacks
     * lead to reading online or to an ad followed by a download.
     */
    private val adapter = ReadingBookAdapter { instance, item, position ->
        if (item.downloadState is DownloadState.Downloaded) {
            openBook(item)
        } else {
            showConfirmDialog(onKeepReading = {
                val currentActivity = activity
                if (!NetworkChecker.isAlive(currentActivity) || currentActivity !is LanguageReadingMainActivity)
                    return@showConfirmDialog

                InterstitialHelper.showInterstitialOrRun(
                    currentActivity,
                    currentActivity.configKeys?.interstitialEnableKey,
                    "keep_reading_online_clicked"
                ) {
                    // The state is checked again because it may have changed while the
                    // interstitial was showing.
                    if (item.downloadState is DownloadState.Downloaded)
                        openBook(item)
                    else
                        showLoadingThen(
                            currentActivity.configKeys?.mRecEnableKey?.let { RemoteConfig.isAdEnableToShow(it) }
                                ?: false
                        ) {
                            openBook(item)
                        }
                }
            }, onWatchAds = {
                ContextHelper.withSafeContext(this@HomepageFragment) { ctx ->
                    if (!NetworkUtils.isOnline(ctx)) {
                        // When offline, only a toast is shown and no interstitial or download
                        // starts.
                        Toast.makeText(ctx, CommonR.string.no_internet_connection, Toast.LENGTH_SHORT)
                            .show()
                        return@withSafeContext
                    }
                    val currentActivity = activity
                    if (!NetworkChecker.isAlive(currentActivity) || currentActivity !is LanguageReadingMainActivity)
                        return@withSafeContext
                    InterstitialHelper.showInterstitialThenRun(
                        currentActivity,
                        currentActivity.configKeys?.interstitialEnableKey,
                        "reading_book_watch_ads_clicked"
                    ) {
                        // Uses the adapter instance passed to the click callback, which refreshes
                        // the tapped row when the download ends.
                        downloadItem(instance, item, position)
                    }
                }
            })
        }
    }

    // Closes the spotlight on back press while it is shown
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Does nothing while no spotlight has been built.
            spotlight?.dismiss()
        }
    }

    override fun bindViews(): LanguageReadingModuleFragmentHomepageBinding? {
        return binding?.apply {
            imgBack.setOnClickListener {
                requireActivity().finish()
            }

            btnLearn.setOnClickListener {
                Firebase.analytics.logEvent("reading_book_learn_clicked", null)
                InterstitialHelper.showInterstitialForFragment(
                    this@HomepageFragment, viewModel.configKeys?.interstitialEnableKey, "LEARN_CLICKED_INTERS"
                ) {
                    navigateWhenResumed(HomepageNavigationDirections.toLearnFragment())
                }
            }

            recyclerCommonWords.apply {
                // Reuses the stored layout manager if there is one; otherwise it creates one and
                // stores it for the next view.
                layoutManager = this@HomepageFragment.layoutManager ?: createLayoutManager(context).also {
                    this@HomepageFragment.layoutManager = it
                }
                // Inside this apply, adapter is the RecyclerView's property, so the fragment's
                // adapter is attached only when none is set yet.
                if (adapter == null) {
                    adapter = this@HomepageFragment.adapter
                }
            }
        }
    }

    /**
     * A header row takes the full span count and a book takes one span. For example, a header at
     * position 0 gets span 2, and the books after it sit two to a row.
     */
    fun createLayoutManager(context: Context): GridLayoutManager =
        GridLayoutManager(context, 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // The row is found by equality with ReadingBook.headerItem(); a position
                    // outside the list gives null and falls back to one span.
                    return if (adapter.currentList.getOrNull(position) == ReadingBook.headerItem()) {
                        spanCount
                    } else {
                        1
                    }
                }
            }
        }

    /**
     * Kept so the back callback and dismissSpotlight can close the spotlight that is currently
     * shown.
     */
    private var spotlight: HighlightBuilder? = null
    private var spotDisplayed = false
    /**
     * Holds at most one progress dialog; both fields go back to null when it is dismissed.
     */
    private var progressDialog: Dialog? = null
    private var progressBinding: BooksDownloadingPopupBinding? = null

    /**
     * Can be called more than once. Clearing the fields lets showProgressDialog build a fresh
     * dialog next time.
     */
    fun dismissProgressDialog() {
        progressBinding?.loading?.cancelAnimation()
        progressDialog?.dismiss()
        progressDialog = null
        progressBinding = null
    }

    /**
     * The flag is reset only when a spotlight exists.
     */
    private fun dismissSpotlight() {
        spotlight?.let {
            it.dismiss()
            spotDisplayed = false
        }
    }

    fun downloadItem(adapter: ReadingBookAdapter, item: ReadingBook, position: Int) {
        // Without a view, no state is changed and no download starts.
        if (view == null) return
        // The book is marked as downloading before the flow emits anything.
        item.updateDownloadState(DownloadState.Downloading(item.id))
        // Runs in the fragment's lifecycleScope rather than the view's, so collection is tied to
        // the fragment and not to its view.
        lifecycleScope.launch {
            // Local to this call, so every download shows the dialog at most once.
            var progressShown = false
            viewModel.download(item).collectLatest {
                when (it) {
                    is DownloadState.Downloaded -> {
                        Firebase.analytics.logEvent(
                            "reading_book_download_completed",
                            null
                        )
                        dismissProgressDialog()
                        item.updateDownloadState(it)
                        // Reloads the book list in the view model and then refreshes the tapped
                        // row by position.
                        viewModel.refreshBooks()
                        adapter.refreshPosition(position)
                        val currentActivity = activity
                        if (NetworkChecker.isAlive(currentActivity) && currentActivity is LanguageReadingMainActivity) {
                            // After a download finishes, the user is asked whether to open the
                            // book now; only a positive answer navigates.
                            DownloadConfirmDialog.show(currentActivity) { confirmed ->
                                if (confirmed) openBook(item)
                            }
                        }
                    }

                    is DownloadState.Failed -> {
                        dismissProgressDialog()
                        Toast.makeText(
                            requireContext(),
                            R.string.language_reading_module_could_not_downloaded,
                            Toast.LENGTH_SHORT
                        ).show()
                        // The row goes back to the failed state so that tapping it shows the
                        // confirm dialog again.
                        item.updateDownloadState(it)
                        adapter.refreshItem(item)
                    }

                    is DownloadState.Cancelled -> {
                        dismissProgressDialog()
                        item.updateDownloadState(it)
                        adapter.refreshItem(item)
                    }

                    is DownloadState.Downloading -> {
                        if (!progressShown) {
                            progressShown = true
                            Firebase.analytics.logEvent(
                                "reading_book_download_started",
                                null
                            )
                            // Only the first Downloading emission shows the dialog, so closing it
                            // keeps it closed for the rest of this download.
                            showProgressDialog()
                        }
                    }
                }
                it.toString()
            }
        }
    }

    fun openBook(item: ReadingBook) {
        // Logs the learn-clicked event and then navigates, passing the book id as a Long.
        Firebase.analytics.logEvent("reading_book_learn_clicked", null)
        navigateWhenResumed(HomepageNavigationDirections.toBookFragment(item.id.toLong()))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each list result from the view model goes to onItemsLoaded while the view is alive.
        viewModel.items.observe(viewLifecycleOwner) {
            onItemsLoaded(it)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Only true signals reload the books; collectLatest drops a pending reload when a
            // newer signal arrives.
            viewModel.refreshSignals.collectLatest { refresh ->
                if (refresh) viewModel.refreshBooks()
            }
        }

        binding?.imgTranslate?.setOnClickListener {
            Firebase.analytics.logEvent("reading_book_translate_clicked", null)
            val currentActivity = activity
            // The click does nothing unless the activity is alive and is the module's main
            // activity, whose config keys the interstitial needs.
            if (currentActivity == null || !NetworkChecker.isAlive(currentActivity) ||
                currentActivity !is LanguageReadingMainActivity
            )
                return@setOnClickListener
            InterstitialHelper.showInterstitialForFragment(
                this, currentActivity.configKeys?.interstitialEnableKey, "translate_book"
            ) {
                navigateWhenResumed(HomepageNavigationDirections.toBookTranslation())
            }
        }

        val adLayout: LinearLayout = view.findViewById(R.id.ad_layout)

        // Returning here skips only the banner, because the observers and listeners above are
        // already set.
        if (!NetworkChecker.isAlive(activity) || activity !is LanguageReadingMainActivity)
            return

        AdController.showBanner(
            activity as LanguageReadingMainActivity,
            adLayout,
            (activity as LanguageReadingMainActivity).configKeys?.mRecEnableKey,
            null
        )
    }

    /**
     * On success the switcher shows the recycler and the list is submitted; on failure it shows
     * the no-content text.
     */
    private fun onItemsLoaded(result: Result<List<ReadingBook>>) {
        val items = result.getOrNull()
        if (items != null) {
            binding?.switcher?.let {
                NetworkChecker.showInSwitcher(it, binding?.recyclerCommonWords)
            }
            // Books are grouped by id modulo 3. Ids 1 to 6 become 3, 6, 1, 4, 2, 5, and the sort
            // is stable, so each group keeps its original order.
            val sorted = items.sortedWith(
                compareBy<ReadingBook> { it.id % 3 }
            )
            if (!NetworkChecker.isAlive(activity) || activity !is LanguageReadingMainActivity)
                return
            // The callback runs after the list is committed, so the spotlight sees the new items.
            adapter.submitList(sorted) {
                showDownloadSpot()
            }
        } else {
            binding?.switcher?.let {
                NetworkChecker.showInSwitcher(it, binding?.txtNoContent)
            }
        }
    }

    private fun showDownloadSpot() {
        // When the preferences object or the key is missing, the value counts as false and the
        // spotlight is tried.
        if (!(CoreSharedPreferences.pref?.getBoolean("download_spot_displayed", false) ?: false)) {
            // Waits 300 ms after submission before scrolling to position 0 and starting the
            // spotlight.
            binding?.recyclerCommonWords?.postDelayed(
                {
                    showDownloadSpotDelayed()
                }, 300L
            )
        }
    }

    private fun showDownloadSpotDelayed() {
        scrollToItem()
    }

    /**
     * Saving the flag stops later list loads from showing the spotlight again.
     */
    private fun onSpotlightFinished() {
        CoreSharedPreferences.pref?.edit()?.putBoolean("download_spot_displayed", true)
            ?.apply()
        spotDisplayed = true
        if (NetworkChecker.isAlive(activity) && activity != null) backCallback.remove()
    }

    private fun registerBackCallback(position: Int) {
        val currentActivity = activity
        if (NetworkChecker.isAlive(currentActivity) && currentActivity != null) {
            // Tied to viewLifecycleOwner, so the callback is also removed when the view is
            // destroyed.
            currentActivity.onBackPressedDispatcher.addCallback(
                viewLifecycleOwner, backCallback
            )
        }
    }

    /**
     * Anchors the highlight on the item's download icon with 2 dp corner values, glow and outline
     * effects, the tooltip as container and 10 dp of top padding.
     */
    private fun buildSpotlight(view: View, tooltipBinding: SpotlightTooltipBinding): AnchorBounds {
        return AnchorBounds.Builder()
            .target(view.findViewById<View>(R.id.img_download))
            .shape(CornerShape(dpToPx(2f), dpToPx(2f), 20f))
            .effects(listOf(AnchorEffect.Glow, AnchorEffect.Outline))
            .container(tooltipBinding.root)
            .padding(AnchorPadding(dpToPxInt(0), dpToPxInt(10), dpToPxInt(0), dpToPxInt(0)))
            .build()
    }

    /**
     * Closes any open spotlight and scrolls to the item, then waits 500 ms so the row can be laid
     * out before its ViewHolder is looked up.
     */
    fun scrollToItem(position: Int = 0) {
        position.toString()
        dismissSpotlight()
        spotDisplayed = true

        binding?.apply {
            recyclerCommonWords.apply {
                layoutManager?.scrollToPosition(position)
            }
        }

        binding?.recyclerCommonWords?.postDelayed({
            showSpotlightOnItem(position)
        }, 500L)
    }

    private fun showSpotlightOnItem(position: Int) {
        // The delays mean the fragment may be detached or paused by now; in that case nothing is
        // shown.
        if (!isAdded || !isResumed) return

        val inflater = try {
            binding?.root?.context?.let { LayoutInflater.from(it) }
        } catch (e: Exception) {
            null
        }
        if (inflater == null) return

        val holder = binding?.recyclerCommonWords?.findViewHolderForAdapterPosition(position)
        val tooltipBinding = SpotlightTooltipBinding.inflate(inflater, null, false)

        // The holder is null when the row is not laid out. Nothing is saved then, so the spotlight
        // is tried again after the next list submission.
        if (holder == null) {
            Log.e("Spotlight", "ViewHolder at position $position is null")
            return
        }
        val view = holder.itemView
        // The builder is stored in spotlight; showing it registers the back callback and
        // dismissing it runs onSpotlightFinished.
        spotlight = HighlightBuilder.create(this)
            .setOnTargetClick { buildSpotlight(view, tooltipBinding).parameter }
            .setOnShow { registerBackCallback(it) }
            .setOnDismiss { onSpotlightFinished() }
            .setTargetPadding(Color.parseColor("#80000000"))

        spotlight?.show()
    }

    fun showProgressDialog() {
        // A second Downloading emission or a repeated call does not stack dialogs.
        if (progressDialog?.isShowing == true) return
        if (view == null) return
        progressDialog = context?.let { Dialog(it) }
        progressDialog?.let {
            progressBinding = BooksDownloadingPopupBinding.inflate(layoutInflater)
            it.setContentView(progressBinding!!.root)
            // Back and outside taps cannot close it; only the done and close buttons or
            // dismissProgressDialog do.
            it.setCancelable(false)
            it.window?.setBackgroundDrawableResource(android.R.color.transparent)
            it.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // The padding is given in raw pixels, not dp.
            it.window?.decorView?.setPadding(32, 32, 32, 32)

            progressBinding?.btnDone?.setOnClickListener {
                dismissProgressDialog()
            }
            progressBinding?.close?.setOnClickListener {
                dismissProgressDialog()
            }
            startProgressAnimation(progressBinding!!)
            it.show()
        }
    }

    /**
     * Builds a new dialog on each call. Each button runs its callback first and then dismisses the
     * dialog; a null context shows nothing.
     */
    fun showConfirmDialog(onKeepReading: () -> Unit, onWatchAds: () -> Unit) {
        val dialog = context?.let { Dialog(it) }
        dialog?.apply {
            val binding = ReadBooksPopupBinding.inflate(this@HomepageFragment.layoutInflater)
            setContentView(binding.root)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            window?.decorView?.setPadding(32, 32, 32, 32)

            binding.btnKeepReadOnline.setOnClickListener {
                onKeepReading.invoke()
                dismiss()
            }
            binding.btnWatchAds.setOnClickListener {
                onWatchAds.invoke()
                dismiss()
            }
            show()
        }
    }

    override fun onDestroyView() {
        // Clears the activity's loading state in case showLoadingThen was still running when the
        // view went away.
        if (NetworkChecker.isAlive(activity) && activity is LanguageReadingMainActivity) {
            (activity as LanguageReadingMainActivity).setLoadingState(false)
        }
        dismissProgressDialog()
        // Detaches the stored layout manager and adapter from the old RecyclerView before the
        // binding is dropped.
        binding?.recyclerCommonWords?.apply {
            layoutManager = null
            adapter = null
        }
        binding = null
        super.onDestroyView()
    }

    // Advances the loader in fixed steps up to 85 percent, then pauses it
    fun startProgressAnimation(popup: BooksDownloadingPopupBinding) {
        // Runs in the view's scope, so the animation stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            popup.loading.playAnimation()

            var progress = 0f
            val totalDuration = 2000L
            val maxProgress = 0.85f
            val steps = 40L
            val stepDelay = 50L
            // 0.85 / 40 = 0.02125 per step; 40 steps of 50 ms take about 2 s.
            val step = maxProgress / steps
            repeat(steps.toInt()) {
                delay(stepDelay)
                progress += step
                // Float sums can pass 0.85 slightly on the last step; such a value is skipped, and
                // the exact maximum is set after the loop.
                if (progress <= maxProgress) {
                    popup.loading.progress = progress
                }
            }

            popup.loading.progress = maxProgress
            popup.loading.pauseAnimation()
        }
    }

    // Shows the loading view, optionally with an ad kept visible for at least five seconds
    fun showLoadingThen(showAd: Boolean, onDone: () -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch {
            if (NetworkChecker.isAlive(activity) && activity is LanguageReadingMainActivity) {
                (activity as LanguageReadingMainActivity).setLoadingState(true)
            }
            binding?.loadingContainer?.visibility = View.VISIBLE
            // Measured before the banner request, so the wait covers the time that request took.
            val start = Date().time
            if (showAd) {
                val adLayout: LinearLayout? = binding?.adLayout
                if (NetworkChecker.isAlive(activity) && activity is LanguageReadingMainActivity) {
                    AdController.showBanner(
                        activity as LanguageReadingMainActivity,
                        adLayout,
                        (activity as LanguageReadingMainActivity).configKeys?.mRecEnableKey,
                        null
                    )
                }
                val end = Date().time
                val timeDiff = end - start
                // For example, if the banner call took 200 ms, the view waits another 4800 ms
                // before moving on.
                if (timeDiff < 5000L) {
                    val remaining = 5000 - timeDiff

                    delay(remaining)
                }
            }
            // The loading view is hidden and the activity's loading state cleared before onDone
            // runs, so navigation happens after the overlay is gone.
            withContext(Dispatchers.Main) {
                binding?.loadingContainer?.visibility = View.GONE
                if (NetworkChecker.isAlive(activity) && activity is LanguageReadingMainActivity) {
                    (activity as LanguageReadingMainActivity).setLoadingState(false)
                }
                onDone()
            }
        }
    }

    companion object
}
