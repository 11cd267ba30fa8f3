package app.wordlist.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.LayoutIds
import app.res.ViewIds
import callbacks.BooleanCallback
import com.zalneria.tutor.speakfluently.utils.retroapi.Word

/**
 * Shows each Word's sentence and its translation. A click passes the adapter position to listener.
 */
class WordAdapter(wordList: List<Word>, private val listener: BooleanCallback) :
    RecyclerView.Adapter<WordAdapter.WordViewHolder>() {

    inner class WordViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val firstTitleView: TextView
        val secondTitleView: TextView

        init {
            firstTitleView = itemView.findViewById<TextView>(ViewIds.txt_word_title_1)
            secondTitleView = itemView.findViewById<TextView>(ViewIds.txt_word_title_2)
            // absoluteAdapterPosition can be NO_POSITION (-1) while a row is being removed. It is
            // passed on unchanged.
            itemView.setOnClickListener {
                listener.invoke(
                    absoluteAdapterPosition
                )
            }
        }

        fun bind(word: Word) {
            firstTitleView.text = word.getSentence()
            secondTitleView.text = word.getSentenceTranslated()
        }
    }

    val words: List<Word>

    init {
        this.words = wordList
    }

    /**
     * Reads the same list the rows are bound from, so a clicked position maps directly to its
     * Word.
     */
    fun getWord(position: Int): Word {
        return words.get(position)
    }

    override fun getItemCount(): Int {
        return words.size
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WordViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.lesson_sentence_row, parent, false)

        return WordViewHolder(view)
    }

    public override fun onBindViewHolder(holder: WordViewHolder, position: Int) {
        val word: Word = words.get(position)
        holder.bind(word)
    }
}
