/*
 * Pads each fragment view in the main nav host so content clears the transparent system bars. When
 * a view is created, its own top and bottom padding are captured. An insets listener then adds the
 * current insets to those values, and an immediate request runs the first pass.
 */
package com.library.module.dalridex.ui.main

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import kotlin.math.max

internal class FragmentInsetsListener : FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentViewCreated(
        fm: FragmentManager,
        f: Fragment,
        v: View,
        savedInstanceState: Bundle?
    ) {
        // Saved once per view, so each inset pass starts from the layout padding instead of piling
        // on the last result.
        val originalPaddingTop = v.paddingTop
        val originalPaddingBottom = v.paddingBottom

        ViewCompat.setOnApplyWindowInsetsListener(v) { view, insets ->
            applyInsets(originalPaddingTop, originalPaddingBottom, view, insets)
        }

        // Asks for a fresh dispatch, since the window's insets may have been delivered before this
        // listener was set.
        ViewCompat.requestApplyInsets(v)
    }

    private companion object {
        fun applyInsets(
            originalPaddingTop: Int,
            originalPaddingBottom: Int,
            view: View,
            insets: WindowInsetsCompat
        ): WindowInsetsCompat {

            val topInset = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top

            // Get bottom inset from navigation bar, IME (keyboard), and display cutout
            val bottomInset = max(
                insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom,
                max(
                    insets.getInsets(WindowInsetsCompat.Type.ime()).bottom,
                    insets.getInsets(WindowInsetsCompat.Type.displayCutout()).bottom
                )
            )

            // Example: padding 16 top and 0 bottom, status bar 24, navigation bar 48, keyboard
            // 300, cutout 0 gives top 40 and bottom 300. The largest bottom inset wins; the insets
            // are not summed.
            view.updatePadding(
                top = originalPaddingTop + topInset,
                bottom = originalPaddingBottom + bottomInset
            )
            // Insets are returned as received, not consumed, so they keep dispatching past this
            // view.
            return insets
        }
    }
}
