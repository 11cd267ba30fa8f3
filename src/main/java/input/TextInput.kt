package input

/** A value the practice screens share with their activity: here the language code being spoken. */
sealed class TextInput {
    data class Text(val value: String) : TextInput()
}
