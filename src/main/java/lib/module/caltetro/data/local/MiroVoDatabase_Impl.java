/*
 * Describes and opens a Room SQLite database at schema version 2 holding word_table and
 * book_table. Room gets an open delegate from createOpenDelegate and uses it to create, drop, open
 * and validate those tables on a connection. It gets a change tracker over both tables from
 * createInvalidationTracker. The DAO accessors each build one instance on first use and cache it
 * in a volatile field, locking on the database object. Migrations come from the single
 * auto-migration that getAutoMigrations returns.
 */
package lib.module.caltetro.data.local;

import androidx.room.RoomOpenDelegate;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.room.InvalidationTracker;
import androidx.sqlite.SQLiteConnection;

import app.data.dao.BookDao;
import app.data.dao.BookDaoImpl;
import app.data.dao.WordDao;
import app.data.dao.WordDaoImpl;

import migration.ReadingMigration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MiroVoDatabase_Impl extends MiroVoDatabase {
  // Null until the first wordDao() call builds it; volatile so the lock-free null check in
  // wordDao() never sees a half-built object.
  public volatile WordDao wordDaoInstance;

  public volatile BookDao bookDaoInstance;

  @Override
  protected RoomOpenDelegate createOpenDelegate() {
    // The first hash is the schema identity that createAllTables stores in room_master_table, and
    // Room compares the stored value with it on open to detect a changed schema.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(2, "5d94d0e7c6d32a259035b09d6ad82d77", "f0ba237d2e6a8d9ea5a899eb17dabb3f") {
      @Override
      public void createAllTables(final SQLiteConnection connection) {
        // IF NOT EXISTS keeps this from failing on a file that already has the table, but an
        // existing table is left as it is even if its columns differ.
        androidx.sqlite.SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `word_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `word` TEXT NOT NULL, `translated` TEXT NOT NULL, `language` TEXT NOT NULL, `isLearned` INTEGER NOT NULL)");
        androidx.sqlite.SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `book_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `book_id` INTEGER NOT NULL, `title` TEXT, `story` TEXT, `source_lang_code` TEXT NOT NULL, `target_lang_code` TEXT NOT NULL, `imgPath` TEXT)");
        androidx.sqlite.SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // room_master_table holds one row under a fixed id, so INSERT OR REPLACE overwrites the
        // stored hash instead of adding a row each time tables are created.
        androidx.sqlite.SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5d94d0e7c6d32a259035b09d6ad82d77')");
      }

      @Override
      public void dropAllTables(final SQLiteConnection connection) {
        // Only the entity tables are dropped; room_master_table stays, and its hash row is
        // rewritten if createAllTables runs afterwards.
        androidx.sqlite.SQLite.execSQL(connection, "DROP TABLE IF EXISTS `word_table`");
        androidx.sqlite.SQLite.execSQL(connection, "DROP TABLE IF EXISTS `book_table`");
      }

      @Override
      public void onCreate(final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(final SQLiteConnection connection) {
        // Starts change tracking on each opened connection; without it, observers of word_table
        // and book_table would not be told of writes.
        MiroVoDatabase_Impl.this.internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(final SQLiteConnection connection) {
        // Clears full-text search sync triggers from the connection before any migration step
        // alters tables.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(final SQLiteConnection connection) {
      }

      // Checks that the tables found in the database match the entity schemas.
      @Override
      public RoomOpenDelegate.ValidationResult onValidateSchema(final SQLiteConnection connection) {
        // Map is sized to the five expected columns. In each Column the boolean is the NOT NULL
        // flag and the next number the primary-key position, so id is key column 1 and the rest 0.
        final Map<String, TableInfo.Column> _columnsWordTable = new HashMap<String, TableInfo.Column>(5);
        _columnsWordTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsWordTable.put("word", new TableInfo.Column("word", "TEXT", true, 0, null, 1));
        _columnsWordTable.put("translated", new TableInfo.Column("translated", "TEXT", true, 0, null, 1));
        _columnsWordTable.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, 1));
        _columnsWordTable.put("isLearned", new TableInfo.Column("isLearned", "INTEGER", true, 0, null, 1));
        final Set _foreignKeysWordTable = new HashSet<>(0);
        final Set _indicesWordTable = new HashSet<>(0);
        final TableInfo _infoWordTable = new TableInfo("word_table", _columnsWordTable, _foreignKeysWordTable, _indicesWordTable);
        // Reads the live columns, foreign keys and indices of the table, and equality with the
        // expected TableInfo alone decides the result.
        final TableInfo _existingWordTable = TableInfo.read(connection, "word_table");
        // word_table is checked first and a mismatch returns at once, so a broken book_table goes
        // unreported in the same run. For example, a file whose word_table lacks isLearned reads
        // back four columns against five expected and fails here.
        if (!_infoWordTable.equals(_existingWordTable)) {
          return new RoomOpenDelegate.ValidationResult(false, "word_table(lib.module.caltetro.data.local.entity.WordEntity).\n"
                  + " Expected:\n" + _infoWordTable + "\n"
                  + " Found:\n" + _existingWordTable);
        }
        final Map<String, TableInfo.Column> _columnsBookTable = new HashMap<String, TableInfo.Column>(7);
        _columnsBookTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsBookTable.put("book_id", new TableInfo.Column("book_id", "INTEGER", true, 0, null, 1));
        // title, story and imgPath are the only nullable book columns, matching their missing NOT
        // NULL in createAllTables; flipping a flag here without changing the table makes
        // validation fail.
        _columnsBookTable.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsBookTable.put("story", new TableInfo.Column("story", "TEXT", false, 0, null, 1));
        _columnsBookTable.put("source_lang_code", new TableInfo.Column("source_lang_code", "TEXT", true, 0, null, 1));
        _columnsBookTable.put("target_lang_code", new TableInfo.Column("target_lang_code", "TEXT", true, 0, null, 1));
        _columnsBookTable.put("imgPath", new TableInfo.Column("imgPath", "TEXT", false, 0, null, 1));
        final Set _foreignKeysBookTable = new HashSet<>(0);
        final Set _indicesBookTable = new HashSet<>(0);
        final TableInfo _infoBookTable = new TableInfo("book_table", _columnsBookTable, _foreignKeysBookTable, _indicesBookTable);
        final TableInfo _existingBookTable = TableInfo.read(connection, "book_table");
        if (!_infoBookTable.equals(_existingBookTable)) {
          return new RoomOpenDelegate.ValidationResult(false, "book_table(lib.module.caltetro.data.local.entity.BookEntity).\n"
                  + " Expected:\n" + _infoBookTable + "\n"
                  + " Found:\n" + _existingBookTable);
        }
        // Both tables matched, so no message is attached.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final Map<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    // Only these two table names are tracked, and the empty shadow-table and view maps mean no
    // full-text tables or views map onto them.
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "word_table","book_table");
  }

  @Override
  public List getAutoMigrations(final Map autoMigrationSpecs) {
    final List _autoMigrations = new ArrayList<>();
    _autoMigrations.add(new ReadingMigration());
    return _autoMigrations;
  }

  @Override
  public Set getRequiredAutoMigrationSpecs() {
    // An empty set means no auto-migration spec class has to be supplied when the database is
    // built.
    final Set _autoMigrationSpecs = new HashSet<>();
    return _autoMigrationSpecs;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports, so Room can
    // check that those converters were registered.
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(WordDao.class, WordDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(BookDao.class, BookDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public BookDao bookDao() {
    // Lock-free fast path once the DAO exists. The check is repeated under the lock because two
    // threads can both see null here, and only the first to enter builds the BookDaoImpl.
    if (bookDaoInstance != null) {
      return bookDaoInstance;
    } else {
      synchronized(this) {
        if (bookDaoInstance == null) {
          bookDaoInstance = new BookDaoImpl(this);
        }
        return bookDaoInstance;
      }
    }
  }

  @Override
  public WordDao wordDao() {
    // Same double-checked pattern as bookDao(), locking on the same database object, so at most
    // one WordDaoImpl is built per database.
    if (wordDaoInstance != null) {
      return wordDaoInstance;
    } else {
      synchronized(this) {
        if (wordDaoInstance == null) {
          wordDaoInstance = new WordDaoImpl(this);
        }
        return wordDaoInstance;
      }
    }
  }
}
