package translation

import com.google.mlkit.nl.translate.TranslateLanguage
import com.google.mlkit.nl.translate.Translation
import com.google.mlkit.nl.translate.TranslatorOptions
import kotlinx.coroutines.tasks.await
import segment.HighlightSegment

/**
 * Word translation for the reader, on ML Kit's on-device translator (the same engine
 * app.translate.TranslateViewModel uses): the model is fetched if needed, then the word is
 * translated.
 */
object Translator {

    /** The reader's translation popup state. */
    sealed class ReadingState {
        data class Error(val message: String) : ReadingState()
        object Loading : ReadingState()
        data class Translated(val segment: HighlightSegment, val translated: String) : ReadingState()
    }

    suspend fun translateWord(from: String, to: String, segment: HighlightSegment): ReadingState {
        val source = TranslateLanguage.fromLanguageTag(from)
        val target = TranslateLanguage.fromLanguageTag(to)
        if (source == null || target == null) return ReadingState.Error("Language not supported: $from -> $to")
        if (source == target) return ReadingState.Translated(segment, segment.text)
        val client = Translation.getClient(
            TranslatorOptions.Builder().setSourceLanguage(source).setTargetLanguage(target).build()
        )
        return try {
            client.downloadModelIfNeeded().await()
            ReadingState.Translated(segment, client.translate(segment.text).await())
        } catch (e: Exception) {
            ReadingState.Error(e.message ?: "Translation failed")
        } finally {
            client.close()
        }
    }

}
