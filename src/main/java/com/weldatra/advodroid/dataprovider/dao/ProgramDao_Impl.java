/*
 * Stores and reads ProgramData rows in the SQLite table programs through one RoomDatabase, and
 * wraps every write in a database transaction. Writes go through two insertion adapters that
 * differ only in how they handle a conflict, a delete adapter and an update adapter that both find
 * rows by idSlug, and six shared single-statement UPDATE or DELETE queries. The program column
 * holds the string that the shared RoomTypeConverter makes from a Program object. Reads come as
 * blocking lists, LiveData or RxJava Single, and each one rebuilds ProgramData field by field from
 * a cursor. Suspend variants run on CoroutinesRoom, and static accessors hand the database,
 * adapters, converter and superclass upsert to separate Callable objects.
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

import com.weldatra.advodroid.dataprovider.RoomTypeConverter;
import com.weldatra.advodroid.model.Program;
import com.weldatra.advodroid.model.ProgramData;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements the abstract ProgramDao. The adapters and statements are built once in the
 * constructor and reused for the life of the instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProgramDao_Impl extends ProgramDao {
  // Every adapter, statement, query and transaction in this class is tied to this one database
  // instance.
  public final RoomDatabase database;

  // INSERT OR REPLACE: a row that conflicts on a key is replaced by the new values. Used by
  // insertList and insertVararg, and exposed through getInsertOrReplaceAdapter.
  public final EntityInsertionAdapter<ProgramData> insertOrReplaceAdapter;

  // INSERT OR IGNORE: a conflicting insert leaves the existing row as it is. Only
  // insertAndReturnId uses this adapter, so its returned id reflects whether a row was actually
  // added.
  public final EntityInsertionAdapter<ProgramData> insertOrIgnoreAdapter;

  // Deletes by idSlug alone. Every other field of the passed entity plays no part in which row is
  // removed.
  public final EntityDeletionOrUpdateAdapter<ProgramData> deletionAdapter;

  // UPDATE OR ABORT keyed on idSlug. A constraint conflict aborts the statement instead of
  // overwriting another row.
  public final EntityDeletionOrUpdateAdapter<ProgramData> updateAdapter;

  // Overwrites only the program column of one row. Used by insertProgram.
  public final SharedSQLiteStatement updateProgramStatement;

  // Deletes by the id column, not idSlug, so it can remove several rows that share an id.
  public final SharedSQLiteStatement deleteByIdStatement;

  public final SharedSQLiteStatement deleteAllStatement;

  // Drives deleteProgramById. One UPDATE touches every row of the table, so marking a row current
  // and clearing the rest happen together.
  public final SharedSQLiteStatement setCurrentProgramStatement;

  // Drives deleteProgramBySlug. It clears the flag on matching rows only and leaves every other
  // row unchanged.
  public final SharedSQLiteStatement clearCurrentProgramStatement;

  public final SharedSQLiteStatement updateLoggedStatement;

  // Owned by this instance. fromProgram serialises on every write path and toProgram deserialises
  // on every read path.
  public final RoomTypeConverter typeConverter = new RoomTypeConverter();

  // Each anonymous subclass supplies only its SQL and binding. The superclass caches the compiled
  // statement per database, so constructing this class runs no SQL.
  public ProgramDao_Impl(RoomDatabase database) {
    this.database = database;
    // The bind order must follow the column list in createQuery: idSlug=1, id=2, slug=3,
    // program=4, logged=5, currentProgram=6.
    this.insertOrReplaceAdapter = new EntityInsertionAdapter<ProgramData>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `programs` (`idSlug`,`id`,`slug`,`program`,`logged`,`currentProgram`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProgramData entity) {
        // SQLite statements need bindNull for null values, so each nullable string picks bindNull
        // or bindString.
        if (entity.getIdSlug() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getIdSlug());
        }
        if (entity.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getId());
        }
        if (entity.getSlug() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getSlug());
        }
        // The Program object is stored as the converter's string. A null result from the converter
        // stores SQL NULL.
        final String _tmp = typeConverter.fromProgram(entity.getProgram());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        // Booleans are stored as integers. For example, logged=true binds 1 and false binds 0,
        // which the read paths turn back with a non-zero test.
        final int _tmp_1 = entity.getLogged() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final int _tmp_2 = entity.getCurrentProgram() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
      }
    };
    // Binds exactly as the replace adapter above. Only the conflict clause of the SQL differs.
    this.insertOrIgnoreAdapter = new EntityInsertionAdapter<ProgramData>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `programs` (`idSlug`,`id`,`slug`,`program`,`logged`,`currentProgram`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProgramData entity) {
        if (entity.getIdSlug() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getIdSlug());
        }
        if (entity.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getId());
        }
        if (entity.getSlug() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getSlug());
        }
        final String _tmp = typeConverter.fromProgram(entity.getProgram());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final int _tmp_1 = entity.getLogged() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final int _tmp_2 = entity.getCurrentProgram() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
      }
    };
    // Only placeholder 1 exists, so only idSlug is bound. A null idSlug binds NULL, and since
    // idSlug = NULL is never true, no row is deleted.
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<ProgramData>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `programs` WHERE `idSlug` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProgramData entity) {
        if (entity.getIdSlug() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getIdSlug());
        }
      }
    };
    // Placeholders 1 to 6 set the new values and placeholder 7 selects the row. The old and new
    // idSlug are the same entity value, so an update can never move a row to another key.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<ProgramData>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `programs` SET `idSlug` = ?,`id` = ?,`slug` = ?,`program` = ?,`logged` = ?,`currentProgram` = ? WHERE `idSlug` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProgramData entity) {
        if (entity.getIdSlug() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getIdSlug());
        }
        if (entity.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getId());
        }
        if (entity.getSlug() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getSlug());
        }
        final String _tmp = typeConverter.fromProgram(entity.getProgram());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final int _tmp_1 = entity.getLogged() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final int _tmp_2 = entity.getCurrentProgram() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        // The WHERE argument is bound from the same getter as placeholder 1. An entity with null
        // idSlug matches no row and updates nothing.
        if (entity.getIdSlug() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getIdSlug());
        }
      }
    };
    this.updateProgramStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String query = "UPDATE programs SET program =? WHERE idSlug = ?";
        return query;
      }
    };
    this.deleteByIdStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String query = "DELETE FROM programs WHERE id = ?";
        return query;
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String query = "DELETE FROM programs";
        return query;
      }
    };
    this.setCurrentProgramStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // For rows a, b, c and argument b, the CASE sets currentProgram to 0, 1, 0. With a null
        // argument, WHEN NULL never matches, so every row becomes 0.
        final String query = "UPDATE programs SET currentProgram = CASE idSlug WHEN ? THEN 1 ELSE 0 END";
        return query;
      }
    };
    this.clearCurrentProgramStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String query = "UPDATE programs SET currentProgram = 0 WHERE idSlug = ?";
        return query;
      }
    };
    this.updateLoggedStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new logged value and placeholder 2 picks the row.
        // updateProgramLogged binds them in that order.
        final String query = "UPDATE programs SET logged = ? WHERE idSlug = ?";
        return query;
      }
    };
  }

  // Accessors used by the callables that run outside this class.
  public static RoomTypeConverter getTypeConverter(ProgramDao_Impl impl) {
    // A static form is used so that a separate class can read instance state without holding any
    // other reference to the converter.
    return impl.typeConverter;
  }

  public static EntityDeletionOrUpdateAdapter<ProgramData> getUpdateAdapter(ProgramDao_Impl impl) {
    // Hands out the same adapter instance that updateList uses, so callers share its cached
    // statement.
    return impl.updateAdapter;
  }

  // Reaches ProgramDao.upsertPrograms through superUpsertPrograms. This skips the transaction that
  // the upsertPrograms override below adds around it.
  public static void callSuperUpsertPrograms(ProgramDao_Impl impl, List<? extends Program> list) {
    impl.superUpsertPrograms(list);
  }

  public static List getRequiredConverters() {
    // Returns an empty, immutable list of raw type. Nothing can be added to it.
    return Collections.emptyList();
  }

  public static RoomDatabase getDatabase(ProgramDao_Impl impl) {
    return impl.database;
  }

  public static EntityInsertionAdapter<ProgramData> getInsertOrReplaceAdapter(ProgramDao_Impl impl) {
    return impl.insertOrReplaceAdapter;
  }

  // Runs one ignore-on-conflict insert inside its own transaction and returns the id that the
  // adapter reports.
  @Override
  public long insertAndReturnId(final ProgramData program) {
    // Room's check that this blocking call is not made from inside a coroutine transaction. It
    // runs before beginTransaction so that no transaction is left open if it throws.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      long _result = this.insertOrIgnoreAdapter.insertAndReturnId(program);
      // Marking success before endTransaction commits the write. If the insert throws, this line
      // is skipped and endTransaction in finally rolls back.
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  // All elements are inserted in one transaction, so either the whole list lands or none of it
  // does. An empty list commits with no change.
  @Override
  public void insertList(final List<? extends ProgramData> program) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.insertOrReplaceAdapter.insert(program);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void deleteAllPrograms() {
    this.database.assertNotSuspendingTransaction();
    // The shared statement is acquired outside the transaction. The outer finally returns it to
    // the pool even if beginTransaction or the delete throws.
    final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
    try {
      this.database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        this.database.setTransactionSuccessful();
      } finally {
        this.database.endTransaction();
      }
    } finally {
      this.deleteAllStatement.release(_stmt);
    }
  }

  // Blocking read of every row. The list is empty, not null, when the table is empty.
  @Override
  public List<ProgramData> getAllProgramsList() {
    final String _sql = "SELECT * FROM programs";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws
      // IllegalArgumentException before any row is read.
      final int _cursorIndexOfIdSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "idSlug");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
      final int _cursorIndexOfProgram = CursorUtil.getColumnIndexOrThrow(_cursor, "program");
      final int _cursorIndexOfLogged = CursorUtil.getColumnIndexOrThrow(_cursor, "logged");
      final int _cursorIndexOfCurrentProgram = CursorUtil.getColumnIndexOrThrow(_cursor, "currentProgram");
      // getCount sizes the list up front. For example, a 5-row cursor gives capacity 5, so no
      // resizing happens while adding.
      final List<ProgramData> _result = new ArrayList<ProgramData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProgramData _item;
        final String _tmpIdSlug;
        if (_cursor.isNull(_cursorIndexOfIdSlug)) {
          _tmpIdSlug = null;
        } else {
          _tmpIdSlug = _cursor.getString(_cursorIndexOfIdSlug);
        }
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpSlug;
        if (_cursor.isNull(_cursorIndexOfSlug)) {
          _tmpSlug = null;
        } else {
          _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
        }
        final String _tmp;
        // A NULL program column passes null to toProgram, and whatever the converter returns
        // becomes the Program of the item.
        if (_cursor.isNull(_cursorIndexOfProgram)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfProgram);
        }
        final Program _tmpProgram = typeConverter.toProgram(_tmp);
        final boolean _tmpLogged;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfLogged);
        // Any non-zero stored integer reads as true. For example, a stored 2 also gives
        // logged=true.
        _tmpLogged = _tmp_1 != 0;
        final boolean _tmpCurrentProgram;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCurrentProgram);
        _tmpCurrentProgram = _tmp_2 != 0;
        _item = new ProgramData(_tmpIdSlug,_tmpId,_tmpSlug,_tmpProgram,_tmpLogged,_tmpCurrentProgram);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released in finally, so both are freed even if a row
      // conversion throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Observes all programs.
  @Override
  public LiveData<List<ProgramData>> getActivePrograms() {
    // The query is acquired once, outside the Callable. Every re-run of the LiveData reuses the
    // same statement, so it is released only in finalize below, not after each query.
    final String _sql = "SELECT * FROM programs";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracker watches the programs table and runs the Callable again after any write to it.
    // The false argument means the query is not run inside a transaction.
    return this.database.getInvalidationTracker().createLiveData(new String[]{"programs"}, false, new Callable<List<ProgramData>>() {
      @Override
      public List<ProgramData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfIdSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "idSlug");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
          final int _cursorIndexOfProgram = CursorUtil.getColumnIndexOrThrow(_cursor, "program");
          final int _cursorIndexOfLogged = CursorUtil.getColumnIndexOrThrow(_cursor, "logged");
          final int _cursorIndexOfCurrentProgram = CursorUtil.getColumnIndexOrThrow(_cursor, "currentProgram");
          final List<ProgramData> _result = new ArrayList<ProgramData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ProgramData _item;
            final String _tmpIdSlug;
            if (_cursor.isNull(_cursorIndexOfIdSlug)) {
              _tmpIdSlug = null;
            } else {
              _tmpIdSlug = _cursor.getString(_cursorIndexOfIdSlug);
            }
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpSlug;
            if (_cursor.isNull(_cursorIndexOfSlug)) {
              _tmpSlug = null;
            } else {
              _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfProgram)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfProgram);
            }
            final Program _tmpProgram = typeConverter.toProgram(_tmp);
            final boolean _tmpLogged;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfLogged);
            _tmpLogged = _tmp_1 != 0;
            final boolean _tmpCurrentProgram;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCurrentProgram);
            _tmpCurrentProgram = _tmp_2 != 0;
            _item = new ProgramData(_tmpIdSlug,_tmpId,_tmpSlug,_tmpProgram,_tmpLogged,_tmpCurrentProgram);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the shared query when the Callable is reclaimed, because call() runs many times
      // and cannot release it itself.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Observes the program flagged as current.
  @Override
  public LiveData<List<ProgramData>> getLoggedPrograms() {
    // LIMIT 1 caps the result at one row. If several rows are flagged, which one comes back is up
    // to SQLite, and if none is flagged an empty list is emitted.
    final String _sql = "SELECT * FROM programs WHERE currentProgram = 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return this.database.getInvalidationTracker().createLiveData(new String[]{"programs"}, false, new Callable<List<ProgramData>>() {
      @Override
      public List<ProgramData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfIdSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "idSlug");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
          final int _cursorIndexOfProgram = CursorUtil.getColumnIndexOrThrow(_cursor, "program");
          final int _cursorIndexOfLogged = CursorUtil.getColumnIndexOrThrow(_cursor, "logged");
          final int _cursorIndexOfCurrentProgram = CursorUtil.getColumnIndexOrThrow(_cursor, "currentProgram");
          // Capacity 1 matches the LIMIT. moveToFirst reads at most the single row.
          final List<ProgramData> _result = new ArrayList<ProgramData>(1);
          if (_cursor.moveToFirst()) {
            final String _tmpIdSlug;
            if (_cursor.isNull(_cursorIndexOfIdSlug)) {
              _tmpIdSlug = null;
            } else {
              _tmpIdSlug = _cursor.getString(_cursorIndexOfIdSlug);
            }
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpSlug;
            if (_cursor.isNull(_cursorIndexOfSlug)) {
              _tmpSlug = null;
            } else {
              _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfProgram)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfProgram);
            }
            final Program _tmpProgram = typeConverter.toProgram(_tmp);
            final boolean _tmpLogged;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfLogged);
            _tmpLogged = _tmp_1 != 0;
            final boolean _tmpCurrentProgram;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCurrentProgram);
            _tmpCurrentProgram = _tmp_2 != 0;
            _result.add(new ProgramData(_tmpIdSlug,_tmpId,_tmpSlug,_tmpProgram,_tmpLogged,_tmpCurrentProgram));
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

  // Emits all rows whose logged column equals the argument. The argument is bound once here, and
  // the Single runs the query each time it is subscribed.
  @Override
  public Single<List<ProgramData>> getProgramsSingle(final boolean logged) {
    final String _sql = "SELECT * FROM programs WHERE logged = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp = logged ? 1 : 0;
    // Bound as 1 or 0, so only rows storing exactly 1 or 0 match, even though the read paths treat
    // any non-zero value as true.
    _statement.bindLong(_argIndex, _tmp);
    // call() never returns null, so a query with no matching row emits an empty list.
    return RxRoom.createSingle(new Callable<List<ProgramData>>() {
      @Override
      public List<ProgramData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfIdSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "idSlug");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
          final int _cursorIndexOfProgram = CursorUtil.getColumnIndexOrThrow(_cursor, "program");
          final int _cursorIndexOfLogged = CursorUtil.getColumnIndexOrThrow(_cursor, "logged");
          final int _cursorIndexOfCurrentProgram = CursorUtil.getColumnIndexOrThrow(_cursor, "currentProgram");
          final List<ProgramData> _result = new ArrayList<ProgramData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ProgramData _item;
            final String _tmpIdSlug;
            if (_cursor.isNull(_cursorIndexOfIdSlug)) {
              _tmpIdSlug = null;
            } else {
              _tmpIdSlug = _cursor.getString(_cursorIndexOfIdSlug);
            }
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpSlug;
            if (_cursor.isNull(_cursorIndexOfSlug)) {
              _tmpSlug = null;
            } else {
              _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            }
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfProgram)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfProgram);
            }
            final Program _tmpProgram = typeConverter.toProgram(_tmp_1);
            final boolean _tmpLogged;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfLogged);
            _tmpLogged = _tmp_2 != 0;
            final boolean _tmpCurrentProgram;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfCurrentProgram);
            _tmpCurrentProgram = _tmp_3 != 0;
            _item = new ProgramData(_tmpIdSlug,_tmpId,_tmpSlug,_tmpProgram,_tmpLogged,_tmpCurrentProgram);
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

  // Blocking twin of getProgramsSingle with the same binding and mapping. It releases the query
  // right after reading, because it runs only once.
  @Override
  public List<ProgramData> getProgramsList(final boolean logged) {
    final String _sql = "SELECT * FROM programs WHERE logged = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp = logged ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfIdSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "idSlug");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
      final int _cursorIndexOfProgram = CursorUtil.getColumnIndexOrThrow(_cursor, "program");
      final int _cursorIndexOfLogged = CursorUtil.getColumnIndexOrThrow(_cursor, "logged");
      final int _cursorIndexOfCurrentProgram = CursorUtil.getColumnIndexOrThrow(_cursor, "currentProgram");
      final List<ProgramData> _result = new ArrayList<ProgramData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProgramData _item;
        final String _tmpIdSlug;
        if (_cursor.isNull(_cursorIndexOfIdSlug)) {
          _tmpIdSlug = null;
        } else {
          _tmpIdSlug = _cursor.getString(_cursorIndexOfIdSlug);
        }
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpSlug;
        if (_cursor.isNull(_cursorIndexOfSlug)) {
          _tmpSlug = null;
        } else {
          _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
        }
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfProgram)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfProgram);
        }
        final Program _tmpProgram = typeConverter.toProgram(_tmp_1);
        final boolean _tmpLogged;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfLogged);
        _tmpLogged = _tmp_2 != 0;
        final boolean _tmpCurrentProgram;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfCurrentProgram);
        _tmpCurrentProgram = _tmp_3 != 0;
        _item = new ProgramData(_tmpIdSlug,_tmpId,_tmpSlug,_tmpProgram,_tmpLogged,_tmpCurrentProgram);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the single row with this idSlug, or null when there is none. A null argument binds
  // NULL, which never equals any row, so it always returns null.
  @Override
  public ProgramData getProgram(final String idSlug) {
    final String _sql = "SELECT * FROM programs WHERE idSlug = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (idSlug == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idSlug);
    }
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfIdSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "idSlug");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
      final int _cursorIndexOfProgram = CursorUtil.getColumnIndexOrThrow(_cursor, "program");
      final int _cursorIndexOfLogged = CursorUtil.getColumnIndexOrThrow(_cursor, "logged");
      final int _cursorIndexOfCurrentProgram = CursorUtil.getColumnIndexOrThrow(_cursor, "currentProgram");
      final ProgramData _result;
      // Only the first row is read. If the cursor is empty, _result is set to null in the else
      // branch.
      if (_cursor.moveToFirst()) {
        final String _tmpIdSlug;
        if (_cursor.isNull(_cursorIndexOfIdSlug)) {
          _tmpIdSlug = null;
        } else {
          _tmpIdSlug = _cursor.getString(_cursorIndexOfIdSlug);
        }
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpSlug;
        if (_cursor.isNull(_cursorIndexOfSlug)) {
          _tmpSlug = null;
        } else {
          _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfProgram)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfProgram);
        }
        final Program _tmpProgram = typeConverter.toProgram(_tmp);
        final boolean _tmpLogged;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfLogged);
        _tmpLogged = _tmp_1 != 0;
        final boolean _tmpCurrentProgram;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCurrentProgram);
        _tmpCurrentProgram = _tmp_2 != 0;
        _result = new ProgramData(_tmpIdSlug,_tmpId,_tmpSlug,_tmpProgram,_tmpLogged,_tmpCurrentProgram);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Single form of getAllProgramsList. The query is bound at call time and runs on subscription.
  @Override
  public Single<List<ProgramData>> getAllProgramsSingle() {
    final String _sql = "SELECT * FROM programs";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<ProgramData>>() {
      @Override
      public List<ProgramData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfIdSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "idSlug");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
          final int _cursorIndexOfProgram = CursorUtil.getColumnIndexOrThrow(_cursor, "program");
          final int _cursorIndexOfLogged = CursorUtil.getColumnIndexOrThrow(_cursor, "logged");
          final int _cursorIndexOfCurrentProgram = CursorUtil.getColumnIndexOrThrow(_cursor, "currentProgram");
          final List<ProgramData> _result = new ArrayList<ProgramData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ProgramData _item;
            final String _tmpIdSlug;
            if (_cursor.isNull(_cursorIndexOfIdSlug)) {
              _tmpIdSlug = null;
            } else {
              _tmpIdSlug = _cursor.getString(_cursorIndexOfIdSlug);
            }
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpSlug;
            if (_cursor.isNull(_cursorIndexOfSlug)) {
              _tmpSlug = null;
            } else {
              _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfProgram)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfProgram);
            }
            final Program _tmpProgram = typeConverter.toProgram(_tmp);
            final boolean _tmpLogged;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfLogged);
            _tmpLogged = _tmp_1 != 0;
            final boolean _tmpCurrentProgram;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCurrentProgram);
            _tmpCurrentProgram = _tmp_2 != 0;
            _item = new ProgramData(_tmpIdSlug,_tmpId,_tmpSlug,_tmpProgram,_tmpLogged,_tmpCurrentProgram);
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

  // Wraps the superclass upsert in one transaction, so all the writes it makes commit together or
  // roll back together if any of them throws.
  @Override
  public void upsertPrograms(final List<? extends Program> list) {
    database.beginTransaction();
    try {
      super.upsertPrograms(list);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // Flags the program with the given idSlug as current and clears the flag on all others.
  @Override
  public void deleteProgramById(final String idSlug) {
    // The method does not delete. It sets currentProgram through the shared CASE statement, so
    // after it runs at most one distinct idSlug value is flagged.
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.setCurrentProgramStatement.acquire();
    int _argIndex = 1;
    if (idSlug == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, idSlug);
    }
    try {
      this.database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        this.database.setTransactionSuccessful();
      } finally {
        this.database.endTransaction();
      }
    } finally {
      this.setCurrentProgramStatement.release(_stmt);
    }
  }

  // Clears the current flag of the program with the given idSlug.
  @Override
  public void deleteProgramBySlug(final String idSlug) {
    // Only rows whose idSlug matches are cleared. Unlike deleteProgramById, this can leave no row
    // flagged as current. An unknown idSlug changes nothing.
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.clearCurrentProgramStatement.acquire();
    int _argIndex = 1;
    if (idSlug == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, idSlug);
    }
    try {
      this.database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        this.database.setTransactionSuccessful();
      } finally {
        this.database.endTransaction();
      }
    } finally {
      this.clearCurrentProgramStatement.release(_stmt);
    }
  }

  // Replaces the stored program of the row with the given idSlug.
  @Override
  public void insertProgram(final Program program, final String idSlug) {
    // This is an UPDATE only. If no row has this idSlug, nothing is written and no row is created.
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.updateProgramStatement.acquire();
    int _argIndex = 1;
    // Serialises with the same converter as the adapters, so the stored string reads back through
    // toProgram.
    final String _tmp = typeConverter.fromProgram(program);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    // Index 2 is the WHERE placeholder. Swapping it with index 1 would write idSlug into the
    // program column.
    _argIndex = 2;
    if (idSlug == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, idSlug);
    }
    try {
      this.database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        this.database.setTransactionSuccessful();
      } finally {
        this.database.endTransaction();
      }
    } finally {
      this.updateProgramStatement.release(_stmt);
    }
  }

  // Sets logged on matching rows inside a transaction. true is stored as 1 and false as 0.
  @Override
  public void updateProgramLogged(final String idSlug, final boolean logged) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.updateLoggedStatement.acquire();
    int _argIndex = 1;
    final int _tmp = logged ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (idSlug == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, idSlug);
    }
    try {
      this.database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        this.database.setTransactionSuccessful();
      } finally {
        this.database.endTransaction();
      }
    } finally {
      this.updateLoggedStatement.release(_stmt);
    }
  }

  // Private bridge so that the static callSuperUpsertPrograms can call the superclass method
  // instead of this class's override.
  private void superUpsertPrograms(List<? extends Program> list) {
    super.upsertPrograms(list);
  }

  // Inserts or replaces every entity in one transaction. An empty array commits without changes.
  @Override
  public void insertVararg(final ProgramData... entities) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertOrReplaceAdapter.insert(entities);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // Suspend form of deleteVararg. The return type is Object because a suspend function returns
  // either its result or the coroutine suspension marker.
  @Override
  public Object deleteArraySuspend(final ProgramData[] entities, final Continuation<? super Unit> continuation) {
    // The true flag makes CoroutinesRoom run the Callable inside a transaction. The begin/end pair
    // below then nests inside that transaction.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Runs the delete once per entity, matching by idSlug. Entities with no matching row are
          // skipped without error.
          deletionAdapter.handleMultiple(entities);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  // Blocking delete of each entity by idSlug, all in one transaction.
  @Override
  public void deleteVararg(final ProgramData... entities) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      deletionAdapter.handleMultiple(entities);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // Updates each entity's row by idSlug in one transaction. If any update aborts on a constraint,
  // endTransaction rolls back the whole list.
  @Override
  public void updateList(final List<? extends ProgramData> entities) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      updateAdapter.handleMultiple(entities);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Object insertArraySuspend(final ProgramData[] programs, final Continuation<? super Unit> continuation) {
    // The fields are set before execute, because the Callable reads programs and daoImpl only when
    // it runs.
    final ProgramDao_InsertArrayCallable _callable = new ProgramDao_InsertArrayCallable();
    _callable.programs = programs;
    _callable.daoImpl = this;
    // The true flag runs the Callable inside a transaction on Room's executor, and the
    // continuation resumes the suspended caller.
    return CoroutinesRoom.execute(database, true, _callable, continuation);
  }

  @Override
  public Object insertListSuspend(final List<? extends ProgramData> programs, final Continuation<? super Unit> continuation) {
    // Same pattern as insertArraySuspend, but it takes a List instead of an array.
    final ProgramDao_InsertListCallable _callable = new ProgramDao_InsertListCallable();
    _callable.programs = programs;
    _callable.daoImpl = this;
    return CoroutinesRoom.execute(database, true, _callable, continuation);
  }
}
