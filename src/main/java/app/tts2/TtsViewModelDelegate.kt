/*
 * Gives fragments a lazily created TtsViewModel2 whose factory is built from an API key.
 */
package app.tts2

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider

fun Fragment.viewModelByApiKey(apiKey: String): Lazy<TtsViewModel2> = viewModels {
    apiKeyFactory(apiKey)
}

fun apiKeyFactory(apiKey: String): ViewModelProvider.Factory = TtsViewModelFactory(apiKey)
