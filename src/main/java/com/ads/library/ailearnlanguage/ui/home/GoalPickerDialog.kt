/*
 * Shows a bottom-sheet dialog that lists goals and lets the user save one as the stored goal or go
 * on to create a new one. onCreateView builds the binding, and onViewCreated wires the buttons and
 * adapter. It then loads the goals and the stored id in a coroutine so the adapter can mark the
 * current choice.
 */
package com.ads.library.ailearnlanguage.ui.home

import adapters.GoalAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.R
import databinding.GoalPickerBinding
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.navigation.safeNavigateTo
import app.prefs.GoalPreferences

class GoalPickerDialog : DialogFragment() {

    private var binding: GoalPickerBinding? = null

    override fun getTheme(): Int = R.style.ThemeOverlay_MaterialComponents_BottomSheetDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = GoalPickerBinding.inflate(inflater, container, false)
        return binding?.root
    }

    private val adapter = GoalAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val prefs = GoalPreferences.getInstance(view.context)
        binding?.apply {
            btnClose.setOnClickListener { dismiss() }
            btnNext.setOnClickListener {
                safeNavigateTo(GoalPickerDirections) { toCreateGoal() }
            }
            btnSave.setOnClickListener {
                // If nothing is selected, selectedId() returns null and Save does nothing.
                adapter.selectedId()?.let { id ->
                    viewLifecycleOwner.lifecycleScope.launch {
                        prefs.setGoalId(id)
                        dismiss()
                    }
                }
            }
            rvGoals.adapter = adapter
        }
        // Load the goals and mark the currently stored goal as selected.
        viewLifecycleOwner.lifecycleScope.launch {
            val goals = prefs.progressDao.getAllGoals()
            // first() reads the stored id once, so later changes to it do not reselect a goal.
            adapter.submitGoals(goals, prefs.goalIdFlow.first())
        }
    }
}
