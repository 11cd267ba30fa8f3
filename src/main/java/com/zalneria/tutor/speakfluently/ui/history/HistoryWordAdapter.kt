/*
 * Lists TranslatedWord items on a history screen through a ListAdapter, one row each with the word
 * and its translation. The row's speaker button calls the onTts callback with that row's word.
 * Updates arrive through submitList and are diffed by DIFF.
 */
package com.zalneria.tutor.speakfluently.ui.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListItemHistoryWordBinding
import app.translation.TranslatedWord

/** A history list's words with their translations; the speaker button reports the word. */
class HistoryWordAdapter(
    private val onTts: (TranslatedWord) -> Unit
) : ListAdapter<TranslatedWord, HistoryWordAdapter.WordHolder>(DIFF) {

    inner class WordHolder(private val binding: ListItemHistoryWordBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(word: TranslatedWord) {
            binding.word.text = word.word
            binding.translatedWord.text = word.translated
            // The listener captures the word bound now, and each rebind replaces it, so a recycled
            // row reports only the word it currently shows.
            binding.tts.setOnClickListener { onTts(word) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        WordHolder(ListItemHistoryWordBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: WordHolder, position: Int) = holder.bind(getItem(position))

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<TranslatedWord>() {
            // Rows match by id, and equals decides whether a matched row is rebound.
            override fun areItemsTheSame(oldItem: TranslatedWord, newItem: TranslatedWord) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: TranslatedWord, newItem: TranslatedWord) = oldItem == newItem
        }
    }
}
