/*
 * Reads the rows of a prepared Room query into a list of AssetButton objects, and releases that
 * query's pooled resources when this object is collected. AssetButtonsDao_Impl fills the query and
 * daoImpl fields before handing this callable to RxRoom. The call method then runs on each
 * subscription of the resulting Single, against the database taken from that DAO.
 */
package com.weldatra.advodroid.dataprovider.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.weldatra.advodroid.api.model.AssetButton;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class AssetButtonsDao_GetListCallable implements Callable<List<AssetButton>> {
  /**
   * Arrives already bound with the program id, and must be set before call runs.
   */
  public RoomSQLiteQuery query;

  public AssetButtonsDao_Impl daoImpl;

  public List call() {
    Cursor _cursor = DBUtil.query(AssetButtonsDao_Impl.getDatabase(daoImpl), query, false, null);
    try {
      // Column indexes are resolved once by name before the loop. getColumnIndexOrThrow throws if
      // a column is absent, so a schema mismatch fails here instead of producing wrong data.
      int _cursorIndexOfAssetKey = CursorUtil.getColumnIndexOrThrow(_cursor, "assetKey");
      int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      int _cursorIndexOfProgramIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "programIdentifier");
      int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      // Sized to the row count. Zero rows gives an empty list, never null, so the Single succeeds
      // with no items.
      List<AssetButton> _result = new ArrayList(_cursor.getCount());
      while (true) {
        if (!_cursor.moveToNext()) {
          break;
        }
        AssetButton _item = new AssetButton();
        // Each column is checked for SQL NULL first, so nullable fields stay null instead of
        // becoming empty strings or 0.
        if (_cursor.isNull(_cursorIndexOfAssetKey)) {
          _item.setAssetKey(null);
        } else {
          _item.setAssetKey(_cursor.getString(_cursorIndexOfAssetKey));
        }
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _item.setUrl(null);
        } else {
          _item.setUrl(_cursor.getString(_cursorIndexOfUrl));
        }
        if (_cursor.isNull(_cursorIndexOfType)) {
          _item.setType(null);
        } else {
          _item.setType(_cursor.getString(_cursorIndexOfType));
        }
        if (_cursor.isNull(_cursorIndexOfSize)) {
          _item.setSize(null);
        } else {
          // Size is boxed, so a NULL column maps to null and not to 0.
          _item.setSize(Integer.valueOf(_cursor.getInt(_cursorIndexOfSize)));
        }
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _item.setUpdatedAt(null);
        } else {
          _item.setUpdatedAt(_cursor.getString(_cursorIndexOfUpdatedAt));
        }
        if (_cursor.isNull(_cursorIndexOfProgramIdentifier)) {
          _item.setProgramIdentifier(null);
        } else {
          _item.setProgramIdentifier(_cursor.getString(_cursorIndexOfProgramIdentifier));
        }
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.setPrimaryKey(null);
        } else {
          _item.setPrimaryKey(_cursor.getString(_cursorIndexOfId));
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Returns the query to Room's shared pool only when this callable is garbage-collected, so a
   * Single can be subscribed repeatedly with the same bound query.
   */
  public void finalize() {
    query.release();
  }
}
