package app.book.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.helper.ads.library.core.utils.ConfigKeys
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.BookModel
import model.LanguageVideoBookModel
import app.model.LocalZenreLinModel
import app.model.VideoListModel
import app.model.WordModel
import download.DownloadState
import kotlinx.coroutines.flow.flow
import repository.BookRepository
import chat.data.ChatRepositoryProvider
import chat.data.ChatSettingsRepository
import chat.data.MessageReadStore
import text.TextSegment
import translation.TranslationEvent
import translation.TranslationRegistry
import translation.Translator
import tts.TtsHelper
import zenrelin.R
import java.io.File

class BookViewModel(val appCtx: Application) : AndroidViewModel(appCtx) {

    /**
     * Lazy delegates create each helper on first use, bound to the Application context.
     */
    private val bookSource: ChatSettingsRepository by lazy {
        ChatSettingsRepository(appCtx)
    }
    private val videoSource: ChatRepositoryProvider by lazy {
        ChatRepositoryProvider(appCtx)
    }
    private val translator: MessageReadStore by lazy {
        MessageReadStore(appCtx)
    }
    var configKeys: ConfigKeys? = null
    private val repository: BookRepository by lazy {
        BookRepository(appCtx)
    }
    private val ttsHelper: TtsHelper by lazy {
        TtsHelper(appCtx)
    }

    var ready = true
        private set

    // ── İç durum akışları ─────────────────────────────────────────────────────
    private val _targetLang  = MutableStateFlow<String?>(null)
    private val _sourceLang  = MutableStateFlow<String?>(null)
    private val _book        = MutableLiveData<Translator.TranslationResult?>()
    private val _translateProgress = MutableLiveData<Int>()
    private val _fontScale   = MutableStateFlow(1f)
    val fontScaleFlow: StateFlow<Float> = _fontScale.asStateFlow()
    private val _pendingUrl  = MutableStateFlow<Pair<String, Int>?>(null)
    /** Seslendirilmeyi bekleyen metin ve başlangıç indeksi. */
    val pendingUrlFlow: StateFlow<Pair<String, Int>?> = _pendingUrl.asStateFlow()
    /** Kaynak ve hedef dil birlikte seçildiğinde çifti yayınlar. */
    val langFlow: Flow<Pair<String, String>?> = combine(_sourceLang, _targetLang) { s, t ->
        if (s != null && t != null) s to t else null
    }
    private val _fetchVideoList = MutableLiveData<Result<List<LocalZenreLinModel>>?>()
    private val _loading     = MutableLiveData<Result<Unit>?>()
    private val _fetchVideo  = MutableLiveData<Result<Unit>?>()
    private val _selection   = MutableStateFlow<Any?>(null)
    private val _speakState  = MutableLiveData<SpeechEvent?>(null)
    private val _bookLang    = MutableLiveData<Result<String>?>()
    /**
     * The book language starts as "en" until setBookLanguage changes it.
     */
    private val _language    = MutableStateFlow("en")
    val languageFlow: StateFlow<String> = _language.asStateFlow()

    /** The content language, as the video list reads it. */
    val languageState: StateFlow<String> get() = languageFlow

    private val _progressLive = MutableLiveData<Result<List<VideoListModel>>>()

    /** The video list of the content language, loaded again when the language changes. */
    val progressLive: LiveData<Result<List<VideoListModel>>> = _progressLive

    private val _movieList = MutableLiveData<Result<List<LanguageVideoBookModel>>>()

    /** The movies of the learn (source) language, as the movie list shows them. */
    val movieList: LiveData<Result<List<LanguageVideoBookModel>>> = _movieList

    /** Loads the movie list once the source language is known. */
    fun loadMovies() = viewModelScope.launch {
        _movieList.value = repository.loadLanguageVideoBooks(_sourceLang.filterNotNull().first())
    }

    init {
        viewModelScope.launch {
            _language.collectLatest { lang -> _progressLive.value = repository.loadVideoList(lang) }
        }
    }

    val book: MutableLiveData<Translator.TranslationResult?>
        get() = _book
    val fetchVideoList: MutableLiveData<Result<List<LocalZenreLinModel>>?>
        get() = _fetchVideoList
    val loading: MutableLiveData<Result<Unit>?>
        get() = _loading
    val fetchVideo: MutableLiveData<Result<Unit>?>
        get() = _fetchVideo
    val speakState: MutableLiveData<SpeechEvent?>
        get() = _speakState
    val bookLang: MutableLiveData<Result<String>?>
        get() = _bookLang

    /** Set when the speech engine is ready, so the host applies the content language and rate. */
    val speechResetEvent = MutableLiveData<Unit>()


    // ══════════════════════════════════════════════════════════════════════════
    //  PUBLIC INPUT BAĞLANTILARI
    // ══════════════════════════════════════════════════════════════════════════

    /** Seçilen kelimeyi kaynak ve hedef dile göre çevirir; sonuç [book] üzerinden yayınlanır. */
    fun speakWord(lifecycleOwner: LifecycleOwner, wordWithIndice: TextSegment) = viewModelScope.launch {
        // A StateFlow always holds a value, so firstOrNull returns at once; null means the
        // language has not been set yet.
        val from = _sourceLang.firstOrNull()
        val to   = _targetLang.firstOrNull()

        if (from == null) {
            _book.postValue(Translator.TranslationResult.TranslationError(appCtx.getString(R.string.video_book_module_source_language_invalid)))
            return@launch
        }
        if (to == null) {
            _book.postValue(Translator.TranslationResult.TranslationError(appCtx.getString(R.string.video_book_module_target_language_invalid)))
            return@launch
        }
        // This coroutine stays suspended as long as observe keeps emitting. Every result replaces
        // the value in book.
        Translator.observe(to, from, lifecycleOwner, wordWithIndice).collectLatest { result ->
            _book.postValue(result)
        }
    }

    /** Seslendirilecek metni ve başlangıç indeksini bekleyen akışa yazar. */
    fun speakText(fullText: String, index: Int) = viewModelScope.launch {
        _pendingUrl.emit(Pair(fullText, index))
    }

    /** Kelimeyi kayıt deposuna gönderir. */
    fun saveBook(it: WordModel) = viewModelScope.launch {
        videoSource.sendMessage(it)
    }

    /** Kayıtlı kelimeyi okundu olarak işaretler. */
    fun markWordAsRead(it: WordModel) = viewModelScope.launch {
        // The word id is widened to Long before it is marked as read.
        translator.markAsRead(it.id.toLong())
    }

    /**
     * Video için çeviri olaylarını yayınlar.
     * Dillerden biri eksikse Failed gönderilir ve akış kapanır.
     */
    suspend fun translateVideo(video: VideoListModel): StateFlow<TranslationEvent> =
        callbackFlow<TranslationEvent> {
            val to = getTargetLanguage()
            // Started is always sent first, even when a language is missing and Failed follows.
            trySend(TranslationEvent.Started(video.title))
            val from = getSourceLanguage()
            if (!to.isNullOrEmpty() && !from.isNullOrEmpty()) {
                // collectLatest suspends here until the translate flow completes, so awaitClose is
                // reached only after that.
                Translator.translate(from, to).collectLatest { event ->
                    trySend(event)
                }
            } else {
                trySend(TranslationEvent.Failed(video.title))
                // Closing the channel here makes awaitClose return at once, so the flow ends right
                // after Failed.
                close()
            }
            // callbackFlow requires awaitClose before the block returns, otherwise it throws
            // IllegalStateException. It also keeps the channel open after a successful translation
            // until the collector stops.
            awaitClose()
        }
            .flowOn(Dispatchers.IO)
            .stateIn(viewModelScope)

    /** Kitap için çeviri olaylarını yayınlayan akış. */
    suspend fun translateBook(book: BookModel): StateFlow<TranslationEvent> =
        callbackFlow<TranslationEvent> {
            awaitClose()
        }
            .flowOn(Dispatchers.IO)
            .stateIn(viewModelScope)

    /** Yazı boyutu ölçeğini ayarlar. */
    fun setFontScale(percent: Float) = viewModelScope.launch {
        // The value is stored exactly as given, with no conversion; the starting value is 1f.
        _fontScale.emit(percent)
    }

    /**
     * Kelime hedef dilde daha önce kaydedildiyse okundu olarak işaretlenir,
     * değilse çevirisiyle birlikte yeni kayıt olarak eklenir.
     */
    fun updateLanguages(word: String?, translation: String?) {
        if (word != null && translation != null) {
            viewModelScope.launch {
                val stored = bookSource.sendRequest(
                    word = word,
                    language = _targetLang.first()!!
                )
                if (stored != null) {
                    translator.markAsRead(stored.id.toLong())
                } else {
                    videoSource.fetchMessages(
                        WordModel(
                            id = 0,
                            word = word,
                            translated = translation,
                            language = _targetLang.first()!!
                        )
                    )
                }
            }
        }
    }

    /** URL'den içerik çeker; sonuç [loading] üzerinden yayınlanır. */
    fun fetchUrl(url: String) = viewModelScope.launch(Dispatchers.IO) {
        // Null clears the previous result before the fetch. postValue delivers only the latest
        // pending value, so observers may skip the null if the fetch returns quickly.
        _loading.postValue(null)
        _loading.postValue(repository.fetchUrl(url))
    }

    /** The device copy of a file fetched with [fetchUrl] or [fetchVideoUrl]. */
    fun localFile(url: String): File = repository.localFile(url)

    /** URL'den video içeriği çeker; sonuç [fetchVideo] üzerinden yayınlanır. */
    fun fetchVideoUrl(url: String) = viewModelScope.launch(Dispatchers.IO) {
        // Same reset-then-result order as fetchUrl.
        _fetchVideo.postValue(null)
        _fetchVideo.postValue(repository.fetchVideo(url))
    }

    /** Kayıtlı içeriği kaynak ve hedef dile göre çevirir; ilerleme ayrı bir LiveData'ya yazılır. */
    fun translateStored() = viewModelScope.launch(Dispatchers.IO) {
        // If either language is unset, this returns silently with no error posted, unlike
        // speakWord.
        val to = _targetLang.first() ?: return@launch
        val from = _sourceLang.first() ?: return@launch
        _fetchVideoList.postValue(
            repository.translateStored(from, to, _translateProgress)
        )
    }

    /** Verilen dilin içeriğini yükler; sonuç [bookLang] üzerinden yayınlanır. */
    fun loadLanguage(langCode: String = _language.value) = viewModelScope.launch(Dispatchers.IO) {
        _bookLang.postValue(repository.loadLanguage(langCode))
    }

    /** Kitap dilini değiştirir ve o dilin içeriğini yükler. */
    fun setBookLanguage(langCode: String) = viewModelScope.launch {
        // Emitting first means languageFlow already holds the new code when loading starts.
        // loadLanguage runs as a separate job.
        _language.emit(langCode)
        loadLanguage(langCode)
    }

    fun setSourceLanguage(langCode: String) = viewModelScope.launch {
        _sourceLang.emit(langCode)
    }

    fun setTargetLanguage(langCode: String) = viewModelScope.launch {
        _targetLang.emit(langCode)
    }

    /** The speech engine's progress: speech runs from OnStart until OnDone or OnError. */
    fun handleSpeechStart(onStart: SpeechEvent) = viewModelScope.launch {
        ready = onStart == SpeechEvent.OnDone || onStart == SpeechEvent.OnError
        _speakState.value = onStart
    }

    /**
     * setValue must be called on the main thread, unlike the postValue calls elsewhere.
     */
    fun clearLoading() { _loading.value = null }

    fun clearFetchVideo() { _fetchVideo.value = null }

    fun clearPendingUrl() = viewModelScope.launch { _pendingUrl.emit(null) }

    // ══════════════════════════════════════════════════════════════════════════
    //  PUBLIC OUTPUT BAĞLANTILARI
    // ══════════════════════════════════════════════════════════════════════════

    fun getSavedWords() = bookSource.observeWords().map { words -> words.reversed() }

    suspend fun getSourceLanguage(): String? = withContext(Dispatchers.IO) {
        _sourceLang.firstOrNull()
    }

    suspend fun getTargetLanguage(): String? = withContext(Dispatchers.IO) {
        _targetLang.firstOrNull()
    }

    /**
     * Önce dil çiftine ait listede, bulunamazsa kitap dilindeki "video_list"
     * listesinde arar. Hata olursa null döner.
     */
    suspend fun getLocalBook(id: Int): LocalZenreLinModel? = withContext(Dispatchers.IO) {
        try {
            val from = _sourceLang.firstOrNull() ?: return@withContext null
            val to = _targetLang.firstOrNull() ?: return@withContext null
            // Both lookups share one try block, so a failure in either returns null.
            val books = repository.getVideoBooks(from, to)
            books.firstOrNull { it.bookId == id }
                ?: repository.getVideoBooks("video_list", _language.value).firstOrNull { it.bookId == id }
        } catch (e: Exception) {
            Log.e("ViewModel", "getLocalBook hatası: " + e.message, e)
            null
        }
    }

    suspend fun findVideo(id: Int, langCode: String): LocalZenreLinModel? = withContext(Dispatchers.IO) {
        try {
            repository.getVideoBooks("video_list", langCode).firstOrNull { it.bookId == id }
        } catch (e: Exception) {
            null
        }
    }

    /** The downloaded video of the list, as the player looks it up. */
    suspend fun findVideoInList(id: Int, langCode: String): LocalZenreLinModel? = findVideo(id, langCode)

    /**
     * Downloads the video into the device and stores where it is: Started, then Completed or
     * Failed.
     */
    fun collectTranslations(video: VideoListModel): Flow<DownloadState> = flow {
        emit(DownloadState.Started(video.id))
        emit(
            repository.downloadVideo(video).fold(
                onSuccess = { DownloadState.Completed(video.id) },
                onFailure = { DownloadState.Failed }
            )
        )
    }

    suspend fun hasVideo(id: Int, langCode: String): Boolean = withContext(Dispatchers.IO) {
        try {
            repository.getVideoBooks("video_list", langCode).any { it.bookId == id }
        } catch (e: Exception) {
            false
        }
    }

    override fun onCleared() {
        // Aktif kalan kayıtlar pasife alınır.
        TranslationRegistry.items
            .filter { it.isActive }
            .forEach { it.isActive = false }
        super.onCleared()
    }

    /**
     * OnSpeak carries the spoken text and the start and end offsets within it.
     */
    interface SpeechEvent {
        data class OnSpeak(val utterance: String?, val start: Int, val end: Int) : SpeechEvent

        object OnStart : SpeechEvent

        object OnDone : SpeechEvent

        object OnError : SpeechEvent
    }
}
