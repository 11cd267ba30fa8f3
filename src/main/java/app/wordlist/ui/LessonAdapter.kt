/*
 * Lists the lessons of one category in two row forms. A lesson whose position, as a decimal
 * string, is in the SharedPreferences string set keyed by categoryId uses layout lesson_row (type
 * 1); every other lesson uses lesson_row_new (type 0). A type 0 row expands when its header is
 * tapped: all lessons collapse, the tapped one expands, and the list scrolls to it after a short
 * delay. The retry button on a type 1 row deletes that position from the stored set and redraws,
 * so the row goes back to type 0. Start, word list and lesson buttons pass the position to the two
 * callbacks.
 */
package app.wordlist.ui

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res.LayoutIds
import app.res.StringIds
import app.res.ViewIds
import com.helper.ads.library.core.utils.CoreSharedPreferences
import model.LessonItem as Lesson

class LessonAdapter(
    private val recyclerView: RecyclerView,
    private val categoryId: String,
    private val wordList: List<Lesson>,
    private val onStartListener: (Int) -> Unit,
    private val onWordListener: (Int) -> Unit
) :
    RecyclerView.Adapter<LessonAdapter.LessonViewHolder>() {
    /**
     * Only the views of the layout matching viewType are looked up, so the other group stays null
     * and the ?. calls below attach listeners and set text only on views that exist.
     */
    inner class LessonViewHolder(itemView: View, viewType: Int, val context: Context) :
        RecyclerView.ViewHolder(
            itemView
        ) {
        // view type 1
        var lessonButton: Button? = null
        var retryButton: ImageView? = null

        // view type 0
        var containerLayout: LinearLayout? = null
        var lessonLayout: RelativeLayout? = null
        var titleView: TextView? = null
        var wordListView: TextView? = null
        var startView: TextView? = null

        init {
            if (viewType == 1) {
                lessonButton = itemView.findViewById<Button>(ViewIds.english_learn_lesson_btn)
                retryButton = itemView.findViewById<ImageView>(ViewIds.btn_retry)
            } else {
                containerLayout = itemView.findViewById<LinearLayout>(ViewIds.ll_container)
                lessonLayout =
                    itemView.findViewById<RelativeLayout>(ViewIds.english_learn_rl_lesson_btn)
                titleView = itemView.findViewById<TextView>(ViewIds.txt_title)
                wordListView = itemView.findViewById<TextView>(ViewIds.btn_word_list)
                startView = itemView.findViewById<TextView>(ViewIds.btn_start)
            }

            retryButton?.setOnClickListener {
                // Work on a copy: the set returned by SharedPreferences must not be modified
                val words =
                    CoreSharedPreferences.getPref()
                        ?.getStringSet(categoryId, LinkedHashSet<String>())
                        ?.toMutableSet()

                // The stored set holds positions as decimal strings, so the position is turned
                // into one for the comparison.
                val item_pos = absoluteAdapterPosition.toString()

                // When the set lacks this position nothing is written, but the list is still
                // redrawn.
                if (words != null) {
                    val iterator = words.iterator() // Get an iterator for safe removal
                    while (iterator.hasNext()) {
                        val currentItem = iterator.next()

                        if (currentItem == item_pos) {
                            iterator.remove()
                            // The shortened copy is written back with apply, which saves to disk
                            // in the background; getItemViewType reads the preferences again on
                            // the full redraw, so the row switches to the type 0 layout.
                            val word = words.toSet()
                            CoreSharedPreferences.getPref()?.edit()?.putStringSet(categoryId, word)?.apply()
                            // A set holds each string once, so at most one entry can match.
                            break // Exit loop after removing the item
                        }
                    }
                }

                // Notify the adapter of changes (request a re-layout)
                notifyDataSetChanged() // Update the entire list
            }
            startView?.setOnClickListener {
                onStartListener.invoke(absoluteAdapterPosition)
            }
            wordListView?.setOnClickListener {
                onWordListener.invoke(absoluteAdapterPosition)
            }
            // The type 1 lesson button opens the word list, like the word list button of type 0
            // rows.
            lessonButton?.setOnClickListener {
                onWordListener.invoke(absoluteAdapterPosition)
            }
            lessonLayout?.setOnClickListener {
                // Collapsing every lesson first keeps at most one expanded; the flag lives on the
                // model objects, so it survives recycling and rebinding.
                for (obj in wordList) {
                    obj.setExpanded(false)
                }
                wordList.get(absoluteAdapterPosition).setExpanded(true)
                notifyDataSetChanged()
            }
        }

        fun bindLesson(lesson: Lesson, position: Int) {
            // Bind data object to the layout elements
            lessonButton?.text = context.getString(StringIds.learn_eng_str_lesson) + " " + lesson.number()
            titleView?.text = context.getString(StringIds.learn_eng_str_lesson) + " " + lesson.number()
            // The containerLayout is null on type 1 rows, so this line does nothing there.
            containerLayout?.visibility = if (lesson.isExpanded()) View.VISIBLE else View.GONE
            if (lesson.isExpanded()) {
                // Posted with a 100 ms delay on the main looper; the cast requires a
                // LinearLayoutManager and throws ClassCastException with any other layout manager.
                Handler(Looper.getMainLooper()).postDelayed({
                    (recyclerView.layoutManager as LinearLayoutManager).scrollToPosition(
                        position
                    )
                }, 100)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Reads the stored set on every call; the !! below throws if getPref() returns null.
        val get = CoreSharedPreferences.getPref()?.getStringSet(categoryId, LinkedHashSet<String>())
        // For a stored set {"0", "2"}, positions 0 and 2 get type 1 and all others type 0.
        return if (get!!.contains(position.toString()))
            1
        else
            0
    }

    override fun getItemCount(): Int {
        return wordList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LessonViewHolder {
        val itemView: View =
            when (viewType) {
                0 -> LayoutInflater.from(parent.context)
                    .inflate(LayoutIds.lesson_row_new, parent, false)

                1 -> LayoutInflater.from(parent.context)
                    .inflate(LayoutIds.lesson_row, parent, false)

                else -> throw IllegalArgumentException("Invalid view type: $viewType")
            }
        // The viewType decides which views the holder looks up; parent.context serves the string
        // lookups in bindLesson.
        return LessonViewHolder(itemView, viewType, parent.context)
    }

    override fun onBindViewHolder(holder: LessonViewHolder, position: Int) {
        val lesson: Lesson = wordList.get(position)
        holder.bindLesson(lesson, position)
    }
}
