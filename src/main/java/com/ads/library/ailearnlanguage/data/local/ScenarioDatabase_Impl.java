/*
 * Defines the Room database for goals, the scenario groups under each goal and the scenarios in
 * each group. Foreign keys cascade deletes from goal to group to scenario. The open delegate
 * builds the three tables and their indices, and turns on SQLite foreign-key enforcement at every
 * open so those cascades take effect. It then starts invalidation tracking and validates the
 * layout on disk table by table. One DAO, typed GoalDao and reached through scenarioDao, is
 * created lazily under this instance's lock. Any change to a column, key or index must be made in
 * both createAllTables and onValidateSchema.
 */
package com.ads.library.ailearnlanguage.data.local;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import androidx.room.util.TableInfo;

import app.goal.GoalDao;
import app.goal.GoalDaoImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ScenarioDatabase_Impl extends ScenarioDatabase {
    /**
     * Cached DAO; volatile so the unlocked read in scenarioDao only ever sees a fully constructed
     * object.
     */
    public volatile GoalDao _scenarioDao;

    @Override
    public RoomOpenDelegate createOpenDelegate() {
        // Schema version 1; the first hash is the one written into room_master_table in
        // createAllTables.
        RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "10f5fbefed08644ff1d8f69635d3d936", "d1e66cab49564a6b7ce770be0e4adb24") {
            // Creates the tables, their indices and the room_master_table entry.
            @Override
            public void createAllTables(SQLiteConnection connection) {
                // Tables are created parent first: goal, then scenario_group referencing goal.id,
                // then scenario referencing scenario_group.id.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `goal` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `language_code` TEXT NOT NULL, `goal` TEXT NOT NULL)");
                // With ON DELETE CASCADE, deleting a goal removes its groups, and the next table's
                // key removes their scenarios. This only happens on connections where foreign keys
                // are enabled, as onOpen does.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `scenario_group` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `goal_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `recommended` INTEGER NOT NULL, FOREIGN KEY(`goal_id`) REFERENCES `goal`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Indexes the child key, so lookups by goal_id and the cascade checks on goal
                // deletes need not scan the whole table.
                SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_scenario_group_goal_id` ON `scenario_group` (`goal_id`)");
                // thread_id is a nullable INTEGER with no foreign key, so nothing here ties it to
                // another table's rows.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `scenario` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `group_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `prompt` TEXT NOT NULL, `emoji` TEXT, `thread_id` INTEGER, `created_utc` INTEGER NOT NULL, `last_practice_utc` INTEGER, FOREIGN KEY(`group_id`) REFERENCES `scenario_group`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_scenario_group_id` ON `scenario` (`group_id`)");
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Same single row 42 as in the chat database; INSERT OR REPLACE keeps a repeated
                // run from failing.
                SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '10f5fbefed08644ff1d8f69635d3d936')");
            }

            // Drops all tables.
            @Override
            public void dropAllTables(SQLiteConnection connection) {
                // room_master_table is kept; only the three entity tables are dropped.
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `goal`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `scenario_group`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `scenario`");
            }

            @Override
            public void onCreate(SQLiteConnection connection) {
            }

            @Override
            public void onPostMigrate(SQLiteConnection connection) {
            }

            @Override
            public void onOpen(SQLiteConnection connection) {
                // SQLite leaves foreign-key enforcement off on each new connection by default.
                // Without this line, neither the CASCADE rules nor the references declared in
                // createAllTables would be enforced.
                SQLite.execSQL(connection, "PRAGMA foreign_keys = ON");
                ScenarioDatabase_Impl.this.internalInitInvalidationTracker(connection);
            }

            @Override
            public void onPreMigrate(SQLiteConnection connection) {
                DBUtil.dropFtsSyncTriggers(connection);
            }

            // Checks each table against the expected columns, foreign keys and indices.
            @Override
            public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
                Map<String, TableInfo.Column> _columnsGoal = new HashMap<>(3);
                // Column arguments are name, SQL type, not-null flag, primary-key position (1
                // marks id as the key) and default value, then origin.
                _columnsGoal.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsGoal.put("language_code", new TableInfo.Column("language_code", "TEXT", true, 0, null, 1));
                _columnsGoal.put("goal", new TableInfo.Column("goal", "TEXT", true, 0, null, 1));
                Set<TableInfo.ForeignKey> _foreignKeysGoal = new HashSet<>(0);
                Set<TableInfo.Index> _indicesGoal = new HashSet<>(0);
                TableInfo _infoGoal = new TableInfo("goal", _columnsGoal, _foreignKeysGoal, _indicesGoal);
                TableInfo _existingGoal = TableInfo.read(connection, "goal");
                // Returns at the first mismatch, so later tables are not read.
                if (!_infoGoal.equals(_existingGoal)) {
                    return new RoomOpenDelegate.ValidationResult(false, "goal(com.ads.library.ailearnlanguage.data.local.entity.GoalEntity).\n Expected:\n" + _infoGoal + "\n Found:\n" + _existingGoal);
                }
                Map<String, TableInfo.Column> _columnsScenarioGroup = new HashMap<>(4);
                _columnsScenarioGroup.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsScenarioGroup.put("goal_id", new TableInfo.Column("goal_id", "INTEGER", true, 0, null, 1));
                _columnsScenarioGroup.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsScenarioGroup.put("recommended", new TableInfo.Column("recommended", "INTEGER", true, 0, null, 1));
                Set<TableInfo.ForeignKey> _foreignKeysScenarioGroup = new HashSet<>(1);
                // ForeignKey arguments are the referenced table, the ON DELETE action, the ON
                // UPDATE action, the local columns and the referenced columns. They mirror the
                // clause in createAllTables.
                _foreignKeysScenarioGroup.add(new TableInfo.ForeignKey("goal", "CASCADE", "NO ACTION", Arrays.asList("goal_id"), Arrays.asList("id")));
                Set<TableInfo.Index> _indicesScenarioGroup = new HashSet<>(1);
                // Non-unique ascending index; its name must equal the CREATE INDEX statement's
                // name for the comparison to pass.
                _indicesScenarioGroup.add(new TableInfo.Index("index_scenario_group_goal_id", false, Arrays.asList("goal_id"), Arrays.asList("ASC")));
                TableInfo _infoScenarioGroup = new TableInfo("scenario_group", _columnsScenarioGroup, _foreignKeysScenarioGroup, _indicesScenarioGroup);
                TableInfo _existingScenarioGroup = TableInfo.read(connection, "scenario_group");
                if (!_infoScenarioGroup.equals(_existingScenarioGroup)) {
                    return new RoomOpenDelegate.ValidationResult(false, "scenario_group(com.ads.library.ailearnlanguage.data.local.entity.ScenarioGroupEntity).\n Expected:\n" + _infoScenarioGroup + "\n Found:\n" + _existingScenarioGroup);
                }
                Map<String, TableInfo.Column> _columnsScenario = new HashMap<>(8);
                _columnsScenario.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsScenario.put("group_id", new TableInfo.Column("group_id", "INTEGER", true, 0, null, 1));
                _columnsScenario.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsScenario.put("prompt", new TableInfo.Column("prompt", "TEXT", true, 0, null, 1));
                _columnsScenario.put("emoji", new TableInfo.Column("emoji", "TEXT", false, 0, null, 1));
                // thread_id is nullable with no key, so validation accepts NULL or any integer
                // here.
                _columnsScenario.put("thread_id", new TableInfo.Column("thread_id", "INTEGER", false, 0, null, 1));
                _columnsScenario.put("created_utc", new TableInfo.Column("created_utc", "INTEGER", true, 0, null, 1));
                _columnsScenario.put("last_practice_utc", new TableInfo.Column("last_practice_utc", "INTEGER", false, 0, null, 1));
                Set<TableInfo.ForeignKey> _foreignKeysScenario = new HashSet<>(1);
                _foreignKeysScenario.add(new TableInfo.ForeignKey("scenario_group", "CASCADE", "NO ACTION", Arrays.asList("group_id"), Arrays.asList("id")));
                Set<TableInfo.Index> _indicesScenario = new HashSet<>(1);
                // Despite its name, index_scenario_group_id is the index on scenario.group_id, as
                // created in createAllTables.
                _indicesScenario.add(new TableInfo.Index("index_scenario_group_id", false, Arrays.asList("group_id"), Arrays.asList("ASC")));
                TableInfo _infoScenario = new TableInfo("scenario", _columnsScenario, _foreignKeysScenario, _indicesScenario);
                TableInfo _existingScenario = TableInfo.read(connection, "scenario");
                if (!_infoScenario.equals(_existingScenario)) {
                    return new RoomOpenDelegate.ValidationResult(false, "scenario(com.ads.library.ailearnlanguage.data.local.entity.ScenarioEntity).\n Expected:\n" + _infoScenario + "\n Found:\n" + _existingScenario);
                }
                // Reached only when all three tables match.
                return new RoomOpenDelegate.ValidationResult(true, null);
            }
        };
        return _openDelegate;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        Map<String, String> shadowTablesMap = new HashMap<>(0);
        Map<String, Set<String>> viewTables = new HashMap<>(0);
        // Tracks all three tables; with no shadow tables or views, both maps stay empty.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "goal", "scenario_group", "scenario");
    }

    @Override
    public List getAutoMigrations(Map autoMigrationSpecs) {
        // No auto-migrations are registered for this database.
        return new ArrayList();
    }

    @Override
    public Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public Map getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> result = new HashMap<>();
        // GoalDao is the only DAO this database exposes, so it is the only key.
        result.put(GoalDao.class, GoalDaoImpl.emptyList());
        return result;
    }

    @Override
    public void clearAllTables() {
        // The true flag tells Room these tables carry foreign keys, so it accounts for those
        // constraints while it clears goal, scenario_group and scenario in one call.
        super.performClear(true, "goal", "scenario_group", "scenario");
    }

    @Override
    public GoalDao scenarioDao() {
        GoalDao goalDao;
        // Fast path without locking once the DAO exists.
        if (this._scenarioDao != null) {
            return this._scenarioDao;
        }
        // Re-check under the lock so callers that race past the first test create only one
        // GoalDaoImpl.
        synchronized (this) {
            if (this._scenarioDao == null) {
                this._scenarioDao = new GoalDaoImpl(this);
            }
            goalDao = this._scenarioDao;
        }
        return goalDao;
    }
}
