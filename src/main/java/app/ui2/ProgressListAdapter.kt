/*
 * Shows categories as cards with a circular progress bar, a learned/total counter and a dot placed
 * around the circle at the learned share. Accent colors come from the icon's dominant color, which
 * loadDominantColor delivers through a callback. Taps pass the bound UICategory to the
 * constructor's listener. DiffUtil treats categoryId as identity and learnedCount as the only
 * content.
 */
package app.ui2

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.CategoryItemBinding
import app.model2.UICategory
import androidx.core.widget.TextViewCompat
import app.onboarding2.loadDominantColor

class ProgressListAdapter(
    private val listener: (UICategory) -> Unit
) : ListAdapter<UICategory, ProgressListAdapter.ViewHolder>(DIFF_CALLBACK) {

    class DiffCallback : DiffUtil.ItemCallback<UICategory>() {
        override fun areItemsTheSame(oldItem: UICategory, newItem: UICategory): Boolean {
            return oldItem.categoryId == newItem.categoryId
        }

        /**
         * Only learnedCount is compared, so a change to other fields with the same learnedCount
         * does not trigger a rebind.
         */
        override fun areContentsTheSame(oldItem: UICategory, newItem: UICategory): Boolean {
            return oldItem.learnedCount == newItem.learnedCount
        }

    }

    companion object {
        private val DIFF_CALLBACK = DiffCallback()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = CategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        bindItem(holder, position)
    }

    private fun bindItem(holder: ViewHolder, position: Int) {
        val item = currentList[position]
        holder.bind(item)
    }

    inner class ViewHolder(val binding: CategoryItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Remembered so a color callback that arrives after the holder is rebound to another item
         * can be ignored.
         */
        private var boundItem: UICategory? = null

        fun bind(item: UICategory) {
            boundItem = item

            val percent = item.progressPercent
            val progress = item.learnedCount
            // A category counts as filled once at least one item is learned.
            val filled = progress > 0

            // 0 is a fully transparent ARGB color, which hides the track on filled cards.
            binding.progress.trackColor = if (filled) 0 else Color.LTGRAY

            loadDominantColor(
                binding.root.context,
                item.resources.iconRes
            ) { dominantColor ->
                if (boundItem === item) applyColors(binding, filled, dominantColor)
            }


            // Конфигурируем строго с использованием binding
            binding.icon.setImageResource(item.resources.iconRes)
            binding.name.setText(item.resources.titleRes)

            binding.progress.progress = percent

            // Hidden when nothing or everything is learned: 0/10 and 10/10 hide it, while 3/10
            // shows it.
            binding.indicator.visibility = if (!filled || progress >= item.totalCount) {
                View.GONE
            } else {
                View.VISIBLE
            }

            // Place the indicator on the circle by the share of learned items
            val layoutParams = (binding.indicator.layoutParams as ConstraintLayout.LayoutParams)
            // The angle starts at 90 degrees and advances by the learned share: 3 of 10 gives 90 +
            // 0.3 × 360 = 198.
            layoutParams.circleAngle = 90f + (progress.toFloat() / item.totalCount) * 360f
            binding.indicator.layoutParams = layoutParams
            binding.counter.text = "${progress} / ${item.totalCount}"
            binding.counter.setTextColor(if (filled) Color.WHITE else Color.LTGRAY)
            TextViewCompat.setCompoundDrawableTintList(
                binding.counter,
                ColorStateList.valueOf(if (filled) Color.WHITE else Color.LTGRAY)
            )


            binding.root.setOnClickListener { listener(item) }
        }

        private fun applyColors(
            binding: CategoryItemBinding,
            filled: Boolean,
            dominantColor: Int
        ) {
            // The top bar is tinted only for filled cards and stays transparent otherwise.
            binding.topBar.backgroundTintList = ColorStateList.valueOf(if (filled) dominantColor else 0)
            binding.progress.setIndicatorColor(dominantColor)
            binding.spotlight.backgroundTintList = ColorStateList.valueOf(dominantColor)
            binding.indicator.backgroundTintList = ColorStateList.valueOf(dominantColor)
        }
    }
}
