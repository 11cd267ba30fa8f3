/*
 * Implements BookDao on a Room database. Each public method hands a lambda to
 * DBUtil.performBlocking, which lends an SQLiteConnection to a static run* helper. That helper
 * prepares, binds, steps and closes one SQL statement. Reads rebuild each Book from column
 * positions looked up by name, and inserts go through an insert adapter whose bind method fills
 * seven columns in a fixed order. Queries match rows on exact language codes, so a null code finds
 * nothing.
 */
package app.data.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;

import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlinx.coroutines.flow.Flow;

import he.Book;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BookDaoImpl extends BookDao {
    public final RoomDatabase db;
    /**
     * Insert adapter behind performInsert. Its statement aborts on a constraint violation instead
     * of ignoring or replacing the row.
     */
    public final EntityInsertAdapter insertAdapter;
    /**
     * OR ABORT update adapter: an update that breaks a constraint, such as a unique key, fails the
     * statement.
     */
    public final EntityDeleteOrUpdateAdapter updateAdapter;
    /**
     * OR REPLACE update adapter: a row that would clash on a unique key is deleted so the update
     * can proceed.
     */
    public final EntityDeleteOrUpdateAdapter updateOrReplaceAdapter;

    /**
     * Builds all three adapters once. Parameters are positional and one-based, so each bind order
     * must match the placeholders in its createQuery text.
     */
    public BookDaoImpl(RoomDatabase db) {
        this.db = db;
        insertAdapter = new EntityInsertAdapter() {
            @Override
            protected void bind(SQLiteStatement statement, Object entity) {
                // Bridges the untyped adapter API to the typed bind below. An entity that is not a
                // Book fails here with a ClassCastException.
                bind(statement, (Book) entity);
            }

            @Override
            protected String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so a new Book with id 0 is not stored
                // under key 0. Id 12 is written as 12.
                return "INSERT OR ABORT INTO `book_table` (`id`,`book_id`,`title`,`story`,`source_lang_code`,`target_lang_code`,`imgPath`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            // Fills positions 1 to 7 in the INSERT's column order. Both ids are bound as longs,
            // and each text field becomes SQL NULL when it is null.
            public void bind(SQLiteStatement statement, Book book) {
                statement.bindLong(1, book.getId());
                statement.bindLong(2, book.getBookId());
                if (book.getTitle() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, book.getTitle());
                }
                if (book.getStory() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, book.getStory());
                }
                if (book.getSourceLangCode() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, book.getSourceLangCode());
                }
                if (book.getTargetLangCode() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, book.getTargetLangCode());
                }
                if (book.getImgPath() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, book.getImgPath());
                }
            }
        };
        updateAdapter = new EntityDeleteOrUpdateAdapter() {
            @Override
            protected void bind(SQLiteStatement statement, Object entity) {
                bind(statement, (Book) entity);
            }

            @Override
            protected String createQuery() {
                // SET rewrites id with the same value the WHERE clause matches, so the key stays
                // unchanged. If no row has that id, nothing changes.
                return "UPDATE OR ABORT `book_table` SET `id` = ?,`book_id` = ?,`title` = ?,`story` = ?,`source_lang_code` = ?,`target_lang_code` = ?,`imgPath` = ? WHERE `id` = ?";
            }

            public void bind(SQLiteStatement statement, Book book) {
                statement.bindLong(1, book.getId());
                statement.bindLong(2, book.getBookId());
                if (book.getTitle() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, book.getTitle());
                }
                if (book.getStory() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, book.getStory());
                }
                if (book.getSourceLangCode() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, book.getSourceLangCode());
                }
                if (book.getTargetLangCode() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, book.getTargetLangCode());
                }
                if (book.getImgPath() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, book.getImgPath());
                }
                // Position 8 is the WHERE key. It is bound from the same getId as position 1.
                statement.bindLong(8, book.getId());
            }
        };
        updateOrReplaceAdapter = new EntityDeleteOrUpdateAdapter() {
            @Override
            protected void bind(SQLiteStatement statement, Object entity) {
                bind(statement, (Book) entity);
            }

            @Override
            protected String createQuery() {
                // Same SET and WHERE as the OR ABORT update. Only the conflict clause differs: a
                // conflicting row is removed instead of the statement failing.
                return "UPDATE OR REPLACE `book_table` SET `id` = ?,`book_id` = ?,`title` = ?,`story` = ?,`source_lang_code` = ?,`target_lang_code` = ?,`imgPath` = ? WHERE `id` = ?";
            }

            public void bind(SQLiteStatement statement, Book book) {
                statement.bindLong(1, book.getId());
                statement.bindLong(2, book.getBookId());
                if (book.getTitle() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, book.getTitle());
                }
                if (book.getStory() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, book.getStory());
                }
                if (book.getSourceLangCode() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, book.getSourceLangCode());
                }
                if (book.getTargetLangCode() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, book.getTargetLangCode());
                }
                if (book.getImgPath() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, book.getImgPath());
                }
                statement.bindLong(8, book.getId());
            }
        };
    }

    /**
     * Static so the performBlocking lambda can call it with the DAO passed in. It returns the row
     * id produced by the insert adapter.
     */
    public static Long runInsert(BookDaoImpl dao, Book book, SQLiteConnection connection) {
        return dao.performInsert(book, connection);
    }

    public static Book runFindBook(int bookId, String langSource, String langTarget, SQLiteConnection connection) {
        // limit 1 stops at one row. There is no ORDER BY, so when several rows share the id and
        // language pair, SQLite decides which one comes back.
        SQLiteStatement statement = connection.prepare("Select * From book_table where book_id=? and source_lang_code=? and target_lang_code=? limit 1");
        Book result;
        try {
            statement.bindLong(1, (long) bookId);
            // A null code is bound as SQL NULL. Because column = NULL is never true, a null
            // argument finds no row and the method returns null.
            if (langSource == null) {
                statement.bindNull(2);
            } else {
                statement.bindText(2, langSource);
            }
            if (langTarget == null) {
                statement.bindNull(3);
            } else {
                statement.bindText(3, langTarget);
            }
            // Positions are looked up by name because Select * returns columns in table order. A
            // missing column throws before any row is read.
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int bookIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "book_id");
            int titleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "title");
            int storyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "story");
            int sourceLangIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "source_lang_code");
            int targetLangIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "target_lang_code");
            int imgPathIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "imgPath");
            // Stays null when no row matches, and findBook returns it as is.
            result = null;
            if (statement.step()) {
                // Both ids are read as long and narrowed to int for the Book constructor. Stored
                // ids must therefore fit in an int to come back unchanged.
                int id = (int) statement.getLong(idIndex);
                int foundBookId = (int) statement.getLong(bookIdIndex);
                String title = statement.isNull(titleIndex) ? null : statement.getText(titleIndex);
                String story = statement.isNull(storyIndex) ? null : statement.getText(storyIndex);
                String sourceLang = statement.isNull(sourceLangIndex) ? null : statement.getText(sourceLangIndex);
                String targetLang = statement.isNull(targetLangIndex) ? null : statement.getText(targetLangIndex);
                String imgPath = statement.isNull(imgPathIndex) ? null : statement.getText(imgPathIndex);
                result = new Book(id, foundBookId, title, story, sourceLang, targetLang, imgPath);
            }
        } finally {
            // Closing in finally releases the prepared statement even when a bind, a column lookup
            // or a read throws.
            statement.close();
        }
        return result;
    }

    public static List<Book> runGetBooks(String langSource, String langTarget, SQLiteConnection connection) {
        // Rows come highest id first. A null code yields an empty list, for the same
        // NULL-comparison reason as in runFindBook.
        SQLiteStatement statement = connection.prepare("Select * From book_table Where source_lang_code=? and target_lang_code=? order by id DESC");
        List<Book> books;
        try {
            if (langSource == null) {
                statement.bindNull(1);
            } else {
                statement.bindText(1, langSource);
            }
            if (langTarget == null) {
                statement.bindNull(2);
            } else {
                statement.bindText(2, langTarget);
            }
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int bookIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "book_id");
            int titleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "title");
            int storyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "story");
            int sourceLangIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "source_lang_code");
            int targetLangIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "target_lang_code");
            int imgPathIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "imgPath");
            // Created only after the column lookups succeed, so a query with no matches returns an
            // empty list, not null.
            books = new ArrayList<>();
            while (statement.step()) {
                int id = (int) statement.getLong(idIndex);
                int bookId = (int) statement.getLong(bookIdIndex);
                String title = statement.isNull(titleIndex) ? null : statement.getText(titleIndex);
                String story = statement.isNull(storyIndex) ? null : statement.getText(storyIndex);
                String sourceLang = statement.isNull(sourceLangIndex) ? null : statement.getText(sourceLangIndex);
                String targetLang = statement.isNull(targetLangIndex) ? null : statement.getText(targetLangIndex);
                String imgPath = statement.isNull(imgPathIndex) ? null : statement.getText(imgPathIndex);
                books.add(new Book(id, bookId, title, story, sourceLang, targetLang, imgPath));
            }
        } finally {
            statement.close();
        }
        return books;
    }

    /** This DAO needs no type converters. */
    public static List getRequiredConverters() {
        return Collections.EMPTY_LIST;
    }

    @Override
    public long insert(Book book) {
        // The flags request a writable connection (read-only false) inside a transaction (true).
        // The boxed Long from runInsert is unboxed into the returned row id.
        return (Long) DBUtil.performBlocking(db, false, true, connection -> runInsert(this, book, (SQLiteConnection) connection));
    }

    @Override
    public List<Book> getBooks(String langSource, String langTarget) {
        // Read-only and outside a transaction, since the query only reads. The untyped result is
        // cast back to List<Book>.
        return (List<Book>) DBUtil.performBlocking(db, true, false, connection -> runGetBooks(langSource, langTarget, (SQLiteConnection) connection));
    }

    @Override
    public Book findBook(int bookId, String langSource, String langTarget) {
        return (Book) DBUtil.performBlocking(db, true, false, connection -> runFindBook(bookId, langSource, langTarget, (SQLiteConnection) connection));
    }

    /**
     * Runs the adapter on a connection that is already open. When reached through insert, the row
     * is written inside the transaction opened there.
     */
    public final Long performInsert(Book book, SQLiteConnection connection) {
        return insertAdapter.insertAndReturnId(connection, book);
    }
}
