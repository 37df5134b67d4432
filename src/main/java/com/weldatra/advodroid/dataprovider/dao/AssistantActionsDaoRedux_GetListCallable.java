/*
 * Reads every row a query returns into a list of AssistantActions, one object per row, when call()
 * runs. The query runs against the owner's database, so both public fields must be set before
 * call(). The pooled query goes back to its pool only when the callable is finalized, so call()
 * can run more than once.
 */
package com.weldatra.advodroid.dataprovider.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.weldatra.advodroid.api.model.assistant.AssistantActions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class AssistantActionsDaoRedux_GetListCallable implements Callable<List<AssistantActions>> {
  public RoomSQLiteQuery query;
  public AssistantActionsDaoRedux_Impl owner;

  @Override
  public List<AssistantActions> call() throws Exception {
    // Passing false takes the cursor as returned rather than a copy, and null means no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(AssistantActionsDaoRedux_Impl.getDatabase(owner), query, false, null);
    try {
      // Indices are looked up by column name once, before the loop, and a missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "assistant_action");
      final int _cursorIndexOfEndpoint = CursorUtil.getColumnIndexOrThrow(_cursor, "endpoint");
      final int _cursorIndexOfMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "method");
      final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "programId");
      final int _cursorIndexOf_id = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      // Sized to the row count, so an empty result gives an empty list, never null.
      final List<AssistantActions> _result = new ArrayList<AssistantActions>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AssistantActions _item;
        _item = new AssistantActions();
        if (_cursor.isNull(_cursorIndexOfAction)) {
          _item.action = null;
        } else {
          _item.action = _cursor.getString(_cursorIndexOfAction);
        }
        if (_cursor.isNull(_cursorIndexOfEndpoint)) {
          _item.endpoint = null;
        } else {
          _item.endpoint = _cursor.getString(_cursorIndexOfEndpoint);
        }
        if (_cursor.isNull(_cursorIndexOfMethod)) {
          _item.method = null;
        } else {
          _item.method = _cursor.getString(_cursorIndexOfMethod);
        }
        if (_cursor.isNull(_cursorIndexOfProgramId)) {
          _item.programId = null;
        } else {
          _item.programId = _cursor.getString(_cursorIndexOfProgramId);
        }
        // The _id value reaches the entity only through setPrimaryKey and may be null.
        String _tmpPrimaryKey;
        if (_cursor.isNull(_cursorIndexOf_id)) {
          _tmpPrimaryKey = null;
        } else {
          _tmpPrimaryKey = _cursor.getString(_cursorIndexOf_id);
        }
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
    query.release();
  }
}
