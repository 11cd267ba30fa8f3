/*
 * Implements the book data-access contract on a Room database with SQL against book_table. Each
 * public method wraps its work in DBUtil.performBlocking, which takes a connection from __db, runs
 * a lambda on it and returns the lambda's result on the caller's thread. Reads prepare a SELECT,
 * bind parameters, look up column indexes by name, then map each row into a BookEntity. Inserts go
 * through the adapter built in the constructor, and the video-path write prepares an UPDATE
 * directly. Every prepared statement is closed in a finally block.
 */
package storage;

import entity.BookEntity;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;

import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BookDaoImpl extends BookDao {
  // Database that supplies every connection; set once in the constructor and shared by all
  // methods.
  public final RoomDatabase __db;

  // Insert SQL plus its binder; insertBook reaches it through insertAndReturnId.
  public final EntityInsertAdapter<BookEntity> __insertionAdapterOfBookEntity;

  // Full-row update keyed on id that fails the statement on any constraint conflict.
  public final EntityDeleteOrUpdateAdapter<BookEntity> __updateAdapterOfBookEntity;

  // Full-row update keyed on id whose OR REPLACE clause has SQLite delete rows that would conflict
  // with the new values instead of failing.
  public final EntityDeleteOrUpdateAdapter<BookEntity> __upsertionAdapterOfBookEntity;

  // Builds the three adapters once, so each call only binds new values into fixed SQL; in each
  // adapter the column order of the query must match the bind indexes.
  public BookDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookEntity = new EntityInsertAdapter<BookEntity>() {
      @Override
      protected String createQuery() {
        // nullif sends an id of 0 as NULL, so a new entity with id 0 gets a fresh rowid when id is
        // an INTEGER PRIMARY KEY; any other id is inserted as given, and OR ABORT makes a conflict
        // such as a duplicate key throw instead of overwriting.
        return "INSERT OR ABORT INTO `book_table` (`id`,`book_id`,`title`,`story`,`source_lang_code`,`target_lang_code`,`imgPath`,`videoPath`,`textPath`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SQLiteStatement statement, final BookEntity entity) {
        // Indexes are 1-based and follow the column list: 1 is id, 2 is book_id, 3 through 9 are
        // the text columns.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getBookId());
        // Each nullable String is checked and bound with bindNull when null, since bindText takes
        // a non-null value.
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getTitle());
        }
        if (entity.getStory() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getStory());
        }
        if (entity.getSourceLangCode() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getSourceLangCode());
        }
        if (entity.getTargetLangCode() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getTargetLangCode());
        }
        if (entity.getImgPath() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getImgPath());
        }
        if (entity.getVideoPath() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getVideoPath());
        }
        if (entity.getTextPath() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getTextPath());
        }
      }
    };
    this.__updateAdapterOfBookEntity = new EntityDeleteOrUpdateAdapter<BookEntity>() {
      @Override
      protected String createQuery() {
        // Parameters 1 to 9 are the new values and parameter 10 is the id in the WHERE clause;
        // both come from getId(), so the row is rewritten in place and keeps its id.
        return "UPDATE OR ABORT `book_table` SET `id` = ?,`book_id` = ?,`title` = ?,`story` = ?,`source_lang_code` = ?,`target_lang_code` = ?,`imgPath` = ?,`videoPath` = ?,`textPath` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SQLiteStatement statement, final BookEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getBookId());
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getTitle());
        }
        if (entity.getStory() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getStory());
        }
        if (entity.getSourceLangCode() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getSourceLangCode());
        }
        if (entity.getTargetLangCode() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getTargetLangCode());
        }
        if (entity.getImgPath() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getImgPath());
        }
        if (entity.getVideoPath() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getVideoPath());
        }
        if (entity.getTextPath() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getTextPath());
        }
        // Binds the WHERE key; if no row has this id, the update changes nothing.
        statement.bindLong(10, entity.getId());
      }
    };
    this.__upsertionAdapterOfBookEntity = new EntityDeleteOrUpdateAdapter<BookEntity>() {
      @Override
      protected String createQuery() {
        // Same bindings as the update adapter; only the conflict clause differs, so a clash on a
        // unique column removes the clashing row before this one is written.
        return "UPDATE OR REPLACE `book_table` SET `id` = ?,`book_id` = ?,`title` = ?,`story` = ?,`source_lang_code` = ?,`target_lang_code` = ?,`imgPath` = ?,`videoPath` = ?,`textPath` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SQLiteStatement statement, final BookEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getBookId());
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getTitle());
        }
        if (entity.getStory() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getStory());
        }
        if (entity.getSourceLangCode() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getSourceLangCode());
        }
        if (entity.getTargetLangCode() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getTargetLangCode());
        }
        if (entity.getImgPath() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getImgPath());
        }
        if (entity.getVideoPath() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getVideoPath());
        }
        if (entity.getTextPath() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getTextPath());
        }
        statement.bindLong(10, entity.getId());
      }
    };
  }

  @Override
  public long insertBook(final BookEntity bookEntity) {
    // Rejects null before any connection is taken.
    if (bookEntity == null) throw new NullPointerException();
    // The flags ask for a writable connection inside a transaction; the result is the new row's
    // id, unboxed from the adapter's Long.
    return DBUtil.performBlocking(this.__db, false, true, (_connection) ->     insertAndReturnId(bookEntity,_connection));
  }

  @Override
  public List<BookEntity> getBooksByTargetLang(final String targetLang) {
    // Read-only and outside a transaction, with rows returned highest id first. A null targetLang
    // binds NULL, and target_lang_code = NULL is never true in SQL, so that call returns an empty
    // list, not the rows that have no target language.
    return DBUtil.performBlocking(this.__db, true, false, (_connection) -> { final SQLiteStatement _stmt = _connection.prepare("Select * From book_table Where target_lang_code=? order by id DESC");
  try {
    if (targetLang == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindText(1, targetLang);
    }
    // Column positions are looked up by name once, before stepping, so the loop reads by index; a
    // missing column throws here.
    final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
    final int _columnIndexOfBookId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "book_id");
    final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
    final int _columnIndexOfStory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "story");
    final int _columnIndexOfSourceLangCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "source_lang_code");
    final int _columnIndexOfTargetLangCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "target_lang_code");
    final int _columnIndexOfImgPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "imgPath");
    final int _columnIndexOfVideoPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "videoPath");
    final int _columnIndexOfTextPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "textPath");
    final List<BookEntity> _result = new ArrayList<BookEntity>();
    // step() advances one row per call and returns false after the last, so no matches yields an
    // empty, non-null list.
    while (_stmt.step()) {
      final int _tmpId;
      // The stored integer is narrowed to int; book_id is read the same way.
      _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
      final int _tmpBookId;
      _tmpBookId = (int) (_stmt.getLong(_columnIndexOfBookId));
      final String _tmpTitle;
      // Each text column is checked with isNull so that SQL NULL maps to a Java null field.
      if (_stmt.isNull(_columnIndexOfTitle)) {
        _tmpTitle = null;
      } else {
        _tmpTitle = _stmt.getText(_columnIndexOfTitle);
      }
      final String _tmpStory;
      if (_stmt.isNull(_columnIndexOfStory)) {
        _tmpStory = null;
      } else {
        _tmpStory = _stmt.getText(_columnIndexOfStory);
      }
      final String _tmpSourceLangCode;
      if (_stmt.isNull(_columnIndexOfSourceLangCode)) {
        _tmpSourceLangCode = null;
      } else {
        _tmpSourceLangCode = _stmt.getText(_columnIndexOfSourceLangCode);
      }
      final String _tmpTargetLangCode;
      if (_stmt.isNull(_columnIndexOfTargetLangCode)) {
        _tmpTargetLangCode = null;
      } else {
        _tmpTargetLangCode = _stmt.getText(_columnIndexOfTargetLangCode);
      }
      final String _tmpImgPath;
      if (_stmt.isNull(_columnIndexOfImgPath)) {
        _tmpImgPath = null;
      } else {
        _tmpImgPath = _stmt.getText(_columnIndexOfImgPath);
      }
      final String _tmpVideoPath;
      if (_stmt.isNull(_columnIndexOfVideoPath)) {
        _tmpVideoPath = null;
      } else {
        _tmpVideoPath = _stmt.getText(_columnIndexOfVideoPath);
      }
      final String _tmpTextPath;
      if (_stmt.isNull(_columnIndexOfTextPath)) {
        _tmpTextPath = null;
      } else {
        _tmpTextPath = _stmt.getText(_columnIndexOfTextPath);
      }
      // Constructor arguments follow the table's column order: id, book_id, title, story, source,
      // target, image, video and text path.
      _result.add(new BookEntity(_tmpId,_tmpBookId,_tmpTitle,_tmpStory,_tmpSourceLangCode,_tmpTargetLangCode,_tmpImgPath,_tmpVideoPath,_tmpTextPath));
    }
    return _result;
  } finally {
    // Closing in finally releases the statement even when binding or reading throws.
    _stmt.close();
  }
});
  }

  @Override
  public BookEntity getBook(final int bookId, final String sourceLang, final String targetLang) {
    // Matches all three keys exactly; limit 1 stops at the first match, and with no ORDER BY the
    // query does not fix which row is returned when several share the book and language pair.
    return DBUtil.performBlocking(this.__db, true, false, (_connection) -> { final String _sql = "Select * From book_table where book_id=? and source_lang_code=? and target_lang_code=? limit 1";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      // _argIndex tracks the 1-based placeholder: 1 is book_id, 2 is the source language, 3 is the
      // target language.
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, bookId);
      _argIndex = 2;
      // A null sourceLang or targetLang binds NULL, which equals nothing in SQL, so the lookup
      // then returns null.
      if (sourceLang == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, sourceLang);
      }
      _argIndex = 3;
      if (targetLang == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, targetLang);
      }
      final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final int _columnIndexOfBookId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "book_id");
      final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
      final int _columnIndexOfStory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "story");
      final int _columnIndexOfSourceLangCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "source_lang_code");
      final int _columnIndexOfTargetLangCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "target_lang_code");
      final int _columnIndexOfImgPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "imgPath");
      final int _columnIndexOfVideoPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "videoPath");
      final int _columnIndexOfTextPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "textPath");
      final BookEntity _result;
      // A single step reads at most one row.
      if (_stmt.step()) {
        final int _tmpId;
        _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
        final int _tmpBookId;
        _tmpBookId = (int) (_stmt.getLong(_columnIndexOfBookId));
        final String _tmpTitle;
        if (_stmt.isNull(_columnIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _stmt.getText(_columnIndexOfTitle);
        }
        final String _tmpStory;
        if (_stmt.isNull(_columnIndexOfStory)) {
          _tmpStory = null;
        } else {
          _tmpStory = _stmt.getText(_columnIndexOfStory);
        }
        final String _tmpSourceLangCode;
        if (_stmt.isNull(_columnIndexOfSourceLangCode)) {
          _tmpSourceLangCode = null;
        } else {
          _tmpSourceLangCode = _stmt.getText(_columnIndexOfSourceLangCode);
        }
        final String _tmpTargetLangCode;
        if (_stmt.isNull(_columnIndexOfTargetLangCode)) {
          _tmpTargetLangCode = null;
        } else {
          _tmpTargetLangCode = _stmt.getText(_columnIndexOfTargetLangCode);
        }
        final String _tmpImgPath;
        if (_stmt.isNull(_columnIndexOfImgPath)) {
          _tmpImgPath = null;
        } else {
          _tmpImgPath = _stmt.getText(_columnIndexOfImgPath);
        }
        final String _tmpVideoPath;
        if (_stmt.isNull(_columnIndexOfVideoPath)) {
          _tmpVideoPath = null;
        } else {
          _tmpVideoPath = _stmt.getText(_columnIndexOfVideoPath);
        }
        final String _tmpTextPath;
        if (_stmt.isNull(_columnIndexOfTextPath)) {
          _tmpTextPath = null;
        } else {
          _tmpTextPath = _stmt.getText(_columnIndexOfTextPath);
        }
        _result = new BookEntity(_tmpId,_tmpBookId,_tmpTitle,_tmpStory,_tmpSourceLangCode,_tmpTargetLangCode,_tmpImgPath,_tmpVideoPath,_tmpTextPath);
      } else {
        // No matching row, so the caller receives null and no exception is thrown.
        _result = null;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  });
  }

  @Override
  public void updateVideoPath(final int bookId, final String sourceLang, final String targetLang,
      final String videoPath) {
    // Writable and in a transaction. Every row matching the book and language pair gets the new
    // path; zero matches passes silently because the affected-row count is never read.
    DBUtil.performBlocking(this.__db, false, true, (_connection) -> { final String _sql = "UPDATE book_table SET videoPath=? WHERE book_id=? AND source_lang_code=? AND target_lang_code=?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      // A null videoPath binds NULL and so clears the column on matching rows.
      if (videoPath == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, videoPath);
      }
      _argIndex = 2;
      _stmt.bindLong(_argIndex, bookId);
      _argIndex = 3;
      if (sourceLang == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, sourceLang);
      }
      _argIndex = 4;
      if (targetLang == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, targetLang);
      }
      // One step runs the UPDATE to completion.
      _stmt.step();
    } finally {
      _stmt.close();
    }return null;
  });
  }

  // Runs the insert adapter on the connection passed in by performBlocking, so the insert happens
  // inside that call's transaction.
  public final Long insertAndReturnId(final BookEntity bookEntity, SQLiteConnection _connection) {
    return __insertionAdapterOfBookEntity.insertAndReturnId(_connection, bookEntity);
  }

  // Returns the shared immutable empty list from Collections; adding to it throws
  // UnsupportedOperationException.
  public static List<BookEntity> emptyBooks() {
    return Collections.<BookEntity>emptyList();
  }
}
