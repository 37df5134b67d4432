/*
 * Builds paging data sources that map pages of feed rows into Feed objects. The caller sets the
 * public query and dao fields, and the paging library calls create whenever it needs a fresh
 * source. Each source runs the bound query against the dao's database and passes every page's
 * cursor to convertRows. convertRows looks up the eleven columns by name once per page, then
 * builds one Feed per row. Text columns keep NULL as null, the featured and cachedFeed integers
 * become booleans, and attributes and viewedImagesSet pass through the dao's typeConverter.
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
 * This is the paging factory for a pre-bound query over the feed table. Each create call builds a
 * new data source that shares the same query. Whenever the feed table changes, the source is
 * invalidated and a new one must be created. The query field must be set before create is called.
 */
class FeedsDao_ApplicationDataBase_DataSourceFactorySecondCopy extends DataSource.Factory<Integer, Feed> {
  /**
   * Carries the SQL and its bound arguments into every source built by create.
   */
  public RoomSQLiteQuery query;
  /**
   * Source of the database for create and of the typeConverter for every page decode, so it must
   * remain set while any created source is live.
   */
  public FeedsDao_ApplicationDataBase_Impl dao;

  @Override
  public LimitOffsetDataSource create() {
    // The two booleans are LimitOffsetDataSource's in-transaction and observer-registration flags,
    // and "feed" is the table name handed to it.
    return new LimitOffsetDataSource<Feed>(dao.__db, query, false, true, "feed") {
      @Override
      public List<Feed> convertRows(Cursor cursor) {
        // These indexes are resolved against the cursor's actual columns, so a SELECT * that
        // returns fewer columns throws here.
        final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
        final int _cursorIndexOfFilterType = CursorUtil.getColumnIndexOrThrow(cursor, "filter_type");
        final int _cursorIndexOfFeatured = CursorUtil.getColumnIndexOrThrow(cursor, "featured");
        final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(cursor, "program_id");
        final int _cursorIndexOfPublishedAt = CursorUtil.getColumnIndexOrThrow(cursor, "published_at");
        final int _cursorIndexOfContentChanel = CursorUtil.getColumnIndexOrThrow(cursor, "content_chanel");
        final int _cursorIndexOfCachedFeed = CursorUtil.getColumnIndexOrThrow(cursor, "cached_feed");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
        final int _cursorIndexOfAttributes = CursorUtil.getColumnIndexOrThrow(cursor, "attributes");
        final int _cursorIndexOfFeedItemId = CursorUtil.getColumnIndexOrThrow(cursor, "feed_item_id");
        final int _cursorIndexOfViewedImagesSet = CursorUtil.getColumnIndexOrThrow(cursor, "viewedImagesSet");
        // Sizing the list to the cursor's count avoids regrowth while rows are appended. An empty
        // page returns an empty list without running the loop.
        final List<Feed> _result = new ArrayList<Feed>(cursor.getCount());
        // The cursor starts before its first row, so this loop visits every row of the page
        // exactly once, in order.
        while(cursor.moveToNext()) {
          final Feed _item;
          _item = new Feed();
          final String _tmpPrimaryKey;
          // isNull is checked before getString so a NULL cell becomes a null field. Every string
          // column below uses the same pattern.
          if (cursor.isNull(_cursorIndexOfPrimaryKey)) {
            _tmpPrimaryKey = null;
          } else {
            _tmpPrimaryKey = cursor.getString(_cursorIndexOfPrimaryKey);
          }
          _item.setPrimaryKey(_tmpPrimaryKey);
          final String _tmpFilterType;
          if (cursor.isNull(_cursorIndexOfFilterType)) {
            _tmpFilterType = null;
          } else {
            _tmpFilterType = cursor.getString(_cursorIndexOfFilterType);
          }
          _item.setFilterType(_tmpFilterType);
          final boolean _tmpFeatured;
          final int _tmp;
          // A stored nonzero value reads as true. NULL reads as 0, so it becomes false.
          _tmp = cursor.getInt(_cursorIndexOfFeatured);
          _tmpFeatured = _tmp != 0;
          _item.setFeatured(_tmpFeatured);
          final String _tmpProgramId;
          if (cursor.isNull(_cursorIndexOfProgramId)) {
            _tmpProgramId = null;
          } else {
            _tmpProgramId = cursor.getString(_cursorIndexOfProgramId);
          }
          _item.setProgramId(_tmpProgramId);
          final String _tmpPublishedAt;
          if (cursor.isNull(_cursorIndexOfPublishedAt)) {
            _tmpPublishedAt = null;
          } else {
            _tmpPublishedAt = cursor.getString(_cursorIndexOfPublishedAt);
          }
          _item.setPublishedAt(_tmpPublishedAt);
          final String _tmpContentChanel;
          if (cursor.isNull(_cursorIndexOfContentChanel)) {
            _tmpContentChanel = null;
          } else {
            _tmpContentChanel = cursor.getString(_cursorIndexOfContentChanel);
          }
          _item.setContentChanel(_tmpContentChanel);
          final boolean _tmpCachedFeed;
          final int _tmp_1;
          // Same rule as featured: for example, a stored 3 maps to true and a stored 0 maps to
          // false.
          _tmp_1 = cursor.getInt(_cursorIndexOfCachedFeed);
          _tmpCachedFeed = _tmp_1 != 0;
          _item.setCachedFeed(_tmpCachedFeed);
          final String _tmpType;
          if (cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = cursor.getString(_cursorIndexOfType);
          }
          _item.setType(_tmpType);
          final String _tmp_2;
          // The attributes cell is text that the converter turns into the attributes value. On a
          // NULL cell the converter is handed null.
          if (cursor.isNull(_cursorIndexOfAttributes)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = cursor.getString(_cursorIndexOfAttributes);
          }
          // The converter is taken from the owning dao, so both read and write use the same
          // instance.
          _item.setAttributes(dao.typeConverter.toAttributes(_tmp_2));
          final String _tmpFeedItemId;
          if (cursor.isNull(_cursorIndexOfFeedItemId)) {
            _tmpFeedItemId = null;
          } else {
            _tmpFeedItemId = cursor.getString(_cursorIndexOfFeedItemId);
          }
          _item.setFeedItemId(_tmpFeedItemId);
          final String _tmp_3;
          if (cursor.isNull(_cursorIndexOfViewedImagesSet)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = cursor.getString(_cursorIndexOfViewedImagesSet);
          }
          // viewedImagesSet is stored as text and decoded into an integer set by the same
          // converter instance, which receives null for a NULL cell.
          _item.setViewedImagesSet(dao.typeConverter.toIntegerSet(_tmp_3));
          _result.add(_item);
        }
        return _result;
      }
    };
  }
}
