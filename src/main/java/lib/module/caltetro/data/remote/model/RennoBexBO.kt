/*
 * Describes one content item read by Gson, with a required id and optional title, text, video and
 * image paths.
 */
package lib.module.caltetro.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RennoBexBO(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String? = null,
    @SerializedName("textPath") val textPath: String? = null,
    @SerializedName("videoPath") val videoPath: String? = null,
    @SerializedName("imgUrl") val imgUrl: String? = null
)
