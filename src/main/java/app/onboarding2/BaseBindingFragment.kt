package app.onboarding2

import C1.H0_2
import C1.e0_2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import k4.a_2

/**
 * Base Fragment: Provides Binding initialization and cleanup.
 */
abstract class BaseBindingFragment(
    protected val inflater: (LayoutInflater, ViewGroup?, Boolean) -> a_2
) : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    protected var binding: a_2? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = this.inflater(inflater, container, false)
        val root = binding?.root ?: return null
        // Padding is captured once, so each new inset dispatch adds to the layout padding instead
        // of stacking on the last result.
        val originalPadding = root.paddingTop
        e0_2.B0(root) { view, insets ->
            applyTopInset(originalPadding, view, insets)
        }
        e0_2.k0(root)
        return root
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment keeps no reference to a destroyed view.
        binding = null
        super.onDestroyView()
    }

    companion object {
        private fun applyTopInset(
            originalPadding: Int,
            view: View,
            insets: H0_2,
        ): H0_2 {
            // Only the top inset is applied; left, right and bottom padding stay unchanged.
            val statusBarInset = insets.f(H0_2.p_2.h()).b
            val extraTop = statusBarInset
            view.setPadding(
                view.paddingLeft,
                originalPadding + extraTop,
                view.paddingRight,
                view.paddingBottom,
            )
            return insets
        }
    }
}
