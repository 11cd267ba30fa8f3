package onboarding

import android.view.View
import androidx.viewbinding.ViewBinding
import app.onboarding.PageBinder
import app.onboarding.PageItem

/** The onboarding pages, in the order they were added. */
class Slider private constructor(val pages: List<PageItem>) {

    class Builder {
        val pages = mutableListOf<PageItem>()

        /** Adds a page of [layoutRes], bound through [binder] and set up by [builder]. */
        inline fun <reified T : ViewBinding> addPage(
            layoutRes: Int,
            crossinline binder: (View) -> T,
            crossinline builder: PageBinder.Builder<T>.() -> Unit
        ) {
            pages += PageItem(layoutRes, PageBinder.createBinder(binder, builder))
        }

        fun build() = Slider(pages.toList())
    }

    companion object {
        fun create(block: Builder.() -> Unit): Slider = Builder().apply(block).build()
    }
}
