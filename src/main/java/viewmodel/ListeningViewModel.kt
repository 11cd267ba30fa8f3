/*
 * Turns a story's text lines into a listening exercise in which up to three lines each hide one
 * word of five to seven characters. loadStory publishes the lines through the lines flow, and
 * selectWord opens a Session for one blank whose pool holds the hidden word's letters in reverse
 * order. typeLetter and removeLetter move letters between pool and slots, republishing the session
 * state through highlight. Once the slots spell the word, typeLetter marks that line's blank
 * filled, and isComplete reports whether every blank is filled.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import com.obvara.pelvetec.data.ListeningItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import model.Line
import model.Token

class ListeningViewModel : ViewModel() {

    // Id of the loaded story; the same story is not loaded again
    private var currentStoryId: String? = null

    private val _lines = MutableStateFlow<List<Line>>(emptyList())
    val lines: StateFlow<List<Line>> = _lines.asStateFlow()

    // Pair(slots: placed (letterIndex, letter, correct) per position, pool: letter with its used flag)
    private val _highlight = MutableStateFlow<Pair<List<Triple<Int, String, Boolean>?>, List<Pair<String, Boolean>>>>(
        Pair(listOf(), listOf())
    )
    val highlight: StateFlow<Pair<List<Triple<Int, String, Boolean>?>, List<Pair<String, Boolean>>>> = _highlight.asStateFlow()

    /**
     * Null until selectWord is called; while null, typing returns false and removing does nothing.
     */
    private var session: Session? = null

    /** Builds the lines of a story, blanking one medium word in up to 3 random lines. */
    fun loadStory(story: ListeningItem) {
        if (currentStoryId == story.id) return // already loaded
        currentStoryId = story.id

        // Pick up to 3 random lines that have medium words (length 5–7)
        val candidateLines = story.lines
            .mapIndexed { index, text -> index to text }
            .filter { (_, text) ->
                text.split(" ").any { it.length in 5..7 }
            }
            .map { it.first }
            .let { it.shuffled().take(minOf(it.size, 3)) }

        // Unchosen lines keep their text as one text token; a chosen line is split on single
        // spaces into text before, the blank, and text after.
        val lines = story.lines.mapIndexed { index, text ->
            if (index !in candidateLines) {
                Line(text, index, listOf(Token.TextToken(text)))
            } else {
                val words = text.split(" ")
                // Pick one random medium word (length 5–7) of the line
                val mediumIndex = words.indices
                    .filter { words[it].length in 5..7 }
                    .randomOrNull()

                if (mediumIndex == null) {
                    Line(text, index, listOf(Token.TextToken(text)))
                } else {
                    val hiddenWord = words[mediumIndex]
                    // The added spaces keep spacing around the blank, e.g. "the quick fox" hiding
                    // "quick" gives " fox" after and "the " before; a first or last word leaves
                    // only a space, which isNotBlank then drops.
                    val before = words.subList(0, mediumIndex).joinToString(" ", postfix = " ")
                    val after = words.subList(mediumIndex + 1, words.size).joinToString(" ", prefix = " ")
                    val answer = hiddenWord.reversed()

                    val tokens = mutableListOf<Token>()
                    if (before.isNotBlank()) tokens += Token.TextToken(before)
                    tokens += Token.BlankToken(index, hiddenWord, answer, false)
                    if (after.isNotBlank()) tokens += Token.TextToken(after)
                    Line(text, index, tokens)
                }
            }
        }

        _lines.value = lines
    }

    /**
     * Replaces any open session, discarding letters already placed for another blank.
     */
    fun selectWord(token: Token.BlankToken) {
        session = Session(token)
        refreshHighlight()
    }

    private fun refreshHighlight() {
        session?.let { s ->
            _highlight.value = s.getState()
        }
    }

    /**
     * Returns whether the placed letter matches its slot; false with no session, no empty slot, or
     * an already used letter.
     */
    fun typeLetter(letterIndex: Int): Boolean {
        val result = session?.place(letterIndex)
        refreshHighlight()
        // The line list is rebuilt with the session's blank set to filled, so collectors of lines
        // receive a new list.
        if (session?.isCorrect() == true) {
            val idx = session?.lineIndex() ?: return false
            _lines.value = _lines.value.map { line ->
                Line(
                    line.text,
                    line.index,
                    line.tokens.map { token ->
                        when (token) {
                            is Token.TextToken -> Token.TextToken(token.text)
                            is Token.BlankToken ->
                                if (token.lineIndex == idx) token.copy(filled = true) else token.copy()
                        }
                    }
                )
            }.toList()
        }
        return result ?: false
    }

    /**
     * Here letterIndex is a slot position: that slot is cleared and its letter returns to the
     * pool.
     */
    fun removeLetter(letterIndex: Int) {
        session?.remove(letterIndex)
        refreshHighlight()
    }

    /**
     * Also true before any story loads, since all over an empty list is true.
     */
    val isComplete: Boolean
        get() = _lines.value.all { line ->
            line.tokens.filterIsInstance<Token.BlankToken>().all { it.filled }
        }

    companion object

    /**
     * Slots hold placed letters as (pool index, letter, correct); letters is the pool, each with a
     * used flag.
     */
    class Session(val token: Token.BlankToken) {
        val slots = Array<Triple<Int, String, Boolean>?>(token.word.length) { null }
        val letters = Array(token.word.length) { i -> token.answer[i].toString() to false }

        fun place(letterIndex: Int): Boolean {
            // Letters always go into the first empty slot, so after a removal the next letter
            // refills that gap.
            val emptySlot = slots.indexOfFirst { it == null }
            if (emptySlot < 0) return false
            val letter = letters[letterIndex]
            if (letter.second) return false
            // For "quick" the pool is k, c, i, u, q, so the first entry "k" is correct only in the
            // last slot.
            val correct = letter.first == token.word[emptySlot].toString()
            letters[letterIndex] = letter.first to true
            slots[emptySlot] = Triple(letterIndex, letter.first, correct)
            return correct
        }

        fun remove(letterIndex: Int) {
            val slot = slots[letterIndex]
            if(slot != null){ letters[slot.first] = letters[slot.first].first to false }
            this.slots[letterIndex] = null
        }

        fun lineIndex(): Int = token.lineIndex

        fun getState() = slots.toList() to letters.toList()
        /**
         * Empty slots add nothing, so this is true only when every slot holds the matching letter.
         */
        fun isCorrect() = slots.joinToString("") { it?.second ?: "" } == this.token.word
    }
}
