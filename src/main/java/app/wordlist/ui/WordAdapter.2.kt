package app.wordlist.ui

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.res.DrawableIds
import app.res.LayoutIds
import app.res.ViewIds
import app.translate.playCorrectSound
import app.translate.playWrongSound
import com.google.android.material.button.MaterialButton
import com.zalneria.tutor.speakfluently.utils.retroapi.Word

/**
 * Answer buttons for one question. A tap is correct when the word's sentence (lesson mode) or
 * content equals findWord, even though the button shows the translated text.
 */
class WordAdapter(
    private var wordList: MutableList<Word>,
    private var findWord: String,
    private val isLesson: Boolean,
    private val onWordCorrect: () -> Unit,
) :
    RecyclerView.Adapter<WordAdapter.WordButtonHolder>() {

    /**
     * Taken from the parent when a holder is created, so it is null until the first holder exists
     * and sounds are skipped while it is null.
     */
    private var context: Context? = null

    private fun onWordClicked(position: Int) {
        val word = wordList[position]
        // Clearing every state first keeps at most one highlighted button, so an earlier red
        // choice turns back to inactive.
        wordList.forEach { w -> w.state = 0 }
        if ((if (isLesson) word.sentence else word.content) == findWord) {
            word.state = 1
            context?.playCorrectSound()
            notifyDataSetChanged()
            // Runs only on a match, after the redraw has been requested.
            onWordCorrect()
        } else {
            context?.playWrongSound()
            word.state = 2
            notifyDataSetChanged()
        }
    }

    fun resetWords() {
        // The list is held by reference, not copied, so clear() also empties the list passed in by
        // the caller.
        wordList.forEach { it.state = 0 }
        wordList.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return wordList.size
    }

    override fun onBindViewHolder(holder: WordButtonHolder, position: Int) {
        val word = wordList[position]
        if (isLesson) {
            holder.button.text = word.sentenceTranslated
        } else {
            holder.button.text = word.contentTranslated
        }
        // White is the text colour for states 1 and 2. State 0 overrides it, and a recycled holder
        // would otherwise keep its old colour.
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
            // The position is read at tap time because a holder is rebound to other rows.
            button.setOnClickListener { view ->
                onWordClicked(absoluteAdapterPosition)
            }
        }
    }

    /**
     * A null list leaves both the words and findWord unchanged. A non-null list is kept by
     * reference.
     */
    fun updateWords(newWords: MutableList<Word>?, newWord: String) {
        newWords?.let {
            findWord = newWord
            wordList = it
            notifyDataSetChanged()
        }
    }
}
