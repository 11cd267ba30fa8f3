package com.ads.library.ailearnlanguage.data.local;

import R3.y_2;

import W3.q_2;

import app.goal.GoalDao;
import app.goal.GoalDaoImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Database of goal, scenario_group and scenario, linked by cascading foreign keys. Deleting a goal
 * removes its groups, and deleting a group removes its scenarios.
 */
public final class ScenarioDatabase_Impl extends ScenarioDatabase {
    /**
     * Holds the GoalDao returned by scenarioDao. It is volatile for the unlocked read there.
     */
    public volatile GoalDao _scenarioDao;

    @Override
    public y_2 l() {
        // The first hash must equal the value written into room_master_table in a, so change both
        // together.
        y_2 _openDelegate = new y_2(1, "10f5fbefed08644ff1d8f69635d3d936", "d103e283f9ad2a810402b579d376d235") {
            // Creates the tables, their indices and the room_master_table entry.
            @Override
            public void a(a4.b_2 connection) {
                a4.a_2.a(connection, "CREATE TABLE IF NOT EXISTS `goal` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `language_code` TEXT NOT NULL, `goal` TEXT NOT NULL)");
                // goal_id cannot be null, so once foreign keys are enforced every group must point
                // at an existing goal.
                a4.a_2.a(connection, "CREATE TABLE IF NOT EXISTS `scenario_group` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `goal_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `recommended` INTEGER NOT NULL, FOREIGN KEY(`goal_id`) REFERENCES `goal`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // The index name and column must match the index expected in j.
                a4.a_2.a(connection, "CREATE INDEX IF NOT EXISTS `index_scenario_group_goal_id` ON `scenario_group` (`goal_id`)");
                // thread_id, emoji and last_practice_utc may be null, while created_utc may not.
                a4.a_2.a(connection, "CREATE TABLE IF NOT EXISTS `scenario` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `group_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `prompt` TEXT NOT NULL, `emoji` TEXT, `thread_id` INTEGER, `created_utc` INTEGER NOT NULL, `last_practice_utc` INTEGER, FOREIGN KEY(`group_id`) REFERENCES `scenario_group`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                a4.a_2.a(connection, "CREATE INDEX IF NOT EXISTS `index_scenario_group_id` ON `scenario` (`group_id`)");
                a4.a_2.a(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                a4.a_2.a(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '10f5fbefed08644ff1d8f69635d3d936')");
            }

            // Drops all tables.
            @Override
            public void b(a4.b_2 connection) {
                a4.a_2.a(connection, "DROP TABLE IF EXISTS `goal`");
                a4.a_2.a(connection, "DROP TABLE IF EXISTS `scenario_group`");
                a4.a_2.a(connection, "DROP TABLE IF EXISTS `scenario`");
            }

            @Override
            public void f(a4.b_2 connection) {
            }

            @Override
            public void h(a4.b_2 connection) {
            }

            @Override
            public void g(a4.b_2 connection) {
                a4.a_2.a(connection, "PRAGMA foreign_keys = ON");
                ScenarioDatabase_Impl.this.I(connection);
            }

            @Override
            public void i(a4.b_2 connection) {
                W3.b_2.a(connection);
            }

            // Checks each table against the expected columns, foreign keys and indices.
            @Override
            public y_2.a_2 j(a4.b_2 connection) {
                Map<String, q_2.a_2> _columnsGoal = new HashMap<>(3);
                _columnsGoal.put("id", new q_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsGoal.put("language_code", new q_2.a_2("language_code", "TEXT", true, 0, null, 1));
                _columnsGoal.put("goal", new q_2.a_2("goal", "TEXT", true, 0, null, 1));
                Set<q_2.c_2> _foreignKeysGoal = new HashSet<>(0);
                Set<q_2.d_2> _indicesGoal = new HashSet<>(0);
                q_2 _infoGoal = new q_2("goal", _columnsGoal, _foreignKeysGoal, _indicesGoal);
                q_2 _existingGoal = q_2.a(connection, "goal");
                if (!_infoGoal.equals(_existingGoal)) {
                    return new y_2.a_2(false, "goal(com.ads.library.ailearnlanguage.data.local.entity.GoalEntity).\n Expected:\n" + _infoGoal + "\n Found:\n" + _existingGoal);
                }
                Map<String, q_2.a_2> _columnsScenarioGroup = new HashMap<>(4);
                _columnsScenarioGroup.put("id", new q_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsScenarioGroup.put("goal_id", new q_2.a_2("goal_id", "INTEGER", true, 0, null, 1));
                _columnsScenarioGroup.put("name", new q_2.a_2("name", "TEXT", true, 0, null, 1));
                _columnsScenarioGroup.put("recommended", new q_2.a_2("recommended", "INTEGER", true, 0, null, 1));
                Set<q_2.c_2> _foreignKeysScenarioGroup = new HashSet<>(1);
                // Must match the FOREIGN KEY clause in a: goal_id to goal.id, CASCADE on delete
                // and NO ACTION on update.
                _foreignKeysScenarioGroup.add(new q_2.c_2("goal", "CASCADE", "NO ACTION", Arrays.asList("goal_id"), Arrays.asList("id")));
                Set<q_2.d_2> _indicesScenarioGroup = new HashSet<>(1);
                // Mirrors index_scenario_group_goal_id from a, ascending on goal_id.
                _indicesScenarioGroup.add(new q_2.d_2("index_scenario_group_goal_id", false, Arrays.asList("goal_id"), Arrays.asList("ASC")));
                q_2 _infoScenarioGroup = new q_2("scenario_group", _columnsScenarioGroup, _foreignKeysScenarioGroup, _indicesScenarioGroup);
                q_2 _existingScenarioGroup = q_2.a(connection, "scenario_group");
                if (!_infoScenarioGroup.equals(_existingScenarioGroup)) {
                    return new y_2.a_2(false, "scenario_group(com.ads.library.ailearnlanguage.data.local.entity.ScenarioGroupEntity).\n Expected:\n" + _infoScenarioGroup + "\n Found:\n" + _existingScenarioGroup);
                }
                Map<String, q_2.a_2> _columnsScenario = new HashMap<>(8);
                _columnsScenario.put("id", new q_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsScenario.put("group_id", new q_2.a_2("group_id", "INTEGER", true, 0, null, 1));
                _columnsScenario.put("name", new q_2.a_2("name", "TEXT", true, 0, null, 1));
                _columnsScenario.put("prompt", new q_2.a_2("prompt", "TEXT", true, 0, null, 1));
                _columnsScenario.put("emoji", new q_2.a_2("emoji", "TEXT", false, 0, null, 1));
                _columnsScenario.put("thread_id", new q_2.a_2("thread_id", "INTEGER", false, 0, null, 1));
                _columnsScenario.put("created_utc", new q_2.a_2("created_utc", "INTEGER", true, 0, null, 1));
                _columnsScenario.put("last_practice_utc", new q_2.a_2("last_practice_utc", "INTEGER", false, 0, null, 1));
                Set<q_2.c_2> _foreignKeysScenario = new HashSet<>(1);
                // group_id references scenario_group.id with the same delete and update rules as
                // the group's key to goal.
                _foreignKeysScenario.add(new q_2.c_2("scenario_group", "CASCADE", "NO ACTION", Arrays.asList("group_id"), Arrays.asList("id")));
                Set<q_2.d_2> _indicesScenario = new HashSet<>(1);
                _indicesScenario.add(new q_2.d_2("index_scenario_group_id", false, Arrays.asList("group_id"), Arrays.asList("ASC")));
                q_2 _infoScenario = new q_2("scenario", _columnsScenario, _foreignKeysScenario, _indicesScenario);
                q_2 _existingScenario = q_2.a(connection, "scenario");
                // Tables are checked in creation order, and the first mismatch is returned without
                // checking the rest.
                if (!_infoScenario.equals(_existingScenario)) {
                    return new y_2.a_2(false, "scenario(com.ads.library.ailearnlanguage.data.local.entity.ScenarioEntity).\n Expected:\n" + _infoScenario + "\n Found:\n" + _existingScenario);
                }
                return new y_2.a_2(true, null);
            }
        };
        return _openDelegate;
    }

    @Override
    public androidx.room.c_2 k() {
        Map<String, String> shadowTablesMap = new HashMap<>(0);
        Map<String, Set<String>> viewTables = new HashMap<>(0);
        return new androidx.room.c_2(this, shadowTablesMap, viewTables, "goal", "scenario_group", "scenario");
    }

    @Override
    public List o(Map autoMigrationSpecs) {
        return new ArrayList();
    }

    @Override
    public Set v() {
        return new HashSet();
    }

    @Override
    public Map y() {
        Map<Class<?>, List<Class<?>>> result = new HashMap<>();
        // Only GoalDao is registered, the one DAO this class exposes.
        result.put(GoalDao.class, GoalDaoImpl.emptyList());
        return result;
    }

    /**
     * Double-checked locking builds at most one GoalDaoImpl per database. The field is never reset
     * afterwards.
     */
    @Override
    public GoalDao scenarioDao() {
        GoalDao goalDao;
        if (this._scenarioDao != null) {
            return this._scenarioDao;
        }
        synchronized (this) {
            if (this._scenarioDao == null) {
                this._scenarioDao = new GoalDaoImpl(this);
            }
            goalDao = this._scenarioDao;
        }
        return goalDao;
    }
}
