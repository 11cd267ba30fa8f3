/*
 * Shows sentences whose blanks are filled by drag and drop. bind turns each sentence into one line
 * of text in which every blank is a one-character placeholder carrying an image span. The holder's
 * drag listener highlights the blank under the pointer and, on drop, reports that blank's range
 * and the dragged position to filListener. The speaker button passes the sentence to ttsListener,
 * and a tap on a wrongly filled blank sends the sentence id and blank index to clearListener.
 */
package app.ui3

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ImageSpan
import android.view.DragEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.listening2.BlankStateSpan
import app.listening2.CorrectBlankSpan
import pelvetec.R
import pelvetec.binding.SentenceItemBinding
import model.Segment
import model.Sentence

class SpanItemAdapter(
    private val ttsListener: (Sentence) -> Unit,
    private val filListener: (Int, Int, Int) -> Unit,
    private val clearListener: (Long, Int) -> Unit
) : ListAdapter<Sentence, SpanItemAdapter.SpanViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: SpanViewHolder, position: Int) =
        onBindItem(holder, position)

    override fun onBindViewHolder(
        holder: SpanViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) = onBindItemWithPayloads(holder, position, payloads)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpanViewHolder {
        val binding = SentenceItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SpanViewHolder(binding)
    }

    fun onBindItem(holder: SpanViewHolder, position: Int) {
        val item = currentList[position]
        holder.bind(item)
    }

    /**
     * The base implementation forwards to the two-argument onBindViewHolder, so every payload
     * update is a full rebind.
     */
    fun onBindItemWithPayloads(
        holder: SpanViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(holder, position, payloads)
    }

    inner class SpanViewHolder(
        val binding: SentenceItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The blank currently under the pointer, or null. Comparing against it limits state
         * changes and redraws to actual changes of selection.
         */
        var selectedSpan: BlankStateSpan? = null

        /**
         * Set once per holder rather than in bind, so each event reads whatever text the line
         * holds at that moment.
         */
        init {
            binding.root.setOnDragListener { view, event ->
                handleDrag(
                    this, this@SpanItemAdapter,
                    view, event
                )
            }
        }

        /**
         * Returning false when the line view or its spanned text is absent declines the drag for
         * this view. Otherwise every event returns true, so the view keeps getting events for the
         * drag.
         */
        fun handleDrag(
            holder: SpanViewHolder,
            adapter: SpanItemAdapter,
            view: View,
            event: DragEvent
        ): Boolean {
            val line = view.findViewById<View>(R.id.line) as? TextView
                ?: return false

            val text = line.text
            if (text !is SpannedString)
                return false

            val spans = text.getSpans(
                0, text.length,
                BlankStateSpan::class.java
            )

            when (event.action) {
                // Every blank takes the event's action code as its state at the start of a drag.
                DragEvent.ACTION_DRAG_STARTED -> {
                    for (span in spans) {
                        span.setState(event.action)
                        line.invalidate()
                    }
                }

                // Resets all blanks and forgets the selection, whether or not a drop happened.
                DragEvent.ACTION_DRAG_ENDED -> {
                    for (span in spans) {
                        span.setState(4)
                    }
                    holder.selectedSpan = null
                    line.invalidate()
                }

                DragEvent.ACTION_DRAG_EXITED -> {
                    holder.selectedSpan?.apply {
                        setState(6)
                        holder.selectedSpan = null
                        line.invalidate()
                    }
                }

                // Maps the pointer to a character offset and finds the blank there. The old
                // selection is reset before the new one is marked, and moving onto plain text
                // clears the selection.
                DragEvent.ACTION_DRAG_LOCATION -> {
                    val index = line.getOffsetForPosition(event.x, event.y)
                    val span = text.getSpans(
                        index,
                        index,
                        BlankStateSpan::class.java
                    ).firstOrNull()

                    if (span != null) {
                        if (span != holder.selectedSpan) {
                            holder.selectedSpan?.setState(6)
                            span.setState(5)
                            holder.selectedSpan = span
                            line.invalidate()
                        }
                    } else if (holder.selectedSpan != null) {
                        holder.selectedSpan?.setState(6)
                        holder.selectedSpan = null
                        line.invalidate()
                    }
                }
            }

            // On drop, the local state carries the dragged position for the span under the pointer.
            if (event.action == DragEvent.ACTION_DROP) {
                // The when has no drop branch; a drop is reported only if the pointer is on a
                // blank and the local state is an Int.
                val index = line.getOffsetForPosition(event.x, event.y)
                val span = text.getSpans(
                    index, index,
                    BlankStateSpan::class.java
                ).firstOrNull()

                val pos = (event.localState as? Int)

                if (span != null && pos != null) {
                    adapter.filListener.invoke(span.startIndex, span.endIndex, pos)
                }
            }
            return true
        }

        /**
         * Hands the whole sentence to ttsListener; the clicked view is not used.
         */
        fun onFilClick(adapter: SpanItemAdapter, item: Sentence, it: View) {
            adapter.ttsListener.invoke(item)
        }

        /**
         * The cast holds because bind attaches this only for a blank that is filled but not
         * correct.
         */
        fun onSpanClick(adapter: SpanItemAdapter, item: Sentence, tts: Segment, it: View) {
            adapter.clearListener.invoke(item.id, (tts as Segment.Blank).index)
        }

        /**
         * For parts [Text "I ", Blank, Text " home"] the line reads "I : home", with the blank's
         * span on offsets 2 to 3.
         */
        fun bind(item: Sentence) {
            val adapter = this@SpanItemAdapter
            binding.ttsButton.setOnClickListener { onFilClick(adapter, item, it) }

            val line = binding.line
            val builder = SpannableStringBuilder()
            // Only a wrongly filled blank sets the line's click listener, so a tap clears the last
            // wrong blank whatever follows it; the rebind then points the tap at the wrong one
            // before it.
            line.setOnClickListener(null)

            for (tts in item.parts) {
                if (tts is Segment.Blank) {
                    // A blank counts as correct only when an answer exists and its position equals
                    // correctPosition; only then is CorrectBlankSpan used.
                    val span: ImageSpan = when {
                        (tts.answer != null && tts.answer!!.position == tts.correctPosition) -> {
                            CorrectBlankSpan.createCorrect(binding.root.context, tts.answer!!.text)
                        }
                        // An empty blank is a drop target too, so it takes the state span
                        // with no text.
                        !tts.isFilled -> {
                            BlankStateSpan.create(item.id.toInt(), tts.index, binding.root.context, null)
                        }
                        else -> {
                            binding.line.setOnClickListener { onSpanClick(adapter, item, tts, it) }
                            BlankStateSpan.create(
                                item.id.toInt(),
                                tts.index,
                                binding.root.context,
                                tts.answer?.text
                            )
                        }
                    }

                    // The ':' reserves one character for the image span to draw over, so each
                    // blank is exactly one offset wide.
                    val start = builder.length
                    builder.append(":")
                    builder.setSpan(span, start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                } else {
                    builder.append(tts.text)
                }
            }
            line.text = builder
        }
    }

    companion object {
        private val diffCallback = SpanItemDiffCallback()
    }

    class SpanItemDiffCallback : DiffUtil.ItemCallback<Sentence>() {
        override fun areContentsTheSame(oldItem: Sentence, newItem: Sentence) =
            isSameContent(oldItem, newItem)

        override fun areItemsTheSame(oldItem: Sentence, newItem: Sentence) =
            isSameItem(oldItem, newItem)

        fun isSameContent(
            oldItem: Sentence,
            newItem: Sentence
        ): Boolean {
            // Returns false for every pair, so each sentence matched by id counts as changed and
            // is rebound on every submitted list.
            return false
        }

        fun isSameItem(
            oldItem: Sentence,
            newItem: Sentence
        ): Boolean {
            // Matched by id, so a rebuilt Sentence keeps its row instead of being removed and
            // reinserted.
            return oldItem.id == newItem.id
        }
    }
}
