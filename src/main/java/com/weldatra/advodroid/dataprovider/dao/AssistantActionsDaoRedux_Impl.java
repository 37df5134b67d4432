/*
 * Writes, deletes and reads AssistantActions rows in the assistant_actions_redux table, mapping
 * five string columns to the entity's fields and its primary key. The constructor builds one
 * statement adapter per kind of write, all on the same database. Each blocking write wraps its
 * adapter in begin, mark-successful and end, so a throw before setTransactionSuccessful rolls the
 * whole batch back. Reads return either an Rx Single or a LiveData that re-queries when the table
 * changes. Suspend inserts run separate callables that reach this object's database and REPLACE
 * adapter through the static accessors.
 */
package com.weldatra.advodroid.dataprovider.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.weldatra.advodroid.api.model.assistant.AssistantActions;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AssistantActionsDaoRedux_Impl extends AssistantActionsDaoRedux {
  /**
   * Every adapter, statement and callable here works on this database, and every transaction below
   * begins and ends on it.
   */
  public final RoomDatabase __db;

  /**
   * Upsert adapter: a row whose key already exists is replaced. insertList, insertVararg,
   * insertAndReturnId and both insert callables use it.
   */
  public final EntityInsertionAdapter<AssistantActions> __insertionAdapterOfAssistantActions;

  /**
   * Same five-column insert, but on a constraint conflict the new row is skipped and the stored
   * one stays unchanged.
   */
  public final EntityInsertionAdapter<AssistantActions> __insertionAdapterOfAssistantActions_1;

  /**
   * Matches rows by _id only, so the other fields of the passed object are never read.
   */
  public final EntityDeletionOrUpdateAdapter<AssistantActions> __deletionAdapterOfAssistantActions;

  /**
   * Rewrites all five columns of the row whose _id equals the object's key.
   */
  public final EntityDeletionOrUpdateAdapter<AssistantActions> __updateAdapterOfAssistantActions;

  /**
   * The statement is compiled once and reused through acquire and release, so each call only
   * rebinds the programId.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByProgramId;

  public AssistantActionsDaoRedux_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAssistantActions = new EntityInsertionAdapter<AssistantActions>(__db) {
      @Override
      public String createQuery() {
        // REPLACE resolves a conflict by removing the old row before inserting, so the stored row
        // takes every field from the new object, nulls included.
        return "INSERT OR REPLACE INTO `assistant_actions_redux` (`assistant_action`,`endpoint`,`method`,`programId`,`_id`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AssistantActions value) {
        // Placeholders 1 to 5 follow the column list in order, and each null field is bound as SQL
        // NULL.
        if (value.action == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.action);
        }
        if (value.endpoint == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.endpoint);
        }
        if (value.method == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.method);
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
    this.__insertionAdapterOfAssistantActions_1 = new EntityInsertionAdapter<AssistantActions>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `assistant_actions_redux` (`assistant_action`,`endpoint`,`method`,`programId`,`_id`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AssistantActions value) {
        if (value.action == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.action);
        }
        if (value.endpoint == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.endpoint);
        }
        if (value.method == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.method);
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
    this.__deletionAdapterOfAssistantActions = new EntityDeletionOrUpdateAdapter<AssistantActions>(__db) {
      @Override
      public String createQuery() {
        // A null key binds NULL, and _id = NULL is never true in SQL, so that entity deletes
        // nothing.
        return "DELETE FROM `assistant_actions_redux` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AssistantActions value) {
        if (value.getPrimaryKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPrimaryKey());
        }
      }
    };
    this.__updateAdapterOfAssistantActions = new EntityDeletionOrUpdateAdapter<AssistantActions>(__db) {
      @Override
      public String createQuery() {
        // The key fills both the SET and the WHERE slot, so the row is found by its key and the
        // key keeps its value. OR ABORT makes a constraint failure throw and undoes this
        // statement.
        return "UPDATE OR ABORT `assistant_actions_redux` SET `assistant_action` = ?,`endpoint` = ?,`method` = ?,`programId` = ?,`_id` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AssistantActions value) {
        if (value.action == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.action);
        }
        if (value.endpoint == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.endpoint);
        }
        if (value.method == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.method);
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
        // Slot 6 is the WHERE match, and a null key matches no row, so nothing is updated.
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
        final String _query = "DELETE FROM assistant_actions_redux WHERE programId = ?";
        return _query;
      }
    };
  }

  // Accessors used by the transaction callables.
  public static RoomDatabase getDatabase(AssistantActionsDaoRedux_Impl impl) {
    return impl.__db;
  }

  /**
   * The callables insert through the REPLACE adapter, so suspend inserts upsert just like
   * insertList.
   */
  public static EntityInsertionAdapter<AssistantActions> getReplaceAdapter(AssistantActionsDaoRedux_Impl impl) {
    return impl.__insertionAdapterOfAssistantActions;
  }

  public static EntityDeletionOrUpdateAdapter<AssistantActions> getUpdateAdapter(AssistantActionsDaoRedux_Impl impl) {
    return impl.__updateAdapterOfAssistantActions;
  }

  /**
   * This must call superInsertWithProgramId, not insertWithProgramId, because the latter calls
   * back here and would recurse without end.
   */
  public static void callSuperInsertWithProgramId(AssistantActionsDaoRedux_Impl impl,
      List<? extends AssistantActions> actionList, String programId) {
    impl.superInsertWithProgramId(actionList, programId);
  }

  /**
   * No type converters are listed, since all five columns are plain strings.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertList(final List<? extends AssistantActions> actionList) {
    // Rejects this blocking call when it is made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Elements are upserted in order. If any row throws, setTransactionSuccessful is skipped and
      // endTransaction rolls back the rows already written. An empty list writes nothing and still
      // commits.
      __insertionAdapterOfAssistantActions.insert(actionList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByProgramId(final String programId) {
    __db.assertNotSuspendingTransaction();
    // The value is bound before the transaction opens. The outer finally hands the statement back
    // even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByProgramId.acquire();
    // A null programId binds NULL, which no row matches, so nothing is deleted.
    if (programId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, programId);
    }
    try {
      __db.beginTransaction();
      try {
        // Removes every row with this programId, and the returned count is not used.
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
  public Single<AssistantActions> getByActionAndProgramId(final String action,
      final String programId) {
    // LIMIT 1 reads at most one match even if several rows share both values. With no ORDER BY,
    // which of them comes back is not fixed.
    final String _sql = "SELECT * FROM assistant_actions_redux WHERE assistant_action = ? AND programId = ? LIMIT 1";
    // Pooled query with two argument slots. It stays bound after this method returns, so each
    // subscription re-runs it with the same values.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null action or programId binds NULL, which matches no row, so the Single then fails with
    // EmptyResultSetException.
    if (action == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, action);
    }
    _argIndex = 2;
    if (programId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, programId);
    }
    // Nothing runs until a subscriber arrives. call() runs on each subscribe, and its result or
    // exception becomes the Single's success or error.
    return RxRoom.createSingle(new Callable<AssistantActions>() {
      @Override
      public AssistantActions call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "assistant_action");
          final int _cursorIndexOfEndpoint = CursorUtil.getColumnIndexOrThrow(_cursor, "endpoint");
          final int _cursorIndexOfMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "method");
          final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "programId");
          final int _cursorIndexOf_id = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final AssistantActions _result;
          // Only the first row is read, and with no row _result stays null.
          if(_cursor.moveToFirst()) {
            _result = new AssistantActions();
            if (_cursor.isNull(_cursorIndexOfAction)) {
              _result.action = null;
            } else {
              _result.action = _cursor.getString(_cursorIndexOfAction);
            }
            if (_cursor.isNull(_cursorIndexOfEndpoint)) {
              _result.endpoint = null;
            } else {
              _result.endpoint = _cursor.getString(_cursorIndexOfEndpoint);
            }
            if (_cursor.isNull(_cursorIndexOfMethod)) {
              _result.method = null;
            } else {
              _result.method = _cursor.getString(_cursorIndexOfMethod);
            }
            if (_cursor.isNull(_cursorIndexOfProgramId)) {
              _result.programId = null;
            } else {
              _result.programId = _cursor.getString(_cursorIndexOfProgramId);
            }
            String _tmpPrimaryKey;
            if (_cursor.isNull(_cursorIndexOf_id)) {
              _tmpPrimaryKey = null;
            } else {
              _tmpPrimaryKey = _cursor.getString(_cursorIndexOf_id);
            }
            _result.setPrimaryKey(_tmpPrimaryKey);
          } else {
            _result = null;
          }
          // A Single cannot emit null, so an empty result is reported as an error that carries the
          // SQL text.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement goes back to its pool when the callable is collected, not after call(),
      // because later subscriptions still need it bound.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<AssistantActions>> observeActions() {
    final String _sql = "SELECT * FROM assistant_actions_redux";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData re-runs call() when assistant_actions_redux is reported changed while it is
    // observed. The false flag runs the query without a wrapping transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"assistant_actions_redux"}, false, new Callable<List<AssistantActions>>() {
      @Override
      public List<AssistantActions> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "assistant_action");
          final int _cursorIndexOfEndpoint = CursorUtil.getColumnIndexOrThrow(_cursor, "endpoint");
          final int _cursorIndexOfMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "method");
          final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "programId");
          final int _cursorIndexOf_id = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          // Each emission is a fresh list of new objects, and it is empty when the table is empty.
          final List<AssistantActions> _result = new ArrayList<AssistantActions>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AssistantActions _item;
            _item = new AssistantActions();
            if (_cursor.isNull(_cursorIndexOfAction)) {
              _item.action = null;
            } else {
              _item.action = _cursor.getString(_cursorIndexOfAction);
            }
            if (_cursor.isNull(_cursorIndexOfEndpoint)) {
              _item.endpoint = null;
            } else {
              _item.endpoint = _cursor.getString(_cursorIndexOfEndpoint);
            }
            if (_cursor.isNull(_cursorIndexOfMethod)) {
              _item.method = null;
            } else {
              _item.method = _cursor.getString(_cursorIndexOfMethod);
            }
            if (_cursor.isNull(_cursorIndexOfProgramId)) {
              _item.programId = null;
            } else {
              _item.programId = _cursor.getString(_cursorIndexOfProgramId);
            }
            String _tmpPrimaryKey;
            if (_cursor.isNull(_cursorIndexOf_id)) {
              _tmpPrimaryKey = null;
            } else {
              _tmpPrimaryKey = _cursor.getString(_cursorIndexOf_id);
            }
            _item.setPrimaryKey(_tmpPrimaryKey);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void insertWithProgramId(final List<? extends AssistantActions> actionList,
      final String programId) {
    // All writes done by the base implementation commit or roll back together.
    __db.beginTransaction();
    try {
      callSuperInsertWithProgramId(this, actionList, programId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the base class implementation inside this class's transaction.
  private void superInsertWithProgramId(List<? extends AssistantActions> actionList, String programId) {
    super.insertWithProgramId(actionList, programId);
  }

  @Override
  public Object insertArraySuspend(final AssistantActions[] actions, final Continuation<? super Unit> continuation) {
    // The callable is a separate class, so it takes its inputs through fields set before execute.
    final AssistantActionsDaoRedux_InsertArrayCallable _callable = new AssistantActionsDaoRedux_InsertArrayCallable();
    _callable.actions = actions;
    _callable.owner = this;
    // With true, the callable runs inside a transaction on Room's transaction executor, and its
    // own begin and end nest inside that. The suspend caller resumes when it completes.
    return CoroutinesRoom.execute(__db, true, _callable, continuation);
  }

  @Override
  public Object insertListSuspend(final List<? extends AssistantActions> actionList, final Continuation<? super Unit> continuation) {
    final AssistantActionsDaoRedux_InsertListCallable _callable = new AssistantActionsDaoRedux_InsertListCallable();
    _callable.actionList = actionList;
    _callable.owner = this;
    return CoroutinesRoom.execute(__db, true, _callable, continuation);
  }

  @Override
  public void insertVararg(final AssistantActions... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the same upsert path and rollback rule as insertList, here for varargs.
      __insertionAdapterOfAssistantActions.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteArraySuspend(final AssistantActions[] entities, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each entity is deleted by its _id. An entity with a null key, or with no stored row,
          // removes nothing.
          __deletionAdapterOfAssistantActions.handleMultiple(entities);
          __db.setTransactionSuccessful();
          // Unit signals completion to the Kotlin caller.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public long insertAndReturnId(final AssistantActions entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the numeric id reported by the insert, which is not the string _id key.
      long _result = __insertionAdapterOfAssistantActions.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteVararg(final AssistantActions... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rows are matched by _id alone, so a copy with outdated field values still deletes the
      // stored row.
      __deletionAdapterOfAssistantActions.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateList(final List<? extends AssistantActions> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity updates the row with its key, and an entity whose key is not stored changes
      // nothing. An aborting conflict throws and rolls back the whole list.
      __updateAdapterOfAssistantActions.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
