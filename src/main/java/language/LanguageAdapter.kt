package language

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.zenrelin.databinding.LanguageItemBinding
import model.Language

/** Languages of the video module's language screen; the picked one is ticked, and a tap picks one. */
class LanguageAdapter(private val onClick: (Language) -> Unit) :
    ListAdapter<Language, LanguageAdapter.ViewHolder>(diff) {

    /** The language the names are filtered in (the screen's source language). */
    var selectedCode: String? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LanguageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(getItem(position))

    inner class ViewHolder(private val binding: LanguageItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Language) {
            binding.txtLanguage.text = item.name
            binding.imgTick.visibility = if (item.selected) View.VISIBLE else View.INVISIBLE
            binding.root.setOnClickListener {
                // Only one language is marked at a time.
                currentList.forEachIndexed { index, other ->
                    if (other.selected != (other === item)) {
                        other.selected = other === item
                        notifyItemChanged(index)
                    }
                }
                onClick(item)
            }
        }
    }

    companion object {
        private val diff = object : DiffUtil.ItemCallback<Language>() {
            override fun areItemsTheSame(oldItem: Language, newItem: Language) = oldItem.code == newItem.code
            override fun areContentsTheSame(oldItem: Language, newItem: Language) = oldItem == newItem
        }
    }
}
