/*
 * Shows the pace question as a radio group and writes the checked option's text into the
 * activity-scoped SurveyViewModel on every selection change, not on Next. Next uses
 * PaceToLevelDirections to go to the level step. Back pops the back stack. The binding exists only
 * between onCreateView and onDestroyView.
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
import app.dalridex.ui.SurveyYourPaceBinding
import app.navigation.safeNavigateTo
import app.resource.StringIds
import app.ui.applyStyledText

/**
 * Choose pace. updates SurveyViewModel and navigate to level.
 *
 * layout : [SurveyYourPaceBinding].
 *
 */
class SurveyYourPaceFragment : Fragment() {

    /**
     * Cleared in onDestroyView; the checked-change listener reads this field, so a lookup after
     * the view is gone is skipped.
     */
    private var binding : SurveyYourPaceBinding? = null
    private val viewModel : SurveyViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SurveyYourPaceBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.also { binding ->
            binding.back.setOnClickListener(::navigateBack)
            binding.title.applyStyledText(StringIds.ai_teacher_title_your_pace)
            // A cleared group reports -1, which disables Next and matches no view, so pace keeps
            // its previous text.
            binding.group.setOnCheckedChangeListener { group, checkedRadioId ->
                binding.next.isEnabled = checkedRadioId > 0
                this.binding?.root?.findViewById<TextView>(checkedRadioId)?.also { button ->
                    viewModel.pace = button.text.toString()
                }
            }
            binding.next.setOnClickListener(::onNextClicked)
        }
    }

    private fun navigateBack(view: View?) {
        findNavController().popBackStack()
    }

    private fun onNextClicked(view: View?) {
        safeNavigateTo(PaceToLevelDirections) { buildAction() }
    }
}
