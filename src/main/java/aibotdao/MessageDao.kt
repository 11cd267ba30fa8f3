package aibotdao

import androidx.room.Dao

/** The AI assistant's messages table; nothing in the app queries it, so it declares no queries. */
@Dao
interface MessageDao
