/*
 * Keeps one shared client that fetches the list of text-to-speech voices and then turns text into
 * MP3 files using a chosen voice. The voice load publishes Loading, Ready or NetworkError through
 * state, and synthesizeToFile waits on that flow before it sends a request. Every network call
 * goes through safeCall, which turns responses and exceptions into a SynthesisResult. selectVoices
 * returns null until a load has succeeded.
 */
package app.tts2

import android.util.Base64
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.tts.AudioConfig
import app.tts.AudioEncoding
import app.tts.Gender
import app.tts.SynthesisInput
import app.tts.SynthesisResponse
import app.tts.SynthesizeRequest
import app.tts.Voice2
import app.tts.VoiceSelectionParams
import app.tts.VoicesResponse
import app.tts2.util.TtsApiFactory
import com.ads.library.googletts.data.remote.GoogleTTSApi
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ttsmodel.VoicePreference
import retrofit2.HttpException
import retrofit2.Response

class TtsViewModel private constructor(private val apiKeyProvider: () -> String) {

    private val api: GoogleTTSApi = TtsApiFactory.create()
    private val mutableState: MutableStateFlow<UiState> = MutableStateFlow(UiState.Loading)
    val state: MutableStateFlow<UiState> = mutableState
    /**
     * Stays null until a voice load succeeds, and keeps the last successful list after that.
     */
    private var voices: List<Voice2>? = null

    sealed interface UiState {

        data object Loading : UiState

        /**
         * loadVoices fills exactly one of the two fields, because the call is either a Status or a
         * Failure; synthesizeToFile relies on this with its !!.
         */
        data class NetworkError(val error: SynthesisResult.Status?, val exception: SynthesisResult.Failure?) : UiState

        data object Ready : UiState
    }

    init {
        // Voices load once in the process-wide scope, so the load is not tied to any screen. After an
        // error, synthesizeToFile retries it.
        loadVoices()
    }

    // The load runs in the process-wide scope, so a caller cancelled meanwhile can't leave it Loading.
    private fun loadVoices(): Job =
        ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.IO) {
            mutableState.value = UiState.Loading
            val call = safeCall { api.getVoices(headers()) }
            when (call) {
                is SynthesisResult.Success -> {
                    voices = (call.data as VoicesResponse).voices
                    mutableState.value = UiState.Ready
                }

                is SynthesisResult.Status, is SynthesisResult.Failure -> {
                    // The safe casts give the matching field the value and leave the other null.
                    val status = (call as? SynthesisResult.Status)
                    val failure = (call as? SynthesisResult.Failure)
                    mutableState.value = UiState.NetworkError(status, failure)
                }
            }
        }

    /**
     * Built on every call, so the key provider is asked again for each request.
     */
    private fun headers() = mapOf("X-Goog-Api-Key" to apiKeyProvider())

    /** Returns the voices matching the first preference that has any match, or null. */
    fun selectVoices(locale: String, gender: Gender, vararg prefModels: VoicePreference): List<Voice2>? {
        val voices = voices ?: return null
        // For example, with locale "en-US" and FEMALE, a voice is kept only if its gender equals
        // FEMALE and one of its languageCodes is exactly "en-US".
        val candidates = voices.filter { voice: Voice2 ->
            voice.ssmlGender == gender
                    &&
                    voice.languageCodes.contains(locale)
        }
        // Preferences are tried in the order given, and the first one with any match wins. With no
        // preferences, the result is null.
        for (pref in prefModels) {
            val matching = candidates.filter { voice: Voice2 -> voice.name.contains(pref.namePattern()) }
            if (matching.isNotEmpty()) {
                return matching
            }
        }
        return null
    }

    /**
     * A response counts as success only if it is 2xx and its body is non-null. Otherwise the HTTP
     * code and message become a Status. Cancellation is rethrown so that coroutine cancellation
     * still propagates instead of becoming a Failure.
     */
    suspend fun safeCall(call: suspend () -> Response<*>): SynthesisResult = try {
        val response = call()
        val body = response.body()
        if (response.isSuccessful && body != null)
            SynthesisResult.Success(body)
        else
            SynthesisResult.Status(response.code(), response.message())
    } catch (e: HttpException) {
        SynthesisResult.Status(e.code(), e.message())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        SynthesisResult.Failure(e)
    }

    /**
     * If the reload that collectState starts still fails, this returns that Status or Failure
     * without calling synthesize.
     */
    suspend fun synthesizeToFile(file: File, voice: Voice2, text: String): SynthesisResult {
        // Waits until the voice list load has finished before building the request.
        collectState()
        (mutableState.value as? UiState.NetworkError)?.let { return it.error ?: it.exception!! }
        // Uses the voice's first language code, so a voice with empty languageCodes makes first()
        // throw.
        val request = SynthesizeRequest(
            SynthesisInput(text), VoiceSelectionParams(
                voice.languageCodes
                    .first(), voice.name
            ),
            AudioConfig(AudioEncoding.MP3)
        )

        return when (val e = safeCall {
            api.textSynthesize(
                "https://texttospeech.googleapis.com/v1/text:synthesize",
                headers(),
                request
            )
        }) {
            is SynthesisResult.Success -> {
                val response = e.data
                // Decodes the base64 audioContent into raw MP3 bytes off the caller's thread.
                val string = withContext(Dispatchers.Default) {
                    val synthesizeResponse = response as SynthesisResponse
                    val decode: ByteArray? =
                        Base64.decode(synthesizeResponse.audioContent, Base64.DEFAULT)
                    decode
                }

                // writeBytes replaces whatever the file held before.
                withContext(Dispatchers.IO) {
                    file.writeBytes(string!!)
                }

                // This Success carries the File, not the response body, so the type of data
                // depends on which call produced it.
                SynthesisResult.Success(file)
            }

            is SynthesisResult.Status, is SynthesisResult.Failure -> {
                // On an error the file is left untouched.
                e
            }
        }
    }

    // Suspends until the voice list load has finished, loading it again after an earlier error.
    private suspend fun collectState() {
        // After join, the state is Ready or NetworkError again, and the caller checks it.
        if (mutableState.first { it !is UiState.Loading } is UiState.NetworkError) loadVoices().join()
    }

    companion object {
        private var instance: TtsViewModel? = null

        /**
         * Only the first caller's provider is kept; providers passed on later calls are ignored.
         */
        fun getOrCreate(apiKeyProvider: () -> String): TtsViewModel {
            return instance ?: TtsViewModel(apiKeyProvider).also { instance = it }
        }
    }
}
