/*
 * Abstract data-access contract for book rows: insert, list by target language, fetch one row by
 * book and language pair, and update the video path.
 */
package storage;

import entity.BookEntity;

import java.util.List;

public abstract class BookDao {

    public abstract long insertBook(BookEntity bookEntity);

    public abstract List<BookEntity> getBooksByTargetLang(String targetLang);


    public abstract BookEntity getBook(int bookId, String sourceLang, String targetLang);


    public abstract void updateVideoPath(int bookId, String sourceLang, String targetLang, String videoPath);


}
