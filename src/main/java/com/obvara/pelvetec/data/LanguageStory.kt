package com.obvara.pelvetec.data

/**
 * A language the listening API has stories for; endPoint is the path of its story list.
 */
data class LanguageStory(
    val code: String,
    val endPoint: String,
)

/** A group of languages, as getLanguages returns them. */
data class LangGroup(
    val languages: List<LanguageStory>,
)
