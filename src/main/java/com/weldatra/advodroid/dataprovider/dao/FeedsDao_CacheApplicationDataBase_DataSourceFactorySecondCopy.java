/*
 * Turns pages of the feed table into Feed objects for a paged list over the cache database. create
 * reaches the database through the dao's static getDatabase accessor, and convertRows receives
 * each page's cursor. It resolves column indexes by name once per page, then builds one Feed per
 * row. Strings keep NULL as null, the two flag columns become booleans, and attributes and
 * viewedImagesSet are decoded with the converter from getTypeConverter.
 */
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
class FeedsDao_CacheApplicationDataBase_DataSourceFactorySecondCopy extends DataSource.Factory<Integer, Feed> {
    /**
     * Read only through the static accessors on FeedsDao_CacheApplicationDataBase_Impl, both when
     * creating a source and when decoding every page, so it must stay set.
     */
    public FeedsDao_CacheApplicationDataBase_Impl dao;
    /**
     * Gives each created source its SQL and bound arguments.
     */
    public RoomSQLiteQuery query;

    @Override
    public LimitOffsetDataSource create() {
        // False means no transaction. True registers an observer on "feed", so data changes
        // invalidate the source.
        return new LimitOffsetDataSource<Feed>(FeedsDao_CacheApplicationDataBase_Impl.getDatabase(dao), query, false, true, "feed") {
            @Override
            public List convertRows(Cursor cursor) {
                int primaryKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                int filterTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "filter_type");
                int featuredIndex = CursorUtil.getColumnIndexOrThrow(cursor, "featured");
                int programIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "program_id");
                int publishedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "published_at");
                int contentChanelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content_chanel");
                int cachedFeedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cached_feed");
                int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                int attributesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attributes");
                int feedItemIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "feed_item_id");
                int viewedImagesSetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "viewedImagesSet");
                // Sized to the cursor's row count to avoid regrowth; an empty page returns an
                // empty list.
                ArrayList arrayList = new ArrayList(cursor.getCount());
                // Builds a separate Feed for each row, so rows never share an object.
                while (cursor.moveToNext()) {
                    Feed feed = new Feed();
                    // The local stays null when viewedImagesSet is NULL, so the converter receives
                    // null.
                    String viewedImagesSet = null;
                    // The ternary maps SQL NULL to null; each string column repeats this form.
                    feed.setPrimaryKey(cursor.isNull(primaryKeyIndex) ? null : cursor.getString(primaryKeyIndex));
                    feed.setFilterType(cursor.isNull(filterTypeIndex) ? null : cursor.getString(filterTypeIndex));
                    // Any nonzero featured value maps to true, and 0 maps to false.
                    boolean featured = true;
                    if (cursor.getInt(featuredIndex) == 0) {
                        featured = false;
                    }
                    feed.setFeatured(featured);
                    feed.setProgramId(cursor.isNull(programIdIndex) ? null : cursor.getString(programIdIndex));
                    feed.setPublishedAt(cursor.isNull(publishedAtIndex) ? null : cursor.getString(publishedAtIndex));
                    feed.setContentChanel(cursor.isNull(contentChanelIndex) ? null : cursor.getString(contentChanelIndex));
                    // Same mapping as featured: 7 gives true and 0 gives false.
                    boolean cachedFeed = true;
                    if (cursor.getInt(cachedFeedIndex) == 0) {
                        cachedFeed = false;
                    }
                    feed.setCachedFeed(cachedFeed);
                    feed.setType(cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex));
                    // The same converter instance as the DAO, so the attributes decode matches how
                    // they were written.
                    feed.setAttributes(FeedsDao_CacheApplicationDataBase_Impl.getTypeConverter(dao).toAttributes(cursor.isNull(attributesIndex) ? null : cursor.getString(attributesIndex)));
                    feed.setFeedItemId(cursor.isNull(feedItemIdIndex) ? null : cursor.getString(feedItemIdIndex));
                    if (!cursor.isNull(viewedImagesSetIndex)) {
                        viewedImagesSet = cursor.getString(viewedImagesSetIndex);
                    }
                    // The converter is fetched per row and receives the raw viewedImagesSet text,
                    // or null.
                    feed.setViewedImagesSet(FeedsDao_CacheApplicationDataBase_Impl.getTypeConverter(dao).toIntegerSet(viewedImagesSet));
                    arrayList.add(feed);
                }
                // Returns one Feed per cursor row, in the order the cursor delivered them.
                return arrayList;
            }
        };
    }
}
