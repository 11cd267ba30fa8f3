package app.data.dao;

import R3.s_2;

import W3.l_2;

import a4.b_2;
import a4.d_2;

import he.Book;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BookDaoImpl extends BookDao {
    public final s_2 db;
    public final R3.f_2 insertAdapter;
    public final R3.e_2 updateAdapter;
    public final R3.e_2 updateOrReplaceAdapter;

    public BookDaoImpl(s_2 db) {
        this.db = db;
        // The index passed with each field is its placeholder position in the SQL from b();
        // reordering either side binds values to the wrong columns.
        insertAdapter = new R3.f_2() {
            @Override
            public void a(d_2 statement, Object entity) {
                bind(statement, (Book) entity);
            }

            @Override
            public String b() {
                // nullif turns an id of 0 into NULL, so a new Book left at id 0 does not insert a
                // literal 0 as its key. OR ABORT makes a constraint conflict abort this statement.
                return "INSERT OR ABORT INTO `book_table` (`id`,`book_id`,`title`,`story`,`source_lang_code`,`target_lang_code`,`imgPath`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            public void bind(d_2 statement, Book book) {
                statement.c(1, book.getId());
                statement.c(2, book.getBookId());
                if (book.getTitle() == null) {
                    statement.g(3);
                } else {
                    statement.F(3, book.getTitle());
                }
                if (book.getStory() == null) {
                    statement.g(4);
                } else {
                    statement.F(4, book.getStory());
                }
                if (book.getSourceLangCode() == null) {
                    statement.g(5);
                } else {
                    statement.F(5, book.getSourceLangCode());
                }
                if (book.getTargetLangCode() == null) {
                    statement.g(6);
                } else {
                    statement.F(6, book.getTargetLangCode());
                }
                if (book.getImgPath() == null) {
                    statement.g(7);
                } else {
                    statement.F(7, book.getImgPath());
                }
            }
        };
        updateAdapter = new R3.e_2() {
            @Override
            public void a(d_2 statement, Object entity) {
                bind(statement, (Book) entity);
            }

            @Override
            public String b() {
                // id is both set and matched; placeholder 8 takes the same id, so the row keeps
                // its key.
                return "UPDATE OR ABORT `book_table` SET `id` = ?,`book_id` = ?,`title` = ?,`story` = ?,`source_lang_code` = ?,`target_lang_code` = ?,`imgPath` = ? WHERE `id` = ?";
            }

            public void bind(d_2 statement, Book book) {
                statement.c(1, book.getId());
                statement.c(2, book.getBookId());
                if (book.getTitle() == null) {
                    statement.g(3);
                } else {
                    statement.F(3, book.getTitle());
                }
                if (book.getStory() == null) {
                    statement.g(4);
                } else {
                    statement.F(4, book.getStory());
                }
                if (book.getSourceLangCode() == null) {
                    statement.g(5);
                } else {
                    statement.F(5, book.getSourceLangCode());
                }
                if (book.getTargetLangCode() == null) {
                    statement.g(6);
                } else {
                    statement.F(6, book.getTargetLangCode());
                }
                if (book.getImgPath() == null) {
                    statement.g(7);
                } else {
                    statement.F(7, book.getImgPath());
                }
                // Same value as placeholder 1; the WHERE clause finds the row by its current id.
                statement.c(8, book.getId());
            }
        };
        updateOrReplaceAdapter = new R3.e_2() {
            @Override
            public void a(d_2 statement, Object entity) {
                bind(statement, (Book) entity);
            }

            @Override
            public String b() {
                // With OR REPLACE, rows that conflict with the new values on a uniqueness
                // constraint are deleted instead of the update aborting.
                return "UPDATE OR REPLACE `book_table` SET `id` = ?,`book_id` = ?,`title` = ?,`story` = ?,`source_lang_code` = ?,`target_lang_code` = ?,`imgPath` = ? WHERE `id` = ?";
            }

            public void bind(d_2 statement, Book book) {
                statement.c(1, book.getId());
                statement.c(2, book.getBookId());
                if (book.getTitle() == null) {
                    statement.g(3);
                } else {
                    statement.F(3, book.getTitle());
                }
                if (book.getStory() == null) {
                    statement.g(4);
                } else {
                    statement.F(4, book.getStory());
                }
                if (book.getSourceLangCode() == null) {
                    statement.g(5);
                } else {
                    statement.F(5, book.getSourceLangCode());
                }
                if (book.getTargetLangCode() == null) {
                    statement.g(6);
                } else {
                    statement.F(6, book.getTargetLangCode());
                }
                if (book.getImgPath() == null) {
                    statement.g(7);
                } else {
                    statement.F(7, book.getImgPath());
                }
                statement.c(8, book.getId());
            }
        };
    }

    public static Long runInsert(BookDaoImpl dao, Book book, b_2 connection) {
        return dao.performInsert(book, connection);
    }

    public static Book runFindBook(int bookId, String langSource, String langTarget, b_2 connection) {
        // In SQL, "=" never matches NULL, so a null bookId-language pair argument yields no row
        // and a null result. limit 1 picks an arbitrary row if several share book_id and
        // languages.
        d_2 statement = connection.z0("Select * From book_table where book_id=? and source_lang_code=? and target_lang_code=? limit 1");
        Book result;
        try {
            statement.c(1, (long) bookId);
            if (langSource == null) {
                statement.g(2);
            } else {
                statement.F(2, langSource);
            }
            if (langTarget == null) {
                statement.g(3);
            } else {
                statement.F(3, langTarget);
            }
            // Columns are located by name because "Select *" follows the table's column order, not
            // this code's.
            int idIndex = l_2.d(statement, "id");
            int bookIdIndex = l_2.d(statement, "book_id");
            int titleIndex = l_2.d(statement, "title");
            int storyIndex = l_2.d(statement, "story");
            int sourceLangIndex = l_2.d(statement, "source_lang_code");
            int targetLangIndex = l_2.d(statement, "target_lang_code");
            int imgPathIndex = l_2.d(statement, "imgPath");
            // Stays null when no row matches.
            result = null;
            if (statement.y0()) {
                // Stored integers are narrowed to int; a value outside int range would not
                // survive.
                int id = (int) statement.getLong(idIndex);
                int foundBookId = (int) statement.getLong(bookIdIndex);
                String title = statement.isNull(titleIndex) ? null : statement.p0(titleIndex);
                String story = statement.isNull(storyIndex) ? null : statement.p0(storyIndex);
                String sourceLang = statement.isNull(sourceLangIndex) ? null : statement.p0(sourceLangIndex);
                String targetLang = statement.isNull(targetLangIndex) ? null : statement.p0(targetLangIndex);
                String imgPath = statement.isNull(imgPathIndex) ? null : statement.p0(imgPathIndex);
                result = new Book(id, foundBookId, title, story, sourceLang, targetLang, imgPath);
            }
        } finally {
            // Closed in finally so the statement is released even if binding or reading throws.
            statement.close();
        }
        return result;
    }

    public static List<Book> runGetBooks(String langSource, String langTarget, b_2 connection) {
        // Highest id first. A null language argument matches no rows, giving an empty list rather
        // than null.
        d_2 statement = connection.z0("Select * From book_table Where source_lang_code=? and target_lang_code=? order by id DESC");
        List<Book> books;
        try {
            if (langSource == null) {
                statement.g(1);
            } else {
                statement.F(1, langSource);
            }
            if (langTarget == null) {
                statement.g(2);
            } else {
                statement.F(2, langTarget);
            }
            int idIndex = l_2.d(statement, "id");
            int bookIdIndex = l_2.d(statement, "book_id");
            int titleIndex = l_2.d(statement, "title");
            int storyIndex = l_2.d(statement, "story");
            int sourceLangIndex = l_2.d(statement, "source_lang_code");
            int targetLangIndex = l_2.d(statement, "target_lang_code");
            int imgPathIndex = l_2.d(statement, "imgPath");
            // One Book per returned row; an empty result gives an empty list.
            books = new ArrayList<>();
            while (statement.y0()) {
                int id = (int) statement.getLong(idIndex);
                int bookId = (int) statement.getLong(bookIdIndex);
                String title = statement.isNull(titleIndex) ? null : statement.p0(titleIndex);
                String story = statement.isNull(storyIndex) ? null : statement.p0(storyIndex);
                String sourceLang = statement.isNull(sourceLangIndex) ? null : statement.p0(sourceLangIndex);
                String targetLang = statement.isNull(targetLangIndex) ? null : statement.p0(targetLangIndex);
                String imgPath = statement.isNull(imgPathIndex) ? null : statement.p0(imgPathIndex);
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
        // The insert lambda returns the Long from insertAdapter.e, which this unboxes; a null
        // there would throw.
        return (Long) W3.b_2.d(db, false, true, connection -> runInsert(this, book, (b_2) connection));
    }

    @Override
    public List<Book> getBooks(String langSource, String langTarget) {
        return (List<Book>) W3.b_2.d(db, true, false, connection -> runGetBooks(langSource, langTarget, (b_2) connection));
    }

    @Override
    public Book findBook(int bookId, String langSource, String langTarget) {
        return (Book) W3.b_2.d(db, true, false, connection -> runFindBook(bookId, langSource, langTarget, (b_2) connection));
    }

    public final Long performInsert(Book book, b_2 connection) {
        return insertAdapter.e(connection, book);
    }
}
