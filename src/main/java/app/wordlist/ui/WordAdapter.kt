/*
 * Holds two list adapters for lesson words. WordAdapter shows each word's sentence and its
 * translation and reports the tapped position, and getWord maps a position back to its Word.
 * WordTranslateAdapter shows one answer button per word; a tap clears every word's state, marks
 * the tapped word correct (1) or wrong (2), plays the matching sound, redraws, and calls callback
 * only for a correct answer. The state lives on the Word objects themselves, so the marks are
 * visible in any list that shares them. updateWords swaps in a new list and answer, and resetWords
 * clears the states and empties the list.
 */
package app.wordlist.ui

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.DrawableIds
import app.res.LayoutIds
import app.res.ViewIds
import app.translate.playCorrectSound
import app.translate.playWrongSound
import com.google.android.material.button.MaterialButton
import com.zalneria.tutor.speakfluently.utils.retroapi.Word

/**
 * The listener receives the holder's absoluteAdapterPosition read at tap time.
 */
class WordAdapter(wordList: List<Word>, private val listener: (Int) -> Unit) :
    RecyclerView.Adapter<WordAdapter.WordViewHolder>() {

    inner class WordViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val firstTitleView: TextView
        val secondTitleView: TextView

        init {
            firstTitleView = itemView.findViewById<TextView>(ViewIds.txt_word_title_1)
            secondTitleView = itemView.findViewById<TextView>(ViewIds.txt_word_title_2)
            itemView.setOnClickListener {
                listener.invoke(
                    absoluteAdapterPosition
                )
            }
        }

        fun bind(word: Word) {
            firstTitleView.text = word.sentence
            secondTitleView.text = word.sentenceTranslated
        }
    }

    val words: List<Word>

    init {
        // Kept by reference, not copied.
        this.words = wordList
    }

    /**
     * List.get throws IndexOutOfBoundsException for a position outside the list.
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

/**
 * Answer buttons for one question. A tap is correct when the word's sentence (lesson mode) or
 * content equals correctWord, even though the button shows the translated text.
 */
class WordTranslateAdapter(
    private var words: MutableList<Word>,
    private var correctWord: String,
    private val enable: Boolean,
    private val callback: () -> Unit,
) :
    RecyclerView.Adapter<WordTranslateAdapter.WordButtonHolder>() {

    /**
     * Captured in onCreateViewHolder and null before the first holder exists; the sound calls use
     * ?. for that case.
     */
    private var context: Context? = null

    private fun onWordClicked(position: Int) {
        val word = words[position]
        // Clearing every state first leaves at most one button marked.
        words.forEach { w -> w.state = 0 }
        // With enable true the word's sentence is compared, otherwise its content; for correctWord
        // "cat", a word whose content is "cat" is marked 1 when enable is false.
        if ((if (enable) word.sentence else word.content) == correctWord) {
            word.state = 1
            context?.playCorrectSound()
            notifyDataSetChanged()
            callback()
        } else {
            context?.playWrongSound()
            word.state = 2
            notifyDataSetChanged()
        }
    }

    fun resetWords() {
        // A new empty list: the one handed in belongs to the caller (a lesson's words) and stays
        // as it is.
        words.forEach { it.state = 0 }
        // The item count is 0 until updateWords supplies a new list.
        words = mutableListOf()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return words.size
    }

    override fun onBindViewHolder(holder: WordButtonHolder, position: Int) {
        val word = words[position]
        if (enable) {
            holder.button.text = word.sentenceTranslated
        } else {
            holder.button.text = word.contentTranslated
        }
        // A default text colour is set first and state 0 replaces it, so states 1 and 2 keep the
        // default.
        holder.button.setTextColor(Color.parseColor("#FFFFFF"))
        // state: 0 = not chosen, 1 = correct choice, 2 = wrong choice
        when (word.state) {
            0 -> {
                holder.button.setTextColor(Color.parseColor("#2A3972"))
                holder.button.setBackgroundResource(DrawableIds.bg_word_s_inactive)
            }

            1 -> {
                holder.button.setBackgroundResource(DrawableIds.bg_btn_green)
            }

            2 -> {
                holder.button.setBackgroundResource(DrawableIds.bg_btn_red)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WordButtonHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(LayoutIds.word_translate_row, parent, false)
        context = parent.context
        return WordButtonHolder(view)
    }

    inner class WordButtonHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val button: MaterialButton = itemView.findViewById(ViewIds.english_learn_lesson_btn)

        init {
            button.setOnClickListener { view ->
                val position = absoluteAdapterPosition
                // Guards against NO_POSITION while the item is being removed or not yet laid out.
                if (position != RecyclerView.NO_POSITION) onWordClicked(position)
            }
        }
    }

    /**
     * A null list leaves both the words and correctWord unchanged. A non-null list is kept by
     * reference.
     */
    fun updateWords(selectedWords: MutableList<Word>?, correctWord: String) {
        // correctWord is changed only together with the list, so the answer and the buttons always
        // stay paired.
        selectedWords?.let {
            this.correctWord = correctWord
            words = it
            notifyDataSetChanged()
        }
    }
}
