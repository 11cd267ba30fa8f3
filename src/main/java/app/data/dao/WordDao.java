package app.data.dao;

import he.Word;

import kotlinx.coroutines.flow.Flow;

/**
 * findById and findByWordAndLanguage return null when no row matches.
 */
public abstract class WordDao {

    public abstract long insert(Word word);

    public abstract Flow getAllWords();

    public abstract void deleteById(long id);

    public abstract void update(Word word);

    public abstract Word findById(long id);

    public abstract Word findByWordAndLanguage(String word, String language);
}
