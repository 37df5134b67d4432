/*
 * Stores and loads ContentChannel records in the contentChannel SQLite table through the Room
 * library, as the concrete form of the abstract ContentChannelDao. The constructor builds the
 * write helpers once. Each insert, update or delete adapter turns a ContentChannel into the
 * positional parameters of a prepared statement, and the public write methods wrap adapter calls
 * in a transaction that commits only if no exception escapes. Reads bind a program identifier,
 * plus a channel id for single lookups, into a SELECT * query and copy each cursor row back into a
 * new ContentChannel, turning 0/1 integers into booleans and passing list and image columns
 * through the shared RoomTypeConverter. Blocking methods assert they are not inside a suspending
 * transaction, while the suspend, Flow and LiveData variants hand a Callable to Room's coroutine
 * or invalidation helpers.
 */
package com.weldatra.advodroid.dataprovider.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.weldatra.advodroid.api.model.channels.ContentChannel;
import com.weldatra.advodroid.dataprovider.RoomTypeConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Every full-row statement binds the same 27 columns in one fixed order, and every read method
 * maps them back the same way. A new column needs a placeholder and a bind index in each of the
 * three full-row adapters, and a lookup and setter in each of the five read methods. If any one of
 * them is missed, stored rows and objects drift apart without an error.
 */
public final class ContentChannelDao_Impl extends ContentChannelDao {
  /**
   * The database every adapter, shared statement and query in this class is tied to. All
   * transactions begin and end on it, so nested calls on the same thread join one transaction.
   */
  public final RoomDatabase __db;

  /**
   * Writes a whole channel with INSERT OR REPLACE. It backs insertList, insertVararg and
   * insertAndReturnId, and static code reaches it through getInsertOrReplaceAdapter.
   */
  public final EntityInsertionAdapter<ContentChannel> __insertionAdapterOfContentChannel;

  /**
   * A single converter instance is shared by all bind and read code here. Text written by its
   * from... methods is later parsed back by the matching to... methods, so the two directions must
   * stay compatible.
   */
  public final RoomTypeConverter __typeConverter = new RoomTypeConverter();

  public final EntityInsertionAdapter<ContentChannel> __insertionAdapterOfContentChannel_1;

  /**
   * Deletes rows one entity at a time, keyed only on the entity's id. All other fields of the
   * passed object are ignored.
   */
  public final EntityDeletionOrUpdateAdapter<ContentChannel> __deletionAdapterOfContentChannel;

  /**
   * Rewrites every column of the row whose _id equals the entity's id. The batch update methods
   * use it, and static code reaches it through getUpdateAdapter.
   */
  public final EntityDeletionOrUpdateAdapter<ContentChannel> __updateAdapterOfContentChannel;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * A reusable compiled DELETE that takes one program identifier. It must be acquired and released
   * around each use, because a single statement object is shared between calls.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByProgramId;

  /**
   * Builds all adapters and shared statements up front, but SQL is compiled only when Room first
   * asks each one for createQuery. The anonymous classes keep a reference to the passed database,
   * so this DAO must not outlive it.
   */
  public ContentChannelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContentChannel = new EntityInsertionAdapter<ContentChannel>(__db) {
      @Override
      public String createQuery() {
        // The column list and the 27 placeholders are positional: the n-th column receives
        // whatever bind puts at index n. On a uniqueness conflict, OR REPLACE removes the old row
        // before inserting, so an existing channel is overwritten as a whole.
        return "INSERT OR REPLACE INTO `contentChannel` (`_id`,`name`,`description`,`background_image_url`,`background_color`,`newContent`,`following_status`,`follower_count`,`last_viewed_feed_item_id`,`sort_index`,`last_published_at`,`last_content_published_at`,`canSubmit`,`canPublishAsOwner`,`autoPublish`,`cropped_background_image`,`default`,`feed_filters`,`is_recommended`,`created_at`,`landing_page_tabs`,`uploaded_image`,`cropped_uploaded_image`,`shareable_url`,`use_cover_image`,`cover_image_url`,`programIdentifier`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the 27 parameters in column order. For example, a channel with id "c1", no name,
      // newContent true, 42 followers and program "p9" binds 1="c1", 2=NULL, 6=1, 8=42 and
      // 27="p9".
      @Override
      public void bind(SupportSQLiteStatement stmt, ContentChannel value) {
        // Each nullable string field follows the same pattern: a null getter result becomes SQL
        // NULL through bindNull, and anything else goes in with bindString. Calling bindString
        // with null would throw, which is why the check is there.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getBackgroundImageUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBackgroundImageUrl());
        }
        if (value.getBackgroundColor() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBackgroundColor());
        }
        final int _tmp;
        // Booleans are stored as integers 1 or 0. The readers below turn any non-zero value back
        // into true, so the round trip keeps the value.
        _tmp = value.getNewContent() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isFollowingChannel() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        // The follower count goes straight in with bindLong and has no null branch, unlike the
        // string fields around it.
        stmt.bindLong(8, value.getFollowerCount());
        if (value.getLastViewedFeedItemId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLastViewedFeedItemId());
        }
        if (value.getSortIndex() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSortIndex());
        }
        if (value.getLastPublishedAt() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLastPublishedAt());
        }
        if (value.getLastContentPublisedAt() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLastContentPublisedAt());
        }
        final int _tmp_2;
        _tmp_2 = value.canSubmit() ? 1 : 0;
        stmt.bindLong(13, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.canPublishAsOwner() ? 1 : 0;
        stmt.bindLong(14, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.autoPublish() ? 1 : 0;
        stmt.bindLong(15, _tmp_4);
        if (value.getCroppedBackgroundImageUrl() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCroppedBackgroundImageUrl());
        }
        final int _tmp_5;
        _tmp_5 = value.isDefault() ? 1 : 0;
        stmt.bindLong(17, _tmp_5);
        // Feed filters are stored as the single string the converter produces. If the converter
        // returns null, the column is set to NULL rather than to a text value.
        final String _tmp_6 = __typeConverter.fromList(value.getFeedFilters());
        if (_tmp_6 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_6);
        }
        final int _tmp_7;
        _tmp_7 = value.isRecommended() ? 1 : 0;
        stmt.bindLong(19, _tmp_7);
        if (value.getCreatedAt() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCreatedAt());
        }
        // The landing page tabs, like the feed filters, become one text column through the
        // converter, with a null conversion result stored as NULL.
        final String _tmp_8 = __typeConverter.fromLandingPageTabs(value.getLandingPageTabs());
        if (_tmp_8 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_8);
        }
        final String _tmp_9 = __typeConverter.fromUploadedImage(value.getUploadedImage());
        if (_tmp_9 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_9);
        }
        // Both the uploaded image and its cropped version go through the same converter method, so
        // they share one text format in columns 22 and 23.
        final String _tmp_10 = __typeConverter.fromUploadedImage(value.getCroppedUploadedImage());
        if (_tmp_10 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_10);
        }
        if (value.getShareableUrl() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getShareableUrl());
        }
        final int _tmp_11;
        _tmp_11 = value.getUseCoverImage() ? 1 : 0;
        stmt.bindLong(25, _tmp_11);
        if (value.getCoverImageUrl() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getCoverImageUrl());
        }
        // The program identifier comes last, at index 27. It is the column every read query and
        // deleteByProgramId filter on, so a channel saved with a null program identifier cannot be
        // found by those queries.
        if (value.getProgramIdentifier() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getProgramIdentifier());
        }
      }
    };
    // Binds exactly like the adapter above, but its statement uses OR IGNORE. On a conflict the
    // existing row stays untouched and the new values are dropped without an error.
    this.__insertionAdapterOfContentChannel_1 = new EntityInsertionAdapter<ContentChannel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `contentChannel` (`_id`,`name`,`description`,`background_image_url`,`background_color`,`newContent`,`following_status`,`follower_count`,`last_viewed_feed_item_id`,`sort_index`,`last_published_at`,`last_content_published_at`,`canSubmit`,`canPublishAsOwner`,`autoPublish`,`cropped_background_image`,`default`,`feed_filters`,`is_recommended`,`created_at`,`landing_page_tabs`,`uploaded_image`,`cropped_uploaded_image`,`shareable_url`,`use_cover_image`,`cover_image_url`,`programIdentifier`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContentChannel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getBackgroundImageUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBackgroundImageUrl());
        }
        if (value.getBackgroundColor() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBackgroundColor());
        }
        final int _tmp;
        _tmp = value.getNewContent() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isFollowingChannel() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        stmt.bindLong(8, value.getFollowerCount());
        if (value.getLastViewedFeedItemId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLastViewedFeedItemId());
        }
        if (value.getSortIndex() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSortIndex());
        }
        if (value.getLastPublishedAt() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLastPublishedAt());
        }
        if (value.getLastContentPublisedAt() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLastContentPublisedAt());
        }
        final int _tmp_2;
        _tmp_2 = value.canSubmit() ? 1 : 0;
        stmt.bindLong(13, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.canPublishAsOwner() ? 1 : 0;
        stmt.bindLong(14, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.autoPublish() ? 1 : 0;
        stmt.bindLong(15, _tmp_4);
        if (value.getCroppedBackgroundImageUrl() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCroppedBackgroundImageUrl());
        }
        final int _tmp_5;
        _tmp_5 = value.isDefault() ? 1 : 0;
        stmt.bindLong(17, _tmp_5);
        final String _tmp_6 = __typeConverter.fromList(value.getFeedFilters());
        if (_tmp_6 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_6);
        }
        final int _tmp_7;
        _tmp_7 = value.isRecommended() ? 1 : 0;
        stmt.bindLong(19, _tmp_7);
        if (value.getCreatedAt() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCreatedAt());
        }
        final String _tmp_8 = __typeConverter.fromLandingPageTabs(value.getLandingPageTabs());
        if (_tmp_8 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_8);
        }
        final String _tmp_9 = __typeConverter.fromUploadedImage(value.getUploadedImage());
        if (_tmp_9 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_9);
        }
        final String _tmp_10 = __typeConverter.fromUploadedImage(value.getCroppedUploadedImage());
        if (_tmp_10 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_10);
        }
        if (value.getShareableUrl() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getShareableUrl());
        }
        final int _tmp_11;
        _tmp_11 = value.getUseCoverImage() ? 1 : 0;
        stmt.bindLong(25, _tmp_11);
        if (value.getCoverImageUrl() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getCoverImageUrl());
        }
        if (value.getProgramIdentifier() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getProgramIdentifier());
        }
      }
    };
    this.__deletionAdapterOfContentChannel = new EntityDeletionOrUpdateAdapter<ContentChannel>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound. A channel whose id is null binds NULL, and because "_id = NULL" is
        // never true in SQL, nothing is deleted for it.
        return "DELETE FROM `contentChannel` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContentChannel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfContentChannel = new EntityDeletionOrUpdateAdapter<ContentChannel>(__db) {
      @Override
      public String createQuery() {
        // The statement has 28 placeholders: 27 for the SET list in insert order, plus one for the
        // WHERE clause. OR ABORT makes a constraint violation throw, and the caller's transaction
        // then ends without being marked successful.
        return "UPDATE OR ABORT `contentChannel` SET `_id` = ?,`name` = ?,`description` = ?,`background_image_url` = ?,`background_color` = ?,`newContent` = ?,`following_status` = ?,`follower_count` = ?,`last_viewed_feed_item_id` = ?,`sort_index` = ?,`last_published_at` = ?,`last_content_published_at` = ?,`canSubmit` = ?,`canPublishAsOwner` = ?,`autoPublish` = ?,`cropped_background_image` = ?,`default` = ?,`feed_filters` = ?,`is_recommended` = ?,`created_at` = ?,`landing_page_tabs` = ?,`uploaded_image` = ?,`cropped_uploaded_image` = ?,`shareable_url` = ?,`use_cover_image` = ?,`cover_image_url` = ?,`programIdentifier` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContentChannel value) {
        // Positions 1 to 27 repeat the insert binding exactly, including the 1/0 booleans and the
        // converter-produced text.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getBackgroundImageUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBackgroundImageUrl());
        }
        if (value.getBackgroundColor() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBackgroundColor());
        }
        final int _tmp;
        _tmp = value.getNewContent() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isFollowingChannel() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        stmt.bindLong(8, value.getFollowerCount());
        if (value.getLastViewedFeedItemId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLastViewedFeedItemId());
        }
        if (value.getSortIndex() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSortIndex());
        }
        if (value.getLastPublishedAt() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLastPublishedAt());
        }
        if (value.getLastContentPublisedAt() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLastContentPublisedAt());
        }
        final int _tmp_2;
        _tmp_2 = value.canSubmit() ? 1 : 0;
        stmt.bindLong(13, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.canPublishAsOwner() ? 1 : 0;
        stmt.bindLong(14, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.autoPublish() ? 1 : 0;
        stmt.bindLong(15, _tmp_4);
        if (value.getCroppedBackgroundImageUrl() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCroppedBackgroundImageUrl());
        }
        final int _tmp_5;
        _tmp_5 = value.isDefault() ? 1 : 0;
        stmt.bindLong(17, _tmp_5);
        final String _tmp_6 = __typeConverter.fromList(value.getFeedFilters());
        if (_tmp_6 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_6);
        }
        final int _tmp_7;
        _tmp_7 = value.isRecommended() ? 1 : 0;
        stmt.bindLong(19, _tmp_7);
        if (value.getCreatedAt() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCreatedAt());
        }
        final String _tmp_8 = __typeConverter.fromLandingPageTabs(value.getLandingPageTabs());
        if (_tmp_8 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_8);
        }
        final String _tmp_9 = __typeConverter.fromUploadedImage(value.getUploadedImage());
        if (_tmp_9 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_9);
        }
        final String _tmp_10 = __typeConverter.fromUploadedImage(value.getCroppedUploadedImage());
        if (_tmp_10 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_10);
        }
        if (value.getShareableUrl() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getShareableUrl());
        }
        final int _tmp_11;
        _tmp_11 = value.getUseCoverImage() ? 1 : 0;
        stmt.bindLong(25, _tmp_11);
        if (value.getCoverImageUrl() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getCoverImageUrl());
        }
        if (value.getProgramIdentifier() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getProgramIdentifier());
        }
        // Position 28 binds the id a second time to select the row to change. For a channel "c1",
        // SET _id="c1" … WHERE _id="c1" rewrites that row in place. If no row has id "c1", nothing
        // changes and no error is raised.
        if (value.getId() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM contentChannel";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByProgramId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every channel of one program in a single statement. For example, "p9" deletes
        // all rows whose programIdentifier is "p9", whatever their ids.
        final String _query = "DELETE FROM contentChannel WHERE programIdentifier = ?";
        return _query;
      }
    };
  }

  // Accessors used by the separate callback classes of this DAO.
  public static RoomDatabase getDatabase(ContentChannelDao_Impl impl) {
    return impl.__db;
  }

  public static EntityInsertionAdapter<ContentChannel> getInsertOrReplaceAdapter(ContentChannelDao_Impl impl) {
    return impl.__insertionAdapterOfContentChannel;
  }

  public static RoomTypeConverter getTypeConverter(ContentChannelDao_Impl impl) {
    return impl.__typeConverter;
  }

  public static EntityDeletionOrUpdateAdapter<ContentChannel> getUpdateAdapter(ContentChannelDao_Impl impl) {
    return impl.__updateAdapterOfContentChannel;
  }

  /**
   * Gives code outside the class a way into the private superReplaceChannels. That method runs the
   * base class body of updateChannelsList and skips this class's transaction-wrapping override.
   * Calling updateChannelsList directly from inside the override would call the override again
   * without end.
   */
  public static void callSuperReplaceChannels(ContentChannelDao_Impl impl, List<ContentChannel> channels,
      String programId) {
    impl.superReplaceChannels(channels, programId);
  }

  public static List<Class<?>> emptyChannelList() {
    return Collections.emptyList();
  }

  /**
   * Inserts or replaces every channel in the list within one transaction. If any row fails,
   * endTransaction runs without the success flag and all rows from this call are rolled back.
   */
  @Override
  public void insertList(final List<? extends ContentChannel> tracks) {
    // Throws if called from inside a suspending Room transaction, where a blocking call on the
    // wrong thread could deadlock. The suspend variants skip this check because Room already
    // schedules them.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfContentChannel.insert(tracks);
      // Marking success must come after the last write and before endTransaction. Without it,
      // endTransaction rolls everything back even when no exception occurred.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * A suspending batch update. Room runs the Callable through its coroutine helper, and the true
   * argument selects the transaction executor. The Callable then opens its own transaction around
   * the update.
   */
  public Object updateChannelsSuspend(final ContentChannel[] channelArray,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each channel is matched by id and fully rewritten. The count of changed rows that
          // handleMultiple returns is not passed back, so missing ids go unnoticed.
          __updateAdapterOfContentChannel.handleMultiple(channelArray);
          __db.setTransactionSuccessful();
          // Unit.INSTANCE is the Kotlin-side result for a suspend function that returns nothing.
          // It is what the continuation receives when the update succeeds.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Deletes all channels with the given program identifier inside a transaction. A null identifier
   * binds NULL, and since "programIdentifier = NULL" is never true, it deletes nothing, not even
   * rows whose identifier is stored as NULL.
   */
  @Override
  public void deleteByProgramId(final String programId) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement. The outer finally must release it on every path, or
    // later calls cannot reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByProgramId.acquire();
    int _argIndex = 1;
    if (programId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, programId);
    }
    // Two nested try blocks keep cleanup in the right order: first the transaction ends, then the
    // statement goes back to the shared holder, even if executeUpdateDelete throws.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByProgramId.release(_stmt);
    }
  }

  /**
   * Returns every channel of one program as a new list, or an empty list when none match. This
   * runs a blocking query on the calling thread.
   */
  @Override
  public List<ContentChannel> getChannelsByProgramId(final String programId) {
    final String _sql = "SELECT * FROM contentChannel WHERE programIdentifier = ?";
    // Takes a pooled query object sized for one argument. The finally block below releases it back
    // to the pool, so it must not be used after this method returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (programId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, programId);
    }
    // The check runs after binding but before the query. A blocking read inside a suspending
    // transaction throws here before any cursor is opened.
    __db.assertNotSuspendingTransaction();
    // Runs the query without a cancellation signal. The false argument skips copying the whole
    // result into memory before iteration.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column position is looked up by name once, before the loop, so the mapping does not
      // rely on the table's column order. A renamed or missing column throws
      // IllegalArgumentException here, before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfBackgroundImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "background_image_url");
      final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "background_color");
      final int _cursorIndexOfNewContent = CursorUtil.getColumnIndexOrThrow(_cursor, "newContent");
      final int _cursorIndexOfIsFollowingChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "following_status");
      final int _cursorIndexOfFollowerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "follower_count");
      final int _cursorIndexOfLastViewedFeedItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_viewed_feed_item_id");
      final int _cursorIndexOfSortIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_index");
      final int _cursorIndexOfLastPublishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_published_at");
      final int _cursorIndexOfLastContentPublisedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_content_published_at");
      final int _cursorIndexOfCanSubmit = CursorUtil.getColumnIndexOrThrow(_cursor, "canSubmit");
      final int _cursorIndexOfCanPublishAsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "canPublishAsOwner");
      final int _cursorIndexOfAutoPublish = CursorUtil.getColumnIndexOrThrow(_cursor, "autoPublish");
      final int _cursorIndexOfCroppedBackgroundImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cropped_background_image");
      final int _cursorIndexOfDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "default");
      final int _cursorIndexOfFeedFilters = CursorUtil.getColumnIndexOrThrow(_cursor, "feed_filters");
      final int _cursorIndexOfIsRecommended = CursorUtil.getColumnIndexOrThrow(_cursor, "is_recommended");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfLandingPageTabs = CursorUtil.getColumnIndexOrThrow(_cursor, "landing_page_tabs");
      final int _cursorIndexOfUploadedImage = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded_image");
      final int _cursorIndexOfCroppedUploadedImage = CursorUtil.getColumnIndexOrThrow(_cursor, "cropped_uploaded_image");
      final int _cursorIndexOfShareableUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shareable_url");
      final int _cursorIndexOfUseCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "use_cover_image");
      final int _cursorIndexOfCoverImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_image_url");
      final int _cursorIndexOfProgramIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "programIdentifier");
      // The list is presized to the cursor's row count. With zero matching rows, the loop never
      // runs and an empty list is returned.
      final List<ContentChannel> _result = new ArrayList<ContentChannel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ContentChannel _item;
        _item = new ContentChannel();
        final String _tmp;
        // Text columns are checked for NULL first, so a NULL cell becomes a null field rather than
        // relying on getString's behaviour for NULL.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfBackgroundImageUrl)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfBackgroundImageUrl);
        }
        _item.setBackgroundImageUrl(_tmp_3);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfBackgroundColor);
        }
        _item.setBackgroundColor(_tmp_4);
        final boolean _tmp_5;
        final int _tmp_6;
        // Boolean columns are read with getInt and compared with zero. A stored 1 gives true, and
        // a NULL cell reads as 0 and so gives false.
        _tmp_6 = _cursor.getInt(_cursorIndexOfNewContent);
        _tmp_5 = _tmp_6 != 0;
        _item.setNewContent(_tmp_5);
        final boolean _tmp_7;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsFollowingChannel);
        _tmp_7 = _tmp_8 != 0;
        _item.setFollowingChannel(_tmp_7);
        final int _tmp_9;
        // The follower count is read as an int and set directly, with no null check.
        _tmp_9 = _cursor.getInt(_cursorIndexOfFollowerCount);
        _item.setFollowerCount(_tmp_9);
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfLastViewedFeedItemId)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfLastViewedFeedItemId);
        }
        _item.setLastViewedFeedItemId(_tmp_10);
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfSortIndex)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfSortIndex);
        }
        _item.setSortIndex(_tmp_11);
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfLastPublishedAt)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfLastPublishedAt);
        }
        _item.setLastPublishedAt(_tmp_12);
        final String _tmp_13;
        if (_cursor.isNull(_cursorIndexOfLastContentPublisedAt)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfLastContentPublisedAt);
        }
        _item.setLastContentPublisedAt(_tmp_13);
        final boolean _tmp_14;
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfCanSubmit);
        _tmp_14 = _tmp_15 != 0;
        _item.setCanSubmit(_tmp_14);
        final boolean _tmp_16;
        final int _tmp_17;
        _tmp_17 = _cursor.getInt(_cursorIndexOfCanPublishAsOwner);
        _tmp_16 = _tmp_17 != 0;
        _item.setCanPublishAsOwner(_tmp_16);
        final boolean _tmp_18;
        final int _tmp_19;
        _tmp_19 = _cursor.getInt(_cursorIndexOfAutoPublish);
        _tmp_18 = _tmp_19 != 0;
        _item.setAutoPublish(_tmp_18);
        final String _tmp_20;
        if (_cursor.isNull(_cursorIndexOfCroppedBackgroundImageUrl)) {
          _tmp_20 = null;
        } else {
          _tmp_20 = _cursor.getString(_cursorIndexOfCroppedBackgroundImageUrl);
        }
        _item.setCroppedBackgroundImageUrl(_tmp_20);
        final boolean _tmp_21;
        final int _tmp_22;
        _tmp_22 = _cursor.getInt(_cursorIndexOfDefault);
        _tmp_21 = _tmp_22 != 0;
        _item.setDefault(_tmp_21);
        final String _tmp_23;
        if (_cursor.isNull(_cursorIndexOfFeedFilters)) {
          _tmp_23 = null;
        } else {
          _tmp_23 = _cursor.getString(_cursorIndexOfFeedFilters);
        }
        // The raw feed filter text, possibly null, goes through the converter, which turns it into
        // the list set on the channel. This mirrors fromList in the write adapters.
        _item.setFeedFilters(__typeConverter.toStringList(_tmp_23));
        final boolean _tmp_24;
        final int _tmp_25;
        _tmp_25 = _cursor.getInt(_cursorIndexOfIsRecommended);
        _tmp_24 = _tmp_25 != 0;
        _item.setRecommended(_tmp_24);
        final String _tmp_26;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_26 = null;
        } else {
          _tmp_26 = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _item.setCreatedAt(_tmp_26);
        final String _tmp_27;
        if (_cursor.isNull(_cursorIndexOfLandingPageTabs)) {
          _tmp_27 = null;
        } else {
          _tmp_27 = _cursor.getString(_cursorIndexOfLandingPageTabs);
        }
        // The landing page tabs and, below, both uploaded image columns are parsed back with the
        // converter methods that match the ones used when binding.
        _item.setLandingPageTabs(__typeConverter.toLandingPageTabs(_tmp_27));
        final String _tmp_28;
        if (_cursor.isNull(_cursorIndexOfUploadedImage)) {
          _tmp_28 = null;
        } else {
          _tmp_28 = _cursor.getString(_cursorIndexOfUploadedImage);
        }
        _item.setUploadedImage(__typeConverter.toUploadedImage(_tmp_28));
        final String _tmp_29;
        if (_cursor.isNull(_cursorIndexOfCroppedUploadedImage)) {
          _tmp_29 = null;
        } else {
          _tmp_29 = _cursor.getString(_cursorIndexOfCroppedUploadedImage);
        }
        _item.setCroppedUploadedImage(__typeConverter.toUploadedImage(_tmp_29));
        final String _tmp_30;
        if (_cursor.isNull(_cursorIndexOfShareableUrl)) {
          _tmp_30 = null;
        } else {
          _tmp_30 = _cursor.getString(_cursorIndexOfShareableUrl);
        }
        _item.setShareableUrl(_tmp_30);
        final boolean _tmp_31;
        final int _tmp_32;
        _tmp_32 = _cursor.getInt(_cursorIndexOfUseCoverImage);
        _tmp_31 = _tmp_32 != 0;
        _item.setUseCoverImage(_tmp_31);
        final String _tmp_33;
        if (_cursor.isNull(_cursorIndexOfCoverImageUrl)) {
          _tmp_33 = null;
        } else {
          _tmp_33 = _cursor.getString(_cursorIndexOfCoverImageUrl);
        }
        _item.setCoverImageUrl(_tmp_33);
        final String _tmp_34;
        if (_cursor.isNull(_cursorIndexOfProgramIdentifier)) {
          _tmp_34 = null;
        } else {
          _tmp_34 = _cursor.getString(_cursorIndexOfProgramIdentifier);
        }
        _item.setProgramIdentifier(_tmp_34);
        // Rows are added in cursor order. The query has no ORDER BY, so callers should not rely on
        // any particular ordering, such as by sort_index.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if a column lookup or a converter
      // throws partway through the rows.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a cold Flow of a program's channels. Room runs the query when the flow is collected
   * and runs it again whenever the contentChannel table is invalidated, emitting a fresh list each
   * time. The program id is fixed at the moment this method is called.
   */
  @Override
  public Flow<List<ContentChannel>> observeChannelsFlow(final String programId) {
    final String _sql = "SELECT * FROM contentChannel WHERE programIdentifier = ?";
    // The query object is bound once here and reused by every re-run of the Callable. For that
    // reason it is released in finalize rather than after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (programId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, programId);
    }
    // The table name array tells Room's invalidation tracker which writes should trigger a new
    // emission. Only changes to contentChannel cause a re-query. The false argument means the
    // query does not run inside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"contentChannel"}, new Callable<List<ContentChannel>>() {
      @Override
      public List<ContentChannel> call() throws Exception {
        // Each emission opens a new cursor on the shared statement and builds a new list, so
        // earlier emitted lists are never changed afterwards.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfBackgroundImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "background_image_url");
          final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "background_color");
          final int _cursorIndexOfNewContent = CursorUtil.getColumnIndexOrThrow(_cursor, "newContent");
          final int _cursorIndexOfIsFollowingChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "following_status");
          final int _cursorIndexOfFollowerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "follower_count");
          final int _cursorIndexOfLastViewedFeedItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_viewed_feed_item_id");
          final int _cursorIndexOfSortIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_index");
          final int _cursorIndexOfLastPublishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_published_at");
          final int _cursorIndexOfLastContentPublisedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_content_published_at");
          final int _cursorIndexOfCanSubmit = CursorUtil.getColumnIndexOrThrow(_cursor, "canSubmit");
          final int _cursorIndexOfCanPublishAsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "canPublishAsOwner");
          final int _cursorIndexOfAutoPublish = CursorUtil.getColumnIndexOrThrow(_cursor, "autoPublish");
          final int _cursorIndexOfCroppedBackgroundImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cropped_background_image");
          final int _cursorIndexOfDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "default");
          final int _cursorIndexOfFeedFilters = CursorUtil.getColumnIndexOrThrow(_cursor, "feed_filters");
          final int _cursorIndexOfIsRecommended = CursorUtil.getColumnIndexOrThrow(_cursor, "is_recommended");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfLandingPageTabs = CursorUtil.getColumnIndexOrThrow(_cursor, "landing_page_tabs");
          final int _cursorIndexOfUploadedImage = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded_image");
          final int _cursorIndexOfCroppedUploadedImage = CursorUtil.getColumnIndexOrThrow(_cursor, "cropped_uploaded_image");
          final int _cursorIndexOfShareableUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shareable_url");
          final int _cursorIndexOfUseCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "use_cover_image");
          final int _cursorIndexOfCoverImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_image_url");
          final int _cursorIndexOfProgramIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "programIdentifier");
          // Mapping matches getChannelsByProgramId column for column. An empty table or no
          // matching program emits an empty list.
          final List<ContentChannel> _result = new ArrayList<ContentChannel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ContentChannel _item;
            _item = new ContentChannel();
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfDescription);
            }
            _item.setDescription(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfBackgroundImageUrl)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfBackgroundImageUrl);
            }
            _item.setBackgroundImageUrl(_tmp_3);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfBackgroundColor);
            }
            _item.setBackgroundColor(_tmp_4);
            final boolean _tmp_5;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfNewContent);
            _tmp_5 = _tmp_6 != 0;
            _item.setNewContent(_tmp_5);
            final boolean _tmp_7;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsFollowingChannel);
            _tmp_7 = _tmp_8 != 0;
            _item.setFollowingChannel(_tmp_7);
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfFollowerCount);
            _item.setFollowerCount(_tmp_9);
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfLastViewedFeedItemId)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfLastViewedFeedItemId);
            }
            _item.setLastViewedFeedItemId(_tmp_10);
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfSortIndex)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfSortIndex);
            }
            _item.setSortIndex(_tmp_11);
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfLastPublishedAt)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfLastPublishedAt);
            }
            _item.setLastPublishedAt(_tmp_12);
            final String _tmp_13;
            if (_cursor.isNull(_cursorIndexOfLastContentPublisedAt)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfLastContentPublisedAt);
            }
            _item.setLastContentPublisedAt(_tmp_13);
            final boolean _tmp_14;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfCanSubmit);
            _tmp_14 = _tmp_15 != 0;
            _item.setCanSubmit(_tmp_14);
            final boolean _tmp_16;
            final int _tmp_17;
            _tmp_17 = _cursor.getInt(_cursorIndexOfCanPublishAsOwner);
            _tmp_16 = _tmp_17 != 0;
            _item.setCanPublishAsOwner(_tmp_16);
            final boolean _tmp_18;
            final int _tmp_19;
            _tmp_19 = _cursor.getInt(_cursorIndexOfAutoPublish);
            _tmp_18 = _tmp_19 != 0;
            _item.setAutoPublish(_tmp_18);
            final String _tmp_20;
            if (_cursor.isNull(_cursorIndexOfCroppedBackgroundImageUrl)) {
              _tmp_20 = null;
            } else {
              _tmp_20 = _cursor.getString(_cursorIndexOfCroppedBackgroundImageUrl);
            }
            _item.setCroppedBackgroundImageUrl(_tmp_20);
            final boolean _tmp_21;
            final int _tmp_22;
            _tmp_22 = _cursor.getInt(_cursorIndexOfDefault);
            _tmp_21 = _tmp_22 != 0;
            _item.setDefault(_tmp_21);
            final String _tmp_23;
            if (_cursor.isNull(_cursorIndexOfFeedFilters)) {
              _tmp_23 = null;
            } else {
              _tmp_23 = _cursor.getString(_cursorIndexOfFeedFilters);
            }
            _item.setFeedFilters(__typeConverter.toStringList(_tmp_23));
            final boolean _tmp_24;
            final int _tmp_25;
            _tmp_25 = _cursor.getInt(_cursorIndexOfIsRecommended);
            _tmp_24 = _tmp_25 != 0;
            _item.setRecommended(_tmp_24);
            final String _tmp_26;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_26 = null;
            } else {
              _tmp_26 = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            _item.setCreatedAt(_tmp_26);
            final String _tmp_27;
            if (_cursor.isNull(_cursorIndexOfLandingPageTabs)) {
              _tmp_27 = null;
            } else {
              _tmp_27 = _cursor.getString(_cursorIndexOfLandingPageTabs);
            }
            _item.setLandingPageTabs(__typeConverter.toLandingPageTabs(_tmp_27));
            final String _tmp_28;
            if (_cursor.isNull(_cursorIndexOfUploadedImage)) {
              _tmp_28 = null;
            } else {
              _tmp_28 = _cursor.getString(_cursorIndexOfUploadedImage);
            }
            _item.setUploadedImage(__typeConverter.toUploadedImage(_tmp_28));
            final String _tmp_29;
            if (_cursor.isNull(_cursorIndexOfCroppedUploadedImage)) {
              _tmp_29 = null;
            } else {
              _tmp_29 = _cursor.getString(_cursorIndexOfCroppedUploadedImage);
            }
            _item.setCroppedUploadedImage(__typeConverter.toUploadedImage(_tmp_29));
            final String _tmp_30;
            if (_cursor.isNull(_cursorIndexOfShareableUrl)) {
              _tmp_30 = null;
            } else {
              _tmp_30 = _cursor.getString(_cursorIndexOfShareableUrl);
            }
            _item.setShareableUrl(_tmp_30);
            final boolean _tmp_31;
            final int _tmp_32;
            _tmp_32 = _cursor.getInt(_cursorIndexOfUseCoverImage);
            _tmp_31 = _tmp_32 != 0;
            _item.setUseCoverImage(_tmp_31);
            final String _tmp_33;
            if (_cursor.isNull(_cursorIndexOfCoverImageUrl)) {
              _tmp_33 = null;
            } else {
              _tmp_33 = _cursor.getString(_cursorIndexOfCoverImageUrl);
            }
            _item.setCoverImageUrl(_tmp_33);
            final String _tmp_34;
            if (_cursor.isNull(_cursorIndexOfProgramIdentifier)) {
              _tmp_34 = null;
            } else {
              _tmp_34 = _cursor.getString(_cursorIndexOfProgramIdentifier);
            }
            _item.setProgramIdentifier(_tmp_34);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The statement stays alive for the next
          // invalidation-triggered run.
          _cursor.close();
        }
      }

      // The pooled query object returns to the pool only when the Callable itself is
      // garbage-collected, that is, after nothing can re-run it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns LiveData for one program's channels. Room's invalidation tracker re-runs the Callable
   * after writes to contentChannel while the LiveData is active and posts each new list.
   */
  @Override
  public LiveData<List<ContentChannel>> observeChannelsLive(final String programId) {
    final String _sql = "SELECT * FROM contentChannel WHERE programIdentifier = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (programId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, programId);
    }
    // The false argument runs each query outside a transaction. The table array limits re-queries
    // to changes in contentChannel.
    return __db.getInvalidationTracker().createLiveData(new String[]{"contentChannel"}, false, new Callable<List<ContentChannel>>() {
      @Override
      public List<ContentChannel> call() throws Exception {
        // Like the Flow variant, every refresh opens a new cursor over the one bound statement and
        // returns a new list.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfBackgroundImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "background_image_url");
          final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "background_color");
          final int _cursorIndexOfNewContent = CursorUtil.getColumnIndexOrThrow(_cursor, "newContent");
          final int _cursorIndexOfIsFollowingChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "following_status");
          final int _cursorIndexOfFollowerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "follower_count");
          final int _cursorIndexOfLastViewedFeedItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_viewed_feed_item_id");
          final int _cursorIndexOfSortIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_index");
          final int _cursorIndexOfLastPublishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_published_at");
          final int _cursorIndexOfLastContentPublisedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_content_published_at");
          final int _cursorIndexOfCanSubmit = CursorUtil.getColumnIndexOrThrow(_cursor, "canSubmit");
          final int _cursorIndexOfCanPublishAsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "canPublishAsOwner");
          final int _cursorIndexOfAutoPublish = CursorUtil.getColumnIndexOrThrow(_cursor, "autoPublish");
          final int _cursorIndexOfCroppedBackgroundImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cropped_background_image");
          final int _cursorIndexOfDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "default");
          final int _cursorIndexOfFeedFilters = CursorUtil.getColumnIndexOrThrow(_cursor, "feed_filters");
          final int _cursorIndexOfIsRecommended = CursorUtil.getColumnIndexOrThrow(_cursor, "is_recommended");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfLandingPageTabs = CursorUtil.getColumnIndexOrThrow(_cursor, "landing_page_tabs");
          final int _cursorIndexOfUploadedImage = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded_image");
          final int _cursorIndexOfCroppedUploadedImage = CursorUtil.getColumnIndexOrThrow(_cursor, "cropped_uploaded_image");
          final int _cursorIndexOfShareableUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shareable_url");
          final int _cursorIndexOfUseCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "use_cover_image");
          final int _cursorIndexOfCoverImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_image_url");
          final int _cursorIndexOfProgramIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "programIdentifier");
          final List<ContentChannel> _result = new ArrayList<ContentChannel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ContentChannel _item;
            _item = new ContentChannel();
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfDescription);
            }
            _item.setDescription(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfBackgroundImageUrl)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfBackgroundImageUrl);
            }
            _item.setBackgroundImageUrl(_tmp_3);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfBackgroundColor);
            }
            _item.setBackgroundColor(_tmp_4);
            final boolean _tmp_5;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfNewContent);
            _tmp_5 = _tmp_6 != 0;
            _item.setNewContent(_tmp_5);
            final boolean _tmp_7;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsFollowingChannel);
            _tmp_7 = _tmp_8 != 0;
            _item.setFollowingChannel(_tmp_7);
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfFollowerCount);
            _item.setFollowerCount(_tmp_9);
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfLastViewedFeedItemId)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfLastViewedFeedItemId);
            }
            _item.setLastViewedFeedItemId(_tmp_10);
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfSortIndex)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfSortIndex);
            }
            _item.setSortIndex(_tmp_11);
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfLastPublishedAt)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfLastPublishedAt);
            }
            _item.setLastPublishedAt(_tmp_12);
            final String _tmp_13;
            if (_cursor.isNull(_cursorIndexOfLastContentPublisedAt)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfLastContentPublisedAt);
            }
            _item.setLastContentPublisedAt(_tmp_13);
            final boolean _tmp_14;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfCanSubmit);
            _tmp_14 = _tmp_15 != 0;
            _item.setCanSubmit(_tmp_14);
            final boolean _tmp_16;
            final int _tmp_17;
            _tmp_17 = _cursor.getInt(_cursorIndexOfCanPublishAsOwner);
            _tmp_16 = _tmp_17 != 0;
            _item.setCanPublishAsOwner(_tmp_16);
            final boolean _tmp_18;
            final int _tmp_19;
            _tmp_19 = _cursor.getInt(_cursorIndexOfAutoPublish);
            _tmp_18 = _tmp_19 != 0;
            _item.setAutoPublish(_tmp_18);
            final String _tmp_20;
            if (_cursor.isNull(_cursorIndexOfCroppedBackgroundImageUrl)) {
              _tmp_20 = null;
            } else {
              _tmp_20 = _cursor.getString(_cursorIndexOfCroppedBackgroundImageUrl);
            }
            _item.setCroppedBackgroundImageUrl(_tmp_20);
            final boolean _tmp_21;
            final int _tmp_22;
            _tmp_22 = _cursor.getInt(_cursorIndexOfDefault);
            _tmp_21 = _tmp_22 != 0;
            _item.setDefault(_tmp_21);
            final String _tmp_23;
            if (_cursor.isNull(_cursorIndexOfFeedFilters)) {
              _tmp_23 = null;
            } else {
              _tmp_23 = _cursor.getString(_cursorIndexOfFeedFilters);
            }
            _item.setFeedFilters(__typeConverter.toStringList(_tmp_23));
            final boolean _tmp_24;
            final int _tmp_25;
            _tmp_25 = _cursor.getInt(_cursorIndexOfIsRecommended);
            _tmp_24 = _tmp_25 != 0;
            _item.setRecommended(_tmp_24);
            final String _tmp_26;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_26 = null;
            } else {
              _tmp_26 = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            _item.setCreatedAt(_tmp_26);
            final String _tmp_27;
            if (_cursor.isNull(_cursorIndexOfLandingPageTabs)) {
              _tmp_27 = null;
            } else {
              _tmp_27 = _cursor.getString(_cursorIndexOfLandingPageTabs);
            }
            _item.setLandingPageTabs(__typeConverter.toLandingPageTabs(_tmp_27));
            final String _tmp_28;
            if (_cursor.isNull(_cursorIndexOfUploadedImage)) {
              _tmp_28 = null;
            } else {
              _tmp_28 = _cursor.getString(_cursorIndexOfUploadedImage);
            }
            _item.setUploadedImage(__typeConverter.toUploadedImage(_tmp_28));
            final String _tmp_29;
            if (_cursor.isNull(_cursorIndexOfCroppedUploadedImage)) {
              _tmp_29 = null;
            } else {
              _tmp_29 = _cursor.getString(_cursorIndexOfCroppedUploadedImage);
            }
            _item.setCroppedUploadedImage(__typeConverter.toUploadedImage(_tmp_29));
            final String _tmp_30;
            if (_cursor.isNull(_cursorIndexOfShareableUrl)) {
              _tmp_30 = null;
            } else {
              _tmp_30 = _cursor.getString(_cursorIndexOfShareableUrl);
            }
            _item.setShareableUrl(_tmp_30);
            final boolean _tmp_31;
            final int _tmp_32;
            _tmp_32 = _cursor.getInt(_cursorIndexOfUseCoverImage);
            _tmp_31 = _tmp_32 != 0;
            _item.setUseCoverImage(_tmp_31);
            final String _tmp_33;
            if (_cursor.isNull(_cursorIndexOfCoverImageUrl)) {
              _tmp_33 = null;
            } else {
              _tmp_33 = _cursor.getString(_cursorIndexOfCoverImageUrl);
            }
            _item.setCoverImageUrl(_tmp_33);
            final String _tmp_34;
            if (_cursor.isNull(_cursorIndexOfProgramIdentifier)) {
              _tmp_34 = null;
            } else {
              _tmp_34 = _cursor.getString(_cursorIndexOfProgramIdentifier);
            }
            _item.setProgramIdentifier(_tmp_34);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor after every refresh matters because the LiveData may refresh many
          // times over its life while the statement is kept.
          _cursor.close();
        }
      }

      // The statement's pooled slot is given back only when this Callable is finalized, because
      // every refresh reuses it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Looks up one channel by id within one program and returns null when there is no match. Either
   * argument being null also gives null, since comparing with NULL never matches.
   */
  @Override
  public ContentChannel getChannelById(final String programId, final String channelId) {
    final String _sql = "SELECT * FROM contentChannel WHERE _id = ? AND  programIdentifier = ?";
    // Two arguments are bound in the order they appear in the SQL, which is not the order of the
    // method parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // The channel id goes into placeholder 1 (_id) even though it is the second parameter.
    // Swapping the two binds would search for the program id as a channel id and find nothing.
    int _argIndex = 1;
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    _argIndex = 2;
    if (programId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, programId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfBackgroundImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "background_image_url");
      final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "background_color");
      final int _cursorIndexOfNewContent = CursorUtil.getColumnIndexOrThrow(_cursor, "newContent");
      final int _cursorIndexOfIsFollowingChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "following_status");
      final int _cursorIndexOfFollowerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "follower_count");
      final int _cursorIndexOfLastViewedFeedItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_viewed_feed_item_id");
      final int _cursorIndexOfSortIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_index");
      final int _cursorIndexOfLastPublishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_published_at");
      final int _cursorIndexOfLastContentPublisedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_content_published_at");
      final int _cursorIndexOfCanSubmit = CursorUtil.getColumnIndexOrThrow(_cursor, "canSubmit");
      final int _cursorIndexOfCanPublishAsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "canPublishAsOwner");
      final int _cursorIndexOfAutoPublish = CursorUtil.getColumnIndexOrThrow(_cursor, "autoPublish");
      final int _cursorIndexOfCroppedBackgroundImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cropped_background_image");
      final int _cursorIndexOfDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "default");
      final int _cursorIndexOfFeedFilters = CursorUtil.getColumnIndexOrThrow(_cursor, "feed_filters");
      final int _cursorIndexOfIsRecommended = CursorUtil.getColumnIndexOrThrow(_cursor, "is_recommended");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfLandingPageTabs = CursorUtil.getColumnIndexOrThrow(_cursor, "landing_page_tabs");
      final int _cursorIndexOfUploadedImage = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded_image");
      final int _cursorIndexOfCroppedUploadedImage = CursorUtil.getColumnIndexOrThrow(_cursor, "cropped_uploaded_image");
      final int _cursorIndexOfShareableUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shareable_url");
      final int _cursorIndexOfUseCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "use_cover_image");
      final int _cursorIndexOfCoverImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_image_url");
      final int _cursorIndexOfProgramIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "programIdentifier");
      final ContentChannel _result;
      // Only the first row is read. If several rows matched the id and program, the others would
      // be ignored.
      if(_cursor.moveToFirst()) {
        _result = new ContentChannel();
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfDescription);
        }
        _result.setDescription(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfBackgroundImageUrl)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfBackgroundImageUrl);
        }
        _result.setBackgroundImageUrl(_tmp_3);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfBackgroundColor);
        }
        _result.setBackgroundColor(_tmp_4);
        final boolean _tmp_5;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfNewContent);
        _tmp_5 = _tmp_6 != 0;
        _result.setNewContent(_tmp_5);
        final boolean _tmp_7;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsFollowingChannel);
        _tmp_7 = _tmp_8 != 0;
        _result.setFollowingChannel(_tmp_7);
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfFollowerCount);
        _result.setFollowerCount(_tmp_9);
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfLastViewedFeedItemId)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfLastViewedFeedItemId);
        }
        _result.setLastViewedFeedItemId(_tmp_10);
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfSortIndex)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfSortIndex);
        }
        _result.setSortIndex(_tmp_11);
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfLastPublishedAt)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfLastPublishedAt);
        }
        _result.setLastPublishedAt(_tmp_12);
        final String _tmp_13;
        if (_cursor.isNull(_cursorIndexOfLastContentPublisedAt)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfLastContentPublisedAt);
        }
        _result.setLastContentPublisedAt(_tmp_13);
        final boolean _tmp_14;
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfCanSubmit);
        _tmp_14 = _tmp_15 != 0;
        _result.setCanSubmit(_tmp_14);
        final boolean _tmp_16;
        final int _tmp_17;
        _tmp_17 = _cursor.getInt(_cursorIndexOfCanPublishAsOwner);
        _tmp_16 = _tmp_17 != 0;
        _result.setCanPublishAsOwner(_tmp_16);
        final boolean _tmp_18;
        final int _tmp_19;
        _tmp_19 = _cursor.getInt(_cursorIndexOfAutoPublish);
        _tmp_18 = _tmp_19 != 0;
        _result.setAutoPublish(_tmp_18);
        final String _tmp_20;
        if (_cursor.isNull(_cursorIndexOfCroppedBackgroundImageUrl)) {
          _tmp_20 = null;
        } else {
          _tmp_20 = _cursor.getString(_cursorIndexOfCroppedBackgroundImageUrl);
        }
        _result.setCroppedBackgroundImageUrl(_tmp_20);
        final boolean _tmp_21;
        final int _tmp_22;
        _tmp_22 = _cursor.getInt(_cursorIndexOfDefault);
        _tmp_21 = _tmp_22 != 0;
        _result.setDefault(_tmp_21);
        final String _tmp_23;
        if (_cursor.isNull(_cursorIndexOfFeedFilters)) {
          _tmp_23 = null;
        } else {
          _tmp_23 = _cursor.getString(_cursorIndexOfFeedFilters);
        }
        _result.setFeedFilters(__typeConverter.toStringList(_tmp_23));
        final boolean _tmp_24;
        final int _tmp_25;
        _tmp_25 = _cursor.getInt(_cursorIndexOfIsRecommended);
        _tmp_24 = _tmp_25 != 0;
        _result.setRecommended(_tmp_24);
        final String _tmp_26;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_26 = null;
        } else {
          _tmp_26 = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _result.setCreatedAt(_tmp_26);
        final String _tmp_27;
        if (_cursor.isNull(_cursorIndexOfLandingPageTabs)) {
          _tmp_27 = null;
        } else {
          _tmp_27 = _cursor.getString(_cursorIndexOfLandingPageTabs);
        }
        _result.setLandingPageTabs(__typeConverter.toLandingPageTabs(_tmp_27));
        final String _tmp_28;
        if (_cursor.isNull(_cursorIndexOfUploadedImage)) {
          _tmp_28 = null;
        } else {
          _tmp_28 = _cursor.getString(_cursorIndexOfUploadedImage);
        }
        _result.setUploadedImage(__typeConverter.toUploadedImage(_tmp_28));
        final String _tmp_29;
        if (_cursor.isNull(_cursorIndexOfCroppedUploadedImage)) {
          _tmp_29 = null;
        } else {
          _tmp_29 = _cursor.getString(_cursorIndexOfCroppedUploadedImage);
        }
        _result.setCroppedUploadedImage(__typeConverter.toUploadedImage(_tmp_29));
        final String _tmp_30;
        if (_cursor.isNull(_cursorIndexOfShareableUrl)) {
          _tmp_30 = null;
        } else {
          _tmp_30 = _cursor.getString(_cursorIndexOfShareableUrl);
        }
        _result.setShareableUrl(_tmp_30);
        final boolean _tmp_31;
        final int _tmp_32;
        _tmp_32 = _cursor.getInt(_cursorIndexOfUseCoverImage);
        _tmp_31 = _tmp_32 != 0;
        _result.setUseCoverImage(_tmp_31);
        final String _tmp_33;
        if (_cursor.isNull(_cursorIndexOfCoverImageUrl)) {
          _tmp_33 = null;
        } else {
          _tmp_33 = _cursor.getString(_cursorIndexOfCoverImageUrl);
        }
        _result.setCoverImageUrl(_tmp_33);
        final String _tmp_34;
        if (_cursor.isNull(_cursorIndexOfProgramIdentifier)) {
          _tmp_34 = null;
        } else {
          _tmp_34 = _cursor.getString(_cursorIndexOfProgramIdentifier);
        }
        _result.setProgramIdentifier(_tmp_34);
      } else {
        // No matching row leaves the result null instead of an empty object. Callers must handle
        // null.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor closes before the pooled statement is released, and both happen whether mapping
      // succeeds or throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The suspending form of getChannelById, with the same bind order, the same mapping and a null
   * result when no row matches. The result is handed back through the continuation.
   */
  @Override
  public Object getChannelByIdSuspend(final String programId, final String channelId,
      Continuation<? super ContentChannel> continuation) {
    final String _sql = "SELECT * FROM contentChannel WHERE _id = ? AND  programIdentifier = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    _argIndex = 2;
    if (programId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, programId);
    }
    // A cancellation signal is created for this query and passed to the coroutine helper together
    // with the Callable.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false argument runs the read without the transaction executor. Unlike the observable
    // queries, this Callable runs once.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ContentChannel>() {
      @Override
      public ContentChannel call() throws Exception {
        // This query also uses no cancellation signal, the same as the blocking lookup.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfBackgroundImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "background_image_url");
          final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "background_color");
          final int _cursorIndexOfNewContent = CursorUtil.getColumnIndexOrThrow(_cursor, "newContent");
          final int _cursorIndexOfIsFollowingChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "following_status");
          final int _cursorIndexOfFollowerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "follower_count");
          final int _cursorIndexOfLastViewedFeedItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_viewed_feed_item_id");
          final int _cursorIndexOfSortIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_index");
          final int _cursorIndexOfLastPublishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_published_at");
          final int _cursorIndexOfLastContentPublisedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_content_published_at");
          final int _cursorIndexOfCanSubmit = CursorUtil.getColumnIndexOrThrow(_cursor, "canSubmit");
          final int _cursorIndexOfCanPublishAsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "canPublishAsOwner");
          final int _cursorIndexOfAutoPublish = CursorUtil.getColumnIndexOrThrow(_cursor, "autoPublish");
          final int _cursorIndexOfCroppedBackgroundImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cropped_background_image");
          final int _cursorIndexOfDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "default");
          final int _cursorIndexOfFeedFilters = CursorUtil.getColumnIndexOrThrow(_cursor, "feed_filters");
          final int _cursorIndexOfIsRecommended = CursorUtil.getColumnIndexOrThrow(_cursor, "is_recommended");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfLandingPageTabs = CursorUtil.getColumnIndexOrThrow(_cursor, "landing_page_tabs");
          final int _cursorIndexOfUploadedImage = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded_image");
          final int _cursorIndexOfCroppedUploadedImage = CursorUtil.getColumnIndexOrThrow(_cursor, "cropped_uploaded_image");
          final int _cursorIndexOfShareableUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shareable_url");
          final int _cursorIndexOfUseCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "use_cover_image");
          final int _cursorIndexOfCoverImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_image_url");
          final int _cursorIndexOfProgramIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "programIdentifier");
          final ContentChannel _result;
          // As in the blocking lookup, only the first matching row becomes a ContentChannel. An
          // empty cursor yields null.
          if(_cursor.moveToFirst()) {
            _result = new ContentChannel();
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfId);
            }
            _result.setId(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfName);
            }
            _result.setName(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfDescription);
            }
            _result.setDescription(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfBackgroundImageUrl)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfBackgroundImageUrl);
            }
            _result.setBackgroundImageUrl(_tmp_3);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfBackgroundColor);
            }
            _result.setBackgroundColor(_tmp_4);
            final boolean _tmp_5;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfNewContent);
            _tmp_5 = _tmp_6 != 0;
            _result.setNewContent(_tmp_5);
            final boolean _tmp_7;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsFollowingChannel);
            _tmp_7 = _tmp_8 != 0;
            _result.setFollowingChannel(_tmp_7);
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfFollowerCount);
            _result.setFollowerCount(_tmp_9);
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfLastViewedFeedItemId)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfLastViewedFeedItemId);
            }
            _result.setLastViewedFeedItemId(_tmp_10);
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfSortIndex)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfSortIndex);
            }
            _result.setSortIndex(_tmp_11);
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfLastPublishedAt)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfLastPublishedAt);
            }
            _result.setLastPublishedAt(_tmp_12);
            final String _tmp_13;
            if (_cursor.isNull(_cursorIndexOfLastContentPublisedAt)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfLastContentPublisedAt);
            }
            _result.setLastContentPublisedAt(_tmp_13);
            final boolean _tmp_14;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfCanSubmit);
            _tmp_14 = _tmp_15 != 0;
            _result.setCanSubmit(_tmp_14);
            final boolean _tmp_16;
            final int _tmp_17;
            _tmp_17 = _cursor.getInt(_cursorIndexOfCanPublishAsOwner);
            _tmp_16 = _tmp_17 != 0;
            _result.setCanPublishAsOwner(_tmp_16);
            final boolean _tmp_18;
            final int _tmp_19;
            _tmp_19 = _cursor.getInt(_cursorIndexOfAutoPublish);
            _tmp_18 = _tmp_19 != 0;
            _result.setAutoPublish(_tmp_18);
            final String _tmp_20;
            if (_cursor.isNull(_cursorIndexOfCroppedBackgroundImageUrl)) {
              _tmp_20 = null;
            } else {
              _tmp_20 = _cursor.getString(_cursorIndexOfCroppedBackgroundImageUrl);
            }
            _result.setCroppedBackgroundImageUrl(_tmp_20);
            final boolean _tmp_21;
            final int _tmp_22;
            _tmp_22 = _cursor.getInt(_cursorIndexOfDefault);
            _tmp_21 = _tmp_22 != 0;
            _result.setDefault(_tmp_21);
            final String _tmp_23;
            if (_cursor.isNull(_cursorIndexOfFeedFilters)) {
              _tmp_23 = null;
            } else {
              _tmp_23 = _cursor.getString(_cursorIndexOfFeedFilters);
            }
            _result.setFeedFilters(__typeConverter.toStringList(_tmp_23));
            final boolean _tmp_24;
            final int _tmp_25;
            _tmp_25 = _cursor.getInt(_cursorIndexOfIsRecommended);
            _tmp_24 = _tmp_25 != 0;
            _result.setRecommended(_tmp_24);
            final String _tmp_26;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_26 = null;
            } else {
              _tmp_26 = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            _result.setCreatedAt(_tmp_26);
            final String _tmp_27;
            if (_cursor.isNull(_cursorIndexOfLandingPageTabs)) {
              _tmp_27 = null;
            } else {
              _tmp_27 = _cursor.getString(_cursorIndexOfLandingPageTabs);
            }
            _result.setLandingPageTabs(__typeConverter.toLandingPageTabs(_tmp_27));
            final String _tmp_28;
            if (_cursor.isNull(_cursorIndexOfUploadedImage)) {
              _tmp_28 = null;
            } else {
              _tmp_28 = _cursor.getString(_cursorIndexOfUploadedImage);
            }
            _result.setUploadedImage(__typeConverter.toUploadedImage(_tmp_28));
            final String _tmp_29;
            if (_cursor.isNull(_cursorIndexOfCroppedUploadedImage)) {
              _tmp_29 = null;
            } else {
              _tmp_29 = _cursor.getString(_cursorIndexOfCroppedUploadedImage);
            }
            _result.setCroppedUploadedImage(__typeConverter.toUploadedImage(_tmp_29));
            final String _tmp_30;
            if (_cursor.isNull(_cursorIndexOfShareableUrl)) {
              _tmp_30 = null;
            } else {
              _tmp_30 = _cursor.getString(_cursorIndexOfShareableUrl);
            }
            _result.setShareableUrl(_tmp_30);
            final boolean _tmp_31;
            final int _tmp_32;
            _tmp_32 = _cursor.getInt(_cursorIndexOfUseCoverImage);
            _tmp_31 = _tmp_32 != 0;
            _result.setUseCoverImage(_tmp_31);
            final String _tmp_33;
            if (_cursor.isNull(_cursorIndexOfCoverImageUrl)) {
              _tmp_33 = null;
            } else {
              _tmp_33 = _cursor.getString(_cursorIndexOfCoverImageUrl);
            }
            _result.setCoverImageUrl(_tmp_33);
            final String _tmp_34;
            if (_cursor.isNull(_cursorIndexOfProgramIdentifier)) {
              _tmp_34 = null;
            } else {
              _tmp_34 = _cursor.getString(_cursorIndexOfProgramIdentifier);
            }
            _result.setProgramIdentifier(_tmp_34);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Because this Callable runs only once, the statement can go back to the pool right
          // after the query, unlike the Flow and LiveData versions.
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Runs the base class implementation of updateChannelsList inside one transaction. Every write
   * it makes for this program then commits together, or is rolled back together if it throws.
   */
  @Override
  public void updateChannelsList(final List<ContentChannel> channels, final String programId) {
    __db.beginTransaction();
    try {
      // Goes through the static helper to reach the superclass body. A plain
      // this.updateChannelsList call would re-enter this override.
      callSuperReplaceChannels(this, channels, programId);
      // Success is marked only after the base method returns normally. An exception from it skips
      // this line and the transaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * A blocking batch update. Each channel is matched by id and has all its columns overwritten in
   * one transaction.
   */
  public void updateChannels(final ContentChannel... channels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A constraint violation on any channel throws under OR ABORT. The finally block then ends
      // the transaction without success, undoing the earlier updates from the same call.
      __updateAdapterOfContentChannel.handleMultiple(channels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Exists so the static callSuperReplaceChannels can reach the superclass method, which outside
   * code can only call through the override.
   */
  private void superReplaceChannels(List<ContentChannel> channels, String programId) {
    super.updateChannelsList(channels, programId);
  }

  /**
   * A suspending insert of an array of channels. The array and this DAO are stored on a
   * ContentChannelDao_InsertArrayCallable, which the coroutine helper runs on its transaction
   * executor.
   */
  @Override
  public Object insertArraySuspend(final ContentChannel[] channels, final Continuation<? super Unit> continuation) {
    final ContentChannelDao_InsertArrayCallable _callable = new ContentChannelDao_InsertArrayCallable();
    _callable.channels = channels;
    _callable.daoImpl = this;
    // The true argument runs the callable through Room's transaction executor. The result, Unit on
    // success, comes back through the continuation.
    return CoroutinesRoom.execute(__db, true, _callable, continuation);
  }

  /**
   * The list counterpart of insertArraySuspend. The list and this DAO are set on a
   * ContentChannelDao_InsertListCallable, which is run the same way.
   */
  @Override
  public Object insertListSuspend(final List<? extends ContentChannel> channelList, final Continuation<? super Unit> continuation) {
    final ContentChannelDao_InsertListCallable _callable = new ContentChannelDao_InsertListCallable();
    _callable.channelList = channelList;
    _callable.daoImpl = this;
    return CoroutinesRoom.execute(__db, true, _callable, continuation);
  }

  /**
   * Inserts or replaces each given channel in one transaction. An empty argument list opens and
   * commits a transaction that writes nothing.
   */
  @Override
  public void insertVararg(final ContentChannel... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the OR REPLACE adapter, so a channel that conflicts with an existing row replaces it
      // instead of failing.
      __insertionAdapterOfContentChannel.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Suspending deletion by id. Each entity's id selects one row, and all deletes from one call
   * commit or roll back together.
   */
  @Override
  public Object deleteArraySuspend(final ContentChannel[] entities, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Ids with no matching row are skipped without error, and the number of removed rows is
          // not returned.
          __deletionAdapterOfContentChannel.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Inserts or replaces one channel and returns the row id that SQLite reports for the newly
   * written row.
   */
  @Override
  public long insertAndReturnId(final ContentChannel entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The id is read inside the transaction but returned only after setTransactionSuccessful. If
      // the insert throws, no id is returned and the transaction rolls back.
      long _result = __insertionAdapterOfContentChannel.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The blocking form of deleteArraySuspend: rows are deleted by the id of each passed channel
   * inside one transaction.
   */
  @Override
  public void deleteVararg(final ContentChannel... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfContentChannel.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates every channel in the list by id in one transaction, the list form of updateChannels.
   */
  @Override
  public void updateList(final List<? extends ContentChannel> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter rewrites all 27 columns of each matched row. The number of rows changed is not
      // passed back, so ids with no row go unreported.
      __updateAdapterOfContentChannel.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
