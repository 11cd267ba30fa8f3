package app.data.dao;

import R3.s_2;

import T3.k_2;

import W3.l_2;

import a4.b_2;
import a4.d_2;

import he.Word;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class WordDaoImpl extends WordDao {
    public final s_2 db;
    public final R3.f_2 insertAdapter;
    public final R3.e_2 updateAdapter;
    public final R3.e_2 updateOrReplaceAdapter;

    public WordDaoImpl(s_2 db) {
        this.db = db;
        insertAdapter = new R3.f_2() {
            @Override
            public void a(d_2 statement, Object entity) {
                bind(statement, (Word) entity);
            }

            @Override
            public String b() {
                // nullif turns an id of 0 into NULL, so a new Word left at id 0 does not insert a
                // literal 0 as its key. Placeholder order must match the column list.
                return "INSERT OR ABORT INTO `word_table` (`id`,`word`,`translated`,`language`,`isLearned`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            public void bind(d_2 statement, Word word) {
                statement.c(1, word.getId());
                if (word.getWord() == null) {
                    statement.g(2);
                } else {
                    statement.F(2, word.getWord());
                }
                if (word.getTranslated() == null) {
                    statement.g(3);
                } else {
                    statement.F(3, word.getTranslated());
                }
                if (word.getLanguage() == null) {
                    statement.g(4);
                } else {
                    statement.F(4, word.getLanguage());
                }
                // isLearned is stored as 1 or 0.
                statement.c(5, (long) (word.isLearned() ? 1 : 0));
            }
        };
        updateAdapter = new R3.e_2() {
            @Override
            public void a(d_2 statement, Object entity) {
                bind(statement, (Word) entity);
            }

            @Override
            public String b() {
                // Placeholder 6 repeats the id from placeholder 1, so the row is found by and
                // keeps its current id.
                return "UPDATE OR ABORT `word_table` SET `id` = ?,`word` = ?,`translated` = ?,`language` = ?,`isLearned` = ? WHERE `id` = ?";
            }

            public void bind(d_2 statement, Word word) {
                statement.c(1, word.getId());
                if (word.getWord() == null) {
                    statement.g(2);
                } else {
                    statement.F(2, word.getWord());
                }
                if (word.getTranslated() == null) {
                    statement.g(3);
                } else {
                    statement.F(3, word.getTranslated());
                }
                if (word.getLanguage() == null) {
                    statement.g(4);
                } else {
                    statement.F(4, word.getLanguage());
                }
                statement.c(5, (long) (word.isLearned() ? 1 : 0));
                statement.c(6, word.getId());
            }
        };
        updateOrReplaceAdapter = new R3.e_2() {
            @Override
            public void a(d_2 statement, Object entity) {
                bind(statement, (Word) entity);
            }

            @Override
            public String b() {
                // With OR REPLACE, rows conflicting with the new values on a uniqueness constraint
                // are deleted instead of the update aborting.
                return "UPDATE OR REPLACE `word_table` SET `id` = ?,`word` = ?,`translated` = ?,`language` = ?,`isLearned` = ? WHERE `id` = ?";
            }

            public void bind(d_2 statement, Word word) {
                statement.c(1, word.getId());
                if (word.getWord() == null) {
                    statement.g(2);
                } else {
                    statement.F(2, word.getWord());
                }
                if (word.getTranslated() == null) {
                    statement.g(3);
                } else {
                    statement.F(3, word.getTranslated());
                }
                if (word.getLanguage() == null) {
                    statement.g(4);
                } else {
                    statement.F(4, word.getLanguage());
                }
                statement.c(5, (long) (word.isLearned() ? 1 : 0));
                statement.c(6, word.getId());
            }
        };
    }

    public static Object runDeleteById(long id, b_2 connection) {
        // Deleting an id with no row is not an error; nothing changes.
        d_2 statement = connection.z0("delete from word_table where id=? ");
        try {
            statement.c(1, id);
            statement.y0();
        } finally {
            statement.close();
        }
        // Returns null only to satisfy the Object-returning lambda in deleteById.
        return null;
    }

    public static Long runInsert(WordDaoImpl dao, Word word, b_2 connection) {
        return dao.performInsert(word, connection);
    }

    public static Object runUpdate(WordDaoImpl dao, Word word, b_2 connection) {
        return dao.performUpdate(word, connection);
    }

    public static Word runFindById(long id, b_2 connection) {
        // No match leaves result null.
        d_2 statement = connection.z0("Select * From word_table where id=? limit 1");
        Word result;
        try {
            statement.c(1, id);
            int idIndex = l_2.d(statement, "id");
            int wordIndex = l_2.d(statement, "word");
            int translatedIndex = l_2.d(statement, "translated");
            int languageIndex = l_2.d(statement, "language");
            int isLearnedIndex = l_2.d(statement, "isLearned");
            result = null;
            if (statement.y0()) {
                int foundId = (int) statement.getLong(idIndex);
                String text = statement.isNull(wordIndex) ? null : statement.p0(wordIndex);
                String translated = statement.isNull(translatedIndex) ? null : statement.p0(translatedIndex);
                String language = statement.isNull(languageIndex) ? null : statement.p0(languageIndex);
                // Any non-zero stored value reads as learned, not just 1.
                boolean learned = (int) statement.getLong(isLearnedIndex) != 0;
                result = new Word(foundId, text, translated, language, learned);
            }
        } finally {
            statement.close();
        }
        return result;
    }

    public static Word runFindByWordAndLanguage(String word, String language, b_2 connection) {
        // "=" never matches NULL, so a null word or language finds nothing. limit 1 picks an
        // arbitrary row if the pair is stored more than once.
        d_2 statement = connection.z0("Select * From word_table where word=? and language=? limit 1");
        Word result;
        try {
            if (word == null) {
                statement.g(1);
            } else {
                statement.F(1, word);
            }
            if (language == null) {
                statement.g(2);
            } else {
                statement.F(2, language);
            }
            // Columns are located by name because "Select *" follows the table's column order.
            int idIndex = l_2.d(statement, "id");
            int wordIndex = l_2.d(statement, "word");
            int translatedIndex = l_2.d(statement, "translated");
            int languageIndex = l_2.d(statement, "language");
            int isLearnedIndex = l_2.d(statement, "isLearned");
            result = null;
            if (statement.y0()) {
                // Stored ids are narrowed to int; a value outside int range would not survive.
                int id = (int) statement.getLong(idIndex);
                String text = statement.isNull(wordIndex) ? null : statement.p0(wordIndex);
                String translated = statement.isNull(translatedIndex) ? null : statement.p0(translatedIndex);
                String foundLanguage = statement.isNull(languageIndex) ? null : statement.p0(languageIndex);
                boolean learned = (int) statement.getLong(isLearnedIndex) != 0;
                result = new Word(id, text, translated, foundLanguage, learned);
            }
        } finally {
            statement.close();
        }
        return result;
    }

    public static List<Word> runGetAllWords(b_2 connection) {
        // Highest id first; an empty table gives an empty list.
        d_2 statement = connection.z0("Select * From word_table order by id DESC");
        List<Word> words;
        try {
            int idIndex = l_2.d(statement, "id");
            int wordIndex = l_2.d(statement, "word");
            int translatedIndex = l_2.d(statement, "translated");
            int languageIndex = l_2.d(statement, "language");
            int isLearnedIndex = l_2.d(statement, "isLearned");
            words = new ArrayList<>();
            while (statement.y0()) {
                int id = (int) statement.getLong(idIndex);
                String text = statement.isNull(wordIndex) ? null : statement.p0(wordIndex);
                String translated = statement.isNull(translatedIndex) ? null : statement.p0(translatedIndex);
                String language = statement.isNull(languageIndex) ? null : statement.p0(languageIndex);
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
        return (Long) W3.b_2.d(db, false, true, connection -> runInsert(this, word, (b_2) connection));
    }

    /** Emits the full word list again whenever word_table changes. */
    @Override
    public Fd.e_2 getAllWords() {
        // Only word_table is listed, so the query is tied to that table alone.
        return k_2.a(db, false, new String[]{"word_table"}, connection -> runGetAllWords((b_2) connection));
    }

    @Override
    public void deleteById(long id) {
        W3.b_2.d(db, false, true, connection -> runDeleteById(id, (b_2) connection));
    }

    @Override
    public void update(Word word) {
        W3.b_2.d(db, false, true, connection -> runUpdate(this, word, (b_2) connection));
    }

    @Override
    public Word findById(long id) {
        return (Word) W3.b_2.d(db, true, false, connection -> runFindById(id, (b_2) connection));
    }

    @Override
    public Word findByWordAndLanguage(String word, String language) {
        return (Word) W3.b_2.d(db, true, false, connection -> runFindByWordAndLanguage(word, language, (b_2) connection));
    }

    public final Long performInsert(Word word, b_2 connection) {
        return insertAdapter.e(connection, word);
    }

    public final Object performUpdate(Word word, b_2 connection) {
        // Updates go through the OR REPLACE adapter, not updateAdapter, so a uniqueness conflict
        // deletes the other row. Returns null only for the Object-returning lambda.
        updateOrReplaceAdapter.c(connection, word);
        return null;
    }
}
