/*
 * Implements the Room database for words. It creates, drops and validates a single words table,
 * sets up change tracking for that table and builds the word DAO lazily. The open delegate creates
 * the table and the identity row on a new file. On open, it checks the live schema against the
 * expected columns and starts invalidation tracking. The schema is version 1 and declares no
 * auto-migrations or auto-migration specs.
 */
package com.zalneria.tutor.speakfluently.utils.data.db;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dao.WordDao;
import dao.WordDao_Impl;

public final class WordsDatabase_Impl extends WordsDatabase {
  /**
   * Volatile so that the unlocked first read in wordDao sees a fully constructed DAO.
   */
  public volatile WordDao _wordDao;

  public static void onDatabaseOpened(WordsDatabase_Impl database, SQLiteConnection connection) {
    database.internalInitInvalidationTracker(connection);
  }

  @Override
  protected RoomOpenDelegate createOpenDelegate() {
    // Schema version 1 and two identity hashes; the first matches the value written into
    // room_master_table below.
    final RoomOpenDelegate _openCallback = new RoomOpenDelegate(1, "684a3d5b337b56a24b99161c0a656b85", "8202c88f28d6cc33716a54478f7a6df4") {
      @Override
      public void createAllTables(final SQLiteConnection connection) {
        // id is a text primary key; learnTime is the only column that may hold NULL.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `words` (`id` TEXT NOT NULL, `language` TEXT NOT NULL, `categoryId` INTEGER NOT NULL, `wordId` INTEGER NOT NULL, `word` TEXT NOT NULL, `hasImage` INTEGER NOT NULL, `know` INTEGER NOT NULL, `learned` INTEGER NOT NULL, `learnTime` INTEGER, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Fixed row id 42 with INSERT OR REPLACE keeps a single identity row, however often this
        // runs.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '684a3d5b337b56a24b99161c0a656b85')");
      }

      @Override
      public void dropAllTables(final SQLiteConnection connection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `words`");
      }

      @Override
      public void onCreate(final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(final SQLiteConnection connection) {
        WordsDatabase_Impl.onDatabaseOpened(WordsDatabase_Impl.this, connection);
      }

      @Override
      public void onPostMigrate(final SQLiteConnection connection) {
      }

      @Override
      public void onPreMigrate(final SQLiteConnection connection) {
        // Removes Room's FTS sync triggers before any migration step runs.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public RoomOpenDelegate.ValidationResult onValidateSchema(final SQLiteConnection connection) {
        // Builds the expected schema, one entry per column. The 1 passed for id is its primary key
        // position, and 0 means a column is not part of the key.
        final Map<String, TableInfo.Column> _columnsWords = new HashMap<>(9);
        _columnsWords.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsWords.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, 1));
        _columnsWords.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0, null, 1));
        _columnsWords.put("wordId", new TableInfo.Column("wordId", "INTEGER", true, 0, null, 1));
        _columnsWords.put("word", new TableInfo.Column("word", "TEXT", true, 0, null, 1));
        _columnsWords.put("hasImage", new TableInfo.Column("hasImage", "INTEGER", true, 0, null, 1));
        _columnsWords.put("know", new TableInfo.Column("know", "INTEGER", true, 0, null, 1));
        _columnsWords.put("learned", new TableInfo.Column("learned", "INTEGER", true, 0, null, 1));
        _columnsWords.put("learnTime", new TableInfo.Column("learnTime", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWords = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesWords = new HashSet<>(0);
        final TableInfo _infoWords = new TableInfo("words", _columnsWords, _foreignKeysWords, _indicesWords);
        // Reads the actual table definition from the connection. Any difference in columns,
        // foreign keys or indices fails validation, and the message shows both the expected and
        // the found schema.
        final TableInfo _existingWords = TableInfo.read(connection, "words");
        if (!_infoWords.equals(_existingWords)) {
          return new RoomOpenDelegate.ValidationResult(false, "words(com.zalneria.tutor.speakfluently.utils.data.db.entity.WordEntity).\n"
                  + " Expected:\n" + _infoWords + "\n"
                  + " Found:\n" + _existingWords);
        }
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openCallback;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
    // Only the words table is observed, with no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "words");
  }

  @Override
  public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Returns an empty list because no auto-migrations exist for this schema.
    return new ArrayList<>();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
    // Lists the type converters that WordDao_Impl reports as required, keyed by the DAO class.
    _typeConvertersMap.put(WordDao.class, WordDao_Impl.requiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public void clearAllTables() {
    // Empties the one table (no foreign keys to defer).
    super.performClear(false, "words");
  }

  @Override
  public WordDao wordDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the check
    // inside the lock stops two threads from each creating one.
    if (_wordDao != null) {
      return _wordDao;
    } else {
      synchronized(this) {
        if(_wordDao == null) {
          _wordDao = new WordDao_Impl(this);
        }
        return _wordDao;
      }
    }
  }
}
