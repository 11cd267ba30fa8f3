package translation

import com.google.mlkit.nl.translate.TranslateLanguage
import com.google.mlkit.nl.translate.Translation
import com.google.mlkit.nl.translate.TranslatorOptions
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.tasks.await
import segment.HighlightSegment
import text.TextSegment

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

    /** The video-book reader's word translation states. */
    sealed class TranslationResult {
        data class TranslationError(val message: String) : TranslationResult()
        object TranslationLoading : TranslationResult()
        data class TranslationSuccess(val segment: TextSegment, val translation: String) : TranslationResult()
    }

    /** Translates a word of a video book from [sourceLanguage] into [targetLanguage]: loading, then the result. */
    fun observe(targetLanguage: String, sourceLanguage: String, owner: LifecycleOwner, segment: TextSegment): Flow<TranslationResult> = flow {
        emit(TranslationResult.TranslationLoading)
        val entry = TranslationRegistry.Entry(segment.text).also { TranslationRegistry.items.add(it) }
        try {
            val state = translateWord(sourceLanguage, targetLanguage, HighlightSegment(segment.range, segment.text))
            if (!entry.isActive) return@flow
            emit(
                when (state) {
                    is ReadingState.Translated -> TranslationResult.TranslationSuccess(segment, state.translated)
                    is ReadingState.Error -> TranslationResult.TranslationError(state.message)
                    ReadingState.Loading -> TranslationResult.TranslationLoading
                }
            )
        } finally {
            entry.isActive = false
            TranslationRegistry.items.remove(entry)
        }
    }

    /** Makes the language pair ready (its model fetched): Started, then Completed or Failed. */
    fun translate(from: String, to: String): Flow<TranslationEvent> = flow {
        emit(TranslationEvent.Started(null))
        val source = TranslateLanguage.fromLanguageTag(from)
        val target = TranslateLanguage.fromLanguageTag(to)
        if (source == null || target == null) {
            emit(TranslationEvent.Failed(null))
            return@flow
        }
        val client = Translation.getClient(TranslatorOptions.Builder().setSourceLanguage(source).setTargetLanguage(target).build())
        try {
            client.downloadModelIfNeeded().await()
        } catch (e: Exception) {
            emit(TranslationEvent.Failed(null))
            return@flow
        } finally {
            client.close()
        }
        emit(TranslationEvent.Completed(null))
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
