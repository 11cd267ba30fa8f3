package interpolation

import android.view.animation.Interpolator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

/** Eases in fast and settles slowly, for the splash title's colour run. */
class CurveInterpolator : Interpolator by FastOutSlowInInterpolator()
