// Stand-in for the HighlightPro tooltip library (com.hyy.highlightpro), which Maven Central does
// not serve: the members the app calls, drawing a plain overlay (see HighlightPro).
package com.hyy.highlightpro.parameter

import android.view.View
import com.hyy.highlightpro.shape.RectShape

/** One highlighted view with the tips view shown next to it. */
class HighlightParameter private constructor(
    val highlightView: View?,
    val tipsView: View?,
    val shape: RectShape?,
    val constraints: List<Constraints>,
    val marginOffset: MarginOffset,
    val horizontalPadding: Float,
) {
    class Builder {
        private var highlightView: View? = null
        private var tipsView: View? = null
        private var shape: RectShape? = null
        private var constraints: List<Constraints> = listOf(Constraints.TopToBottomOfHighlight)
        private var marginOffset = MarginOffset()
        private var horizontalPadding = 0f

        fun setHighlightView(view: View) = apply { highlightView = view }
        fun setTipsView(view: View) = apply { tipsView = view }
        fun setHighlightShape(shape: RectShape) = apply { this.shape = shape }
        fun setConstraints(constraints: List<Constraints>) = apply { this.constraints = constraints }
        fun setMarginOffset(offset: MarginOffset) = apply { marginOffset = offset }
        fun setHighlightHorizontalPadding(padding: Float) = apply { horizontalPadding = padding }

        fun build() = HighlightParameter(highlightView, tipsView, shape, constraints, marginOffset, horizontalPadding)
    }
}

/** Extra space around the tips view, in pixels. */
data class MarginOffset(val start: Int = 0, val top: Int = 0, val end: Int = 0, val bottom: Int = 0)
