package chat.data

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ye.RepositoryFactory

class ChatSettingsRepository(private val context: Context) {

    private val repository by lazy {
        RepositoryFactory.create(context)
    }

    /**
     * The saved words; the repository is created on first access, on the caller's thread.
     */
    fun observeWords() = repository.config
    suspend fun sendRequest(word: String, language: String) = withContext(Dispatchers.IO) {
        repository.sendRequest(word, language)
    }
}
