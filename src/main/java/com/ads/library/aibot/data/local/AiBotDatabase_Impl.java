/*
 * Defines the Room database holding chat messages and conversation threads. Its open delegate
 * creates, drops and checks the `messages` and `threads` tables, and the class hands out lazily
 * built DAOs. When a connection opens, onOpen starts invalidation tracking, and onValidateSchema
 * compares the tables on disk with the column layout kept here. A mismatch fails with both layouts
 * in the message. Both DAO getters build their object once, under the lock on this instance. A
 * column change must be made in createAllTables and onValidateSchema together, or opening an
 * existing file fails validation.
 */
package com.ads.library.aibot.data.local;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import androidx.room.util.TableInfo;

import aibotdao.MessageDao;
import aibotdao.MessageDaoImpl;
import aibotdao.ThreadDao;
import aibotdao.ThreadDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AiBotDatabase_Impl extends AiBotDatabase {
    /**
     * Cached DAO; volatile so a thread that sees a non-null value from the unlocked check in
     * messageDao also sees a fully built object.
     */
    public volatile MessageDao _messageDao;
    /**
     * Cached ThreadDao, published through threadDao in the same way as _messageDao.
     */
    public volatile ThreadDao _threadDao;

    @Override
    public RoomOpenDelegate createOpenDelegate() {
        // Arguments are the schema version (2) and two identity hashes; the first equals the value
        // createAllTables stores in room_master_table, which Room checks on open to catch a schema
        // that changed without a version change.
        RoomOpenDelegate _openDelegate = new RoomOpenDelegate(2, "7a77776fc57b56bee602d9e7711c08b2", "0a7462d11f8bd5dbb933d11a5f6ce8d5") {
            // Creates the tables and the room_master_table entry.
            @Override
            public void createAllTables(SQLiteConnection connection) {
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `messages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `thread_id` TEXT NOT NULL, `role` INTEGER NOT NULL, `content` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `flagged_message` INTEGER NOT NULL, `liked_message` INTEGER NOT NULL, `disliked_message` INTEGER NOT NULL)");
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `threads` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `assistant_name` TEXT NOT NULL, `thread_id` TEXT NOT NULL, `title` TEXT, `provider` TEXT, `model` TEXT, `module` TEXT NOT NULL, `module_specific` TEXT, `created` INTEGER NOT NULL, `updated` INTEGER NOT NULL)");
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 is the single slot for the identity hash; INSERT OR REPLACE lets a
                // repeated run overwrite it instead of failing on the primary key.
                SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7a77776fc57b56bee602d9e7711c08b2')");
            }

            // Drops all tables.
            @Override
            public void dropAllTables(SQLiteConnection connection) {
                // room_master_table is kept; only the two entity tables are dropped.
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `messages`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `threads`");
            }

            @Override
            public void onCreate(SQLiteConnection connection) {
            }

            @Override
            public void onPostMigrate(SQLiteConnection connection) {
            }

            @Override
            public void onOpen(SQLiteConnection connection) {
                // Must run on every open so the tracker watches messages and threads on this
                // connection; observers of those tables depend on it.
                AiBotDatabase_Impl.this.internalInitInvalidationTracker(connection);
            }

            @Override
            public void onPreMigrate(SQLiteConnection connection) {
                // Runs before any migration step on this connection.
                DBUtil.dropFtsSyncTriggers(connection);
            }

            // Checks each table against the expected columns, foreign keys and indices.
            @Override
            public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
                Map<String, TableInfo.Column> _columnsMessages = new HashMap<>(8);
                // Column arguments are name, SQL type, not-null flag, primary-key position (1 for
                // id, 0 otherwise), default value and origin, so id is the only primary-key
                // column.
                _columnsMessages.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsMessages.put("thread_id", new TableInfo.Column("thread_id", "TEXT", true, 0, null, 1));
                _columnsMessages.put("role", new TableInfo.Column("role", "INTEGER", true, 0, null, 1));
                _columnsMessages.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
                _columnsMessages.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
                _columnsMessages.put("flagged_message", new TableInfo.Column("flagged_message", "INTEGER", true, 0, null, 1));
                _columnsMessages.put("liked_message", new TableInfo.Column("liked_message", "INTEGER", true, 0, null, 1));
                _columnsMessages.put("disliked_message", new TableInfo.Column("disliked_message", "INTEGER", true, 0, null, 1));
                // Both sets stay empty because messages declares no foreign keys or indices; the
                // comparison below expects exactly that.
                Set<TableInfo.ForeignKey> _foreignKeysMessages = new HashSet<>(0);
                Set<TableInfo.Index> _indicesMessages = new HashSet<>(0);
                TableInfo _infoMessages = new TableInfo("messages", _columnsMessages, _foreignKeysMessages, _indicesMessages);
                // Reads the layout actually present in the file through this connection.
                TableInfo _existingMessages = TableInfo.read(connection, "messages");
                if (!_infoMessages.equals(_existingMessages)) {
                    // Returns at the first mismatch, so threads is not checked when messages
                    // already differs; the text shows the expected layout, then the one found.
                    return new RoomOpenDelegate.ValidationResult(false, "messages(com.ads.library.aibot.data.local.entity.Message).\n Expected:\n" + _infoMessages + "\n Found:\n" + _existingMessages);
                }
                Map<String, TableInfo.Column> _columnsThreads = new HashMap<>(10);
                _columnsThreads.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsThreads.put("assistant_name", new TableInfo.Column("assistant_name", "TEXT", true, 0, null, 1));
                _columnsThreads.put("thread_id", new TableInfo.Column("thread_id", "TEXT", true, 0, null, 1));
                // title, provider, model and module_specific are the only columns with the
                // not-null flag false, matching the columns that lack NOT NULL in createAllTables.
                _columnsThreads.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                _columnsThreads.put("provider", new TableInfo.Column("provider", "TEXT", false, 0, null, 1));
                _columnsThreads.put("model", new TableInfo.Column("model", "TEXT", false, 0, null, 1));
                _columnsThreads.put("module", new TableInfo.Column("module", "TEXT", true, 0, null, 1));
                _columnsThreads.put("module_specific", new TableInfo.Column("module_specific", "TEXT", false, 0, null, 1));
                _columnsThreads.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, 1));
                _columnsThreads.put("updated", new TableInfo.Column("updated", "INTEGER", true, 0, null, 1));
                Set<TableInfo.ForeignKey> _foreignKeysThreads = new HashSet<>(0);
                Set<TableInfo.Index> _indicesThreads = new HashSet<>(0);
                TableInfo _infoThreads = new TableInfo("threads", _columnsThreads, _foreignKeysThreads, _indicesThreads);
                TableInfo _existingThreads = TableInfo.read(connection, "threads");
                if (!_infoThreads.equals(_existingThreads)) {
                    return new RoomOpenDelegate.ValidationResult(false, "threads(com.ads.library.aibot.data.local.entity.Thread).\n Expected:\n" + _infoThreads + "\n Found:\n" + _existingThreads);
                }
                // Reached only when both tables match.
                return new RoomOpenDelegate.ValidationResult(true, null);
            }
        };
        return _openDelegate;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // There are no FTS shadow tables or views, so both maps stay empty and only the two named
        // tables are tracked.
        Map<String, String> shadowTablesMap = new HashMap<>(0);
        Map<String, Set<String>> viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "messages", "threads");
    }

    @Override
    public List getAutoMigrations(Map autoMigrationSpecs) {
        // No auto-migrations are registered, so this list adds nothing to the migration path.
        return new ArrayList();
    }

    @Override
    public Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public Map getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> result = new HashMap<>();
        // Keys each DAO interface to the converter classes its implementation reports, so Room can
        // check that those converters were supplied when the database was built.
        result.put(ThreadDao.class, ThreadDaoImpl.getRequiredConverters());
        result.put(MessageDao.class, MessageDaoImpl.getRequiredConverters());
        return result;
    }

    // Empties both tables in one transaction (Room's abstract clearAllTables).
    @Override
    public void clearAllTables() {
        // The false flag tells Room these tables have no foreign keys, so no foreign-key handling
        // is needed while their rows are deleted.
        super.performClear(false, "messages", "threads");
    }

    @Override
    public MessageDao messageDao() {
        MessageDao messageDao;
        // Fast path without locking once the DAO exists.
        if (this._messageDao != null) {
            return this._messageDao;
        }
        // Re-test under the lock so two threads that both passed the first check still build only
        // one MessageDaoImpl.
        synchronized (this) {
            if (this._messageDao == null) {
                this._messageDao = new MessageDaoImpl(this);
            }
            messageDao = this._messageDao;
        }
        return messageDao;
    }

    @Override
    public ThreadDao threadDao() {
        ThreadDao threadDao;
        if (this._threadDao != null) {
            return this._threadDao;
        }
        synchronized (this) {
            // Same double-checked creation as messageDao, using the same lock on this instance.
            if (this._threadDao == null) {
                this._threadDao = new ThreadDaoImpl(this);
            }
            threadDao = this._threadDao;
        }
        return threadDao;
    }
}
