/*
 * Shows the level question as a radio group and stores the checked option's text in the
 * activity-scoped SurveyViewModel, so later survey steps see it. Next moves to the age step
 * through LevelToAgeDirections. Back pops the back stack without touching the view model. The
 * binding exists only between onCreateView and onDestroyView.
 */
package com.library.module.dalridex.ui.survey

import viewmodel.SurveyViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.dalridex.ui.SurveyYourLevelBinding
import app.navigation.safeNavigateTo
import app.resource.StringIds
import app.ui.applyStyledText

/**
 * Choose level. updates SurveyViewModel and navigate to the
 * age step.
 *
 */
class SurveyYourLevelFragment : Fragment() {

    /**
     * Nulled in onDestroyView so the fragment does not keep the destroyed view hierarchy.
     */
    private var binding : SurveyYourLevelBinding? = null
    private val viewModel : SurveyViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SurveyYourLevelBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.also { binding ->
            binding.back.setOnClickListener(::navigateBack)
            binding.title.applyStyledText(StringIds.ai_teacher_title_your_level)
            // A cleared RadioGroup reports -1, which disables Next; the id lookup then finds no
            // view and level keeps its last value.
            binding.group.setOnCheckedChangeListener { group, checkedRadioId ->
                binding.next.isEnabled = checkedRadioId > 0
                this.binding?.root?.findViewById<TextView>(checkedRadioId)?.also { button ->
                    viewModel.level = button.text.toString()
                }
            }
            binding.next.setOnClickListener(::onNextClicked)
        }
    }

    private fun navigateBack(view: View?) {
        findNavController().popBackStack()
    }

    private fun onNextClicked(view: View?) {
        safeNavigateTo(LevelToAgeDirections) { buildAction() }
    }
}
