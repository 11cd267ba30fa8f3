/*
 * Adapts a ViewBinding and two callbacks to PageController, forwarding onBind and onProgress to
 * them with the held binding. The companion turns a builder block into a function from a View to a
 * PageBinder. Each call runs the block on a new Builder, binds the view with the given binder
 * function and builds the result.
 */
package app.onboarding

import android.view.View
import androidx.viewbinding.ViewBinding

class PageBinder<T : ViewBinding>(
    private val binding: T,
    private val bindAction: (T) -> Unit,
    private val progressAction: (T, Float) -> Unit
) : PageController {

    override fun onProgress(progress: Float) {
        progressAction.invoke(binding, progress)
    }

    override fun onBind() {
        bindAction.invoke(binding)
    }

    companion object BinderFactory {
        inline fun <reified T : ViewBinding> createBinder(
            crossinline binder: (view: View) -> T,
            crossinline builder: Builder<T>.() -> Unit
        ): (view: View) -> PageBinder<T> = {
            createBinding(builder, binder, it)
        }

        inline fun <reified T : ViewBinding> createBinding(
            crossinline builder: Builder<T>.() -> Unit,
            crossinline binder: (view: View) -> T,
            view: View
        ): PageBinder<T> {
            val builderInstance = Builder<T>()
            builder(builderInstance)
            return with(builderInstance) {
                build(binder(view))
            }
        }
    }

    class Builder<T : ViewBinding> {

        /**
         * These defaults mean a block that sets only one action still yields a working binder,
         * with the other call doing nothing.
         */
        var bindAction: (T) -> Unit = ::noopBind
        var progressAction: (T, Float) -> Unit = ::noopProgress

        private fun noopBind(binding: T) {

        }

        private fun noopProgress(binding: T, progress: Float) {
        }

        fun build(binding: T) = PageBinder(binding, bindAction, progressAction)
    }
}
