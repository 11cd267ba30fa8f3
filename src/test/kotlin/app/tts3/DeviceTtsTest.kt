/*
 * Drives the on-device TTS view model through Robolectric's TextToSpeech shadow. It registers a
 * French and a US voice, asks for story 42 in English, then makes the shadow engine finish the
 * file and report init. The test then checks the text and file the engine got, the US voice chosen
 * over the French one, and a Success state that carries the story id and a Uri of the file path.
 */
package app.tts3

import android.net.Uri
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.speech.tts.Voice
import java.io.File
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech

/** On-device TTS: a story is synthesized to its cache file with a voice of its language. */
@RunWith(RobolectricTestRunner::class)
class DeviceTtsTest {

    @Test
    fun synthesizesStoryToCacheFile() {
        // Both voices are registered before the view model exists, so its engine can pick between
        // them.
        ShadowTextToSpeech.addVoice(Voice("fr-fr-x", Locale.FRANCE, Voice.QUALITY_HIGH, Voice.LATENCY_NORMAL, false, emptySet()))
        ShadowTextToSpeech.addVoice(Voice("en-us-x", Locale.US, Voice.QUALITY_HIGH, Voice.LATENCY_NORMAL, false, emptySet()))
        val context = RuntimeEnvironment.getApplication()
        val vm = TtsViewModel()

        vm.synthesize(context, "Once upon a time.", "42", "en")
        val engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        // The engine finishes each file it is given, then reports that it has started.
        engine.simulateSynthesizeToFileResult(TextToSpeech.SUCCESS)
        engine.onInitListener.onInit(TextToSpeech.SUCCESS)
        shadowOf(Looper.getMainLooper()).idle()

        // The expected path joins the story id and the language code under synthesize: 42 and en
        // give synthesize/42_en.wav.
        val file = File(context.cacheDir, "synthesize/42_en.wav")
        assertEquals("Once upon a time.", engine.lastSynthesizeToFileText)
        assertEquals(file, engine.lastSynthesizeToFile)
        assertEquals(Locale.US, engine.currentVoice.locale)
        assertEquals(TtsViewModel.UiState.Success("42", Uri.parse(file.path)), vm.state.value)
    }
}
