/*
 * Holds one line of a dialog as Gson parses it from JSON, plus two mutable Boolean flags that
 * default to false in the Kotlin constructor.
 */
package com.velberel.module.libraryconversationlingo.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Conversation(
    @SerializedName("order") val order: Int,
    @SerializedName("speaker") val speaker: String,
    @SerializedName("message") val message: String,
    @SerializedName("gender") val gender: String,
    var isSpeaker: Boolean = false,
    var isUser: Boolean = false,
)
