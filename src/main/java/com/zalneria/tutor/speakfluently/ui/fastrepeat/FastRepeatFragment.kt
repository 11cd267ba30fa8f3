/*
 * Runs a timed quiz round where each question page gets a 3000 ms countdown bar, and a timeout or
 * a wrong answer lowers the view model's countdown of lives. The adapter's answer callback and the
 * animator's end listener both feed nextPage. nextPage either moves the pager on and restarts the
 * timer, or opens an end dialog once the last page is passed or no lives remain. Two view-model
 * flows drive the lives row and the loading, no-content and questions panels. The dialog callbacks
 * either restart the round or navigate back, and the lifecycle hooks pause and resume the one
 * shared animator.
 */
package com.zalneria.tutor.speakfluently.ui.fastrepeat

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.get
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.withResumed
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.navigation.NetworkChecker
import app.onboarding2.BaseBindingFragment
import app.onboarding2.ConfirmDialog
import app.onboarding2.ConfirmFullScreenDialog
import app.onboarding2.requestRateGate
import app.res.ViewIds
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.helper.ads.library.core.utils.b_2
import app.binding.FastRepeatBinding as FragmentFastRepeatBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import quiz.answers.AnswerAdapter

class FastRepeatFragment : BaseBindingFragment<FragmentFastRepeatBinding>(FragmentFastRepeatBinding::inflate) {

    private val viewModel: FastRepeatViewModel by viewModels()

    /**
     * Lazy, so a single adapter is built on first use and kept for the fragment's lifetime, even
     * when its view is recreated.
     */
    private val adapter by lazy { createAdapter() }

    private fun createAdapter(): AnswerAdapter {
        // The callback passes whether the picked answer was right; only a false value costs a life
        // in nextPage.
        val adapter = AnswerAdapter { find ->
            nextPage(find)
        }
        return adapter
    }

    /**
     * Counts the bar from 1000 down to 0 over 3000 ms and plays once, since repeatCount is 0. It
     * belongs to the fragment rather than to the view, so it can outlive a view.
     */
    private val progressAnimator = ValueAnimator.ofInt(1000, 0).apply {
        duration = 3000
        repeatMode = ValueAnimator.RESTART
        repeatCount = 0
        addUpdateListener { updateProgress(it) }
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            // Reaching the end means time ran out, which counts as a wrong answer. A cancel does
            // not advance the page.
            override fun onAnimationEnd(animation: Animator) {
                nextPage(false)
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    private fun startProgressAnimator() {
        progressAnimator.start()
    }

    private fun updateProgress(animator: ValueAnimator) {
        val progress = (animator.animatedValue as? Int) ?: return
        // Binding is null once the view is gone, and the update is then skipped.
        binding?.progress?.setProgress(progress)
    }

    fun nextPage(answer: Boolean) {
        // Pausing first stops the old countdown from ending, and calling nextPage a second time,
        // while the page changes or the end dialog is open.
        progressAnimator.pause()
        if (!answer) {
            viewModel.decrementCountdown()
        }
        val b = binding ?: return
        val page = b.questions.currentItem
        // Pages are zero-based. With 10 questions and 2 lives on page 8, 8 < 9 holds, so the title
        // shows "10/10" and the pager moves to page 9. On page 9 the check fails and the dialog
        // opens. A wrong answer that drops lives to 0 also ends the round on any page.
        val hasNext = page < adapter.itemCount - 1 && viewModel.countdown.value > 0
        if (hasNext) {
            b.title.text = "${page + 2}/${adapter.itemCount}"
            b.questions.setCurrentItem(page + 1, true)
            startProgressAnimator()
        } else {
            // final screen
            showExitDialog()
        }
    }

    /**
     * Dims lost lives to 0.2 alpha from the third icon backwards. A value outside 0 to 3 leaves
     * the icons unchanged.
     */
    private fun updateLives(lives: Int) {
        val b = binding ?: return
        when (lives) {
            3 -> {
                b.life1.alpha = 1f
                b.life2.alpha = 1f
                b.life3.alpha = 1f
            }
            2 -> {
                b.life1.alpha = 1f
                b.life2.alpha = 1f
                b.life3.alpha = 0.2f
            }
            1 -> {
                b.life1.alpha = 1f
                b.life2.alpha = 0.2f
                b.life3.alpha = 0.2f
            }
            0 -> {
                b.life1.alpha = 0.2f
                b.life2.alpha = 0.2f
                b.life3.alpha = 0.2f
            }
        }
    }

    override fun onPause() {
        // Records whether the timer was actually running. A timer already paused by nextPage
        // behind an end dialog must stay paused after onResume, or it would end and call nextPage
        // again.
        resumeTimer = progressAnimator.isStarted && !progressAnimator.isPaused
        progressAnimator.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (resumeTimer) {
            resumeTimer = false
            progressAnimator.resume()
        }
    }

    private var resumeTimer = false

    /**
     * Holds the last state object applied to the views. It is compared by identity, because
     * repeatOnLifecycle collects again after each stop and start and receives the current state
     * again.
     */
    private var shownState: FastRepeatViewModel.UiState? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Cleared so a newly created view applies the current state even if the previous view
        // already showed it.
        shownState = null

        // Swipes are disabled, so pages only advance through nextPage and the timer cannot be
        // skipped.
        binding?.let { b ->
            b.questions.isUserInputEnabled = false
            b.questions.offscreenPageLimit = 1
            b.questions.adapter = adapter

            b.back.setOnClickListener {
                val state = viewModel.state.value
                when (state) {
                    is FastRepeatViewModel.UiState.Questions -> {
                        if (state.questions.isEmpty()) {
                            popBackStack()
                        } else {
                            progressAnimator.pause()
                            popBackStack()
                        }
                    }
                    is FastRepeatViewModel.UiState.Loading -> popBackStack()
                    is FastRepeatViewModel.UiState.NoContent -> popBackStack()
                }
            }

            b.noContentLearn.setOnClickListener { v ->
                requestRateGate("fast_repeat_no_content") {
                    popBackStack()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each countdown value redraws the lives row while the view is at least started.
                viewModel.countdown.collectLatest { updateLives(it) }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Skipping an already-shown state keeps a return from the background from
                // resubmitting the list, resetting to page 0 and restarting the timer.
                viewModel.state.collectLatest { state ->
                    if (state === shownState) return@collectLatest
                    shownState = state
                    val b = binding
                    when (state) {
                        is FastRepeatViewModel.UiState.Loading -> {
                            if (b != null) {
                                b.noContent.isVisible = false
                                b.questions.isVisible = false
                                b.layoutLives.isVisible = false
                            }
                        }
                        is FastRepeatViewModel.UiState.NoContent -> {
                            if (b != null) {
                                b.noContent.isVisible = true
                                b.questions.isVisible = false
                                b.layoutLives.isVisible = false
                            }
                        }
                        is FastRepeatViewModel.UiState.Questions -> {
                            if (b != null) {
                                b.noContent.isVisible = false
                                b.questions.isVisible = true
                                b.layoutLives.isVisible = true
                                b.title.text = "1/${state.questions.size}"

                                // Clearing the list and the pager's inner RecyclerView pool makes
                                // the new round bind into new view holders rather than ones left
                                // from the previous round.
                                adapter.submitList(emptyList())
                                val recyclerView = b.questions[0] as? RecyclerView
                                recyclerView?.recycledViewPool?.clear()
                                // The timer starts only after the new list is committed, so the
                                // first question gets the full 3000 ms; a new round (try again)
                                // starts on the first page.
                                adapter.submitList(state.questions) {
                                    b.questions.setCurrentItem(0, false)
                                    startProgressAnimator()
                                }
                            }
                        }
                    }
                }
            }
        }

        val activity = activity
        // The back handler is only registered when online and hosted by an AppCompatActivity. It
        // is tied to the view lifecycle, so it is removed with the view.
        if (NetworkChecker.isOnline(activity) && activity is AppCompatActivity) {
            activity.onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        val state = viewModel.state.value
                        when (state) {
                            is FastRepeatViewModel.UiState.Questions -> {
                                if (state.questions.isEmpty()) {
                                    popBackStack()
                                } else {
                                    // Pausing before leaving stops the end listener from running
                                    // nextPage after navigation.
                                    progressAnimator.pause()
                                    popBackStack()
                                }
                            }

                            is FastRepeatViewModel.UiState.Loading -> popBackStack()
                            is FastRepeatViewModel.UiState.NoContent -> popBackStack()
                        }
                    }
                })
        }
    }

    private fun showExitDialog() {
        // The full-screen dialog is chosen only when lives remain, that is, when every question
        // was passed. Running out of lives shows the plain dialog.
        val needFullScreen = viewModel.countdown.value > 0
        val ctx = context
        // If the context is missing, the device is offline or the fragment is not resumed, no
        // dialog appears and the timer stays paused.
        if (ctx != null && NetworkChecker.isConnected(ctx) && isResumed) {
            if (needFullScreen) {
                ConfirmFullScreenDialog(ctx, this::onCategoriesAdResult).show()
            } else {
                ConfirmDialog(ctx, this::onExitAdResult).show()
            }
        }
    }

    private fun onCategoriesAdResult(tryAgain: Boolean) {
        if (tryAgain) {
            Firebase.analytics.logEvent("FAST_REPEAT_TRY_AGAIN", null)
            // The restart runs inside the b_2.c callback, after the analytics event has been
            // logged.
            b_2.c(this, "module_inters_enable", "fast_repeat_completed") { viewModel.restart() }
        } else {
            // Navigation waits until the fragment is resumed. It then returns to the categories
            // screen and keeps that screen on the stack; opened from Home (no categories screen
            // on the stack) it goes back to where it came from.
            lifecycleScope.launch {
                withResumed {
                    b_2.c(this@FastRepeatFragment, "module_inters_enable", "fast_repeat_completed") {
                        if (!findNavController().popBackStack(ViewIds.categoriesFragment, false)) popBackStack()
                    }
                }
            }
        }
    }
    /**
     * The same as onCategoriesAdResult, except that leaving always pops a single back-stack entry.
     */
    private fun onExitAdResult(tryAgain: Boolean) {
        if (tryAgain) {
            Firebase.analytics.logEvent("FAST_REPEAT_TRY_AGAIN", null)
            b_2.c(this, "module_inters_enable", "fast_repeat_completed") { viewModel.restart() }
        } else {
            // withResumed holds the navigation until the fragment is resumed again, so it does not
            // run while the fragment is paused.
            lifecycleScope.launch {
                withResumed {
                    b_2.c(this@FastRepeatFragment, "module_inters_enable", "fast_repeat_completed") {
                        popBackStack()
                    }
                }
            }
        }
    }

    private fun popBackStack() {
        // Pops the top entry of this fragment's navigation back stack.
        findNavController().popBackStack()
    }
}
