package app.quaretra

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.helper.ads.library.core.utils.ConfigKeys
import he.Book
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lib.module.caltetro.data.local.MiroVoDatabase
import mirovo.MiroVoRepository
import reading.download.DownloadState
import reading.model.ReadingBook
import readingapi.ReadingApi

/**
 * The book shelf: the catalogue of the learn language from the server, each book marked
 * downloaded when its row is in the local database. Downloading stores the book there, so it can
 * be read offline; without the catalogue the shelf shows the downloaded books alone.
 */
class HomepageViewModel(application: Application) : AndroidViewModel(application) {
    var configKeys: ConfigKeys? = null

    /** Language of the books (the one being learned) and the one they are translated into. */
    var learnLanguage: String = "en"
        private set
    var nativeLanguage: String = "en"
        private set

    private val repository by lazy { MiroVoRepository(application, ReadingApi.create()) }
    private val bookDao by lazy { MiroVoDatabase.getInstance(application).bookDao() }

    private val _items = MutableLiveData<Result<List<ReadingBook>>>()
    val items: LiveData<Result<List<ReadingBook>>> = _items

    // The last signal is replayed, so a shelf that starts collecting later still loads the books.
    private val _refreshSignals = MutableSharedFlow<Boolean>(replay = 1)

    /** True asks the shelf to load the books again (after a language or download change). */
    val refreshSignals: Flow<Boolean> = _refreshSignals

    fun setLanguages(nativeLang: String, learnLang: String) {
        val changed = nativeLang != nativeLanguage || learnLang != learnLanguage || _items.value == null
        nativeLanguage = nativeLang
        learnLanguage = learnLang
        if (changed) _refreshSignals.tryEmit(true)
    }

    fun refreshBooks() {
        viewModelScope.launch {
            val learn = learnLanguage
            val native = nativeLanguage
            val remote = repository.fetchLanguageUrl(learn).fold(
                onSuccess = { url -> repository.fetchBooks(url, learn) },
                onFailure = { Result.failure(it) }
            )
            val stored = withContext(Dispatchers.IO) { bookDao.getBooks(learn, native) }
            val result = remote.fold(
                onSuccess = { books ->
                    val ids = stored.map { it.bookId }.toSet()
                    books.onEach { if (it.id in ids) it.updateDownloadState(DownloadState.Downloaded) }
                    Result.success(books)
                },
                onFailure = { error ->
                    // Offline: the downloaded books are still readable.
                    if (stored.isEmpty()) Result.failure(error)
                    else Result.success(stored.map { it.toReadingBook() })
                }
            )
            _items.value = result
        }
    }

    /** Stores the book in the local database; emits Downloading, then Downloaded or Failed. */
    fun download(book: ReadingBook): Flow<DownloadState> = flow {
        emit(DownloadState.Downloading(book.id))
        val state = try {
            if (bookDao.findBook(book.id, learnLanguage, nativeLanguage) == null) {
                bookDao.insert(
                    Book(
                        bookId = book.id,
                        title = book.title,
                        story = book.content,
                        sourceLangCode = learnLanguage,
                        targetLangCode = nativeLanguage,
                        imgPath = book.imgUrl
                    )
                )
            }
            DownloadState.Downloaded
        } catch (e: Exception) {
            DownloadState.Failed
        }
        emit(state)
    }.flowOn(Dispatchers.IO)

    private fun Book.toReadingBook() =
        ReadingBook(bookId, sourceLangCode, title, story, imgPath, DownloadState.Downloaded)
}
