/*
 * Shows words one page at a time in a pager the user cannot swipe. The learn and know buttons act
 * on the current word through WordsViewModel, then move to the next page. Three collectors tied to
 * the view lifecycle do the rest. One fills the adapter. One reacts to a zero suggestion count
 * with a dialog, an interstitial and a pop back to categories. One turns the chosen count into six
 * progress dots and opens the summary once the count passes 4. A TextToSpeech engine is created
 * with the view and used only after onInit sets a voice. It is stopped on pause and shut down with
 * the view.
 */
package com.zalneria.tutor.speakfluently.ui.words

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.util.TypedValue
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.helper.ads.library.core.utils.showInterstitialWithAction
import app.binding.WordsChooseFragmentBinding as FragmentWordsChooseBinding
import app.onboarding2.FullScreenDialog2
import app.onboarding2.LanguagePreferences
import app.onboarding2.BaseBindingFragment
import app.onboarding2.requestRateGate
import app.words.WordsChooseFragmentInjector
import dagger.hilt.android.AndroidEntryPoint
import exitdialog.ExitDialogFragment
import app.navigation.NetworkChecker
import app.navigation.safeNavigateTo
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.zalneria.tutor.speakfluently.ui.words.WordsChooseAdapter as WordAdapter
import app.words.WordsViewModel
import res.R

@AndroidEntryPoint
class WordsChooseFragment :
    BaseBindingFragment<FragmentWordsChooseBinding>(FragmentWordsChooseBinding::inflate),
    TextToSpeech.OnInitListener {

    private val viewModel: WordsViewModel by viewModels()

    @Inject
    lateinit var languageManager: LanguagePreferences

    /**
     * Converts dp to pixels with the current display metrics; on a density of 2.0, 16dp gives 32
     * px. Being lazy, it reads resources only on first use, which comes after the fragment is
     * attached.
     */
    private val padding16 by lazy {
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16F, resources.displayMetrics).toInt()
    }
    private val padding3 by lazy {
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3F, resources.displayMetrics).toInt()
    }

    private val greenColor by lazy { Color.parseColor("#73CC02") }
    private val greyColor by lazy { Color.parseColor("#E6E6E6") }

    /**
     * Created once per fragment instance, so a recreated view reuses it after onDestroyView
     * detaches it; its callback sends speak taps to handleSpeechEvent.
     */
    private val adapter by lazy {
        WordAdapter { event -> handleSpeechEvent(event) }
    }

    private var tts: TextToSpeech? = null
    /**
     * Stays false until onInit sets a voice successfully, and onInit resets it first, so a failed
     * re-init hides the engine again.
     */
    private var ttsReady = false

    // The engine is only handed out once a voice has been set successfully.
    private val speech: TextToSpeech?
        get() = if (ttsReady) tts else null

    override fun inject() {
        (generatedComponent() as WordsChooseFragmentInjector).injectWordsChooseFragment(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.let { bind ->
            bind.words.adapter = adapter
            // Swiping is turned off so the page only moves through the buttons, keeping
            // currentItem on the word being acted on.
            bind.words.isUserInputEnabled = false

            bind.learn.setOnClickListener { onLearnedClicked(bind, it) }
            bind.know.setOnClickListener { onSkipClicked(bind, it) }
            bind.settings.setOnClickListener { onHintClicked(it) }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collection pauses below STARTED and restarts on return; collectLatest drops
                // handling of a value that a newer one replaces.
                viewModel.summaries.collectLatest {
                    adapter.submitList(it)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.suggestions.collectLatest {
                    // Zero means no suggestions remain. Dismissing the dialog triggers the
                    // interstitial, whose action pops to categoriesFragment and keeps that screen
                    // because inclusive is false.
                    if (it == 0) {

                        binding?.root?.context?.let { context ->
                            FullScreenDialog2(context).apply {
                                setOnDismissListener {
                                    this@WordsChooseFragment.showInterstitialWithAction(
                                        "app_lovin_interstitial_enabled",
                                        "all_words_learned",
                                    ) {
                                        this@WordsChooseFragment.findNavController()
                                            .popBackStack(R.id.categoriesFragment, false)
                                    }
                                }
                            }.show()
                        }
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.chosenCount.collectLatest {
                    updateProgress(it)
                }
            }
        }

        // The back handler is registered only when the network check passes and the host is an
        // AppCompatActivity; otherwise back works as normal. It is bound to the view lifecycle, so
        // it goes away with the view.
        if (NetworkChecker.isAvailable(activity) && activity is AppCompatActivity) {
            val act = activity as AppCompatActivity
            act.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    ExitDialogFragment.showFromActivity(act) { isExit ->
                        handleBackPress(isExit)
                    }
                }
            })
        }

        // Asks for a specific engine package; this fragment is the listener, and onInit arrives
        // later.
        tts = TextToSpeech(view.context, this, "com.google.android.tts")
    }

    override fun onInit(status: Int) {
        ttsReady = false

        // Copied to a local val so the null check smart-casts it, since onDestroyView can null the
        // property.
        val tts = tts
        if (tts == null || status != TextToSpeech.SUCCESS) {
            return
        }

        // Prefer a voice for the target language, otherwise fall back to English.
        val targetLanguageVoice = tts.voices.find {
            // Matches on language code only, so any country variant counts. If neither search
            // finds a voice, null is passed to setVoice.
            it.locale.language == languageManager.getTargetLanguage().language
        } ?: tts.voices.find {
            it.locale.language == "en"
        }

        ttsReady = tts.setVoice(targetLanguageVoice) == TextToSpeech.SUCCESS
    }

    private fun updateProgress(index: Int) {

        // Runs from a count of 5 upward. The dots below are still updated, so 5 turns every dot
        // green and makes dot5 active while navigation starts.
        if (index > 4) {
            safeNavigateTo(WordsChooseFragmentDirections) {
                actionToWordsSummaryFragment(viewModel.toWordSummaries().toTypedArray())
            }
        }

        binding?.let {
            listOf(
                it.dot0,
                it.dot1,
                it.dot2,
                it.dot3,
                it.dot4,
                it.dot5
            ).forEachIndexed { i, view ->
                view.setPadding(padding3, padding3, padding3, padding3)
                // Inactive dots get no label text. Dots up to index are green: with index 2, dots
                // 0 to 2 are green and 3 to 5 are grey.
                view.textSize = 0F
                view.backgroundTintList = ColorStateList.valueOf(
                    if (i <= index) {
                        greenColor
                    } else {
                        greyColor
                    }
                )
            }
            // getOrNull means an index above 5 or below 0 leaves no dot widened. The active dot
            // gets 16 in unit 2, which is COMPLEX_UNIT_SP.
            listOf(
                it.dot0,
                it.dot1,
                it.dot2,
                it.dot3,
                it.dot4,
                it.dot5
            ).getOrNull(index)?.let { active ->
                active.setPadding(padding16, padding3, padding16, padding3)
                active.setTextSize(2, 16F)
            }
        }
    }

    private fun onLearnedClicked(binding: FragmentWordsChooseBinding, view: View) {
        // The pager position indexes the adapter list; past the end nothing is added, but the page
        // still advances.
        adapter.currentList
            .getOrNull(binding.words.currentItem)
            ?.let(viewModel::addWord)

        binding.words.setCurrentItem(binding.words.currentItem + 1, true)
    }

    private fun onSkipClicked(binding: FragmentWordsChooseBinding, view: View) {
        adapter.currentList
            .getOrNull(binding.words.currentItem)
            // A known word is kept and marked known (History lists it), not deleted.
            ?.let { viewModel.saveWords(listOf(it.copy(know = true))) }

        binding.words.setCurrentItem(binding.words.currentItem + 1, true)
    }

    private fun handleSpeechEvent(event: WordAdapter.Event) {
        speech?.let {
            // Normal plays at rate 1.0 and Slow at 0.4. Nothing is spoken unless the rate is
            // accepted, and nothing at all while speech is null.
            val speedF = when (event) {
                is WordAdapter.Event.Normal -> 1.0F
                is WordAdapter.Event.Slow -> 0.4F
            }

            if (it.setSpeechRate(speedF) == TextToSpeech.SUCCESS) {
                // QUEUE_FLUSH cuts off any utterance in progress; the word id serves as the
                // utterance id.
                it.speak(event.word.word, TextToSpeech.QUEUE_FLUSH, null, event.word.id)
            }
        }
    }

    private fun onHintClicked(view: View) {
        // no-op
    }

    override fun onPause() {
        // Stopped before super, so speech does not continue once the fragment leaves the
        // foreground.
        speech?.stop()
        super.onPause()
    }

    override fun onDestroyView() {
        // The adapter is detached so the pager drops it. The engine is shut down and nulled, so a
        // late onInit finds null and returns.
        binding?.words?.adapter = null
        tts?.shutdown()
        tts = null
        super.onDestroyView()
    }

    private fun handleBackPress(isExit: Boolean) {
        // The rate gate runs first; navigation happens only in its callback, and only when the
        // user confirmed exit.
        requestRateGate("words_choose_exit") {
            navigateOnExitConfirm(isExit)
        }
    }

    private fun navigateOnExitConfirm(isExit: Boolean) {
        if (isExit) {
            findNavController()
                .popBackStack(R.id.categoriesFragment, false)
        }
    }
}
