/*
 * Gson voice selector; every criterion defaults to null and Gson omits nulls by default.
 */
package app.tts

import com.google.gson.annotations.SerializedName

data class VoiceSelectionParams(
    @SerializedName("languageCode")
    private val languageCode: String? = null,

    @SerializedName("name")
    private val name: String? = null,

    @SerializedName("ssmlGender")
    private val ssmlGender: Gender? = null
)
