package app.listening2

import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads [url] into this view with Glide; a null url leaves the view unchanged.
 */
fun ImageView.loadImage(url: String?) {
    if (url == null) return
    // Glide ties the request to the lifecycle of the view's context.
    Glide.with(this.context)
        .load(url)
        .into(this)
}
