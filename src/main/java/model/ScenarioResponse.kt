package model

import com.google.gson.annotations.SerializedName

/**
 * The scenario assistant's answer: a title and the lessons, each a group of scenarios (the
 * recommended group first on Home).
 */
data class ScenarioResponse(
    @SerializedName("title") val title: String,
    @SerializedName("lessons") private val lessons: List<Lesson>?
) {
    fun lessons(): List<Lesson> = lessons.orEmpty()

    data class Lesson(
        @SerializedName("name") val name: String,
        @SerializedName("recommended") val recommended: Boolean,
        @SerializedName("scenarios") val scenarios: List<Scenario>
    )

    data class Scenario(
        @SerializedName("name") val name: String,
        @SerializedName("prompt") val prompt: String,
        @SerializedName("emoji") val emoji: String?
    )
}
