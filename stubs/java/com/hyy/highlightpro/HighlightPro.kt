// Stand-in for the HighlightPro spotlight library (com.hyy.highlightpro, published on JitPack only,
// not on Maven Central): dims the screen over the fragment's activity, leaves the highlighted view
// visible through a hole, and places the tips view beside it; a tap dismisses the overlay.
package com.hyy.highlightpro

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.hyy.highlightpro.parameter.Constraints
import com.hyy.highlightpro.parameter.HighlightParameter

/**
 * The interceptBackPressed flag is ignored here, so the overlay does nothing on Back, unlike the
 * library, where that flag decides whether Back is caught by the spotlight. This overlay closes on
 * a tap while it is cancelable, or on a call to dismiss.
 */
class HighlightPro private constructor(private val fragment: Fragment) {
    private val parameters = mutableListOf<() -> HighlightParameter>()
    private var onDismiss: (() -> Unit)? = null
    private var onShow: ((Int) -> Unit)? = null
    private var overlay: View? = null
    private var maskColor = Color.parseColor("#80000000")
    private var cancelable = true

    fun setHighlightParameter(block: () -> HighlightParameter): HighlightPro {
        parameters.add(block)
        return this
    }

    fun setHighlightParameters(list: List<HighlightParameter>): HighlightPro {
        list.forEach { p -> parameters.add { p } }
        return this
    }

    /** Whether a tap on the overlay dismisses it. */
    fun setCancelable(cancelable: Boolean): HighlightPro {
        this.cancelable = cancelable
        return this
    }

    fun setBackgroundColor(color: Int): HighlightPro {
        maskColor = color
        return this
    }

    /** Accepted for the caller's chain; this overlay closes on a tap. */
    fun interceptBackPressed(intercept: Boolean): HighlightPro = this

    fun setOnShowCallback(callback: (Int) -> Unit): HighlightPro {
        onShow = callback
        return this
    }

    fun setOnDismissCallback(callback: () -> Unit): HighlightPro {
        onDismiss = callback
        return this
    }

    fun show() {
        val root = fragment.activity?.findViewById<ViewGroup>(android.R.id.content) ?: return
        val params = parameters.map { it() }
        val view = Overlay(root.context, params, maskColor).apply {
            setOnClickListener { if (cancelable) dismiss() }
        }
        root.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        overlay = view
        onShow?.invoke(0)
    }

    fun dismiss() {
        val view = overlay ?: return
        overlay = null
        (view.parent as? ViewGroup)?.removeView(view)
        onDismiss?.invoke()
    }

    @SuppressLint("ViewConstructor")
    private class Overlay(context: Context, private val params: List<HighlightParameter>, private val maskColor: Int) :
        FrameLayout(context) {
        private val clear = Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }

        init {
            setWillNotDraw(false)
            setLayerType(LAYER_TYPE_SOFTWARE, null)
            params.forEach { p -> p.tipsView?.let { addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)) } }
        }

        private fun targetRect(p: HighlightParameter): RectF? {
            val target = p.highlightView ?: rootView.findViewById<View>(p.highlightViewId) ?: return null
            val here = IntArray(2).also { getLocationInWindow(it) }
            val there = IntArray(2).also { target.getLocationInWindow(it) }
            val left = (there[0] - here[0]).toFloat() - p.horizontalPadding
            val top = (there[1] - here[1]).toFloat() - p.verticalPadding
            return RectF(left, top, left + target.width + 2 * p.horizontalPadding, top + target.height + 2 * p.verticalPadding)
        }

        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            super.onLayout(changed, l, t, r, b)
            params.forEach { p ->
                val tips = p.tipsView ?: return@forEach
                val rect = targetRect(p) ?: return@forEach
                val m = p.marginOffset
                // Only BottomToTopOfHighlight changes the placement in this stub, while the
                // library places the tips by each constraint. StartToStartOfHighlight and
                // EndToEndOfHighlight are ignored, so the tips always start at the padded target's
                // left edge, moved by start minus end.
                val x = rect.left + m.start - m.end
                val y = when {
                    p.constraints.contains(Constraints.BottomToTopOfHighlight) -> rect.top - tips.measuredHeight - m.bottom
                    else -> rect.bottom + m.top
                }
                tips.layout(x.toInt(), y.toInt(), x.toInt() + tips.measuredWidth, y.toInt() + tips.measuredHeight)
            }
        }

        override fun onDraw(canvas: Canvas) {
            canvas.drawColor(maskColor)
            params.forEach { p ->
                val rect = targetRect(p) ?: return@forEach
                val shape = p.shape
                canvas.drawRoundRect(rect, shape?.rx ?: 0f, shape?.ry ?: 0f, clear)
            }
        }
    }

    companion object {
        fun with(fragment: Fragment): HighlightPro = HighlightPro(fragment)
    }
}
