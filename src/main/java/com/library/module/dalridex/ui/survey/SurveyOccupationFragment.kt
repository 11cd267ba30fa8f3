/*
 * Collects the user's occupation from six option buttons and stores it in the activity-scoped
 * SurveyViewModel. Selection is kept exclusive by hand: each button shares one click handler that
 * checks the tapped button, unchecks the rest, records its label and enables Next. Next navigates
 * through OccupationToNameDirections, and Back pops the navigation stack. The binding exists only
 * between onCreateView and onDestroyView, so callers must reach it through safe calls.
 */
package com.library.module.dalridex.ui.survey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.dalridex.ui.SurveyOccupationBinding
import app.navigation.safeNavigateTo
import app.resource.StringIds
import app.ui.applyStyledText
import viewmodel.SurveyViewModel

class SurveyOccupationFragment : Fragment() {

	/**
	 * Scoped to the host activity, so the value set here is the same one the summary screen later
	 * reads as viewModel.occupation.
	 */
	private val viewModel: SurveyViewModel by activityViewModels()

	private var binding: SurveyOccupationBinding? = null

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
	): View? {
		binding = SurveyOccupationBinding.inflate(inflater, container, false)
		return binding?.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		binding?.let {

			it.back.setOnClickListener { navigateBack() }
			it.title.applyStyledText(StringIds.ai_teacher_title_occupation)


			// One shared list is passed to every click listener so that the handler can uncheck
			// all the siblings of the tapped button.
			val filters = listOf(
				it.option1, it.option2, it.option3, it.option4, it.option5, it.option6
			)
			filters.forEach { radioButton ->
				radioButton.setOnClickListener { view -> onOccupationSelected(it, filters, view) }
			}

			it.next.setOnClickListener { onNextClick() }
		}
	}

	override fun onDestroyView() {
		binding = null
		super.onDestroyView()
	}

	private fun navigateBack() {
		findNavController().popBackStack()
	}

	private fun onNextClick() {
		safeNavigateTo(OccupationToNameDirections) { getNavigationAction(this) }
	}

	private fun getNavigationAction(args: OccupationToNameDirections.Companion): NavDirections {
		return args.buildAction()
	}

	/**
	 * The tapped button is matched by view id. For example, tapping option3 leaves only option3
	 * checked and calls setOccupation once with its label. The buttons therefore need distinct
	 * ids, or several would stay checked and each would overwrite the occupation.
	 */
	private fun onOccupationSelected(
		binding: SurveyOccupationBinding, filters: List<AppCompatRadioButton>, view: View
	) {
		binding.next.isEnabled = true
		filters.forEach { filterRadioButton ->
			filterRadioButton.isChecked = filterRadioButton.id == view.id
			if (filterRadioButton.isChecked) {
				viewModel.setOccupation(filterRadioButton.text.toString())
			}
		}
	}
}
