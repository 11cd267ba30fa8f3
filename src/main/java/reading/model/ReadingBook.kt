package reading.model

import androidx.recyclerview.widget.DiffUtil
import reading.download.DownloadState

/**
 * A book of the reading shelf: catalogue data plus whether it is stored in the local database.
 */
data class ReadingBook(
    val id: Int,
    val language: String,
    val title: String?,
    val content: String?,
    val imgUrl: String?,
    var downloadState: DownloadState = DownloadState.Cancelled
) {
    fun updateDownloadState(state: DownloadState) {
        downloadState = state
    }

    companion object {
        private val header = ReadingBook(-1, "", null, null, null)

        /** The full-width row that heads the grid; it never comes from the catalogue. */
        fun headerItem(): ReadingBook = header

        val diffCallback = object : DiffUtil.ItemCallback<ReadingBook>() {
            override fun areItemsTheSame(oldItem: ReadingBook, newItem: ReadingBook) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: ReadingBook, newItem: ReadingBook) = oldItem == newItem
        }
    }
}
