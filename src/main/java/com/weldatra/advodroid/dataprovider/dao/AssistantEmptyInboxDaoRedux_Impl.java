/*
 * Room data-access implementation for the assistant_empty_inbox table, which holds one
 * AssistantEmptyInboxAction per row, keyed by the string `_id`. The constructor builds four
 * statements on the given database: a replacing insert, a delete by _id, an aborting update by
 * _id, and a shared delete by programId. Every write method wraps one of these in a begin,
 * mark-successful, end transaction. Blocking methods first assert that they are not inside a
 * suspending transaction, suspending methods hand their work to CoroutinesRoom, and the single
 * read returns an RxJava Single. The action column is stored as a string made by one
 * RoomTypeConverter and read back through the same converter.
 */
package com.weldatra.advodroid.dataprovider.dao;

import android.database.Cursor;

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

import com.weldatra.advodroid.api.model.assistant.AssistantEmptyInboxAction;
import com.weldatra.advodroid.api.model.iaction.Action;
import com.weldatra.advodroid.dataprovider.RoomTypeConverter;

import io.reactivex.Single;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AssistantEmptyInboxDaoRedux_Impl extends AssistantEmptyInboxDaoRedux {
  // Every statement and transaction in this class runs against this database.
  public final RoomDatabase __db;

  // Writes all six columns with INSERT OR REPLACE, so an action whose _id already exists replaces
  // that row.
  public final EntityInsertionAdapter<AssistantEmptyInboxAction> __insertionAdapterOfAssistantEmptyInboxAction;

  // Turns an Action into its stored string and back again; this one instance serves every adapter
  // and the query below.
  public final RoomTypeConverter __roomTypeConverter = new RoomTypeConverter();

  // Deletes by _id only, so every other field of the passed action is ignored.
  public final EntityDeletionOrUpdateAdapter<AssistantEmptyInboxAction> __deletionAdapterOfAssistantEmptyInboxAction;

  // Rewrites all six columns of the row whose _id matches, and aborts on a constraint conflict.
  public final EntityDeletionOrUpdateAdapter<AssistantEmptyInboxAction> __updateAdapterOfAssistantEmptyInboxAction;

  // A shared statement reused across calls; it must be acquired and released around each use, as
  // deleteByProgramId does.
  public final SharedSQLiteStatement __preparedStmtOfDeleteByProgramId;

  // All statements are built here against the same database and then reused by every method call
  // on this instance.
  public AssistantEmptyInboxDaoRedux_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAssistantEmptyInboxAction = new EntityInsertionAdapter<AssistantEmptyInboxAction>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes below: title 1, description 2, icon 3,
        // action 4, programId 5, _id 6.
        return "INSERT OR REPLACE INTO `assistant_empty_inbox` (`title`,`description`,`icon`,`action`,`programId`,`_id`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AssistantEmptyInboxAction value) {
        if (value.getTitle() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIcon());
        }
        // The action object is bound as the converter's string, and a null string is stored as
        // NULL.
        final String _tmp_4 = __roomTypeConverter.fromAction(value.getAction());
        if (_tmp_4 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_4);
        }
        if (value.getProgramId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProgramId());
        }
        // _id is bound last, matching its last place in the column list.
        if (value.getPrimaryKey() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPrimaryKey());
        }
      }
    };
    this.__deletionAdapterOfAssistantEmptyInboxAction = new EntityDeletionOrUpdateAdapter<AssistantEmptyInboxAction>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `assistant_empty_inbox` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AssistantEmptyInboxAction value) {
        // A null primary key binds NULL, which `=` never matches, so deleting such an action
        // changes no row.
        if (value.getPrimaryKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPrimaryKey());
        }
      }
    };
    this.__updateAdapterOfAssistantEmptyInboxAction = new EntityDeletionOrUpdateAdapter<AssistantEmptyInboxAction>(__db) {
      @Override
      public String createQuery() {
        // Seven placeholders: the six new column values, then the current _id for the WHERE
        // clause.
        return "UPDATE OR ABORT `assistant_empty_inbox` SET `title` = ?,`description` = ?,`icon` = ?,`action` = ?,`programId` = ?,`_id` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AssistantEmptyInboxAction value) {
        if (value.getTitle() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIcon());
        }
        final String _tmp_4 = __roomTypeConverter.fromAction(value.getAction());
        if (_tmp_4 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_4);
        }
        if (value.getProgramId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProgramId());
        }
        if (value.getPrimaryKey() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPrimaryKey());
        }
        // The key comes from the same getPrimaryKey() as placeholder 6. So the row is found by the
        // action's own _id, that _id is written back unchanged, and an action whose _id has no row
        // updates nothing.
        if (value.getPrimaryKey() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPrimaryKey());
        }
      }
    };
    this.__preparedStmtOfDeleteByProgramId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every action with the given programId, however many rows that is.
        final String _query = "DELETE FROM assistant_empty_inbox WHERE programId = ?";
        return _query;
      }
    };
  }

  // Room has no extra type converters to supply for this DAO; the RoomTypeConverter field is
  // created directly instead.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Binds the programId into the shared statement and runs it in its own transaction. The
  // statement is released in the outer finally, so it is returned even when the delete throws.
  @Override
  public void deleteByProgramId(final String programId) {
    // Room's guard that throws if this blocking write is called from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByProgramId.acquire();
    int _argIndex = 1;
    // A null programId binds NULL, and `programId = NULL` matches no row, so nothing is deleted.
    if (programId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, programId);
    }
    try {
      __db.beginTransaction();
      try {
        // The row count is discarded, so deleting zero rows is not treated as an error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByProgramId.release(_stmt);
    }
  }

  // Builds the query once with its argument bound and returns a Single whose callable reads it.
  // The SQL runs when the Single is subscribed to, not when this method returns.
  @Override
  public Single<AssistantEmptyInboxAction> getEmptyInboxActions(final String programId) {
    final String _sql = "SELECT * FROM assistant_empty_inbox WHERE programId = ?";
    // Acquired from Room's query pool with space for one argument; only the callable's finalize
    // releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null programId binds NULL, so the query finds no row and the Single fails.
    if (programId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, programId);
    }
    return RxRoom.createSingle(new Callable<AssistantEmptyInboxAction>() {
      @Override
      public AssistantEmptyInboxAction call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Positions are looked up by name because the query selects `*` and fixes no column
          // order.
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "programId");
          final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final AssistantEmptyInboxAction _result;
          // Only the first matching row is mapped. When several actions share a programId, the
          // rest are ignored, and with no ORDER BY, which row comes first is not fixed.
          if(_cursor.moveToFirst()) {
            final AssistantEmptyInboxAction _item;
            _item = new AssistantEmptyInboxAction();
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _item.setDescription(_tmpDescription);
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            _item.setIcon(_tmpIcon);
            final String _tmpAction_str;
            if (_cursor.isNull(_cursorIndexOfAction)) {
              _tmpAction_str = null;
            } else {
              _tmpAction_str = _cursor.getString(_cursorIndexOfAction);
            }
            // The stored action string, or null, is turned back into an Action by the same
            // converter that wrote it.
            final Action _tmpAction = __roomTypeConverter.toAction(_tmpAction_str);
            _item.setAction(_tmpAction);
            final String _tmpProgramId;
            if (_cursor.isNull(_cursorIndexOfProgramId)) {
              _tmpProgramId = null;
            } else {
              _tmpProgramId = _cursor.getString(_cursorIndexOfProgramId);
            }
            _item.setProgramId(_tmpProgramId);
            final String _tmpPrimaryKey;
            if (_cursor.isNull(_cursorIndexOfPrimaryKey)) {
              _tmpPrimaryKey = null;
            } else {
              _tmpPrimaryKey = _cursor.getString(_cursorIndexOfPrimaryKey);
            }
            _item.setPrimaryKey(_tmpPrimaryKey);
            _result = _item;
          } else {
            _result = null;
          }
          // An empty result becomes EmptyResultSetException, which the Single delivers to its
          // subscriber as an error instead of a value, since an RxJava Single cannot emit null.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound query goes back to the pool only when this callable is collected, because each
      // subscription may run call() again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Suspending array insert: the work is a Callable run through CoroutinesRoom.execute, and the
  // Object return type follows Kotlin's suspend calling convention, carrying either the result or
  // a suspension marker.
  @Override
  public Object insertArraySuspend(final AssistantEmptyInboxAction[] entities, final Continuation<? super Unit> continuation) {
    // The callable still brackets the insert with its own begin and end, so one failing action
    // rolls back the whole array.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfAssistantEmptyInboxAction.insert(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertListSuspend(final List<? extends AssistantEmptyInboxAction> entities, final Continuation<? super Unit> continuation) {
    // The List counterpart of insertArraySuspend, where a failing element likewise rolls back the
    // whole list.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfAssistantEmptyInboxAction.insert(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Blocking list insert that runs on the calling thread.
  @Override
  public void insertList(final List<? extends AssistantEmptyInboxAction> entities) {
    // Throws if the caller is already inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAssistantEmptyInboxAction.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Varargs insert: all the given actions go in one transaction, each replacing any row with the
  // same _id.
  @Override
  public void insertVararg(final AssistantEmptyInboxAction... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAssistantEmptyInboxAction.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending delete of every action in the array by its _id in one transaction; an action with
  // no matching row is passed over without error.
  @Override
  public Object deleteArraySuspend(final AssistantEmptyInboxAction[] entities, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfAssistantEmptyInboxAction.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Inserts one action and returns the SQLite row id reported by the insert, not the string `_id`.
  // Under REPLACE, an existing row with the same _id is removed before the new row goes in.
  @Override
  public long insertAndReturnId(final AssistantEmptyInboxAction entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfAssistantEmptyInboxAction.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      // Returning from inside try still runs the finally, which commits because success was
      // already marked.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Blocking delete of the given actions, matched by _id, in one transaction.
  @Override
  public void deleteVararg(final AssistantEmptyInboxAction... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAssistantEmptyInboxAction.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Blocking update of each action by its _id. A constraint conflict makes the ABORT statement
  // throw, so success is never marked and every update in the list is rolled back.
  @Override
  public void updateList(final List<? extends AssistantEmptyInboxAction> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfAssistantEmptyInboxAction.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
