/*
 * Draws a row of step circles joined by lines straight onto the canvas, with no child views. The
 * constructor reads colours, radius and step count from the StepperIndicator styleable.
 * setStepCount and setCurrentStep keep currentStep within 0..stepCount-1 and trigger a redraw.
 * onMeasure asks for width in proportion to the step count, and onDraw spreads the circles evenly
 * between the paddings, colouring everything up to the current step with the indicator colours.
 */
package com.zalneria.tutor.speakfluently.utils.stepperindicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.res.StyleableIds;

/**
 * Progress of a practice step: one circle per word, joined by lines; the steps before the current
 * one are done, the current one is marked. Colours and the step count come from the stpi_* attributes.
 */
public class StepperIndicator extends View {
    private final int circleColor;
    private final int indicatorColor;
    private final int lineColor;
    private final int lineDoneColor;
    private final float radius;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int stepCount;
    private int currentStep = 0;

    public StepperIndicator(Context context) {
        this(context, null);
    }

    public StepperIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.StepperIndicator);
        circleColor = a.getColor(StyleableIds.StepperIndicator_stpi_circleColor, Color.LTGRAY);
        indicatorColor = a.getColor(StyleableIds.StepperIndicator_stpi_indicatorColor, Color.rgb(0x73, 0xCC, 0x02));
        lineColor = a.getColor(StyleableIds.StepperIndicator_stpi_lineColor, Color.LTGRAY);
        // The done-line colour falls back to whatever indicator colour was read, so done lines
        // match the filled circles unless set separately.
        lineDoneColor = a.getColor(StyleableIds.StepperIndicator_stpi_lineDoneColor, indicatorColor);
        // The default radius is 6dp in pixels, for example 18px at density 3.
        radius = a.getDimension(StyleableIds.StepperIndicator_stpi_circleRadius, 6 * density);
        // At least one step, so stepCount - 1 is never negative in the setters' clamps or in
        // onDraw; the default is 2.
        stepCount = Math.max(1, a.getInt(StyleableIds.StepperIndicator_stpi_stepCount, 2));
        a.recycle();
    }

    public int getStepCount() {
        return stepCount;
    }

    /** Number of steps (at least 1); the current step stays within them. */
    public void setStepCount(int count) {
        stepCount = Math.max(1, count);
        // Shrinking the count pulls the current step back to the new last step: current 5 with a
        // new count of 3 becomes 2.
        currentStep = Math.min(currentStep, stepCount - 1);
        // requestLayout is needed because the measured width depends on stepCount.
        requestLayout();
        invalidate();
    }

    public int getCurrentStep() {
        return currentStep;
    }

    /** The current step; the ones before it are drawn as done. */
    public void setCurrentStep(int step) {
        // Clamped to 0..stepCount-1: with 4 steps, -1 becomes 0 and 9 becomes 3. Only invalidate
        // is called, because the size does not depend on the current step.
        currentStep = Math.max(0, Math.min(step, stepCount - 1));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width asks for four radii (two diameters) per step: 5 steps at radius 12px want 240px
        // plus horizontal padding. resolveSize lets the parent's spec cap or override this.
        int width = resolveSize((int) (stepCount * 4 * radius) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        // Height is one diameter plus vertical padding and 2 extra pixels.
        int height = resolveSize((int) (radius * 2) + getPaddingTop() + getPaddingBottom() + 2, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        float start = getPaddingLeft() + radius;
        // gap is the distance between circle centres: the inner width minus one diameter, split
        // over stepCount-1 intervals, so the outer circles sit against the paddings. Inner width
        // 240 and radius 12 with 5 steps give (240-24)/4 = 54. A single step has no interval and
        // gets 0.
        float gap = stepCount > 1 ? (getWidth() - getPaddingLeft() - getPaddingRight() - 2 * radius) / (stepCount - 1) : 0f;
        // Lines are half a radius thick; the stroke width does not affect the filled circles.
        paint.setStrokeWidth(radius / 2);
        for (int i = 0; i < stepCount; i++) {
            float cx = start + i * gap;
            if (i < stepCount - 1) {
                paint.setColor(i < currentStep ? lineDoneColor : lineColor);
                // The line runs from this circle's right edge to the next circle's left edge, one
                // radius in from each centre.
                canvas.drawLine(cx + radius, cy, cx + gap - radius, cy, paint);
            }
            // Steps up to and including the current one take the indicator colour.
            paint.setColor(i <= currentStep ? indicatorColor : circleColor);
            // Only the current step is drawn at full radius; all other steps are drawn at 70% of
            // it.
            canvas.drawCircle(cx, cy, i == currentStep ? radius : radius * 0.7f, paint);
        }
    }
}
