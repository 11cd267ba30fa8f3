/*
 * Provides an ImageSpan for a blank answered correctly: the answer text drawn by a LabelDrawable
 * over the correct-answer background, sized to the label.
 */
package app.listening2

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.text.style.ImageSpan
import androidx.core.content.ContextCompat
import pelvetec.R.drawable as PelveTecDrawables

/**
 * ALIGN_BOTTOM puts the drawable's bottom on the line's bottom instead of on the text baseline.
 */
class CorrectBlankSpan constructor(drawable: Drawable) : ImageSpan(drawable, ALIGN_BOTTOM) {

    companion object Factory {
        fun createCorrect(context: Context, text: String): CorrectBlankSpan {
            val labelDrawable = LabelDrawable(context)
            labelDrawable.setText(text)
            val emptyDrawable = ContextCompat.getDrawable(context, PelveTecDrawables.listening_practice_fillblank_correct)
            val layerDrawable = LayerDrawable(arrayOf(emptyDrawable, labelDrawable))
            layerDrawable.setBounds(0, 0, labelDrawable.intrinsicWidth, labelDrawable.intrinsicHeight)
            return CorrectBlankSpan(layerDrawable)
        }
    }
}
