/*
 * Reads the rows of a bound query into AssistantBootstrapEntityRedux objects, turning each stored
 * bootstrap_data string back into an AssistantBootStrapItem through the DAO's type converter. The
 * dao and query fields must both be set before call() runs. call() opens a cursor, resolves the
 * column positions by name once, builds one entity per row, and closes the cursor on every path.
 */
package com.weldatra.advodroid.dataprovider.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.weldatra.advodroid.api.model.assistant.AssistantBootStrapItem;
import com.weldatra.advodroid.datarepository.assistant.entities.AssistantBootstrapEntityRedux;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Standalone reader over a caller-provided query. It reads rows exactly as the readers in the main
 * DAO class do, reaching the database and converter through the static accessors.
 */
class AssistantBootstrapDaoRedux_GetListCallable implements Callable<List<AssistantBootstrapEntityRedux>> {
    /**
     * Reaches the database and the type converter through the DAO's static accessors.
     */
    public AssistantBootstrapDaoRedux_Impl dao;

    public RoomSQLiteQuery query;

        /**
         * The query is released when this object is collected, not after call(), so call() may run
         * more than once on the same query.
         */
        @Override
        public void finalize() {
            query.release();
        }

    @Override
    public List<AssistantBootstrapEntityRedux> call()  {
        // `false` means the read is not wrapped in a transaction.
        final Cursor _cursor = DBUtil.query(AssistantBootstrapDaoRedux_Impl.getDatabase(dao), query, false, null);
        try {
            // Positions are resolved by name once, before the loop. If a column is missing,
            // getColumnIndexOrThrow throws before any row is read, so a schema mismatch fails at
            // once instead of yielding half-built entities.
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "bootstrap_type");
            final int _cursorIndexOfItem = CursorUtil.getColumnIndexOrThrow(_cursor, "bootstrap_data");
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "programId");
            final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            // An empty result gives an empty list. Every row maps `_id` to subtitle, set after
            // construction.
            final List<AssistantBootstrapEntityRedux> _result = new ArrayList<AssistantBootstrapEntityRedux>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final AssistantBootstrapEntityRedux _item;
                final String _tmpKey;
                // Each nullable text column is checked with isNull first, so a SQL NULL reaches
                // the entity as Java null.
                if (_cursor.isNull(_cursorIndexOfKey)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_cursorIndexOfKey);
                }
                final AssistantBootStrapItem _tmpItem;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfItem)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfItem);
                }
                // The raw string, or null, is handed to the converter, and what a null string
                // turns into is decided there.
                _tmpItem = AssistantBootstrapDaoRedux_Impl.getRoomTypeConverter(dao).toAssistantBootStrapItem(_tmp);
                final int _tmpOrder;
                // A NULL `position` would be read as 0.
                _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                final String _tmpProgramId;
                if (_cursor.isNull(_cursorIndexOfProgramId)) {
                    _tmpProgramId = null;
                } else {
                    _tmpProgramId = _cursor.getString(_cursorIndexOfProgramId);
                }
                // The constructor takes key, item, order and programId only, which is why the
                // subtitle is applied afterwards through its setter.
                _item = new AssistantBootstrapEntityRedux(_tmpKey,_tmpItem,_tmpOrder,_tmpProgramId);
                final String _tmpSubtitle;
                if (_cursor.isNull(_cursorIndexOfSubtitle)) {
                    _tmpSubtitle = null;
                } else {
                    _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
                }
                _item.setSubtitle(_tmpSubtitle);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closed even if conversion of a row throws.
            _cursor.close();
        }
    }
}
