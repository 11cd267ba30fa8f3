/*
 * Mirrors the image horizontally when it attaches under a right-to-left configuration and restores
 * normal scale otherwise.
 */
package com.module.librarybaseui.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

class RTLImageView : AppCompatImageView {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Read from the resources configuration on every attach, so the flip follows the current
        // setting each time.
        if (context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            scaleX = -1f
        } else {
            scaleX = 1f
        }
    }
}
