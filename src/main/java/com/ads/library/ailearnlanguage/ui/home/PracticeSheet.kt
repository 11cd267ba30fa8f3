/*
 * Bottom sheet dialog that shows a scenario's name and icon and offers listening and speaking
 * practice. Each choice navigates to its screen with the word taken from the navigation arguments.
 * The arguments are read through navArgs into a field named viewModel. The binding exists only
 * between onCreateView and onDestroyView. onViewCreated makes the sheet background transparent,
 * builds the two labels with inline icons and wires the clicks, and the exit button pops the back
 * stack.
 */
package com.ads.library.ailearnlanguage.ui.home

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import args.PracticeSheetArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.learn.binding.PracticeSheetBinding
import app.navigation.safeNavigateTo
import app.res2.DrawableRes
import app.res2.StringRes

internal class PracticeSheet : BottomSheetDialogFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView. Outside that span it is null, which is why
     * uses go through binding?.
     */
    private var binding: PracticeSheetBinding? = null
    private val viewModel: PracticeSheetArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val root = PracticeSheetBinding.inflate(inflater, container, false).also {
            binding = it
        }
        return root.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        dialog?.window?.run {
            // Looks up the Material bottom sheet container in the dialog window and tints its
            // background transparent. If the container is not found, nothing changes.
            findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)?.also {
                it.backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
                BottomSheetBehavior.from(it)
            }
        }
        binding?.run {
            // ALIGN_CENTER exists only from API 29, so older versions align the icon to the bottom
            // of the line.
            val imageSpanFlag = if (Build.VERSION.SDK_INT >= 29) {
                DynamicDrawableSpan.ALIGN_CENTER
            } else {
                DynamicDrawableSpan.ALIGN_BOTTOM
            }
            speaking.text = SpannableStringBuilder().run {
                val span =
                    ImageSpan(speaking.context, DrawableRes.ai_learn_language_vc_speak_medium, imageSpanFlag)
                // The ';' is a one-character slot that the ImageSpan draws over. On the empty
                // builder from..to is 0..1, so only that character is covered.
                val from = length
                append(";")
                val to = length
                // With INCLUSIVE_EXCLUSIVE, text appended after the slot does not join the span,
                // so the label text that follows stays plain.
                setSpan(span, from, to, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                append(" ${getString(StringRes.ai_learn_language_speaking)}")
                this
            }
            listening.text = SpannableStringBuilder().run {
                val span =
                    ImageSpan(speaking.context, DrawableRes.ai_learn_language_vc_listen_medium, imageSpanFlag)
                val from = length
                append(";")
                val to = length
                setSpan(span, from, to, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                append(" ${getString(StringRes.ai_learn_language_listening)}")
                this
            }
            exit.setOnClickListener(::navigateUp)
            // name and icon are shown exactly as passed in the navigation arguments.
            name.text = viewModel.name
            icon.text = viewModel.icon
            listening.setOnClickListener(::onListenClick)
            speaking.setOnClickListener(::onSpeakClick)
        }
    }

    /**
     * popBackStack's Boolean result is returned but discarded by the click listener.
     */
    private fun navigateUp(
        view: View,
    ) = findNavController().popBackStack()

    private fun onListenClick(view: View) = safeNavigateTo(PracticeSheetFragmentDirections) {
        buildPracticeAction(this)
    }

    /**
     * Listening and speaking both pass the same word argument; only the destination differs.
     */
    private fun buildPracticeAction(direction: PracticeSheetFragmentDirections.Companion) =
        direction.toListeningFragment(viewModel.word)

    private fun onSpeakClick(view: View) = safeNavigateTo(PracticeSheetFragmentDirections) {
        buildPracticeActionWithId(this)
    }

    private fun buildPracticeActionWithId(direction: PracticeSheetFragmentDirections.Companion) =
        direction.toSpeakingFragment(viewModel.word)
}
