/*
 * Sets the new rate on the speech engine, then restarts speech of the pending text from its stored
 * offset, unless the view model is ready.
 */
package lib.module.languagevideobook

import android.speech.tts.TextToSpeech
import kotlinx.coroutines.delay
import java.util.Locale

/**
 * Applies a new speaking rate and re-speaks the current text from its saved offset.
 */
internal class SpeakWithRate(
    private val activity: ZenreLinMainActivity,
) {
    suspend fun invokeWithRate(rate: Float) {
        activity.speech?.setSpeechRate(rate)
        val vm = activity.bookViewModel
        // The rate has already been applied even when this returns early.
        if (vm.ready) return

        val pair = vm.pendingUrlFlow.value ?: return
        val remaining = pair.first
        val offset = pair.second
        activity.speech?.stop()
        delay(100)
        // A negative offset is clamped to 0. For example, text "hello" with offset 2 speaks "llo".
        // An offset past the text length makes substring throw.
        val tail = remaining.substring(offset.coerceAtLeast(0))
        val lang = vm.getSourceLanguage() ?: return
        activity.speech?.setLanguage(Locale(lang))
        // QUEUE_FLUSH drops anything already queued, and the tail text also serves as the
        // utterance id.
        activity.speech?.speak(tail, TextToSpeech.QUEUE_FLUSH, null, tail)
    }
}
