// Stand-in for the HighlightPro tooltip library (com.hyy.highlightpro), which Maven Central does
// not serve: the members the app calls. show() lays a dimmed overlay over the activity's content
// with each tips view placed below (or above) its highlighted view; a tap dismisses it when
// cancelable.
package com.hyy.highlightpro

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.hyy.highlightpro.parameter.Constraints
import com.hyy.highlightpro.parameter.HighlightParameter

class HighlightPro private constructor(private val fragment: Fragment) {

    private val parameters = mutableListOf<() -> HighlightParameter>()
    private var cancelable = true
    private var backgroundColor = Color.parseColor("#80000000")
    private var onShow: ((Int) -> Unit)? = null
    private var onDismiss: (() -> Unit)? = null
    private var overlay: FrameLayout? = null

    fun setHighlightParameter(block: () -> HighlightParameter) = apply { parameters += block }

    fun setHighlightParameters(list: List<HighlightParameter>) = apply { list.forEach { p -> parameters += { p } } }

    fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

    fun setBackgroundColor(color: Int) = apply { backgroundColor = color }

    fun setOnShowCallback(callback: (Int) -> Unit) = apply { onShow = callback }

    fun setOnDismissCallback(callback: () -> Unit) = apply { onDismiss = callback }

    fun show() {
        val content = fragment.activity?.findViewById<ViewGroup>(android.R.id.content) ?: return
        val layer = FrameLayout(content.context).apply {
            setBackgroundColor(backgroundColor)
            isClickable = true
            setOnClickListener { if (cancelable) dismiss() }
        }
        val origin = IntArray(2).also { content.getLocationInWindow(it) }
        parameters.map { it() }.forEach { p -> place(layer, p, origin) }
        content.addView(layer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        overlay = layer
        onShow?.invoke(0)
    }

    // Puts the tips view under (or above) the highlighted view, shifted by the margins.
    private fun place(layer: FrameLayout, p: HighlightParameter, origin: IntArray) {
        val tips = p.tipsView ?: return
        (tips.parent as? ViewGroup)?.removeView(tips)
        val target = p.highlightView
        val at = IntArray(2)
        target?.getLocationInWindow(at)
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.leftMargin = at[0] - origin[0] + p.marginOffset.start
        params.rightMargin = p.marginOffset.end
        val top = at[1] - origin[1]
        params.topMargin = if (p.constraints.contains(Constraints.BottomToTopOfHighlight)) {
            maxOf(0, top - p.marginOffset.bottom - (tips.height.takeIf { it > 0 } ?: 0))
        } else {
            top + (target?.height ?: 0) + p.marginOffset.top
        }
        layer.addView(tips, params)
    }

    fun dismiss() {
        val layer = overlay ?: return
        overlay = null
        (layer.parent as? ViewGroup)?.removeView(layer)
        onDismiss?.invoke()
    }

    companion object {
        fun with(fragment: Fragment) = HighlightPro(fragment)
    }
}
