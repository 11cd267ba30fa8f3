package app.goal;

import R3.e_2;
import R3.f_2;
import R3.s_2;

import W3.i_2;
import W3.p_2;

import Zc.K_2;

import a4.d_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import entity.Goal;
import entity.Practice;
import entity.ScenarioGroup;

import relation.GoalWithGroups;
import relation.ScenarioGroupWithScenarios;

import transaction.TransactionBlock;

import w.w_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GoalDaoImpl implements GoalDao {
   public final s_2 __db;
   public final f_2 __insertionAdapterOfGoal;
   public final f_2 __insertionAdapterOfScenario;
   public final f_2 __insertionAdapterOfScenarioGroup;
   public final e_2 __deletionAdapterOfGoal;
   public final e_2 __deletionAdapterOfScenario;
   public final e_2 __deletionAdapterOfScenarioGroup;

    public GoalDaoImpl(s_2 roomDatabase) {
       super();
       this.__db = roomDatabase;
      this.__insertionAdapterOfGoal = new f_2() {
         @Override
         public String b() {
            // nullif turns an id of 0 into NULL, so 0 is never stored as a key. Because of OR
            // REPLACE, a nonzero id that already exists replaces that row. Placeholder positions
            // follow the column list.
            return "INSERT OR REPLACE INTO `goal` (`id`,`language_code`,`goal`) VALUES (nullif(?, 0),?,?)";
         }

         @Override
         public void a(d_2 statement, Object value) {
            bind(statement, (Goal)value);
         }

         @SuppressWarnings("deprecation")
         public void bind(d_2 statement, Goal entity) {
            statement.c(1, entity.getId());
            if (entity.getLanguageCode() == null) {
               statement.g(2);
            } else {
               statement.F(2, entity.getLanguageCode());
            }

            if (entity.getGoal() == null) {
               statement.g(3);
            } else {
               statement.F(3, entity.getGoal());
            }
         }
      };
      this.__insertionAdapterOfScenario = new f_2() {
         @Override
         public String b() {
            // Same id rule as goal: 0 becomes NULL, and an existing nonzero id is replaced. The
            // eight placeholders are bound in the listed column order.
            return "INSERT OR REPLACE INTO `scenario` (`id`,`group_id`,`name`,`prompt`,`emoji`,`thread_id`,`created_utc`,`last_practice_utc`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
         }

         @Override
         public void a(d_2 statement, Object value) {
            bind(statement, (Practice)value);
         }

         @SuppressWarnings("deprecation")
         public void bind(d_2 statement, Practice entity) {
            statement.c(1, entity.getId());
            statement.c(2, entity.getGroupId());
            if (entity.getName() == null) {
               statement.g(3);
            } else {
               statement.F(3, entity.getName());
            }

            if (entity.getPrompt() == null) {
               statement.g(4);
            } else {
               statement.F(4, entity.getPrompt());
            }

            if (entity.getEmoji() == null) {
               statement.g(5);
            } else {
               statement.F(5, entity.getEmoji());
            }

            if (entity.getThreadId() == null) {
               statement.g(6);
            } else {
               statement.c(6, entity.getThreadId());
            }

            statement.c(7, entity.getCreatedUtc());
            if (entity.getLastPracticeUtc() == null) {
               statement.g(8);
            } else {
               statement.c(8, entity.getLastPracticeUtc());
            }
         }
      };
      this.__insertionAdapterOfScenarioGroup = new f_2() {
         @Override
         public String b() {
            // Same id rule as goal, and recommended is written as an integer.
            return "INSERT OR REPLACE INTO `scenario_group` (`id`,`goal_id`,`name`,`recommended`) VALUES (nullif(?, 0),?,?,?)";
         }

         @Override
         public void a(d_2 statement, Object value) {
            bind(statement, (ScenarioGroup)value);
         }

         @SuppressWarnings("deprecation")
         public void bind(d_2 statement, ScenarioGroup entity) {
            statement.c(1, entity.getId());
            statement.c(2, entity.getGoalId());
            if (entity.getName() == null) {
               statement.g(3);
            } else {
               statement.F(3, entity.getName());
            }

            // True is stored as 1 and false as 0.
            int _tmp = entity.getRecommended() ? 1 : 0;
            statement.c(4, (long)_tmp);
         }
      };
      this.__deletionAdapterOfGoal = new e_2() {
         @Override
         public String b() {
            // Deletes match on id alone, so the other fields of the passed entity are ignored.
            return "DELETE FROM `goal` WHERE `id` = ?";
         }

         @Override
         public void a(d_2 statement, Object value) {
            bind(statement, (Goal)value);
         }

         @SuppressWarnings("deprecation")
         public void bind(d_2 statement, Goal entity) {
            statement.c(1, entity.getId());
         }
      };
      this.__deletionAdapterOfScenario = new e_2() {
         @Override
         public String b() {
            return "DELETE FROM `scenario` WHERE `id` = ?";
         }

         @Override
         public void a(d_2 statement, Object value) {
            bind(statement, (Practice)value);
         }

         @SuppressWarnings("deprecation")
         public void bind(d_2 statement, Practice entity) {
            statement.c(1, entity.getId());
         }
      };
      this.__deletionAdapterOfScenarioGroup = new e_2() {
         @Override
         public String b() {
            return "DELETE FROM `scenario_group` WHERE `id` = ?";
         }

         @Override
         public void a(d_2 statement, Object value) {
            bind(statement, (ScenarioGroup)value);
         }

         @SuppressWarnings("deprecation")
         public void bind(d_2 statement, ScenarioGroup entity) {
            statement.c(1, entity.getId());
         }
      };
   }

   // Returns the shared immutable empty list, so adding to it throws
   // UnsupportedOperationException.
   public static List getEmptyList() {
      return Collections.EMPTY_LIST;
   }

   @Override
   public Object insertScenarioGroup(final ScenarioGroup group, fd.f_2 continuation) {
      // getClass() throws NullPointerException on a null group before any database work starts.
      group.getClass();
      return W3.b_2.f(this.__db, false, true, (connection) -> {
         return insertScenarioGroupId(group, (a4.b_2)connection);
      }, (fd.f_2)continuation);
   }

   @Override
   public Object insertGoal(final Goal goal, fd.f_2 continuation) {
      // Throws NullPointerException on a null goal before any database work starts.
      goal.getClass();
      return W3.b_2.f(this.__db, false, true, (connection) -> {
         return insertGoalId(goal, (a4.b_2)connection);
      }, (fd.f_2)continuation);
   }

   @Override
   public Object withTransaction(String tag, TransactionBlock block, fd.f_2 continuation) {
      return W3.b_2.e(this.__db, (_cont) -> {
         // GoalDao.super calls the interface's default body, not this override, so the call does
         // not recurse.
         return GoalDao.super.withTransaction(tag, block, (fd.f_2)_cont);
      }, (fd.f_2)continuation);
   }

   @Override
   public Object countGoals(fd.f_2 continuation) {
      return W3.b_2.f(this.__db, true, false, (db) -> {
         String _sql = "SELECT COUNT(DISTINCT id) FROM goal";
         final d_2 _stmt = ((a4.b_2)db).z0(_sql);

         Integer _result;
         try {
            if (_stmt.y0()) {
               Integer _tmp;
               if (_stmt.isNull(0)) {
                  _tmp = null;
               } else {
                  // COUNT result narrowed from long to int.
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
      }, (fd.f_2)continuation);
   }

   @Override
   public Object insertScenario(final Practice scenario, fd.f_2 continuation) {
      // Throws NullPointerException on a null scenario before any database work starts.
      scenario.getClass();
      return W3.b_2.f(this.__db, false, true, (connection) -> {
         return insertScenarioId(scenario, (a4.b_2)connection);
      }, (fd.f_2)continuation);
   }

   @Override
   public Object getGoalWithGroups(final long goalId, fd.f_2 continuation) {
      return W3.b_2.f(this.__db, true, true, (_connection) -> {
         return fetchGoalWithGroups(goalId, (a4.b_2)_connection);
      }, (fd.f_2)continuation);
   }

   @Override
   public Object hasGoals(fd.f_2 continuation) {
      return W3.b_2.f(this.__db, true, false, (db) -> {
         String _sql = "SELECT EXISTS(SELECT 1 FROM goal LIMIT 1)";
         final d_2 _stmt = ((a4.b_2)db).z0(_sql);

         Boolean _result;
         try {
            Boolean _tmp;
            if (_stmt.y0()) {
               Integer _tmp_1;
               if (_stmt.isNull(0)) {_tmp_1 = null;} else {_tmp_1 = (int)_stmt.getLong(0);}

               Integer _tmp_2 = _tmp_1;
               if (_tmp_2 == null) {
                  _tmp = null;
               } else {
                  // EXISTS yields 0 or 1, which maps to false or true.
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
      }, (fd.f_2)continuation);
   }

   @Override
   public Object getAllGoals(fd.f_2 continuation) {
      return W3.b_2.f(this.__db, true, false, (db) -> {
         String _sql = "SELECT * FROM goal";
         final d_2 _stmt = ((a4.b_2)db).z0(_sql);

         List<Goal> _result;
         try {
            // Columns are found by name because SELECT * does not fix their order.
            int _columnIndexOfId = W3.l_2.d(_stmt, "id");
            int _columnIndexOfLanguageCode = W3.l_2.d(_stmt, "language_code");
            int _columnIndexOfGoal = W3.l_2.d(_stmt, "goal");
            // An empty table gives an empty list, never null.
            List<Goal> _list = new ArrayList();

            while (_stmt.y0()) {
               Goal _item;
               long _tmpId;
               _tmpId = _stmt.getLong(_columnIndexOfId);
               String _tmpLanguageCode;
               if (_stmt.isNull(_columnIndexOfLanguageCode)) {
                  _tmpLanguageCode = null;
               } else {
                  _tmpLanguageCode = _stmt.p0(_columnIndexOfLanguageCode);
               }

               String _tmpGoal;
               if (_stmt.isNull(_columnIndexOfGoal)) {
                  _tmpGoal = null;
               } else {
                  _tmpGoal = _stmt.p0(_columnIndexOfGoal);
               }

               _item = new Goal(_tmpId, _tmpLanguageCode, _tmpGoal);
               _list.add(_item);
            }

            _result = _list;
            return _result;
         } finally {
            _stmt.close();
         }
      }, (fd.f_2)continuation);
   }

   public final void fetchScenariosByGroupIds(final a4.b_2 _connection, final w_2 _map) {
      if (_map.f()) {
         return;
      }
      // More than 999 bound parameters would exceed SQLite's default host-parameter limit. Larger
      // maps are therefore handed on with a callback that re-enters this method instead of being
      // bound here.
      if (_map.m() > 999) {
         i_2.a(_map, true, (_tmpMap) -> {
            return this.loadScenariosByGroupIds(_connection, (w_2)_tmpMap);
         });
         return;
      }
      final StringBuilder _stringBuilder = new StringBuilder();
      _stringBuilder.append("SELECT `id`,`group_id`,`name`,`prompt`,`emoji`,`thread_id`,`created_utc`,`last_practice_utc` FROM `scenario` WHERE `group_id` IN (");
      final int _inputSize = _map.m();
      p_2.a(_stringBuilder, _inputSize);
      _stringBuilder.append(")");
      final String _sql = _stringBuilder.toString();
      final d_2 _stmt = _connection.z0(_sql);
      int _argIndex = 1;
      for (int _i = 0; _i < _map.m(); _i++) {
            long _item = _map.g(_i);
                _stmt.c(_argIndex, _item);
                _argIndex++;
      }
      try {
         final int _itemKeyIndex = W3.l_2.c(_stmt, "group_id");
         // When group_id gives -1, no rows are read and every list in the map is left as it was.
         if (_itemKeyIndex == -1) {
            return;
         }
         while (_stmt.y0()) {
            // Rows whose group_id has no entry in the map are skipped. Matching rows are appended,
            // so each list gains one entry per scenario.
            final ArrayList _tmpRelation = (ArrayList)_map.d(_stmt.getLong(_itemKeyIndex));
            if (_tmpRelation != null) {
               // Positions 0 to 7 follow the explicit SELECT column list, not a name lookup.
               // Reordering that list means renumbering every read below.
               final long _tmpId = _stmt.getLong(0);
               final long _tmpGroupId = _stmt.getLong(1);
               final String _tmpName;
               if (_stmt.isNull(2)) {
                  _tmpName = null;
               } else {
                  _tmpName = _stmt.p0(2);
               }
               final String _tmpPrompt;
               if (_stmt.isNull(3)) {
                  _tmpPrompt = null;
               } else {
                  _tmpPrompt = _stmt.p0(3);
               }
               final String _tmpEmoji;
               if (_stmt.isNull(4)) {
                  _tmpEmoji = null;
               } else {
                  _tmpEmoji = _stmt.p0(4);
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

   public final void fetchScenarioGroupsByGoalIds(final a4.b_2 _connection,
         final w_2 _map) {
      final StringBuilder _stringBuilder;
      if (_map.f()) {
         return;
      }
      // Same 999-parameter split as for scenarios. Here the callback re-enters this method through
      // loadScenarioGroupsByGoalIds.
      if (_map.m() > 999) {
         i_2.a(_map, true, (_tmpMap) -> {
            return this.loadScenarioGroupsByGoalIds(_connection, (w_2)_tmpMap);
         });
         return;
      }
      _stringBuilder = new StringBuilder();
      _stringBuilder.append("SELECT `id`,`goal_id`,`name`,`recommended` FROM `scenario_group` WHERE `goal_id` IN (");
      final int _inputSize = _map.m();
      p_2.a(_stringBuilder, _inputSize);
      _stringBuilder.append(")");
      final String _sql = _stringBuilder.toString();
      final d_2 _stmt = _connection.z0(_sql);
      int _argIndex = 1;
      for (int _i = 0; _i < _map.m(); _i++) {
            long _item = _map.g(_i);
                _stmt.c(_argIndex, _item);
                _argIndex++;
      }
      try {
         final int _itemKeyIndex = W3.l_2.c(_stmt, "goal_id");
         if (_itemKeyIndex == -1) {
            return;
         }
         // Collect the group ids first so their scenarios can be loaded before the groups are built
         final w_2 _tmpScenariosByGroupId = new w_2();
         while (_stmt.y0()) {
            // Column 0 is id in the SELECT list, so the keys gathered here are group ids. Each id
            // gets one empty list even if it is seen twice.
            final long _tmpKey = _stmt.getLong(0);
            if (!_tmpScenariosByGroupId.c(_tmpKey)) {
               _tmpScenariosByGroupId.h(_tmpKey, new ArrayList());
            }
         }
            // Rewinds the statement so the second loop walks the same group rows again. The
            // scenario query in between runs on the same connection while this statement is still
            // open.
            _stmt.reset();
            fetchScenariosByGroupIds(_connection, _tmpScenariosByGroupId);
         while (_stmt.y0()) {
            final ArrayList _tmpRelation_1 = (ArrayList)_map.d(_stmt.getLong(_itemKeyIndex));
            if (_tmpRelation_1 != null) {
               final long _tmpId = _stmt.getLong(0);
               final long _tmpGoalId = _stmt.getLong(1);
               final String _tmpName;
               if (_stmt.isNull(2)) {
                  _tmpName = null;
               } else {
                  _tmpName = _stmt.p0(2);
               }
               final boolean _tmpRecommended;
               final int _tmp;
               // Any nonzero stored value reads back as true.
               _tmp = (int)_stmt.getLong(3);
               _tmpRecommended = _tmp != 0;
               final ScenarioGroup _item_1 = new ScenarioGroup(_tmpId,_tmpGoalId,_tmpName,_tmpRecommended);
                // Keyed by the same column 0 as the first pass, so every group read here has an
                // entry filled by the scenario query.
                final ArrayList<Practice> _tmpScenariosCollection = (ArrayList)_tmpScenariosByGroupId.d(_stmt.getLong(0));
                final ScenarioGroupWithScenarios _item_2 = new ScenarioGroupWithScenarios(_item_1,_tmpScenariosCollection);
               _tmpRelation_1.add(_item_2);
            }
         }
      } finally {
         _stmt.close();
      }
   }

   public final K_2 loadScenariosByGroupIds(a4.b_2 con, w_2 param) {
      // Wraps the fetch in the shape the 999-parameter split callback expects.
      fetchScenariosByGroupIds(con, param);
      return K_2.a;
   }

   public final K_2 loadScenarioGroupsByGoalIds(a4.b_2 con, w_2 param) {
      fetchScenarioGroupsByGoalIds(con, param);
      return K_2.a;
   }

   public final GoalWithGroups fetchGoalWithGroups(final long goalId, final a4.b_2 _connection) {
      final String _sql = "SELECT * FROM goal WHERE id = ? LIMIT 1";
      final d_2 _stmt = _connection.z0(_sql);

      try {
         int _argIndex = 1;
         _stmt.c(_argIndex, goalId);
         GoalWithGroups _result;
         int _columnIndexOfId = W3.l_2.d(_stmt, "id");
         int _columnIndexOfLanguageCode = W3.l_2.d(_stmt, "language_code");
         int _columnIndexOfGoal = W3.l_2.d(_stmt, "goal");
         w_2 _collectionGroups = new w_2();

         while(_stmt.y0()) {
            long _key = _stmt.getLong(_columnIndexOfId);
             if (!_collectionGroups.c(_key)) {
                  _collectionGroups.h(_key, new ArrayList());
                }

         }

         // The first pass only gathered the goal id. Rewinding lets the row be read again after
         // its groups and their scenarios have been loaded into _collectionGroups.
         _stmt.reset();
         fetchScenarioGroupsByGoalIds(_connection, _collectionGroups);

         Goal _item;
         // With LIMIT 1 there is at most one row. When no goal has goalId, the result is null, not
         // a GoalWithGroups with empty groups.
         if (_stmt.y0()) {
            long _tmpId;
            _tmpId = _stmt.getLong(_columnIndexOfId);
            String _tmpLanguageCode;
            if (_stmt.isNull(_columnIndexOfLanguageCode)) {
                    _tmpLanguageCode = null;
            } else {
                    _tmpLanguageCode = _stmt.p0(_columnIndexOfLanguageCode);
            }

            String _tmpGoal;
            if (_stmt.isNull(_columnIndexOfGoal)) {
                    _tmpGoal = null;
                }  else {
                    _tmpGoal = _stmt.p0(_columnIndexOfGoal);
                }

             _item = new Goal(_tmpId,_tmpLanguageCode,_tmpGoal);
             final ArrayList<ScenarioGroupWithScenarios> _collectionGroupsItem = (ArrayList)_collectionGroups.d(_stmt.getLong(_columnIndexOfId));
             _result = new GoalWithGroups(_item,_collectionGroupsItem);
         } else {
                _result = null;
         }

         return _result;
      } finally {
         _stmt.close();
      }
   }

   public final Long insertScenarioGroupId(final ScenarioGroup group, final a4.b_2 _connection) {
      long _result = __insertionAdapterOfScenarioGroup.e(_connection, group);
      Long _id = _result;
      return _id;
  }

   public final Long insertScenarioId(final Practice scenario, final a4.b_2 _connection) {
    long _result = __insertionAdapterOfScenario.e(_connection, scenario);
    Long _id = _result;
    return _id;
}

   public final Long insertGoalId(final Goal goal, final a4.b_2 _connection) {
    long _result = __insertionAdapterOfGoal.e(_connection, goal);
    Long _id = _result;
      return _id;
   }
}
