/*
 * Shows a list of Category items in a RecyclerView: each row gets an icon and title looked up from
 * the item's category id, plus a progress counter, and a tap on a row hands that item to the click
 * callback given to the constructor. Data enters only through setCategories, which swaps in the
 * whole list and redraws every row.
 */
package app.category

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListItemHomeCategoryBinding
import app.onboarding2.CategoryType
import com.zalneria.tutor.speakfluently.utils.retroapi.Category

class CategoryAdapter(
    private val clickListener: (Category) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var categories: List<Category> = emptyList()

    fun setCategories(list: List<Category>) {
        categories = list
        // No diff is computed, so every visible row is rebound even if only one item changed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = categories.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getOrNull yields null for a position outside the current list, and the row is then left
        // unbound instead of throwing.
        val categoryHomeItem = categories.getOrNull(position)
        if (holder is CategoryViewHolder && categoryHomeItem != null) {
            holder.bind(categoryHomeItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ListItemHomeCategoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return CategoryViewHolder(binding)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
    }

    inner class CategoryViewHolder(
        private val binding: ListItemHomeCategoryBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Category) {
            val categoryItemData = CategoryType.fromId(item.category_id)
            binding.image.setImageResource(categoryItemData.iconRes)
            binding.title.setText(categoryItemData.titleRes)
            // The done count is always written as 0 here, so an item with words_count 25 shows
            // "0/25".
            binding.counter.text = "0/${item.words_count}"

            // The listener is set again on each bind, so a recycled row reports the item it shows
            // now, not the one it showed before.
            binding.root.setOnClickListener {
                clickListener.invoke(item)
            }
        }
    }

}
