/*
 * Lists WordSummary rows, each showing the target word and its translation, with a ListAdapter and
 * no click handling. Rows are diffed by id, and a matched row is rebound only when its text
 * changes.
 */
package com.zalneria.tutor.speakfluently.ui.words

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListItemWordsSummaryBinding
import com.zalneria.tutor.speakfluently.utils.data.model.WordSummary

/** The words just chosen to learn, each with its translation. */
class WordsSummaryAdapter : ListAdapter<WordSummary, WordsSummaryAdapter.RowHolder>(DIFF) {

    /**
     * The holder is not inner because it needs nothing from the adapter: rows have no callback.
     */
    class RowHolder(private val binding: ListItemWordsSummaryBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(word: WordSummary) {
            binding.targetWord.text = word.word
            binding.nativeWord.text = word.translated
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RowHolder(ListItemWordsSummaryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RowHolder, position: Int) = holder.bind(getItem(position))

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<WordSummary>() {
            override fun areItemsTheSame(oldItem: WordSummary, newItem: WordSummary) = oldItem.id == newItem.id
            // Only the two shown texts are compared, so a change in any other WordSummary field
            // does not redraw the row.
            override fun areContentsTheSame(oldItem: WordSummary, newItem: WordSummary) =
                oldItem.word == newItem.word && oldItem.translated == newItem.translated
        }
    }
}
