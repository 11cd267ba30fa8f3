/*
 * Shows a 12-second progress bar while a scenario is requested for the goal passed in navigation
 * arguments, then leaves the screen according to the view model's outcome. onViewCreated starts
 * the request only when the goal is non-blank and the view model is still idle, so a view
 * recreated over a surviving view model does not submit again. State is collected while the view
 * is at least STARTED. handleState then sends success to the home screen and error to a retry
 * dialog.
 */
package com.ads.library.ailearnlanguage.ui.goal

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.navigation.safeNavigateTo
import args.GoalRequestFragmentArgs
import app.base.BaseFragment
import com.ads.library.ailearnlanguage.R
import com.ads.library.ailearnlanguage.databinding.AiLearnLanguageFragmentGoalRequestBinding
import dialog.ActionDialog
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Fragment that displays a progress animation while a scenario is requested for the given goal.
 *
 * Returns to the home screen on success or shows retry options on error.
 */
class GoalRequestFragment : BaseFragment<AiLearnLanguageFragmentGoalRequestBinding>(
    inflateBindingFunction = AiLearnLanguageFragmentGoalRequestBinding::inflate,
) {

    private val viewModel: GoalRequestViewModel by viewModels()

    private val navArgs: GoalRequestFragmentArgs by navArgs()

    private val progressAnimator: ValueAnimator by lazy {
        // Counts from 0 to 980 in a straight line over 12000 ms whether or not the request has
        // finished. Updates are dropped once the binding is null.
        ValueAnimator.ofInt(0, 980).apply {
            duration = 12000
            interpolator = LinearInterpolator()
            addUpdateListener {
                (it.animatedValue as? Int)?.run { binding?.progressIndicator?.progress = this }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (navArgs.goal.isNullOrBlank().not() && viewModel.state.value == GoalRequestViewModel.GoalRequestUiState.IdleState) {
            // A blank prompt is sent as null rather than as an empty or whitespace string.
            viewModel.submitGoal(navArgs.goal, navArgs.goalPrompt.takeUnless { it.isNullOrBlank() })
        }
        progressAnimator.start()

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collectLatest { handleState(it) }
            }
        }
    }

    private fun handleState(state: GoalRequestViewModel.GoalRequestUiState) {
        when (state) {
            is GoalRequestViewModel.GoalRequestUiState.IdleState -> {
            }

            is GoalRequestViewModel.GoalRequestUiState.LoadingState -> {
            }

            is GoalRequestViewModel.GoalRequestUiState.SuccessState -> {
                // Returns to a home entry already on the back stack and keeps that entry. If there
                // is none, it navigates to home through the explicit action instead.
                val popped = findNavController().popBackStack(R.id.ai_learn_language_homefragment, false)

                if (!popped) {
                    safeNavigateTo(GoalRequestFragmentDirections) {
                        actionAiLearnLanguageGoalrequestfragmentToAiLearnLanguageHomefragment()
                    }
                }
            }

            is GoalRequestViewModel.GoalRequestUiState.ErrorState -> {
                ActionDialog.show(this) {
                    when (it) {
                        // Retry resubmits the same arguments, which puts the state back to loading
                        // until a new result arrives.
                        ActionDialog.Action.TRY_AGAIN -> if (navArgs.goal.isNullOrBlank().not()) {
                            viewModel.submitGoal(
                                goal = navArgs.goal,
                                goalPrompt = navArgs.goalPrompt.takeUnless { it.isNullOrBlank() },
                            )
                        }

                        ActionDialog.Action.HOME -> findNavController().navigateUp()
                    }

                }
            }
        }
    }


}
