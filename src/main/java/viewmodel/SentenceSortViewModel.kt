package viewmodel

import androidx.lifecycle.ViewModel
import app.sentences.SentencesStoryLine
import app.sentences.SentencesStorySentence
import com.obvara.pelvetec.data.ListeningItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The sentence-sort exercise: each story line is cut into pieces that are shuffled; the exercise is
 * complete when every line has its pieces back in order.
 */
class SentenceSortViewModel : ViewModel() {

    data class SortState(val items: List<SentencesStoryLine>)

    private val _sortItems = MutableStateFlow(SortState(emptyList()))
    val sortItems: StateFlow<SortState> = _sortItems.asStateFlow()

    private val _completed = MutableStateFlow(false)
    val completed: StateFlow<Boolean> = _completed.asStateFlow()

    // The same story is not cut again, so the user's order survives view recreation.
    private var loadedId: String? = null

    fun loadItem(item: ListeningItem) {
        if (loadedId == item.id) return
        loadedId = item.id
        val lines = item.lines.mapIndexed { index, text ->
            SentencesStoryLine(text, index, shuffle(cut(text)))
        }
        _sortItems.value = SortState(lines)
        _completed.value = false
    }

    /** Takes the lines in their new order (after a drag) and checks whether all are sorted. */
    fun checkCompleted(lines: List<SentencesStoryLine>) {
        _sortItems.value = SortState(lines)
        _completed.value = lines.isNotEmpty() && lines.all { it.hasSequentialIndices() }
    }

    // Pieces of at most PIECE_WORDS words, numbered in reading order.
    private fun cut(text: String): List<SentencesStorySentence> =
        text.split(" ").filter { it.isNotBlank() }.chunked(PIECE_WORDS).mapIndexed { index, words ->
            SentencesStorySentence(words.joinToString(" "), index)
        }

    // A shuffle that is never the reading order when there is more than one piece.
    private fun shuffle(pieces: List<SentencesStorySentence>): List<SentencesStorySentence> {
        if (pieces.size < 2) return pieces
        val shuffled = pieces.shuffled()
        return if (shuffled == pieces) pieces.drop(1) + pieces.first() else shuffled
    }

    private companion object {
        const val PIECE_WORDS = 3
    }
}
