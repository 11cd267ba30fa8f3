/*
 * Adapts a fixed list of pages for a ViewPager2, using each page's layout resource as its view
 * type, so building a holder only means inflating that layout. Binding creates the page's optional
 * controller from the view and calls onBind. A click on a page moves the pager one page on, and
 * setOffset passes scroll progress to the current controller.
 */
package app.onboarding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

class PageAdapter(private val pages: List<PageItem>) : RecyclerView.Adapter<PageAdapter.PageViewHolder>() {

    override fun getItemViewType(position: Int) = pages[position].layoutRes

    override fun getItemCount() = pages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(viewType, parent, false)
        return PageViewHolder(view)
    }

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        holder.bind(pages[position])
    }

    inner class PageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var controller: PageController? = null

        fun bind(item: PageItem) {
            // Every bind replaces the previous controller with a new one. With no factory the
            // controller is null, so onBind and setOffset do nothing.
            controller = item.controllerFactory?.invoke(itemView)
            controller?.onBind()

            itemView.setOnClickListener {
                updateOnContinue(it)
            }

        }

        // Moves the enclosing pager on to the next page, unless this is the last one
        private fun updateOnContinue(it: View) {
            if (itemCount > 1) {
                // Example: with 3 pages, a click on position 1 selects page 2, and a click on
                // position 2 changes nothing.
                if (bindingAdapterPosition < itemCount - 1) {
                    (it.parent.parent as? ViewPager2)?.setCurrentItem(bindingAdapterPosition + 1, true)
                }
            }
        }

        fun setOffset(offset: Float) {
            controller?.onProgress(offset)
        }
    }
}
