/*
 * Loads every row of the bound query into AssistantDeeplinkRoute objects. call() resolves each
 * column position by name, then for each row creates an empty route, fills route, endpoint, type
 * and programId as fields, and sets _id through setPrimaryKey. The cursor is closed in finally
 * however call() ends, while the query itself stays bound until finalize. Both public fields must
 * be set before call().
 */
package com.weldatra.advodroid.dataprovider.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.weldatra.advodroid.api.model.assistant.AssistantDeeplinkRoute;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * A one-shot read of every row, mapped the same way as the observed query.
 */
class AssistantDeeplinksDaoRedux_GetListCallable implements Callable<List<AssistantDeeplinkRoute>> {
  public RoomSQLiteQuery _statement;
  public AssistantDeeplinksDaoRedux_Impl daoImpl;

  @Override
  public List<AssistantDeeplinkRoute> call() {
    final Cursor _cursor = DBUtil.query(AssistantDeeplinksDaoRedux_Impl.getDb(daoImpl), _statement, false, null);
    try {
      // Name lookups keep the mapping right even if the select returns columns in another order.
      final int _cursorIndexOfRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "route");
      // The table column `endpoint` feeds the route's dataEndpoint field.
      final int _cursorIndexOfDataEndpoint = CursorUtil.getColumnIndexOrThrow(_cursor, "endpoint");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "programId");
      // A missing column makes getColumnIndexOrThrow throw before any row is read, so a schema
      // mismatch fails at once rather than producing partly filled routes.
      final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      // Sized from the row count up front; with no rows the list is simply empty.
      final List<AssistantDeeplinkRoute> _result = new ArrayList<AssistantDeeplinkRoute>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AssistantDeeplinkRoute _item;
        // Built with the no-argument constructor and then filled field by field, so any field not
        // read below keeps its default value.
        _item = new AssistantDeeplinkRoute();
        final String _tmpRoute;
        // Every column is checked with isNull before it is read, so a SQL NULL arrives as Java
        // null.
        if (_cursor.isNull(_cursorIndexOfRoute)) {
          _tmpRoute = null;
        } else {
          _tmpRoute = _cursor.getString(_cursorIndexOfRoute);
        }
        _item.route = _tmpRoute;
        final String _tmpDataEndpoint;
        if (_cursor.isNull(_cursorIndexOfDataEndpoint)) {
          _tmpDataEndpoint = null;
        } else {
          _tmpDataEndpoint = _cursor.getString(_cursorIndexOfDataEndpoint);
        }
        _item.dataEndpoint = _tmpDataEndpoint;
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.type = _tmpType;
        final String _tmpProgramId;
        if (_cursor.isNull(_cursorIndexOfProgramId)) {
          _tmpProgramId = null;
        } else {
          _tmpProgramId = _cursor.getString(_cursorIndexOfProgramId);
        }
        _item.programId = _tmpProgramId;
        final String _tmpPrimaryKey;
        if (_cursor.isNull(_cursorIndexOfPrimaryKey)) {
          _tmpPrimaryKey = null;
        } else {
          _tmpPrimaryKey = _cursor.getString(_cursorIndexOfPrimaryKey);
        }
        // A NULL _id in the table gives an item with a null primary key rather than being skipped.
        _item.setPrimaryKey(_tmpPrimaryKey);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public void finalize() {
    // Hands the pooled query back only when this callable is collected, since it may be called
    // more than once.
    _statement.release();
  }
}
