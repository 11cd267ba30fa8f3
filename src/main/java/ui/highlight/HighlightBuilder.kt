package ui.highlight

import androidx.fragment.app.Fragment

/**
 * Each setter passes its value to one TeacherViewModel and returns this, so calls can be chained
 * before show() or dismiss().
 */
class HighlightBuilder(fragment: Fragment) {
    /**
     * Each builder gets its own delegate, tied to the fragment passed in.
     */
    private val delegate: TeacherViewModel = TeacherViewModel(fragment)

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

    fun setTargetPadding(padding: Int): HighlightBuilder {
        delegate.setTargetPadding(padding)
        return this
    }

    fun setOnTargetClick(block: () -> Unit): HighlightBuilder {
        delegate.setOnTargetClick(block)
        return this
    }

    fun setHighlightParameters(highlightParameters: List<HighlightParameter>): HighlightBuilder {
        delegate.setHighlightParameters(highlightParameters)
        return this
    }

    fun setOnDismiss(dismissCallback: () -> Unit): HighlightBuilder {
        delegate.setOnDismiss(dismissCallback)
        return this
    }

    fun setOnShow(showCallback: (Int) -> Unit): HighlightBuilder {
        delegate.setOnShow(showCallback)
        return this
    }

    fun show() {
        delegate.show()
    }
}
