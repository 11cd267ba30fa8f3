/*
 * Shows the survey's native and target language choices, lets each be changed in a bottom sheet,
 * and moves on to the category step. The choices live in the activity-scoped SurveyViewModel, so
 * they outlive this fragment. The fragment collects languageState while started and redraws both
 * rows from it. The binding exists only between onCreateView and onDestroyView.
 */
package com.library.module.dalridex.ui.language

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.dalridex.ui.LanguageChooseBinding
import app.navigation.safeNavigateTo
import app.resource.ViewIds
import app.ui.LocaleHelper
import kotlinx.coroutines.launch
import viewmodel.SurveyViewModel
import java.util.Locale

/**
 * Survey step 1: the language the user speaks and the one to learn. Each row opens
 * LanguageChooseSheet, which writes the choice into the shared SurveyViewModel; the rows follow it.
 */
class LanguageChooseFragment : Fragment() {

    private val viewModel: SurveyViewModel by activityViewModels()
    private var binding: LanguageChooseBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without attaching; the fragment manager adds the returned root.
        binding = LanguageChooseBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.let { b ->
            b.back.setOnClickListener { findNavController().popBackStack() }
            // Uses the child fragment manager, which ties the sheet to this fragment.
            b.nativeLanguage.setOnClickListener { LanguageChooseSheet.showNative(childFragmentManager) }
            b.targetLanguage.setOnClickListener { LanguageChooseSheet.showTarget(childFragmentManager) }
            // Next does not check the choices; it always moves to the category step.
            b.next.setOnClickListener { safeNavigateTo(LanguageChooseDirections) { toCategory() } }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Stops collecting when the view drops below STARTED and resumes with the latest
            // state, so rows are not redrawn while stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The state destructures into two locales, native first.
                viewModel.languageState.collect { (native, target) ->
                    binding?.nativeLanguage?.showLanguage(native)
                    binding?.targetLanguage?.showLanguage(target)
                }
            }
        }
    }

    override fun onDestroyView() {
        // Dropped so the fragment does not hold views after they are destroyed; the collector's
        // null-safe calls then do nothing.
        binding = null
        super.onDestroyView()
    }

    /** The language in its own name with its flag, as the sheet lists it. */
    private fun TextView.showLanguage(locale: Locale) {
        // Names the language in itself, so German shows as Deutsch.
        text = locale.getDisplayLanguage(locale)
        // Puts the flag at the start and clears the other three drawables.
        setCompoundDrawablesWithIntrinsicBounds(LocaleHelper.getLanguageFlagRes(locale), 0, 0, 0)
    }
}

/**
 * ActionOnlyNavDirections carries no arguments; the category step reads the choices from the
 * shared view model.
 */
internal object LanguageChooseDirections {
    fun toCategory() =
        ActionOnlyNavDirections(ViewIds.ai_teacher_action_ai_teacher_languagechoosefragment_to_ai_teacher_surveycategoryfragment)
}
