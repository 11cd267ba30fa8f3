package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.WordModel
import app.zenrelin.databinding.LearnWordsItemBinding
import zenrelin.R

/**
 * The video-book module's saved words: each word with its translation (a spinner while it is being
 * translated). The sound icon speaks the word, the tick marks it accessed (learned). The rows are
 * words already saved, and the row has no save control, so [onSaveClick] is held for the screen
 * but no view of the row calls it.
 */
class WordAdapter(
    private val onSaveClick: (WordModel) -> Unit,
    private val onPlay: (WordModel) -> Unit,
    private val onAccessed: (WordModel) -> Unit
) : RecyclerView.Adapter<WordAdapter.ViewHolder>() {

    private val items = mutableListOf<WordModel>()
    /** The translation shown for each word; a word with none in here is loading. */
    private val translations = mutableMapOf<String, String?>()

    fun setItems(words: List<WordModel>) {
        items.clear()
        items.addAll(words)
        notifyDataSetChanged()
    }

    /** Shows the word's row as being translated. */
    fun setLoading(word: String) {
        translations[word] = null
        notifyRowsOf(word)
    }

    fun updateTranslation(originalWord: String, translatedWord: String) {
        translations[originalWord] = translatedWord
        notifyRowsOf(originalWord)
    }

    private fun notifyRowsOf(word: String) {
        items.forEachIndexed { index, item -> if (item.word == word) notifyItemChanged(index) }
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LearnWordsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(items[position])

    inner class ViewHolder(private val binding: LearnWordsItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(word: WordModel) {
            val translated = if (translations.containsKey(word.word)) translations[word.word] else word.translated
            binding.txtWord.text = word.word
            binding.txtTranslated.text = translated.orEmpty()
            binding.progressBar.visibility = if (translated == null) View.VISIBLE else View.GONE
            binding.imgSound.setImageResource(R.drawable.video_book_module_ic_sound)
            binding.imgTick.setImageResource(
                if (word.isLearned) R.drawable.video_book_module_ic_tick_active
                else R.drawable.video_book_module_ic_tick_passive
            )
            // The list has no delete action.
            binding.imgDelete.visibility = View.GONE
            binding.imgSound.setOnClickListener { onPlay(word) }
            binding.imgTick.setOnClickListener { onAccessed(word) }
        }
    }
}
