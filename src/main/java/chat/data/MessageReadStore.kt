package chat.data

import android.content.Context
import ye.RepositoryFactory

class MessageReadStore(private val context: Context) {
    private val repository by lazy {
        RepositoryFactory.create(context)
    }

    /**
     * A null id returns null and never creates the repository.
     */
    suspend fun markAsRead(id: Long?) = id?.let { repository.markAsRead(it) }

}
