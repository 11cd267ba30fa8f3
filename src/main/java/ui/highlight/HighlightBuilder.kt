package ui.highlight

import androidx.fragment.app.Fragment
import com.hyy.highlightpro.HighlightPro
import com.hyy.highlightpro.parameter.HighlightParameter

/**
 * Each setter passes its value to one HighlightPro and returns this, so calls can be chained
 * before show() or dismiss().
 */
class HighlightBuilder(fragment: Fragment) {
    /**
     * Each builder gets its own delegate, tied to the fragment passed in.
     */
    private val delegate: HighlightPro = HighlightPro.with(fragment)

    companion object {
        fun create(fragment: Fragment): HighlightBuilder {
            return HighlightBuilder(fragment)
        }
    }

    fun dismiss() {
        delegate.dismiss()
    }

    fun setCancelable(cancelable: Boolean): HighlightBuilder {
        delegate.setCancelable(cancelable)
        return this
    }

    // Callers pass the overlay colour here.
    fun setTargetPadding(padding: Int): HighlightBuilder {
        delegate.setBackgroundColor(padding)
        return this
    }

    // The block builds the highlighted target when the overlay is shown.
    fun setOnTargetClick(block: () -> HighlightParameter): HighlightBuilder {
        delegate.setHighlightParameter(block)
        return this
    }

    fun setHighlightParameters(highlightParameters: List<HighlightParameter>): HighlightBuilder {
        delegate.setHighlightParameters(highlightParameters)
        return this
    }

    fun setOnDismiss(dismissCallback: () -> Unit): HighlightBuilder {
        delegate.setOnDismissCallback(dismissCallback)
        return this
    }

    fun setOnShow(showCallback: (Int) -> Unit): HighlightBuilder {
        delegate.setOnShowCallback(showCallback)
        return this
    }

    fun show() {
        delegate.show()
    }
}
