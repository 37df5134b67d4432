/*
 * Implements the AssetButtonsDao operations over the pollButtonAsset table of a Room database. The
 * constructor builds one reusable adapter or statement per kind of write: insert-or-replace,
 * insert-or-ignore, delete by _id, update by _id and delete by program. Every write method runs
 * its work between beginTransaction, setTransactionSuccessful and endTransaction, so a batch is
 * committed whole or rolled back. Blocking methods run on the caller's thread. The suspend
 * variants and the Rx read hand a Callable to CoroutinesRoom or RxRoom; some of these are separate
 * classes that reach this instance's fields through the static accessors.
 */
package com.weldatra.advodroid.dataprovider.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.weldatra.advodroid.api.model.AssetButton;

import io.reactivex.Single;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class AssetButtonsDao_Impl extends AssetButtonsDao {

  /**
   * Database that every adapter and statement is bound to; it is also handed to the external
   * callables through getDatabase.
   */
  public final RoomDatabase __db;

  /**
   * INSERT OR REPLACE adapter: a row whose _id already exists is replaced, so inserting a button
   * again overwrites it. Used by insertList, insertVararg and insertAndReturnId, and by the
   * suspend insert callables through getInsertAdapter.
   */
  public final EntityInsertionAdapter __insertionAdapterOfAssetButton;

  /**
   * INSERT OR IGNORE variant: on a key conflict the stored row is kept and the new one is dropped.
   */
  public final EntityInsertionAdapter __insertionAdapterOfAssetButton_1;

  public final EntityDeletionOrUpdateAdapter __deletionAdapterOfAssetButton;

  /**
   * Matches rows on _id; OR ABORT makes a constraint failure abort the statement.
   */
  public final EntityDeletionOrUpdateAdapter __updateAdapterOfAssetButton;

  /**
   * A single compiled statement shared by calls to deleteByProgramId, so each acquire must be
   * paired with a release.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByProgram;

  public AssetButtonsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAssetButton = new EntityInsertionAdapter<AssetButton>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `pollButtonAsset` (`assetKey`,`url`,`type`,`size`,`updatedAt`,`programIdentifier`,`_id`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AssetButton value) {
        // Parameters follow the column order of the INSERT. Null getters bind SQL NULL, because
        // bindString rejects null.
        if (value.getAssetKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAssetKey());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUrl());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        if (value.getSize() == null) {
          stmt.bindNull(4);
        } else {
          // getSize returns an Integer, which is unboxed to a long only after the null check.
          stmt.bindLong(4, value.getSize());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUpdatedAt());
        }
        if (value.getProgramIdentifier() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProgramIdentifier());
        }
        if (value.getPrimaryKey() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPrimaryKey());
        }
      }
    };
    this.__insertionAdapterOfAssetButton_1 = new EntityInsertionAdapter<AssetButton>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `pollButtonAsset` (`assetKey`,`url`,`type`,`size`,`updatedAt`,`programIdentifier`,`_id`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AssetButton value) {
        if (value.getAssetKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAssetKey());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUrl());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        if (value.getSize() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getSize());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUpdatedAt());
        }
        if (value.getProgramIdentifier() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProgramIdentifier());
        }
        if (value.getPrimaryKey() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPrimaryKey());
        }
      }
    };
    this.__deletionAdapterOfAssetButton = new EntityDeletionOrUpdateAdapter<AssetButton>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `pollButtonAsset` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AssetButton value) {
        // Binds only the key, matching the single placeholder in the WHERE clause.
        if (value.getPrimaryKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPrimaryKey());
        }
      }
    };
    this.__updateAdapterOfAssetButton = new EntityDeletionOrUpdateAdapter<AssetButton>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `pollButtonAsset` SET `assetKey` = ?,`url` = ?,`type` = ?,`size` = ?,`updatedAt` = ?,`programIdentifier` = ?,`_id` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AssetButton value) {
        if (value.getAssetKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAssetKey());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUrl());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        if (value.getSize() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getSize());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUpdatedAt());
        }
        if (value.getProgramIdentifier() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProgramIdentifier());
        }
        if (value.getPrimaryKey() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPrimaryKey());
        }
        // The key is bound twice: slot 7 writes _id back unchanged and slot 8 selects the row in
        // the WHERE clause. With a null key no row matches, since _id = NULL is never true in SQL.
        if (value.getPrimaryKey() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPrimaryKey());
        }
      }
    };
    this.__preparedStmtOfDeleteByProgram = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM pollButtonAsset WHERE programIdentifier = ?";
        return _query;
      }
    };
  }

  // Accessors used by the callables declared outside this class.
  public static RoomDatabase getDatabase(AssetButtonsDao_Impl impl) {
    return impl.__db;
  }

  public static EntityInsertionAdapter getInsertAdapter(AssetButtonsDao_Impl impl) {
    return impl.__insertionAdapterOfAssetButton;
  }

  public static EntityDeletionOrUpdateAdapter getUpdateAdapter(AssetButtonsDao_Impl impl) {
    return impl.__updateAdapterOfAssetButton;
  }

  /**
   * Runs the superclass insertAssetButtons without the transaction that the override below adds.
   */
  public static void callSuperInsertAssetButtons(AssetButtonsDao_Impl impl, List list) {
    impl.superInsertAssetButtons(list);
  }

  public static List emptyList() {
    return Collections.emptyList();
  }

  @Override
  public void insertList(final List<? extends AssetButton> buttons) {
    // Fails fast when called inside a coroutine transaction, which keeps blocking and suspending
    // transactions apart.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the statement once per element. An empty list commits a transaction that changes
      // nothing.
      __insertionAdapterOfAssetButton.insert(buttons);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByProgramId(final String programId) {
    __db.assertNotSuspendingTransaction();
    // Binding happens before the try block, and the finally block hands the statement back for
    // reuse whether the delete succeeds or throws.
    SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByProgram.acquire();
    // A null id binds NULL, and programIdentifier = NULL matches no row, so nothing is deleted.
    if (programId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, programId);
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
      __preparedStmtOfDeleteByProgram.release(_stmt);
    }
  }

  /**
   * Emits every stored button of the program; an empty list when none match.
   */
  @Override
  public Single<List<AssetButton>> getAssetButtonsByProgramId(final String id) {
    final String _sql = "SELECT * FROM pollButtonAsset WHERE programIdentifier = ?";
    // Taken from Room's pool with one argument slot. Ownership passes to the callable, which
    // releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final AssetButtonsDao_GetListCallable _callable = new AssetButtonsDao_GetListCallable();
    _callable.query = _statement;
    _callable.daoImpl = this;
    // The query runs when the Single is subscribed, not when this method returns, and each
    // subscription reads the table again.
    return RxRoom.createSingle(_callable);
  }

  @Override
  public void insertAssetButtons(final List<AssetButton> assetButtons) {
    // Whatever the superclass does with the list happens in one transaction, so a failure part-way
    // leaves the table as it was.
    __db.beginTransaction();
    try {
      super.insertAssetButtons(assetButtons);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Lets the static accessor reach the superclass implementation.
  private void superInsertAssetButtons(List list) {
    super.insertAssetButtons(list);
  }

  @Override
  public Object insertArraySuspend(final AssetButton[] buttons, final Continuation<? super Unit> continuation) {
    final AssetButtonsDao_InsertArrayCallable _callable = new AssetButtonsDao_InsertArrayCallable();
    _callable.buttons = buttons;
    _callable.daoImpl = this;
    // Passing true runs the callable on Room's transaction dispatcher; the call suspends until the
    // insert commits.
    return CoroutinesRoom.execute(__db, true, _callable, continuation);
  }

  @Override
  public Object insertListSuspend(final List<? extends AssetButton> items, final Continuation<? super Unit> continuation) {
    final AssetButtonsDao_InsertListCallable _callable = new AssetButtonsDao_InsertListCallable();
    _callable.items = items;
    _callable.daoImpl = this;
    return CoroutinesRoom.execute(__db, true, _callable, continuation);
  }

  @Override
  public void insertVararg(final AssetButton... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the same REPLACE adapter as insertList, over the varargs array.
      __insertionAdapterOfAssetButton.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteArraySuspend(final AssetButton[] entities, final Continuation<? super Unit> continuation) {
    // The deletion callable is inline and reads the adapter field directly, instead of going
    // through a static accessor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Deletes by each element's _id. An element with no matching row affects nothing and
          // raises no error.
          __deletionAdapterOfAssetButton.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public long insertAndReturnId(final AssetButton entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid that SQLite reports for the written row, or -1 if the insert failed.
      long _result = __insertionAdapterOfAssetButton.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteVararg(final AssetButton... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is deleted by its _id, all within one transaction.
      __deletionAdapterOfAssetButton.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateList(final List<? extends AssetButton> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rows are matched by _id. An element with no stored row is skipped silently.
      __updateAdapterOfAssetButton.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
