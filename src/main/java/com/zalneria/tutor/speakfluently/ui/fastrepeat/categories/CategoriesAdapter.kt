package com.zalneria.tutor.speakfluently.ui.fastrepeat.categories

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.CategoryItemBinding
import app.model2.UICategory

/** The vocabulary categories with their picture, name, learned/total counter and progress ring. */
class CategoriesAdapter(
    private val onClick: (UICategory) -> Unit
) : ListAdapter<UICategory, CategoriesAdapter.CategoryHolder>(DIFF) {

    inner class CategoryHolder(private val binding: CategoryItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(category: UICategory) {
            binding.icon.setImageResource(category.resources.iconRes)
            binding.name.setText(category.resources.titleRes)
            binding.counter.text = "${category.learnedCount}/${category.totalCount}"
            binding.progress.progress = category.progressPercent
            binding.indicator.isVisible = category.learnedCount > 0 && category.learnedCount < category.totalCount
            binding.root.setOnClickListener { onClick(category) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CategoryHolder(CategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: CategoryHolder, position: Int) = holder.bind(getItem(position))

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<UICategory>() {
            override fun areItemsTheSame(oldItem: UICategory, newItem: UICategory) = oldItem.categoryId == newItem.categoryId
            override fun areContentsTheSame(oldItem: UICategory, newItem: UICategory) = oldItem == newItem
        }
    }
}
