/*
 * Lets the learner pick a language-learning goal, either by checking a preset radio option or by
 * typing more than 24 characters, and passes it to the goal request screen. Checking an option
 * clears the text, and typing clears the check, so only one source of input is in play. The submit
 * button's activated state records whether that input is acceptable. A tap checks purchase state
 * first: without an active purchase it shows a paywall and submits only if a purchase is active
 * when the paywall returns.
 */
package com.ads.library.ailearnlanguage.ui.goal

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import app.base.BaseFragment
import app.navigation.NetworkChecker
import app.navigation.safeNavigateTo
import paywall.PaywallManager
import app.res2.IdRes
import app.res2.StringRes
import com.ads.library.ailearnlanguage.databinding.AiLearnLanguageFragmentCreateGoalBinding
import com.ads.library.ailearnlanguage.ui.main.AiLearnLanguageMainActivity
import com.helper.ads.library.core.utils.CoreSharedPreferences

class CreateGoalFragment : BaseFragment<AiLearnLanguageFragmentCreateGoalBinding>(AiLearnLanguageFragmentCreateGoalBinding::inflate) {

    /**
     * Reached from a direct tap or from the paywall callback; it reads the current binding, so if
     * the view is gone it just returns.
     */
    private fun submit(view: View) {
        // The activated flag, kept up to date by the watcher and the radio listener, is the single
        // gate for input quality, and an unready button only shows a hint.
        if (!view.isActivated) {
            Toast.makeText(view.context, StringRes.ai_learn_language_write_more_details, Toast.LENGTH_SHORT).show()
            return
        }

        val radioGroup = binding?.radioGroup ?: return
        val et = binding?.et ?: return
        // -1 means no option is checked, which sends the choice down the typed-text branch.
        val checkedId = radioGroup.checkedRadioButtonId

        val (goal, title) = when {
            checkedId != -1 -> {
                // The option's visible label becomes the goal; a missing view gives a null label,
                // which ends at the error toast below.
                val button = radioGroup.findViewById<TextView>(checkedId)
                Pair(
                    button?.text?.toString(),
                    when (checkedId) {
                        IdRes.goal_travel_and_transportation ->
                            "“Travel and transportation” refers to the ability to communicate confidently while planning, organizing, and experiencing trips and journeys. The learner should be able to handle real-life travel situations such as booking tickets, asking for directions, using public transport, checking into hotels, dealing with delays, and discussing travel experiences. The goal includes both practical communication (airports, stations, taxis, etc.) and social interaction while traveling, enabling the learner to navigate new environments independently and politely."

                        IdRes.goal_friends_and_family ->
                            "“Friends and family” refers to the ability to communicate naturally, warmly, and confidently in conversations with relatives, close friends, and acquaintances. The learner should be able to talk about personal topics such as daily life, feelings, relationships, celebrations, and shared memories, while expressing empathy, humor, and emotional connection. The goal includes both casual chats and more meaningful discussions, helping the learner strengthen bonds and maintain social relationships in the target language."


                        IdRes.goal_school_or_university ->
                            "“School and university” refers to the ability to communicate effectively in academic and educational settings. The learner should be able to participate in classroom discussions, ask and answer questions, talk about subjects and study habits, describe assignments or projects, and interact naturally with teachers, classmates, and academic staff. The goal also includes expressing opinions on education, adapting to new learning environments, and managing everyday campus or school situations politely and confidently."


                        IdRes.goal_professional_conversations ->
                            "\"Professional conversations\" refers to the ability to confidently participate in workplace discussions, meetings, and professional networking situations. The learner should be able to express opinions clearly, give updates, handle disagreements politely, ask and answer questions effectively, and maintain a respectful and natural tone appropriate for formal or semi-formal business contexts. This includes both in-person and online interactions such as meetings, interviews, project discussions, and email follow-ups"

                        IdRes.goal_arts ->
                            "“Arts, culture and entertainment” refers to the ability to talk confidently about creative expression, cultural events, and leisure activities. The learner should be able to discuss topics such as movies, music, books, art exhibitions, theater, traditions, and festivals. The goal includes expressing personal opinions, describing experiences, comparing tastes, and engaging in conversations about different forms of art and cultural life, both as a viewer and participant."

                        else ->
                            "“Everyday interactions” refers to the ability to communicate naturally and effectively in daily life situations. The learner should be able to greet others, make small talk, ask for help or information, order food, shop for items, and handle routine social exchanges politely. The goal includes building fluency and confidence in spontaneous conversations that occur in shops, restaurants, public places, or with strangers in everyday contexts."
                    }
                )
            } else -> {
                val text = et.text?.toString()
                Pair(
                    if ((text?.length ?: 0) > 24) text else null,
                    null
                )
            }
        }

        // Null comes from a missing option view or from typed text too short to count.
        if (goal == null) {
            Toast.makeText(view.context, "error", Toast.LENGTH_LONG).show()
            return
        }

        // The label or typed text is the goal and the description its prompt for the AI. Typed
        // text carries no description.
        safeNavigateTo(CreateGoalFragmentDirections) {
            actionAiLearnLanguageCreategoalfragmentToAiLearnLanguageGoalrequestfragment(goalPrompt = title ?: "", goal = goal)
        }
    }

    /**
     * Holds the binding it was created with and acts on those views on every edit.
     */
    private class GoalTextWatcher(private val binding: AiLearnLanguageFragmentCreateGoalBinding) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            val length: Int = s?.length ?: 0
            // Empty text changes nothing, which matters because the radio listener clears the
            // field, and acting on that clear would undo the check just made.
            if (length > 0) {
                binding.radioGroup.clearCheck()
                // For example, 25 characters activates the button and 24 deactivates it.
                binding.submitButton.isActivated = length > 24
                // The counter shows only while the text is still too short and is hidden once it
                // passes 24.
                binding.textInputLayout.isCounterEnabled = length <= 24
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            submitButton.isActivated = false
            backButton.setOnClickListener { findNavController().navigateUp() }
            textInputLayout.setCounterTextColor(ColorStateList.valueOf(Color.RED))
            textInputLayout.setCounterOverflowTextColor(ColorStateList.valueOf(Color.GREEN))
            et.addTextChangedListener(GoalTextWatcher(this))
            radioGroup.setOnCheckedChangeListener { group, checkedId ->
                if (
                    checkedId != -1 &&
                    group.findViewById<RadioButton>(checkedId).isChecked
                ) {

                    submitButton.isActivated = true
                    // Clears any typed goal so the option is the only input left.
                    et.setText(null)

                }
            }


            submitButton.setOnClickListener {
                // Without an active purchase the tap never submits directly and can reach submit
                // only through the paywall callback.
                if (!CoreSharedPreferences.purchaseIsActive) {
                    val activity = activity

                    // With no network, a different host activity or no placement id, the tap does
                    // nothing further.
                    if (NetworkChecker.isAvailable(activity) && activity is AiLearnLanguageMainActivity) {
                        val placementId = activity.getPaywallPlacementId()
                        if (placementId != null) {
                            val paywallManager = PaywallManager.getInstance()
                            paywallManager.setEnabled(true)
                            // Submit once the paywall closes with an active purchase.
                            paywallManager.showPaywall(
                                activity,
                                placementId,
                                "ai_learn_language",
                                activity.getPaywallConfig()
                            ) {
                                // Purchase state is read again after the paywall, so closing it
                                // without buying leaves the goal unsent.
                                if (CoreSharedPreferences.purchaseIsActive) {
                                    // Reads the binding afresh because the view may be gone by the
                                    // time the paywall returns.
                                    binding?.submitButton?.let { button -> submit(button) }
                                }
                            }
                        }
                    }
                    return@setOnClickListener
                }
                // With an active purchase the tapped button is submitted straight away.
                submit(it)
            }
        }
    }
}
