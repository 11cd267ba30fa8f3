package app.utils

import android.content.Context
import androidx.fragment.app.Fragment

object ContextHelper {
    /** Runs the block with the fragment's context while it is attached; skips it otherwise. */
    fun withSafeContext(fragment: Fragment, block: (Context) -> Unit) {
        val context = fragment.context ?: return
        if (fragment.isAdded) block(context)
    }
}
