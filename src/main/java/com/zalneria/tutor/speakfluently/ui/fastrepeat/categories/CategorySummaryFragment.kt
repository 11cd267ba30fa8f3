/*
 * Shows one category's learning summary from its navigation arguments: icon, title, learned/total
 * counter, a progress ring with a marker, and tints taken from the icon. onViewCreated fills the
 * views once, and the start button passes a rate gate before navigating to word selection with the
 * same category id.
 */
package com.zalneria.tutor.speakfluently.ui.fastrepeat.categories

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.navigation.fragment.navArgs
import app.onboarding2.BaseBindingFragment
import app.language2.CategorySummaryFragmentArgs
import app.binding.CategorySummaryBinding as FragmentCategorySummaryBinding
import app.onboarding2.CategoryType
import app.navigation.safeNavigateTo
import app.onboarding2.loadDominantColor
import app.onboarding2.requestRateGate

class CategorySummaryFragment : BaseBindingFragment<FragmentCategorySummaryBinding>(BindingInflater) {
    /**
     * Holds the navigation arguments categoryId, learned and total; -1 in any of them leaves the
     * screen unfilled.
     */
    private val viewModel by navArgs<CategorySummaryFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val hasProgress = viewModel.learned > 0
        // Percentage learned, truncated to an Int where applied; e.g. learned 3 of total 12 gives
        // 25.
        val progress = viewModel.learned.toFloat() / viewModel.total * 100

        // Views and both click listeners are set only when all three arguments differ from -1 and
        // the binding exists.
        if (viewModel.categoryId != -1 && viewModel.learned != -1 && viewModel.total != -1) {
            binding?.apply {
                // An unknown category id leaves the views blank but still attaches the listeners;
                // with some progress the ring track is transparent, otherwise light gray.
                CategoryType.fromId(viewModel.categoryId)?.let { type ->
                    this.progress.setTrackColor(if (hasProgress) Color.TRANSPARENT else Color.LTGRAY)

                    // The icon's dominant color goes to applyColor, which tints the ring and both
                    // markers.
                    loadDominantColor(root.context, type.iconRes) { applyColor(this, it) }

                    icon.setImageResource(type.iconRes)
                    name.setText(type.titleRes)
                    learnTrack.setProgress(progress.toInt(), true)
                    this.progress.setProgress(progress.toInt())

                    // The marker shows only for partial progress: hidden at zero learned and once
                    // learned reaches total.
                    indicator.isVisible = hasProgress && viewModel.learned < viewModel.total
                    // Places the indicator on the ring at the learned fraction
                    indicator.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        // Angle grows with the learned fraction, offset by 90 degrees; e.g. 3 of
                        // 12 gives 3/12*360+90 = 180.
                        circleAngle = viewModel.learned.toFloat() / viewModel.total * 360F + 90f
                    }

                    counter.text = "${viewModel.learned} / ${viewModel.total}"
                }
                settings.setOnClickListener(::onHintClick)
                start.setOnClickListener(::onStartClick)
            }
        }
    }

    private fun applyColor(binding: FragmentCategorySummaryBinding, @ColorInt color: Int) {
        with(binding) {
            progress.setIndicatorColor(color)
            spotlight.backgroundTintList = ColorStateList.valueOf(color)
            indicator.backgroundTintList = ColorStateList.valueOf(color)
        }
    }

    private fun onHintClick(view: View) {}

    /**
     * Navigation runs only from the callback given to requestRateGate, tagged with the key
     * "learning_start".
     */
    private fun onStartClick(view: View) = requestRateGate("learning_start") { navigateToWords() }

    private fun navigateToWords() = safeNavigateTo(CategorySummaryFragmentDirections) {
        actionToWordsChoose(viewModel.categoryId)
    }

    /**
     * Factory given to BaseBindingFragment that inflates this screen's binding with the supplied
     * inflater, container and attach flag.
     */
    private object BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentCategorySummaryBinding {
        override fun invoke(
            inflater: LayoutInflater,
            container: ViewGroup?,
            attachToParent: Boolean
        ): FragmentCategorySummaryBinding = FragmentCategorySummaryBinding.inflate(inflater, container, attachToParent)
    }
}
