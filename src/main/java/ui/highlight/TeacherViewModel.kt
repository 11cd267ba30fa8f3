package ui.highlight

import androidx.fragment.app.Fragment
import com.hyy.highlightpro.HighlightPro
import com.hyy.highlightpro.parameter.Constraints
import com.hyy.highlightpro.parameter.MarginOffset
import com.hyy.highlightpro.shape.RectShape

/**
 * Keeps a HighlightBuilder's settings and shows them with HighlightPro over the fragment: each
 * AnchorBounds becomes one spotlight with its tips view under the target.
 */
class TeacherViewModel(private val fragment: Fragment) {
    private var cancelable = true
    private var maskColor: Int? = null
    private var onTargetClick: (() -> Unit)? = null
    private var parameters: List<HighlightParameter> = emptyList()
    private var onDismiss: (() -> Unit)? = null
    private var onShow: ((Int) -> Unit)? = null
    private var shown: HighlightPro? = null

    fun setCancelable(cancelable: Boolean) {
        this.cancelable = cancelable
    }

    /** The colour that dims everything but the targets. */
    fun setTargetPadding(color: Int) {
        maskColor = color
    }

    fun setOnTargetClick(block: () -> Unit) {
        onTargetClick = block
    }

    fun setHighlightParameters(parameters: List<HighlightParameter>) {
        this.parameters = parameters
    }

    fun setOnDismiss(callback: () -> Unit) {
        onDismiss = callback
    }

    fun setOnShow(callback: (Int) -> Unit) {
        onShow = callback
    }

    fun show() {
        if (fragment.activity == null) return
        val pro = HighlightPro.with(fragment).setOnDismissCallback {
            shown = null
            onTargetClick?.invoke()
            onDismiss?.invoke()
        }
        maskColor?.let { pro.setBackgroundColor(it) }
        parameters.forEach { bounds ->
            pro.setHighlightParameter {
                com.hyy.highlightpro.parameter.HighlightParameter.Builder().apply {
                    bounds.target?.let { setHighlightView(it) }
                    bounds.container?.let { setTipsView(it) }
                    setHighlightShape(RectShape(bounds.shape.radiusX, bounds.shape.radiusY, bounds.shape.blurRadius))
                    setConstraints(listOf(Constraints.TopToBottomOfHighlight))
                    setMarginOffset(MarginOffset(bounds.padding.left, bounds.padding.top, bounds.padding.right, bounds.padding.bottom))
                }.build()
            }
        }
        pro.show()
        shown = pro
        onShow?.invoke(0)
    }

    fun dismiss() {
        shown?.dismiss()
    }
}
