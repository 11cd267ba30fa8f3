/*
 * Wraps an ImageView as an ImageTarget, reading and writing its drawable directly. Two targets are
 * equal exactly when they wrap the same view, and the hash follows the view.
 */
package ui.imagetarget

import android.graphics.drawable.Drawable
import android.widget.ImageView

open class ImageViewTarget(val imageView: ImageView) : ImageTarget() {
    override fun getDrawable(): Drawable? = getView().drawable

    override fun setDrawable(drawable: Drawable?) {
        getView().setImageDrawable(drawable)
    }

    override fun getView(): ImageView = imageView

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageViewTarget) return false
        return getView() == other.getView()
    }

    override fun hashCode(): Int {
        return getView().hashCode()
    }
}
