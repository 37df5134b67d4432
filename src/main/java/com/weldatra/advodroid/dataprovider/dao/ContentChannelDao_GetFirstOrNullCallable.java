/*
 * Loads at most one ContentChannel from the database for a statement whose arguments are already
 * bound. call() runs the statement through DBUtil.query on the database from daoImpl and looks up
 * every column by name. It maps only the first row, using the same null, flag and converter rules
 * as the paging reader, and closes the cursor in a finally block. An empty result is returned as
 * null, not as an exception. Both fields must be set before call() runs.
 */
package com.weldatra.advodroid.dataprovider.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.weldatra.advodroid.api.model.channels.ContentChannel;

import java.util.concurrent.Callable;

/**
 * A one-shot or observable single-channel read. The query object is owned here and released only
 * when this callback is finalized.
 */
class ContentChannelDao_GetFirstOrNullCallable implements Callable<ContentChannel> {
    /**
     * Owned by this object for its whole life: every call() re-runs it and finalize releases it,
     * so it must not be released elsewhere while this object can still be called.
     */
    public RoomSQLiteQuery statement;
    /**
     * Source of both the database and the type converter, reached through static accessors on
     * ContentChannelDao_Impl.
     */
    public ContentChannelDao_Impl daoImpl;

    /**
     * The statement is released on garbage collection, not after call(), so repeated calls can
     * reuse the same binding.
     */
    @Override
    public void finalize() {
        // If statement is still null here the call throws, but the JVM ignores exceptions thrown
        // from finalize, so nothing reports it.
        this.statement.release();
    }

    /**
     * Each invocation opens a new cursor over the current table contents.
     */
    @Override
    public ContentChannel call() throws Exception {
        // Statement arguments must be bound before call() runs; this class does no binding itself.
        Cursor cursor = DBUtil.query(ContentChannelDao_Impl.getDatabase(this.daoImpl), this.statement, false, null);
        // Everything after the query sits in this try, so the cursor is closed even when a column
        // lookup or a converter throws.
        try {
            // Column indexes are resolved before checking for a row, so a query missing any of
            // these columns throws an IllegalArgumentException even when it matches nothing.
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
            // Stays null when no row matches, and the caller receives that null.
            ContentChannel contentChannel = null;
            // Only the first row is mapped; any further rows are ignored.
            if (cursor.moveToFirst()) {
                // Built in its own local and copied to contentChannel only after every field is
                // set.
                ContentChannel channel = new ContentChannel();
                String programIdentifier = null;
                // Each text column keeps SQL NULL as a null field; stored text is copied
                // unchanged.
                channel.setId(cursor.isNull(idIndex) ? null : cursor.getString(idIndex));
                channel.setName(cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex));
                channel.setDescription(cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex));
                channel.setBackgroundImageUrl(cursor.isNull(backgroundImageUrlIndex) ? null : cursor.getString(backgroundImageUrlIndex));
                channel.setBackgroundColor(cursor.isNull(backgroundColorIndex) ? null : cursor.getString(backgroundColorIndex));
                boolean newContent;
                // Flags use getInt against zero: 1 gives true, while 0 or a NULL column (read as
                // 0) gives false, never null.
                if (cursor.getInt(newContentIndex) != 0) {
                    newContent = true;
                } else {
                    newContent = false;
                }
                channel.setNewContent(newContent);
                boolean following;
                if (cursor.getInt(followingStatusIndex) != 0) {
                    following = true;
                } else {
                    following = false;
                }
                channel.setFollowingChannel(following);
                // Read as int, so a stored value beyond the int range is truncated.
                channel.setFollowerCount(cursor.getInt(followerCountIndex));
                channel.setLastViewedFeedItemId(cursor.isNull(lastViewedFeedItemIdIndex) ? null : cursor.getString(lastViewedFeedItemIdIndex));
                channel.setSortIndex(cursor.isNull(sortIndexIndex) ? null : cursor.getString(sortIndexIndex));
                channel.setLastPublishedAt(cursor.isNull(lastPublishedAtIndex) ? null : cursor.getString(lastPublishedAtIndex));
                channel.setLastContentPublisedAt(cursor.isNull(lastContentPublishedAtIndex) ? null : cursor.getString(lastContentPublishedAtIndex));
                boolean canSubmit;
                if (cursor.getInt(canSubmitIndex) != 0) {
                    canSubmit = true;
                } else {
                    canSubmit = false;
                }
                channel.setCanSubmit(canSubmit);
                boolean canPublishAsOwner;
                if (cursor.getInt(canPublishAsOwnerIndex) != 0) {
                    canPublishAsOwner = true;
                } else {
                    canPublishAsOwner = false;
                }
                channel.setCanPublishAsOwner(canPublishAsOwner);
                boolean autoPublish;
                if (cursor.getInt(autoPublishIndex) != 0) {
                    autoPublish = true;
                } else {
                    autoPublish = false;
                }
                channel.setAutoPublish(autoPublish);
                channel.setCroppedBackgroundImageUrl(cursor.isNull(croppedBackgroundImageIndex) ? null : cursor.getString(croppedBackgroundImageIndex));
                boolean isDefault;
                if (cursor.getInt(defaultIndex) != 0) {
                    isDefault = true;
                } else {
                    isDefault = false;
                }
                channel.setDefault(isDefault);
                // The encoded columns are handed to the converter as null or raw text, so the
                // converter decides what a NULL column becomes on the object.
                channel.setFeedFilters(ContentChannelDao_Impl.getTypeConverter(this.daoImpl).toStringList(cursor.isNull(feedFiltersIndex) ? null : cursor.getString(feedFiltersIndex)));
                boolean recommended;
                if (cursor.getInt(isRecommendedIndex) != 0) {
                    recommended = true;
                } else {
                    recommended = false;
                }
                channel.setRecommended(recommended);
                channel.setCreatedAt(cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex));
                channel.setLandingPageTabs(ContentChannelDao_Impl.getTypeConverter(this.daoImpl).toLandingPageTabs(cursor.isNull(landingPageTabsIndex) ? null : cursor.getString(landingPageTabsIndex)));
                // Both image columns share toUploadedImage, so they are expected in one stored
                // form.
                channel.setUploadedImage(ContentChannelDao_Impl.getTypeConverter(this.daoImpl).toUploadedImage(cursor.isNull(uploadedImageIndex) ? null : cursor.getString(uploadedImageIndex)));
                channel.setCroppedUploadedImage(ContentChannelDao_Impl.getTypeConverter(this.daoImpl).toUploadedImage(cursor.isNull(croppedUploadedImageIndex) ? null : cursor.getString(croppedUploadedImageIndex)));
                channel.setShareableUrl(cursor.isNull(shareableUrlIndex) ? null : cursor.getString(shareableUrlIndex));
                boolean useCoverImage;
                if (cursor.getInt(useCoverImageIndex) != 0) {
                    useCoverImage = true;
                } else {
                    useCoverImage = false;
                }
                channel.setUseCoverImage(useCoverImage);
                channel.setCoverImageUrl(cursor.isNull(coverImageUrlIndex) ? null : cursor.getString(coverImageUrlIndex));
                // programIdentifier goes through the local declared above instead of a conditional
                // expression, with the same null-or-text result.
                if (!cursor.isNull(programIdentifierIndex)) {
                    programIdentifier = cursor.getString(programIdentifierIndex);
                }
                channel.setProgramIdentifier(programIdentifier);
                contentChannel = channel;
            }
            // Null here means the query returned no rows, and callers must handle that case.
            return contentChannel;
        } finally {
            // Closing happens after the return value is computed; the returned object holds only
            // copied values, so it stays usable after the cursor is gone.
            cursor.close();
        }
    }
}
