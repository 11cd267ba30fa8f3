package app.tts

import com.google.gson.annotations.SerializedName

/**
 * The text to speak, written under input.text.
 */
data class SynthesisInput(
    @SerializedName("text")
    val text: String
)
