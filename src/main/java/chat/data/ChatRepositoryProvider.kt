/*
 * Runs message sending and fetching for a chosen word on the IO dispatcher, through one lazily
 * created repository.
 */
package chat.data

import android.content.Context
import app.model.WordModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ye.RepositoryFactory

class ChatRepositoryProvider(private val context: Context) {
    /**
     * First touched inside withContext, so creation also runs on IO.
     */
    private val repository by lazy {
        RepositoryFactory.create(context)
    }

    suspend fun sendMessage(selectedWord: WordModel) {
        withContext(Dispatchers.IO) {
            repository.sendMessage(selectedWord)
        }
    }

    suspend fun fetchMessages(selectedWord: WordModel) = withContext(Dispatchers.IO){
        repository.fetchMessages(selectedWord)
    }
}
