/*
 * Draws a single line of text in a fixed bold font and dark color, with padding around it. It
 * reports a size that fits that text, so layer stacks can be bounded to it. Changing the text
 * invalidates the drawable, and the width is measured from the current text.
 */
package app.listening2

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.core.content.res.ResourcesCompat
import app.ads.R

class LabelDrawable(context: Context) : Drawable() {
    private val paddingHorizontal = dpToPx(12f, context)
    private val paddingVertical = dpToPx(8f, context)

    private val paint = Paint().apply {
        color = Color.parseColor("#000C38")
        isAntiAlias = true
        style = Paint.Style.FILL
        typeface = ResourcesCompat.getFont(context, R.font.account_bold)
        textSize = dpToPx(16f, context)
    }

    // Shown text; a run of spaces keeps an empty label wide enough.
    private var text: String = "               "


    fun setText(text: String?) {
        this.text = text ?: "               "
        invalidateSelf()
    }

    /**
     * Uses the SP unit, so results follow the font scale setting as well as screen density.
     */
    fun dpToPx(dp: Float, context: Context): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            dp,
            context.resources.displayMetrics
        )
    }

    override fun draw(canvas: Canvas) {
        // The baseline sits one text size below the top padding. For example, 16px vertical
        // padding and 32px text put the baseline at 48, and the intrinsic height below is 64.
        canvas.drawText(text, paddingHorizontal, paint.textSize + paddingVertical, paint)
    }

    override fun getIntrinsicHeight(): Int {
        return (paint.textSize + paddingVertical * 2).toInt()
    }

    override fun getIntrinsicWidth(): Int {
        return (paint.measureText(text) + paddingHorizontal * 2).toInt()
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
