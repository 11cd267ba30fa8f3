package app.tts

/**
 * Audio formats the cloud TTS service can return; Gson writes the constant's name.
 */
enum class AudioEncoding {
    LINEAR16,
    MP3,
    OGG_OPUS
}
