package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Fragment that inflates its view binding in onCreateView and drops it in onDestroyView. The
 * subclass wires its views in bindViews(), called once the binding exists.
 */
abstract class BindingFragment<VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : Fragment() {

    /** Non-null only between onCreateView and onDestroyView. */
    var binding: VB? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = inflate(inflater, container, false)
        bindViews()
        return binding?.root
    }

    /** Sets up the freshly inflated views; returns the binding. */
    open fun bindViews(): VB? = binding

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
