/*
 * Lists Word items in a RecyclerView, binding each word's text and marking used words with a
 * highlight background tint. DiffUtil treats two entries as the same item only when they are the
 * same instance, and as unchanged when id and isUsed both match.
 */
package app.ui3

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pelvetec.binding.WordItemBinding
import model.Word

class LanguageAdapter : ListAdapter<Word, LanguageAdapter.LanguageViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) =
        onBindItem(holder, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val binding = WordItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return LanguageViewHolder(binding)
    }

    fun onBindItem(holder: LanguageViewHolder, position: Int) {
        val item = currentList[position]
        holder.bind(item)
    }

    /**
     * Parsed once per adapter and shared by its view holders.
     */
    private val highlightColor = Color.parseColor("#98BBDB")
    private val textColor = Color.parseColor("#000C38")

    inner class LanguageViewHolder(
        val binding: WordItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        var item: Word? = null

        // Both colours are set in each branch because holders are recycled and would otherwise
        // keep the look of their previous word.
        fun bind(item: Word) {
            this.item = item
            binding.root.setText(item.text)
            binding.root.apply {
                setText(item.text)
                setTextColor(
                    if (item.isUsed) 0
                    else textColor
                )
                setBackgroundTintList(
                    if (item.isUsed) ColorStateList.valueOf(this@LanguageAdapter.highlightColor)
                    else null
                )
            }
        }
    }

    companion object {
        private val diffCallback = LanguageDiffCallback()
    }

    class LanguageDiffCallback : DiffUtil.ItemCallback<Word>() {
        override fun areContentsTheSame(oldItem: Word, newItem: Word) =
            isSameContent(oldItem, newItem)

        override fun areItemsTheSame(oldItem: Word, newItem: Word) =
            isSameItem(oldItem, newItem)

        fun isSameContent(
            oldItem: Word,
            newItem: Word
        ): Boolean {
            // Text is not compared, so a word whose text changes but keeps its id and isUsed is
            // not rebound.
            return oldItem.id == newItem.id
                    && (oldItem.isUsed == newItem.isUsed)
        }

        fun isSameItem(
            oldItem: Word,
            newItem: Word
        ): Boolean {
            // Reference equality: an equal Word in a newly built list is treated as removed and
            // reinserted.
            return oldItem === newItem
        }
    }
}
