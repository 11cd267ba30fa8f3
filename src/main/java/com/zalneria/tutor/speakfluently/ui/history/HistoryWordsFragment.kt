/*
 * Shows a list of history words for whichever state the activity-scoped view model emits, setting
 * the title, action button and empty placeholder to match that state. Rows can be spoken through a
 * TextToSpeech engine created with each view; onInit picks a voice and sets a ready flag, and that
 * flag gates every speak and stop call. The list flow is collected only while the view is at least
 * started. onDestroyView detaches the adapter and layout manager and shuts the engine down.
 */
package com.zalneria.tutor.speakfluently.ui.history

import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.zalneria.tutor.speakfluently.ui.history.HistoryWordAdapter as WordAdapter
import history.HistoryWordsFragmentInjector
import app.onboarding2.BaseBindingFragment
import app.onboarding2.LanguagePreferences
import app.navigation.navigateWhenResumedWithArgs
import app.onboarding2.requestRateGate
import app.res.DrawableIds
import app.res.StringIds
import app.binding.HistoryWordsBinding as FragmentHistoryWordsBinding
import app.translation.TranslatedWord
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class HistoryWordsFragment : BaseBindingFragment<FragmentHistoryWordsBinding>(
    FragmentHistoryWordsBinding::inflate
), TextToSpeech.OnInitListener {

    /**
     * Scoped to the activity, so the list state is shared with other fragments there and outlives
     * this fragment's view.
     */
    private val viewModel: HistoryViewModel by activityViewModels()
    /**
     * Kept across view recreations, so a rebuilt view reuses the same manager; it is detached from
     * the RecyclerView in onDestroyView.
     */
    private var layoutManager: LinearLayoutManager? = null
    private var tts: TextToSpeech? = null

    /**
     * Created once per fragment instance and reattached to each new view.
     */
    private val adapter: WordAdapter by lazy {
        WordAdapter(::onTtsClicked)
    }

    @Inject
    lateinit var languageManager: LanguagePreferences

    /**
     * Set only by onInit, after a successful init and voice selection.
     */
    private var ttsReady = false
    /**
     * Yields the engine only after onInit has accepted a voice, so speak and stop do
     * nothing before then or after a failed init.
     */
    private val readyTts get() = tts.takeIf { ttsReady }
    private fun onLearnClick() {
        Firebase.analytics.logEvent("MY_PROCESS_TO_LEARN", null)
        // Navigation is passed as a callback, so it runs only through the rate gate.
        requestRateGate("my_process_to_learn", ::navigateToLearn)
    }
    private fun navigateToLearn() {
    }

    private fun onFastRepeatClick() {
        Firebase.analytics.logEvent("MY_PROCESS_TO_FAST_REPEAT", null)
        requestRateGate("my_process_to_fast_repeat", ::navigateToFastRepeat)
    }
    private fun navigateToFastRepeat() = navigateWhenResumedWithArgs(
        HistoryFragmentDirections
    ) { HistoryFragmentDirections.toFastRepeatFragment() }

    private fun onBackClick() {
        findNavController().navigateUp()
    }

    private fun onTtsClicked(word: TranslatedWord) {
        // QUEUE_FLUSH drops any speech already queued, so tapping a second word cuts off the
        // first.
        readyTts?.speak(word.word, TextToSpeech.QUEUE_FLUSH, null, null)
    }

    private fun showWords(list: List<TranslatedWord>) {
        adapter.submitList(list)
        binding?.run {
            // The list and the placeholder always show opposite visibility.
            words.isVisible = list.isNotEmpty()
            noContent.isVisible = list.isEmpty()
        }
    }

    override fun inject() {
        (generatedComponent() as HistoryWordsFragmentInjector).injectHistoryWordsFragment(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Init is asynchronous: this fragment is the listener, and speaking stays disabled until
        // onInit reports a usable voice.
        tts = TextToSpeech(view.context, this, "com.google.android.tts")

            binding?.apply {
                back.setOnClickListener { onBackClick() }
                if (layoutManager == null) {
                    layoutManager = LinearLayoutManager(root.context)
                }
                words.layoutManager = layoutManager
                words.adapter = adapter
            }

        val listFlow = viewModel.listFlow
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels the handling of an older state when a newer one arrives.
                // repeatOnLifecycle restarts collection on each return to STARTED, so the current
                // state is drawn again.
                listFlow.collectLatest { state ->
                    when (state) {
                        // Leaves whatever the view already shows unchanged.
                        HistoryViewModel.WordListState.Empty -> return@collectLatest
                        is HistoryViewModel.WordListState.Difficult -> {
                            binding?.apply {
                                val words = state.words
                                button.isVisible = words.isNotEmpty()
                                button.setText(StringIds.learn)
                                // The same button is shared with the fast-repeat state, so the
                                // icons set there must be cleared here.
                                button.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                                title.setText(StringIds.difficult)
                                showWords(words)
                                val wordsId = words.take(5).map { it.wordId }.sorted()
                                button.setOnClickListener { onLearnClick() }
                            }
                        }
                        is HistoryViewModel.WordListState.Known,
                        is HistoryViewModel.WordListState.FastRepeat -> {
                            binding?.apply {
                                val words = state.words
                                // Words are nullable in these states. Null hides the button, and
                                // the list below is then left as it was.
                                button.isVisible = !words.isNullOrEmpty()
                                button.setText(StringIds.fast_repeat)
                                button.setCompoundDrawablesWithIntrinsicBounds(
                                    DrawableIds.vc_fast_repeat,
                                    0,
                                    DrawableIds.vc_right_chevron_54,
                                    0
                                )
                                title.setText(StringIds.learning)
                                state.words?.let { showWords(it) }

                                button.setOnClickListener { onFastRepeatClick() }
                            }
                        }
                        is HistoryViewModel.WordListState.TrainingDay -> {
                            binding?.apply {
                                // The button's old click listener stays attached, but the button
                                // is hidden.
                                button.isVisible = false
                                title.text = state.day
                                showWords(state.words)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onInit(status: Int) {
        // Cleared first, so a failed re-init leaves speaking disabled rather than keeping an
        // earlier success.
        ttsReady = false
        val engine = tts ?: return
        if (status != TextToSpeech.SUCCESS) return

        // Prefer a voice in the target language, fall back to English
        val voice = engine.voices.firstOrNull { it.locale.language == languageManager.getTargetLanguage().language }
            ?: engine.voices.firstOrNull { it.locale.language == "en" }

        ttsReady = engine.setVoice(voice) == TextToSpeech.SUCCESS
    }

    override fun onPause() {
        // Stops speech only when the engine is ready, so nothing is called on an engine that
        // failed or has not finished init.
        readyTts?.stop()
        super.onPause()
    }

    override fun onDestroyView() {
        // Detached so the adapter and layout manager, which outlive the view, hold no reference to
        // the destroyed RecyclerView.
        binding?.words?.layoutManager = null
        binding?.words?.adapter = null
        tts?.shutdown()
        // Nulling the engine makes readyTts yield null after shutdown, even if ttsReady is still
        // true.
        tts = null
        super.onDestroyView()
    }
}
