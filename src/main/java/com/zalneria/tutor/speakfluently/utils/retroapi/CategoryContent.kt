/*
 * Carries three strings that Gson fills from the JSON keys categori_uri, lang and word_uri; none
 * can be reassigned after parsing.
 */
package com.zalneria.tutor.speakfluently.utils.retroapi

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CategoryContent(
    @SerializedName("categori_uri")
    val categori_uri: String,

    @SerializedName("lang")
    val lang: String,

    @SerializedName("word_uri")
    val word_uri: String
)
