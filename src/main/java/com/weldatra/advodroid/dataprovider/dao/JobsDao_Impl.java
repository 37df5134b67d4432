/*
 * Stores upload jobs in the SQLite table jobs through Room, finds rows by their tag column, and
 * maps each row to and from an UploadContentJobModel. The constructor builds one adapter for each
 * kind of write (insert-or-replace, insert-or-ignore, delete by tag, update by tag) and two shared
 * delete statements. Each public method picks one of these and wraps it in a transaction. The
 * nested submitContentModel is kept as a JSON string, and one converter handles both binding and
 * reading. Blocking methods assert they are off the main thread, suspend methods hand their work
 * to CoroutinesRoom.execute, and observeAll returns a Flow that re-queries whenever the jobs table
 * changes.
 */
package com.weldatra.advodroid.dataprovider.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.weldatra.advodroid.model.UploadContentJobModel;
import com.weldatra.advodroid.submitcontent.model.SubmitContentModel;
import com.weldatra.advodroid.submitcontent.model.SubmitContentModelConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class JobsDao_Impl extends JobsDao {
  /**
   * Every adapter and shared statement below is bound to this database, so all of them share its
   * connection and transactions.
   */
  public final RoomDatabase __db;

  /**
   * If a new row conflicts with an existing row on a unique constraint, SQLite deletes the old row
   * and writes the new one instead of failing.
   */
  public final EntityInsertionAdapter<UploadContentJobModel> __insertionAdapterOfUploadContentJobModel;

  /**
   * A single instance serves every bind and read path, so JSON written by toJson is parsed back by
   * the same converter's fromJson.
   */
  public final SubmitContentModelConverter __submitContentModelConverter = new SubmitContentModelConverter();

  /**
   * Same column binding as the replace adapter, but a conflicting row is skipped silently and
   * nothing is written for it.
   */
  public final EntityInsertionAdapter<UploadContentJobModel> __insertOrIgnoreAdapterOfUploadContentJobModel;

  /**
   * Rows are matched on tag alone; the model's other fields play no part in choosing what is
   * deleted.
   */
  public final EntityDeletionOrUpdateAdapter<UploadContentJobModel> __deletionAdapterOfUploadContentJobModel;

  /**
   * UPDATE OR ABORT makes a constraint conflict abort the statement, which fails the surrounding
   * transaction.
   */
  public final EntityDeletionOrUpdateAdapter<UploadContentJobModel> __updateAdapterOfUploadContentJobModel;

  /**
   * Compiled once and reused: callers must acquire it, bind, execute and then release it.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByTag;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public JobsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUploadContentJobModel = new EntityInsertionAdapter<UploadContentJobModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `jobs` (`tag`,`jobType`,`linkUri`,`contentUri`,`submitContentModel`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UploadContentJobModel value) {
        // Parameter positions follow the column list in createQuery: tag is 1, jobType 2, linkUri
        // 3, contentUri 4 and the JSON is 5. A null field is bound as SQL NULL instead of a
        // string.
        if (value.tag == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.tag);
        }
        if (value.jobType == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.jobType);
        }
        if (value.linkUri == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.linkUri);
        }
        if (value.contentUri == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.contentUri);
        }
        // The nested model is converted to JSON before binding, and a null result from the
        // converter is stored as NULL.
        final String _tmp = __submitContentModelConverter.toJson(value.submitContentModel);
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
      }
    };
    this.__insertOrIgnoreAdapterOfUploadContentJobModel = new EntityInsertionAdapter<UploadContentJobModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `jobs` (`tag`,`jobType`,`linkUri`,`contentUri`,`submitContentModel`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UploadContentJobModel value) {
        if (value.tag == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.tag);
        }
        if (value.jobType == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.jobType);
        }
        if (value.linkUri == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.linkUri);
        }
        if (value.contentUri == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.contentUri);
        }
        final String _tmp = __submitContentModelConverter.toJson(value.submitContentModel);
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
      }
    };
    this.__deletionAdapterOfUploadContentJobModel = new EntityDeletionOrUpdateAdapter<UploadContentJobModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `jobs` WHERE `tag` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UploadContentJobModel value) {
        if (value.tag == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.tag);
        }
      }
    };
    this.__updateAdapterOfUploadContentJobModel = new EntityDeletionOrUpdateAdapter<UploadContentJobModel>(__db) {
      @Override
      public String createQuery() {
        // tag appears twice: parameter 1 sets the new value and parameter 6 picks the row. Both
        // come from the same value.tag, so this path can never change a row's tag.
        return "UPDATE OR ABORT `jobs` SET `tag` = ?,`jobType` = ?,`linkUri` = ?,`contentUri` = ?,`submitContentModel` = ? WHERE `tag` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UploadContentJobModel value) {
        if (value.tag == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.tag);
        }
        if (value.jobType == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.jobType);
        }
        if (value.linkUri == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.linkUri);
        }
        if (value.contentUri == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.contentUri);
        }
        final String _tmp = __submitContentModelConverter.toJson(value.submitContentModel);
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        // Parameter 6 fills the WHERE clause. If tag is null, then WHERE tag = NULL matches no row
        // and nothing is updated.
        if (value.tag == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.tag);
        }
      }
    };
    this.__preparedStmtOfDeleteByTag = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM jobs WHERE tag=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM jobs";
        return _query;
      }
    };
  }

  // Accessors used by the transaction callables.
  public static RoomDatabase getDb(JobsDao_Impl impl) {
    return impl.__db;
  }

  public static EntityInsertionAdapter<UploadContentJobModel> getInsertionAdapter(JobsDao_Impl impl) {
    return impl.__insertionAdapterOfUploadContentJobModel;
  }

  public static SubmitContentModelConverter getConverter(JobsDao_Impl impl) {
    return impl.__submitContentModelConverter;
  }

  public static EntityDeletionOrUpdateAdapter<UploadContentJobModel> getUpdateAdapter(JobsDao_Impl impl) {
    return impl.__updateAdapterOfUploadContentJobModel;
  }

  public static List emptyList() {
    return Collections.emptyList();
  }

  @Override
  public void deleteAll() {
    // Fails immediately when called on the main thread, before any statement is acquired.
    __db.assertNotMainThread();
    // The statement is acquired before the transaction, and the outer finally returns it even if
    // beginTransaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // A transaction is committed only if it was marked successful. If executeUpdateDelete
        // throws, endTransaction rolls the delete back.
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Flow<List<UploadContentJobModel>> observeAll() {
    final String _sql = "SELECT * FROM jobs";
    // No arguments are bound. The query object lives as long as the Flow, because every emission
    // runs it again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the read is not wrapped in a transaction. Listing jobs makes Room run call()
    // again whenever that table is invalidated.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"jobs"}, new Callable<List<UploadContentJobModel>>() {
      @Override
      public List<UploadContentJobModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name, so the order of SELECT * does not matter. A
          // missing column throws rather than reading the wrong field.
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfJobType = CursorUtil.getColumnIndexOrThrow(_cursor, "jobType");
          final int _cursorIndexOfLinkUri = CursorUtil.getColumnIndexOrThrow(_cursor, "linkUri");
          final int _cursorIndexOfContentUri = CursorUtil.getColumnIndexOrThrow(_cursor, "contentUri");
          final int _cursorIndexOfSubmitContentModel = CursorUtil.getColumnIndexOrThrow(_cursor, "submitContentModel");
          // The list is sized to the row count. An empty table gives an empty list, not null.
          final List<UploadContentJobModel> _result = new ArrayList<UploadContentJobModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UploadContentJobModel _item;
            final String _tmpTag;
            if (_cursor.isNull(_cursorIndexOfTag)) {
              _tmpTag = null;
            } else {
              _tmpTag = _cursor.getString(_cursorIndexOfTag);
            }
            final String _tmpJobType;
            if (_cursor.isNull(_cursorIndexOfJobType)) {
              _tmpJobType = null;
            } else {
              _tmpJobType = _cursor.getString(_cursorIndexOfJobType);
            }
            final String _tmpLinkUri;
            if (_cursor.isNull(_cursorIndexOfLinkUri)) {
              _tmpLinkUri = null;
            } else {
              _tmpLinkUri = _cursor.getString(_cursorIndexOfLinkUri);
            }
            final String _tmpContentUri;
            if (_cursor.isNull(_cursorIndexOfContentUri)) {
              _tmpContentUri = null;
            } else {
              _tmpContentUri = _cursor.getString(_cursorIndexOfContentUri);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfSubmitContentModel)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSubmitContentModel);
            }
            final SubmitContentModel _tmpSubmitContentModel;
            // fromJson receives null whenever the column is NULL, and its result is passed on
            // unchanged.
            _tmpSubmitContentModel = __submitContentModelConverter.fromJson(_tmp);
            // The constructor's argument order differs from the column order: submitContentModel,
            // linkUri, contentUri, tag, jobType.
            _item = new UploadContentJobModel(_tmpSubmitContentModel,_tmpLinkUri,_tmpContentUri,_tmpTag,_tmpJobType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The shared query is released only when this Callable is finalized, not after each run,
        // because the Flow may call it again.
        _statement.release();
      }
    });
  }

  @Override
  public UploadContentJobModel getById(final String tag) {
    // LIMIT 1 returns at most one row, even if several rows share the tag.
    final String _sql = "SELECT * FROM jobs WHERE tag =? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null tag is bound as NULL. In SQL, tag = NULL is never true, so getById(null) finds no row
    // and returns null.
    if (tag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tag);
    }
    // The main-thread check comes after binding but before any database access.
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfJobType = CursorUtil.getColumnIndexOrThrow(_cursor, "jobType");
      final int _cursorIndexOfLinkUri = CursorUtil.getColumnIndexOrThrow(_cursor, "linkUri");
      final int _cursorIndexOfContentUri = CursorUtil.getColumnIndexOrThrow(_cursor, "contentUri");
      final int _cursorIndexOfSubmitContentModel = CursorUtil.getColumnIndexOrThrow(_cursor, "submitContentModel");
      final UploadContentJobModel _result;
      if(_cursor.moveToFirst()) {
        final String _tmpTag;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
        }
        final String _tmpJobType;
        if (_cursor.isNull(_cursorIndexOfJobType)) {
          _tmpJobType = null;
        } else {
          _tmpJobType = _cursor.getString(_cursorIndexOfJobType);
        }
        final String _tmpLinkUri;
        if (_cursor.isNull(_cursorIndexOfLinkUri)) {
          _tmpLinkUri = null;
        } else {
          _tmpLinkUri = _cursor.getString(_cursorIndexOfLinkUri);
        }
        final String _tmpContentUri;
        if (_cursor.isNull(_cursorIndexOfContentUri)) {
          _tmpContentUri = null;
        } else {
          _tmpContentUri = _cursor.getString(_cursorIndexOfContentUri);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSubmitContentModel)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSubmitContentModel);
        }
        final SubmitContentModel _tmpSubmitContentModel;
        _tmpSubmitContentModel = __submitContentModelConverter.fromJson(_tmp);
        _result = new UploadContentJobModel(_tmpSubmitContentModel,_tmpLinkUri,_tmpContentUri,_tmpTag,_tmpJobType);
      } else {
        // No matching row gives null rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor and the query are both released in finally, so they are freed even if a read or
      // fromJson throws.
      _statement.release();
    }
  }

  @Override
  public void deleteById(final String tag) {
    __db.assertNotMainThread();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByTag.acquire();
    // Binding happens before the try block. A null tag deletes nothing, for the same
    // NULL-comparison reason as in getById.
    if (tag == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, tag);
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
      __preparedStmtOfDeleteByTag.release(_stmt);
    }
  }

  @Override
  public void insertVararg(final UploadContentJobModel... models) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // Every model is written inside one transaction. If any insert throws, the whole batch is
      // rolled back, so no model in it is stored.
      __insertionAdapterOfUploadContentJobModel.insert(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertArraySuspend(final UploadContentJobModel[] models, final Continuation<? super Unit> continuation) {
    // The callable's fields are filled before execute is called. The true flag asks Room to run it
    // inside a transaction, and the result comes back through the continuation.
    final JobsDao_InsertArrayCallable _callable = new JobsDao_InsertArrayCallable();
    _callable.models = models;
    _callable.dao = this;
    return CoroutinesRoom.execute(__db, true, _callable, continuation);
  }

  @Override
  public Object insertListSuspend(final List<? extends UploadContentJobModel> jobs, final Continuation<? super Unit> continuation) {
    // Works the same way as insertArraySuspend, but passes a List to a callable that holds the
    // jobs and this dao.
    final JobsDao_InsertListCallable _callable = new JobsDao_InsertListCallable();
    _callable.jobs = jobs;
    _callable.dao = this;
    return CoroutinesRoom.execute(__db, true, _callable, continuation);
  }

  @Override
  public void insertList(final List<? extends UploadContentJobModel> jobs) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // The whole list is inserted under one transaction. An empty list commits without writing
      // anything.
      __insertionAdapterOfUploadContentJobModel.insert(jobs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteArraySuspend(final UploadContentJobModel[] models, final Continuation<? super Unit> continuation) {
    // The anonymous callable opens and ends its own transaction around the delete.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple deletes one row per model tag. Its count of affected rows is discarded,
          // and callers get Unit.
          __deletionAdapterOfUploadContentJobModel.handleMultiple(models);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public long insertAndReturnId(final UploadContentJobModel model) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the row that was written, or -1 if the insert did not add a
      // row.
      long _result = __insertionAdapterOfUploadContentJobModel.insertAndReturnId(model);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteVararg(final UploadContentJobModel... models) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // A model whose tag matches no row is skipped, and no error is raised for it.
      __deletionAdapterOfUploadContentJobModel.handleMultiple(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateList(final List<? extends UploadContentJobModel> models) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // Each model rewrites the row that has its own tag, and a model with no matching row changes
      // nothing. A constraint conflict aborts the update and the whole batch is rolled back.
      __updateAdapterOfUploadContentJobModel.handleMultiple(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
