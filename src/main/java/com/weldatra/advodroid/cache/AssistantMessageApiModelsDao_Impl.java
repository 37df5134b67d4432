/*
 * Stores assistant messages in the assistant_cache table through Room. Each
 * AssistantMessageApiModelCached row holds an _id, a list_type and the message serialized to text
 * by the shared RoomTypeConverter. The constructor builds reusable insert, delete and update
 * adapters and three shared delete statements, all bound to one RoomDatabase. Every write method
 * wraps its adapter or statement in begin, setTransactionSuccessful and end, so a failure part-way
 * through a batch rolls back the rows already written. The suspend variants hand the same work to
 * CoroutinesRoom.execute through small Callable objects, and getByListType returns a paged source
 * that decodes rows with the same converter.
 */
package com.weldatra.advodroid.cache;

import android.database.Cursor;

import androidx.paging.PositionalDataSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.weldatra.advodroid.api.model.assistant.AssistantMessageApiModel;
import com.weldatra.advodroid.dataprovider.RoomTypeConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AssistantMessageApiModelsDao_Impl extends AssistantMessageApiModelsDao {
  // The database that every adapter, statement and transaction in this DAO runs against; the
  // suspend Callables reach it through this field too.
  public final RoomDatabase database;

  // Used by every insert path here, blocking and suspend alike; when a row with the same _id
  // already exists, REPLACE deletes it and writes the new one.
  public final EntityInsertionAdapter insertOrReplaceAdapter;

  // Binds exactly like the replace adapter, but when the _id already exists the existing row is
  // kept and the new one is skipped.
  public final EntityInsertionAdapter insertOrIgnoreAdapter;

  public final EntityDeletionOrUpdateAdapter deleteAdapter;

  // The UPDATE binds the identifier twice, once as the new _id and once in the WHERE clause, so
  // the key never changes and only list_type and cached_data are rewritten.
  public final EntityDeletionOrUpdateAdapter updateAdapter;

  // SharedSQLiteStatement hands out one compiled statement at a time, so each use must pair
  // acquire with release.
  public final SharedSQLiteStatement deleteByIdStatement;

  // Removes every row in one list_type group in a single statement.
  public final SharedSQLiteStatement deleteByListTypeStatement;

  public final SharedSQLiteStatement deleteAllStatement;

  // Converts the message model to and from the text stored in cached_data; the adapters and the
  // paging source all share this one instance.
  public final RoomTypeConverter typeConverter = new RoomTypeConverter();

  public AssistantMessageApiModelsDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertOrReplaceAdapter = new EntityInsertionAdapter<AssistantMessageApiModelCached>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `assistant_cache` (`_id`,`list_type`,`cached_data`) VALUES (?,?,?)";
      }

      // Fills the three placeholders in column order; a null value goes through bindNull because
      // bindString takes a non-null string.
      @Override
      public void bind(SupportSQLiteStatement stmt, AssistantMessageApiModelCached entity) {
        if (entity.getObjectIdentifier() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getObjectIdentifier());
        }
        if (entity.getListType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getListType());
        }
        String _tmp;
        // The model is serialized before binding, so cached_data holds whatever text
        // fromAssistantMessage returns, and a null result is bound as SQL NULL.
        _tmp = typeConverter.fromAssistantMessage(entity.getApiModel());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    this.insertOrIgnoreAdapter = new EntityInsertionAdapter<AssistantMessageApiModelCached>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `assistant_cache` (`_id`,`list_type`,`cached_data`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AssistantMessageApiModelCached entity) {
        if (entity.getObjectIdentifier() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getObjectIdentifier());
        }
        if (entity.getListType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getListType());
        }
        String _tmp;
        _tmp = typeConverter.fromAssistantMessage(entity.getApiModel());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<AssistantMessageApiModelCached>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `assistant_cache` WHERE `_id` = ?";
      }

      // Only the _id is bound, so the entity's other fields play no part in which row is removed.
      @Override
      public void bind(SupportSQLiteStatement stmt, AssistantMessageApiModelCached entity) {
        if (entity.getObjectIdentifier() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getObjectIdentifier());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<AssistantMessageApiModelCached>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `assistant_cache` SET `_id` = ?,`list_type` = ?,`cached_data` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AssistantMessageApiModelCached entity) {
        if (entity.getObjectIdentifier() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getObjectIdentifier());
        }
        if (entity.getListType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getListType());
        }
        String _tmp;
        _tmp = typeConverter.fromAssistantMessage(entity.getApiModel());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        // Placeholder 4 is the WHERE key; an entity whose _id has no row updates nothing and
        // raises no error.
        if (entity.getObjectIdentifier() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getObjectIdentifier());
        }
      }
    };
    this.deleteByIdStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM assistant_cache WHERE _id = ?";
        return _query;
      }
    };
    this.deleteByListTypeStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM assistant_cache WHERE list_type = ?";
        return _query;
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM assistant_cache";
        return _query;
      }
    };
  }

  // Returned by the database's getRequiredTypeConverters as this DAO's entry; the list is empty
  // and immutable.
  public static List<Class<?>> emptyList() {
    return Collections.emptyList();
  }

  @Override
  public void insertList(final List<? extends AssistantMessageApiModelCached> value) {
    // Throws when called inside a suspending Room transaction, which this blocking method must not
    // join.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // All rows go through the one replace statement inside a single transaction; an empty list
      // commits with nothing written.
      insertOrReplaceAdapter.insert(value);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // Removes the cached message with the given _id.
  @Override
  public void deleteByListType(final String id) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
    // A null id binds NULL, and because _id = NULL is never true in SQL, no row is deleted.
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, id);
    }
    try {
      database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      // Released in the outer finally so the statement returns to the shared slot even when the
      // delete or the transaction throws.
      deleteByIdStatement.release(_stmt);
    }
  }

  @Override
  public PositionalDataSource<AssistantMessageApiModelCached> getByListType(final String listType) {
    // Only cached_data is selected, so each paged item is rebuilt from the decoded message and the
    // listType argument, not from the row's own _id or list_type.
    final String _sql = "SELECT cached_data FROM assistant_cache WHERE list_type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (listType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, listType);
    }
    // LimitOffsetDataSource pages by wrapping this query with LIMIT and OFFSET. Because
    // assistant_cache is named as its table, the source is invalidated when that table changes,
    // for example after replaceAll or a delete.
    return new LimitOffsetDataSource<AssistantMessageApiModelCached>(database, _statement, false, true, "assistant_cache") {
      @Override
      public List<AssistantMessageApiModelCached> convertRows(Cursor cursor) {
        // Column 0 is cached_data, the only selected column.
        final int _cursorIndexOfCachedData = 0;
        final List<AssistantMessageApiModelCached> _result = new ArrayList<AssistantMessageApiModelCached>(cursor.getCount());
        while (cursor.moveToNext()) {
          final AssistantMessageApiModelCached _item;
          final String _tmp;
          // A NULL cell becomes a null string, which is passed to toAssistantMessage unchanged.
          if (cursor.isNull(_cursorIndexOfCachedData)) {
            _tmp = null;
          } else {
            _tmp = cursor.getString(_cursorIndexOfCachedData);
          }
          _item = new AssistantMessageApiModelCached(typeConverter.toAssistantMessage(_tmp), listType);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  @Override
  public void replaceAll(final List messages, final boolean isPaged, final String id) {
    database.beginTransaction();
    try {
      // The base-class implementation runs inside one transaction here, so its writes are
      // committed together, or rolled back together if it throws.
      super.replaceAll(messages, isPaged, id);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteAllByListType(final String id) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteByListTypeStatement.acquire();
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, id);
    }
    try {
      database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      deleteByListTypeStatement.release(_stmt);
    }
  }

  public void updateAll(final AssistantMessageApiModelCached... value) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Each entity is updated by _id in one transaction; entities without a matching row are
      // skipped without error.
      updateAdapter.handleMultiple(value);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Object insertArraySuspend(final AssistantMessageApiModelCached[] cacheds, final Continuation<? super Unit> continuation) {
    final AssistantMessageApiModelsDao_InsertArrayCallable _callable = new AssistantMessageApiModelsDao_InsertArrayCallable();
    _callable.cacheds = cacheds;
    _callable.dao = this;
    // With inTransaction set to true, CoroutinesRoom.execute runs the Callable on Room's
    // transaction dispatcher instead of the caller's thread; the Callable then opens its own
    // transaction on the same database.
    return CoroutinesRoom.execute(database, true, _callable, continuation);
  }

  @Override
  public Object insertListSuspend(final List<? extends AssistantMessageApiModelCached> list, final Continuation<? super Unit> continuation) {
    final AssistantMessageApiModelsDao_InsertListCallable _callable = new AssistantMessageApiModelsDao_InsertListCallable();
    // The cast only narrows the generic type; the Callable just reads the list and passes it to
    // the insert adapter.
    _callable.list = (List<AssistantMessageApiModelCached>) list;
    _callable.dao = this;
    return CoroutinesRoom.execute(database, true, _callable, continuation);
  }

  @Override
  public void insertVararg(final AssistantMessageApiModelCached... entities) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertOrReplaceAdapter.insert(entities);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Object deleteArraySuspend(final AssistantMessageApiModelCached[] entities, final Continuation<? super Unit> continuation) {
    // Unlike the insert paths, this builds its Callable inline. It deletes by _id in one
    // transaction and returns Unit to the coroutine.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          deleteAdapter.handleMultiple(entities);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public long insertAndReturnId(final AssistantMessageApiModelCached entity) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Returns the SQLite rowid of the written row; REPLACE deletes a conflicting row first, so
      // this rowid can differ from the old row's.
      long _result = insertOrReplaceAdapter.insertAndReturnId(entity);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteVararg(final AssistantMessageApiModelCached... entities) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // An empty vararg deletes nothing but still opens and commits a transaction.
      deleteAdapter.handleMultiple(entities);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void updateList(final List<? extends AssistantMessageApiModelCached> entities) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Does the same update-by-_id batch as updateAll, taking a list instead of varargs.
      updateAdapter.handleMultiple(entities);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
