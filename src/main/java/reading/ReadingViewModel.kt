package reading

import android.app.Application
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import he.Word
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lib.module.caltetro.data.local.MiroVoDatabase
import model.ReadingBookPlayRequest
import reading.model.ReadingBook
import segment.HighlightSegment
import translation.Translator
import translation.Translator.ReadingState
import java.util.Locale

/**
 * The reader's state, shared by the reading screens of the activity: the books, the word
 * translation and saved words, and reading aloud with the device speech engine, which reports
 * the spoken word as a Highlight.
 */
class ReadingViewModel(application: Application) : AndroidViewModel(application) {

    sealed class PlaybackState {
        /** text is the whole text being spoken; start/end bound the word spoken now. */
        data class Highlight(val text: String?, val start: Int, val end: Int) : PlaybackState()
        object Paused : PlaybackState()
        object Playing : PlaybackState()
        object Stopped : PlaybackState()
    }

    /** The shelf's books, fed by the host from the shelf's list. */
    val books = MutableLiveData<Result<List<ReadingBook>>>()

    val translationState = MutableLiveData<ReadingState>()

    private val wordDao by lazy { MiroVoDatabase.getInstance(application).wordDao() }

    @Suppress("UNCHECKED_CAST")
    val savedWords: Flow<List<Word>> by lazy { wordDao.getAllWords() as Flow<List<Word>> }

    // Every state is delivered in order (Paused then Stopped), the last one replayed to a new view.
    private val _playbackState = MutableSharedFlow<PlaybackState?>(replay = 1, extraBufferCapacity = 64)
    val playbackState: Flow<PlaybackState?> = _playbackState

    /** Language of the books and the one words are translated into. */
    var bookLanguage: String = "en"
    private var translationLanguage: String = "en"

    private var playing = false
    private var speechRate = 1f
    private var ttsReady = false
    private var pending: ReadingBookPlayRequest? = null
    private var bookText: String? = null

    private var tts: TextToSpeech? = null

    /** The speech engine, started on first use; requests wait in [pending] until it is ready. */
    private fun engine(): TextToSpeech = tts ?: TextToSpeech(getApplication()) { status ->
        ttsReady = status == TextToSpeech.SUCCESS
        onEngineReady()
    }.also {
        tts = it
        it.setOnUtteranceProgressListener(progressListener)
        // The engine may report ready before the constructor returns.
        if (ttsReady) onEngineReady()
    }

    private fun onEngineReady() {
        val engine = tts ?: return
        if (!ttsReady) return
        engine.language = Locale.forLanguageTag(bookLanguage)
        engine.setSpeechRate(speechRate)
        pending?.let { pending = null; play(it) }
    }

    private val progressListener = object : UtteranceProgressListener() {
        override fun onStart(utteranceId: String?) {
            if (utteranceId == BOOK_UTTERANCE) _playbackState.tryEmit(PlaybackState.Playing)
        }

        override fun onDone(utteranceId: String?) {
            if (utteranceId == BOOK_UTTERANCE) finish()
        }

        @Deprecated("Deprecated in Java")
        override fun onError(utteranceId: String?) {
            if (utteranceId == BOOK_UTTERANCE) finish()
        }

        override fun onRangeStart(utteranceId: String?, start: Int, end: Int, frame: Int) {
            if (utteranceId == BOOK_UTTERANCE) _playbackState.tryEmit(PlaybackState.Highlight(bookText, start, end))
        }
    }

    private fun finish() {
        _playbackState.tryEmit(PlaybackState.Paused)
        _playbackState.tryEmit(PlaybackState.Stopped)
    }

    fun isPlaying(): Boolean = playing

    fun setPlaying(playing: Boolean) {
        this.playing = playing
    }

    /** Speaks the request's text; a null text stops the current speech. */
    fun play(request: ReadingBookPlayRequest) {
        val text = request.text
        if (text == null) {
            pending = null
            if (ttsReady) tts?.stop()
            if (playing || bookText != null) finish()
            bookText = null
            return
        }
        if (!ttsReady) {
            // The engine starts on first use; the request is spoken once it is ready.
            pending = request
            engine()
            return
        }
        val engine = engine()
        engine.language = Locale.forLanguageTag(bookLanguage)
        if (request.isBook) {
            bookText = text
            engine.speak(text, TextToSpeech.QUEUE_FLUSH, null, BOOK_UTTERANCE)
        } else {
            if (playing || bookText != null) finish()
            bookText = null
            engine.speak(text, TextToSpeech.QUEUE_FLUSH, null, WORD_UTTERANCE)
        }
    }

    fun updatePlaybackSpeed(speed: Float) {
        speechRate = speed
        if (ttsReady) tts?.setSpeechRate(speed)
    }

    /** Translates the tapped word into the translation language. */
    fun selectSegment(owner: LifecycleOwner, segment: HighlightSegment) {
        translationState.value = ReadingState.Loading
        viewModelScope.launch {
            translationState.value = Translator.translateWord(bookLanguage, translationLanguage, segment)
        }
    }

    /** Saves a word with its translation, once per translation language. */
    fun translate(word: String, translated: String) {
        val language = translationLanguage
        viewModelScope.launch(Dispatchers.IO) {
            if (wordDao.findByWordAndLanguage(word, language) == null) {
                wordDao.insert(Word(word = word, translated = translated, language = language))
            }
        }
    }

    fun setTranslationLanguage(code: String) {
        translationLanguage = code
    }

    fun getTranslationLanguage(): String = translationLanguage

    /** Translates the saved words again into the current translation language. */
    suspend fun refreshTranslation() {
        val language = translationLanguage
        val words = savedWords.first()
        for (word in words.filter { it.language != language }) {
            val state = Translator.translateWord(bookLanguage, language, HighlightSegment(0 to word.word.length, word.word))
            if (state is ReadingState.Translated) {
                withContext(Dispatchers.IO) {
                    wordDao.update(word.copy(translated = state.translated, language = language))
                }
            }
        }
    }

    override fun onCleared() {
        tts?.stop()
        tts?.shutdown()
        super.onCleared()
    }

    companion object {
        private const val BOOK_UTTERANCE = "reading_book"
        private const val WORD_UTTERANCE = "reading_word"
    }
}
