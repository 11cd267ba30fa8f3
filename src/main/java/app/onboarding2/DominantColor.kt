package app.onboarding2

import I3.b_2
import I3.c_2
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color

fun loadDominantColor(context: Context, drawableRes: Int, block: (Int) -> Unit) {
    val drawable = q1.b_2.getDrawable(context, drawableRes)
    // A missing drawable reports DKGRAY straight away, without building a palette.
    if (drawable == null) {
        block.invoke(Color.DKGRAY)
        return
    }

    val bitmap = u1.b_2.a(
        drawable,
        drawable.intrinsicWidth,
        drawable.intrinsicHeight,
        Bitmap.Config.ARGB_8888,
    )

    b_2.b(bitmap).b { palette ->
        if (palette == null) {
            // With no palette the chain yields nothing, so this path always reports DKGRAY.
            val fallbackColor = palette?.h()?.firstOrNull()?.e() ?: Color.DKGRAY
            block.invoke(fallbackColor)
        } else {
            // Fallback order is the selected swatch, then the first swatch, then DKGRAY; block is
            // called exactly once on every path.
            val swatch = palette.g(c_2.f)
            if (swatch == null) {
                val fallbackColor = palette.h()?.firstOrNull()?.e() ?: Color.DKGRAY
                block.invoke(fallbackColor)
            } else {
                block.invoke(swatch.e())
            }
        }
    }
}
