package storage;

import entity.BookEntity;

import R3.e_2;
import R3.f_2;
import R3.s_2;

import W3.l_2;

import a4.b_2;
import a4.d_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements BookDao over book_table with parameterized SQL.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BookDaoImpl extends BookDao {
  public final s_2 __db;

  public final f_2<BookEntity> __insertionAdapterOfBookEntity;

  public final e_2<BookEntity> __updateAdapterOfBookEntity;

  public final e_2<BookEntity> __upsertionAdapterOfBookEntity;

  // Each statement binds its parameters in the order of the columns in its SQL text; moving a
  // column there means moving its binding to the same slot.
  public BookDaoImpl(final s_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookEntity = new f_2<BookEntity>() {
      @Override
      public String b() {
        // nullif turns an id of 0 into NULL, so a new entity left at id 0 supplies no explicit id.
        // OR ABORT stops the statement on a constraint violation and undoes its changes.
        return "INSERT OR ABORT INTO `book_table` (`id`,`book_id`,`title`,`story`,`source_lang_code`,`target_lang_code`,`imgPath`,`videoPath`,`textPath`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void a(final d_2 statement, final BookEntity entity) {
        statement.c(1, entity.getId());
        statement.c(2, entity.getBookId());
        // Each nullable string takes its own branch when null, so no field is passed to F as a
        // null String.
        if (entity.getTitle() == null) {
          statement.g(3);
        } else {
          statement.F(3, entity.getTitle());
        }
        if (entity.getStory() == null) {
          statement.g(4);
        } else {
          statement.F(4, entity.getStory());
        }
        if (entity.getSourceLangCode() == null) {
          statement.g(5);
        } else {
          statement.F(5, entity.getSourceLangCode());
        }
        if (entity.getTargetLangCode() == null) {
          statement.g(6);
        } else {
          statement.F(6, entity.getTargetLangCode());
        }
        if (entity.getImgPath() == null) {
          statement.g(7);
        } else {
          statement.F(7, entity.getImgPath());
        }
        if (entity.getVideoPath() == null) {
          statement.g(8);
        } else {
          statement.F(8, entity.getVideoPath());
        }
        if (entity.getTextPath() == null) {
          statement.g(9);
        } else {
          statement.F(9, entity.getTextPath());
        }
      }
    };
    this.__updateAdapterOfBookEntity = new e_2<BookEntity>() {
      @Override
      public String b() {
        // The first and tenth parameters both come from getId, so the id keeps its value and only
        // the other columns change; an id with no row updates nothing.
        return "UPDATE OR ABORT `book_table` SET `id` = ?,`book_id` = ?,`title` = ?,`story` = ?,`source_lang_code` = ?,`target_lang_code` = ?,`imgPath` = ?,`videoPath` = ?,`textPath` = ? WHERE `id` = ?";
      }

      @Override
      public void a(final d_2 statement, final BookEntity entity) {
        statement.c(1, entity.getId());
        statement.c(2, entity.getBookId());
        if (entity.getTitle() == null) {
          statement.g(3);
        } else {
          statement.F(3, entity.getTitle());
        }
        if (entity.getStory() == null) {
          statement.g(4);
        } else {
          statement.F(4, entity.getStory());
        }
        if (entity.getSourceLangCode() == null) {
          statement.g(5);
        } else {
          statement.F(5, entity.getSourceLangCode());
        }
        if (entity.getTargetLangCode() == null) {
          statement.g(6);
        } else {
          statement.F(6, entity.getTargetLangCode());
        }
        if (entity.getImgPath() == null) {
          statement.g(7);
        } else {
          statement.F(7, entity.getImgPath());
        }
        if (entity.getVideoPath() == null) {
          statement.g(8);
        } else {
          statement.F(8, entity.getVideoPath());
        }
        if (entity.getTextPath() == null) {
          statement.g(9);
        } else {
          statement.F(9, entity.getTextPath());
        }
        // Slot 10 is the WHERE id, after the nine SET values.
        statement.c(10, entity.getId());
      }
    };
    this.__upsertionAdapterOfBookEntity = new e_2<BookEntity>() {
      @Override
      public String b() {
        // OR REPLACE: when the new values break a uniqueness constraint, the conflicting existing
        // rows are deleted instead of the statement aborting.
        return "UPDATE OR REPLACE `book_table` SET `id` = ?,`book_id` = ?,`title` = ?,`story` = ?,`source_lang_code` = ?,`target_lang_code` = ?,`imgPath` = ?,`videoPath` = ?,`textPath` = ? WHERE `id` = ?";
      }

      @Override
      public void a(final d_2 statement, final BookEntity entity) {
        statement.c(1, entity.getId());
        statement.c(2, entity.getBookId());
        if (entity.getTitle() == null) {
          statement.g(3);
        } else {
          statement.F(3, entity.getTitle());
        }
        if (entity.getStory() == null) {
          statement.g(4);
        } else {
          statement.F(4, entity.getStory());
        }
        if (entity.getSourceLangCode() == null) {
          statement.g(5);
        } else {
          statement.F(5, entity.getSourceLangCode());
        }
        if (entity.getTargetLangCode() == null) {
          statement.g(6);
        } else {
          statement.F(6, entity.getTargetLangCode());
        }
        if (entity.getImgPath() == null) {
          statement.g(7);
        } else {
          statement.F(7, entity.getImgPath());
        }
        if (entity.getVideoPath() == null) {
          statement.g(8);
        } else {
          statement.F(8, entity.getVideoPath());
        }
        if (entity.getTextPath() == null) {
          statement.g(9);
        } else {
          statement.F(9, entity.getTextPath());
        }
        statement.c(10, entity.getId());
      }
    };
  }

  @Override
  public long insertBook(final BookEntity bookEntity) {
    // Rejects null before any database work starts.
    if (bookEntity == null) throw new NullPointerException();
    return W3.b_2.d(this.__db, false, true, (_connection) ->     insertAndReturnId(bookEntity,_connection));
  }

  @Override
  public List<BookEntity> getBooksByTargetLang(final String targetLang) {
    // A row whose target_lang_code is NULL never satisfies "=", so it is never returned. Rows come
    // highest id first; no match gives an empty list.
    return W3.b_2.d(this.__db, true, false, (_connection) -> { final d_2 _stmt = _connection.z0("Select * From book_table Where target_lang_code=? order by id DESC");
  try {
    if (targetLang == null) {
      _stmt.g(1);
    } else {
      _stmt.F(1, targetLang);
    }
    // Positions are resolved once, before the rows are read, and reused for every row.
    final int _columnIndexOfId = l_2.d(_stmt, "id");
    final int _columnIndexOfBookId = l_2.d(_stmt, "book_id");
    final int _columnIndexOfTitle = l_2.d(_stmt, "title");
    final int _columnIndexOfStory = l_2.d(_stmt, "story");
    final int _columnIndexOfSourceLangCode = l_2.d(_stmt, "source_lang_code");
    final int _columnIndexOfTargetLangCode = l_2.d(_stmt, "target_lang_code");
    final int _columnIndexOfImgPath = l_2.d(_stmt, "imgPath");
    final int _columnIndexOfVideoPath = l_2.d(_stmt, "videoPath");
    final int _columnIndexOfTextPath = l_2.d(_stmt, "textPath");
    final List<BookEntity> _result = new ArrayList<BookEntity>();
    while (_stmt.y0()) {
      final int _tmpId;
      // Integer columns are narrowed to int, so stored ids are expected to fit the int range.
      _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
      final int _tmpBookId;
      _tmpBookId = (int) (_stmt.getLong(_columnIndexOfBookId));
      final String _tmpTitle;
      // Each text column is checked for SQL NULL before it is read, so a NULL reaches the entity
      // as null.
      if (_stmt.isNull(_columnIndexOfTitle)) {
        _tmpTitle = null;
      } else {
        _tmpTitle = _stmt.p0(_columnIndexOfTitle);
      }
      final String _tmpStory;
      if (_stmt.isNull(_columnIndexOfStory)) {
        _tmpStory = null;
      } else {
        _tmpStory = _stmt.p0(_columnIndexOfStory);
      }
      final String _tmpSourceLangCode;
      if (_stmt.isNull(_columnIndexOfSourceLangCode)) {
        _tmpSourceLangCode = null;
      } else {
        _tmpSourceLangCode = _stmt.p0(_columnIndexOfSourceLangCode);
      }
      final String _tmpTargetLangCode;
      if (_stmt.isNull(_columnIndexOfTargetLangCode)) {
        _tmpTargetLangCode = null;
      } else {
        _tmpTargetLangCode = _stmt.p0(_columnIndexOfTargetLangCode);
      }
      final String _tmpImgPath;
      if (_stmt.isNull(_columnIndexOfImgPath)) {
        _tmpImgPath = null;
      } else {
        _tmpImgPath = _stmt.p0(_columnIndexOfImgPath);
      }
      final String _tmpVideoPath;
      if (_stmt.isNull(_columnIndexOfVideoPath)) {
        _tmpVideoPath = null;
      } else {
        _tmpVideoPath = _stmt.p0(_columnIndexOfVideoPath);
      }
      final String _tmpTextPath;
      if (_stmt.isNull(_columnIndexOfTextPath)) {
        _tmpTextPath = null;
      } else {
        _tmpTextPath = _stmt.p0(_columnIndexOfTextPath);
      }
      _result.add(new BookEntity(_tmpId,_tmpBookId,_tmpTitle,_tmpStory,_tmpSourceLangCode,_tmpTargetLangCode,_tmpImgPath,_tmpVideoPath,_tmpTextPath));
    }
    return _result;
  } finally {
    // Closed in finally, so the statement is released even if building an entity throws.
    _stmt.close();
  }
});
  }

  @Override
  public BookEntity getBook(final int bookId, final String sourceLang, final String targetLang) {
    // limit 1 yields at most one row; with no ORDER BY, which row comes back when several share
    // the same three keys is not fixed. No row gives null.
    return W3.b_2.d(this.__db, true, false, (_connection) -> { final String _sql = "Select * From book_table where book_id=? and source_lang_code=? and target_lang_code=? limit 1";
    final d_2 _stmt = _connection.z0(_sql);
    try {
      int _argIndex = 1;
      // Parameters follow the placeholder order: book id, then source, then target.
      _stmt.c(_argIndex, bookId);
      _argIndex = 2;
      if (sourceLang == null) {
        _stmt.g(_argIndex);
      } else {
        _stmt.F(_argIndex, sourceLang);
      }
      _argIndex = 3;
      if (targetLang == null) {
        _stmt.g(_argIndex);
      } else {
        _stmt.F(_argIndex, targetLang);
      }
      final int _columnIndexOfId = l_2.d(_stmt, "id");
      final int _columnIndexOfBookId = l_2.d(_stmt, "book_id");
      final int _columnIndexOfTitle = l_2.d(_stmt, "title");
      final int _columnIndexOfStory = l_2.d(_stmt, "story");
      final int _columnIndexOfSourceLangCode = l_2.d(_stmt, "source_lang_code");
      final int _columnIndexOfTargetLangCode = l_2.d(_stmt, "target_lang_code");
      final int _columnIndexOfImgPath = l_2.d(_stmt, "imgPath");
      final int _columnIndexOfVideoPath = l_2.d(_stmt, "videoPath");
      final int _columnIndexOfTextPath = l_2.d(_stmt, "textPath");
      final BookEntity _result;
      if (_stmt.y0()) {
        final int _tmpId;
        _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
        final int _tmpBookId;
        _tmpBookId = (int) (_stmt.getLong(_columnIndexOfBookId));
        final String _tmpTitle;
        if (_stmt.isNull(_columnIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _stmt.p0(_columnIndexOfTitle);
        }
        final String _tmpStory;
        if (_stmt.isNull(_columnIndexOfStory)) {
          _tmpStory = null;
        } else {
          _tmpStory = _stmt.p0(_columnIndexOfStory);
        }
        final String _tmpSourceLangCode;
        if (_stmt.isNull(_columnIndexOfSourceLangCode)) {
          _tmpSourceLangCode = null;
        } else {
          _tmpSourceLangCode = _stmt.p0(_columnIndexOfSourceLangCode);
        }
        final String _tmpTargetLangCode;
        if (_stmt.isNull(_columnIndexOfTargetLangCode)) {
          _tmpTargetLangCode = null;
        } else {
          _tmpTargetLangCode = _stmt.p0(_columnIndexOfTargetLangCode);
        }
        final String _tmpImgPath;
        if (_stmt.isNull(_columnIndexOfImgPath)) {
          _tmpImgPath = null;
        } else {
          _tmpImgPath = _stmt.p0(_columnIndexOfImgPath);
        }
        final String _tmpVideoPath;
        if (_stmt.isNull(_columnIndexOfVideoPath)) {
          _tmpVideoPath = null;
        } else {
          _tmpVideoPath = _stmt.p0(_columnIndexOfVideoPath);
        }
        final String _tmpTextPath;
        if (_stmt.isNull(_columnIndexOfTextPath)) {
          _tmpTextPath = null;
        } else {
          _tmpTextPath = _stmt.p0(_columnIndexOfTextPath);
        }
        _result = new BookEntity(_tmpId,_tmpBookId,_tmpTitle,_tmpStory,_tmpSourceLangCode,_tmpTargetLangCode,_tmpImgPath,_tmpVideoPath,_tmpTextPath);
      } else {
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
    // Every row with this book id and both language codes is changed, not just one; with no
    // matching row nothing changes.
    W3.b_2.d(this.__db, false, true, (_connection) -> { final String _sql = "UPDATE book_table SET videoPath=? WHERE book_id=? AND source_lang_code=? AND target_lang_code=?";
    final d_2 _stmt = _connection.z0(_sql);
    try {
      // videoPath goes first because the SET placeholder comes before the WHERE ones.
      int _argIndex = 1;
      if (videoPath == null) {
        _stmt.g(_argIndex);
      } else {
        _stmt.F(_argIndex, videoPath);
      }
      _argIndex = 2;
      _stmt.c(_argIndex, bookId);
      _argIndex = 3;
      if (sourceLang == null) {
        _stmt.g(_argIndex);
      } else {
        _stmt.F(_argIndex, sourceLang);
      }
      _argIndex = 4;
      if (targetLang == null) {
        _stmt.g(_argIndex);
      } else {
        _stmt.F(_argIndex, targetLang);
      }
      _stmt.y0();
    } finally {
      // Closed in finally, so the statement is released even if a step throws.
      _stmt.close();
    }return null;
  });
  }

  // Used by insertBook inside its database call; runs the INSERT OR ABORT statement for one
  // entity.
  public final Long insertAndReturnId(final BookEntity bookEntity, b_2 _connection) {
    return __insertionAdapterOfBookEntity.e(_connection, bookEntity);
  }

  // Collections.emptyList is immutable, so adding to this list throws
  // UnsupportedOperationException.
  public static List<BookEntity> emptyBooks() {
    return Collections.<BookEntity>emptyList();
  }
}
