package model

/** A language of the translation picker; selected marks the current one. */
data class LanguageItem(val code: String, var selected: Boolean = false)
