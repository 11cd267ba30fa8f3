package ui.highlight

import android.view.View

/** One spotlight of a HighlightBuilder: the view to show, its hole shape and the tips view beside it. */
typealias HighlightParameter = AnchorBounds

class AnchorBounds private constructor(
    val target: View?,
    val shape: CornerShape,
    val effects: List<AnchorEffect>,
    val container: View?,
    val padding: AnchorPadding
) {
    class Builder {
        private var target: View? = null
        private var shape = CornerShape(0f, 0f, 0f)
        private var effects: List<AnchorEffect> = emptyList()
        private var container: View? = null
        private var padding = AnchorPadding(0, 0, 0, 0)

        fun target(view: View) = apply { target = view }
        fun shape(shape: CornerShape) = apply { this.shape = shape }
        fun effects(effects: List<AnchorEffect>) = apply { this.effects = effects }
        /** The tips view shown under the target. */
        fun container(view: View) = apply { container = view }
        fun padding(padding: AnchorPadding) = apply { this.padding = padding }
        fun build() = AnchorBounds(target, shape, effects, container, padding)
    }
}

/** How the hole around the target is drawn. */
enum class AnchorEffect { Glow, Outline }

/** Gap between the target and the tips view, per side. */
data class AnchorPadding(val left: Int, val top: Int, val right: Int, val bottom: Int)

/** The hole's corner radii and edge blur. */
data class CornerShape(val radiusX: Float, val radiusY: Float, val blurRadius: Float)
