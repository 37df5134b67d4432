/*
 * Stores and reads Feed objects in the SQLite table feed through Room, mapping each Feed's eleven
 * properties to columns and back. The constructor builds the reusable pieces up front: insert
 * adapters with REPLACE or IGNORE conflict handling, a delete-by-_id adapter, two whole-row update
 * adapters, and shared DELETE and UPDATE statements with fixed SQL. Each DAO method picks one of
 * these, binds its arguments and runs it inside a transaction; blocking methods first assert they
 * are not inside a suspending transaction, while most suspend methods hand the same work to
 * CoroutinesRoom.execute. Reads map a cursor eagerly, page it through LimitOffsetPagingSource, or
 * observe it as LiveData that re-runs when the feed table changes. The attributes and
 * viewedImagesSet columns pass through the single RoomTypeConverter instance the class holds, both
 * when binding and when reading.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.dataprovider.RoomTypeConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Extends FeedsDao and implements its queries here. The two methods wrapped in withTransaction
 * further down call the base class's own bodies through super, so their logic comes from FeedsDao
 * and only the transaction boundary is added here.
 */
public final class FeedsDao_CacheApplicationDataBase_Impl extends FeedsDao {
  /**
   * Database that every adapter and shared statement below is built on. All transactions in this
   * class begin and end on it, and the paging sources and the LiveData register their observers on
   * the feed table through it.
   */
  public final RoomDatabase __db;

  /**
   * Insert adapter used by every insert method shown here. Its OR REPLACE clause means that a new
   * row whose key already exists deletes the old row and writes the new one in its place, so
   * inserting a Feed with an existing _id overwrites it instead of failing.
   */
  public final EntityInsertionAdapter __insertionAdapterOfFeed;

  /**
   * Same column list and binding as the REPLACE adapter, but OR IGNORE handles a conflict by
   * keeping the existing row and quietly skipping the new one, with no exception.
   */
  public final EntityInsertionAdapter __insertionAdapterOfFeed_1;

  /**
   * Deletes by _id alone, taken from getPrimaryKey. No other property of the passed Feed is
   * consulted, so a stale copy of a Feed still deletes the current row with that key.
   */
  public final EntityDeletionOrUpdateAdapter __deletionAdapterOfFeed;

  /**
   * Whole-row update keyed on _id. OR ABORT makes a constraint violation throw; inside the
   * callers' transactions that exception skips setTransactionSuccessful, so endTransaction rolls
   * back every row already changed in the same batch.
   */
  public final EntityDeletionOrUpdateAdapter __updateAdapterOfFeed;

  /**
   * Same UPDATE as the ABORT adapter, but OR REPLACE settles a uniqueness conflict by deleting the
   * other conflicting row instead of throwing.
   */
  public final EntityDeletionOrUpdateAdapter __updateAdapterOfFeed_1;

  /**
   * Each SharedSQLiteStatement compiles its SQL on first acquire and hands the same compiled
   * statement to later callers. A caller must bind new arguments after acquire and call release in
   * a finally block so the next caller can reuse it.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByFilterType;

  /**
   * Removes only rows flagged cached_feed = 1 for one filter type and program; uncached rows with
   * the same pair stay.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteCachedByFilterAndProgram;

  /**
   * Clears every cached row, whatever its filter type or program.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteCached;

  public final SharedSQLiteStatement __preparedStmtOfDeleteEntityByChannelOrProgram;

  /**
   * Holds the same SQL text as the filter-type statement above but is a separate shared statement,
   * so each keeps its own compiled copy and its own acquire and release cycle.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByFilterTypeOnly;

  /**
   * SQLite treats == the same as =, so this statement matches exactly the rows the
   * filter-and-program statement further down matches, cached or not.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByFilterAndProgramDoubleEq;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByProgram;

  /**
   * Matches on feed_item_id, not on _id, so one call can remove several rows that share the same
   * feed item.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByFeedItemId;

  /**
   * Rewrites only the attributes text of every row with the given feed_item_id. The value bound
   * here must already be the converter's string form, because no conversion happens inside the
   * statement.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateAttributes;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByFilterAndProgram;

  /**
   * Prefix delete: '%' is appended to the bound value inside LIKE, so any '%' or '_' characters in
   * the argument itself also act as wildcards.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByFilterTypePrefix;

  /**
   * One converter instance serves every bind method and every row mapper in this class, so a value
   * written through fromAttributes or fromIntegerSet is read back through toAttributes or
   * toIntegerSet of the same object.
   */
  public final RoomTypeConverter __roomTypeConverter = new RoomTypeConverter();

  /**
   * Builds all adapters and statements when the DAO is created. Each createQuery only returns SQL
   * text; Room compiles it the first time the adapter or statement is used.
   */
  public FeedsDao_CacheApplicationDataBase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFeed = new EntityInsertionAdapter<Feed>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder positions: bind writes _id to placeholder 1
        // and viewedImagesSet to 11. Adding or reordering a column needs the same change in every
        // bind method, in the update SQL and in every row mapper.
        return "INSERT OR REPLACE INTO `feed` (`_id`,`filter_type`,`featured`,`program_id`,`published_at`,`content_chanel`,`cached_feed`,`type`,`attributes`,`feed_item_id`,`viewedImagesSet`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Feed value) {
        // A nullable String property is bound as SQL NULL rather than passed to bindString, which
        // rejects null on Android.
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
        // Booleans are stored as integers: featured true binds 1, false binds 0. The readers turn
        // any nonzero value back into true, so a Feed with featured true and cachedFeed false
        // binds 1 at placeholder 3 and 0 at placeholder 7.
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
        // attributes is stored in the converter's string form. If the converter returns null, the
        // column gets NULL, and the readers later pass that null to toAttributes.
        final String _tmp_2 = __roomTypeConverter.fromAttributes(value.getAttributes());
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
        // viewedImagesSet is also stored as converter text, and a null result is written as NULL
        // in the same way as for attributes.
        final String _tmp_3 = __roomTypeConverter.fromIntegerSet(value.getViewedImagesSet());
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_3);
        }
      }
    };
    this.__insertionAdapterOfFeed_1 = new EntityInsertionAdapter<Feed>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `feed` (`_id`,`filter_type`,`featured`,`program_id`,`published_at`,`content_chanel`,`cached_feed`,`type`,`attributes`,`feed_item_id`,`viewedImagesSet`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Feed value) {
        // Binding here is the same, placeholder for placeholder, as in the REPLACE adapter; only
        // the conflict clause in createQuery differs.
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
        final String _tmp_2 = __roomTypeConverter.fromAttributes(value.getAttributes());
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
        final String _tmp_3 = __roomTypeConverter.fromIntegerSet(value.getViewedImagesSet());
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
        return "DELETE FROM `feed` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Feed value) {
        // A Feed whose primary key is null binds NULL, and _id = NULL is never true in SQL, so
        // such a Feed deletes nothing.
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
        // _id appears twice: placeholder 1 sets it and placeholder 12 selects the row. bind fills
        // both from getPrimaryKey, so the key is rewritten to its own value and never changes
        // through this adapter.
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
        final String _tmp_2 = __roomTypeConverter.fromAttributes(value.getAttributes());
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
        final String _tmp_3 = __roomTypeConverter.fromIntegerSet(value.getViewedImagesSet());
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_3);
        }
        // Placeholder 12 is the WHERE key; a null primary key here makes the update match no row.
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
        // Differs from the ABORT update only in the conflict clause; the bind body below fills the
        // same twelve placeholders in the same order.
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
        final String _tmp_2 = __roomTypeConverter.fromAttributes(value.getAttributes());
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
        final String _tmp_3 = __roomTypeConverter.fromIntegerSet(value.getViewedImagesSet());
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_3);
        }
        // As in the ABORT adapter, the key is bound a second time for the WHERE clause, after the
        // eleven SET values.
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
        // Example: with arguments ('search', 'p1'), a row ('search', cached 1, 'p1') is deleted,
        // while rows ('search', cached 0, 'p1') and ('search', cached 1, 'p2') stay.
        final String _query = "DELETE FROM feed WHERE filter_type = ? AND cached_feed = 1 AND program_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCached = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM feed WHERE cached_feed = 1";
        return _query;
      }
    };
    // Example with arguments ('c1', 'p1'): a row with content_chanel 'c1' and program_id 'p1' is
    // deleted by the first branch, and a cached row with content_chanel 'c2' and program_id 'p1'
    // by the second. A row whose content_chanel is null, or whose program_id is 'p2', is kept.
    this.__preparedStmtOfDeleteEntityByChannelOrProgram = new SharedSQLiteStatement(__db) {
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
        final String _query = "DELETE FROM feed WHERE filter_type = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByFilterAndProgramDoubleEq = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both comparisons must hold; there is no cached_feed check, so cached and uncached rows
        // of the pair go together.
        final String _query = "DELETE FROM feed WHERE filter_type = ? AND program_id == ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByProgram = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM feed WHERE program_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByFeedItemId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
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
        final String _query = "DELETE FROM feed WHERE filter_type = ? AND program_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByFilterTypePrefix = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With the argument 'chan', rows whose filter_type is 'chan', 'channel' or 'chan:7' are
        // removed. SQLite's default LIKE also ignores ASCII case, so 'CHAN2' is removed as well. A
        // null argument makes the pattern NULL and removes nothing.
        final String _query = "DELETE FROM feed WHERE filter_type LIKE ? || '%'";
        return _query;
      }
    };
  }

  // Accessors used by the callable and data source factories of this package.
  public static RoomDatabase getDatabase(FeedsDao_CacheApplicationDataBase_Impl dao) {
    return dao.__db;
  }

  /**
   * Hands out the ABORT update adapter, not the REPLACE one, so callers that update through it get
   * an exception on a constraint conflict.
   */
  public static EntityDeletionOrUpdateAdapter getUpdateAdapter(FeedsDao_CacheApplicationDataBase_Impl dao) {
    return dao.__updateAdapterOfFeed;
  }

  /**
   * Exposes the same converter instance the row mappers use, so a caller that encodes values for
   * the attributes statement produces the form the readers expect.
   */
  public static RoomTypeConverter getTypeConverter(FeedsDao_CacheApplicationDataBase_Impl dao) {
    return dao.__roomTypeConverter;
  }

  /**
   * The empty list means no converter instance has to be supplied from outside; the converter
   * field is created locally with new.
   */
  public static List getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public PagingSource queryPagingSource(String filterType) {
    final String _sql = "SELECT * FROM feed WHERE filter_type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null filter type binds NULL, and filter_type = NULL never matches, so the source then
    // yields no rows at all.
    if (filterType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filterType);
    }
    return new LimitOffsetPagingSource<Feed>(_statement, __db, "feed") {
      @Override
      public List<Feed> convertRows(final Cursor _cursor) {
        // Column positions are looked up once per page, before the loop. getColumnIndexOrThrow
        // throws if the SELECT * result lacks one of these columns, so a renamed column fails here
        // rather than silently yielding nulls.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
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
        // Capacity is the number of rows in this page's cursor, so the list does not have to grow
        // inside the loop.
        final List<Feed> _result = new ArrayList<Feed>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final Feed _item;
          _item = new Feed();
          final String _tmpPrimaryKey;
          // Each nullable text column is tested with isNull before getString, so a NULL column
          // becomes a null property on the Feed.
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpPrimaryKey = null;
          } else {
            _tmpPrimaryKey = _cursor.getString(_cursorIndexOfId);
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
          // Any nonzero integer reads as true: a stored 1 gives true and a stored 0 gives false,
          // which inverts the 1 or 0 written by the adapters.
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
          // The stored text goes back through toAttributes, the counterpart of the fromAttributes
          // call in the adapters; a NULL column passes null to the converter.
          _item.setAttributes(__roomTypeConverter.toAttributes(_tmp_2));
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
          // viewedImagesSet is decoded through toIntegerSet, matching the fromIntegerSet call used
          // when the row was written.
          _item.setViewedImagesSet(__roomTypeConverter.toIntegerSet(_tmp_3));
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  /**
   * The Object return type and trailing Continuation are the Java form of a Kotlin suspend
   * function; the returned value may be the coroutine suspension marker rather than Unit.
   */
  @Override
  public Object insertAndClearCacheAsync(final List<Feed> feeds, final String id, final String type, Continuation<Unit> continuation) {
    // Runs the inherited insertAndClearCacheAsync logic in a single transaction, so its delete and insert
    // steps commit together or not at all.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> FeedsDao_CacheApplicationDataBase_Impl.super.insertAndClearCacheAsync(feeds, id, type, (Continuation<Unit>) __cont), continuation);
  }

  /**
   * If the base method throws, withTransaction ends the transaction without marking it successful,
   * so nothing it wrote stays and the exception reaches the caller.
   */
  @Override
  public Object storeSearchResultsAsync(final List<Feed> feeds, final boolean replace,
      final String filterType, Continuation<Unit> continuation) {
    // Wraps the inherited storeSearchResultsAsync in a transaction, for the same all-or-nothing effect.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> FeedsDao_CacheApplicationDataBase_Impl.super.storeSearchResultsAsync(feeds, replace, filterType, (Continuation<Unit>) __cont), continuation);
  }

  @Override
  public Object insertArraySuspend(final Feed[] feeds, Continuation<? super Unit> continuation) {
    // The true flag makes CoroutinesRoom run the callable on the database's transaction executor.
    // The explicit begin and end inside still wrap the whole array, so a failure partway through
    // leaves no rows from this call.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Uses the REPLACE adapter, so Feeds whose keys already exist overwrite the stored rows
          // instead of failing.
          __insertionAdapterOfFeed.insert(feeds);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void updateList(final List<? extends Feed> sEntities) {
    // Throws if called from inside a suspending transaction, where a blocking transaction on this
    // thread is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the UPDATE once per entity. An entity whose _id is not in the table
      // changes nothing and raises no error, and the total count it returns is not used here.
      __updateAdapterOfFeed.handleMultiple(sEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertListSuspend(final List<? extends Feed> feeds, Continuation<? super Unit> continuation) {
    // Same flow as insertArraySuspend, only taking a List; the whole list commits together or not
    // at all.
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

  @Override
  public Object deleteChannelFeeds(final String filterType, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Despite taking a filter type, this uses the LIKE prefix statement, so it removes every
        // filter type that begins with the argument, not only an exact match.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByFilterTypePrefix.acquire();
        int _argIndex = 1;
        if (filterType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, filterType);
        }
        // The outer finally releases the shared statement even when the transaction throws, so the
        // next acquire can reuse the compiled statement.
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
          __preparedStmtOfDeleteByFilterTypePrefix.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteSearchResults(final String filterType, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Exact match on filter_type, unlike deleteChannelFeeds; 'chan' here removes only rows
        // whose filter type is exactly 'chan'.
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

  @Override
  public void deleteAllFeeds() {
    __db.assertNotSuspendingTransaction();
    // Uses the cached-only statement, so only rows with cached_feed = 1 are removed and rows
    // stored with cachedFeed false stay.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCached.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteCached.release(_stmt);
    }
  }

  @Override
  public Object deleteStaleFeeds(final String filterType, final String programId,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Unlike deleteFeedsByQuery, this statement has no cached_feed check, so every row of the
        // filter-type and program pair is removed.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByFilterAndProgramDoubleEq.acquire();
        int _argIndex = 1;
        if (filterType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, filterType);
        }
        // Placeholder 2 is program_id; a null for either argument makes its comparison never true,
        // so nothing is deleted.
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
          __preparedStmtOfDeleteByFilterAndProgramDoubleEq.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public void deleteFeedsByChannelAndType(final String filterType, final String programId) {
    __db.assertNotSuspendingTransaction();
    // Removes the same rows as deleteStaleFeeds, but blocks the calling thread instead of
    // suspending.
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

  @Override
  public void deleteFeedsByQuery(final String filterType, final String programId) {
    __db.assertNotSuspendingTransaction();
    // Only cached rows of the pair are removed; rows with cached_feed 0 and the same filter type
    // and program stay.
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

  @Override
  public void deleteFeed(final String programId) {
    __db.assertNotSuspendingTransaction();
    // Removes every row of the program, across all filter types, cached or not.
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

  @Override
  public Object refreshFeedsByQuery(final String channelLink, final String programId,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // programId restricts both branches of the OR in this statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEntityByChannelOrProgram.acquire();
        // channelLink is used only in the first branch of the OR; the second branch removes the
        // program's cached rows from any non-null channel, whatever channelLink is.
        int _argIndex = 1;
        if (channelLink == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, channelLink);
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
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteEntityByChannelOrProgram.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public void deleteFeedsForChannel(final String feedItemId) {
    __db.assertNotSuspendingTransaction();
    // Matches feed_item_id, so every row sharing that feed item is removed in one statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByFeedItemId.acquire();
    int _argIndex = 1;
    if (feedItemId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, feedItemId);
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
      __preparedStmtOfDeleteByFeedItemId.release(_stmt);
    }
  }

  @Override
  public void insertFeeds(final List<? extends Feed> feeds) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the REPLACE adapter, like insertList; the two methods differ only in name.
      __insertionAdapterOfFeed.insert(feeds);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public void deleteFeedsNotInPrograms(final List<String> programIds) {
    __db.assertNotSuspendingTransaction();
    // The SQL is built on each call with one placeholder per id, so it cannot come from a fixed
    // shared statement and is compiled with compileStatement instead.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM feed WHERE program_id NOT IN (");
    // For the ids ['p1', 'p2'], the SQL becomes DELETE FROM feed WHERE program_id NOT IN (?,?),
    // and the loop binds 'p1' to placeholder 1 and 'p2' to placeholder 2.
    StringUtil.appendPlaceholders(_stringBuilder, programIds.size());
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : programIds) {
      // A null id makes NOT IN evaluate to NULL for every program_id not otherwise listed, so no
      // row is then deleted. Rows whose own program_id is NULL are never deleted by this statement
      // either.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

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
    // The false argument skips copying the cursor into memory, so rows are read straight from the
    // query cursor, which the finally block closes.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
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
      // Rows come back in whatever order SQLite scans them, since the query has no ORDER BY.
      final List<Feed> _result = new ArrayList<Feed>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Feed _item;
        _item = new Feed();
        final String _tmpPrimaryKey;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpPrimaryKey = null;
        } else {
          _tmpPrimaryKey = _cursor.getString(_cursorIndexOfId);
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
        _item.setAttributes(__roomTypeConverter.toAttributes(_tmp_2));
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
        _item.setViewedImagesSet(__roomTypeConverter.toIntegerSet(_tmp_3));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally returns both to Room even when
      // mapping throws. release puts the RoomSQLiteQuery back in Room's pool, so _statement must
      // not be used after this point.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The false flag runs the callable on Room's query executor rather than on the transaction
   * executor.
   */
  @Override
  public Object getFeedIdsAsync(final String feedItemId, final Continuation<? super List<? extends Feed>> continuation) {
    // Same rows as getFeedsForChannel, read off the caller's thread.
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<List<Feed>>() {
      @Override
      public List<Feed> call() throws Exception {
        // All the work, including closing the cursor and releasing the query, happens inside
        // getFeedsForChannel.
        return getFeedsForChannel(feedItemId);
      }
    }, continuation);
  }

  @Override
  public LiveData<Feed> getFeedsLiveData(final String objectId) {
    // One argument is bound to both placeholders, so a row matches when objectId equals either its
    // _id or its feed_item_id. LIMIT 1 keeps only the first match in SQLite's scan order, which
    // the SQL leaves unordered.
    final String _sql = "SELECT * FROM feed WHERE _id = ? OR feed_item_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (objectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, objectId);
    }
    _argIndex = 2;
    if (objectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, objectId);
    }
    // The LiveData re-runs call() each time the feed table is invalidated by a write through this
    // database; false means the query does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"feed"}, false, new Callable<Feed>() {
      @Override
      public Feed call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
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
          if (_cursor.moveToFirst()) {
            final Feed _item = new Feed();
            final String _tmpPrimaryKey;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpPrimaryKey = null;
            } else {
              _tmpPrimaryKey = _cursor.getString(_cursorIndexOfId);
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
            _item.setAttributes(__roomTypeConverter.toAttributes(_tmp_2));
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
            _item.setViewedImagesSet(__roomTypeConverter.toIntegerSet(_tmp_3));
            _result = _item;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound query lives as long as the Callable, because every refresh runs it again; it
      // goes back to Room's pool only when the Callable is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public PagingSource getChannelPagingSource(final String channelLink, final String programId) {
    // Both comparisons use =, so a null channelLink or programId makes the source empty.
    final String _sql = "SELECT * FROM feed WHERE content_chanel = ? AND program_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (channelLink == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelLink);
    }
    _argIndex = 2;
    if (programId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, programId);
    }
    // As in queryPagingSource, the bound statement belongs to the paging source from here on and
    // is run again for each page and after each invalidation of feed.
    return new LimitOffsetPagingSource<Feed>(_statement, __db, "feed") {
      @Override
      public List<Feed> convertRows(final Cursor _cursor) {
        // Same column lookup and row mapping as the other readers; a change to the Feed columns
        // has to be repeated in each copy.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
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
        final List<Feed> _result = new ArrayList<Feed>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final Feed _item;
          _item = new Feed();
          final String _tmpPrimaryKey;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpPrimaryKey = null;
          } else {
            _tmpPrimaryKey = _cursor.getString(_cursorIndexOfId);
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
          _item.setAttributes(__roomTypeConverter.toAttributes(_tmp_2));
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
          // Decoding is done per row while the page is built, so a converter that throws on one
          // stored value fails the whole page load.
          _item.setViewedImagesSet(__roomTypeConverter.toIntegerSet(_tmp_3));
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  @Override
  public PagingSource getQueryPagingSource(final String filterType, final String programId) {
    // Selects the same filter-type and program pair that deleteStaleFeeds and
    // deleteFeedsByChannelAndType remove, without regard to cached_feed.
    final String _sql = "SELECT * FROM feed WHERE filter_type = ? AND program_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (filterType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filterType);
    }
    _argIndex = 2;
    if (programId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, programId);
    }
    // This paging source invalidates on any write to feed, so the deletes and inserts above cause
    // it to reload.
    return new LimitOffsetPagingSource<Feed>(_statement, __db, "feed") {
      @Override
      public List<Feed> convertRows(final Cursor _cursor) {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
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
        // The list holds only the rows of the current page, not the whole result set.
        final List<Feed> _result = new ArrayList<Feed>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final Feed _item;
          _item = new Feed();
          final String _tmpPrimaryKey;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpPrimaryKey = null;
          } else {
            _tmpPrimaryKey = _cursor.getString(_cursorIndexOfId);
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
          _item.setAttributes(__roomTypeConverter.toAttributes(_tmp_2));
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
          _item.setViewedImagesSet(__roomTypeConverter.toIntegerSet(_tmp_3));
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  @Override
  public void insertList(final List<? extends Feed> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // REPLACE adapter: duplicates of existing keys overwrite the stored rows, and a duplicate
      // key within the same list leaves the last Feed with that key.
      __insertionAdapterOfFeed.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertVararg(final Feed... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same transaction and REPLACE behaviour as insertList; the varargs arrive as an array.
      __insertionAdapterOfFeed.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteArraySuspend(final Feed[] entities, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Deletion is by _id only; entities whose key is null or missing from the table are
          // passed over without error.
          __deletionAdapterOfFeed.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public long insertAndReturnId(final Feed entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the insert, not the _id string. With REPLACE, a conflicting
      // row is removed first, so the id returned belongs to the newly written row.
      long _result = __insertionAdapterOfFeed.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteVararg(final Feed... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Blocking counterpart of deleteArraySuspend; all deletions in the call commit together in
      // one transaction.
      __deletionAdapterOfFeed.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
