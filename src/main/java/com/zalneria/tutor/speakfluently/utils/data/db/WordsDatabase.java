/*
 * Declares the Room database for stored words, with a single DAO accessor.
 */
package com.zalneria.tutor.speakfluently.utils.data.db;

import androidx.room.RoomDatabase;

import dao.WordDao;

public abstract class WordsDatabase extends RoomDatabase {
   public abstract WordDao wordDao();
}
