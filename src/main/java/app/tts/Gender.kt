package app.tts

/**
 * SSML voice gender, as the service names it in the voice list and in requests.
 */
enum class Gender {
    MALE,
    FEMALE,
    NEUTRAL
}
