/*
 * Implements the word data-access contract on a Room database with SQL against word_table.
 * One-shot calls run through DBUtil.performBlocking and return on the caller's thread. getAllWords
 * instead returns a Flow built by FlowUtil.createFlow, which re-runs its query when word_table
 * changes. Inserts and updates go through adapters built once in the constructor, while deletes
 * and lookups prepare SQL directly. Reads map columns by name into WordEntity2, isLearned is
 * stored as the integer 0 or 1, and every statement is closed in finally.
 */
package storage;

import entity.WordEntity2;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;

import androidx.room.coroutines.FlowUtil;

import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WordDaoImpl extends WordDao {
  // Database that supplies every connection and tracks the table changes that drive getAllWords.
  public final RoomDatabase __db;

  // Insert adapter, used by insertWord through insertAndReturnId.
  public final EntityInsertAdapter<WordEntity2> __insertionAdapterOfWordEntity2;

  // Update keyed on id that throws on a constraint conflict.
  public final EntityDeleteOrUpdateAdapter<WordEntity2> __updateAdapterOfWordEntity2;

  // Update keyed on id, used by updateWord; OR REPLACE deletes any row that would clash on a
  // unique constraint instead of failing.
  public final EntityDeleteOrUpdateAdapter<WordEntity2> __upsertionAdapterOfWordEntity2;

  public WordDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWordEntity2 = new EntityInsertAdapter<WordEntity2>() {
      @Override
      protected String createQuery() {
        // nullif sends an id of 0 as NULL, so a new entity gets a fresh rowid when id is an
        // INTEGER PRIMARY KEY; OR ABORT makes a conflicting insert throw.
        return "INSERT OR ABORT INTO `word_table` (`id`,`word`,`translated`,`language`,`isLearned`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(final SQLiteStatement statement, final WordEntity2 entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getWord() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getWord());
        }
        if (entity.getTranslated() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getTranslated());
        }
        if (entity.getLanguage() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getLanguage());
        }
        // The boolean is stored as an integer, true as 1 and false as 0; reads turn any nonzero
        // value back into true.
        final int _tmp = entity.isLearned() ? 1 : 0;
        statement.bindLong(5, _tmp);
      }
    };
    this.__updateAdapterOfWordEntity2 = new EntityDeleteOrUpdateAdapter<WordEntity2>() {
      @Override
      protected String createQuery() {
        // Parameters 1 to 5 set the columns and 6 is the WHERE key; both use getId(), so the row
        // keeps its id.
        return "UPDATE OR ABORT `word_table` SET `id` = ?,`word` = ?,`translated` = ?,`language` = ?,`isLearned` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SQLiteStatement statement, final WordEntity2 entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getWord() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getWord());
        }
        if (entity.getTranslated() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getTranslated());
        }
        if (entity.getLanguage() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getLanguage());
        }
        final int _tmp = entity.isLearned() ? 1 : 0;
        statement.bindLong(5, _tmp);
        statement.bindLong(6, entity.getId());
      }
    };
    this.__upsertionAdapterOfWordEntity2 = new EntityDeleteOrUpdateAdapter<WordEntity2>() {
      @Override
      protected String createQuery() {
        // Same bindings as the update above; only the conflict resolution differs.
        return "UPDATE OR REPLACE `word_table` SET `id` = ?,`word` = ?,`translated` = ?,`language` = ?,`isLearned` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SQLiteStatement statement, final WordEntity2 entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getWord() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getWord());
        }
        if (entity.getTranslated() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getTranslated());
        }
        if (entity.getLanguage() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getLanguage());
        }
        final int _tmp = entity.isLearned() ? 1 : 0;
        statement.bindLong(5, _tmp);
        statement.bindLong(6, entity.getId());
      }
    };
  }

  @Override
  public long insertWord(final WordEntity2 wordEntity) {
    if (wordEntity == null) throw new NullPointerException();
    // Writable connection inside a transaction; returns the new row's id.
    return DBUtil.performBlocking(this.__db, false, true, (_connection) ->     insertAndReturnId(wordEntity,_connection));
  }

  @Override
  public Flow<List<WordEntity2>> getAllWords() {
    final String _sql = "Select * From word_table order by id DESC";
    // The false flag runs each query outside a transaction; listing word_table means every change
    // to it re-runs this lambda and emits a fresh list, highest id first.
    return FlowUtil.createFlow(this.__db, false, new String[] {"word_table"}, (_connection) -> { final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final int _columnIndexOfWord = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "word");
      final int _columnIndexOfTranslated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "translated");
      final int _columnIndexOfLanguage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "language");
      final int _columnIndexOfIsLearned = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLearned");
      final List<WordEntity2> _result = new ArrayList<WordEntity2>();
      // An empty table gives an empty list, never null.
      while (_stmt.step()) {
        final int _tmpId;
        _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
        final String _tmpWord;
        if (_stmt.isNull(_columnIndexOfWord)) {
          _tmpWord = null;
        } else {
          _tmpWord = _stmt.getText(_columnIndexOfWord);
        }
        final String _tmpTranslated;
        if (_stmt.isNull(_columnIndexOfTranslated)) {
          _tmpTranslated = null;
        } else {
          _tmpTranslated = _stmt.getText(_columnIndexOfTranslated);
        }
        final String _tmpLanguage;
        if (_stmt.isNull(_columnIndexOfLanguage)) {
          _tmpLanguage = null;
        } else {
          _tmpLanguage = _stmt.getText(_columnIndexOfLanguage);
        }
        final boolean _tmpIsLearned;
        final int _tmp;
        // Read as an integer and compared with zero, so a stored 2 or -1 also becomes true.
        _tmp = (int) (_stmt.getLong(_columnIndexOfIsLearned));
        _tmpIsLearned = _tmp != 0;
        _result.add(new WordEntity2(_tmpId,_tmpWord,_tmpTranslated,_tmpLanguage,_tmpIsLearned));
      }
      return _result;
    } finally {
      // Closing here releases the statement after each Flow run, including runs that throw.
      _stmt.close();
    }
  });
  }

  @Override
  public void deleteWord(final long id) {
    // Removes the row whose id matches; an unknown id deletes nothing and raises no error.
    DBUtil.performBlocking(this.__db, false, true, (_connection) -> { final String _sql = "delete from word_table where id=? ";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, id);
      // One step runs the DELETE.
      _stmt.step();
    } finally {
      _stmt.close();
    }return null;
  });
  }

  @Override
  public void updateWord(final WordEntity2 wordEntity) {
    if (wordEntity == null) throw new NullPointerException();
    // Routes to the OR REPLACE adapter; if no row has this id, the UPDATE matches nothing and no
    // row is inserted.
    DBUtil.performBlocking(this.__db, false, true, (_connection) ->     replaceWord(wordEntity,_connection));
  }

  @Override
  public WordEntity2 getWord(final long id) {
    // Read-only lookup by id; the id is bound as a long, though mapped rows hold it as an int.
    return DBUtil.performBlocking(this.__db, true, false, (_connection) -> { final String _sql = "Select * From word_table where id=? limit 1";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, id);
      final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final int _columnIndexOfWord = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "word");
      final int _columnIndexOfTranslated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "translated");
      final int _columnIndexOfLanguage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "language");
      final int _columnIndexOfIsLearned = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLearned");
      final WordEntity2 _result;
      // One step reads at most the single row that limit 1 allows.
      if (_stmt.step()) {
        final int _tmpId;
        _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
        final String _tmpWord;
        if (_stmt.isNull(_columnIndexOfWord)) {
          _tmpWord = null;
        } else {
          _tmpWord = _stmt.getText(_columnIndexOfWord);
        }
        final String _tmpTranslated;
        if (_stmt.isNull(_columnIndexOfTranslated)) {
          _tmpTranslated = null;
        } else {
          _tmpTranslated = _stmt.getText(_columnIndexOfTranslated);
        }
        final String _tmpLanguage;
        if (_stmt.isNull(_columnIndexOfLanguage)) {
          _tmpLanguage = null;
        } else {
          _tmpLanguage = _stmt.getText(_columnIndexOfLanguage);
        }
        final boolean _tmpIsLearned;
        final int _tmp;
        _tmp = (int) (_stmt.getLong(_columnIndexOfIsLearned));
        _tmpIsLearned = _tmp != 0;
        _result = new WordEntity2(_tmpId,_tmpWord,_tmpTranslated,_tmpLanguage,_tmpIsLearned);
      } else {
        // No row with that id, so the result is null.
        _result = null;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  });
  }

  @Override
  public WordEntity2 findWord(final String word, final String language) {
    // Both word and language must match; with no ORDER BY the query does not fix which row limit 1
    // returns when several match. A null argument binds NULL, matches nothing and gives null.
    return DBUtil.performBlocking(this.__db, true, false, (_connection) -> { final String _sql = "Select * From word_table where word=? and language=? limit 1";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      if (word == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, word);
      }
      _argIndex = 2;
      if (language == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, language);
      }
      final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final int _columnIndexOfWord = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "word");
      final int _columnIndexOfTranslated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "translated");
      final int _columnIndexOfLanguage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "language");
      final int _columnIndexOfIsLearned = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLearned");
      final WordEntity2 _result;
      if (_stmt.step()) {
        final int _tmpId;
        _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
        final String _tmpWord;
        if (_stmt.isNull(_columnIndexOfWord)) {
          _tmpWord = null;
        } else {
          _tmpWord = _stmt.getText(_columnIndexOfWord);
        }
        final String _tmpTranslated;
        if (_stmt.isNull(_columnIndexOfTranslated)) {
          _tmpTranslated = null;
        } else {
          _tmpTranslated = _stmt.getText(_columnIndexOfTranslated);
        }
        final String _tmpLanguage;
        if (_stmt.isNull(_columnIndexOfLanguage)) {
          _tmpLanguage = null;
        } else {
          _tmpLanguage = _stmt.getText(_columnIndexOfLanguage);
        }
        final boolean _tmpIsLearned;
        final int _tmp;
        _tmp = (int) (_stmt.getLong(_columnIndexOfIsLearned));
        _tmpIsLearned = _tmp != 0;
        _result = new WordEntity2(_tmpId,_tmpWord,_tmpTranslated,_tmpLanguage,_tmpIsLearned);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  });
  }

  // Runs the insert adapter on the connection of the current transaction and returns the new row
  // id.
  public final Long insertAndReturnId(final WordEntity2 wordEntity, SQLiteConnection _connection) {
    return __insertionAdapterOfWordEntity2.insertAndReturnId(_connection, wordEntity);
  }

  // Runs the OR REPLACE update; the null return only lets it serve as performBlocking's
  // value-returning lambda.
  public final Object replaceWord(final WordEntity2 wordEntity, SQLiteConnection _connection) {
       __upsertionAdapterOfWordEntity2.handle(_connection, wordEntity);
    return null;
  }

  // Shared immutable empty list; callers cannot add to it.
  public static List<WordEntity2> emptyWords() {
    return Collections.<WordEntity2>emptyList();
  }
}
