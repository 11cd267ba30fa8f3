/*
 * Lets the user pick one of six category options. A tap enables Continue, stores the option's text
 * in the activity-scoped SurveyViewModel when the option is a TextView, and checks only the tapped
 * option. Continue clears the checks and moves on through CategoryToPaceDirections, while back
 * steps up the nav stack.
 */
package com.library.module.dalridex.ui.survey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.dalridex.ui.CategoryBinding
import app.navigation.safeNavigateTo
import viewmodel.SurveyViewModel

class SurveyCategoryFragment : Fragment() {

    private val viewModel: SurveyViewModel by activityViewModels()
    private var binding: CategoryBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CategoryBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.let { b ->
            val options = listOf(
                b.categoryOption1,
                b.categoryOption2,
                b.categoryOption3,
                b.categoryOption4,
                b.categoryOption5,
                b.categoryOption6
            )
            // Each listener closes over the same options list, so the six views act as one
            // single-choice group.
            options.forEach { option ->
                option.setOnClickListener { v ->
                    b.continueButton.isEnabled = true
                    (v as? TextView)?.text?.toString()
                        ?.let { viewModel.setCategory(it) }
                    // Matching by id unchecks every other option; tapping the checked one again
                    // leaves it checked.
                    options.forEach { it.isChecked = it.id == v.id }
                }
            }
            b.backButton.setOnClickListener { findNavController().navigateUp() }
            b.continueButton.setOnClickListener {
                // Only the check marks are cleared; the stored category and the enabled Continue
                // button stay as they are.
                options.forEach { it.isChecked = false }
                safeNavigateTo(CategoryToPaceDirections) { buildAction() }
            }
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
