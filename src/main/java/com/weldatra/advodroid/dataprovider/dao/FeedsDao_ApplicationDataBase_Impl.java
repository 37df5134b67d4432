/*
 * Stores Feed rows in the feed table of a Room database and reads them back as plain lists, as one
 * LiveData value or as paged sources, filtered by filter_type, program_id, content_chanel, _id or
 * feed_item_id. The constructor prepares every SQL string once as adapters and shared statements
 * tied to the same RoomDatabase. Each method then acquires a statement, binds its arguments by
 * position and runs it inside a transaction that commits only if no exception escapes. Blocking
 * methods work on the caller's thread, while methods taking a Continuation hand the same work to
 * Room's coroutine executor. One RoomTypeConverter turns attributes and viewedImagesSet into text
 * on each full-row insert or update and back on each row read, and two methods run inherited
 * FeedsDao bodies inside a single transaction.
 */
package com.weldatra.advodroid.dataprovider.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.dataprovider.RoomTypeConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Extends the abstract FeedsDao, so the super calls in the two transaction wrappers below resolve
 * to the bodies defined there rather than to anything in this class.
 */
public final class FeedsDao_ApplicationDataBase_Impl extends FeedsDao {
  /**
   * The database that owns connections, transactions and the invalidation tracker; all adapters
   * and shared statements below are built against it, so they act only on this database instance.
   */
  public final RoomDatabase __db;

  /**
   * All insert methods shown here use this adapter. Because of OR REPLACE, inserting a Feed whose
   * _id already exists removes the old row and writes the new one instead of failing, so a
   * re-insert overwrites every column, including viewedImagesSet.
   */
  public final EntityInsertionAdapter __insertionAdapterOfFeed;

  public final EntityInsertionAdapter __insertionOrIgnoreAdapterOfFeed;

  /**
   * Matches rows by _id alone; the other fields of the passed Feed are not read, so a Feed with
   * only its primary key set is enough to delete its row.
   */
  public final EntityDeletionOrUpdateAdapter __deletionAdapterOfFeed;

  /**
   * Used by updateList; its OR ABORT clause makes a constraint conflict throw instead of silently
   * replacing a row.
   */
  public final EntityDeletionOrUpdateAdapter __updateAdapterOfFeed;

  public final EntityDeletionOrUpdateAdapter __updateAdapterOfFeed_1;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByFilterType;

  /**
   * Backs deleteFeedsByQuery: removes cached rows for one filter_type and program_id pair.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteCachedByFilterAndProgram;

  /**
   * Backs deleteAllFeeds; it takes no parameters.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteCachedFeeds;

  /**
   * Backs refreshFeedsByQuery, binding content_chanel first and program_id second.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByChannel;

  /**
   * Backs deleteSearchResults with an exact filter_type match.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByFilterTypeOnly;

  /**
   * Backs deleteStaleFeeds.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByFilterAndProgramEq;

  /**
   * Backs deleteFeed, which clears every row of a program regardless of filter_type or cached
   * state.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByProgram;

  /**
   * Backs deleteFeedsForChannel, which matches on feed_item_id.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByItemId;

  public final SharedSQLiteStatement __preparedStmtOfUpdateAttributes;

  /**
   * Backs deleteFeedsByChannelAndType, the blocking counterpart of the statement used by
   * deleteStaleFeeds.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByFilterAndProgram;

  /**
   * Backs deleteChannelFeeds, which matches filter_type by prefix rather than by equality.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByFilterPrefix;

  /**
   * One converter per DAO instance, shared by every adapter and reader in this class; values
   * written through it are read back through the same instance, so both directions must agree on
   * the text format.
   */
  public final RoomTypeConverter typeConverter = new RoomTypeConverter();

  /**
   * Only creates the SQL holders; a statement is compiled the first time an adapter or shared
   * statement is acquired, not here, so building the DAO does not touch the database.
   */
  public FeedsDao_ApplicationDataBase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFeed = new EntityInsertionAdapter<Feed>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes bind indices 1 to 11 in bind below; adding or moving a
        // column means renumbering every bind call to match.
        return "INSERT OR REPLACE INTO `feed` (`_id`,`filter_type`,`featured`,`program_id`,`published_at`,`content_chanel`,`cached_feed`,`type`,`attributes`,`feed_item_id`,`viewedImagesSet`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Feed value) {
        // Each nullable String is bound as SQL NULL when absent, because bindString does not
        // accept null.
        if (value.getPrimaryKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPrimaryKey());
        }
        if (value.getFilterType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFilterType());
        }
        final int _tmp;
        // Booleans are stored as 1 or 0; the readers turn them back with != 0, so any nonzero
        // stored value reads as true.
        _tmp = value.isFeatured() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getProgramId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProgramId());
        }
        if (value.getPublishedAt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPublishedAt());
        }
        if (value.getContentChanel() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContentChanel());
        }
        final int _tmp_1;
        _tmp_1 = value.isCachedFeed() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        if (value.getType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getType());
        }
        final String _tmp_2;
        // Attributes are stored as text produced by the converter; when it returns null the column
        // is bound as NULL, and the readers pass that NULL back into toAttributes.
        _tmp_2 = typeConverter.fromAttributes(value.getAttributes());
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_2);
        }
        if (value.getFeedItemId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFeedItemId());
        }
        final String _tmp_3;
        // The viewed-images set is stored as converter text in the same way; for example, a set
        // read back from this column is whatever toIntegerSet builds from the stored string.
        _tmp_3 = typeConverter.fromIntegerSet(value.getViewedImagesSet());
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_3);
        }
      }
    };
    this.__insertionOrIgnoreAdapterOfFeed = new EntityInsertionAdapter<Feed>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `feed` (`_id`,`filter_type`,`featured`,`program_id`,`published_at`,`content_chanel`,`cached_feed`,`type`,`attributes`,`feed_item_id`,`viewedImagesSet`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Feed value) {
        if (value.getPrimaryKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPrimaryKey());
        }
        if (value.getFilterType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFilterType());
        }
        final int _tmp;
        _tmp = value.isFeatured() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getProgramId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProgramId());
        }
        if (value.getPublishedAt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPublishedAt());
        }
        if (value.getContentChanel() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContentChanel());
        }
        final int _tmp_1;
        _tmp_1 = value.isCachedFeed() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        if (value.getType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getType());
        }
        final String _tmp_2;
        _tmp_2 = typeConverter.fromAttributes(value.getAttributes());
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_2);
        }
        if (value.getFeedItemId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFeedItemId());
        }
        final String _tmp_3;
        _tmp_3 = typeConverter.fromIntegerSet(value.getViewedImagesSet());
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_3);
        }
      }
    };
    this.__deletionAdapterOfFeed = new EntityDeletionOrUpdateAdapter<Feed>(__db) {
      @Override
      public String createQuery() {
        // Deletion by primary key only; a Feed with a null key matches no row, since _id = NULL
        // never holds, so nothing is deleted for it.
        return "DELETE FROM `feed` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Feed value) {
        if (value.getPrimaryKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPrimaryKey());
        }
      }
    };
    this.__updateAdapterOfFeed = new EntityDeletionOrUpdateAdapter<Feed>(__db) {
      @Override
      public String createQuery() {
        // Rewrites all eleven columns of the row whose _id equals the Feed's key; the twelfth
        // parameter repeats that key, so the key is set to its own value. A Feed with no matching
        // row changes nothing and raises no error.
        return "UPDATE OR ABORT `feed` SET `_id` = ?,`filter_type` = ?,`featured` = ?,`program_id` = ?,`published_at` = ?,`content_chanel` = ?,`cached_feed` = ?,`type` = ?,`attributes` = ?,`feed_item_id` = ?,`viewedImagesSet` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Feed value) {
        if (value.getPrimaryKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPrimaryKey());
        }
        if (value.getFilterType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFilterType());
        }
        final int _tmp;
        _tmp = value.isFeatured() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getProgramId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProgramId());
        }
        if (value.getPublishedAt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPublishedAt());
        }
        if (value.getContentChanel() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContentChanel());
        }
        final int _tmp_1;
        _tmp_1 = value.isCachedFeed() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        if (value.getType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getType());
        }
        final String _tmp_2;
        _tmp_2 = typeConverter.fromAttributes(value.getAttributes());
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_2);
        }
        if (value.getFeedItemId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFeedItemId());
        }
        final String _tmp_3;
        _tmp_3 = typeConverter.fromIntegerSet(value.getViewedImagesSet());
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_3);
        }
        // Index 12 feeds the WHERE clause, so a Feed without a primary key updates no row at all.
        if (value.getPrimaryKey() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPrimaryKey());
        }
      }
    };
    this.__updateAdapterOfFeed_1 = new EntityDeletionOrUpdateAdapter<Feed>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `feed` SET `_id` = ?,`filter_type` = ?,`featured` = ?,`program_id` = ?,`published_at` = ?,`content_chanel` = ?,`cached_feed` = ?,`type` = ?,`attributes` = ?,`feed_item_id` = ?,`viewedImagesSet` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Feed value) {
        if (value.getPrimaryKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPrimaryKey());
        }
        if (value.getFilterType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFilterType());
        }
        final int _tmp;
        _tmp = value.isFeatured() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getProgramId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProgramId());
        }
        if (value.getPublishedAt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPublishedAt());
        }
        if (value.getContentChanel() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContentChanel());
        }
        final int _tmp_1;
        _tmp_1 = value.isCachedFeed() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        if (value.getType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getType());
        }
        final String _tmp_2;
        _tmp_2 = typeConverter.fromAttributes(value.getAttributes());
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_2);
        }
        if (value.getFeedItemId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFeedItemId());
        }
        final String _tmp_3;
        _tmp_3 = typeConverter.fromIntegerSet(value.getViewedImagesSet());
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_3);
        }
        if (value.getPrimaryKey() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPrimaryKey());
        }
      }
    };
    this.__preparedStmtOfDeleteByFilterType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM feed WHERE filter_type = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCachedByFilterAndProgram = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only cached rows go: with filterType "a" and programId "p", a row (a, cached 1, p) is
        // deleted while (a, cached 0, p) stays.
        final String _query = "DELETE FROM feed WHERE filter_type = ? AND cached_feed = 1 AND program_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCachedFeeds = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM feed WHERE cached_feed = 1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByChannel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The OR is grouped so that program_id applies to both branches, and IS NOT NULL is used
        // because in SQL a comparison with null is never true.
        final String _query = "DELETE FROM feed WHERE (content_chanel = ? OR (cached_feed = 1 AND content_chanel IS NOT NULL)) AND program_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByFilterTypeOnly = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Exact equality on filter_type, unlike the prefix match used for deleteChannelFeeds; a
        // null argument deletes nothing.
        final String _query = "DELETE FROM feed WHERE filter_type = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByFilterAndProgramEq = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // In SQLite == is the same equality as =, so this removes exactly the rows that match both
        // filter_type and program_id.
        final String _query = "DELETE FROM feed WHERE filter_type = ? AND program_id == ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByProgram = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row of the program, cached or not, across all filter types.
        final String _query = "DELETE FROM feed WHERE program_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByItemId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches feed_item_id, not _id, so one call can remove several rows that share an item
        // id.
        final String _query = "DELETE FROM feed WHERE feed_item_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAttributes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE feed SET attributes =? WHERE feed_item_id =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByFilterAndProgram = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both columns must match; a null for either argument deletes no rows, since equality with
        // NULL never holds.
        final String _query = "DELETE FROM feed WHERE filter_type = ? AND program_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByFilterPrefix = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The argument is followed by %, so it is a prefix: "news" deletes rows whose filter_type
        // is "news" or "news_local". SQLite's LIKE ignores ASCII case by default, and a % or _
        // inside the argument also acts as a wildcard.
        final String _query = "DELETE FROM feed WHERE filter_type LIKE ? || '%'";
        return _query;
      }
    };
  }

  /**
   * Pages all rows of one filter_type; with no ORDER BY the query leaves the row order across
   * pages up to SQLite.
   */
  @Override
  public PagingSource<Integer, Feed> queryPagingSource(final String filterType) {
    final String _sql = "SELECT * FROM feed WHERE filter_type = ?";
    // The query object comes from Room's pool, sized for one argument, and is handed to the paging
    // source, which becomes responsible for it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (filterType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filterType);
    }
    // The paging source adds LIMIT and OFFSET around this query per page and watches the feed
    // table, so any write to feed invalidates it and makes the pager reload.
    return new LimitOffsetPagingSource<Feed>(_statement, __db, "feed") {
      @Override
      public List<Feed> convertRows(Cursor cursor) {
        // Column positions are looked up by name for each page; getColumnIndexOrThrow throws if
        // the table loses a column, so schema and these names must stay in step.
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
        // Sized from the page cursor's row count so the list does not grow while filling.
        final List<Feed> _result = new ArrayList<Feed>(cursor.getCount());
        while(cursor.moveToNext()) {
          final Feed _item;
          _item = new Feed();
          final String _tmpPrimaryKey;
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
          // featured is stored as an integer; any nonzero value becomes true.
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
          if (cursor.isNull(_cursorIndexOfAttributes)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = cursor.getString(_cursorIndexOfAttributes);
          }
          // The stored text, or null, goes back through the same converter that produced it on
          // insert.
          _item.setAttributes(typeConverter.toAttributes(_tmp_2));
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
          // viewedImagesSet is rebuilt from its stored text by the converter, with null passed
          // through when the column is NULL.
          _item.setViewedImagesSet(typeConverter.toIntegerSet(_tmp_3));
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  /**
   * Wraps the inherited insertAndClearCacheAsync in withTransaction, so every database call that
   * body makes commits or rolls back together; if it throws, none of its writes remain.
   */
  @Override
  public Object insertAndClearCacheAsync(final List<Feed> feeds, final String feedType,
      final String cachedFeed, final Continuation<Unit> continuation) {
    // Runs the inherited default implementation inside a single transaction.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> transactionContinuation) {
        // The cast only adapts the continuation's generic type; the transaction's continuation is
        // what keeps the inherited body's calls inside the same transaction.
        return FeedsDao_ApplicationDataBase_Impl.super.insertAndClearCacheAsync(feeds, feedType, cachedFeed, (Continuation<Unit>) transactionContinuation);
      }
    }, continuation);
  }

  /**
   * Same wrapping as insertAndClearCacheAsync: the inherited storeSearchResultsAsync body runs in
   * one transaction and is undone as a whole if it throws.
   */
  @Override
  public Object storeSearchResultsAsync(final List<Feed> feeds, final boolean cached,
      final String filterType, final Continuation<Unit> continuation) {
    // Runs the inherited default implementation inside a single transaction.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> transactionContinuation) {
        return FeedsDao_ApplicationDataBase_Impl.super.storeSearchResultsAsync(feeds, cached, filterType, (Continuation<Unit>) transactionContinuation);
      }
    }, continuation);
  }

  /**
   * Runs on Room's transaction executor (the true flag) and inserts the whole array with INSERT OR
   * REPLACE; if any row fails, setTransactionSuccessful is skipped and endTransaction rolls back
   * every row of this call.
   */
  @Override
  public Object insertArraySuspend(final Feed[] feeds, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter loops over the array with one compiled statement, rebinding it for each
          // Feed in turn.
          __insertionAdapterOfFeed.insert(feeds);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Blocking: it runs on the caller's thread, and Room rejects it on the main thread unless the
   * database allows main-thread queries. The assert guards against calling it from inside a
   * coroutine transaction.
   */
  @Override
  public void updateList(final List<? extends Feed> feeds) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of updated rows is discarded; Feeds with no matching _id are skipped silently,
      // and an ABORT conflict throws, leaving the transaction unmarked so endTransaction rolls
      // back the updates already made.
      __updateAdapterOfFeed.handleMultiple(feeds);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The list counterpart of insertArraySuspend: same executor, same replace-on-conflict insert,
   * same all-or-nothing commit.
   */
  @Override
  public Object insertListSuspend(final List<? extends Feed> feeds, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfFeed.insert(feeds);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Deletes by filter_type prefix; with filterType "ch" rows typed "ch" and "channel" both go, and
   * a null argument makes the pattern NULL so nothing is deleted.
   */
  @Override
  public Object deleteChannelFeeds(final String filterType, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is reused across calls; it is released in the finally below so the
        // next caller can acquire the compiled copy again.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByFilterPrefix.acquire();
        int _argIndex = 1;
        if (filterType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, filterType);
        }
        try {
          __db.beginTransaction();
          try {
            // The affected-row count is ignored; deleting zero rows is not treated as an error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteByFilterPrefix.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Exact filter_type match, so "search" removes only rows typed exactly "search", unlike the
   * prefix match of deleteChannelFeeds.
   */
  @Override
  public Object deleteSearchResults(final String filterType, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByFilterTypeOnly.acquire();
        int _argIndex = 1;
        if (filterType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, filterType);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteByFilterTypeOnly.release(_stmt);
        }
      }
    }, continuation);
  }

  // Removes only the cached feeds.
  @Override
  public void deleteAllFeeds() {
    // The statement takes no arguments, so nothing is bound; on an empty table the delete just
    // affects zero rows and still commits.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCachedFeeds.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteCachedFeeds.release(_stmt);
    }
  }

  /**
   * Suspending variant that runs on the transaction executor; it removes rows whose filter_type
   * and program_id both equal the arguments, cached or not.
   */
  @Override
  public Object deleteStaleFeeds(final String filterType, final String programId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByFilterAndProgramEq.acquire();
        int _argIndex = 1;
        if (filterType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, filterType);
        }
        // Positions are fixed by the SQL: 1 is filter_type, 2 is program_id; swapping the
        // arguments would match different rows.
        _argIndex = 2;
        if (programId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, programId);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteByFilterAndProgramEq.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Blocking; the rows removed are those matching filter_type and program_id, with the cached flag
   * not considered.
   */
  @Override
  public void deleteFeedsByChannelAndType(final String filterType, final String programId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByFilterAndProgram.acquire();
    int _argIndex = 1;
    if (filterType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, filterType);
    }
    _argIndex = 2;
    if (programId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, programId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByFilterAndProgram.release(_stmt);
    }
  }

  /**
   * Blocking; unlike deleteFeedsByChannelAndType it spares non-cached rows, removing only rows
   * with cached_feed = 1 for the given filter_type and program_id.
   */
  @Override
  public void deleteFeedsByQuery(final String filterType, final String programId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCachedByFilterAndProgram.acquire();
    int _argIndex = 1;
    if (filterType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, filterType);
    }
    _argIndex = 2;
    if (programId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, programId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteCachedByFilterAndProgram.release(_stmt);
    }
  }

  /**
   * Blocking; removes every row whose program_id equals the argument, whatever its filter_type,
   * channel or cached flag.
   */
  @Override
  public void deleteFeed(final String programId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByProgram.acquire();
    int _argIndex = 1;
    if (programId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, programId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByProgram.release(_stmt);
    }
  }

  /**
   * Binds channelId to content_chanel and filterType to program_id. With "c1" and "p9", a row (c2,
   * cached 1, p9) is deleted, (c2, cached 0, p9) is kept, and (null channel, cached 1, p9) is kept
   * because of IS NOT NULL.
   */
  @Override
  public Object refreshFeedsByQuery(final String channelId, final String filterType,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByChannel.acquire();
        int _argIndex = 1;
        if (channelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, channelId);
        }
        _argIndex = 2;
        if (filterType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, filterType);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteByChannel.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Blocking; the id is matched against feed_item_id, so all rows carrying that item id are
   * removed together.
   */
  @Override
  public void deleteFeedsForChannel(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByItemId.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByItemId.release(_stmt);
    }
  }

  // Deletes every feed whose program is not among the given program ids.
  @Override
  public void insertFeeds(final List<? extends Feed> feeds) {
    // Writes the list with INSERT OR REPLACE in one transaction; rows are removed only where a new
    // Feed replaces one with the same key, and an empty list commits an empty transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFeed.insert(feeds);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Blocking read of every row with the given feed_item_id; a null argument binds NULL and returns
   * an empty list.
   */
  @Override
  public List<Feed> getFeedsForChannel(final String feedItemId) {
    final String _sql = "SELECT * FROM feed WHERE feed_item_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (feedItemId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, feedItemId);
    }
    __db.assertNotSuspendingTransaction();
    // The false flag keeps the cursor as SQLite returns it instead of copying it first, and the
    // null signal means the query cannot be cancelled midway.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfFilterType = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_type");
      final int _cursorIndexOfFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "featured");
      final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
      final int _cursorIndexOfPublishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "published_at");
      final int _cursorIndexOfContentChanel = CursorUtil.getColumnIndexOrThrow(_cursor, "content_chanel");
      final int _cursorIndexOfCachedFeed = CursorUtil.getColumnIndexOrThrow(_cursor, "cached_feed");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "attributes");
      final int _cursorIndexOfFeedItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "feed_item_id");
      final int _cursorIndexOfViewedImagesSet = CursorUtil.getColumnIndexOrThrow(_cursor, "viewedImagesSet");
      // The list is always returned, empty when nothing matches, never null.
      final List<Feed> _result = new ArrayList<Feed>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Feed _item;
        _item = new Feed();
        final String _tmpPrimaryKey;
        if (_cursor.isNull(_cursorIndexOfPrimaryKey)) {
          _tmpPrimaryKey = null;
        } else {
          _tmpPrimaryKey = _cursor.getString(_cursorIndexOfPrimaryKey);
        }
        _item.setPrimaryKey(_tmpPrimaryKey);
        final String _tmpFilterType;
        if (_cursor.isNull(_cursorIndexOfFilterType)) {
          _tmpFilterType = null;
        } else {
          _tmpFilterType = _cursor.getString(_cursorIndexOfFilterType);
        }
        _item.setFilterType(_tmpFilterType);
        final boolean _tmpFeatured;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFeatured);
        _tmpFeatured = _tmp != 0;
        _item.setFeatured(_tmpFeatured);
        final String _tmpProgramId;
        if (_cursor.isNull(_cursorIndexOfProgramId)) {
          _tmpProgramId = null;
        } else {
          _tmpProgramId = _cursor.getString(_cursorIndexOfProgramId);
        }
        _item.setProgramId(_tmpProgramId);
        final String _tmpPublishedAt;
        if (_cursor.isNull(_cursorIndexOfPublishedAt)) {
          _tmpPublishedAt = null;
        } else {
          _tmpPublishedAt = _cursor.getString(_cursorIndexOfPublishedAt);
        }
        _item.setPublishedAt(_tmpPublishedAt);
        final String _tmpContentChanel;
        if (_cursor.isNull(_cursorIndexOfContentChanel)) {
          _tmpContentChanel = null;
        } else {
          _tmpContentChanel = _cursor.getString(_cursorIndexOfContentChanel);
        }
        _item.setContentChanel(_tmpContentChanel);
        final boolean _tmpCachedFeed;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCachedFeed);
        _tmpCachedFeed = _tmp_1 != 0;
        _item.setCachedFeed(_tmpCachedFeed);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAttributes)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfAttributes);
        }
        _item.setAttributes(typeConverter.toAttributes(_tmp_2));
        final String _tmpFeedItemId;
        if (_cursor.isNull(_cursorIndexOfFeedItemId)) {
          _tmpFeedItemId = null;
        } else {
          _tmpFeedItemId = _cursor.getString(_cursorIndexOfFeedItemId);
        }
        _item.setFeedItemId(_tmpFeedItemId);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfViewedImagesSet)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfViewedImagesSet);
        }
        _item.setViewedImagesSet(typeConverter.toIntegerSet(_tmp_3));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released whether mapping succeeds or throws, so
      // repeated calls do not leak either one.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs on Room's query executor (the false flag means no transaction is opened) and returns the
   * same list getFeedsForChannel builds.
   */
  @Override
  public Object getFeedIdsAsync(final String feedItemId, final Continuation<? super List<? extends Feed>> continuation) {
    // Same rows as getFeedsForChannel, read off the caller's thread.
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<List<Feed>>() {
      @Override
      public List<Feed> call() throws Exception {
        // The blocking reader is reused so both paths map columns identically; a column change
        // there applies here too.
        return getFeedsForChannel(feedItemId);
      }
    }, continuation);
  }

  /**
   * Looks the value up as either a primary key or an item id; with "42", a row whose _id or
   * feed_item_id is "42" qualifies, and LIMIT 1 keeps only the first row SQLite returns.
   */
  @Override
  public LiveData<Feed> getFeedsLiveData(final String query) {
    final String _sql = "SELECT * FROM feed WHERE _id = ? OR feed_item_id = ? LIMIT 1";
    // Two placeholders both receive the same query string, one for each side of the OR.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 2;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    // The LiveData reruns the callable whenever the feed table changes while it has active
    // observers, so each write to feed makes observers see a fresh lookup.
    return __db.getInvalidationTracker().createLiveData(new String[]{"feed"}, false, new Callable<Feed>() {
      @Override
      public Feed call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfFilterType = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_type");
          final int _cursorIndexOfFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "featured");
          final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
          final int _cursorIndexOfPublishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "published_at");
          final int _cursorIndexOfContentChanel = CursorUtil.getColumnIndexOrThrow(_cursor, "content_chanel");
          final int _cursorIndexOfCachedFeed = CursorUtil.getColumnIndexOrThrow(_cursor, "cached_feed");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "attributes");
          final int _cursorIndexOfFeedItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "feed_item_id");
          final int _cursorIndexOfViewedImagesSet = CursorUtil.getColumnIndexOrThrow(_cursor, "viewedImagesSet");
          // Stays null when no row matches, so observers receive null rather than an exception.
          Feed _result = null;
          // Only the first row is mapped; the query already limits the result to one row.
          if(_cursor.moveToFirst()) {
            final Feed _item = new Feed();
            final String _tmpPrimaryKey;
            if (_cursor.isNull(_cursorIndexOfPrimaryKey)) {
              _tmpPrimaryKey = null;
            } else {
              _tmpPrimaryKey = _cursor.getString(_cursorIndexOfPrimaryKey);
            }
            _item.setPrimaryKey(_tmpPrimaryKey);
            final String _tmpFilterType;
            if (_cursor.isNull(_cursorIndexOfFilterType)) {
              _tmpFilterType = null;
            } else {
              _tmpFilterType = _cursor.getString(_cursorIndexOfFilterType);
            }
            _item.setFilterType(_tmpFilterType);
            final boolean _tmpFeatured;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFeatured);
            _tmpFeatured = _tmp != 0;
            _item.setFeatured(_tmpFeatured);
            final String _tmpProgramId;
            if (_cursor.isNull(_cursorIndexOfProgramId)) {
              _tmpProgramId = null;
            } else {
              _tmpProgramId = _cursor.getString(_cursorIndexOfProgramId);
            }
            _item.setProgramId(_tmpProgramId);
            final String _tmpPublishedAt;
            if (_cursor.isNull(_cursorIndexOfPublishedAt)) {
              _tmpPublishedAt = null;
            } else {
              _tmpPublishedAt = _cursor.getString(_cursorIndexOfPublishedAt);
            }
            _item.setPublishedAt(_tmpPublishedAt);
            final String _tmpContentChanel;
            if (_cursor.isNull(_cursorIndexOfContentChanel)) {
              _tmpContentChanel = null;
            } else {
              _tmpContentChanel = _cursor.getString(_cursorIndexOfContentChanel);
            }
            _item.setContentChanel(_tmpContentChanel);
            final boolean _tmpCachedFeed;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCachedFeed);
            _tmpCachedFeed = _tmp_1 != 0;
            _item.setCachedFeed(_tmpCachedFeed);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item.setType(_tmpType);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAttributes)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAttributes);
            }
            _item.setAttributes(typeConverter.toAttributes(_tmp_2));
            final String _tmpFeedItemId;
            if (_cursor.isNull(_cursorIndexOfFeedItemId)) {
              _tmpFeedItemId = null;
            } else {
              _tmpFeedItemId = _cursor.getString(_cursorIndexOfFeedItemId);
            }
            _item.setFeedItemId(_tmpFeedItemId);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfViewedImagesSet)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfViewedImagesSet);
            }
            _item.setViewedImagesSet(typeConverter.toIntegerSet(_tmp_3));
            _result = _item;
          }
          return _result;
        } finally {
          // Only the cursor is closed here, since the query is rerun on each table change and must
          // stay alive for the next run.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The pooled query is released only when this callable is finalized, because every
        // LiveData refresh reuses it.
        _statement.release();
      }
    });
  }

  /**
   * Pages rows where content_chanel equals channelId and program_id equals channelNumpber; both
   * must match, and a null for either yields no rows.
   */
  @Override
  public PagingSource<Integer, Feed> getChannelPagingSource(final String channelId,
      final String channelNumpber) {
    final String _sql = "SELECT * FROM feed WHERE content_chanel = ? AND program_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    _argIndex = 2;
    if (channelNumpber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelNumpber);
    }
    // As in queryPagingSource, the source owns the query object and is invalidated by any write to
    // the feed table.
    return new LimitOffsetPagingSource<Feed>(_statement, __db, "feed") {
      @Override
      public List<Feed> convertRows(Cursor cursor) {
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
        final List<Feed> _result = new ArrayList<Feed>(cursor.getCount());
        while(cursor.moveToNext()) {
          final Feed _item;
          _item = new Feed();
          final String _tmpPrimaryKey;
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
          if (cursor.isNull(_cursorIndexOfAttributes)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = cursor.getString(_cursorIndexOfAttributes);
          }
          _item.setAttributes(typeConverter.toAttributes(_tmp_2));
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
          _item.setViewedImagesSet(typeConverter.toIntegerSet(_tmp_3));
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  /**
   * Binds feedType to filter_type and cachedFeed to program_id; the cached_feed column itself is
   * not part of this filter.
   */
  @Override
  public PagingSource<Integer, Feed> getQueryPagingSource(final String feedType,
      final String cachedFeed) {
    final String _sql = "SELECT * FROM feed WHERE filter_type = ? AND program_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (feedType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, feedType);
    }
    _argIndex = 2;
    if (cachedFeed == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cachedFeed);
    }
    // Each page comes from this query plus LIMIT and OFFSET, and any write to feed invalidates the
    // source so the pager requests fresh pages.
    return new LimitOffsetPagingSource<Feed>(_statement, __db, "feed") {
      @Override
      public List<Feed> convertRows(Cursor cursor) {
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
        final List<Feed> _result = new ArrayList<Feed>(cursor.getCount());
        while(cursor.moveToNext()) {
          final Feed _item;
          _item = new Feed();
          final String _tmpPrimaryKey;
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
          if (cursor.isNull(_cursorIndexOfAttributes)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = cursor.getString(_cursorIndexOfAttributes);
          }
          _item.setAttributes(typeConverter.toAttributes(_tmp_2));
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
          _item.setViewedImagesSet(typeConverter.toIntegerSet(_tmp_3));
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  /**
   * Returns the JDK's shared immutable empty list; adding to it throws
   * UnsupportedOperationException, so callers must copy it before changing it.
   */
  public static List getNO_FEED_LIST() {
    return Collections.emptyList();
  }

  /**
   * Blocking insert with replace-on-conflict; the whole list commits or none of it does.
   */
  @Override
  public void insertList(final List<? extends Feed> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFeed.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Vararg form of insertList; calling it with no arguments runs an empty transaction.
   */
  @Override
  public void insertVararg(final Feed... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFeed.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Suspending delete on the transaction executor; each Feed is matched by _id alone, and if one
   * delete throws, those already done in this call are rolled back.
   */
  @Override
  public Object deleteArraySuspend(final Feed[] entities, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfFeed.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Returns the rowid SQLite assigns to the written row; because the insert replaces on conflict,
   * re-inserting an existing key deletes the old row and reports the rowid of the new one.
   */
  @Override
  public long insertAndReturnId(final Feed entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfFeed.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Blocking delete by _id for each given Feed; Feeds with no matching row are skipped without
   * error.
   */
  @Override
  public void deleteVararg(final Feed... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFeed.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
