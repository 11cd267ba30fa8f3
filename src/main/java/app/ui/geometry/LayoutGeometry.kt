/*
 * Converts dp values to pixels and maps a view's on-screen rectangle into the coordinate space of
 * a root layout's content area. mapAnchorToRoot uses getViewScreenRect, removes the root's screen
 * offset and padding, stores the result on the AnchorBounds, and passes the padded rectangle to
 * its listener.
 */
package app.ui.geometry

import app.ui.anchor.AnchorBounds
import android.content.res.Resources
import android.graphics.RectF
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

/**
 * Uses the system display metrics from Resources.getSystem() rather than those of any particular
 * Context.
 */
internal fun dpToPx(value: Float): Float =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        value,
        Resources.getSystem().displayMetrics,
    )

internal fun dpToPxInt(value: Int): Int =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        value.toFloat(),
        Resources.getSystem().displayMetrics,
    ).toInt()

internal fun isAttachedToWindow(view: View): Boolean = view.isAttachedToWindow

internal fun getViewScreenRect(view: View?): RectF {
    // A null view yields an empty rectangle at the origin, not an exception.
    if (view == null) return RectF()
    val location = IntArray(2)
    view.getLocationOnScreen(location)
    return RectF().apply {
        left = location[0].toFloat()
        top = location[1].toFloat()
        // Right and bottom are the left and top plus the view's current width and height, so a
        // view that has not been laid out yet has zero size.
        right = location[0] + view.width.toFloat()
        bottom = location[1] + view.height.toFloat()
    }
}

// Converts the anchor view's screen bounds into coordinates relative to the root's content area,
// stores them and reports the bounds grown by the anchor's padding.
internal fun mapAnchorToRoot(anchor: AnchorBounds, rootView: ViewGroup) {
    val anchorView = anchor.anchorView ?: return
    val anchorRect = getViewScreenRect(anchorView)
    val parentLocation = IntArray(2)
    // With the anchor at screen (100, 300), the root at (0, 80) and a root paddingTop of 16, the
    // top becomes 300 - 80 - 16 = 204.
    rootView.getLocationOnScreen(parentLocation)
    anchorRect.left -= parentLocation[0]
    anchorRect.right -= parentLocation[0]
    anchorRect.top -= parentLocation[1]
    anchorRect.bottom -= parentLocation[1]
    anchorRect.left -= rootView.paddingLeft
    anchorRect.right -= rootView.paddingLeft
    anchorRect.top -= rootView.paddingTop
    anchorRect.bottom -= rootView.paddingTop
    anchor.bounds = anchorRect
    val padded = anchor.bounds.apply {
        left -= anchor.horizontalPadding
        top -= anchor.verticalPadding
        right += anchor.horizontalPadding
        bottom += anchor.verticalPadding
    }
    // The listener is optional, and when it is null the bounds are stored without anything being
    // notified.
    anchor.listener?.onBoundsChanged(padded)
}
