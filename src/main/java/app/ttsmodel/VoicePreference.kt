package app.ttsmodel

/**
 * Voice tiers of the cloud TTS service, matched by the part of the voice name that names the tier
 * (e.g. "en-US-Wavenet-A").
 */
enum class VoicePreference(private val pattern: String) {
    STANDARD("Standard"),
    WAVENET("Wavenet"),
    NEURAL_2("Neural2"),
    POLYGLOT("Polyglot"),
    CHIRP3_HD("Chirp3-HD");

    fun namePattern(): String = pattern
}
