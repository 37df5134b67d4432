/*
 * Turns a stored Room query over channel rows into pages of ContentChannel objects for the paging
 * library. Each create() call wraps the shared statement and the database obtained from daoImpl in
 * a LimitOffsetDataSource, which runs the query one page at a time and hands each page's cursor to
 * convertRows. convertRows resolves every column by name. It then copies text columns with SQL
 * NULL kept as null, reads flag columns as int with any nonzero value meaning true, and sends the
 * encoded list, tab and image columns through the DAO's type converter. Both fields must be
 * assigned before the first create() call.
 */
package com.weldatra.advodroid.dataprovider.dao;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import com.weldatra.advodroid.api.model.channels.ContentChannel;

import java.util.ArrayList;
import java.util.List;

/**
 * A paging factory. Each create() makes a new data source over the same statement, because a data
 * source is discarded after invalidation.
 */
class ContentChannelDao_DataSourceFactory extends DataSource.Factory<Integer, ContentChannel> {
    /**
     * Shared by every data source this factory creates. The data source counts the rows and adds
     * its own limit and offset around this query, so the query itself decides which rows appear
     * and in what order.
     */
    public RoomSQLiteQuery statement;
    /**
     * Read only through static accessors on ContentChannelDao_Impl: once per create() for the
     * database, and once per converted column on every row for the type converter.
     */
    public ContentChannelDao_Impl daoImpl;

    @Override
    public LimitOffsetDataSource<ContentChannel> create() {
        // The arguments are: no transaction for counting, register the observer on first load
        // (true), and contentChannel as the table that triggers invalidation.
        return new LimitOffsetDataSource<ContentChannel>(ContentChannelDao_Impl.getDatabase(this.daoImpl), this.statement, false, true, new String[] { "contentChannel" }) {
            // Called with a cursor over one page, positioned before its first row; the rows come
            // back as a new list in cursor order.
            @Override
            public List<ContentChannel> convertRows(Cursor cursor) {
                // Every index is looked up by column name once per page, so the per-row code below
                // only does positional reads. If the query leaves out any of these columns, the
                // lookup throws an IllegalArgumentException and the whole page fails to load.
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                int backgroundImageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "background_image_url");
                int backgroundColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "background_color");
                int newContentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "newContent");
                int followingStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "following_status");
                int followerCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "follower_count");
                int lastViewedFeedItemIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_viewed_feed_item_id");
                int sortIndexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sort_index");
                int lastPublishedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_published_at");
                int lastContentPublishedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_content_published_at");
                int canSubmitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "canSubmit");
                int canPublishAsOwnerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "canPublishAsOwner");
                int autoPublishIndex = CursorUtil.getColumnIndexOrThrow(cursor, "autoPublish");
                int croppedBackgroundImageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cropped_background_image");
                int defaultIndex = CursorUtil.getColumnIndexOrThrow(cursor, "default");
                int feedFiltersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "feed_filters");
                int isRecommendedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_recommended");
                int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
                int landingPageTabsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "landing_page_tabs");
                int uploadedImageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uploaded_image");
                int croppedUploadedImageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cropped_uploaded_image");
                int shareableUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shareable_url");
                int useCoverImageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "use_cover_image");
                int coverImageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cover_image_url");
                int programIdentifierIndex = CursorUtil.getColumnIndexOrThrow(cursor, "programIdentifier");
                // The cursor holds only the current page, so this capacity is the page size, not
                // the table size.
                List<ContentChannel> arrayList = new ArrayList<>(cursor.getCount());
                // moveToNext from the starting position visits each row once; an empty page skips
                // the loop and returns an empty list.
                while (cursor.moveToNext()) {
                    // A fresh object per row, so every field below is set explicitly and nothing
                    // carries over from the previous row.
                    ContentChannel contentChannel = new ContentChannel();
                    // Reused only for programIdentifier. A null column leaves it null, so a null
                    // column gives a null field.
                    String programIdentifier = null;
                    // Text columns follow one pattern: isNull decides, so a NULL column gives a
                    // null field and any stored text is copied as is.
                    contentChannel.setId(cursor.isNull(idIndex) ? null : cursor.getString(idIndex));
                    contentChannel.setName(cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex));
                    contentChannel.setDescription(cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex));
                    contentChannel.setBackgroundImageUrl(cursor.isNull(backgroundImageUrlIndex) ? null : cursor.getString(backgroundImageUrlIndex));
                    contentChannel.setBackgroundColor(cursor.isNull(backgroundColorIndex) ? null : cursor.getString(backgroundColorIndex));
                    boolean newContent;
                    // Flag columns are read with getInt and tested against zero. A stored 1 or 2
                    // gives true and 0 gives false. A NULL column, which SQLite reads as 0, also
                    // gives false rather than null.
                    if (cursor.getInt(newContentIndex) != 0) {
                        newContent = true;
                    } else {
                        newContent = false;
                    }
                    contentChannel.setNewContent(newContent);
                    boolean following;
                    if (cursor.getInt(followingStatusIndex) != 0) {
                        following = true;
                    } else {
                        following = false;
                    }
                    contentChannel.setFollowingChannel(following);
                    // A count stored above the int range would be truncated here, as in the other
                    // readers.
                    contentChannel.setFollowerCount(cursor.getInt(followerCountIndex));
                    contentChannel.setLastViewedFeedItemId(cursor.isNull(lastViewedFeedItemIdIndex) ? null : cursor.getString(lastViewedFeedItemIdIndex));
                    contentChannel.setSortIndex(cursor.isNull(sortIndexIndex) ? null : cursor.getString(sortIndexIndex));
                    contentChannel.setLastPublishedAt(cursor.isNull(lastPublishedAtIndex) ? null : cursor.getString(lastPublishedAtIndex));
                    contentChannel.setLastContentPublisedAt(cursor.isNull(lastContentPublishedAtIndex) ? null : cursor.getString(lastContentPublishedAtIndex));
                    boolean canSubmit;
                    if (cursor.getInt(canSubmitIndex) != 0) {
                        canSubmit = true;
                    } else {
                        canSubmit = false;
                    }
                    contentChannel.setCanSubmit(canSubmit);
                    boolean canPublishAsOwner;
                    if (cursor.getInt(canPublishAsOwnerIndex) != 0) {
                        canPublishAsOwner = true;
                    } else {
                        canPublishAsOwner = false;
                    }
                    contentChannel.setCanPublishAsOwner(canPublishAsOwner);
                    boolean autoPublish;
                    if (cursor.getInt(autoPublishIndex) != 0) {
                        autoPublish = true;
                    } else {
                        autoPublish = false;
                    }
                    contentChannel.setAutoPublish(autoPublish);
                    // The cropped_background_image column is plain text and goes to the URL setter
                    // without conversion.
                    contentChannel.setCroppedBackgroundImageUrl(cursor.isNull(croppedBackgroundImageIndex) ? null : cursor.getString(croppedBackgroundImageIndex));
                    boolean isDefault;
                    if (cursor.getInt(defaultIndex) != 0) {
                        isDefault = true;
                    } else {
                        isDefault = false;
                    }
                    contentChannel.setDefault(isDefault);
                    // The converter is fetched from the DAO on each row, so paged and direct reads
                    // decode these columns the same way.
                    contentChannel.setFeedFilters(ContentChannelDao_Impl.getTypeConverter(ContentChannelDao_DataSourceFactory.this.daoImpl).toStringList(cursor.isNull(feedFiltersIndex) ? null : cursor.getString(feedFiltersIndex)));
                    boolean recommended;
                    if (cursor.getInt(isRecommendedIndex) != 0) {
                        recommended = true;
                    } else {
                        recommended = false;
                    }
                    contentChannel.setRecommended(recommended);
                    contentChannel.setCreatedAt(cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex));
                    // The null-or-text value is passed to the converter as is, so
                    // toLandingPageTabs decides how a NULL landing_page_tabs column is represented
                    // on the object.
                    contentChannel.setLandingPageTabs(ContentChannelDao_Impl.getTypeConverter(ContentChannelDao_DataSourceFactory.this.daoImpl).toLandingPageTabs(cursor.isNull(landingPageTabsIndex) ? null : cursor.getString(landingPageTabsIndex)));
                    // uploaded_image and cropped_uploaded_image both go through toUploadedImage,
                    // so the two columns must be stored in the same encoded form.
                    contentChannel.setUploadedImage(ContentChannelDao_Impl.getTypeConverter(ContentChannelDao_DataSourceFactory.this.daoImpl).toUploadedImage(cursor.isNull(uploadedImageIndex) ? null : cursor.getString(uploadedImageIndex)));
                    contentChannel.setCroppedUploadedImage(ContentChannelDao_Impl.getTypeConverter(ContentChannelDao_DataSourceFactory.this.daoImpl).toUploadedImage(cursor.isNull(croppedUploadedImageIndex) ? null : cursor.getString(croppedUploadedImageIndex)));
                    contentChannel.setShareableUrl(cursor.isNull(shareableUrlIndex) ? null : cursor.getString(shareableUrlIndex));
                    boolean useCoverImage;
                    if (cursor.getInt(useCoverImageIndex) != 0) {
                        useCoverImage = true;
                    } else {
                        useCoverImage = false;
                    }
                    contentChannel.setUseCoverImage(useCoverImage);
                    contentChannel.setCoverImageUrl(cursor.isNull(coverImageUrlIndex) ? null : cursor.getString(coverImageUrlIndex));
                    // Unlike the other text columns, programIdentifier is filled through the local
                    // declared at the top of the row, with the same null-or-text result.
                    if (!cursor.isNull(programIdentifierIndex)) {
                        programIdentifier = cursor.getString(programIdentifierIndex);
                    }
                    contentChannel.setProgramIdentifier(programIdentifier);
                    // Rows are appended in cursor order, so the page keeps whatever ordering the
                    // stored query specifies.
                    arrayList.add(contentChannel);
                }
                // A new list per call; nothing from earlier pages is kept here.
                return arrayList;
            }
        };
    }
}
