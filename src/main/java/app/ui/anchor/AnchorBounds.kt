package app.ui.anchor

import android.graphics.RectF
import android.view.View

/**
 * A view singled out on screen: its bounds in the root's coordinates (kept by mapAnchorToRoot),
 * the padding added around it, and who hears when the padded bounds change.
 */
class AnchorBounds(
    val anchorView: View?,
    val horizontalPadding: Float = 0f,
    val verticalPadding: Float = 0f,
    val listener: OnBoundsChangedListener? = null
) {
    var bounds: RectF = RectF()

    fun interface OnBoundsChangedListener {
        fun onBoundsChanged(bounds: RectF)
    }
}
