/*
 * Outcome of one synthesis call: untyped success data, a thrown error, or a status code with an
 * optional message.
 */
package app.tts2

sealed class SynthesisResult {
    class Success(val data: Any) : SynthesisResult()
    class Failure(val error: Throwable) : SynthesisResult()
    class Status(val code: Int, val message: String?): SynthesisResult()
}
