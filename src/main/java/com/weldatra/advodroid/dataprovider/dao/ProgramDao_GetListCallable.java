/*
 * Runs a caller-supplied query and maps every row to a ProgramData, keeping the cursor's row
 * order. The caller fills query and daoImpl before call(). The cursor is opened per call and
 * closed in finally, while the query is kept until finalize. Rows are mapped the same way as in
 * the single-row reader: nullable strings, the program text passed through the DAO's type
 * converter, and integer flags read as booleans.
 */
package com.weldatra.advodroid.dataprovider.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.weldatra.advodroid.model.Program;
import com.weldatra.advodroid.model.ProgramData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps every row of the caller's query into a list. An empty result gives an empty list, never
 * null.
 */
class ProgramDao_GetListCallable implements Callable<List<ProgramData>> {
  /**
   * Set and bound by the caller before call(). It is reused across calls because it is not
   * released after each run.
   */
  public RoomSQLiteQuery query;

  /**
   * Gives access to the database and the type converter through ProgramDao_Impl's static getters.
   */
  public ProgramDao_Impl daoImpl;

  @Override
  public List<ProgramData> call() {
    Cursor _cursor = DBUtil.query(ProgramDao_Impl.getDatabase(daoImpl), this.query, false, null);
    try {
      // Indexes are resolved once per call, before the loop, and a missing column throws before
      // any row is read.
      int _cursorIndexOfIdSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "idSlug");
      int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
      int _cursorIndexOfProgram = CursorUtil.getColumnIndexOrThrow(_cursor, "program");
      int _cursorIndexOfLogged = CursorUtil.getColumnIndexOrThrow(_cursor, "logged");
      int _cursorIndexOfCurrentProgram = CursorUtil.getColumnIndexOrThrow(_cursor, "currentProgram");
      // The list is presized to the cursor's count, so it does not grow while rows are added.
      List<ProgramData> _result = new ArrayList<ProgramData>(_cursor.getCount());
      // moveToNext starts before the first row, so a cursor with three rows runs the loop three
      // times and an empty cursor skips it.
      while(_cursor.moveToNext()) {
        ProgramData _item;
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
        // Null program text still goes through toProgram, so what a row with no program yields
        // depends on that converter.
        Program _tmpProgram = ProgramDao_Impl.getTypeConverter(daoImpl).toProgram(_tmp);
        boolean _tmpLogged;
        int _tmp_1;
        // Any non-zero stored value reads as true, so values other than 0 and 1 still map to a
        // boolean.
        _tmp_1 = _cursor.getInt(_cursorIndexOfLogged);
        _tmpLogged = _tmp_1 != 0;
        boolean _tmpCurrentProgram;
        int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCurrentProgram);
        _tmpCurrentProgram = _tmp_2 != 0;
        _item = new ProgramData(_tmpIdSlug,_tmpId,_tmpSlug,_tmpProgram,_tmpLogged,_tmpCurrentProgram);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed on every path, while the query itself stays acquired.
      _cursor.close();
    }
  }

  /**
   * The query stays acquired for reuse across calls and is returned only on finalize.
   */
  @Override
  public void finalize() {
    query.release();
  }
}
