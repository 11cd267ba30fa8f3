package util

/**
 * The cloud TTS API key, from the setting app.tts.apiKey; empty when unset (the local stand-in
 * server needs none).
 */
object TtsConfig {
    fun create(): String = System.getProperty("app.tts.apiKey", "")
}
