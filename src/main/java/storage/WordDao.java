/*
 * Abstract data-access contract for word rows: insert, observe all rows as a Flow, delete and
 * fetch by id, update, and look up by word and language.
 */
package storage;

import entity.WordEntity2;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

public abstract class WordDao {

    public abstract long insertWord(WordEntity2 wordEntity);

    public abstract Flow<List<WordEntity2>> getAllWords();

    public abstract void deleteWord(long id);

    public abstract void updateWord(WordEntity2 wordEntity);

    public abstract WordEntity2 getWord(long id);

    public abstract WordEntity2 findWord(String word, String language);
}
