package com.zalneria.tutor.speakfluently.utils.stepperindicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import app.res.StyleableIds

/**
 * Progress of a practice step: one circle per word, joined by lines; the steps before the current
 * one are done, the current one is marked. Colours and the step count come from the stpi_* attributes.
 */
class StepperIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val circleColor: Int
    private val indicatorColor: Int
    private val lineColor: Int
    private val lineDoneColor: Int
    private val radius: Float
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /** Number of steps (at least 1). */
    var stepCount: Int = 2
        set(value) {
            field = value.coerceAtLeast(1)
            currentStep = currentStep.coerceAtMost(field - 1)
            invalidate()
        }

    /** Index of the current step; the ones before it are done. */
    var currentStep: Int = 0
        private set

    init {
        val density = resources.displayMetrics.density
        val a = context.obtainStyledAttributes(attrs, StyleableIds.StepperIndicator)
        circleColor = a.getColor(StyleableIds.StepperIndicator_stpi_circleColor, Color.LTGRAY)
        indicatorColor = a.getColor(StyleableIds.StepperIndicator_stpi_indicatorColor, Color.rgb(0x73, 0xCC, 0x02))
        lineColor = a.getColor(StyleableIds.StepperIndicator_stpi_lineColor, Color.LTGRAY)
        lineDoneColor = a.getColor(StyleableIds.StepperIndicator_stpi_lineDoneColor, indicatorColor)
        radius = a.getDimension(StyleableIds.StepperIndicator_stpi_circleRadius, 6 * density)
        stepCount = a.getInt(StyleableIds.StepperIndicator_stpi_stepCount, 2)
        a.recycle()
    }

    fun setCurrentStep(step: Int) {
        currentStep = step.coerceIn(0, stepCount - 1)
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = resolveSize(((stepCount * 4) * radius).toInt() + paddingLeft + paddingRight, widthMeasureSpec)
        val height = resolveSize((radius * 2).toInt() + paddingTop + paddingBottom + 2, heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        val cy = height / 2f
        val start = paddingLeft + radius
        val gap = if (stepCount > 1) (width - paddingLeft - paddingRight - 2 * radius) / (stepCount - 1) else 0f
        paint.strokeWidth = radius / 2
        for (i in 0 until stepCount) {
            val cx = start + i * gap
            if (i < stepCount - 1) {
                paint.color = if (i < currentStep) lineDoneColor else lineColor
                canvas.drawLine(cx + radius, cy, cx + gap - radius, cy, paint)
            }
            paint.color = if (i <= currentStep) indicatorColor else circleColor
            canvas.drawCircle(cx, cy, if (i == currentStep) radius else radius * 0.7f, paint)
        }
    }
}
