/*
 * Book storage contract: insert, list by language pair, find one by book id and pair.
 */
package app.data.dao;

import java.util.List;

import he.Book;

public abstract class BookDao {

    public abstract long insert(Book book);

    public abstract List<Book> getBooks(String langSource, String langTarget);

    public abstract Book findBook(int bookId, String langSource, String langTarget);
}
