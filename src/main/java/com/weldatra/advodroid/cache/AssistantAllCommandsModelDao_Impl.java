/*
 * Stores assistant command entries in the SQLite table assistant_commands_cache through Room, with
 * columns id, _id and cached_commands_data. The constructor prepares one statement adapter per
 * kind of write; each write method opens a transaction, runs an adapter over the given entities
 * and commits, or rolls back if anything throws. Reads return a LiveData that refreshes when the
 * table changes, or a Single for one id. The button model is stored as a string made by the shared
 * RoomTypeConverter and rebuilt by it on read.
 */
package com.weldatra.advodroid.cache;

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
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.dataprovider.RoomTypeConverter;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AssistantAllCommandsModelDao_Impl extends AssistantAllCommandsModelDao {
  public final RoomDatabase __db;

  /**
   * Insert-or-replace adapter: a row whose id already exists is overwritten; insertList,
   * insertVararg and insertAndReturnId all use this one.
   */
  public final EntityInsertionAdapter __insertionAdapterOfAssistantAllCommandsCached;

  /**
   * Insert-or-ignore adapter: on a conflicting id the existing row stays and the new item is
   * dropped.
   */
  public final EntityInsertionAdapter __insertionAdapterOfAssistantAllCommandsCached_1;

  public final EntityDeletionOrUpdateAdapter __deletionAdapterOfAssistantAllCommandsCached;

  public final EntityDeletionOrUpdateAdapter __updateAdapterOfAssistantAllCommandsCached;

  /**
   * One converter instance serves every bind and read, turning the button model into the stored
   * string and back.
   */
  public final RoomTypeConverter converter = new RoomTypeConverter();

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AssistantAllCommandsModelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAssistantAllCommandsCached = new EntityInsertionAdapter<AssistantAllCommandsCached>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `assistant_commands_cache` (`id`,`_id`,`cached_commands_data`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AssistantAllCommandsCached value) {
        // Values bind in column order: id, then the button text into the `_id` column, then the
        // converted button model; each null binds as SQL NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getButtonText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getButtonText());
        }
        final String _tmp;
        _tmp = converter.fromApiButtonModel(value.getButtonModel());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    this.__insertionAdapterOfAssistantAllCommandsCached_1 = new EntityInsertionAdapter<AssistantAllCommandsCached>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `assistant_commands_cache` (`id`,`_id`,`cached_commands_data`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AssistantAllCommandsCached value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getButtonText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getButtonText());
        }
        final String _tmp;
        _tmp = converter.fromApiButtonModel(value.getButtonModel());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    this.__deletionAdapterOfAssistantAllCommandsCached = new EntityDeletionOrUpdateAdapter<AssistantAllCommandsCached>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `assistant_commands_cache` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AssistantAllCommandsCached value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfAssistantAllCommandsCached = new EntityDeletionOrUpdateAdapter<AssistantAllCommandsCached>(__db) {
      @Override
      public String createQuery() {
        // The id is bound twice, once as the new value and once for the WHERE, so rows are matched
        // by id; OR ABORT makes a constraint conflict fail the statement.
        return "UPDATE OR ABORT `assistant_commands_cache` SET `id` = ?,`_id` = ?,`cached_commands_data` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AssistantAllCommandsCached value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getButtonText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getButtonText());
        }
        final String _tmp;
        _tmp = converter.fromApiButtonModel(value.getButtonModel());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getId());
        }
      }
    };
    // Compiled once and reused by deleteAll through acquire and release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM assistant_commands_cache";
        return _query;
      }
    };
  }

  /**
   * No converters beyond the converter field are needed.
   */
  public static List getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertList(final List<? extends AssistantAllCommandsCached> items) {
    // Room throws here if this is called inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls back
      // the whole batch.
      __insertionAdapterOfAssistantAllCommandsCached.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<AssistantAllCommandsCached>> getAllLiveData() {
    // Only the data column is read, so each returned item is built from its button model alone; id
    // and button text are not loaded.
    final String _sql = "SELECT cached_commands_data FROM assistant_commands_cache";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable reruns whenever the invalidation tracker reports a change to
    // assistant_commands_cache while the LiveData is observed; false means the query runs without
    // a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"assistant_commands_cache"}, false, new Callable<List<AssistantAllCommandsCached>>() {
      @Override
      public List<AssistantAllCommandsCached> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized from the cursor row count, so an empty table gives an empty list,
          // not null.
          final List<AssistantAllCommandsCached> _result = new ArrayList<AssistantAllCommandsCached>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AssistantAllCommandsCached _item;
            final String _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            _item = new AssistantAllCommandsCached(converter.toApiButtonModel(_tmp));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The acquired query goes back to Room's pool only when the callable is collected, since the
      // LiveData may rerun it many times.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<AssistantAllCommandsCached> getById(final String id) {
    // There is no LIMIT; if several rows match, only the first one is used.
    final String _sql = "SELECT cached_commands_data FROM assistant_commands_cache  WHERE id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return RxRoom.createSingle(new Callable<AssistantAllCommandsCached>() {
      @Override
      public AssistantAllCommandsCached call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          AssistantAllCommandsCached _result = null;
          if(_cursor.moveToFirst()) {
            final String _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            final ApiButtonModel _tmpModel = converter.toApiButtonModel(_tmp);
            // A NULL column, or a string the converter maps to null, leaves the result null just
            // as a missing row does.
            if (_tmpModel != null) {
              _result = new AssistantAllCommandsCached(_tmpModel);
            }
          }
          if (_result == null) {
            // The Single then fails with this exception instead of emitting null.
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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
  public void replaceAll(final List<AssistantAllCommandsCached> list, final boolean overwrite) {
    __db.beginTransaction();
    try {
      // Whatever super.replaceAll writes commits together or not at all.
      super.replaceAll(list, overwrite);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released in the outer finally so the statement returns to the shared slot even when the
      // delete or transaction throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Object insertArraySuspend(final AssistantAllCommandsCached[] items, final Continuation<? super Unit> continuation) {
    // The callable gets its dao and items by field assignment before CoroutinesRoom.execute runs
    // it; true asks for a transaction.
    final AssistantAllCommandsModelDao_InsertArrayCallable _callable = new AssistantAllCommandsModelDao_InsertArrayCallable();
    _callable.dao = this;
    _callable.items = items;
    return CoroutinesRoom.execute(__db, true, _callable, continuation);
  }

  @Override
  public Object insertListSuspend(final List<? extends AssistantAllCommandsCached> items, final Continuation<? super Unit> continuation) {
    final AssistantAllCommandsModelDao_InsertListCallable _callable = new AssistantAllCommandsModelDao_InsertListCallable();
    _callable.dao = this;
    _callable.items = items;
    return CoroutinesRoom.execute(__db, true, _callable, continuation);
  }

  @Override
  public void insertVararg(final AssistantAllCommandsCached... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAssistantAllCommandsCached.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteArraySuspend(final AssistantAllCommandsCached[] entities, final Continuation<? super Unit> continuation) {
    // CoroutinesRoom runs this in a transaction, and the callable opens its own as well;
    // Unit.INSTANCE is the value handed back to the coroutine.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each entity's id is bound to the DELETE in turn; an id with no row deletes nothing and
          // raises no error.
          __deletionAdapterOfAssistantAllCommandsCached.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public long insertAndReturnId(final AssistantAllCommandsCached entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the inserted or replacing row.
      long _result = __insertionAdapterOfAssistantAllCommandsCached.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteVararg(final AssistantAllCommandsCached... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAssistantAllCommandsCached.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateList(final List<? extends AssistantAllCommandsCached> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rows are matched by id, so an entity with no matching row changes nothing.
      __updateAdapterOfAssistantAllCommandsCached.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
