package viewmodel

import androidx.lifecycle.ViewModel
import com.obvara.pelvetec.data.ListeningItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import model.Segment
import model.Sentence
import model.Word

/**
 * The fill-blank exercise: in the first lines of the story the longest word is blanked, and the
 * blanked words, shuffled, form the pool. A word dropped on a blank fills it (right when it is the
 * word that belongs there); a wrongly filled blank can be cleared, which frees its word again.
 */
class FillBlankViewModel : ViewModel() {

    private val _sentences = MutableStateFlow<List<Sentence>>(emptyList())
    val sentences: StateFlow<List<Sentence>> = _sentences.asStateFlow()

    private val _words = MutableStateFlow<List<Word>>(emptyList())
    val words: StateFlow<List<Word>> = _words.asStateFlow()

    // The same story is not built again, so placed words survive view recreation.
    private var loadedId: String? = null

    /** True once every blank holds its own word. */
    val isComplete: Boolean
        get() = _sentences.value.isNotEmpty() && _sentences.value.all { sentence ->
            sentence.parts.filterIsInstance<Segment.Blank>().all { it.answer?.position == it.correctPosition }
        }

    fun load(item: ListeningItem) {
        if (loadedId == item.id) return
        loadedId = item.id
        val lines = item.lines.take(MAX_SENTENCES)
        // Index of the longest word (punctuation not counted) of each line.
        val hidden = lines.map { line ->
            val words = line.split(" ")
            words.indices.maxByOrNull { words[it].trim { c -> !c.isLetterOrDigit() }.length } ?: 0
        }
        val order = lines.indices.shuffled()
        _words.value = order.mapIndexed { position, lineIndex ->
            Word(position.toLong(), bare(lines[lineIndex].split(" ")[hidden[lineIndex]]), false)
        }
        _sentences.value = lines.mapIndexed { lineIndex, line ->
            val words = line.split(" ")
            val h = hidden[lineIndex]
            val word = words[h]
            val core = bare(word)
            val start = word.indexOf(core)
            // The text around the blank keeps the punctuation next to the hidden word.
            val before = words.take(h).joinToString(" ") + (if (h > 0) " " else "") + word.substring(0, start)
            val after = word.substring(start + core.length) +
                (if (h < words.lastIndex) " " + words.drop(h + 1).joinToString(" ") else "")
            Sentence(
                lineIndex.toLong(),
                listOf(
                    Segment.Text(before),
                    Segment.Blank(0, null, order.indexOf(lineIndex), false),
                    Segment.Text(after),
                )
            )
        }
    }

    /** Drops the word at pool position [wordPosition] on blank [blankIndex] of sentence [sentenceId]. */
    fun fill(sentenceId: Int, blankIndex: Int, wordPosition: Int) {
        val word = _words.value.getOrNull(wordPosition) ?: return
        if (word.isUsed) return
        var freed: Int? = null
        updateBlank(sentenceId.toLong(), blankIndex) { blank ->
            freed = blank.answer?.position
            blank.copy(answer = Segment.Answer(wordPosition, word.text), isFilled = true)
        }
        _words.value = _words.value.mapIndexed { position, w ->
            when (position) {
                wordPosition -> w.copy(isUsed = true)
                freed -> w.copy(isUsed = false)
                else -> w
            }
        }
    }

    /** Empties a blank and gives its word back to the pool. */
    fun clear(sentenceId: Long, blankIndex: Int) {
        var freed: Int? = null
        updateBlank(sentenceId, blankIndex) { blank ->
            freed = blank.answer?.position
            blank.copy(answer = null, isFilled = false)
        }
        _words.value = _words.value.mapIndexed { position, w -> if (position == freed) w.copy(isUsed = false) else w }
    }

    private fun updateBlank(sentenceId: Long, blankIndex: Int, change: (Segment.Blank) -> Segment.Blank) {
        _sentences.value = _sentences.value.map { sentence ->
            if (sentence.id != sentenceId) sentence
            else sentence.copy(parts = sentence.parts.map { part ->
                if (part is Segment.Blank && part.index == blankIndex) change(part) else part
            })
        }
    }

    // The word without the punctuation around it, e.g. "morning." -> "morning".
    private fun bare(word: String) = word.trim { !it.isLetterOrDigit() }.ifEmpty { word }

    private companion object {
        const val MAX_SENTENCES = 4
    }
}
