/*
 * Gson request body nesting the input, voice selection and audio config under input, voice and
 * audioConfig.
 */
package app.tts

import com.google.gson.annotations.SerializedName

data class SynthesizeRequest(
    @SerializedName("input")
    private val input: SynthesisInput,

    @SerializedName("voice")
    private val voice: VoiceSelectionParams,

    @SerializedName("audioConfig")
    private val audioConfig: AudioConfig
)
