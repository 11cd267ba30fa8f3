/*
 * Lists lesson words in a RecyclerView, each row showing the word's text and a circle-cropped
 * image loaded with Coil. onCreateViewHolder inflates the row layout, onBindViewHolder passes the
 * word at that position to its holder, and the holder reports clicks through the listener lambda
 * by adapter position. Each holder keeps the Disposable of its current image request, so a
 * recycled row cancels its previous load before starting a new one.
 */
package app.wordlist.ui

import coil.ImageLoader
import coil.imageLoader
import coil.request.Disposable
import coil.request.ImageRequest
import coil.target.Target
import coil.transform.CircleCropTransformation
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.LayoutIds
import app.res.ViewIds
import com.zalneria.tutor.speakfluently.utils.retroapi.Word

class LessonWordAdapter(
    private val wordList: List<Word>,
    private val listener: (Int) -> Unit
) :
    RecyclerView.Adapter<LessonWordAdapter.LessonWordHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LessonWordHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(LayoutIds.lesson_word_row, parent, false)
        return LessonWordHolder(view)
    }

    override fun getItemCount(): Int {
        return wordList.size
    }

    override fun onBindViewHolder(holder: LessonWordHolder, position: Int) {
        val word = wordList[position]
        holder.bindWord(word)
    }

    inner class LessonWordHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(ViewIds.txt_word_title)
        val imageView: ImageView = itemView.findViewById(ViewIds.img_word)
        /**
         * Coil's loader taken from the view's context, so all holders share one loader.
         */
        val imageLoader: ImageLoader = itemView.context.imageLoader
        /**
         * Handle of this row's latest image request. It is null until the first bind.
         */
        private var disposable: Disposable? = null

        fun bindWord(word: Word) {
            titleView.text = word.content
            // The previous load is disposed and the placeholder and error callbacks replace the
            // image, so an earlier word's picture is not kept.
            disposable?.dispose()
            val request = ImageRequest.Builder(itemView.context)
                .data(word.image_uri)
                .transformations(CircleCropTransformation())
                .target(object : Target {
                    override fun onSuccess(result: Drawable) {
                        imageView.setImageDrawable(result)
                    }

                    override fun onError(error: Drawable?) {
                        imageView.setImageDrawable(error)
                    }
                    override fun onStart(placeholder: Drawable?) {
                        imageView.setImageDrawable(placeholder)
                    }
                })
                .build()
            // The handle is kept so the next bind of this holder can cancel this load.
            disposable = imageLoader.enqueue(request)
        }

        init {
            // adapterPosition is read at click time. It can be RecyclerView.NO_POSITION (-1) while
            // the row is being removed, and it is passed on as is.
            itemView.setOnClickListener { view ->
                listener(adapterPosition)
            }
        }
    }
}
