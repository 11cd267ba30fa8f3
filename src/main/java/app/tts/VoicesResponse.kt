package app.tts

import com.google.gson.annotations.SerializedName

/**
 * The voice list; the service leaves the field out when it has no voices.
 */
data class VoicesResponse(
    @SerializedName("voices")
    val voices: List<Voice2> = emptyList()
)
