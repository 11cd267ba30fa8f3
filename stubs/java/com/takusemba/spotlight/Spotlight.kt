// Stand-in for the Spotlight tooltip library (com.takusemba.spotlight 1.x, not served here): the
// members the app calls. start() lays a dim overlay over the activity with the target's title; a
// tap on the overlay ends it, and the target's listener hears start and end.
package com.takusemba.spotlight

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

interface OnTargetStateChangedListener<T> {
    fun onStarted(target: T)
    fun onEnded(target: T)
}

class SimpleTarget private constructor(
    val x: Float,
    val y: Float,
    val radius: Float,
    val title: CharSequence?,
    val listener: OnTargetStateChangedListener<SimpleTarget>?,
    val view: TextView,
) {
    class Builder(private val activity: Activity) {
        private var x = 0f
        private var y = 0f
        private var radius = 100f
        private var title: CharSequence? = null
        private var listener: OnTargetStateChangedListener<SimpleTarget>? = null

        fun setPoint(x: Float, y: Float) = apply { this.x = x; this.y = y }
        fun setRadius(radius: Float) = apply { this.radius = radius }
        fun setTitle(title: CharSequence) = apply { this.title = title }
        fun setOnSpotlightStartedListener(listener: OnTargetStateChangedListener<SimpleTarget>) =
            apply { this.listener = listener }

        fun build() = SimpleTarget(x, y, radius, title, listener, TextView(activity).apply {
            text = title
            setTextColor(Color.WHITE)
            textSize = 18f
        })
    }
}

class Spotlight private constructor(private val activity: Activity) {
    private var targets: List<SimpleTarget> = emptyList()

    fun setTargets(vararg targets: SimpleTarget) = apply { this.targets = targets.toList() }

    /**
     * Only the first target is shown, and no hole is cut at its point and radius, whereas
     * Spotlight draws the spotlight there and steps through every target in turn.
     */
    fun start() {
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        val target = targets.firstOrNull() ?: return
        val overlay = FrameLayout(activity).apply { setBackgroundColor(Color.parseColor("#B3000000")) }
        (target.view.parent as? ViewGroup)?.removeView(target.view)
        overlay.addView(target.view, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        overlay.setOnClickListener {
            content.removeView(overlay)
            target.listener?.onEnded(target)
        }
        content.addView(overlay, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        target.listener?.onStarted(target)
    }

    companion object {
        fun with(activity: Activity) = Spotlight(activity)
    }
}
