/*
 * Shows reading-module words through a ListAdapter, which diffs each submitted list on the Word
 * id. Each bind wires three taps, on the row, the sound icon and the delete icon, to the screen's
 * callbacks with that row's word.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.mirovo.LearnWordsItemBinding
import he.Word

/**
 * The saved words of the reading module: word and translation, a tick when learned. A tap on the
 * row selects the word, the sound icon speaks it, the delete icon runs the action.
 */
class WordAdapter(
    private val onItemClick: (Word) -> Unit,
    private val onSpeak: (Word) -> Unit,
    private val onAction: (Word) -> Unit
) : ListAdapter<Word, WordAdapter.ViewHolder>(diff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LearnWordsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(getItem(position))

    inner class ViewHolder(private val binding: LearnWordsItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(word: Word) {
            binding.txtWord.text = word.word
            binding.txtTranslated.text = word.translated
            // INVISIBLE rather than GONE keeps the tick's space, so the row layout stays the same
            // whether or not the word is learned.
            binding.imgTick.visibility = if (word.isLearned) View.VISIBLE else View.INVISIBLE
            // The listeners are set again on every bind, so a recycled row reports its current
            // word and not one it showed before.
            binding.root.setOnClickListener { onItemClick(word) }
            binding.imgSound.setOnClickListener { onSpeak(word) }
            binding.imgDelete.setOnClickListener { onAction(word) }
        }
    }

    companion object {
        private val diff = object : DiffUtil.ItemCallback<Word>() {
            // Rows are matched by id, and a matched row is rebound only when the two Word objects
            // are not equal.
            override fun areItemsTheSame(oldItem: Word, newItem: Word) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: Word, newItem: Word) = oldItem == newItem
        }
    }
}
