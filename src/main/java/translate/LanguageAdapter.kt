package translate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.mirovo.LanguageItemBinding
import model.LanguageItem
import java.util.Locale

/** Languages of the reading translation picker, named in their own language; a tap picks one. */
class LanguageAdapter(private val onClick: (LanguageItem) -> Unit) :
    ListAdapter<LanguageItem, LanguageAdapter.ViewHolder>(diff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LanguageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(getItem(position))

    inner class ViewHolder(private val binding: LanguageItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: LanguageItem) {
            val locale = Locale(item.code)
            binding.txtLanguage.text = locale.getDisplayLanguage(locale).replaceFirstChar { it.titlecase(locale) }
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
        private val diff = object : DiffUtil.ItemCallback<LanguageItem>() {
            override fun areItemsTheSame(oldItem: LanguageItem, newItem: LanguageItem) = oldItem.code == newItem.code
            override fun areContentsTheSame(oldItem: LanguageItem, newItem: LanguageItem) = oldItem == newItem
        }
    }
}
