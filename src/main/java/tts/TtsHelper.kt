package tts

import android.content.Context
import android.speech.tts.TextToSpeech
import java.util.Locale

/** Speaks short texts with the device speech engine, started on first use. */
class TtsHelper(private val context: Context) {
    private var ready = false
    private var pending: Pair<String, Locale>? = null
    private var started = false
    private val engine: TextToSpeech by lazy {
        TextToSpeech(context) { status ->
            ready = status == TextToSpeech.SUCCESS
            pending?.let { (text, locale) -> pending = null; speak(text, locale) }
        }
    }

    fun speak(text: String, locale: Locale) {
        if (!ready) {
            pending = text to locale
            started = true
            engine
            return
        }
        engine.language = locale
        engine.speak(text, TextToSpeech.QUEUE_FLUSH, null, text)
    }

    fun shutdown() {
        pending = null
        if (started) engine.shutdown()
    }
}
