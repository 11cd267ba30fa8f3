/*
 * Holds one content item that Gson parses from JSON, with an id, a title, text and video paths,
 * and an image URL.
 */
package lib.module.rennobex.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RennoBexBO (
@SerializedName("id") val id:Int,
@SerializedName("title") val title:String?=null,
@SerializedName("textPath") val textPath:String?=null,
@SerializedName("videoPath") val videoPath:String?=null,
@SerializedName("imgUrl") val imgUrl:String?=null)
