/*
 * Describes one word entry that Gson builds from JSON, with its ids, lesson number, text, example
 * sentence, image and translations. The text, sentence, both translations and state can be changed
 * after parsing. state maps to the JSON key isSelected, and its default of 0 applies when the
 * constructor is called directly in code.
 */
package com.zalneria.tutor.speakfluently.utils.retroapi

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Word(
    @SerializedName("contentType")
    val contentType: String,

    @SerializedName("contentId")
    val contentId: Int,

    @SerializedName("categoryId")
    val categoryId: Int,

    @SerializedName("lesson")
    val lesson: Int,

    @SerializedName("content")
    var content: String,

    @SerializedName("sentence")
    var sentence: String,

    @SerializedName("image_uri")
    val image_uri: String,

    @SerializedName("isSelected")
    var state: Int= 0 ,

    @SerializedName("sentenceTranslated")
    var sentenceTranslated: String,

    @SerializedName("contentTranslated")
    var contentTranslated: String
)
