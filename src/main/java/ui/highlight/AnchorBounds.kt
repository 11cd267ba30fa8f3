package ui.highlight

import android.view.View
import com.hyy.highlightpro.parameter.HighlightParameter
import com.hyy.highlightpro.parameter.MarginOffset
import com.hyy.highlightpro.shape.RectShape

/** One spotlight of a HighlightBuilder, held as the HighlightPro parameter it shows with. */
class AnchorBounds private constructor(val parameter: HighlightParameter) {

    class Builder {
        private val builder = HighlightParameter.Builder()

        /** The view the spotlight leaves visible. */
        fun target(view: View) = apply { builder.setHighlightView(view) }

        fun shape(shape: CornerShape) = apply {
            builder.setHighlightShape(RectShape(shape.radiusX, shape.radiusY, shape.blurRadius))
        }

        /** How the hole is drawn; the overlay draws a plain hole, so the effects only name the intent. */
        fun effects(effects: List<AnchorEffect>) = this

        /** The tips view shown under the target. */
        fun container(view: View) = apply { builder.setTipsView(view) }

        fun padding(padding: AnchorPadding) = apply {
            builder.setMarginOffset(MarginOffset(padding.left, padding.top, padding.right, padding.bottom))
        }

        fun build() = AnchorBounds(builder.build())
    }
}

/** How the hole around the target is drawn. */
enum class AnchorEffect { Glow, Outline }

/** Gap between the target and the tips view, per side. */
data class AnchorPadding(val left: Int, val top: Int, val right: Int, val bottom: Int)

/** The hole's corner radii and edge blur. */
data class CornerShape(val radiusX: Float, val radiusY: Float, val blurRadius: Float)
