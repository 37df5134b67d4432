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
    public RoomSQLiteQuery statement;
    public ContentChannelDao_Impl daoImpl;

    /**
     * The statement is released on garbage collection, not after call(), so repeated calls can
     * reuse the same binding.
     */
    @Override
    public void finalize() {
        this.statement.release();
    }

    @Override
    public ContentChannel call() throws Exception {
        // Statement arguments must be bound before call() runs; this class does no binding itself.
        Cursor query = DBUtil.query(ContentChannelDao_Impl.getDatabase(this.daoImpl), this.statement, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(query, "_id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(query, "name");
            int descriptionIndex = CursorUtil.getColumnIndexOrThrow(query, "description");
            int backgroundImageUrlIndex = CursorUtil.getColumnIndexOrThrow(query, "background_image_url");
            int backgroundColorIndex = CursorUtil.getColumnIndexOrThrow(query, "background_color");
            int newContentIndex = CursorUtil.getColumnIndexOrThrow(query, "newContent");
            int followingStatusIndex = CursorUtil.getColumnIndexOrThrow(query, "following_status");
            int followerCountIndex = CursorUtil.getColumnIndexOrThrow(query, "follower_count");
            int lastViewedFeedItemIdIndex = CursorUtil.getColumnIndexOrThrow(query, "last_viewed_feed_item_id");
            int sortIndexIndex = CursorUtil.getColumnIndexOrThrow(query, "sort_index");
            int lastPublishedAtIndex = CursorUtil.getColumnIndexOrThrow(query, "last_published_at");
            int lastContentPublishedAtIndex = CursorUtil.getColumnIndexOrThrow(query, "last_content_published_at");
            int canSubmitIndex = CursorUtil.getColumnIndexOrThrow(query, "canSubmit");
            int canPublishAsOwnerIndex = CursorUtil.getColumnIndexOrThrow(query, "canPublishAsOwner");
            int autoPublishIndex = CursorUtil.getColumnIndexOrThrow(query, "autoPublish");
            int croppedBackgroundImageIndex = CursorUtil.getColumnIndexOrThrow(query, "cropped_background_image");
            int defaultIndex = CursorUtil.getColumnIndexOrThrow(query, "default");
            int feedFiltersIndex = CursorUtil.getColumnIndexOrThrow(query, "feed_filters");
            int isRecommendedIndex = CursorUtil.getColumnIndexOrThrow(query, "is_recommended");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(query, "created_at");
            int landingPageTabsIndex = CursorUtil.getColumnIndexOrThrow(query, "landing_page_tabs");
            int uploadedImageIndex = CursorUtil.getColumnIndexOrThrow(query, "uploaded_image");
            int croppedUploadedImageIndex = CursorUtil.getColumnIndexOrThrow(query, "cropped_uploaded_image");
            int shareableUrlIndex = CursorUtil.getColumnIndexOrThrow(query, "shareable_url");
            int useCoverImageIndex = CursorUtil.getColumnIndexOrThrow(query, "use_cover_image");
            int coverImageUrlIndex = CursorUtil.getColumnIndexOrThrow(query, "cover_image_url");
            int programIdentifierIndex = CursorUtil.getColumnIndexOrThrow(query, "programIdentifier");
            // Stays null when no row matches, and the caller receives that null.
            ContentChannel contentChannel = null;
            // Only the first row is mapped; any further rows are ignored.
            if (query.moveToFirst()) {
                ContentChannel channel = new ContentChannel();
                String programIdentifier = null;
                channel.setId(query.isNull(idIndex) ? null : query.getString(idIndex));
                channel.setName(query.isNull(nameIndex) ? null : query.getString(nameIndex));
                channel.setDescription(query.isNull(descriptionIndex) ? null : query.getString(descriptionIndex));
                channel.setBackgroundImageUrl(query.isNull(backgroundImageUrlIndex) ? null : query.getString(backgroundImageUrlIndex));
                channel.setBackgroundColor(query.isNull(backgroundColorIndex) ? null : query.getString(backgroundColorIndex));
                boolean newContent;
                if (query.getInt(newContentIndex) != 0) {
                    newContent = true;
                } else {
                    newContent = false;
                }
                channel.setNewContent(newContent);
                boolean following;
                if (query.getInt(followingStatusIndex) != 0) {
                    following = true;
                } else {
                    following = false;
                }
                channel.setFollowingChannel(following);
                // Read as int, so a stored value beyond the int range is truncated.
                channel.setFollowerCount(query.getInt(followerCountIndex));
                channel.setLastViewedFeedItemId(query.isNull(lastViewedFeedItemIdIndex) ? null : query.getString(lastViewedFeedItemIdIndex));
                channel.setSortIndex(query.isNull(sortIndexIndex) ? null : query.getString(sortIndexIndex));
                channel.setLastPublishedAt(query.isNull(lastPublishedAtIndex) ? null : query.getString(lastPublishedAtIndex));
                channel.setLastContentPublisedAt(query.isNull(lastContentPublishedAtIndex) ? null : query.getString(lastContentPublishedAtIndex));
                boolean canSubmit;
                if (query.getInt(canSubmitIndex) != 0) {
                    canSubmit = true;
                } else {
                    canSubmit = false;
                }
                channel.setCanSubmit(canSubmit);
                boolean canPublishAsOwner;
                if (query.getInt(canPublishAsOwnerIndex) != 0) {
                    canPublishAsOwner = true;
                } else {
                    canPublishAsOwner = false;
                }
                channel.setCanPublishAsOwner(canPublishAsOwner);
                boolean autoPublish;
                if (query.getInt(autoPublishIndex) != 0) {
                    autoPublish = true;
                } else {
                    autoPublish = false;
                }
                channel.setAutoPublish(autoPublish);
                channel.setCroppedBackgroundImageUrl(query.isNull(croppedBackgroundImageIndex) ? null : query.getString(croppedBackgroundImageIndex));
                boolean isDefault;
                if (query.getInt(defaultIndex) != 0) {
                    isDefault = true;
                } else {
                    isDefault = false;
                }
                channel.setDefault(isDefault);
                channel.setFeedFilters(ContentChannelDao_Impl.getTypeConverter(this.daoImpl).toStringList(query.isNull(feedFiltersIndex) ? null : query.getString(feedFiltersIndex)));
                boolean recommended;
                if (query.getInt(isRecommendedIndex) != 0) {
                    recommended = true;
                } else {
                    recommended = false;
                }
                channel.setRecommended(recommended);
                channel.setCreatedAt(query.isNull(createdAtIndex) ? null : query.getString(createdAtIndex));
                channel.setLandingPageTabs(ContentChannelDao_Impl.getTypeConverter(this.daoImpl).toLandingPageTabs(query.isNull(landingPageTabsIndex) ? null : query.getString(landingPageTabsIndex)));
                channel.setUploadedImage(ContentChannelDao_Impl.getTypeConverter(this.daoImpl).toUploadedImage(query.isNull(uploadedImageIndex) ? null : query.getString(uploadedImageIndex)));
                channel.setCroppedUploadedImage(ContentChannelDao_Impl.getTypeConverter(this.daoImpl).toUploadedImage(query.isNull(croppedUploadedImageIndex) ? null : query.getString(croppedUploadedImageIndex)));
                channel.setShareableUrl(query.isNull(shareableUrlIndex) ? null : query.getString(shareableUrlIndex));
                boolean useCoverImage;
                if (query.getInt(useCoverImageIndex) != 0) {
                    useCoverImage = true;
                } else {
                    useCoverImage = false;
                }
                channel.setUseCoverImage(useCoverImage);
                channel.setCoverImageUrl(query.isNull(coverImageUrlIndex) ? null : query.getString(coverImageUrlIndex));
                if (!query.isNull(programIdentifierIndex)) {
                    programIdentifier = query.getString(programIdentifierIndex);
                }
                channel.setProgramIdentifier(programIdentifier);
                contentChannel = channel;
            }
            return contentChannel;
        } finally {
            query.close();
        }
    }
}
