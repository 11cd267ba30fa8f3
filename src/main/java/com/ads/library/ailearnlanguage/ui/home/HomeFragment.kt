/*
 * Shows the current goal's scenarios in a list and turns list events and button taps into
 * navigation. View model state is collected only while the view is at least STARTED. Each Goal
 * state is handed to the adapter, and when the adapter invokes its callback the list's layout
 * animation is replayed, but only if the goal id differs from the last one animated. Adapter
 * clicks become actions built from HomeFragmentDirections, and expanding a group scrolls the list
 * to that position. The layout manager and adapter live on the fragment and outlive each view, so
 * onDestroyView detaches them from the RecyclerView.
 */
package com.ads.library.ailearnlanguage.ui.home

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import kotlinx.coroutines.launch
import databinding.AiLearnLanguageFragmentHomeBinding
import app.navigation.safeNavigateTo
import kotlinx.coroutines.flow.collect
import com.ads.library.ailearnlanguage.ui.home.HomeViewModel.HomeUiState
import app.res2.AnimRes
import app.res2.IdRes
import app.learn.scenario.ScenarioAdapter
import app.learn.scenario.ScenarioAdapter.ScenarioEvent

internal class HomeFragment : BaseFragment<AiLearnLanguageFragmentHomeBinding>(
    AiLearnLanguageFragmentHomeBinding::inflate
) {
    private val viewModel by viewModels<HomeViewModel>()
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Id of the goal whose list animation was last scheduled. It is null until the first Goal
     * state, so that first state always animates.
     */
    private var lastUpdatedId: Long? = null
    /**
     * Created on first use and kept for the fragment's whole life, so a recreated view gets the
     * same adapter instance.
     */
    private val adapter: ScenarioAdapter by lazy {
        return@lazy createAdapter()
    }

    override fun onDestroyView() {
        binding?.run {
            // Clearing both links here keeps the fragment-held manager and adapter from pointing
            // at the destroyed RecyclerView, and the RecyclerView from pointing at them.
            recyclerView.layoutManager = null
            recyclerView.adapter = null
        }
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        binding?.run {
            recyclerView.apply {
                // The layout manager is kept on the fragment and reused when the view is recreated.
                val manager = this@HomeFragment.layoutManager ?: LinearLayoutManager(context).also {
                    this@HomeFragment.layoutManager = it
                }
                layoutManager = manager
                adapter = this@HomeFragment.adapter
                layoutAnimation = AnimationUtils.loadLayoutAnimation(
                    root.context, AnimRes.ai_learn_language_layout_animation_from_bottom
                )
                // The listener holds this view's binding, so it acts only on the RecyclerView of
                // the view being created.
                setLayoutAnimationListener(LayoutAnimationListener(this@run))
            }
            goalPickerButton.setOnClickListener(::onGoalPickerClick)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels the collection when the view drops below STARTED and
            // restarts it on return, so renderState runs again with the current state.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect(::renderState)
            }
        }
    }

    private fun createAdapter() = ScenarioAdapter(::handleEffect)

    private fun handleEffect(
        effect: ScenarioEvent,
    ) = when (effect) {
        is ScenarioEvent.OnGroupExpanded -> {
            // If the event arrives after the view is gone, binding is null and the scroll is
            // skipped.
            binding?.recyclerView?.run {
                scrollToPosition(effect.position)
            }
        }

        is ScenarioEvent.OnPracticeClicked -> safeNavigateTo(HomeFragmentDirections) {
            // A missing emoji is passed as an empty string.
            buildLessonAction(effect, this)
        }

        ScenarioEvent.OnHeaderClicked -> safeNavigateTo(HomeFragmentDirections) {
            buildHomeAction(this)
        }
    }

    private fun buildLessonAction(
        effect: ScenarioEvent.OnPracticeClicked,
        direction: HomeFragmentDirections.Companion,
    ) = direction.toPracticeSheet(
        effect.item.prompt, effect.item.id, effect.item.name, effect.item.emoji ?: ""
    )

    private fun buildHomeAction(
        direction: HomeFragmentDirections.Companion,
    ) = direction.toOwnScenarioFragment()

    private fun renderState(
        state: HomeUiState,
    ) {
        when (state) {
            HomeUiState.Empty -> {
                // do nothing
            }

            is HomeUiState.Goal -> {
                // scheduleListAnimation is given as the adapter's callback, so the animation check
                // runs only when loadGoal invokes it and not directly from here.
                adapter.loadGoal(state) {
                    scheduleListAnimation(state)
                }
                binding?.run {
                    goalCountText.text = state.totalGoalCount.toString()
                    goalNameText.text = state.currentGoal.goal
                }
            }
        }
    }

    private fun scheduleListAnimation(state: HomeUiState.Goal) {
        val id = lastUpdatedId
        val goalId = state.currentGoal.id
        // Example: goal ids 5 then 5 skip the second animation, while 5 then 7 replay it and store
        // 7.
        if (id == null || id != goalId) {
            lastUpdatedId = state.currentGoal.id
            binding?.recyclerView?.scheduleLayoutAnimation()
        }
    }

    private fun onGoalPickerClick(
        view: View,
    ) = safeNavigateTo(HomeFragmentDirections) {
        buildCreateGoalAction(this)
    }

    private fun buildCreateGoalAction(
        annotation: HomeFragmentDirections.Companion,
    ) = annotation.toGoalPickerDialog()

    /**
     * When the list's layout animation starts, cancels any animation on the recommended_group view
     * so that this view does not animate with the rows.
     */
    private class LayoutAnimationListener(
        private val binding: AiLearnLanguageFragmentHomeBinding
    ) : Animation.AnimationListener {

        override fun onAnimationStart(animation: Animation?) {
            if (animation != null) {
                // findViewById searches only the views currently attached under the RecyclerView.
                // If no recommended_group is attached, nothing happens.
                binding.recyclerView.findViewById<ConstraintLayout>(IdRes.recommended_group)?.run {
                    clearAnimation()
                }
            }
        }

        override fun onAnimationEnd(animation: Animation?) {
            // do nothing
        }

        override fun onAnimationRepeat(animation: Animation?) {
            // do nothing
        }
    }
}
