/*
 * Stores and reads Sticker rows in the `sticker` table of a Room database, implementing the
 * abstract operations of StickersDao. Insert, update and delete adapters bind a Sticker's id, type
 * and program id as strings. They bind its attributes through one RoomTypeConverter, which also
 * turns the column back into attributes when pages are read. Blocking writes run inside a
 * transaction on __db that is begun, marked successful and ended in a finally block, so a thrown
 * exception rolls the write back. Suspending variants instead hand a Callable to
 * CoroutinesRoom.execute, and reads by program are served as a LimitOffsetPagingSource.
 */
package com.weldatra.advodroid.dataprovider.dao;

import android.database.Cursor;

import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.weldatra.advodroid.api.model.stickers.Sticker;
import com.weldatra.advodroid.dataprovider.RoomTypeConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StickersDao_Impl extends StickersDao {
  // The one database that every statement, transaction and paging source of this DAO runs against;
  // getDatabase exposes it to other code.
  public final RoomDatabase __db;

  // Upsert adapter: INSERT OR REPLACE makes a row whose id already exists get replaced instead of
  // failing the insert. insertList, insertVararg and insertAndReturnId use it, and
  // getInsertReplaceAdapter hands it out.
  public final EntityInsertionAdapter<Sticker> __insertionAdapterOfSticker;

  // Binds the same four columns as the adapter above, but INSERT OR IGNORE leaves an already
  // stored row with a conflicting id untouched.
  public final EntityInsertionAdapter<Sticker> __insertionAdapterOfSticker_1;

  // Matches rows by primary key alone; the other fields of the Sticker passed in play no part in
  // the delete.
  public final EntityDeletionOrUpdateAdapter<Sticker> __deletionAdapterOfSticker;

  // Rewrites all four columns of the row found by id; OR ABORT makes a constraint violation fail
  // the statement.
  public final EntityDeletionOrUpdateAdapter<Sticker> __updateAdapterOfSticker;

  // Shared statements are compiled once and reused across calls through acquire and release.
  public final SharedSQLiteStatement __preparedStmtOfDeleteByProgram;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // A single converter instance both writes attributes to their string column and reads them back,
  // so both directions use one encoding.
  public final RoomTypeConverter __roomTypeConverter = new RoomTypeConverter();

  public StickersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSticker = new EntityInsertionAdapter<Sticker>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `sticker` (`id`,`type`,`program_id`,`attributes`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Sticker value) {
        // Placeholders are 1-based and follow the column list: id is 1, type is 2, program_id is 3
        // and attributes is 4. Each null value goes out as SQL NULL through bindNull.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        if (value.getProgramId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProgramId());
        }
        final String _tmp;
        // Attributes occupy one string column; a null result from the converter is stored as NULL.
        _tmp = __roomTypeConverter.fromStickerAttributes(value.getAttributes());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
      }
    };
    this.__insertionAdapterOfSticker_1 = new EntityInsertionAdapter<Sticker>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `sticker` (`id`,`type`,`program_id`,`attributes`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Sticker value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        if (value.getProgramId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProgramId());
        }
        final String _tmp;
        _tmp = __roomTypeConverter.fromStickerAttributes(value.getAttributes());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
      }
    };
    this.__deletionAdapterOfSticker = new EntityDeletionOrUpdateAdapter<Sticker>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `sticker` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Sticker value) {
        // Only one placeholder exists here. A null id deletes nothing, because `id = NULL` is
        // never true in SQL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfSticker = new EntityDeletionOrUpdateAdapter<Sticker>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `sticker` SET `id` = ?,`type` = ?,`program_id` = ?,`attributes` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Sticker value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        if (value.getProgramId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProgramId());
        }
        final String _tmp;
        _tmp = __roomTypeConverter.fromStickerAttributes(value.getAttributes());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        // The id is bound twice, at 1 as the new value and at 5 in the WHERE clause, so this path
        // finds a row and rewrites it under the same id.
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteByProgram = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Binding a null program id matches no rows, since `= NULL` never holds.
        final String _query = "DELETE FROM sticker WHERE program_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sticker";
        return _query;
      }
    };
  }

  // Accessors used by the callables in this package.
  public static RoomDatabase getDatabase(StickersDao_Impl impl) {
    return impl.__db;
  }

  public static EntityInsertionAdapter<Sticker> getInsertReplaceAdapter(StickersDao_Impl impl) {
    return impl.__insertionAdapterOfSticker;
  }

  public static RoomTypeConverter getTypeConverter(StickersDao_Impl impl) {
    return impl.__roomTypeConverter;
  }

  public static EntityDeletionOrUpdateAdapter<Sticker> getUpdateAdapter(StickersDao_Impl impl) {
    return impl.__updateAdapterOfSticker;
  }

  // Static bridge that lets replaceStickers reach the inherited implementation through
  // super$updateStickers.
  public static void callSuperUpdateStickers(StickersDao_Impl impl, boolean flag, List<Sticker> stickers) {
    impl.super$updateStickers(flag, stickers);
  }

  // Returns the shared immutable empty list; adding to it throws UnsupportedOperationException.
  public static List getEmptyList() {
    return Collections.emptyList();
  }

  @Override
  public void insertList(final List<? extends Sticker> stickers) {
    // Room's check that this blocking call is not being made from inside a suspending transaction
    // on the same database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in within one transaction, so either every row is written or none is;
      // an empty list commits nothing.
      __insertionAdapterOfSticker.insert(stickers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllStickers() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the outer finally, so it
    // goes back to the shared pool even when the delete throws.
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
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteStickersByChannel(final String programId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByProgram.acquire();
    // The argument is bound before the transaction starts; release in the finally below lets the
    // next caller bind again.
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

  @Override
  public PagingSource<Integer, Sticker> getStickersPagingSource(final String programId) {
    final String _sql = "SELECT * FROM sticker WHERE program_id = ?";
    // Reserves one argument slot for the program id; the bound query is then handed to the paging
    // source below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (programId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, programId);
    }
    // "sticker" is the table watched for changes; a write to it invalidates this source so the
    // pager reloads with LIMIT/OFFSET over the same query.
    return new LimitOffsetPagingSource<Sticker>(_statement, __db,"sticker") {
      @Override
      public List<Sticker> convertRows(final Cursor cursor) {
        // Columns are looked up by name once per page and throw if missing, so the column order of
        // SELECT * does not matter.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
        final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(cursor, "program_id");
        final int _cursorIndexOfAttributes = CursorUtil.getColumnIndexOrThrow(cursor, "attributes");
        // Sized to the cursor's row count, for example 20 rows for a page of 20, so the list does
        // not grow while filling.
        final List<Sticker> _result = new ArrayList<Sticker>(cursor.getCount());
        while(cursor.moveToNext()) {
          final Sticker _item;
          _item = new Sticker();
          final String _tmpId;
          if (cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = cursor.getString(_cursorIndexOfId);
          }
          _item.setId(_tmpId);
          final String _tmpType;
          if (cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = cursor.getString(_cursorIndexOfType);
          }
          _item.setType(_tmpType);
          final String _tmpProgramId;
          if (cursor.isNull(_cursorIndexOfProgramId)) {
            _tmpProgramId = null;
          } else {
            _tmpProgramId = cursor.getString(_cursorIndexOfProgramId);
          }
          _item.setProgramId(_tmpProgramId);
          final String _tmp;
          if (cursor.isNull(_cursorIndexOfAttributes)) {
            _tmp = null;
          } else {
            _tmp = cursor.getString(_cursorIndexOfAttributes);
          }
          // The converter also receives null when the column is NULL.
          _item.setAttributes(__roomTypeConverter.toStickerAttributes(_tmp));
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  @Override
  public void replaceStickers(boolean flag, List<Sticker> stickers) {
    // Whatever statements the inherited replaceStickers issues share this one transaction and
    // commit or roll back together.
    __db.beginTransaction();
    try {
      callSuperUpdateStickers(this, flag, stickers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the inherited implementation inside the transaction opened above.
  private void super$updateStickers(boolean flag, List<Sticker> stickers) {
    super.replaceStickers(flag, stickers);
  }

  @Override
  public Object insertArraySuspend(final Sticker[] stickers, final Continuation<? super Unit> continuation) {
    // Fields are set before execute; passing true asks CoroutinesRoom to run the callable as
    // transactional work, and the Object returned follows the Kotlin suspend convention.
    final StickersDao_InsertArrayCallable _callable = new StickersDao_InsertArrayCallable();
    _callable.dao = this;
    _callable.stickers = stickers;
    return CoroutinesRoom.execute(__db, true, _callable, continuation);
  }

  @Override
  public Object insertListSuspend(final List<? extends Sticker> stickers, final Continuation<? super Unit> continuation) {
    final StickersDao_InsertListCallable _callable = new StickersDao_InsertListCallable();
    _callable.dao = this;
    // The cast adapts the wildcard list to the field's List<Sticker> type; the elements are
    // Sticker instances either way.
    _callable.stickers = (List<Sticker>) stickers;
    return CoroutinesRoom.execute(__db, true, _callable, continuation);
  }

  @Override
  public void insertVararg(final Sticker... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSticker.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteArraySuspend(final Sticker[] entities, final Continuation<? super Unit> continuation) {
    // The callable opens its own transaction and returns Unit.INSTANCE, the value a suspending
    // function returning Unit yields.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfSticker.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public long insertAndReturnId(final Sticker entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The id is kept in a local and returned only after setTransactionSuccessful, so a failed
      // commit surfaces as an exception and not as an id.
      long _result = __insertionAdapterOfSticker.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteVararg(final Sticker... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the delete once for each entity; stickers with no stored row
      // simply affect nothing.
      __deletionAdapterOfSticker.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateList(final List<? extends Sticker> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Entities whose id matches no stored row change nothing, since their UPDATE touches zero
      // rows; no error is raised.
      __updateAdapterOfSticker.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
