/*
 * Implements GoalDao on Room's SQLite connection API: it inserts goals, scenario groups and
 * scenarios, counts and lists goals, and loads one goal together with its groups and each group's
 * scenarios. Each DAO method hands a lambda to DBUtil, which runs it on a connection from the
 * shared database and passes the lambda's value back through the given Continuation. The SQL and
 * parameter binding for inserts and deletes live in adapters built once in the constructor and
 * reused by every call. The nested load runs fetchGoalWithGroups, then
 * fetchScenarioGroupsByGoalIds, then fetchScenariosByGroupIds, and each step fills lists held in a
 * LongSparseArray keyed by parent id before the parent rows are built.
 */
package app.goal;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;

import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;

import kotlin.Unit;

import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import entity.Goal;
import entity.Practice;
import entity.ScenarioGroup;

import relation.GoalWithGroups;
import relation.ScenarioGroupWithScenarios;

import transaction.TransactionBlock;

import androidx.collection.LongSparseArray;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GoalDaoImpl implements GoalDao {
   // The database every DAO method passes to DBUtil; it supplies the connections the lambdas run
   // on.
   public final RoomDatabase __db;
   // Each insert adapter pairs an INSERT OR REPLACE statement with a binder that maps one entity's
   // fields to its placeholders, and is used through insertAndReturnId by the insert helpers at
   // the end of the class.
   public final EntityInsertAdapter __insertionAdapterOfGoal;
   public final EntityInsertAdapter __insertionAdapterOfScenario;
   public final EntityInsertAdapter __insertionAdapterOfScenarioGroup;
   // Delete adapters bind only the entity's id, so every other field of the entity passed in is
   // ignored when the row is matched.
   public final EntityDeleteOrUpdateAdapter __deletionAdapterOfGoal;
   public final EntityDeleteOrUpdateAdapter __deletionAdapterOfScenario;
   public final EntityDeleteOrUpdateAdapter __deletionAdapterOfScenarioGroup;

    public GoalDaoImpl(RoomDatabase roomDatabase) {
       super();
       this.__db = roomDatabase;
      this.__insertionAdapterOfGoal = new EntityInsertAdapter() {
         @Override
         public String createQuery() {
            // nullif(?, 0) turns a bound id of 0 into NULL, so SQLite chooses a key when id is the
            // rowid key, while a nonzero id is written as given and, through OR REPLACE, replaces
            // any row already holding that id.
            return "INSERT OR REPLACE INTO `goal` (`id`,`language_code`,`goal`) VALUES (nullif(?, 0),?,?)";
         }

         @Override
         public void bind(SQLiteStatement statement, Object value) {
            // The adapter calls this untyped overload, which casts and forwards to the typed one,
            // so passing anything other than a Goal fails with ClassCastException.
            bind(statement, (Goal)value);
         }

         @SuppressWarnings("deprecation")
         public void bind(SQLiteStatement statement, Goal entity) {
            statement.bindLong(1, entity.getId());
            // Nullable text is bound as SQL NULL rather than skipped, which keeps placeholders 1
            // to 3 aligned with the column list.
            if (entity.getLanguageCode() == null) {
               statement.bindNull(2);
            } else {
               statement.bindText(2, entity.getLanguageCode());
            }

            if (entity.getGoal() == null) {
               statement.bindNull(3);
            } else {
               statement.bindText(3, entity.getGoal());
            }
         }
      };
      this.__insertionAdapterOfScenario = new EntityInsertAdapter() {
         @Override
         public String createQuery() {
            return "INSERT OR REPLACE INTO `scenario` (`id`,`group_id`,`name`,`prompt`,`emoji`,`thread_id`,`created_utc`,`last_practice_utc`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(SQLiteStatement statement, Object value) {
            bind(statement, (Practice)value);
         }

         @SuppressWarnings("deprecation")
         public void bind(SQLiteStatement statement, Practice entity) {
            // Placeholder order must match the eight columns of the INSERT above; id, group id and
            // creation time are primitives and are always bound as numbers.
            statement.bindLong(1, entity.getId());
            statement.bindLong(2, entity.getGroupId());
            if (entity.getName() == null) {
               statement.bindNull(3);
            } else {
               statement.bindText(3, entity.getName());
            }

            if (entity.getPrompt() == null) {
               statement.bindNull(4);
            } else {
               statement.bindText(4, entity.getPrompt());
            }

            if (entity.getEmoji() == null) {
               statement.bindNull(5);
            } else {
               statement.bindText(5, entity.getEmoji());
            }

            // Thread id and last practice time are nullable Long values, bound as NULL when
            // absent.
            if (entity.getThreadId() == null) {
               statement.bindNull(6);
            } else {
               statement.bindLong(6, entity.getThreadId());
            }

            statement.bindLong(7, entity.getCreatedUtc());
            if (entity.getLastPracticeUtc() == null) {
               statement.bindNull(8);
            } else {
               statement.bindLong(8, entity.getLastPracticeUtc());
            }
         }
      };
      this.__insertionAdapterOfScenarioGroup = new EntityInsertAdapter() {
         @Override
         public String createQuery() {
            return "INSERT OR REPLACE INTO `scenario_group` (`id`,`goal_id`,`name`,`recommended`) VALUES (nullif(?, 0),?,?,?)";
         }

         @Override
         public void bind(SQLiteStatement statement, Object value) {
            bind(statement, (ScenarioGroup)value);
         }

         @SuppressWarnings("deprecation")
         public void bind(SQLiteStatement statement, ScenarioGroup entity) {
            statement.bindLong(1, entity.getId());
            statement.bindLong(2, entity.getGoalId());
            if (entity.getName() == null) {
               statement.bindNull(3);
            } else {
               statement.bindText(3, entity.getName());
            }

            // SQLite has no boolean type, so recommended is stored as 1 for true and 0 for false;
            // the group loader reads any nonzero value back as true.
            int _tmp = entity.getRecommended() ? 1 : 0;
            statement.bindLong(4, (long)_tmp);
         }
      };
      this.__deletionAdapterOfGoal = new EntityDeleteOrUpdateAdapter() {
         @Override
         public String createQuery() {
            return "DELETE FROM `goal` WHERE `id` = ?";
         }

         @Override
         public void bind(SQLiteStatement statement, Object value) {
            bind(statement, (Goal)value);
         }

         @SuppressWarnings("deprecation")
         public void bind(SQLiteStatement statement, Goal entity) {
            statement.bindLong(1, entity.getId());
         }
      };
      this.__deletionAdapterOfScenario = new EntityDeleteOrUpdateAdapter() {
         @Override
         public String createQuery() {
            return "DELETE FROM `scenario` WHERE `id` = ?";
         }

         @Override
         public void bind(SQLiteStatement statement, Object value) {
            bind(statement, (Practice)value);
         }

         @SuppressWarnings("deprecation")
         public void bind(SQLiteStatement statement, Practice entity) {
            statement.bindLong(1, entity.getId());
         }
      };
      this.__deletionAdapterOfScenarioGroup = new EntityDeleteOrUpdateAdapter() {
         @Override
         public String createQuery() {
            return "DELETE FROM `scenario_group` WHERE `id` = ?";
         }

         @Override
         public void bind(SQLiteStatement statement, Object value) {
            bind(statement, (ScenarioGroup)value);
         }

         @SuppressWarnings("deprecation")
         public void bind(SQLiteStatement statement, ScenarioGroup entity) {
            statement.bindLong(1, entity.getId());
         }
      };
   }

   // Returns the shared immutable empty list from Collections rather than a new list, so adding to
   // it throws UnsupportedOperationException.
   public static List emptyList() {
      return Collections.EMPTY_LIST;
   }

   @Override
   public Object insertScenarioGroup(final ScenarioGroup group, Continuation continuation) {
      // Calling getClass() on the argument throws NullPointerException for a null group before any
      // database work is scheduled.
      group.getClass();
      // The flags request a writable connection inside a transaction, and the Long row id from the
      // lambda becomes the suspend result.
      return DBUtil.performSuspending(this.__db, false, true, (connection) -> {
         return insertScenarioGroupId(group, (SQLiteConnection)connection);
      }, (Continuation)continuation);
   }

   @Override
   public Object insertGoal(final Goal goal, Continuation continuation) {
      goal.getClass();
      return DBUtil.performSuspending(this.__db, false, true, (connection) -> {
         return insertGoalId(goal, (SQLiteConnection)connection);
      }, (Continuation)continuation);
   }

   @Override
   public Object withTransaction(String tag, TransactionBlock block, Continuation continuation) {
      // Runs the interface's default withTransaction body inside a database transaction, so the
      // DAO calls made from that block share it; tag and block are passed through unchanged.
      return DBUtil.performInTransactionSuspending(this.__db, (_cont) -> {
         return GoalDao.super.withTransaction(tag, block, (Continuation)_cont);
      }, (Continuation)continuation);
   }

   @Override
   public Object countGoals(Continuation continuation) {
      // Read-only and outside a transaction, since a single SELECT needs neither.
      return DBUtil.performSuspending(this.__db, true, false, (db) -> {
         // COUNT always yields exactly one row, so an empty table gives 0 rather than null.
         String _sql = "SELECT COUNT(DISTINCT id) FROM goal";
         final SQLiteStatement _stmt = ((SQLiteConnection)db).prepare(_sql);

         Integer _result;
         // The try/finally closes the prepared statement on both return and exception; every query
         // in this class follows the same shape.
         try {
            if (_stmt.step()) {
               Integer _tmp;
               if (_stmt.isNull(0)) {
                  _tmp = null;
               } else {
                  _tmp = (int)_stmt.getLong(0);
               }

               _result = _tmp;
            } else {
               _result = null;
            }

            return _result;
         } finally {
            _stmt.close();
         }
      }, (Continuation)continuation);
   }

   @Override
   public Object insertScenario(final Practice scenario, Continuation continuation) {
      scenario.getClass();
      return DBUtil.performSuspending(this.__db, false, true, (connection) -> {
         // Returns the row id SQLite reports for the inserted or replacing row, boxed as Long.
         return insertScenarioId(scenario, (SQLiteConnection)connection);
      }, (Continuation)continuation);
   }

   @Override
   public Object getGoalWithGroups(final long goalId, Continuation continuation) {
      // Read-only but inside a transaction, so the goal query and the two relation queries it
      // triggers all see one consistent state of the three tables.
      return DBUtil.performSuspending(this.__db, true, true, (_connection) -> {
         return fetchGoalWithGroups(goalId, (SQLiteConnection)_connection);
      }, (Continuation)continuation);
   }

   @Override
   public Object hasGoals(Continuation continuation) {
      return DBUtil.performSuspending(this.__db, true, false, (db) -> {
         // EXISTS gives 1 when goal has at least one row and 0 when it is empty, and stops at the
         // first row it finds.
         String _sql = "SELECT EXISTS(SELECT 1 FROM goal LIMIT 1)";
         final SQLiteStatement _stmt = ((SQLiteConnection)db).prepare(_sql);

         Boolean _result;
         try {
            Boolean _tmp;
            if (_stmt.step()) {
               Integer _tmp_1;
               if (_stmt.isNull(0)) {_tmp_1 = null;} else {_tmp_1 = (int)_stmt.getLong(0);}

               Integer _tmp_2 = _tmp_1;
               if (_tmp_2 == null) {
                  _tmp = null;
               } else {
                  // Maps 1 to true and 0 to false; only a NULL column would yield a null Boolean.
                  _tmp = _tmp_2 != 0;
               }

               _result = _tmp;
            } else {
               _result = null;
            }

            return _result;
         } finally {
            _stmt.close();
         }
      }, (Continuation)continuation);
   }

   @Override
   public Object getAllGoals(Continuation continuation) {
      return DBUtil.performSuspending(this.__db, true, false, (db) -> {
         String _sql = "SELECT * FROM goal";
         final SQLiteStatement _stmt = ((SQLiteConnection)db).prepare(_sql);

         List<Goal> _result;
         try {
            // Column positions are looked up by name once, before the loop, because SELECT * takes
            // its order from the table definition; a missing column throws here instead of reading
            // the wrong data.
            int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            int _columnIndexOfLanguageCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "language_code");
            int _columnIndexOfGoal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goal");
            List<Goal> _list = new ArrayList();

            // Each step moves to the next row, so an empty table gives an empty list, not null.
            while (_stmt.step()) {
               Goal _item;
               long _tmpId;
               _tmpId = _stmt.getLong(_columnIndexOfId);
               String _tmpLanguageCode;
               if (_stmt.isNull(_columnIndexOfLanguageCode)) {
                  _tmpLanguageCode = null;
               } else {
                  _tmpLanguageCode = _stmt.getText(_columnIndexOfLanguageCode);
               }

               String _tmpGoal;
               if (_stmt.isNull(_columnIndexOfGoal)) {
                  _tmpGoal = null;
               } else {
                  _tmpGoal = _stmt.getText(_columnIndexOfGoal);
               }

               _item = new Goal(_tmpId, _tmpLanguageCode, _tmpGoal);
               _list.add(_item);
            }

            _result = _list;
            return _result;
         } finally {
            _stmt.close();
         }
      }, (Continuation)continuation);
   }

   // Fills the caller's map in place: its keys are scenario group ids and each value is the
   // ArrayList that receives that group's scenarios. An empty map returns without a query.
   public final void fetchScenariosByGroupIds(final SQLiteConnection _connection, final LongSparseArray _map) {
      if (_map.isEmpty()) {
         return;
      }
      // SQLite limits how many parameters one statement can bind, so with more than 999 keys
      // RelationUtil splits the map and calls loadScenariosByGroupIds on smaller maps; the lists
      // are the same objects, so scenarios added there end up in the caller's map.
      if (_map.size() > 999) {
         RelationUtil.recursiveFetchLongSparseArray(_map, true, (_tmpMap) -> {
            return this.loadScenariosByGroupIds(_connection, (LongSparseArray)_tmpMap);
         });
         return;
      }
      final StringBuilder _stringBuilder = new StringBuilder();
      // The column list is written out so that the fixed indexes 0 to 7 read below match it. For
      // example, keys 4 and 7 give "IN (?,?)" with 4 bound to the first parameter and 7 to the
      // second.
      _stringBuilder.append("SELECT `id`,`group_id`,`name`,`prompt`,`emoji`,`thread_id`,`created_utc`,`last_practice_utc` FROM `scenario` WHERE `group_id` IN (");
      final int _inputSize = _map.size();
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      _stringBuilder.append(")");
      final String _sql = _stringBuilder.toString();
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      int _argIndex = 1;
      for (int _i = 0; _i < _map.size(); _i++) {
            long _item = _map.keyAt(_i);
                _stmt.bindLong(_argIndex, _item);
                _argIndex++;
      }
      try {
         // getColumnIndex returns -1 rather than throwing when the column is absent, in which case
         // nothing is added and every list stays empty.
         final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "group_id");
         if (_itemKeyIndex == -1) {
            return;
         }
         while (_stmt.step()) {
            // The row's group_id selects its list; a row whose group is not a key in the map gets
            // null here and is skipped.
            final ArrayList _tmpRelation = (ArrayList)_map.get(_stmt.getLong(_itemKeyIndex));
            if (_tmpRelation != null) {
               final long _tmpId = _stmt.getLong(0);
               final long _tmpGroupId = _stmt.getLong(1);
               final String _tmpName;
               if (_stmt.isNull(2)) {
                  _tmpName = null;
               } else {
                  _tmpName = _stmt.getText(2);
               }
               final String _tmpPrompt;
               if (_stmt.isNull(3)) {
                  _tmpPrompt = null;
               } else {
                  _tmpPrompt = _stmt.getText(3);
               }
               final String _tmpEmoji;
               if (_stmt.isNull(4)) {
                  _tmpEmoji = null;
               } else {
                  _tmpEmoji = _stmt.getText(4);
               }
               final Long _tmpThreadId;
               if (_stmt.isNull(5)) {
                  _tmpThreadId = null;
               } else {
                  _tmpThreadId = _stmt.getLong(5);
               }
               final long _tmpCreatedUtc;
               _tmpCreatedUtc = _stmt.getLong(6);
               final Long _tmpLastPracticeUtc;
               if (_stmt.isNull(7)) {
                  _tmpLastPracticeUtc = null;
               } else {
                  _tmpLastPracticeUtc = _stmt.getLong(7);
               }
               final Practice _item_1 = new Practice(_tmpId,_tmpGroupId,_tmpName,_tmpPrompt,_tmpEmoji,_tmpThreadId,_tmpCreatedUtc,_tmpLastPracticeUtc);
               _tmpRelation.add(_item_1);
            }
         }
      } finally {
         _stmt.close();
      }
   }

   // The same contract one level up: keys are goal ids, and the values are lists that receive
   // ScenarioGroupWithScenarios items, each group already holding its scenarios.
   public final void fetchScenarioGroupsByGoalIds(final SQLiteConnection _connection,
         final LongSparseArray _map) {
      final StringBuilder _stringBuilder;
      if (_map.isEmpty()) {
         return;
      }
      // Batches large maps the same way as the scenario loader, through
      // loadScenarioGroupsByGoalIds.
      if (_map.size() > 999) {
         RelationUtil.recursiveFetchLongSparseArray(_map, true, (_tmpMap) -> {
            return this.loadScenarioGroupsByGoalIds(_connection, (LongSparseArray)_tmpMap);
         });
         return;
      }
      _stringBuilder = new StringBuilder();
      _stringBuilder.append("SELECT `id`,`goal_id`,`name`,`recommended` FROM `scenario_group` WHERE `goal_id` IN (");
      final int _inputSize = _map.size();
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      _stringBuilder.append(")");
      final String _sql = _stringBuilder.toString();
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      int _argIndex = 1;
      for (int _i = 0; _i < _map.size(); _i++) {
            long _item = _map.keyAt(_i);
                _stmt.bindLong(_argIndex, _item);
                _argIndex++;
      }
      try {
         final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "goal_id");
         if (_itemKeyIndex == -1) {
            return;
         }
         // Collect the group ids first so their scenarios can be loaded before the groups are built
         final LongSparseArray _tmpScenariosByGroupId = new LongSparseArray();
         while (_stmt.step()) {
            final long _tmpKey = _stmt.getLong(0);
            // Column 0 is the group id; containsKey stops a second list being created for an id
            // that was already seen.
            if (!_tmpScenariosByGroupId.containsKey(_tmpKey)) {
               _tmpScenariosByGroupId.put(_tmpKey, new ArrayList());
            }
         }
            // reset rewinds the statement to its first row and keeps the bound goal ids, so the
            // second loop reads the same rows again.
            _stmt.reset();
            // A single scenario query covers every group found, rather than one query per group.
            // For example, groups 10 and 11 of goal 1 give the map {10:[], 11:[]}, which this call
            // fills.
            fetchScenariosByGroupIds(_connection, _tmpScenariosByGroupId);
         while (_stmt.step()) {
            // This second pass builds each group and adds it to its goal's list; in the example
            // above, both groups go into the list stored under key 1.
            final ArrayList _tmpRelation_1 = (ArrayList)_map.get(_stmt.getLong(_itemKeyIndex));
            if (_tmpRelation_1 != null) {
               final long _tmpId = _stmt.getLong(0);
               final long _tmpGoalId = _stmt.getLong(1);
               final String _tmpName;
               if (_stmt.isNull(2)) {
                  _tmpName = null;
               } else {
                  _tmpName = _stmt.getText(2);
               }
               final boolean _tmpRecommended;
               final int _tmp;
               _tmp = (int)_stmt.getLong(3);
               _tmpRecommended = _tmp != 0;
               final ScenarioGroup _item_1 = new ScenarioGroup(_tmpId,_tmpGoalId,_tmpName,_tmpRecommended);
                // Every group id was put in the map in the first pass, so this lookup finds a
                // list, which is empty when the group has no scenarios.
                final ArrayList<Practice> _tmpScenariosCollection = (ArrayList)_tmpScenariosByGroupId.get(_stmt.getLong(0));
                final ScenarioGroupWithScenarios _item_2 = new ScenarioGroupWithScenarios(_item_1,_tmpScenariosCollection);
               _tmpRelation_1.add(_item_2);
            }
         }
      } finally {
         _stmt.close();
      }
   }

   // These wrappers return Unit so they fit the Kotlin function type RelationUtil expects as its
   // per-batch callback.
   public final Unit loadScenariosByGroupIds(SQLiteConnection con, LongSparseArray param) {
      fetchScenariosByGroupIds(con, param);
      return Unit.INSTANCE;
   }

   public final Unit loadScenarioGroupsByGoalIds(SQLiteConnection con, LongSparseArray param) {
      fetchScenarioGroupsByGoalIds(con, param);
      return Unit.INSTANCE;
   }

   // Loads one goal by id, together with its groups and their scenarios, or returns null when no
   // goal has that id; getGoalWithGroups calls it inside a read transaction.
   public final GoalWithGroups fetchGoalWithGroups(final long goalId, final SQLiteConnection _connection) {
      final String _sql = "SELECT * FROM goal WHERE id = ? LIMIT 1";
      final SQLiteStatement _stmt = _connection.prepare(_sql);

      try {
         int _argIndex = 1;
         _stmt.bindLong(_argIndex, goalId);
         GoalWithGroups _result;
         int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
         int _columnIndexOfLanguageCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "language_code");
         int _columnIndexOfGoal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "goal");
         LongSparseArray _collectionGroups = new LongSparseArray();

         // LIMIT 1 leaves at most one row, so the map ends up holding the requested id with an
         // empty list, or stays empty and the relation loader returns at once.
         while(_stmt.step()) {
            long _key = _stmt.getLong(_columnIndexOfId);
             if (!_collectionGroups.containsKey(_key)) {
                  _collectionGroups.put(_key, new ArrayList());
                }

         }

         // Rewinds the statement so the goal row can be read again after its groups have been
         // loaded.
         _stmt.reset();
         fetchScenarioGroupsByGoalIds(_connection, _collectionGroups);

         Goal _item;
         // A false step here means no goal matched the id.
         if (_stmt.step()) {
            long _tmpId;
            _tmpId = _stmt.getLong(_columnIndexOfId);
            String _tmpLanguageCode;
            if (_stmt.isNull(_columnIndexOfLanguageCode)) {
                    _tmpLanguageCode = null;
            } else {
                    _tmpLanguageCode = _stmt.getText(_columnIndexOfLanguageCode);
            }

            String _tmpGoal;
            if (_stmt.isNull(_columnIndexOfGoal)) {
                    _tmpGoal = null;
                }  else {
                    _tmpGoal = _stmt.getText(_columnIndexOfGoal);
                }

             _item = new Goal(_tmpId,_tmpLanguageCode,_tmpGoal);
             // The list filled by fetchScenarioGroupsByGoalIds for this goal, empty when the goal
             // has no groups.
             final ArrayList<ScenarioGroupWithScenarios> _collectionGroupsItem = (ArrayList)_collectionGroups.get(_stmt.getLong(_columnIndexOfId));
             _result = new GoalWithGroups(_item,_collectionGroupsItem);
         } else {
                _result = null;
         }

         return _result;
      } finally {
         _stmt.close();
      }
   }

   // insertAndReturnId runs the adapter's INSERT OR REPLACE on the given connection and returns
   // the row id; callers run it inside a write transaction.
   public final Long insertScenarioGroupId(final ScenarioGroup group, final SQLiteConnection _connection) {
      long _result = __insertionAdapterOfScenarioGroup.insertAndReturnId(_connection, group);
      Long _id = _result;
      return _id;
  }

   public final Long insertScenarioId(final Practice scenario, final SQLiteConnection _connection) {
    long _result = __insertionAdapterOfScenario.insertAndReturnId(_connection, scenario);
    Long _id = _result;
    return _id;
}

   public final Long insertGoalId(final Goal goal, final SQLiteConnection _connection) {
    long _result = __insertionAdapterOfGoal.insertAndReturnId(_connection, goal);
    Long _id = _result;
      return _id;
   }
}
