/*
 * Inflates a view binding through the constructor's lambda, keeps it only while the fragment's
 * view exists, and pads the root's top by the status bar height. The fragment is also its own Hilt
 * component holder. The component manager is created lazily on first use, and the default view
 * model factory is wrapped by Hilt's fragment factory. inject() runs straight after attach, so
 * injected fields are set before onCreateView.
 */
package app.onboarding2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base Fragment: Provides Binding initialization and cleanup. It is a Hilt fragment: its view
 * models come from the app component, and a subclass with injected fields injects them in [inject].
 */
abstract class BaseBindingFragment<T : ViewBinding>(
    protected val inflater: (LayoutInflater, ViewGroup?, Boolean) -> T
) : Fragment(), GeneratedComponentManager<Any> {

    /**
     * Non-null only between onCreateView and onDestroyView; subclasses must null-check it outside
     * that window.
     */
    protected var binding: T? = null

    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /** Member injection of the concrete fragment; runs once the fragment is attached. */
    open fun inject() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        inject()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = this.inflater(inflater, container, false)
        val root = binding?.root ?: return null
        // Captured once so repeated inset dispatches start from the layout padding: with 16 px
        // original and a 24 px status bar, every dispatch sets 40 px, never 64 px.
        val originalPadding = root.paddingTop
        ViewCompat.setOnApplyWindowInsetsListener(root) { view, insets ->
            applyTopInset(originalPadding, view, insets)
        }
        // Asks for a fresh dispatch so the listener also runs when insets were already delivered
        // to the window.
        ViewCompat.requestApplyInsets(root)
        return root
    }

    override fun onDestroyView() {
        // Cleared before super so the destroyed view hierarchy is not held by the fragment.
        binding = null
        super.onDestroyView()
    }

    companion object {
        private fun applyTopInset(
            originalPadding: Int,
            view: View,
            insets: WindowInsetsCompat,
        ): WindowInsetsCompat {
            val statusBarInset = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            val extraTop = statusBarInset
            view.setPadding(
                view.paddingLeft,
                originalPadding + extraTop,
                view.paddingRight,
                view.paddingBottom,
            )
            // Returned unconsumed, so child views still receive the same insets.
            return insets
        }
    }
}
