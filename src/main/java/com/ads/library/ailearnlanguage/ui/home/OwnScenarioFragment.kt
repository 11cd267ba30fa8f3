/*
 * Collects a free-text scenario and a choice between listening and speaking, then navigates to the
 * chosen practice with the text as its argument. One refresh lambda decides whether Create is
 * enabled; the radio group listener and the text watcher both call it. OwnScenarioDirections turns
 * either choice into a NavDirections carrying the prompt.
 */
package com.ads.library.ailearnlanguage.ui.home

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.base.BaseFragment
import app.learn.binding.OwnScenarioBinding
import app.navigation.safeNavigateTo
import app.res2.IdRes

/**
 * The user's own scenario: a description and the kind of practice (listening or speaking); Create
 * opens that practice on the description.
 */
class OwnScenarioFragment : BaseFragment<OwnScenarioBinding>(OwnScenarioBinding::inflate) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.run {
            backIcon.setOnClickListener { findNavController().navigateUp() }
            // Not run at setup, so Create keeps the layout's enabled state until the first edit or
            // check; afterwards it needs both non-blank text and a checked button.
            val refresh = {
                createText.isEnabled = !inputEditText.text.isNullOrBlank() && optionGroup.checkedRadioButtonId != View.NO_ID
            }
            optionGroup.setOnCheckedChangeListener { _, _ -> refresh() }
            inputEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) = refresh()
            })
            createText.setOnClickListener {
                val prompt = inputEditText.text.toString()
                // Any checked id other than speakingButton's, including none, leads to listening.
                val speaking = optionGroup.checkedRadioButtonId == speakingButton.id
                safeNavigateTo(OwnScenarioDirections) { if (speaking) toSpeaking(prompt) else toListening(prompt) }
            }
        }
    }
}

/** The own-scenario screen's actions; both carry the scenario as scenarioPrompt. */
internal object OwnScenarioDirections {
    fun toListening(prompt: String) = withPrompt(IdRes.ai_learn_language_action_ai_learn_language_ownscenariofragment_to_ai_learn_language_listeningfragment, prompt)
    fun toSpeaking(prompt: String) = withPrompt(IdRes.ai_learn_language_action_ai_learn_language_ownscenariofragment_to_ai_learn_language_speakingfragment, prompt)

    /**
     * actionId and arguments are set once when the object is built, so the Bundle holds the prompt
     * as it was at click time.
     */
    private fun withPrompt(action: Int, prompt: String): NavDirections = object : NavDirections {
        override val actionId = action
        override val arguments = Bundle().apply { putString("scenarioPrompt", prompt) }
    }
}
