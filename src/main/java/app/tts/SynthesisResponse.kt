package app.tts

import com.google.gson.annotations.SerializedName

/**
 * Synthesis answer: the audio bytes in base64, in the encoding the request asked for.
 */
data class SynthesisResponse(
    @SerializedName("audioContent")
    val audioContent: String
)
