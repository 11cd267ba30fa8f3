/*
 * Supplies ViewModelProvider with TtsViewModel2 instances built from apiKey, rejecting other
 * classes.
 */
package app.tts2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class TtsViewModelFactory(private val apiKey: String) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Also true for supertypes such as ViewModel, which likewise receive a TtsViewModel2.
        return if (modelClass.isAssignableFrom(TtsViewModel2::class.java)) {
            TtsViewModel2(apiKey) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }
    }
}
