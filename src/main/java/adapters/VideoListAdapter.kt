/*
 * Binds each video's title and a download icon chosen from a per-id state map. updateState records
 * a state and refreshes only the matching row, and a tap reports the video with its position back
 * to the screen.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.VideoListModel
import app.zenrelin.databinding.BookItemBinding
import download.DownloadState
import zenrelin.R

/**
 * The video grid: each video's title and download state (download, downloading, downloaded). A tap
 * hands the adapter, the video and its position to the screen.
 */
class VideoListAdapter(
    private val onItemClick: (VideoListAdapter, VideoListModel, Int) -> Unit
) : RecyclerView.Adapter<VideoListAdapter.ViewHolder>() {

    private val items = mutableListOf<VideoListModel>()
    /**
     * These states are keyed by video id, not by position. Neither clear nor setItems empties
     * them, so a state recorded earlier still shows once the same id is listed again.
     */
    private val states = mutableMapOf<Int, DownloadState>()

    fun clear() {
        // The count is read before clearing, because the removal notice needs the old size.
        val count = items.size
        items.clear()
        notifyItemRangeRemoved(0, count)
    }

    fun setItems(videos: List<VideoListModel>) {
        items.clear()
        items.addAll(videos)
        notifyDataSetChanged()
    }

    /** A video with no recorded state has not been downloaded. */
    fun stateOf(id: Int): DownloadState = states[id] ?: DownloadState.Cancelled

    fun updateState(id: Int, state: DownloadState) {
        // The state is stored even when the id is not listed. indexOfFirst then returns -1 and no
        // row is refreshed.
        states[id] = state
        val position = items.indexOfFirst { it.id == id }
        if (position >= 0) notifyItemChanged(position)
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(BookItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(items[position], position)

    inner class ViewHolder(private val binding: BookItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: VideoListModel, position: Int) {
            binding.txtTitle.text = item.title
            // Only Completed and Started get their own icons. Any other state, including the
            // Cancelled default from stateOf, shows the download icon.
            binding.imgDownload.setImageResource(
                when (stateOf(item.id)) {
                    is DownloadState.Completed -> R.drawable.video_book_module_ic_downloaded
                    is DownloadState.Started -> R.drawable.video_book_module_ic_downloading
                    else -> R.drawable.video_book_module_ic_download
                }
            )
            // The position handed over is the one this row had when it was last bound.
            binding.root.setOnClickListener { onItemClick(this@VideoListAdapter, item, position) }
        }
    }
}
