/*
 * Pads the survey's fragment views for the transparent system bars, like the main screen's
 * listener. It skips StartFragment, which pads its own overlay instead. Every other view keeps its
 * layout padding as a base, and the current insets are added on each pass.
 */
package com.library.module.dalridex.ui.survey

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.library.module.dalridex.ui.start.StartFragment
import kotlin.math.max

internal class SurveyInsetsListener : FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentViewCreated(
        fm: FragmentManager,
        f: Fragment,
        v: View,
        savedInstanceState: Bundle?
    ) {
        // Leaves StartFragment's root unpadded, so its overlay listener is the only inset padding
        // on that screen.
        if (f is StartFragment) return

        // Captured before any listener runs, so later passes start from the layout values and
        // never accumulate.
        val originalPaddingTop = v.paddingTop
        val originalPaddingBottom = v.paddingBottom

        ViewCompat.setOnApplyWindowInsetsListener(v) { view, insets ->
            applyInsets(originalPaddingTop, originalPaddingBottom, view, insets)
        }

        // Asks for a fresh dispatch, since the insets may have been delivered before this listener
        // existed.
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

            // Example: padding 8 and 8, status bar 30, navigation bar 40, keyboard 0, cutout 20
            // gives top 38 and bottom 48.
            view.updatePadding(
                top = originalPaddingTop + topInset,
                bottom = originalPaddingBottom + bottomInset
            )
            return insets
        }
    }
}
