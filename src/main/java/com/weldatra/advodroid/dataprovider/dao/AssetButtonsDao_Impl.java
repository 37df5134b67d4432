package com.weldatra.advodroid.dataprovider.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.weldatra.advodroid.api.model.AssetButton;

import io.reactivex.Single;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data access for the pollButtonAsset table, one row per AssetButton keyed by the _id column.
 */
@SuppressWarnings("unchecked")
public final class AssetButtonsDao_Impl extends AssetButtonsDao {

  public final RoomDatabase __db;

  public final EntityInsertionAdapter __insertionAdapterOfAssetButton;

  public final EntityInsertionAdapter __insertionAdapterOfAssetButton_1;

  public final EntityDeletionOrUpdateAdapter __deletionAdapterOfAssetButton;

  public final EntityDeletionOrUpdateAdapter __updateAdapterOfAssetButton;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByProgram;

  public AssetButtonsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAssetButton = new EntityInsertionAdapter<AssetButton>(__db) {
      @Override
      public String createQuery() {
        // Column order must match the bind indexes 1 to 7 below; a row whose _id already exists is
        // replaced whole.
        return "INSERT OR REPLACE INTO `pollButtonAsset` (`assetKey`,`url`,`type`,`size`,`updatedAt`,`programIdentifier`,`_id`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AssetButton value) {
        // Every nullable field binds SQL NULL instead of a value, so null getters never throw
        // here.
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
    this.__insertionAdapterOfAssetButton_1 = new EntityInsertionAdapter<AssetButton>(__db) {
      @Override
      public String createQuery() {
        // Same column layout as the replace adapter, but an existing _id is kept and the new row
        // is silently skipped.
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
        // Only the primary key is bound, so other fields of the passed object have no effect on
        // which row is deleted.
        return "DELETE FROM `pollButtonAsset` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AssetButton value) {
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
        // Index 7 sets _id and index 8 matches the old _id; both bind the same key, so the key
        // itself is never changed by this update.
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
        // The WHERE key reuses getPrimaryKey, so an object with a null key matches no row.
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
        // Shared statement is compiled once and reused; callers must acquire and release it around
        // each use.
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

  public static void callSuperInsertAssetButtons(AssetButtonsDao_Impl impl, List list) {
    impl.superInsertAssetButtons(list);
  }

  public static List emptyList() {
    return Collections.emptyList();
  }

  /**
   * All rows are written in one transaction, so a failure part way leaves none of them stored.
   */
  @Override
  public void insertList(final List<AssetButton> buttons) {
    // Throws if called from inside a suspending transaction, where a blocking write here could
    // deadlock.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAssetButton.insert(buttons);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByProgramId(final String programId) {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in the outer finally so it is returned even if
    // the delete throws.
    SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByProgram.acquire();
    // A null programId binds NULL, and "= NULL" matches no rows in SQL, so nothing is deleted.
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
   * Despite the name, emits only the largest updatedAt string for the program, not the buttons
   * themselves.
   */
  @Override
  public Single getAssetButtonsByProgramId(final String id) {
    // MAX compares the stored strings as text, so the result is the latest time only if all values
    // share one sortable format.
    final String _sql = "SELECT MAX(updatedAt) FROM pollButtonAsset WHERE programIdentifier = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return RxRoom.createSingle(new Callable<String>() {
      // The query object is returned to Room's pool only when this callable is garbage-collected.
      public void finalize() {
        _statement.release();
      }

      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          // An aggregate always yields one row; with no matching rows its value is NULL.
          if(_cursor.moveToFirst()) {
            final String _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          // No rows, or all updatedAt values NULL, makes the Single fail with
          // EmptyResultSetException instead of emitting null.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public void insertAssetButtons(final List<AssetButton> assetButtons) {
    // Wraps the superclass logic so all of its steps commit or roll back together.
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
}
