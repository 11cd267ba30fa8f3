package chat.data

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ye.RepositoryFactory

class MessageReadStore(private val context: Context) {
    private val repository by lazy {
        RepositoryFactory.create(context)
    }

    /**
     * A null id returns null and never creates the repository.
     */
    // The store's DAO call blocks, so it runs off the caller's (main) thread.
    suspend fun markAsRead(id: Long?) = id?.let { withContext(Dispatchers.IO) { repository.markAsRead(it) } }

}
