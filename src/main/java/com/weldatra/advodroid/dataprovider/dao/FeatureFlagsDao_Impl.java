/*
 * Implements FeatureFlagsDao on Room for the featureFlags table, flattening each FeatureFlag into
 * seven columns, with its nested FeatureFlagAttribute spread over the key, value and programId
 * columns. The constructor builds one statement adapter per write kind, all bound to the same
 * RoomDatabase. Every write method wraps its adapter call in begin, setTransactionSuccessful and
 * end, so a batch either commits whole or rolls back. Blocking methods first run Room's check
 * against use inside a suspending transaction, while the suspend variants hand Callables to
 * CoroutinesRoom.execute. observeFlags returns LiveData that re-runs its query whenever the table
 * is invalidated.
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

import com.weldatra.advodroid.model.FeatureFlag;
import com.weldatra.advodroid.model.FeatureFlagAttribute;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class FeatureFlagsDao_Impl extends FeatureFlagsDao {
    /**
     * Shared by every adapter and statement here; the callable classes reach it directly through
     * this public field to open their own transactions.
     */
    public final RoomDatabase __db;

    /**
     * REPLACE policy: a row whose key collides is deleted and the new one written. Used by
     * insertList, insertVararg, insertAndReturnId and both insert callables.
     */
    public final EntityInsertionAdapter<FeatureFlag> __insertionAdapterOfFeatureFlag;

    /**
     * IGNORE policy: on a key collision the existing row stays and the incoming flag is silently
     * dropped.
     */
    public final EntityInsertionAdapter<FeatureFlag> __insertionAdapterOfFeatureFlag_1;

    /**
     * Matches rows only by primaryKey, so every other field of the passed flag has no effect on
     * what is deleted.
     */
    public final EntityDeletionOrUpdateAdapter<FeatureFlag> __deletionAdapterOfFeatureFlag;

    /**
     * Binds all seven columns and then primaryKey a second time as parameter 8 for the WHERE
     * clause, which also lets an update change a row's primaryKey.
     */
    public final EntityDeletionOrUpdateAdapter<FeatureFlag> __updateAdapterOfFeatureFlag;

    /**
     * A single compiled statement, lent out by acquire and handed back by release on each call so
     * it can be reused.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteByProgramIdentifier;

    public FeatureFlagsDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFeatureFlag = new EntityInsertionAdapter<FeatureFlag>(__db) {
            @Override
            public String createQuery() {
                // Placeholders 1 to 7 follow the column order here, and each bind method below
                // must use the same numbering.
                return "INSERT OR REPLACE INTO `featureFlags` (`primaryKey`,`id`,`type`,`programIdentifier`,`key`,`value`,`programId`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FeatureFlag value) {
                if (value.getPrimaryKey() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getPrimaryKey());
                }
                if (value.getId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getId());
                }
                if (value.getType() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getType());
                }
                if (value.getProgramIdentifier() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getProgramIdentifier());
                }
                // A null attributes object binds NULL to all three attribute columns, the same
                // result as an attributes object whose three fields are all null.
                final FeatureFlagAttribute _tmpAttributes = value.getAttributes();
                if (_tmpAttributes != null) {
                    if (_tmpAttributes.getKey() == null) {
                        stmt.bindNull(5);
                    } else {
                        stmt.bindString(5, _tmpAttributes.getKey());
                    }
                    if (_tmpAttributes.getValue() == null) {
                        stmt.bindNull(6);
                    } else {
                        stmt.bindString(6, _tmpAttributes.getValue());
                    }
                    if (_tmpAttributes.getProgramId() == null) {
                        stmt.bindNull(7);
                    } else {
                        stmt.bindString(7, _tmpAttributes.getProgramId());
                    }
                } else {
                    stmt.bindNull(5);
                    stmt.bindNull(6);
                    stmt.bindNull(7);
                }
            }
        };
        this.__insertionAdapterOfFeatureFlag_1 = new EntityInsertionAdapter<FeatureFlag>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `featureFlags` (`primaryKey`,`id`,`type`,`programIdentifier`,`key`,`value`,`programId`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FeatureFlag value) {
                if (value.getPrimaryKey() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getPrimaryKey());
                }
                if (value.getId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getId());
                }
                if (value.getType() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getType());
                }
                if (value.getProgramIdentifier() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getProgramIdentifier());
                }
                final FeatureFlagAttribute _tmpAttributes = value.getAttributes();
                if (_tmpAttributes != null) {
                    if (_tmpAttributes.getKey() == null) {
                        stmt.bindNull(5);
                    } else {
                        stmt.bindString(5, _tmpAttributes.getKey());
                    }
                    if (_tmpAttributes.getValue() == null) {
                        stmt.bindNull(6);
                    } else {
                        stmt.bindString(6, _tmpAttributes.getValue());
                    }
                    if (_tmpAttributes.getProgramId() == null) {
                        stmt.bindNull(7);
                    } else {
                        stmt.bindString(7, _tmpAttributes.getProgramId());
                    }
                } else {
                    stmt.bindNull(5);
                    stmt.bindNull(6);
                    stmt.bindNull(7);
                }
            }
        };
        this.__deletionAdapterOfFeatureFlag = new EntityDeletionOrUpdateAdapter<FeatureFlag>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `featureFlags` WHERE `primaryKey` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FeatureFlag value) {
                if (value.getPrimaryKey() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getPrimaryKey());
                }
            }
        };
        // If the flag's primaryKey is null, parameter 8 binds NULL, and since `primaryKey = NULL`
        // is never true in SQL, no row is updated.
        this.__updateAdapterOfFeatureFlag = new EntityDeletionOrUpdateAdapter<FeatureFlag>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT: a constraint violation aborts the statement and throws, and
                // endTransaction then rolls back earlier rows of the same batch.
                return "UPDATE OR ABORT `featureFlags` SET `primaryKey` = ?,`id` = ?,`type` = ?,`programIdentifier` = ?,`key` = ?,`value` = ?,`programId` = ? WHERE `primaryKey` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FeatureFlag value) {
                if (value.getPrimaryKey() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getPrimaryKey());
                }
                if (value.getId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getId());
                }
                if (value.getType() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getType());
                }
                if (value.getProgramIdentifier() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getProgramIdentifier());
                }
                final FeatureFlagAttribute _tmpAttributes = value.getAttributes();
                if (_tmpAttributes != null) {
                    if (_tmpAttributes.getKey() == null) {
                        stmt.bindNull(5);
                    } else {
                        stmt.bindString(5, _tmpAttributes.getKey());
                    }
                    if (_tmpAttributes.getValue() == null) {
                        stmt.bindNull(6);
                    } else {
                        stmt.bindString(6, _tmpAttributes.getValue());
                    }
                    if (_tmpAttributes.getProgramId() == null) {
                        stmt.bindNull(7);
                    } else {
                        stmt.bindString(7, _tmpAttributes.getProgramId());
                    }
                } else {
                    stmt.bindNull(5);
                    stmt.bindNull(6);
                    stmt.bindNull(7);
                }
                if (value.getPrimaryKey() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getPrimaryKey());
                }
            }
        };
        this.__preparedStmtOfDeleteByProgramIdentifier = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Binding NULL here matches no row, because SQL equality with NULL is never true.
                final String _query = "DELETE FROM featureFlags WHERE programIdentifier = ?";
                return _query;
            }
        };
    }

    // This DAO needs no type converters.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insertList(final List<? extends FeatureFlag> entity) {
        // Room throws here if this blocking call is made while a suspending transaction is open.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // If any element fails, setTransactionSuccessful is skipped and endTransaction rolls
            // back the rows already written in this list.
            __insertionAdapterOfFeatureFlag.insert(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteByProgramId(final String programIdentifier) {
        __db.assertNotSuspendingTransaction();
        // Parameters are bound before the try, so the release in the outer finally covers the
        // executing step and returns the statement for the next caller.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByProgramIdentifier.acquire();
        // With a null identifier nothing is deleted, because the WHERE clause compares against
        // NULL.
        if (programIdentifier == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, programIdentifier);
        }
        try {
            __db.beginTransaction();
            try {
                // The number of affected rows is returned by this call but not used, so a call
                // that deletes nothing looks the same to the caller.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteByProgramIdentifier.release(_stmt);
        }
    }

    @Override
    public LiveData<List<FeatureFlag>> observeFlags(final String programIdentifier) {
        final String _sql = "SELECT * FROM featureFlags WHERE programIdentifier = ?";
        // The 1 is the number of bind arguments. The query object is kept for the lifetime of the
        // LiveData and reused on every re-run, so it is released only in finalize below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (programIdentifier == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, programIdentifier);
        }
        // Passing false means each query run is not wrapped in a transaction. Any write to
        // featureFlags invalidates the LiveData and calls call() again.
        return __db.getInvalidationTracker().createLiveData(new String[]{"featureFlags"}, false, new Callable<List<FeatureFlag>>() {
            @Override
            public List<FeatureFlag> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are found by name, so a schema missing one of them throws here
                    // instead of reading the wrong column.
                    final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryKey");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfProgramIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "programIdentifier");
                    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                    final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
                    final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "programId");
                    // Presized from the cursor's row count. A programIdentifier with no rows
                    // returns an empty list, never null.
                    final List<FeatureFlag> _result = new ArrayList<FeatureFlag>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final FeatureFlag _item;
                        final FeatureFlagAttribute _tmpAttributes;
                        // Attributes are rebuilt as null only when all three columns are NULL. For
                        // example, a row with key "a" but NULL value and programId yields an
                        // attribute with key "a" and two null fields.
                        if (_cursor.isNull(_cursorIndexOfKey) && _cursor.isNull(_cursorIndexOfValue) && _cursor.isNull(_cursorIndexOfProgramId)) {
                            _tmpAttributes = null;
                        } else {
                            _tmpAttributes = new FeatureFlagAttribute();
                            final String _tmpKey;
                            if (_cursor.isNull(_cursorIndexOfKey)) {
                                _tmpKey = null;
                            } else {
                                _tmpKey = _cursor.getString(_cursorIndexOfKey);
                            }
                            _tmpAttributes.setKey(_tmpKey);
                            final String _tmpValue;
                            if (_cursor.isNull(_cursorIndexOfValue)) {
                                _tmpValue = null;
                            } else {
                                _tmpValue = _cursor.getString(_cursorIndexOfValue);
                            }
                            _tmpAttributes.setValue(_tmpValue);
                            final String _tmpProgramId;
                            if (_cursor.isNull(_cursorIndexOfProgramId)) {
                                _tmpProgramId = null;
                            } else {
                                _tmpProgramId = _cursor.getString(_cursorIndexOfProgramId);
                            }
                            _tmpAttributes.setProgramId(_tmpProgramId);
                        }
                        _item = new FeatureFlag();
                        final String _tmpPrimaryKey;
                        if (_cursor.isNull(_cursorIndexOfPrimaryKey)) {
                            _tmpPrimaryKey = null;
                        } else {
                            _tmpPrimaryKey = _cursor.getString(_cursorIndexOfPrimaryKey);
                        }
                        _item.setPrimaryKey(_tmpPrimaryKey);
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        final String _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                        }
                        _item.setType(_tmpType);
                        final String _tmpProgramIdentifier;
                        if (_cursor.isNull(_cursorIndexOfProgramIdentifier)) {
                            _tmpProgramIdentifier = null;
                        } else {
                            _tmpProgramIdentifier = _cursor.getString(_cursorIndexOfProgramIdentifier);
                        }
                        _item.setProgramIdentifier(_tmpProgramIdentifier);
                        _item.setAttributes(_tmpAttributes);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing in finally frees the cursor even if reading a row throws.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    // Runs the base implementation inside a single transaction.
    @Override
    public void insertFeatureFlags(final List<FeatureFlag> list) {
        __db.beginTransaction();
        try {
            // Writes that the base implementation makes through this database join this
            // transaction, so they commit or roll back together.
            super.insertFeatureFlags(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Object insertArraySuspend(final FeatureFlag[] entities, final Continuation<? super Unit> continuation) {
        // Both public fields must be set before execute runs the callable. Passing true runs the
        // callable on Room's transaction executor, and the returned Object follows the Kotlin
        // suspend convention.
        final FeatureFlagsDao_InsertArrayCallable _callable = new FeatureFlagsDao_InsertArrayCallable();
        _callable.entities = entities;
        _callable.dao = this;
        return CoroutinesRoom.execute(__db, true, _callable, continuation);
    }

    @Override
    public Object insertListSuspend(final List<? extends FeatureFlag> entities, final Continuation<? super Unit> continuation) {
        final FeatureFlagsDao_InsertListCallable _callable = new FeatureFlagsDao_InsertListCallable();
        // Unchecked cast that widens the wildcard list. The callable only passes the list on to
        // the insertion adapter.
        _callable.entities = (List<FeatureFlag>) entities;
        _callable.dao = this;
        return CoroutinesRoom.execute(__db, true, _callable, continuation);
    }

  @Override
  public void insertVararg(final FeatureFlag... entities) {
    // Takes the same guarded, all-or-nothing path as insertList, but for varargs.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFeatureFlag.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteArraySuspend(final FeatureFlag[] entities, final Continuation<? super Unit> continuation) {
    // Same pattern as the insert callables, but the callable is written inline and deletes by
    // primaryKey.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfFeatureFlag.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public long insertAndReturnId(final FeatureFlag entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the written row. Under REPLACE, a replaced row is deleted and
      // re-inserted, so the id can differ from the old row's.
      long _result = __insertionAdapterOfFeatureFlag.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteVararg(final FeatureFlag... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Flags whose primaryKey matches no row are skipped without error, and the count of deleted
      // rows is discarded.
      __deletionAdapterOfFeatureFlag.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateList(final List<? extends FeatureFlag> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A flag whose primaryKey matches no row changes nothing. An ABORT failure on any element
      // rolls back the whole list.
      __updateAdapterOfFeatureFlag.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
