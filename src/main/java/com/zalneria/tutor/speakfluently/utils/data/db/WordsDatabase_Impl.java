package com.zalneria.tutor.speakfluently.utils.data.db;

import R3.y_2;

import W3.q_2;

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
   * Volatile so the unlocked read in wordDao() sees a fully constructed DAO.
   */
  public volatile WordDao _wordDao;

  public static void onDatabaseOpened(WordsDatabase_Impl database, a4.b_2 connection) {
    database.I(connection);
  }

  @Override
  public y_2 l() {
    // The first hash must equal the one inserted into room_master_table in the create step, so
    // changing the schema means updating both.
    final y_2 _openCallback = new y_2(1, "684a3d5b337b56a24b99161c0a656b85", "82e73e9aa2f45b2a80e88bc93a93a702") {
      @Override
      public void a(final a4.b_2 connection) {
        a4.a_2.a(connection, "CREATE TABLE IF NOT EXISTS `words` (`id` TEXT NOT NULL, `language` TEXT NOT NULL, `categoryId` INTEGER NOT NULL, `wordId` INTEGER NOT NULL, `word` TEXT NOT NULL, `hasImage` INTEGER NOT NULL, `know` INTEGER NOT NULL, `learned` INTEGER NOT NULL, `learnTime` INTEGER, PRIMARY KEY(`id`))");
        a4.a_2.a(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Always uses id 42 with INSERT OR REPLACE, so the table holds a single identity row.
        a4.a_2.a(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '684a3d5b337b56a24b99161c0a656b85')");
      }

      @Override
      public void b(final a4.b_2 connection) {
        // Drops only the words table and leaves room_master_table in place.
        a4.a_2.a(connection, "DROP TABLE IF EXISTS `words`");
      }

      @Override
      public void f(final a4.b_2 connection) {
      }

      @Override
      public void g(final a4.b_2 connection) {
        WordsDatabase_Impl.onDatabaseOpened(WordsDatabase_Impl.this, connection);
      }

      @Override
      public void h(final a4.b_2 connection) {
      }

      @Override
      public void i(final a4.b_2 connection) {
        W3.b_2.a(connection);
      }

      @Override
      public y_2.a_2 j(final a4.b_2 connection) {
        final Map _columnsWords = new HashMap<>(9);
        // These entries must match the CREATE TABLE statement: id is the only key column, and
        // learnTime is the only nullable one.
        _columnsWords.put("id", new q_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsWords.put("language", new q_2.a_2("language", "TEXT", true, 0, null, 1));
        _columnsWords.put("categoryId", new q_2.a_2("categoryId", "INTEGER", true, 0, null, 1));
        _columnsWords.put("wordId", new q_2.a_2("wordId", "INTEGER", true, 0, null, 1));
        _columnsWords.put("word", new q_2.a_2("word", "TEXT", true, 0, null, 1));
        _columnsWords.put("hasImage", new q_2.a_2("hasImage", "INTEGER", true, 0, null, 1));
        _columnsWords.put("know", new q_2.a_2("know", "INTEGER", true, 0, null, 1));
        _columnsWords.put("learned", new q_2.a_2("learned", "INTEGER", true, 0, null, 1));
        _columnsWords.put("learnTime", new q_2.a_2("learnTime", "INTEGER", false, 0, null, 1));
        final HashSet _foreignKeysWords = new HashSet<>(0);
        final HashSet _indicesWords = new HashSet<>(0);
        final q_2 _infoWords = new q_2("words", _columnsWords, _foreignKeysWords, _indicesWords);
        final q_2 _existingWords = q_2.a(connection, "words");
        // Any difference in columns, foreign keys or indices fails validation, with both
        // descriptions in the message.
        if (!_infoWords.equals(_existingWords)) {
          return new y_2.a_2(false, "words(com.zalneria.tutor.speakfluently.utils.data.db.entity.WordEntity).\n"
                  + " Expected:\n" + _infoWords + "\n"
                  + " Found:\n" + _existingWords);
        }
        return new y_2.a_2(true, null);
      }
    };
    return _openCallback;
  }

  @Override
  public androidx.room.c_2 k() {
    final HashMap _shadowTablesMap = new HashMap<>(0);
    final HashMap _viewTables = new HashMap<>(0);
    // words is the only observed table, with no shadow tables or views.
    return new androidx.room.c_2(this, _shadowTablesMap, _viewTables, "words");
  }

  @Override
  public List o(final Map autoMigrationSpecs) {
    // No automatic migrations are provided.
    return new ArrayList<>();
  }

  @Override
  public Set v() {
    final HashSet _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map y() {
    final Map _typeConvertersMap = new HashMap<>();
    _typeConvertersMap.put(WordDao.class, WordDao_Impl.requiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public WordDao wordDao() {
    // Reads without locking, and only takes the lock when the DAO has not been created yet.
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
