/*
 * Describes one video entry by id, title, path and language code, with value equality over all
 * four fields. Its shared DiffUtil callback tells a RecyclerView adapter which rows are the same
 * item and whether their contents changed.
 */
package app.model

import androidx.recyclerview.widget.DiffUtil

class VideoListModel(
        val id: Int,
        val title: String?,
        val videoPath: String?,
        val langCode: String

)
{
    /**
     * Nullable title and videoPath add 0 when null, so two entries that differ only by null versus
     * empty string hash differently.
     */
    override fun hashCode(): Int
    {
       var result = id.hashCode()
           result = 31 * result + (title?.hashCode() ?: 0)
           result = 31 * result + (videoPath?.hashCode() ?: 0)
           result = 31 * result + langCode.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true

        if (other !is VideoListModel) return false
        if (id != other.id) return false
        if (title != other.title) return false
        if (videoPath != other.videoPath) return false
        if (langCode != other.langCode) return false

        return true
    }

    override fun toString(): String
    {
        return "VideoListModel(id=$id, title=$title, videoPath=$videoPath, langCode=$langCode)"
    }


    companion object {
        /**
         * Item identity uses full equality, while contents compare only id and langCode. If a
         * title or videoPath changes, DiffUtil sees different items and reports a removal plus an
         * insertion instead of a change.
         */
        val diffCallback = object : DiffUtil.ItemCallback<VideoListModel>() {
            override fun areItemsTheSame(oldItem: VideoListModel, newItem: VideoListModel): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: VideoListModel, newItem: VideoListModel): Boolean {
                return oldItem.id == newItem.id && oldItem.langCode == newItem.langCode
            }
        }
    }
}
