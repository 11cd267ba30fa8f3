package state

/** What a practice screen shows: its content in the given language. */
sealed class UiState {
    data class Success(val language: String) : UiState()
}
