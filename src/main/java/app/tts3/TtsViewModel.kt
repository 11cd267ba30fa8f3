/*
 * Turns story text into a cached WAV file per story and language with Android TextToSpeech, and
 * reports progress as a StateFlow of UiState. synthesize builds the request and either reports an
 * existing file as Success or stores it as pendingRequest. The engine is created lazily, and
 * onInit, or a direct call once the engine is ready, hands off to playPending. playPending picks a
 * voice for the language and starts synthesizeToFile. TtsProgressListener turns the engine's done
 * or error callbacks into Success or Idle, and only the latest pending request is kept.
 */
package app.tts3

import android.content.Context
import android.net.Uri
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.util.Log
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class TtsViewModel : ViewModel(), TextToSpeech.OnInitListener {

    /**
     * One synthesis job, where filePath is the place the WAV for this story and language is
     * written or found.
     */
    data class AudioRequest(
        val story: String,
        val id: String,
        val languageCode: String,
        val filePath: String
    ) {
        // A cached file larger than 4 KB is treated as already synthesized
        fun isFileReady(): Boolean {
            val audioFile = File(filePath)
            return audioFile.exists() && audioFile.length() > 4096L
        }

        /**
         * Compares only id and language, so new story text under the same id counts as the same
         * request.
         */
        fun isSameRequest(other: AudioRequest?): Boolean {
            return other != null &&
                    other.id == id &&
                    other.languageCode == languageCode
        }
    }

    sealed interface UiState {
        object Idle : UiState

        data class Loading(
            val storyId: String
        ) : UiState

        data class Success(
            val storyId: String,
            val audioFile: Uri
        ) : UiState

        object VoiceUnavailable : UiState
    }

    /**
     * Created lazily in synthesize and usable only after onInit sets ttsReady.
     */
    private var tts: TextToSpeech? = null
    private var ttsReady: Boolean = false

    /**
     * Latest request waiting for or undergoing synthesis, and a newer synthesize call overwrites
     * it.
     */
    private var pendingRequest: AudioRequest? = null
    private var speechJob: Job? = null

    private val _state = MutableStateFlow<UiState>(UiState.Idle)
    val state: StateFlow<UiState> = _state.asStateFlow()

    private fun buildAudioRequest(
        context: Context,
        story: String,
        storyId: String,
        languageCode: String,
    ): AudioRequest {
        val cacheDir = context.applicationContext.cacheDir
        val synthDir = File(cacheDir, "synthesize").apply {
            if (!exists()) mkdir()
        }
        // For example, storyId 42 and languageCode en give cacheDir/synthesize/42_en.wav.
        val fileName = "${storyId}_${languageCode}.wav"
        return AudioRequest(
            story = story,
            id = storyId,
            languageCode = languageCode,
            filePath = File(synthDir, fileName).path
        )
    }

    private fun playPending() {
        val request = pendingRequest ?: return
        val textToSpeech = tts ?: return
        // Needs a request, an engine and a successful init; otherwise a later onInit or synthesize
        // call runs this again.
        if (!ttsReady) return

        // Matches only the language part of a voice locale, so en accepts any English voice.
        val voice = textToSpeech.voices
            .firstOrNull { voice -> voice.locale.language == request.languageCode }

        if (voice == null) {
            _state.value = UiState.VoiceUnavailable
            return
        }

        textToSpeech.language = Locale(request.languageCode)
        textToSpeech.voice = voice
        speechJob?.cancel()
        speechJob = viewModelScope.launch {
            // The listener carries this request, so its callbacks compare utterance ids against
            // this request's id.
            textToSpeech.setOnUtteranceProgressListener(TtsProgressListener(request = request))
            textToSpeech.synthesizeToFile(request.story, bundleOf(), File(request.filePath), request.id)
        }
    }

    fun synthesize(
        context: Context,
        story: String,
        storyId: String,
        languageCode: String,
    ) {
        val request = buildAudioRequest(
            context = context,
            story = story,
            storyId = storyId,
            languageCode = languageCode
        )

        // Repeats of the current story and language are ignored while it is loading; otherwise
        // the same request is rerun.
        if (request.isSameRequest(pendingRequest) && _state.value is UiState.Loading) return

        pendingRequest = request
        speechJob?.cancel()
        // Loading is set here so the duplicate check above catches repeats while synthesis runs.
        _state.value = UiState.Loading(storyId)

        if (request.isFileReady()) {
            _state.value = UiState.Success(
                storyId = request.id,
                audioFile = Uri.parse(request.filePath)
            )
            return
        }

        // The first call creates the engine with this as its listener, and playback starts from
        // onInit; if the engine exists but is not ready yet, the stored request waits for onInit.
        if (tts == null) {
            tts = TextToSpeech(
                context.applicationContext,
                this,
                "com.google.android.tts"
            )
        } else if (ttsReady) {
            playPending()
        }
    }

    override fun onCleared() {
        tts?.stop()
        tts?.shutdown()
        tts = null
        super.onCleared()
    }

    override fun onInit(status: Int) {
        // Ignores an init callback that arrives after onCleared has dropped the engine.
        if (tts == null) return

        if (status == TextToSpeech.SUCCESS) {
            ttsReady = true
            playPending()
        } else {
            // On failure the engine is discarded, so the next synthesize call creates a new one.
            tts?.shutdown()
            tts = null
            _state.value = UiState.Idle
        }
    }

    inner class TtsProgressListener(private val request: AudioRequest) : UtteranceProgressListener() {
        override fun onStart(utteranceId: String?) {}

        override fun onDone(utteranceId: String?) {
            // Callbacks for other utterance ids, such as an earlier request, are ignored.
            if (utteranceId != request.id) return
            _state.value = UiState.Success(
                storyId = request.id,
                audioFile = Uri.parse(request.filePath)
            )
        }

        override fun onError(utteranceId: String?) {
            Log.e("error", utteranceId ?: "yok")
            if (utteranceId == request.id) _state.value = UiState.Idle
        }
    }
}
