package app.tts2

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.tts.Gender
import app.tts.Voice2
import app.ttsmodel.VoicePreference

/**
 * A speech engine a screen holds: it reports when its voices are ready, picks voices and speaks
 * a text tied to a lifecycle. TtsViewModel2 is the cloud TTS one.
 */
interface TtsEngine {

    sealed interface PlaybackStatus {
        data object Loading : PlaybackStatus
        data object Playing : PlaybackStatus
        data object Idle : PlaybackStatus
    }

    /** Calls onReady with null once voices are loaded, or with the error that stopped the load. */
    fun observeReady(
        lifecycleOwner: LifecycleOwner,
        onReady: (TtsViewModel.UiState.NetworkError?) -> Unit,
    )

    /** Voices for the locale and gender, from the first tier that has any; null when none. */
    fun listVoices(locale: String, gender: Gender, vararg prefModels: VoicePreference): List<Voice2>?

    fun speak(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        voice: Voice2,
        text: String,
        onStateChanged: (PlaybackStatus) -> Unit,
    )

    fun stop()
}
