/*
 * Feeds the word pager with TranslatedWord pages through a ListAdapter that diffs updates by id
 * and equals. PageHolder.bind fills both texts and loads the picture with Coil when buildImageUrl
 * gives a URL. It wraps the word in Event.Normal or Event.Slow for the onEvent callback, so the
 * caller tells the two speaker buttons apart by the event's type and reads the word from the
 * shared word property.
 */
package com.zalneria.tutor.speakfluently.ui.words

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListItemWordsChooseBinding
import app.translation.TranslatedWord
import coil.load

/**
 * The word pager's pages: the word, its translation and picture, and two speaker buttons
 * (normal and slow speech) reported as [Event]s.
 */
class WordsChooseAdapter(
    private val onEvent: (Event) -> Unit
) : ListAdapter<TranslatedWord, WordsChooseAdapter.PageHolder>(DIFF) {

    /**
     * Sealed, so a when over the event's type covers both cases without an else branch.
     */
    sealed class Event {
        abstract val word: TranslatedWord

        data class Normal(override val word: TranslatedWord) : Event()
        data class Slow(override val word: TranslatedWord) : Event()
    }

    inner class PageHolder(private val binding: ListItemWordsChooseBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(word: TranslatedWord) {
            binding.targetWord.text = word.word
            binding.nativeWord.text = word.translated
            val image = word.buildImageUrl()
            // INVISIBLE rather than GONE keeps the picture's space, so pages with and without an
            // image keep the same layout.
            binding.image.visibility = if (image == null) View.INVISIBLE else View.VISIBLE
            if (image != null) binding.image.load(image)
            binding.tts.setOnClickListener { onEvent(Event.Normal(word)) }
            binding.ttsSlow.setOnClickListener { onEvent(Event.Slow(word)) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PageHolder(ListItemWordsChooseBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: PageHolder, position: Int) = holder.bind(getItem(position))

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<TranslatedWord>() {
            // Pages match by id, so a word whose flags or translation change is rebound in place
            // instead of being replaced.
            override fun areItemsTheSame(oldItem: TranslatedWord, newItem: TranslatedWord) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: TranslatedWord, newItem: TranslatedWord) = oldItem == newItem
        }
    }
}
