package model

/** A language the video module's language screen lists; [selected] marks the current pick. */
data class Language(val id: Int, val name: String, val code: String, var selected: Boolean = false)
