/*
 * Renders a drawable resource to a bitmap at its intrinsic size and extracts a color with Palette
 * asynchronously. The vibrant swatch is preferred, then the first swatch, then dark gray.
 */
package app.onboarding2

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.palette.graphics.Palette
import androidx.palette.graphics.Target
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color

fun loadDominantColor(context: Context, drawableRes: Int, block: (Int) -> Unit) {
    val drawable = ContextCompat.getDrawable(context, drawableRes)
    // An unresolvable resource reports dark gray synchronously, before any palette work.
    if (drawable == null) {
        block.invoke(Color.DKGRAY)
        return
    }

    val bitmap = drawable.toBitmap(
        drawable.intrinsicWidth,
        drawable.intrinsicHeight,
        Bitmap.Config.ARGB_8888,
    )

    Palette.from(bitmap).generate { palette ->
        if (palette == null) {
            val fallbackColor = palette?.swatches?.firstOrNull()?.rgb ?: Color.DKGRAY
            block.invoke(fallbackColor)
        } else {
            // If no vibrant swatch exists, the first generated swatch is used, and dark gray only
            // when the palette has none.
            val swatch = palette.getSwatchForTarget(Target.VIBRANT)
            if (swatch == null) {
                val fallbackColor = palette.swatches.firstOrNull()?.rgb ?: Color.DKGRAY
                block.invoke(fallbackColor)
            } else {
                block.invoke(swatch.rgb)
            }
        }
    }
}
