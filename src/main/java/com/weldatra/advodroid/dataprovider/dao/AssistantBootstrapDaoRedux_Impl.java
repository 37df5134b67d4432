/*
 * Implements the AssistantBootstrapDaoRedux data access methods over Room for the table
 * assistant_bootstrap_redux. It maps entity fields to columns and back, and turns the item object
 * into a string column through one shared RoomTypeConverter. The constructor builds the SQL
 * adapters and one reusable delete statement once. Each public method wraps them in a transaction:
 * begin, run, mark successful, end. Reads build entities from a cursor, either as LiveData that
 * re-runs when the table changes or as an RxJava Single. The suspend variants hand their work to
 * CoroutinesRoom.execute.
 */
package com.weldatra.advodroid.dataprovider.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.weldatra.advodroid.api.model.assistant.AssistantBootStrapItem;
import com.weldatra.advodroid.dataprovider.RoomTypeConverter;
import com.weldatra.advodroid.datarepository.assistant.entities.AssistantBootstrapEntityRedux;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AssistantBootstrapDaoRedux_Impl extends AssistantBootstrapDaoRedux {
    /**
     * Database every adapter, statement and query in this class is bound to; all transactions here
     * are opened and closed on it.
     */
    public final RoomDatabase __db;

    /**
     * Insert adapter with REPLACE conflict handling, used by insertVararg, insertList,
     * insertAndReturnId and the static getInsertionAdapter.
     */
    public final EntityInsertionAdapter __insertionAdapterOfAssistantBootstrapEntityRedux;

    /**
     * A single converter instance serves all adapters and both read paths, so item serialisation
     * and parsing stay consistent.
     */
    public final RoomTypeConverter __roomTypeConverter = new RoomTypeConverter();

    /**
     * Adapter that deletes one row per entity, matching `_id` against the entity's subtitle.
     */
    public final EntityDeletionOrUpdateAdapter __deletionAdapterOfAssistantBootstrapEntityRedux;

    /**
     * Adapter that overwrites every column of a row, matched by `_id`, from an entity's fields.
     */
    public final EntityDeletionOrUpdateAdapter __updateAdapterOfAssistantBootstrapEntityRedux;

    /**
     * Second insert adapter with the same column binding but IGNORE conflict handling.
     */
    public final EntityInsertionAdapter __insertionAdapterOfAssistantBootstrapEntityRedux_1;

    /**
     * Compiled DELETE by programId, shared across calls to deleteByProgramId through acquire and
     * release.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteByProgramId;

    /**
     * Each adapter's createQuery supplies the SQL and bind supplies the parameters in placeholder
     * order, so both must change together.
     */
    public AssistantBootstrapDaoRedux_Impl(RoomDatabase __db) {
        super();
        this.__db = __db;
        this.__insertionAdapterOfAssistantBootstrapEntityRedux = new EntityInsertionAdapter<AssistantBootstrapEntityRedux>(__db) {
            @Override public String createQuery() {
                // REPLACE means a row that conflicts with the new one is removed first, then the
                // new values are written.
                return "INSERT OR REPLACE INTO `assistant_bootstrap_redux` (`bootstrap_type`,`bootstrap_data`,`position`,`programId`,`_id`) VALUES (?,?,?,?,?)";
            }

            @Override public void bind(SupportSQLiteStatement stmt,
                    AssistantBootstrapEntityRedux value) {
                // Field-to-column binding, shared by all three full-row adapters: key goes to
                // bootstrap_type, item serialised to bootstrap_data, order to position, title to
                // programId, and subtitle to _id.
                if (value.getKey() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getKey());
                }
                final String _tmp;
                // The converter's string, or null, becomes the bootstrap_data column; reads
                // reverse this with toAssistantBootStrapItem.
                _tmp = __roomTypeConverter.fromAssistantBootStrapItem(value.getItem());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
                // Order is bound directly with no null branch, and the read paths take it back
                // with getInt.
                stmt.bindLong(3, value.getOrder());
                if (value.getTitle() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getTitle());
                }
                if (value.getSubtitle() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getSubtitle());
                }
            }
        };
        this.__deletionAdapterOfAssistantBootstrapEntityRedux = new EntityDeletionOrUpdateAdapter<AssistantBootstrapEntityRedux>(__db) {
            @Override public String createQuery() {
                // With a null subtitle the parameter is bound as NULL, and since `_id = NULL` is
                // never true in SQL, no row is deleted for that entity.
                return "DELETE FROM `assistant_bootstrap_redux` WHERE `_id` = ?";
            }

            @Override public void bind(SupportSQLiteStatement stmt,
                    AssistantBootstrapEntityRedux value) {
                if (value.getSubtitle() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getSubtitle());
                }
            }
        };
        this.__updateAdapterOfAssistantBootstrapEntityRedux = new EntityDeletionOrUpdateAdapter<AssistantBootstrapEntityRedux>(__db) {
            @Override public String createQuery() {
                // Parameters 1 to 5 set the new values and parameter 6 selects the row. Both _id
                // values come from the subtitle. Example: an entity with subtitle "a" rewrites the
                // row whose _id is "a" and leaves its _id as "a". OR ABORT makes a constraint
                // violation throw, so the caller's transaction ends without success and is rolled
                // back.
                return "UPDATE OR ABORT `assistant_bootstrap_redux` SET `bootstrap_type` = ?,`bootstrap_data` = ?,`position` = ?,`programId` = ?,`_id` = ? WHERE `_id` = ?";
            }

            @Override public void bind(SupportSQLiteStatement stmt,
                    AssistantBootstrapEntityRedux value) {
                if (value.getKey() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getKey());
                }
                final String _tmp;
                _tmp = __roomTypeConverter.fromAssistantBootStrapItem(value.getItem());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
                stmt.bindLong(3, value.getOrder());
                if (value.getTitle() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getTitle());
                }
                if (value.getSubtitle() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getSubtitle());
                }
                // The WHERE parameter repeats the subtitle so the row is found by the same value
                // it keeps.
                if (value.getSubtitle() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getSubtitle());
                }
            }
        };
        this.__insertionAdapterOfAssistantBootstrapEntityRedux_1 = new EntityInsertionAdapter<AssistantBootstrapEntityRedux>(__db) {
            @Override public String createQuery() {
                // IGNORE skips a row that would break a constraint, and leaves the existing row
                // unchanged.
                return "INSERT OR IGNORE INTO `assistant_bootstrap_redux` (`bootstrap_type`,`bootstrap_data`,`position`,`programId`,`_id`) VALUES (?,?,?,?,?)";
            }

            @Override public void bind(SupportSQLiteStatement stmt,
                    AssistantBootstrapEntityRedux value) {
                if (value.getKey() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getKey());
                }
                final String _tmp;
                _tmp = __roomTypeConverter.fromAssistantBootStrapItem(value.getItem());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
                stmt.bindLong(3, value.getOrder());
                if (value.getTitle() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getTitle());
                }
                if (value.getSubtitle() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getSubtitle());
                }
            }
        };
        // SharedSQLiteStatement compiles this statement once and hands the same instance out again
        // when it is not already in use.
        this.__preparedStmtOfDeleteByProgramId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM assistant_bootstrap_redux WHERE programId = ?";
                return _query;
            }
        };
    }

    /**
     * The static accessors give outside helpers access to this instance's private state and the
     * superclass insert.
     */
    public static RoomDatabase getDatabase(AssistantBootstrapDaoRedux_Impl impl) {
        return impl.__db;
    }

    public static EntityInsertionAdapter getInsertionAdapter(AssistantBootstrapDaoRedux_Impl impl) {
        return impl.__insertionAdapterOfAssistantBootstrapEntityRedux;
    }

    public static RoomTypeConverter getRoomTypeConverter(AssistantBootstrapDaoRedux_Impl impl) {
        return impl.__roomTypeConverter;
    }

    public static EntityDeletionOrUpdateAdapter getUpdateAdapter(AssistantBootstrapDaoRedux_Impl impl) {
        return impl.__updateAdapterOfAssistantBootstrapEntityRedux;
    }

    /**
     * Runs the superclass insertBootstrapItems directly, bypassing the transaction that the
     * override below opens.
     */
    public static void callSuperInsertBootstrapItems(AssistantBootstrapDaoRedux_Impl impl, List entities, String programId) {
        impl.superInsertBootstrapItems(entities, programId);
    }

    /**
     * Returns the shared immutable empty list, which cannot be modified.
     */
    public static List getEmptyList() {
        return Collections.emptyList();
    }

    @Override
    public void deleteByProgramId(final String programId) {
        // Throws if called from inside a suspending Room transaction, where this blocking call
        // could deadlock.
        __db.assertNotSuspendingTransaction();
        // The parameter is bound before the transaction starts. A null programId binds NULL, which
        // matches no row because `programId = NULL` is never true.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByProgramId.acquire();
        int _argIndex = 1;
        if (programId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, programId);
        }
        // Nested try blocks: the inner one ends the transaction, rolling it back unless
        // setTransactionSuccessful was reached. The outer one always returns the statement, even
        // if execution throws.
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
    public LiveData observeBootstrap() {
        final String _sql = "SELECT * FROM assistant_bootstrap_redux";
        // RoomSQLiteQuery.acquire takes the SQL and its parameter count, zero here, and borrows a
        // pooled query object.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The invalidation tracker re-runs the callable whenever assistant_bootstrap_redux changes
        // while the LiveData is active. The false argument means each run is not wrapped in a
        // transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"assistant_bootstrap_redux"}, false, new Callable<List<AssistantBootstrapEntityRedux>>() {
            @Override
            public List<AssistantBootstrapEntityRedux> call() throws Exception {
                // Cursor row parsing, shared with getBootstrapByProgramId. Column indexes are
                // looked up by name once, and getColumnIndexOrThrow fails fast if the table lacks
                // a column.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "bootstrap_type");
                    final int _cursorIndexOfItem = CursorUtil.getColumnIndexOrThrow(_cursor, "bootstrap_data");
                    final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                    final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "programId");
                    // The `_id` column is read back into the entity's subtitle, mirroring how the
                    // adapters bind it.
                    final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    // Presizing to the row count avoids list growth; an empty table yields an
                    // empty list rather than null.
                    final List<AssistantBootstrapEntityRedux> _result = new ArrayList<AssistantBootstrapEntityRedux>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final AssistantBootstrapEntityRedux _item;
                        final String _tmpKey;
                        if (_cursor.isNull(_cursorIndexOfKey)) {
                            _tmpKey = null;
                        } else {
                            _tmpKey = _cursor.getString(_cursorIndexOfKey);
                        }
                        final AssistantBootStrapItem _tmpItem;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfItem)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfItem);
                        }
                        // The converter is also called with null when bootstrap_data is NULL, so
                        // it decides what item a missing value becomes.
                        _tmpItem = __roomTypeConverter.toAssistantBootStrapItem(_tmp);
                        final int _tmpOrder;
                        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                        final String _tmpProgramId;
                        if (_cursor.isNull(_cursorIndexOfProgramId)) {
                            _tmpProgramId = null;
                        } else {
                            _tmpProgramId = _cursor.getString(_cursorIndexOfProgramId);
                        }
                        // The constructor takes key, item, order and the programId column. The
                        // `_id` value is set separately afterwards through setSubtitle.
                        _item = new AssistantBootstrapEntityRedux(_tmpKey,_tmpItem,_tmpOrder,_tmpProgramId);
                        final String _tmpSubtitle;
                        if (_cursor.isNull(_cursorIndexOfSubtitle)) {
                            _tmpSubtitle = null;
                        } else {
                            _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
                        }
                        _item.setSubtitle(_tmpSubtitle);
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
    public Single getBootstrapByProgramId(final String programId) {
        final String _sql = "SELECT * FROM assistant_bootstrap_redux WHERE programId = ?";
        // One placeholder; a null programId binds NULL and the Single then emits an empty list.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (programId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, programId);
        }
        // RxRoom.createSingle runs the callable when subscribed. The query object is released in
        // finalize, not after the first run, so a resubscription can still use it.
        return RxRoom.createSingle(new Callable<List<AssistantBootstrapEntityRedux>>() {
            @Override
            public List<AssistantBootstrapEntityRedux> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "bootstrap_type");
                    final int _cursorIndexOfItem = CursorUtil.getColumnIndexOrThrow(_cursor, "bootstrap_data");
                    final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                    final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "programId");
                    final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    final List<AssistantBootstrapEntityRedux> _result = new ArrayList<AssistantBootstrapEntityRedux>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final AssistantBootstrapEntityRedux _item;
                        final String _tmpKey;
                        if (_cursor.isNull(_cursorIndexOfKey)) {
                            _tmpKey = null;
                        } else {
                            _tmpKey = _cursor.getString(_cursorIndexOfKey);
                        }
                        final AssistantBootStrapItem _tmpItem;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfItem)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfItem);
                        }
                        _tmpItem = __roomTypeConverter.toAssistantBootStrapItem(_tmp);
                        final int _tmpOrder;
                        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                        final String _tmpProgramId;
                        if (_cursor.isNull(_cursorIndexOfProgramId)) {
                            _tmpProgramId = null;
                        } else {
                            _tmpProgramId = _cursor.getString(_cursorIndexOfProgramId);
                        }
                        _item = new AssistantBootstrapEntityRedux(_tmpKey,_tmpItem,_tmpOrder,_tmpProgramId);
                        final String _tmpSubtitle;
                        if (_cursor.isNull(_cursorIndexOfSubtitle)) {
                            _tmpSubtitle = null;
                        } else {
                            _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
                        }
                        _item.setSubtitle(_tmpSubtitle);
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
    public void insertBootstrapItems(final List entities, final String programId) {
        // The superclass implementation and any DAO calls it makes all share this one transaction.
        // If it throws, nothing it wrote is committed.
        __db.beginTransaction();
        try {
            super.insertBootstrapItems(entities,programId);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertVararg(final AssistantBootstrapEntityRedux... entities) {
        // Inserts every entity with the REPLACE adapter in one transaction, so a failure part-way
        // commits none of them.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfAssistantBootstrapEntityRedux.insert(entities);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Private path to the superclass method, reached from outside through
     * callSuperInsertBootstrapItems.
     */
    private void superInsertBootstrapItems(List entities, String programId) {
        super.insertBootstrapItems(entities, programId);
    }

    @Override
    public Object insertArraySuspend(final AssistantBootstrapEntityRedux[] entities, final Continuation<? super Unit> continuation) {
        // The callable is filled through its fields before use. Passing true to
        // CoroutinesRoom.execute makes Room run it inside a transaction, off the caller's thread.
        final AssistantBootstrapDaoRedux_InsertArrayCallable _callable = new AssistantBootstrapDaoRedux_InsertArrayCallable();
        _callable.dao = this;
        _callable.entities = entities;
        return CoroutinesRoom.execute(__db, true, _callable, continuation);
    }

    @Override
    public Object insertListSuspend(final List<? extends AssistantBootstrapEntityRedux> entities, final Continuation<? super Unit> continuation) {
        // Same pattern as insertArraySuspend, with a list instead of an array.
        final AssistantBootstrapDaoRedux_InsertListCallable _callable = new AssistantBootstrapDaoRedux_InsertListCallable();
        _callable.dao = this;
        _callable.entities = entities;
        return CoroutinesRoom.execute(__db, true, _callable, continuation);
    }

  @Override
  public void insertList(final List<? extends AssistantBootstrapEntityRedux> entities) {
    // Blocking list insert through the REPLACE adapter; an empty list commits an empty
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAssistantBootstrapEntityRedux.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteArraySuspend(final AssistantBootstrapEntityRedux[] entities, final Continuation<? super Unit> continuation) {
    // The true flag already puts the call inside a Room transaction. The inner begin and end nest
    // within it, so the deletes commit only when the outer transaction does.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the DELETE once per entity. The total of affected rows is discarded, so entities
          // that match nothing pass silently.
          __deletionAdapterOfAssistantBootstrapEntityRedux.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public long insertAndReturnId(final AssistantBootstrapEntityRedux entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid SQLite reports for the inserted row, and commits only after that value
      // is obtained.
      long _result = __insertionAdapterOfAssistantBootstrapEntityRedux.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteVararg(final AssistantBootstrapEntityRedux... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes by each entity's subtitle as `_id`, all in one transaction.
      __deletionAdapterOfAssistantBootstrapEntityRedux.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateList(final List<? extends AssistantBootstrapEntityRedux> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is rewritten in place by its `_id`. An ABORT failure on any one entity rolls
      // back the whole list.
      __updateAdapterOfAssistantBootstrapEntityRedux.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
