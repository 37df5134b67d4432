/*
 * Reads a single AssistantBootStrap from a bound query: call() takes the first column of the first
 * row and turns that string into the model object through the DAO's type converter. The _statement
 * and daoImpl fields must be set before call(). The statement stays bound between calls until
 * finalize releases it.
 */
package com.weldatra.advodroid.dataprovider.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.weldatra.advodroid.assistant.datamodel.AssistantBootStrap;

import java.util.concurrent.Callable;

class AssistantBootstrapDao_GetFirstOrNullCallable implements Callable<AssistantBootStrap> {
  public RoomSQLiteQuery _statement;
  public AssistantBootstrapDao_Impl daoImpl;

  @Override
  public AssistantBootStrap call() {
    // Only the first column of the first row is read; an empty result gives null rather than an
    // exception.
    final Cursor _cursor = DBUtil.query(AssistantBootstrapDao_Impl.getDb(daoImpl), _statement, false, null);
    try {
      final AssistantBootStrap _result;
      if(_cursor.moveToFirst()) {
        final String _tmp;
        // The isNull check lets a SQL NULL reach the converter as Java null rather than as a
        // string read from the column.
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(0);
        }
        // A NULL column is still passed to the converter, so what comes back for it depends on the
        // converter.
        _result = AssistantBootstrapDao_Impl.getRoomTypeConverter(daoImpl).toAssistantBootStrap(_tmp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public void finalize() {
    // Returns the pooled query when this callable is garbage collected, because it may run many
    // times.
    _statement.release();
  }
}
