/*
 * Shows a two-column grid of videos from the shared book view model and marks the ones already
 * stored for the current language. On each tap it either plays the video or downloads it. The list
 * arrives through progressLive and replaces the adapter's contents; a coroutine then checks each
 * video against local storage and flips matching rows to Completed. A completed item goes through
 * an interstitial ad before the player opens. Any other state asks the application's download host
 * for permission, then collects the translation flow, which drives the per-item adapter state and
 * a progress dialog held in the dialog and popupBinding fields.
 */
package lib.module.languagevideobook.presentation.videolist

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import app.book.viewmodel.BookViewModel
import app.book.viewmodel.ExitDialogHelper
import app.model.VideoListModel
import utils.DownloadHost
import app.navigation.NetworkChecker
import app.navigation.navigateWhenResumed
import app.zenrelin.databinding.DownloadingPopupBinding
import app.zenrelin.databinding.VideoListBinding as VideoBookModuleFragmentVideoListBinding
import app.zenrelin.res.StringRes
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.helper.ads.library.core.utils.AdsHelper
import base.BindingFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import lib.module.languagevideobook.ZenreLinMainActivity
import adapters.VideoListAdapter
import download.DownloadState

class VideoListFragment : BindingFragment<VideoBookModuleFragmentVideoListBinding>(VideoBookModuleFragmentVideoListBinding::inflate) {

    /**
     * Scoped to the activity, so the language and list state are shared with other screens there
     * and outlive this fragment's view.
     */
    private val viewModel: BookViewModel by activityViewModels()

    /**
     * Null whenever no downloading dialog exists; dismissDialog resets it together with
     * popupBinding.
     */
    private var dialog: Dialog? = null
    private var popupBinding: DownloadingPopupBinding? = null

    /**
     * Created once per fragment instance rather than per view, so it survives view recreation and
     * keeps its per-item download states.
     */
    private val adapter = VideoListAdapter(::onVideoItemClicked)

    override fun bindViews(): VideoBookModuleFragmentVideoListBinding? {
        val b = binding ?: return null

        b.imgBack.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        b.btnContentLanguage.setOnClickListener { onContentLanguageClicked() }

        val lm = GridLayoutManager(b.recyclerVideos.context, 2)
        b.recyclerVideos.layoutManager = lm

        // Skips reattaching when the RecyclerView already holds an adapter, so bindViews can run
        // more than once without resetting the list.
        if (b.recyclerVideos.adapter == null) b.recyclerVideos.adapter = adapter
        return b
    }

    override fun onDestroyView() {
        // Dismissed first so the dialog does not outlive the view whose lifecycle scope drives its
        // progress animation.
        dismissDialog()
        // Detaching unregisters the RecyclerView from the longer-lived adapter, so the destroyed
        // view hierarchy is not kept reachable through it.
        binding?.recyclerVideos?.apply {
            layoutManager = null
            adapter = null
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.progressLive.observe(viewLifecycleOwner) { handleVideos(it) }

        viewLifecycleOwner.lifecycleScope.launch {
            // Only "de" selects the German title; every other code, including an empty one, falls
            // back to English.
            viewModel.languageState.collectLatest { code ->
                val textRes =
                    if (code == "de") StringRes.video_book_module_german_videos
                    else StringRes.video_book_module_english_videos
                binding?.title?.setText(textRes)
            }
        }

        viewModel.loadLanguage()
    }

    private fun handleVideos(result: Result<List<VideoListModel>>) {
        result.onSuccess { videos ->
            if (videos != null) {
                binding?.switcher?.let { NetworkChecker.switchTo(it, binding?.recyclerVideos) }
                // Clearing before setItems replaces the list instead of appending, and
                // loadTranslations runs afterwards because it updates rows by id.
                adapter.clear()
                adapter.setItems(videos)
                loadTranslations(videos)
            } else {
                binding?.switcher?.let { NetworkChecker.switchTo(it, binding?.txtNoContent) }
            }
        }.onFailure {
            // A failed result shows the no-content view; an empty successful list still shows the
            // (empty) grid.
            binding?.switcher?.let { NetworkChecker.switchTo(it, binding?.txtNoContent) }
        }
    }

    private fun onContentLanguageClicked() {
        Firebase.analytics.logEvent("video_book_content_language_clicked", null)
        val activity = activity ?: return
        // With no connection the tap is silently ignored, with no message shown.
        if (!NetworkChecker.isAlive(activity)) return
        if (activity !is ZenreLinMainActivity) return

        AdsHelper.showInterstitialActivity(
            activity,
            activity.configKeys?.interstitialEnableKey,
            "CONTENT_LANGUAGE_CLICKED_INTERS",
        ) {
            // Runs as the ad helper's completion callback, so navigation waits until the
            // interstitial flow ends.
            navigateWhenResumed(VideoListNavigation.openLanguage(source = "video"))
        }
    }

    /**
     * The adapter's stored state for the item decides between playing and downloading; anything
     * other than Completed starts the permission and download path.
     */
    private fun onVideoItemClicked(adapterRef: VideoListAdapter, item: VideoListModel, position: Int) {
        val state = adapterRef.stateOf(item.id)

        if (state is DownloadState.Completed) {
            val activity = activity ?: return
            if (!NetworkChecker.isAlive(activity)) return
            // A host activity of another type ends the tap without showing an ad or navigating.
            val nav = if (activity is ZenreLinMainActivity) Runnable {
                // The state is read again when the ad finishes, not reused from the earlier check.
                openVideoPlayer(item, adapterRef.stateOf(item.id))
            } else return

            AdsHelper.showInterstitialFragment(
                this,
                activity.configKeys?.interstitialEnableKey,
                "video_list_navigate_clicked",
                nav,
            )
            return
        }

        val activity = activity ?: return
        if (!NetworkChecker.isAlive(activity)) return
        // If the application is not a DownloadHost, the tap does nothing.
        val host = (activity as? ZenreLinMainActivity)?.application as? DownloadHost ?: return

        host.requestDownload(
            activity,
            null,
            "video_list_download_clicked",
        ) { granted ->
            if (granted) {
                // The download starts only when the host reports permission granted.
                startDownload(adapterRef, item, position)
            }
        }
    }

    fun startDownload(adapter: VideoListAdapter, item: VideoListModel, position: Int) {
        // The row is marked Started immediately, before the flow emits anything.
        adapter.updateState(item.id, DownloadState.Started(item.id))

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is tied to the view lifecycle, so it stops when the view is destroyed.
            viewModel.collectTranslations(item).collectLatest { translation ->
                when (translation) {
                    is DownloadState.Completed -> {
                        Firebase.analytics.logEvent("video_list_download_completed", null)
                        dismissDialog()
                        adapter.updateState(item.id, translation)

                        val activity = activity ?: return@collectLatest
                        if (!NetworkChecker.isAlive(activity)) return@collectLatest
                        val vActivity = activity as? ZenreLinMainActivity ?: return@collectLatest
                        // The player opens only when the helper's callback reports true.
                        ExitDialogHelper.show(vActivity) { shouldPlay ->
                            if (shouldPlay) {
                                openVideoPlayer(item, translation)
                            }
                        }
                    }

                    is DownloadState.Failed -> {
                        dismissDialog()
                        adapter.updateState(item.id, translation)
                        Toast.makeText(
                            requireContext(),
                            StringRes.video_book_module_could_not_downloaded,
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    is DownloadState.Cancelled -> {
                        dismissDialog()
                        adapter.updateState(item.id, translation)
                    }

                    is DownloadState.Started -> {
                        Firebase.analytics.logEvent("video_list_download_started", null)
                        // The adapter is already in Started from startDownload; repeated Started
                        // emissions reuse an existing dialog because of the isShowing guard.
                        showDownloadingDialog()
                    }
                }
            }
        }
    }

    fun openVideoPlayer(item: VideoListModel, state: DownloadState) {
        Firebase.analytics.logEvent("video_list_play_clicked", null)
        // Navigation takes the item's id converted to Long and the item's own langCode.
        navigateWhenResumed(VideoListNavigation.openVideoPlayer(item.id.toLong(), item.langCode))
    }

    private fun showDownloadingDialog() {
        // Prevents stacking a second dialog while one is visible.
        if (dialog?.isShowing == true) return

        // Without an attached context no dialog is created, and the block below is skipped.
        dialog = context?.let { Dialog(it) }
        dialog?.let { d ->
            val dialogBinding =
                DownloadingPopupBinding.inflate(layoutInflater)
            popupBinding = dialogBinding
            d.setContentView(dialogBinding.root)
            // Back and outside taps cannot close it, so only the close icon or dismissDialog
            // removes it.
            d.setCancelable(false)
            d.window?.setBackgroundDrawableResource(android.R.color.transparent)
            d.window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            // setPadding takes raw pixel values.
            d.window?.decorView?.setPadding(32, 32, 32, 32)

            dialogBinding.closeIcon.setOnClickListener { dismissDialog() }

            // Animates the bar towards 98% in 60 steps
            viewLifecycleOwner.lifecycleScope.launch {
                // The bar is driven by time, not by real download progress. For example, step = 98
                // / 60 ≈ 1.633, so after three ticks progress is 4.9 and the bar shows 4.
                val maxProgress = 98
                var progress = 0.0
                val step = maxProgress / 60.0

                repeat(60) {
                    delay(50)
                    progress += step
                    val animatedValue = progress.toInt()
                    if (animatedValue <= maxProgress) {
                        dialogBinding.loadingBar.setProgress(animatedValue)
                    }
                }
                // Sets the cap exactly once the 60 ticks (about three seconds) end, in case
                // floating-point accumulation leaves the truncated value just below 98.
                dialogBinding.loadingBar.setProgress(maxProgress)
            }

            d.show()
        }
    }

    private fun dismissDialog() {
        dialog?.dismiss()
        // Clearing the reference lets the next showDownloadingDialog build a fresh dialog.
        dialog = null
        popupBinding = null
    }

    fun loadTranslations(videos: List<VideoListModel>) {
        // The language is read once, so a change during the loop does not affect the checks.
        val langCode = viewModel.languageState.value
        viewLifecycleOwner.lifecycleScope.launch {
            for (video in videos) {
                // Rows are only ever upgraded to Completed here; handleVideos has just cleared the
                // adapter, so the other rows keep the adapter's default state.
                if (viewModel.hasVideo(video.id, langCode)) {
                    adapter.updateState(video.id, DownloadState.Completed(video.id))
                }
            }
        }
    }
}
