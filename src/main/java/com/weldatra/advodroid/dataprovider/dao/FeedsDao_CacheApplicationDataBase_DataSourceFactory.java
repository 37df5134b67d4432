package com.weldatra.advodroid.dataprovider.dao;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import com.weldatra.advodroid.api.model.feed.Feed;

import java.util.ArrayList;
import java.util.List;

/**
 * Paging factory for a query built elsewhere. Each create() returns a new source over the same
 * bound query.
 */
class FeedsDao_CacheApplicationDataBase_DataSourceFactory extends DataSource.Factory<Integer, Feed> {
    public FeedsDao_CacheApplicationDataBase_Impl dao;
    public RoomSQLiteQuery query;

    @Override
    public LimitOffsetDataSource create() {
        // False means no transaction. True registers an observer on "feed", so data changes
        // invalidate the source.
        return new LimitOffsetDataSource<Feed>(FeedsDao_CacheApplicationDataBase_Impl.getDatabase(dao), query, false, true, "feed") {
            @Override
            public List convertRows(Cursor cursor) {
                int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "filter_type");
                int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "featured");
                int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "program_id");
                int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "published_at");
                int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "content_chanel");
                int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "cached_feed");
                int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "attributes");
                int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "feed_item_id");
                int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "viewedImagesSet");
                ArrayList arrayList = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    Feed feed = new Feed();
                    // The local stays null when viewedImagesSet is NULL, so the converter receives
                    // null.
                    String string = null;
                    feed.setPrimaryKey(cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow));
                    feed.setFilterType(cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2));
                    // Any nonzero featured value maps to true, and 0 maps to false.
                    boolean z = true;
                    if (cursor.getInt(columnIndexOrThrow3) == 0) {
                        z = false;
                    }
                    feed.setFeatured(z);
                    feed.setProgramId(cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4));
                    feed.setPublishedAt(cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5));
                    feed.setContentChanel(cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6));
                    boolean z2 = true;
                    if (cursor.getInt(columnIndexOrThrow7) == 0) {
                        z2 = false;
                    }
                    feed.setCachedFeed(z2);
                    feed.setType(cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8));
                    // The same converter instance as the DAO, so the attributes decode matches how
                    // they were written.
                    feed.setAttributes(FeedsDao_CacheApplicationDataBase_Impl.getTypeConverter(dao).toAttributes(cursor.isNull(columnIndexOrThrow9) ? null : cursor.getString(columnIndexOrThrow9)));
                    feed.setFeedItemId(cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10));
                    if (!cursor.isNull(columnIndexOrThrow11)) {
                        string = cursor.getString(columnIndexOrThrow11);
                    }
                    feed.setViewedImagesSet(FeedsDao_CacheApplicationDataBase_Impl.getTypeConverter(dao).toIntegerSet(string));
                    arrayList.add(feed);
                }
                return arrayList;
            }
        };
    }
}
