package lib.module.rennobex.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Same content_items key as RennoBexWrapper; a missing key leaves null.
 */
@Keep
data class VideoListWrapper (
@SerializedName("content_items") var contentItems: List<VideoListBO>? = null)
