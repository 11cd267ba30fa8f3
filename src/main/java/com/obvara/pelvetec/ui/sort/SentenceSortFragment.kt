/*
 * Runs a sentence-ordering exercise for the story selected in the shared ListeningViewModel. The
 * story goes into SentenceSortViewModel, whose sortItems flow fills the adapter, and each reorder
 * is sent back to checkCompleted so the completed flow can show or hide the hint. A Success state
 * from TtsViewModel prepares a looping MediaPlayer, and the play button appears only once
 * preparation finishes. Speaking a sentence pauses the player and starting the player stops
 * speech, so the two never talk over each other. The first time the list is committed, a tip is
 * anchored to the first row and the feature is marked as shown.
 */
package com.obvara.pelvetec.ui.sort

import android.graphics.Color
import android.graphics.Paint
import android.media.MediaPlayer
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.helper.ads.library.core.utils.ConfigKeysProvider
import com.obvara.pelvetec.ui.listening.ListeningViewModel
import com.obvara.pelvetec.ui.main.PelveTecActivity
import pelvetec.R.id as IdRes
import pelvetec.R.drawable as ListeningPracticeDrawables
import pelvetec.R.string as ListeningPracticeStrings
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.util.Locale
import pelvetec.binding.SentenceSortBinding
import pelvetec.binding.TipsViewBinding
import app.tts3.TtsViewModel
import com.hyy.highlightpro.parameter.HighlightParameter
import com.hyy.highlightpro.parameter.Constraints
import com.hyy.highlightpro.parameter.MarginOffset
import com.hyy.highlightpro.shape.RectShape
import ui.highlight.HighlightBuilder
import viewmodel.SentenceSortViewModel
import adapters.SentenceSortAdapter
import app.listening2.FavoritesManager
import app.listening2.PracticeFeature
import app.navigation.NetworkChecker
import app.sentences.SentencesStoryLine

class SentenceSortFragment : Fragment(), TextToSpeech.OnInitListener {

    /**
     * Non-null only between onCreateView and onDestroyView, so collectors and posted callbacks use
     * binding?. and do nothing once the view is gone.
     */
    private var binding: SentenceSortBinding? = null

    /**
     * Activity-scoped view models share state with other screens in the same activity, while
     * sortViewModel lives only as long as this fragment.
     */
    private val audioViewModel: TtsViewModel by activityViewModels()
    private val listeningViewModel: ListeningViewModel by activityViewModels()

    private val sortViewModel: SentenceSortViewModel by viewModels()

    /**
     * Held by the fragment, not the view, so the same adapter is reattached to each new
     * RecyclerView after view recreation.
     */
    private val adapter by lazy { createAdapter() }

    /**
     * Lives as long as the fragment instance: onDestroyView only stops it, the next Success state
     * resets and reuses it, and onDestroy releases it.
     */
    private val mediaPlayer by lazy { MediaPlayer() }

    /**
     * ttsReady gates speakSentence until onInit reports success, and preparedState remembers the
     * last Success already loaded into the player.
     */
    private var tts: TextToSpeech? = null
    private var ttsReady = false
    private var preparedState: TtsViewModel.UiState.Success? = null

    /* ---------------------------------------------------------------------
     * Lifecycle
     * --------------------------------------------------------------------- */

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        val view = SentenceSortBinding.inflate(inflater, container, false)

        view.recyclerView.layoutManager =
            LinearLayoutManager(view.recyclerView.context)

        binding = view
        return view.root
    }

    override fun onDestroyView() {
        binding?.apply {
            // The adapter outlives the view, so clearing these drops the RecyclerView's hold on it
            // and on the old layout manager.
            recyclerView.layoutManager = null
            recyclerView.adapter = null
        }

        binding = null
        preparedState = null
        // The player is only stopped here, not released, so a recreated view can prepare it again.
        if (mediaPlayer.isPlaying) mediaPlayer.stop()
        ttsReady = false
        // Each view gets its own engine, and ttsReady is cleared so taps are ignored until the new
        // engine's onInit succeeds.
        tts?.stop()
        tts?.shutdown()
        tts = null

        super.onDestroyView()
    }

    override fun onDestroy() {
        mediaPlayer.release()
        super.onDestroy()
    }

    /* ---------------------------------------------------------------------
     * Init & UI
     * --------------------------------------------------------------------- */

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Cleared before the engine is built because onInit arrives later through the listener.
        ttsReady = false
        tts = TextToSpeech(view.context, this, "com.google.android.tts")

        // When no item is selected, nothing is loaded and the list shows whatever the view model
        // already holds.
        listeningViewModel.selectedItem?.let {
            sortViewModel.loadItem(it)
        }

        binding?.apply {

            // Draws the title as an outline; 1.4dp becomes pixels by screen density, e.g. 2.8px at
            // density 2.0.
            sortText.paint.apply {
                style = Paint.Style.STROKE
                strokeWidth = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    1.4f,
                    resources.displayMetrics
                )
                color = Color.parseColor("#D07000")
            }

            backButton.setOnClickListener(::onBackClicked)
            recyclerView.adapter = adapter
            backButton.setOnClickListener(::onCloseClicked)
            listeningViewModel.selectedItem?.let { item ->
                Glide.with(coverImage).load(item.image).into(coverImage)
                // Favorite toggle
                FavoritesManager.bind(
                    iv = btnFav,
                    storyId = item.id,
                    iconOff = ListeningPracticeDrawables.listening_practice_ic_un_fav,
                    iconOn = ListeningPracticeDrawables.listening_practice_ic_fav
                )
            }
            // Falls back to an empty title when no story is selected.
            titleText.text = listeningViewModel.selectedItem?.title ?: ""
            completedButton.setOnClickListener(::showCompletedContainer)
            nextButton.setOnClickListener(::onNextClicked)
            playButton.setOnClickListener(::onPlayPauseClicked)
        }

        // Sentence items; the first time, the sort tip is shown once the list is committed
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops on pause and starts again on resume, so every resume collects the
            // flow anew.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                sortViewModel.sortItems.collectLatest { state ->
                    val ctx = context
                    // Takes the tip path only while a context is attached and the tip has never
                    // been shown; the callback fires after the list is committed, so rows exist.
                    if (ctx != null && !PracticeFeature.SORT.isShown(ctx)) {
                        adapter.submitWithCallback(state.items) { scheduleScrollToTop() }
                    } else {
                        adapter.submit(state.items)
                    }
                }
            }
        }

        // Toggle "completed" visibility
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                sortViewModel.completed.collectLatest { isDone ->
                    binding?.completedHint?.isVisible = isDone
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Only Success states prepare audio; every other state leaves the player as it is.
                audioViewModel.state.collectLatest { state ->
                    when (state) {
                        is TtsViewModel.UiState.Success -> {
                            // A resume repeats the current state, and skipping an equal Success
                            // keeps playing audio from being reset.
                            if (state == preparedState) return@collectLatest
                            preparedState = state
                            binding?.apply {
                                // The button stays hidden until preparation ends, and
                                // onPlayPauseClicked ignores it while it is not visible.
                                playButton.visibility = View.INVISIBLE
                                waveImage.setImageResource(0)
                                playButton.setImageResource(ListeningPracticeDrawables.listening_practice_vc_play)
                            }
                            if (mediaPlayer.isPlaying) mediaPlayer.stop()
                            // reset returns the used player to its idle state, which setDataSource
                            // requires.
                            mediaPlayer.reset()
                            mediaPlayer.setDataSource(state.audioFile.path)
                            // Set after reset(), which clears it, so the story audio loops.
                            mediaPlayer.isLooping = true
                            mediaPlayer.setOnPreparedListener {
                                showPreviewOnPrepared()
                            }
                            // Prepares off the main thread; the listener shows the play button
                            // when it is done.
                            mediaPlayer.prepareAsync()
                        }

                        else -> Unit
                    }
                }
            }
        }
    }

    /* ---------------------------------------------------------------------
     * Adapter logic
     * --------------------------------------------------------------------- */

    private fun createAdapter(): SentenceSortAdapter =
        SentenceSortAdapter(
            onSpeak = { item -> speakSentence(item) },
            onChanged = sortViewModel::checkCompleted
        )

    /* ---------------------------------------------------------------------
     * UI actions
     * --------------------------------------------------------------------- */

    private fun onBackClicked(v: View) {
        findNavController().popBackStack()
    }

    private fun onCloseClicked(v: View) {
        findNavController().popBackStack()
    }

    private fun showCompletedContainer(v: View) {
        binding?.let { binding ->
            binding.completedContainer.visibility = View.VISIBLE
        }
    }

    /**
     * A local function wrapped in a Runnable, so the interstitial gate decides when navigation
     * runs.
     */
    private fun onNextClicked(v: View) {
        fun navigateNext() {
            // Continue to the listening list
            val action = IdRes.listening_practice_listeninglistfragment
            // Pops back to the listening list destination; false keeps that destination on the
            // stack.
            findNavController().popBackStack(action, false)
        }

        val sortAction: Runnable = Runnable {
            navigateNext()
        }

        // Navigation runs only through the interstitial gate. If NetworkChecker rejects the
        // activity or the host is not PelveTecActivity, tapping Next does nothing.
        activity?.takeIf { NetworkChecker.isValid(it) }?.let { activity ->
            if (activity is PelveTecActivity) {
                ConfigKeysProvider.withInterstitialGate(
                    this, activity.configKeys?.interstitialEnableKey, "listening_practice_sort", sortAction
                )
            }
        }
    }

    private fun onPlayPauseClicked(v: View) {
        // Guards against taps before the player is prepared, while the button is still hidden.
        if (v.visibility != View.VISIBLE) return

        // Play and pause swap the wave animation and the icon so the button always shows the next
        // action.
        if (mediaPlayer.isPlaying) {
            mediaPlayer.pause()
            binding?.waveImage?.setImageResource(0)
            binding?.playButton?.setImageResource(ListeningPracticeDrawables.listening_practice_vc_play)

        } else {
            // Stop TTS when starting media playback
            tts?.stop()
            mediaPlayer.start()
            binding?.let {
                Glide.with(it.waveImage)
                    .load(ListeningPracticeDrawables.listening_practice_audio_wave)
                    .into(it.waveImage)
            }
            binding?.playButton?.setImageResource(ListeningPracticeDrawables.listening_practice_vc_pause)
        }
    }

    private fun showPreviewOnPrepared() {
        binding?.playButton?.visibility = View.VISIBLE
    }

    /* ---------------------------------------------------------------------
     * Text-to-Speech
     * --------------------------------------------------------------------- */

    override fun onInit(status: Int) {
        // Any status other than SUCCESS leaves speech disabled for this view.
        if (status == TextToSpeech.SUCCESS) {
            ttsReady = true
            val activity = activity
            // The speech language is set only when NetworkChecker accepts the activity and the
            // host is PelveTecActivity; otherwise the engine keeps its default.
            if (NetworkChecker.isValid(activity) && activity is PelveTecActivity) {
                // The string from ttsLanguage is used as a language code; when it is null, no
                // Locale is built.
                tts?.setLanguage(activity.ttsLanguage()?.let { Locale(it) })
            }
        } else {
            ttsReady = false
        }
    }

    /**
     * Called by the adapter's onSpeak for the tapped row.
     */
    private fun speakSentence(item: SentencesStoryLine) {
        if (!ttsReady) return

        // Pauses, rather than stops, the story audio so the play button resumes it from the same
        // point.
        if (mediaPlayer.isPlaying) {
            mediaPlayer.pause()
            binding?.apply {
                waveImage.setImageResource(0)
                playButton.setImageResource(ListeningPracticeDrawables.listening_practice_vc_play)
            }

        }
        // QUEUE_FLUSH drops any sentence still speaking, so the latest tap wins.
        tts?.speak(item.text, TextToSpeech.QUEUE_FLUSH, null, "")
    }

    /**
     * Does nothing once the view is destroyed; a cancelable overlay highlights the anchor row with
     * a text bubble.
     */
    private fun showSortTip(anchor: View) {
        binding?.let {
            val tipsViewBinding =
                TipsViewBinding.inflate(LayoutInflater.from(it.root.context)).apply {
                    root.setText(ListeningPracticeStrings.listening_practice_sort_tip)
                }
            // A 6dp radius also sets the margins: at density 2.0 it is 12px, giving 48px start and
            // end and a 12px bottom margin.
            val radius = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 6f, resources.displayMetrics
            )
            HighlightBuilder.create(this)
                .setHighlightParameters(listOf(anchor.buildSortTooltip(radius, tipsViewBinding)))
                .setCancelable(true)
                .show()
        }
    }

    private fun View.buildSortTooltip(
        radius: Float,
        tipsViewBinding: TipsViewBinding
    ): HighlightParameter {
        val cornerRadius = RectShape(radius, radius, 40f)

        return HighlightParameter.Builder()
            .setHighlightView(this)
            .setHighlightShape(cornerRadius)
            .setTipsView(tipsViewBinding.root)
            .setConstraints(listOf(Constraints.BottomToTopOfHighlight))
            .setMarginOffset(
                MarginOffset(
                    start = (radius * 4).toInt(),
                    end = (radius * 4).toInt(),
                    bottom = radius.toInt()
                )
            )
            .build()
    }

    private fun scheduleScrollToTop() {
        val rv = binding?.recyclerView ?: return
        // Posting waits for the layout pass, so the committed rows are attached as children.
        rv.post { scrollToFirstAndShowTip(rv) }
    }

    private fun scrollToFirstAndShowTip(rv: RecyclerView) {
        val lm = rv.layoutManager ?: return

        // The tip is anchored to the first visible row
        val view = lm.getChildAt(0) ?: return

        showSortTip(view)
        // Marked only after the tip is shown, so later lists use the plain submit path.
        PracticeFeature.SORT.markShown(rv.context)
    }
}
