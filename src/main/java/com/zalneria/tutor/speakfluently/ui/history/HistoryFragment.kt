/*
 * Runs a learning-history screen: a horizontal list of learning days and counts of known, learning
 * and difficult words, all fed by a state flow from an activity-scoped HistoryViewModel.
 * onViewCreated wires up the RecyclerView and buttons, and onStart starts collecting the flow.
 * renderState switches between loading, content and empty views and caches the last state. Taps on
 * a count button or a day take a WordListState from that cached Success state, store it in the
 * view model, log an event and navigate to the word list behind a rate gate.
 */
package com.zalneria.tutor.speakfluently.ui.history

import analytics.Analytics
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.onboarding2.BaseBindingFragment
import com.zalneria.tutor.speakfluently.R
import app.binding.HistoryBinding as FragmentHistoryBinding
import com.zalneria.tutor.speakfluently.ui.history.HistoryViewModel.HistoryUiState
import com.zalneria.tutor.speakfluently.ui.history.HistoryViewModel.HistoryUiState.Empty as EmptyUiState
import com.zalneria.tutor.speakfluently.ui.history.HistoryViewModel.HistoryUiState.Loading as LoadingUiState
import com.zalneria.tutor.speakfluently.ui.history.HistoryViewModel.HistoryUiState.Success as SuccessUiState
import com.zalneria.tutor.speakfluently.ui.history.HistoryDayAdapter as WordAdapter
import com.zalneria.tutor.speakfluently.ui.history.HistoryViewModel.WordListState
import app.model2.LearningDay
import app.onboarding2.LanguagePreferences
import app.onboarding2.SpotlightHost
import app.onboarding2.requestRateGate
import history.HistoryFragmentInjector
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import tracking.AnalyticsTarget

@AndroidEntryPoint
class HistoryFragment : BaseBindingFragment<FragmentHistoryBinding>(FragmentHistoryBinding::inflate) {
    /**
     * activityViewModels scopes the view model to the activity, so the list set in selectEntry is
     * held beyond this fragment's lifetime and is reachable by any fragment of the same activity.
     */
    private val viewModel: HistoryViewModel by activityViewModels()
    /**
     * Created once per fragment instance and reused when the view is recreated; day taps reach
     * onDayClicked.
     */
    private val adapter: WordAdapter by lazy(::createAdapter)
    @Inject
    lateinit var languageManager: LanguagePreferences
    /**
     * Kept across view recreation so onViewCreated can reattach the same manager instead of
     * building a new one.
     */
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Last rendered state; it is null before the first emission, so the click handlers do nothing
     * until then.
     */
    private var uiState: HistoryUiState? = null

    /**
     * Null unless the last state was Success, which turns every click handler into a no-op while
     * loading or empty.
     */
    private val loadedState: SuccessUiState?
        get() = uiState as? SuccessUiState

    override fun onDestroyView() {
        // Inside apply these names resolve to the RecyclerView's own properties, so only the view
        // lets go of them; the fragment's adapter and layoutManager fields survive for the next
        // view.
        binding?.days?.apply {
            adapter = null
            layoutManager = null
        }
        super.onDestroyView()
    }

    override fun inject() {
        (generatedComponent() as HistoryFragmentInjector).injectHistoryFragment(this)
    }

    override fun onStart() {
        super.onStart()
        // A flow is built on each onStart, and its collection is tied to the view lifecycle;
        // collectLatest cancels a render still running when a newer state arrives.
        val flow = viewModel.buildCalendarFlow()
        viewLifecycleOwner.lifecycleScope.launch {
            flow.collectLatest { renderState(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding ?: return
        binding.back.setOnClickListener(::onBackClicked)
        // Reuses a manager stored by an earlier view, otherwise creates a horizontal one and
        // stores it.
        val layoutManager = layoutManager ?: LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false).also {
            layoutManager = it
        }
        binding.days.layoutManager = layoutManager
        binding.days.adapter = adapter
        binding.buttonKnown.setOnClickListener(::onDueClicked)
        binding.buttonDifficult.setOnClickListener(::onNewClicked)
        binding.buttonLearning.setOnClickListener(::onMasteredClicked)
    }

    private suspend fun renderState(uiState: HistoryUiState) {
        this.uiState = uiState
        when (uiState) {
            LoadingUiState -> binding?.run {
                content.isVisible = false
                loading.isIndeterminate = true
                loading.isVisible = true
                noContent.isVisible = false
            }

            is SuccessUiState -> binding?.run {
                loading.isIndeterminate = false
                loading.isVisible = false
                content.isVisible = true
                noContent.isVisible = false
                // The callback runs only after the new list is applied, so the spotlight targets
                // the updated items.
                adapter.submitList(uiState.calendar) {
                    postAdapterUpdate()
                }
                // 1-based position of today in the calendar, or 1 when today is not listed
                trainingDayCounter.text = formatNumber(
                    uiState.calendar.indexOfFirst(LearningDay::isToday).takeIf { it != -1 }
                        ?.plus(1) ?: 1
                )
                knowCount.text = formatNumber(uiState.knownWords.size)
                learningCount.text = formatNumber(uiState.learningWords.size)
                difficultCount.text = formatNumber(uiState.difficultWords.size)
            }

            EmptyUiState -> binding?.run {
                loading.isIndeterminate = false
                loading.isVisible = false
                content.isVisible = false
                noContent.isVisible = true
            }
        }
    }

    /**
     * Formats with the locale from getNativeLanguage, so digits are written the way that locale
     * writes them.
     */
    private fun formatNumber(value: Int): String = String.format(
        languageManager.getNativeLanguage(),
        "%d",
        value,
    )

    private fun postAdapterUpdate() {
        binding?.days?.run {
            // post defers the spotlight to a later pass of the main queue, after the list has had
            // a chance to lay out its new items.
            post {
                adjustScroll(this)
            }
        }
    }

    /**
     * Passes the day list to showDailyProcess with an empty completion callback.
     */
    private fun adjustScroll(view: RecyclerView) {
        SpotlightHost
            .showDailyProcess(this, view) {}
    }

    private fun onBackClicked(view: View) {
        findNavController().navigateUp()
    }

    /**
     * Each button handler picks one list state from the cached Success state; a null list state
     * also leaves nothing to select.
     */
    private fun onDueClicked(view: View) {
        loadedState?.knownWordsState?.run(::selectEntry)
    }

    private fun onNewClicked(view: View) {
        loadedState?.difficultWordsState?.run(::selectEntry)
    }

    private fun onMasteredClicked(view: View) {
        loadedState?.learningWordsState?.run(::selectEntry)
    }

    /**
     * The day argument is unused; details are looked up by index in the cached state, using the
     * language settings.
     */
    private fun onDayClicked(day: LearningDay, index: Int) {
        loadedState?.getDayDetails(index, languageManager)?.run(::selectEntry)
    }

    /**
     * The list is stored and the event logged at once, but navigation happens only inside the
     * block passed to requestRateGate.
     */
    private fun selectEntry(state: WordListState) {
        viewModel.setList(state)
        Analytics.forTarget(AnalyticsTarget.DEFAULT).logEvent("MY_PROCESS_WORD_LIST", null)
        requestRateGate("my_process_word_list") { navigateToWords() }
    }

    private fun navigateToWords() {
        findNavController().navigate(R.id.action_historyFragment_to_historyWordsFragment)
    }

    private fun createAdapter(): WordAdapter = WordAdapter(::onDayClicked)
}
