// Stand-in for HighlightPro's HighlightParameter (see HighlightPro): what one spotlight shows.
package com.hyy.highlightpro.parameter

import android.view.View
import com.hyy.highlightpro.shape.RectShape

class HighlightParameter private constructor(
    val highlightView: View?,
    val highlightViewId: Int,
    val tipsView: View?,
    val shape: RectShape?,
    val constraints: List<Constraints>,
    val marginOffset: MarginOffset,
    val horizontalPadding: Float,
    val verticalPadding: Float
) {
    class Builder {
        private var highlightView: View? = null
        private var highlightViewId: Int = View.NO_ID
        private var tipsView: View? = null
        private var shape: RectShape? = null
        private var constraints: List<Constraints> = listOf(Constraints.TopToBottomOfHighlight)
        private var marginOffset = MarginOffset()
        private var horizontalPadding = 0f
        private var verticalPadding = 0f

        fun setHighlightView(view: View) = apply { highlightView = view }
        fun setHighlightViewId(id: Int) = apply { highlightViewId = id }
        fun setTipsView(view: View) = apply { tipsView = view }
        fun setHighlightShape(shape: RectShape) = apply { this.shape = shape }
        fun setConstraints(constraints: List<Constraints>) = apply { this.constraints = constraints }
        fun setMarginOffset(offset: MarginOffset) = apply { marginOffset = offset }
        fun setHighlightHorizontalPadding(padding: Float) = apply { horizontalPadding = padding }
        fun setHighlightVerticalPadding(padding: Float) = apply { verticalPadding = padding }
        fun build() = HighlightParameter(highlightView, highlightViewId, tipsView, shape, constraints, marginOffset, horizontalPadding, verticalPadding)
    }
}
