/*
 * Runs a caller-supplied query through a StickersDao_Impl's database and builds a Sticker from the
 * first row by calling its setters. The database and type converter are taken from the DAO's
 * static accessors at the start of call(). The cursor is closed in finally, and the query is kept
 * until finalize so it can run again.
 */
package com.weldatra.advodroid.dataprovider.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.weldatra.advodroid.api.model.stickers.Sticker;
import com.weldatra.advodroid.dataprovider.RoomTypeConverter;

import java.util.concurrent.Callable;

/**
 * Reads at most one sticker from the caller-supplied query.
 */
class StickersDao_GetFirstOrNullCallable implements Callable<Sticker> {
    /**
     * Must be bound before call(). It is executed as is and is not released per call.
     */
    public RoomSQLiteQuery query;
    /**
     * Must be set before call(). It supplies both the database and the converter for the
     * attributes column.
     */
    public StickersDao_Impl dao;

    @Override
    public Sticker call() {
        RoomSQLiteQuery _statement = query;
        RoomDatabase __db = StickersDao_Impl.getDatabase(dao);
        RoomTypeConverter __roomTypeConverter = StickersDao_Impl.getTypeConverter(dao);
        // The final flag is false, so the cursor is not copied into memory and has to be closed
        // below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // A query that does not return all four columns fails here with an exception before
            // any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
            final int _cursorIndexOfAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "attributes");
            final Sticker _result;
            // Only the first row is read, and any further rows are ignored.
            if(_cursor.moveToFirst()) {
                // The Sticker is built with a no-arg constructor and filled field by field, and
                // each column's SQL NULL becomes a null setter argument.
                _result = new Sticker();
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                _result.setId(_tmpId);
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                _result.setType(_tmpType);
                final String _tmpProgramId;
                if (_cursor.isNull(_cursorIndexOfProgramId)) {
                    _tmpProgramId = null;
                } else {
                    _tmpProgramId = _cursor.getString(_cursorIndexOfProgramId);
                }
                _result.setProgramId(_tmpProgramId);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfAttributes)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfAttributes);
                }
                // The attributes column holds text that the shared converter turns into sticker
                // attributes; null text is passed on to the converter as is.
                _result.setAttributes(__roomTypeConverter.toStickerAttributes(_tmp));
            } else {
                // No matching row yields null, not an exception.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    public void finalize() {
        // The query is released only when this object is garbage-collected, not after call()
        // returns.
        query.release();
    }
}
