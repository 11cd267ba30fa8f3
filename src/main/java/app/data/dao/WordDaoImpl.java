/*
 * Implements WordDao on a Room database. Blocking methods pass a lambda to DBUtil.performBlocking,
 * which lends an SQLiteConnection to a static run* helper that prepares, binds, steps and closes
 * one statement. getAllWords instead wraps its helper in a Flow that reruns when word_table
 * changes. Reads rebuild each Word by column name, and the learned flag is stored as the integer 1
 * or 0. Inserts use the OR ABORT insert adapter, while update goes through the OR REPLACE adapter.
 */
package app.data.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;

import androidx.room.coroutines.FlowUtil;

import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlinx.coroutines.flow.Flow;

import he.Word;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class WordDaoImpl extends WordDao {
    public final RoomDatabase db;
    /**
     * Adapter behind performInsert. The statement fails on any constraint violation.
     */
    public final EntityInsertAdapter insertAdapter;
    public final EntityDeleteOrUpdateAdapter updateAdapter;
    /**
     * Adapter used by performUpdate. A row that would clash on a unique key is deleted so the
     * update succeeds.
     */
    public final EntityDeleteOrUpdateAdapter updateOrReplaceAdapter;

    public WordDaoImpl(RoomDatabase db) {
        this.db = db;
        insertAdapter = new EntityInsertAdapter() {
            @Override
            protected void bind(SQLiteStatement statement, Object entity) {
                bind(statement, (Word) entity);
            }

            @Override
            protected String createQuery() {
                // nullif(?, 0) stores NULL instead of an id of 0, so a Word created with id 0 is
                // not saved under key 0. Id 7 is written as 7.
                return "INSERT OR ABORT INTO `word_table` (`id`,`word`,`translated`,`language`,`isLearned`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            // Binds positions 1 to 5 in the insert's column order. Nullable strings go in as SQL
            // NULL, and the boolean goes in as an integer: true binds 1 and false binds 0.
            public void bind(SQLiteStatement statement, Word word) {
                statement.bindLong(1, word.getId());
                if (word.getWord() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, word.getWord());
                }
                if (word.getTranslated() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, word.getTranslated());
                }
                if (word.getLanguage() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, word.getLanguage());
                }
                statement.bindLong(5, (long) (word.isLearned() ? 1 : 0));
            }
        };
        updateAdapter = new EntityDeleteOrUpdateAdapter() {
            @Override
            protected void bind(SQLiteStatement statement, Object entity) {
                bind(statement, (Word) entity);
            }

            @Override
            protected String createQuery() {
                // SET rewrites id with the same value the WHERE clause matches, so the key stays
                // in place. If no row has that id, nothing changes.
                return "UPDATE OR ABORT `word_table` SET `id` = ?,`word` = ?,`translated` = ?,`language` = ?,`isLearned` = ? WHERE `id` = ?";
            }

            public void bind(SQLiteStatement statement, Word word) {
                statement.bindLong(1, word.getId());
                if (word.getWord() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, word.getWord());
                }
                if (word.getTranslated() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, word.getTranslated());
                }
                if (word.getLanguage() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, word.getLanguage());
                }
                statement.bindLong(5, (long) (word.isLearned() ? 1 : 0));
                // Position 6 is the WHERE key, bound from the same getId as position 1.
                statement.bindLong(6, word.getId());
            }
        };
        updateOrReplaceAdapter = new EntityDeleteOrUpdateAdapter() {
            @Override
            protected void bind(SQLiteStatement statement, Object entity) {
                bind(statement, (Word) entity);
            }

            @Override
            protected String createQuery() {
                // Same SET and WHERE as the OR ABORT update. Only the conflict clause differs.
                return "UPDATE OR REPLACE `word_table` SET `id` = ?,`word` = ?,`translated` = ?,`language` = ?,`isLearned` = ? WHERE `id` = ?";
            }

            public void bind(SQLiteStatement statement, Word word) {
                statement.bindLong(1, word.getId());
                if (word.getWord() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, word.getWord());
                }
                if (word.getTranslated() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, word.getTranslated());
                }
                if (word.getLanguage() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, word.getLanguage());
                }
                statement.bindLong(5, (long) (word.isLearned() ? 1 : 0));
                statement.bindLong(6, word.getId());
            }
        };
    }

    /**
     * One step executes the delete. An id with no row deletes nothing and raises no error. Returns
     * null because the performBlocking lambda must produce a value.
     */
    public static Object runDeleteById(long id, SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare("delete from word_table where id=? ");
        try {
            statement.bindLong(1, id);
            statement.step();
        } finally {
            statement.close();
        }
        return null;
    }

    /**
     * Static helper through which the lambda reaches the DAO's insert adapter. It returns the new
     * row id.
     */
    public static Long runInsert(WordDaoImpl dao, Word word, SQLiteConnection connection) {
        return dao.performInsert(word, connection);
    }

    /**
     * Delegates to performUpdate, which always yields null.
     */
    public static Object runUpdate(WordDaoImpl dao, Word word, SQLiteConnection connection) {
        return dao.performUpdate(word, connection);
    }

    public static Word runFindById(long id, SQLiteConnection connection) {
        // Looks the word up by its key. Because of limit 1, a single step is enough.
        SQLiteStatement statement = connection.prepare("Select * From word_table where id=? limit 1");
        Word result;
        try {
            statement.bindLong(1, id);
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int wordIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "word");
            int translatedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "translated");
            int languageIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "language");
            int isLearnedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isLearned");
            result = null;
            if (statement.step()) {
                // The stored id is narrowed to int for the Word constructor. Ids must fit in an
                // int even though the lookup key is a long.
                int foundId = (int) statement.getLong(idIndex);
                String text = statement.isNull(wordIndex) ? null : statement.getText(wordIndex);
                String translated = statement.isNull(translatedIndex) ? null : statement.getText(translatedIndex);
                String language = statement.isNull(languageIndex) ? null : statement.getText(languageIndex);
                // Any nonzero stored value reads as learned: 1 gives true, 0 gives false, and 2
                // would also give true.
                boolean learned = (int) statement.getLong(isLearnedIndex) != 0;
                result = new Word(foundId, text, translated, language, learned);
            }
        } finally {
            statement.close();
        }
        // Null when no row has the id, and findById passes it straight back.
        return result;
    }

    public static Word runFindByWordAndLanguage(String word, String language, SQLiteConnection connection) {
        // Matches on exact text and language. There is no ORDER BY, so when several equal rows
        // exist, SQLite decides which one comes back.
        SQLiteStatement statement = connection.prepare("Select * From word_table where word=? and language=? limit 1");
        Word result;
        try {
            // A null word or language is bound as SQL NULL. Because column = NULL is never true,
            // null input finds no row and the method returns null.
            if (word == null) {
                statement.bindNull(1);
            } else {
                statement.bindText(1, word);
            }
            if (language == null) {
                statement.bindNull(2);
            } else {
                statement.bindText(2, language);
            }
            // Positions are resolved by name because Select * follows table order. A missing
            // column throws before any row is read.
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int wordIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "word");
            int translatedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "translated");
            int languageIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "language");
            int isLearnedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isLearned");
            result = null;
            if (statement.step()) {
                int id = (int) statement.getLong(idIndex);
                String text = statement.isNull(wordIndex) ? null : statement.getText(wordIndex);
                String translated = statement.isNull(translatedIndex) ? null : statement.getText(translatedIndex);
                String foundLanguage = statement.isNull(languageIndex) ? null : statement.getText(languageIndex);
                boolean learned = (int) statement.getLong(isLearnedIndex) != 0;
                result = new Word(id, text, translated, foundLanguage, learned);
            }
        } finally {
            // Closed in finally so the statement is released even when a bind or read throws.
            statement.close();
        }
        return result;
    }

    public static List<Word> runGetAllWords(SQLiteConnection connection) {
        // Highest id first. Every run reads the whole table into a new list.
        SQLiteStatement statement = connection.prepare("Select * From word_table order by id DESC");
        List<Word> words;
        try {
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int wordIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "word");
            int translatedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "translated");
            int languageIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "language");
            int isLearnedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isLearned");
            // A table with no rows gives an empty list, not null.
            words = new ArrayList<>();
            while (statement.step()) {
                int id = (int) statement.getLong(idIndex);
                String text = statement.isNull(wordIndex) ? null : statement.getText(wordIndex);
                String translated = statement.isNull(translatedIndex) ? null : statement.getText(translatedIndex);
                String language = statement.isNull(languageIndex) ? null : statement.getText(languageIndex);
                boolean learned = (int) statement.getLong(isLearnedIndex) != 0;
                words.add(new Word(id, text, translated, language, learned));
            }
        } finally {
            statement.close();
        }
        return words;
    }

    /** This DAO needs no type converters. */
    public static List getRequiredConverters() {
        return Collections.EMPTY_LIST;
    }

    @Override
    public long insert(Word word) {
        // Writable connection (read-only false) inside a transaction (true). The boxed row id is
        // unboxed on return.
        return (Long) DBUtil.performBlocking(db, false, true, connection -> runInsert(this, word, (SQLiteConnection) connection));
    }

    /** Emits the full word list again whenever word_table changes. */
    @Override
    public Flow getAllWords() {
        // The false flag runs each query outside a transaction. The table array is what the flow
        // watches, so it must name every table the query reads.
        return FlowUtil.createFlow(db, false, new String[]{"word_table"}, connection -> runGetAllWords((SQLiteConnection) connection));
    }

    @Override
    public void deleteById(long id) {
        // Writable and transactional. The null returned by runDeleteById is discarded.
        DBUtil.performBlocking(db, false, true, connection -> runDeleteById(id, (SQLiteConnection) connection));
    }

    @Override
    public void update(Word word) {
        DBUtil.performBlocking(db, false, true, connection -> runUpdate(this, word, (SQLiteConnection) connection));
    }

    @Override
    public Word findById(long id) {
        return (Word) DBUtil.performBlocking(db, true, false, connection -> runFindById(id, (SQLiteConnection) connection));
    }

    @Override
    public Word findByWordAndLanguage(String word, String language) {
        // Returns null when no row matches the word and language, or when either argument is null.
        return (Word) DBUtil.performBlocking(db, true, false, connection -> runFindByWordAndLanguage(word, language, (SQLiteConnection) connection));
    }

    /**
     * Runs the insert on a connection that is already open. When reached through insert, it shares
     * that call's transaction.
     */
    public final Long performInsert(Word word, SQLiteConnection connection) {
        return insertAdapter.insertAndReturnId(connection, word);
    }

    /**
     * Uses the OR REPLACE adapter, so a unique-key clash removes the other row. The null return
     * satisfies the value-returning lambda passed to performBlocking.
     */
    public final Object performUpdate(Word word, SQLiteConnection connection) {
        updateOrReplaceAdapter.handle(connection, word);
        return null;
    }
}
