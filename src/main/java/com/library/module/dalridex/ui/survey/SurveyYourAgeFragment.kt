/*
 * Collects the user's age range from a RadioGroup and stores the chosen label in the
 * activity-scoped SurveyViewModel. The group's checked-change listener enables Next whenever a
 * real button is checked, and it looks up that button by id to read its text. Next navigates
 * through AgeToOccupationDirections to the occupation screen, and Back pops the stack.
 */
package com.library.module.dalridex.ui.survey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.dalridex.ui.SurveyYourAgeBinding
import app.navigation.safeNavigateTo
import app.resource.StringIds
import app.ui.applyStyledText
import viewmodel.SurveyViewModel

class SurveyYourAgeFragment : Fragment() {

	private val viewModel: SurveyViewModel by activityViewModels()
	private var binding: SurveyYourAgeBinding? = null

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
	): View? {
		binding = SurveyYourAgeBinding.inflate(inflater, container, false)
		return binding?.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		binding?.let {
			it.back.setOnClickListener { navigateBack() }
			it.title.applyStyledText(StringIds.ai_teacher_title_your_age)
			// RadioGroup handles mutual exclusion itself, so only the checked id needs handling
			// here.
			it.group.setOnCheckedChangeListener { group, id -> onAgeSelected(it, group, id) }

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
		safeNavigateTo(AgeToOccupationDirections) { getNavigationAction(this) }
	}

	private fun getNavigationAction(args: AgeToOccupationDirections.Companion): NavDirections {
		return args.buildAction()
	}

	/**
	 * When the group is cleared, the id is -1, so Next is disabled and findViewById returns null,
	 * leaving the stored age unchanged. Checking a button whose label reads 18-24 enables Next and
	 * stores "18-24".
	 */
	private fun onAgeSelected(binding: SurveyYourAgeBinding, group: RadioGroup, id: Int) {
		binding.next.isEnabled = id > 0
		this.binding?.root?.findViewById<TextView>(id)?.let { viewModel.setAge(it.text.toString()) }
	}
}
