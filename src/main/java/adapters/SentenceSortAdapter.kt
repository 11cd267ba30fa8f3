package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.listening2.SwipeCallback
import app.sentences.SentencesStoryLine
import app.sentences.SentencesStorySentence
import pelvetec.binding.SentenceLineBinding
import pelvetec.binding.SortSentenceBinding

/**
 * The lines of the sentence-sort exercise. Each line holds its pieces in a nested list where a
 * long press starts dragging a piece; when a drag ends the line takes the new order and
 * onChanged gets all lines. A line already in order is covered by its blocker and can't be moved.
 */
class SentenceSortAdapter(
    private val onSpeak: (SentencesStoryLine) -> Unit,
    private val onChanged: (List<SentencesStoryLine>) -> Unit,
) : ListAdapter<SentencesStoryLine, SentenceSortAdapter.LineHolder>(diffCallback) {

    // The latest lines handed over; a submitted list becomes currentList only once its diff is done.
    private var lines: List<SentencesStoryLine> = emptyList()

    fun submit(list: List<SentencesStoryLine>) {
        lines = list
        submitList(list)
    }

    fun submitWithCallback(list: List<SentencesStoryLine>, callback: () -> Unit) {
        lines = list
        submitList(list) { callback() }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LineHolder =
        LineHolder(SentenceLineBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: LineHolder, position: Int) = holder.bind(getItem(position))

    // Replaces one line by its reordered copy and reports every line.
    private fun onLineReordered(lineId: Int, pieces: List<SentencesStorySentence>) {
        lines = lines.map { if (it.lineId == lineId) it.copy(item = pieces) else it }
        submitList(lines)
        onChanged(lines)
    }

    inner class LineHolder(private val binding: SentenceLineBinding) : RecyclerView.ViewHolder(binding.root) {
        private val pieces = PieceAdapter()
        private val touchHelper = ItemTouchHelper(SwipeCallback(pieces))

        init {
            binding.sentences.layoutManager = GridLayoutManager(binding.root.context, 2)
            binding.sentences.adapter = pieces
            touchHelper.attachToRecyclerView(binding.sentences)
        }

        fun bind(line: SentencesStoryLine) {
            binding.ttsButton.setOnClickListener { onSpeak(line) }
            binding.blocker.isVisible = line.hasSequentialIndices()
            pieces.setLine(line)
        }

        /** The pieces of one line; SwipeCallback moves them while dragging. */
        inner class PieceAdapter : RecyclerView.Adapter<PieceHolder>(), SwipeCallback.Listener {
            private var lineId = -1
            private val items = mutableListOf<SentencesStorySentence>()

            fun setLine(line: SentencesStoryLine) {
                lineId = line.lineId
                items.clear()
                items.addAll(line.item)
                notifyDataSetChanged()
            }

            override fun getItemCount() = items.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                PieceHolder(SortSentenceBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            override fun onBindViewHolder(holder: PieceHolder, position: Int) {
                holder.binding.root.text = items[position].text
                holder.binding.root.setOnLongClickListener {
                    touchHelper.startDrag(holder)
                    true
                }
            }

            override fun onMove(srcPosition: Int, destPosition: Int) {
                if (srcPosition !in items.indices || destPosition !in items.indices) return
                items.add(destPosition, items.removeAt(srcPosition))
                notifyItemMoved(srcPosition, destPosition)
            }

            override fun onDragFinished(viewHolder: RecyclerView.ViewHolder) {
                onLineReordered(lineId, items.toList())
            }
        }
    }

    class PieceHolder(val binding: SortSentenceBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<SentencesStoryLine>() {
            override fun areItemsTheSame(oldItem: SentencesStoryLine, newItem: SentencesStoryLine) =
                oldItem.lineId == newItem.lineId

            override fun areContentsTheSame(oldItem: SentencesStoryLine, newItem: SentencesStoryLine) =
                oldItem == newItem
        }
    }
}
