/*
 * Gson-serialized audio settings for a synthesis request; speakingRate defaults to 1.0.
 */
package app.tts

import com.google.gson.annotations.SerializedName

data class AudioConfig(
    @SerializedName("audioEncoding")
    private val audioEncoding: AudioEncoding,

    @SerializedName("speakingRate")
    private val speakingRate: Float = 1.0f
)
