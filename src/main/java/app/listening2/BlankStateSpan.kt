/*
 * Represents a fill-in blank inside text as an ImageSpan whose background layer can be swapped to
 * show drag feedback. The factory stacks a label over a background chosen by whether text is
 * present. It keeps the base, can-drag and hover drawables so setState can switch between them,
 * and carries startIndex and endIndex for callers to locate the blank.
 */
package app.listening2

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.text.style.ImageSpan
import androidx.core.content.ContextCompat
import pelvetec.R.drawable as PelveTecDrawables

class BlankStateSpan constructor(
    val startIndex: Int,
    val endIndex: Int,
    val layers: LayerDrawable,
    val drawables: Array<Drawable?>
) : ImageSpan(layers) {

    fun setState(state: Int) {
        val stateDrawable = when (state) {
            // States 1 and 6 show the can-drag background and 5 shows the hover one. Any other
            // value, e.g. 0, restores the base background.
            1, 6 -> drawables.getOrNull(1)
            5 -> drawables.getOrNull(2)
            else -> drawables.getOrNull(0)
        }
        // A missing resource leaves the current background in place. Only layer 0 changes, so the
        // label stays.
        if (stateDrawable != null)
            layers.setDrawable(0, stateDrawable)
    }

    companion object Factory {
        fun create(
            startIndex: Int,
            endIndex: Int,
            context: Context,
            text: String?
        ): BlankStateSpan {
            val emptyDrawable = ContextCompat.getDrawable(
                context,
                if (text == null)
                    PelveTecDrawables.listening_practice_fillblank_empty
                else
                    PelveTecDrawables.listening_practice_fillblank_wrong
            )

            val dragHoverDrawable = ContextCompat.getDrawable(context, PelveTecDrawables.listening_practice_fillblank_hover)
            val dragStartedDrawable = ContextCompat.getDrawable(context, PelveTecDrawables.listening_practice_fillblank_can_drag)

            val labelDrawable = LabelDrawable(context)
            labelDrawable.setText(text)
            val layerDrawable = LayerDrawable(arrayOf(emptyDrawable, labelDrawable))
            layerDrawable.setBounds(
                0,
                0,
                labelDrawable.intrinsicWidth,
                labelDrawable.intrinsicHeight
            )
            return BlankStateSpan(startIndex, endIndex, layerDrawable, arrayOf(emptyDrawable, dragStartedDrawable, dragHoverDrawable))
        }
    }
}
