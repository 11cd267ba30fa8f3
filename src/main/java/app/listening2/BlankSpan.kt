/*
 * Defines an abstract ImageSpan base whose factory builds a blank-to-fill span. The span is a
 * LabelDrawable showing the text, layered over the empty-blank background, and is returned as a
 * CorrectBlankSpan.
 */
package app.listening2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.LayerDrawable
import android.text.style.ImageSpan
import androidx.core.content.ContextCompat
import pelvetec.R.drawable as PelveTecDrawables

abstract class BlankSpan protected constructor() : ImageSpan(null as Bitmap?) {

    companion object Factory {

        fun createEmpty(context: Context, text: String?): CorrectBlankSpan {
            val labelDrawable = LabelDrawable(context)
            labelDrawable.setText(text)
            val emptyDrawable = ContextCompat.getDrawable(context, PelveTecDrawables.listening_practice_fillblank_empty)
            val layerDrawable = LayerDrawable(arrayOf(emptyDrawable, labelDrawable))
            // Sizing the stack to the label makes the background stretch to fit the text plus
            // padding.
            layerDrawable.setBounds(0, 0, labelDrawable.intrinsicWidth, labelDrawable.intrinsicHeight)
            return CorrectBlankSpan(layerDrawable)
        }
    }
}
