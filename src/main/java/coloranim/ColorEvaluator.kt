package coloranim

import android.animation.ArgbEvaluator

/** Blends two ARGB colours, fraction 0 giving [start] and 1 giving [end]. */
class ColorEvaluator {
    private val argb = ArgbEvaluator()

    fun evaluate(fraction: Float, start: Int, end: Int): Int = argb.evaluate(fraction, start, end) as Int
}
