/*
 * Gson model for one dialog: its category, dialog number and message list, read from the JSON keys
 * named in the annotations.
 */
package com.velberel.module.libraryconversationlingo.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ConversationResponse(
    @SerializedName("category") val category: String,
    @SerializedName("dialog_number") val dialogNumber: Int,
    @SerializedName("messages") val messages: List<Conversation>
)
