/*
 * Attribute table for a StepperIndicator styleable. The array holds attribute ids in a fixed
 * order, and each int field gives one attribute's position in that array. The array is in the form
 * that obtainStyledAttributes takes, and the index fields are the positions to read from the
 * TypedArray it returns.
 */
package app.res;

public abstract class StyleableIds {

    /**
     * Indices start at 0 and rise by one in the same order as the array. For example,
     * StepperIndicator_stpi_circleColor = 4 points at the fifth entry, R.attr.stpi_circleColor.
     */
    public static int StepperIndicator_stpi_animDuration = 0;
    public static int StepperIndicator_stpi_bottomIndicatorHeight = 1;
    public static int StepperIndicator_stpi_bottomIndicatorMarginTop = 2;
    public static int StepperIndicator_stpi_bottomIndicatorWidth = 3;
    public static int StepperIndicator_stpi_circleColor = 4;
    public static int StepperIndicator_stpi_circleRadius = 5;
    public static int StepperIndicator_stpi_circleStrokeWidth = 6;
    public static int StepperIndicator_stpi_doneIconDrawable = 7;
    public static int StepperIndicator_stpi_indicatorColor = 8;
    public static int StepperIndicator_stpi_indicatorRadius = 9;
    public static int StepperIndicator_stpi_labelColor = 10;
    public static int StepperIndicator_stpi_labelMarginTop = 11;
    public static int StepperIndicator_stpi_labelSize = 12;
    public static int StepperIndicator_stpi_labels = 13;
    public static int StepperIndicator_stpi_lineColor = 14;
    public static int StepperIndicator_stpi_lineDoneColor = 15;
    public static int StepperIndicator_stpi_lineMargin = 16;
    public static int StepperIndicator_stpi_lineStrokeWidth = 17;
    public static int StepperIndicator_stpi_showDoneIcon = 18;
    public static int StepperIndicator_stpi_showLabels = 19;
    public static int StepperIndicator_stpi_showStepNumberInstead = 20;
    public static int StepperIndicator_stpi_stepCount = 21;
    public static int StepperIndicator_stpi_stepsCircleColors = 22;
    public static int StepperIndicator_stpi_stepsIndicatorColors = 23;
    public static int StepperIndicator_stpi_useBottomIndicator = 24;
    public static int StepperIndicator_stpi_useBottomIndicatorWithStepColors = 25;
    /**
     * 26 entries match the 26 index fields. Inserting an attribute anywhere but the end shifts
     * every later index, so the array and the constants must change together. The entries are
     * attribute ids taken from R.attr, whereas the index fields are plain literals.
     */
    public static int[] StepperIndicator = {R.attr.stpi_animDuration, R.attr.stpi_bottomIndicatorHeight, R.attr.stpi_bottomIndicatorMarginTop, R.attr.stpi_bottomIndicatorWidth, R.attr.stpi_circleColor, R.attr.stpi_circleRadius, R.attr.stpi_circleStrokeWidth, R.attr.stpi_doneIconDrawable, R.attr.stpi_indicatorColor, R.attr.stpi_indicatorRadius, R.attr.stpi_labelColor, R.attr.stpi_labelMarginTop, R.attr.stpi_labelSize, R.attr.stpi_labels, R.attr.stpi_lineColor, R.attr.stpi_lineDoneColor, R.attr.stpi_lineMargin, R.attr.stpi_lineStrokeWidth, R.attr.stpi_showDoneIcon, R.attr.stpi_showLabels, R.attr.stpi_showStepNumberInstead, R.attr.stpi_stepCount, R.attr.stpi_stepsCircleColors, R.attr.stpi_stepsIndicatorColors, R.attr.stpi_useBottomIndicator, R.attr.stpi_useBottomIndicatorWithStepColors};
}
