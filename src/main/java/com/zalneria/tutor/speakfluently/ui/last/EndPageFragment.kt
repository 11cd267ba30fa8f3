/*
 * Shows an end screen with a step indicator, then sends the user home or to the practice-words
 * screen for the next unfinished step. onCreateView inflates the binding and wires the buttons.
 * onViewCreated reads catId and pos from the arguments and compares the activity's extraMap keys
 * with the string set stored under catId. It marks finished steps and records the first unfinished
 * one in selectedPosition. The continue button relies on that field: when it is set,
 * navigatePracticeWords passes it on with catId, and otherwise the button goes home.
 */
package com.zalneria.tutor.speakfluently.ui.last

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import app.binding.EndPageBinding
import app.navigation.NetworkChecker
import app.res.ViewIds
import app.stepper.StepState
import com.helper.ads.library.core.utils.CoreSharedPreferences
import com.zalneria.tutor.speakfluently.MainActivity
import com.zalneria.tutor.speakfluently.utils.stepperindicator.StepperLocal

class EndPageFragment : Fragment() {

    private var _binding: EndPageBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private var catId = 0
    private var pos = 0
    var stepper: StepperLocal? = null
    /**
     * Zero-based index of the step to open next; it stays null when every step is done, or when
     * the fragment is offline or not hosted by MainActivity.
     */
    private var selectedPosition: Int? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = EndPageBinding.inflate(inflater, container, false)
        val root: View = binding.root

        stepper = binding.stepIndicator


        binding.btnImgHome.setOnClickListener {
            findNavController().navigate(ViewIds.nav_home)
        }

        binding.btnContinue.setOnClickListener {
            // onViewCreated fills selectedPosition before any click can arrive, so null here means
            // it found no step to open.
            if (selectedPosition != null) {
                navigatePracticeWords()
            } else {
                findNavController().navigate(ViewIds.nav_home)
            }
        }

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        stepper = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            catId = it.getInt("catId")
            pos = it.getInt("pos")

            // The preference stores finished step indexes as strings under the category id; a
            // missing set falls back to empty, so no step counts as done.
            val prefSet =
                CoreSharedPreferences.getPref()?.getStringSet(catId.toString(), mutableSetOf())

            val activity = activity
            if (NetworkChecker.isOnline(activity) && activity is MainActivity) {
                val tempMap = activity.extraMap
                if (tempMap.size >= 2) {
                    stepper?.setStepsCount(tempMap.size)

                    // Mark finished steps and remember the first unfinished one
                    for (keys in tempMap.keys) {
                        // Keys are one-based while stored entries and stepper states are
                        // zero-based, so key 3 checks for "2" and marks step 2.
                        val isSelected = prefSet?.contains(keys.minus(1).toString()) == true
                        if (isSelected) stepper?.setStepState(
                            keys.minus(1),
                            StepState.SELECTED_DONE
                        )
                        else {
                            if (selectedPosition == null) {
                                selectedPosition = keys.minus(1)
                            }
                        }
                    }
                } else {
                    // With fewer than two steps, the first key is taken whatever the stored
                    // progress says; a single key 1 gives position 0.
                    for (keys in tempMap.keys) {
                        if (selectedPosition == null) {
                            selectedPosition = keys.minus(1)
                        }
                    }
                }
            }
        }
    }

    private fun navigatePracticeWords() {
        val b = Bundle().apply {
            // The continue listener calls this only after checking that selectedPosition is
            // non-null.
            putInt("pos", selectedPosition!!)
            putInt("catId", catId)
        }
        findNavController().navigate(
            ViewIds.nav_practicewords,
            b,
            navOptions { navOptionsPopHome(this) }
        )
    }

    /**
     * Pops the back stack down to home but keeps home itself, so going back from practice words
     * returns to home rather than to this screen.
     */
    private fun navOptionsPopHome(builder: NavOptionsBuilder): Unit {
        builder.popUpTo(ViewIds.nav_home) {
            inclusive = false
        }
    }
}
