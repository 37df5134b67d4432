/*
 * Stores and reads TLC items in the assistant_tlc table of one RoomDatabase. The constructor
 * builds four reusable SQL helpers that share one RoomTypeConverter: an insert-or-replace adapter,
 * a delete-by-_id adapter, an update-by-_id adapter and a delete-by-program_identifier statement.
 * Blocking methods assert they are not inside a suspending transaction and wrap each write in
 * begin, setTransactionSuccessful and end. The suspend variants hand the same transaction body to
 * CoroutinesRoom.execute. Reads map rows to SCTLCItemDataModel using six display columns, and the
 * LiveData readers rerun their query whenever assistant_tlc is invalidated.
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

import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.assistant.TlcConfig;
import com.weldatra.advodroid.dataprovider.RoomTypeConverter;
import com.weldatra.advodroid.ui.common.SCTLCItemDataModel;
import com.weldatra.advodroid.ui.common.TLCItemDataEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TlcDao_Impl extends TlcDao {
  // The database that every adapter and query here runs against. It is also passed to each
  // adapter's constructor.
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<TLCItemDataEntity> __insertionAdapterOfTLCItemDataEntity;

  // Used by the write adapters' bind methods and by the read mappers, so writes and reads go
  // through the same converter instance.
  public final RoomTypeConverter __roomTypeConverter = new RoomTypeConverter();

  public final EntityDeletionOrUpdateAdapter<TLCItemDataEntity> __deletionAdapterOfTLCItemDataEntity;

  public final EntityDeletionOrUpdateAdapter<TLCItemDataEntity> __updateAdapterOfTLCItemDataEntity;

  public final SharedSQLiteStatement __preparedStmtOfDeleteTlcItemsForChannel;

  public TlcDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTLCItemDataEntity = new EntityInsertionAdapter<TLCItemDataEntity>(__db) {
      @Override
      public String createQuery() {
        // The ten placeholders match the ten bind indexes below. A row that conflicts with an
        // existing key is replaced rather than failing.
        return "INSERT OR REPLACE INTO `assistant_tlc` (`_id`,`program_identifier`,`type`,`title`,`description`,`imageUrl`,`buttons`,`actionButton`,`channels`,`linkToAssistant`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TLCItemDataEntity value) {
        // Every nullable string binds SQL NULL instead of passing null to bindString.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getProgramIdentifier() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProgramIdentifier());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImageUrl());
        }
        // Buttons and the action button are stored as converter-produced text in columns 7 and 8,
        // and a null result from the converter binds NULL.
        final String _tmp_7 = __roomTypeConverter.fromApiButtonList(value.getButtons());
        if (_tmp_7 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_7);
        }
        final String _tmp_8 = __roomTypeConverter.fromApiButtonModel(value.getActionButton());
        if (_tmp_8 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_8);
        }
        // channels and linkToAssistant come from the config object, not from the entity itself, so
        // a null config binds NULL to both column 9 and column 10.
        final TlcConfig _tmpConfig = value.getConfig();
        if (_tmpConfig != null) {
          final String _tmp_9 = __roomTypeConverter.fromList(_tmpConfig.getChannels());
          if (_tmp_9 == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmp_9);
          }
          // The boolean is stored as an integer, so true binds 1 and false binds 0.
          final int _tmp_10 = _tmpConfig.getLinkToAssistant() ? 1 : 0;
          stmt.bindLong(10, _tmp_10);
        } else {
          stmt.bindNull(9);
          stmt.bindNull(10);
        }
      }
    };
    this.__deletionAdapterOfTLCItemDataEntity = new EntityDeletionOrUpdateAdapter<TLCItemDataEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the _id is bound, so no other field of the passed entity affects which row is
        // deleted.
        return "DELETE FROM `assistant_tlc` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TLCItemDataEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfTLCItemDataEntity = new EntityDeletionOrUpdateAdapter<TLCItemDataEntity>(__db) {
      @Override
      public String createQuery() {
        // Parameters 1 to 10 take the new values and parameter 11 selects the row by _id. Both
        // come from getId(), so this adapter never changes a row's _id.
        return "UPDATE OR ABORT `assistant_tlc` SET `_id` = ?,`program_identifier` = ?,`type` = ?,`title` = ?,`description` = ?,`imageUrl` = ?,`buttons` = ?,`actionButton` = ?,`channels` = ?,`linkToAssistant` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TLCItemDataEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getProgramIdentifier() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProgramIdentifier());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImageUrl());
        }
        final String _tmp_7 = __roomTypeConverter.fromApiButtonList(value.getButtons());
        if (_tmp_7 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_7);
        }
        final String _tmp_8 = __roomTypeConverter.fromApiButtonModel(value.getActionButton());
        if (_tmp_8 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_8);
        }
        final TlcConfig _tmpConfig = value.getConfig();
        if (_tmpConfig != null) {
          final String _tmp_9 = __roomTypeConverter.fromList(_tmpConfig.getChannels());
          if (_tmp_9 == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmp_9);
          }
          final int _tmp_10 = _tmpConfig.getLinkToAssistant() ? 1 : 0;
          stmt.bindLong(10, _tmp_10);
        } else {
          stmt.bindNull(9);
          stmt.bindNull(10);
        }
        // Bound last to fill the WHERE _id placeholder, which is the eleventh ? in the statement.
        if (value.getId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getId());
        }
      }
    };
    // A SharedSQLiteStatement is compiled once and handed out through acquire and release, so
    // every acquire in deleteTlcItemsForChannel must be matched by a release.
    this.__preparedStmtOfDeleteTlcItemsForChannel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM assistant_tlc WHERE program_identifier = ?";
        return _query;
      }
    };
  }

  // This DAO requires no extra type converters to be supplied, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteTlcItemsForChannel(final String channelId) {
    // Throws if the current thread is inside a suspending transaction, so this blocking write is
    // never mixed into one.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTlcItemsForChannel.acquire();
    int _argIndex = 1;
    // A null channelId binds SQL NULL, and because program_identifier = NULL is never true, the
    // delete then removes nothing.
    if (channelId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, channelId);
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
      // The statement goes back to the shared pool in the outer finally, even when the transaction
      // throws.
      __preparedStmtOfDeleteTlcItemsForChannel.release(_stmt);
    }
  }

  @Override
  public List<SCTLCItemDataModel> getTlcItemsForChannel(final String channelId) {
    // The same NULL rule as the delete applies here: a null channelId matches no rows and gives an
    // empty list.
    final String _sql = "SELECT * FROM assistant_tlc WHERE program_identifier = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Only six display columns are looked up. SELECT * also returns _id, program_identifier,
      // type and buttons, but those are not mapped.
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfActionButton = CursorUtil.getColumnIndexOrThrow(_cursor, "actionButton");
      final int _cursorIndexOfChannels = CursorUtil.getColumnIndexOrThrow(_cursor, "channels");
      final int _cursorIndexOfLinkToAssistant = CursorUtil.getColumnIndexOrThrow(_cursor, "linkToAssistant");
      final List<SCTLCItemDataModel> _result = new ArrayList<SCTLCItemDataModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SCTLCItemDataModel _item;
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final String _tmpActionButton_str;
        if (_cursor.isNull(_cursorIndexOfActionButton)) {
          _tmpActionButton_str = null;
        } else {
          _tmpActionButton_str = _cursor.getString(_cursorIndexOfActionButton);
        }
        final ApiButtonModel _tmpActionButton = __roomTypeConverter.toApiButtonModel(_tmpActionButton_str);
        final String _tmpChannels_str;
        if (_cursor.isNull(_cursorIndexOfChannels)) {
          _tmpChannels_str = null;
        } else {
          _tmpChannels_str = _cursor.getString(_cursorIndexOfChannels);
        }
        final List<String> _tmpChannels = __roomTypeConverter.toStringList(_tmpChannels_str);
        final boolean _tmpLinkToAssistant;
        // A NULL is checked before reading and becomes false. For example, a row written with a
        // null config reads back with linkToAssistant false.
        if (_cursor.isNull(_cursorIndexOfLinkToAssistant)) {
          _tmpLinkToAssistant = false;
        } else {
          _tmpLinkToAssistant = _cursor.getInt(_cursorIndexOfLinkToAssistant) != 0;
        }
        _item = new SCTLCItemDataModel(_tmpTitle,_tmpDescription,_tmpImageUrl,_tmpActionButton,_tmpChannels,_tmpLinkToAssistant);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is acquired per call and released here after the cursor, so each call owns
      // its own query object.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<SCTLCItemDataModel>> getTlcItemsLiveDataForChannel(final String channelId) {
    // The LiveData observes assistant_tlc and reruns getTlcItemsForChannel after each change. The
    // false argument means that query does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"assistant_tlc"}, false,
        () -> getTlcItemsForChannel(channelId));
  }

  @Override
  public LiveData<List<SCTLCItemDataModel>> getTlcLiveDataByQuery(final String channelId,
      final String query, final int limit) {
    // The first parameter is compared only with a literal pattern and never with a column, so it
    // gates the whole result. With query "abc", channel "c1" and limit 5, up to five rows of c1
    // come back, and a null query returns none.
    final String _sql = "SELECT * FROM assistant_tlc WHERE ? NOT LIKE '' AND program_identifier = ? LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 2;
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, limit);
    // Parameters are bound once, before this callable is built, so every rerun after a table
    // invalidation reopens a cursor on the same bound statement and values.
    return __db.getInvalidationTracker().createLiveData(new String[]{"assistant_tlc"}, false, new Callable<List<SCTLCItemDataModel>>() {
      @Override
      public List<SCTLCItemDataModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfActionButton = CursorUtil.getColumnIndexOrThrow(_cursor, "actionButton");
          final int _cursorIndexOfChannels = CursorUtil.getColumnIndexOrThrow(_cursor, "channels");
          final int _cursorIndexOfLinkToAssistant = CursorUtil.getColumnIndexOrThrow(_cursor, "linkToAssistant");
          // Rows are mapped exactly as in getTlcItemsForChannel, including the NULL-to-false rule
          // for linkToAssistant.
          final List<SCTLCItemDataModel> _result = new ArrayList<SCTLCItemDataModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SCTLCItemDataModel _item;
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpActionButton_str;
            if (_cursor.isNull(_cursorIndexOfActionButton)) {
              _tmpActionButton_str = null;
            } else {
              _tmpActionButton_str = _cursor.getString(_cursorIndexOfActionButton);
            }
            final ApiButtonModel _tmpActionButton = __roomTypeConverter.toApiButtonModel(_tmpActionButton_str);
            final String _tmpChannels_str;
            if (_cursor.isNull(_cursorIndexOfChannels)) {
              _tmpChannels_str = null;
            } else {
              _tmpChannels_str = _cursor.getString(_cursorIndexOfChannels);
            }
            final List<String> _tmpChannels = __roomTypeConverter.toStringList(_tmpChannels_str);
            final boolean _tmpLinkToAssistant;
            if (_cursor.isNull(_cursorIndexOfLinkToAssistant)) {
              _tmpLinkToAssistant = false;
            } else {
              _tmpLinkToAssistant = _cursor.getInt(_cursorIndexOfLinkToAssistant) != 0;
            }
            _item = new SCTLCItemDataModel(_tmpTitle,_tmpDescription,_tmpImageUrl,_tmpActionButton,_tmpChannels,_tmpLinkToAssistant);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound statement stays acquired for as long as the LiveData's callable lives, and is
        // returned only when the callable is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public Object insertArraySuspend(final TLCItemDataEntity[] entities, final Continuation<? super Unit> continuation) {
    // The true argument runs the body in a transaction. The method returns Object because it
    // follows the Continuation calling convention, giving either the result or a suspension
    // marker.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // A throw from the insert skips setTransactionSuccessful, so endTransaction rolls back the
        // whole array.
        __db.beginTransaction();
        try {
          __insertionAdapterOfTLCItemDataEntity.insert(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertListSuspend(final List<? extends TLCItemDataEntity> entities, final Continuation<? super Unit> continuation) {
    // Same body as insertArraySuspend, but it takes a list, which the adapter inserts element by
    // element in the same transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfTLCItemDataEntity.insert(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void insertList(final List<? extends TLCItemDataEntity> entities) {
    // Blocking variant: it runs on the caller's thread and refuses to run inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTLCItemDataEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertVararg(final TLCItemDataEntity... entities) {
    // The varargs arrive as an array and take the same transactional path as insertList.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTLCItemDataEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteArraySuspend(final TLCItemDataEntity[] entities, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each entity is deleted by its _id through the deletion adapter. An entity whose _id
          // matches no row changes nothing.
          __deletionAdapterOfTLCItemDataEntity.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public long insertAndReturnId(final TLCItemDataEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id reported for the inserted row, and it is committed only if the insert
      // did not throw.
      long _result = __insertionAdapterOfTLCItemDataEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteVararg(final TLCItemDataEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Blocking counterpart of deleteArraySuspend, with the same per-_id deletion inside one
      // transaction.
      __deletionAdapterOfTLCItemDataEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateList(final List<? extends TLCItemDataEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is written back with UPDATE OR ABORT by its _id. A constraint failure throws,
      // which skips setTransactionSuccessful, so every update in the list is rolled back.
      __updateAdapterOfTLCItemDataEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
