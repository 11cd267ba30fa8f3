package lib.module.rennobex.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so Kotlin also generates a no-arg constructor and a missing id
 * stays 0.
 */
@Keep
data class VideoListBO(
@SerializedName("id")val id:Int=0,
@SerializedName("title") val title:String?=null,
@SerializedName("videoPath") val videoPath:String?=null)
