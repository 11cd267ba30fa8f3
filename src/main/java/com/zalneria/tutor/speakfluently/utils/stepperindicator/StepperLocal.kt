/*
 * Builds a horizontal row of plain square views, one per lesson, and colours each one by a
 * StepState. setStepsCount rebuilds the row from scratch with every box unselected, so
 * setStepState calls made before it are lost.
 */
package com.zalneria.tutor.speakfluently.utils.stepperindicator

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.stepper.StepState

/**
 * The end page's row of lessons: one box per lesson, green when the lesson is done.
 */
class StepperLocal @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        orientation = HORIZONTAL
    }

    fun setStepsCount(count: Int) {
        removeAllViews()
        // Each box is 16dp square (48px at density 3), with half a box of margin after it.
        val size = (16 * resources.displayMetrics.density).toInt()
        repeat(count) {
            addView(View(context).apply {
                layoutParams = LayoutParams(size, size).apply { marginEnd = size / 2 }
            })
            // This runs after addView, so getChildAt(it) finds the box just added.
            setStepState(it, StepState.UNSELECTED)
        }
    }

    fun setStepState(index: Int, state: StepState) {
        // An index outside the current boxes is ignored. The state is kept in the view's tag; only
        // SELECTED_DONE turns the box green, and every other state shows grey.
        val step = getChildAt(index) ?: return
        step.tag = state
        step.setBackgroundColor(if (state == StepState.SELECTED_DONE) Color.rgb(0x73, 0xCC, 0x02) else Color.LTGRAY)
    }
}
