/*
 * Asks for the user's name and enables Next only once the field holds at least two characters. The
 * text is copied into the activity-scoped SurveyViewModel only when Next is clicked.
 * NameToProgressDirections then moves to the progress step. Back pops the stack and saves nothing.
 */
package com.library.module.dalridex.ui.survey

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import viewmodel.SurveyViewModel
import app.dalridex.ui.SurveyYourNameBinding
import app.navigation.safeNavigateTo
import app.resource.StringIds
import app.ui.applyStyledText

class SurveyYourNameFragment: Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; the listeners use the non-null local
     * binding captured in onViewCreated.
     */
    private var binding: SurveyYourNameBinding? = null
    private val viewModel : SurveyViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SurveyYourNameBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.also { binding ->
            binding.back.setOnClickListener(::navigateBack)
            binding.title.applyStyledText(StringIds.ai_teacher_title_your_name)
            binding.yourName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(s: Editable?) {
                    // Length must exceed 1: "A" gives 1 and disables Next, "Al" gives 2 and
                    // enables it. Spaces count, and a null Editable counts as empty.
                    binding.next.isEnabled = (s?.toString() ?: "").length > 1
                }
            })
            binding.next.setOnClickListener {
                onNextClicked(it, binding)
            }
        }
    }

    private fun navigateBack(view: View?) {
        findNavController().popBackStack()
    }

    private fun onNextClicked(view: View?, binding: SurveyYourNameBinding) {
        // Read at click time, so the stored name is whatever the field holds then.
        viewModel.name = binding.yourName.text.toString()
        safeNavigateTo(NameToProgressDirections) { buildAction() }
    }
}
