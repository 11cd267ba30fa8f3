/*
 * Shows reading books in a RecyclerView and lets ListAdapter diff each submitted list.
 * onCreateViewHolder inflates one ItemViewHolder per row, and onBindViewHolder hands it the book
 * at that position. Binding sets a level badge derived from the id, the title, a rounded cover
 * image loaded by Glide, a download icon and a click listener. A click logs an analytics event and
 * passes the adapter, book and current position to itemCallback, which can then call
 * refreshPosition or refreshItem to rebind that row.
 */
package reading

import app.res.DimenRes
import app.mirovo.BookItemBinding
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import reading.download.DownloadState
import reading.model.ReadingBook
import caltetro.ColorResources
import caltetro.DrawableResources
import caltetro.StringResources

class ReadingBookAdapter(private val itemCallback: (ReadingBookAdapter, ReadingBook, Int) -> Unit) :
    ListAdapter<ReadingBook, RecyclerView.ViewHolder>(ReadingBook.diffCallback) {


    fun refreshPosition(position: Int) {
        notifyItemChanged(position)
    }

    /**
     * Finds the row by equality in currentList, so it refreshes the first book equal to the given
     * one.
     */
    fun refreshItem(item: ReadingBook) {
        notifyItemChanged(currentList.indexOf(item))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getOrNull returns null for an out-of-range position, and the safe cast skips any holder
        // that is not an ItemViewHolder; either case leaves the row unbound.
        currentList.getOrNull(position)?.let { book ->
            (holder as? ItemViewHolder)?.bindItem(book, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(
            BookItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class ItemViewHolder(private val binding: BookItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Read once per holder and truncated to whole pixels, then used as the corner radius for
         * every cover this holder shows.
         */
        private val imageSize = binding.root.resources.getDimension(DimenRes.dp_10).toInt()

        fun bindItem(item: ReadingBook, position: Int) {
            // The difficulty comes only from the id modulo 3: id 7 gives 1, which is medium with
            // yellow. A negative id gives a negative remainder and so falls to the hard case.
            val level = item.id % 3
            var res: Int
            var strRes: Int
            when (level) {
                0 -> {
                    res = ColorResources.language_reading_module_color_green
                    strRes = StringResources.language_reading_module_easy
                }
                1 -> {
                    res = ColorResources.language_reading_module_yellow
                    strRes = StringResources.language_reading_module_medium
                }
                else -> {
                    res = ColorResources.language_reading_module_color_red
                    strRes = StringResources.language_reading_module_hard
                }
            }
            val color = ContextCompat.getColor(binding.root.context, res)
            binding.icLevel.backgroundTintList = ColorStateList.valueOf(color)
            binding.icLevel.setText(strRes)

            // Shows the part of the title after ":" when that is non-empty, otherwise the whole
            // title, which may be null.
            binding.txtTitle.text =
                if (item.title?.substringAfter(":")?.isNotEmpty() == true) item.title.substringAfter(":") else item.title

            // CenterCrop runs before RoundedCorners, so the corners are rounded on the cropped
            // image.
            Glide.with(binding.imgBook)
                .load(item.imgUrl)
                .transform(CenterCrop(), RoundedCorners(imageSize))
                .into(binding.imgBook)

            // The position given to itemCallback is read again at click time, not taken from
            // this bind.
            binding.root.setOnClickListener {
                val clickedPosition = bindingAdapterPosition
                // NO_POSITION means the holder is not bound to an adapter position at click time,
                // so the click is dropped without logging or calling back.
                if (clickedPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                Firebase.analytics.logEvent("reading_book_book_clicked", null)
                itemCallback(this@ReadingBookAdapter, item, clickedPosition)
            }

            // Only the Downloaded state shows the downloaded icon, and every other state shows the
            // download icon. Both branches set an image, so a recycled view never keeps the icon
            // from its previous book.
            if (item.downloadState is DownloadState.Downloaded) {
                binding.imgDownload.setImageResource(DrawableResources.language_reading_module_ic_downloaded)
            } else {
                binding.imgDownload.setImageResource(DrawableResources.language_reading_module_ic_download)
            }
        }
    }
}
