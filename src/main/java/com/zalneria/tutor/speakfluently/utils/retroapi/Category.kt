/*
 * Holds one category that Gson maps from the JSON keys category_id, categoryName and words_count;
 * only categoryName can be reassigned.
 */
package com.zalneria.tutor.speakfluently.utils.retroapi

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Category(
    @SerializedName("category_id")
    val category_id: Int,

    @SerializedName("categoryName")
    var categoryName: String,

    @SerializedName("words_count")
    val words_count: Int
)
