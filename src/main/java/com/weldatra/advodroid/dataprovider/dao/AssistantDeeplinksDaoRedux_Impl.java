/*
 * Stores and reads assistant deeplink routes in the assistant_deeplinks_redux table through Room.
 * The constructor prepares the SQL for each write: a replacing insert, an ignoring insert, a
 * delete and an update keyed on _id, plus a reusable delete by programId. Blocking methods run
 * these inside their own transactions. Suspend methods hand callables to CoroutinesRoom.execute,
 * and observeRoutes returns LiveData that re-reads the whole table whenever it changes.
 * insertRoutes runs the inherited insertRoutes under one outer transaction, so its writes commit
 * or roll back together.
 */
package com.weldatra.advodroid.dataprovider.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.weldatra.advodroid.api.model.assistant.AssistantDeeplinkRoute;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AssistantDeeplinksDaoRedux_Impl extends AssistantDeeplinksDaoRedux {
  public final RoomDatabase __db;

  /**
   * Inserts with INSERT OR REPLACE: a row whose _id already exists is removed and written again
   * with the new values.
   */
  public final EntityInsertionAdapter __insertionAdapterOfAssistantDeeplinkRoute;

  /**
   * Same bindings as the replacing adapter, but with INSERT OR IGNORE, so a row whose _id already
   * exists is left unchanged and the new one is skipped.
   */
  public final EntityInsertionAdapter __insertionAdapterOfAssistantDeeplinkRoute_1;

  public final EntityDeletionOrUpdateAdapter __deletionAdapterOfAssistantDeeplinkRoute;

  public final EntityDeletionOrUpdateAdapter __updateAdapterOfAssistantDeeplinkRoute;

  /**
   * One compiled statement that is acquired, bound and released again on every deleteByProgramId
   * call.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByProgramId;

  public AssistantDeeplinksDaoRedux_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAssistantDeeplinkRoute = new EntityInsertionAdapter<AssistantDeeplinkRoute>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `assistant_deeplinks_redux` (`route`,`endpoint`,`type`,`programId`,`_id`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AssistantDeeplinkRoute value) {
        // Each nullable field is bound as NULL or as a string, following the column order of the
        // INSERT: route, endpoint, type, programId, _id.
        if (value.route == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.route);
        }
        if (value.dataEndpoint == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.dataEndpoint);
        }
        if (value.type == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.type);
        }
        if (value.programId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.programId);
        }
        // The primary key is read through getPrimaryKey rather than a field, and a null key is
        // bound as NULL.
        if (value.getPrimaryKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPrimaryKey());
        }
      }
    };
    this.__insertionAdapterOfAssistantDeeplinkRoute_1 = new EntityInsertionAdapter<AssistantDeeplinkRoute>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `assistant_deeplinks_redux` (`route`,`endpoint`,`type`,`programId`,`_id`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AssistantDeeplinkRoute value) {
        if (value.route == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.route);
        }
        if (value.dataEndpoint == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.dataEndpoint);
        }
        if (value.type == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.type);
        }
        if (value.programId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.programId);
        }
        if (value.getPrimaryKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPrimaryKey());
        }
      }
    };
    // Deletes match on _id only, so the other fields of the passed route do not affect which row
    // is removed.
    this.__deletionAdapterOfAssistantDeeplinkRoute = new EntityDeletionOrUpdateAdapter<AssistantDeeplinkRoute>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `assistant_deeplinks_redux` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AssistantDeeplinkRoute value) {
        if (value.getPrimaryKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPrimaryKey());
        }
      }
    };
    this.__updateAdapterOfAssistantDeeplinkRoute = new EntityDeletionOrUpdateAdapter<AssistantDeeplinkRoute>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops the statement if a constraint conflict occurs, instead of
        // replacing the other row.
        return "UPDATE OR ABORT `assistant_deeplinks_redux` SET `route` = ?,`endpoint` = ?,`type` = ?,`programId` = ?,`_id` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AssistantDeeplinkRoute value) {
        if (value.route == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.route);
        }
        if (value.dataEndpoint == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.dataEndpoint);
        }
        if (value.type == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.type);
        }
        if (value.programId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.programId);
        }
        // The key is bound twice: parameter 5 sets the _id column and parameter 6 selects the row
        // in the WHERE clause. An entity is therefore updated in place under its own key.
        if (value.getPrimaryKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPrimaryKey());
        }
        if (value.getPrimaryKey() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPrimaryKey());
        }
      }
    };
    this.__preparedStmtOfDeleteByProgramId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With a null argument the condition programId = NULL is never true in SQL, so no rows are
        // deleted.
        final String _query = "DELETE FROM assistant_deeplinks_redux WHERE programId = ?";
        return _query;
      }
    };
  }

  /**
   * Static accessors expose this instance's database and adapters to the helper callables, which
   * hold only a daoImpl reference.
   */
  public static RoomDatabase getDb(AssistantDeeplinksDaoRedux_Impl impl) {
    return impl.__db;
  }

  public static EntityInsertionAdapter getInsertionAdapter(AssistantDeeplinksDaoRedux_Impl impl) {
    return impl.__insertionAdapterOfAssistantDeeplinkRoute;
  }

  public static EntityDeletionOrUpdateAdapter getUpdateAdapter(AssistantDeeplinksDaoRedux_Impl impl) {
    return impl.__updateAdapterOfAssistantDeeplinkRoute;
  }

  /**
   * Reaches the private superReplaceRoutes from static code, which ends up calling the parent
   * class's insertRoutes.
   */
  public static void callSuperReplaceRoutes(AssistantDeeplinksDaoRedux_Impl impl, List list, String programId) {
    impl.superReplaceRoutes(list, programId);
  }

  public static List getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertList(final List<? extends AssistantDeeplinkRoute> assistantDeeplinksDaoReduxModels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All routes in the list share this one transaction, so one failing row undoes the whole
      // list.
      __insertionAdapterOfAssistantDeeplinkRoute.insert(assistantDeeplinksDaoReduxModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByProgramId(final String id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken from Room's pool here and must be handed back through release.
    // The outer finally does this even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByProgramId.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByProgramId.release(_stmt);
    }
  }

  @Override
  public LiveData<List<AssistantDeeplinkRoute>> observeRoutes() {
    // The query takes no arguments, so it is acquired with a count of 0 and reused each time the
    // LiveData recomputes.
    final String _sql = "SELECT * FROM assistant_deeplinks_redux";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData watches only assistant_deeplinks_redux. The false flag runs the callable
    // outside a transaction, and the callable runs again after each change to the table.
    return __db.getInvalidationTracker().createLiveData(new String[]{"assistant_deeplinks_redux"}, false, new Callable<List<AssistantDeeplinkRoute>>() {
      @Override
      public List<AssistantDeeplinkRoute> call() {
        // Each evaluation opens a new cursor on the held statement. The cursor is closed in
        // finally even if mapping a row throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query. A missing column throws instead
          // of yielding -1, and the endpoint column fills the dataEndpoint field.
          final int _cursorIndexOfRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "route");
          final int _cursorIndexOfDataEndpoint = CursorUtil.getColumnIndexOrThrow(_cursor, "endpoint");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "programId");
          final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          // The list is sized from the cursor's row count; an empty table gives an empty list, not
          // null.
          final List<AssistantDeeplinkRoute> _result = new ArrayList<AssistantDeeplinkRoute>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AssistantDeeplinkRoute _item;
            _item = new AssistantDeeplinkRoute();
            final String _tmpRoute;
            // SQL NULL in a column becomes a null field rather than an empty string; the same
            // check is repeated for every column.
            if (_cursor.isNull(_cursorIndexOfRoute)) {
              _tmpRoute = null;
            } else {
              _tmpRoute = _cursor.getString(_cursorIndexOfRoute);
            }
            _item.route = _tmpRoute;
            final String _tmpDataEndpoint;
            if (_cursor.isNull(_cursorIndexOfDataEndpoint)) {
              _tmpDataEndpoint = null;
            } else {
              _tmpDataEndpoint = _cursor.getString(_cursorIndexOfDataEndpoint);
            }
            _item.dataEndpoint = _tmpDataEndpoint;
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item.type = _tmpType;
            final String _tmpProgramId;
            if (_cursor.isNull(_cursorIndexOfProgramId)) {
              _tmpProgramId = null;
            } else {
              _tmpProgramId = _cursor.getString(_cursorIndexOfProgramId);
            }
            _item.programId = _tmpProgramId;
            final String _tmpPrimaryKey;
            if (_cursor.isNull(_cursorIndexOfPrimaryKey)) {
              _tmpPrimaryKey = null;
            } else {
              _tmpPrimaryKey = _cursor.getString(_cursorIndexOfPrimaryKey);
            }
            _item.setPrimaryKey(_tmpPrimaryKey);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when this callable is finalized, because each LiveData
      // evaluation reuses it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Runs the inherited implementation inside a single transaction.
  @Override
  public void insertRoutes(List list, String programId) {
    // No assertNotSuspendingTransaction check is made here, unlike the other blocking methods. If
    // the inherited logic throws, success is never marked and all of its writes are rolled back.
    __db.beginTransaction();
    try {
      callSuperReplaceRoutes(this, list, programId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Calling super directly from insertRoutes would re-enter this override, so the parent version
   * is reached through this private method.
   */
  private void superReplaceRoutes(List list, String programId) {
    super.insertRoutes(list, programId);
  }

  @Override
  public Object insertArraySuspend(final AssistantDeeplinkRoute[] routes, final Continuation<? super Unit> continuation) {
    // The callable's routes and daoImpl must be set before execute. With true, Room runs it inside
    // a transaction.
    final AssistantDeeplinksDaoRedux_InsertArrayCallable _callable = new AssistantDeeplinksDaoRedux_InsertArrayCallable();
    _callable.routes = routes;
    _callable.daoImpl = this;
    return CoroutinesRoom.execute(__db, true, _callable, continuation);
  }

  @Override
  public Object insertListSuspend(final List<? extends AssistantDeeplinkRoute> routes, final Continuation<? super Unit> continuation) {
    final AssistantDeeplinksDaoRedux_InsertListCallable _callable = new AssistantDeeplinksDaoRedux_InsertListCallable();
    _callable.routes = routes;
    _callable.daoImpl = this;
    return CoroutinesRoom.execute(__db, true, _callable, continuation);
  }

  @Override
  public void insertVararg(final AssistantDeeplinkRoute... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the replacing adapter, so passing a route whose _id already exists overwrites that
      // row instead of failing.
      __insertionAdapterOfAssistantDeeplinkRoute.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteArraySuspend(final AssistantDeeplinkRoute[] entities, final Continuation<? super Unit> continuation) {
    // The callable is passed inline here, unlike the other suspend methods, and it returns
    // Unit.INSTANCE when it finishes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // This transaction is nested inside the one CoroutinesRoom.execute already opens because
        // of the true flag. A failed delete rolls back both levels.
        __db.beginTransaction();
        try {
          __deletionAdapterOfAssistantDeeplinkRoute.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public long insertAndReturnId(final AssistantDeeplinkRoute entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the written row. Because of OR REPLACE, a clashing _id gives
      // the id of the new row.
      long _result = __insertionAdapterOfAssistantDeeplinkRoute.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteVararg(final AssistantDeeplinkRoute... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each route is deleted by its _id; routes with no matching row just add nothing to the
      // discarded affected-row count.
      __deletionAdapterOfAssistantDeeplinkRoute.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateList(final List<? extends AssistantDeeplinkRoute> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity runs the UPDATE once. An entity whose _id matches no row changes nothing and
      // raises no error.
      __updateAdapterOfAssistantDeeplinkRoute.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
