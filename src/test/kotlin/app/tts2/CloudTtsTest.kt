/*
 * Runs the cloud TTS view model against the local server that LocalServerRule provides for each
 * test. It waits for the voice list to leave Loading, asks for an en-US male voice with
 * VoicePreference.WAVENET then STANDARD, and synthesizes a sentence into a cache file. The result
 * must be a Success naming that same file, and the bytes must look like MP3.
 */
package app.tts2

import app.tts.Gender
import app.ttsmodel.VoicePreference
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import util.TtsConfig
import org.junit.Rule
import testsupport.LocalServerRule

/** Cloud TTS: the voice list loads, and a text comes back as MP3 audio in a file. */
@RunWith(RobolectricTestRunner::class)
class CloudTtsTest {
    @get:Rule
    val server = LocalServerRule()

    @Test
    fun synthesizesTextToMp3File() = runBlocking {
        val tts = TtsViewModel.getOrCreate { TtsConfig.create() }
        // first suspends until a state other than Loading arrives, and withTimeout fails the test
        // after 30 seconds instead of letting it hang.
        val loaded = withTimeout(30_000) { tts.state.first { it !is TtsViewModel.UiState.Loading } }
        assertEquals(TtsViewModel.UiState.Ready, loaded)

        // A null list and an empty list both end as a null voice here, so either fails the
        // assertNotNull.
        val voice = tts.selectVoices("en-US", Gender.MALE, VoicePreference.WAVENET, VoicePreference.STANDARD)
            ?.firstOrNull()
        assertNotNull("an English male voice", voice)
        assertEquals(Gender.MALE, voice!!.ssmlGender)

        val file = File(RuntimeEnvironment.getApplication().cacheDir, "hello.mp3")
        val result = withTimeout(30_000) { tts.synthesizeToFile(file, voice, "Hello, how are you today?") }

        assertTrue("synthesis succeeded: $result", result is SynthesisResult.Success)
        assertEquals(file, (result as SynthesisResult.Success).data)
        val audio = file.readBytes()
        // An MPEG audio frame starts with 11 sync bits (or an ID3 tag comes first).
        val mpeg = audio.size > 1000 && ((audio[0].toInt() and 0xFF) == 0xFF && (audio[1].toInt() and 0xE0) == 0xE0
            || String(audio, 0, 3) == "ID3")
        assertTrue("MP3 audio of ${audio.size} bytes", mpeg)
    }
}
