/*
 * Maps the first row of a Room query into a ProgramData. It resolves the column indexes, reads the
 * nullable text columns, converts the program text through the DAO's type converter, turns two
 * integer flags into booleans, and then closes the cursor. Both public fields must be set before
 * call(), and the query is released only at finalization.
 */
package com.weldatra.advodroid.dataprovider.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.weldatra.advodroid.model.Program;
import com.weldatra.advodroid.model.ProgramData;

import java.util.concurrent.Callable;

/**
 * Behaves the same as ProgramDao_GetFirstOrNullCallable. It returns the first row, or null when the
 * query finds none.
 */
class ProgramDao_GetFirstOrNullCallableCopy implements Callable<ProgramData> {
  public RoomSQLiteQuery query;

  /**
   * Supplies both the database and the type converter, which call() reaches through static
   * accessors on ProgramDao_Impl.
   */
  public ProgramDao_Impl daoImpl;

  @Override
  public ProgramData call() {
    Cursor _cursor = DBUtil.query(ProgramDao_Impl.getDatabase(daoImpl), this.query, false, null);
    try {
      // getColumnIndexOrThrow fails fast on a schema mismatch. Because it runs before any row is
      // checked, an empty result does not hide a missing column.
      int _cursorIndexOfIdSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "idSlug");
      int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
      int _cursorIndexOfProgram = CursorUtil.getColumnIndexOrThrow(_cursor, "program");
      int _cursorIndexOfLogged = CursorUtil.getColumnIndexOrThrow(_cursor, "logged");
      int _cursorIndexOfCurrentProgram = CursorUtil.getColumnIndexOrThrow(_cursor, "currentProgram");
      ProgramData _result;
      // Only the first row is read. Any later rows are ignored without a warning.
      if (_cursor.moveToFirst()) {
        String _tmpIdSlug;
        if (_cursor.isNull(_cursorIndexOfIdSlug)) {
          _tmpIdSlug = null;
        } else {
          _tmpIdSlug = _cursor.getString(_cursorIndexOfIdSlug);
        }
        String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        String _tmpSlug;
        if (_cursor.isNull(_cursorIndexOfSlug)) {
          _tmpSlug = null;
        } else {
          _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
        }
        String _tmp;
        if (_cursor.isNull(_cursorIndexOfProgram)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfProgram);
        }
        // The program text may be null here, and it is handed to the converter as is.
        Program _tmpProgram = ProgramDao_Impl.getTypeConverter(daoImpl).toProgram(_tmp);
        boolean _tmpLogged;
        int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfLogged);
        // The flag is stored as an integer, so 1 maps to true and 0 maps to false.
        _tmpLogged = _tmp_1 != 0;
        boolean _tmpCurrentProgram;
        int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCurrentProgram);
        _tmpCurrentProgram = _tmp_2 != 0;
        _result = new ProgramData(_tmpIdSlug,_tmpId,_tmpSlug,_tmpProgram,_tmpLogged,_tmpCurrentProgram);
      } else {
        _result = null;
      }
      // A null return means no matching row. Callers have to handle it.
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public void finalize() {
    // Runs only at garbage collection, so repeated call() invocations can reuse the same query
    // until then.
    query.release();
  }
}
