package model

import com.google.gson.annotations.SerializedName

/** What the scenario assistant gets: the language to practise (its own name) and the goal text. */
data class ScenarioRequest(
    @SerializedName("language") val language: String,
    @SerializedName("input") val input: String
)
