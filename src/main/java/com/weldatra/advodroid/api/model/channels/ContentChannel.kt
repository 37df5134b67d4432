/*
 * Room entity and Gson model for one content channel, holding its identity, display text, images
 * and colors, follow state, publishing permissions, ordering and landing-page tabs. Gson fills
 * each field from the JSON key in its @SerializedName, or from the property name where there is
 * none. Room persists every field not marked @Ignore, so the channel can be read back from the
 * local table. The equals, hashCode and toString overrides define how two channel instances
 * compare and print. Equal channels always produce equal hashes, because hashCode reads only
 * fields that equals also compares.
 */
package com.weldatra.advodroid.api.model.channels

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.util.Objects

@Entity
class ContentChannel {
    /**
     * Non-null primary key with a non-null default, so an instance exists before Gson or Room
     * assigns the real id.
     */
    @PrimaryKey
    @ColumnInfo
     var id = ""

    @ColumnInfo
     var name: String? = null

    @ColumnInfo
     var description: String? = null


      /**
       * Room leaves this field out of the table, so a channel loaded from the database has it null
       * even when the JSON supplied it.
       */
      @Ignore
     var imageUrl: String? = null
     /**
      * Has no annotations, so Gson matches the JSON key "programIdentifier" and Room still stores
      * it as a column.
      */
     var programIdentifier: String? = null


     @SerializedName("newContent")
     var newContent = false

     @SerializedName("following")
     @ColumnInfo
     var isFollowingChannel = false

     @SerializedName("follower_count")
     @ColumnInfo
     var followerCount = 0

     @SerializedName("cover_image_url")
     @ColumnInfo
     var coverImageUrl: String? = null

     @SerializedName("background_image_url")
     @ColumnInfo
     var backgroundImageUrl: String? = null

     @ColumnInfo
     var lastViewedFeedItemId: String? = null

     @ColumnInfo
     var sortIndex: String? = null

     @SerializedName("last_published_at")
     @ColumnInfo
     var lastPublishedAt: String? = null

     @SerializedName("last_content_published_at")
     @ColumnInfo
     var lastContentPublisedAt: String? = null

     /**
      * The JvmName on the getter exposes it to Java as canSubmit() rather than getCanSubmit(); the
      * next two flags do the same.
      */
     @SerializedName("can_submit")
     @get:JvmName("canSubmit")
    var canSubmit : Boolean = false

     @SerializedName("can_publish_as_owner")
     @get:JvmName("canPublishAsOwner")
    var canPublishAsOwner : Boolean = false

     @SerializedName("auto_publish")
     @get:JvmName("autoPublish")
    var autoPublish : Boolean = false

     @SerializedName("background_color")
     @ColumnInfo
    var backgroundColor: String? = null

    @SerializedName("cropped_background_image")
    @ColumnInfo
    var croppedBackgroundImageUrl : String? = null

    @SerializedName("default")
    @ColumnInfo
    var isDefault = false

    @SerializedName("created_at")
    @ColumnInfo
    var createdAt: String? = null

    @SerializedName("uploaded_image")
    @ColumnInfo
    var uploadedImage: UploadedImageForChannel? = null

    @SerializedName("cropped_uploaded_image")
    @ColumnInfo
    var croppedUploadedImage: UploadedImageForChannel? = null

    /**
     * Compared by neither equals nor hashCode, as is coverImageUrl, so two channels differing only
     * here count as equal.
     */
    @SerializedName("use_cover_image")
    var useCoverImage = false

    /**
     * Equality checks only this list's size, so ["a"] and ["b"] match, while null versus an empty
     * list does not (null vs 0).
     */
    @SerializedName("feed_filters")
    @ColumnInfo
    var feedFilters : List<String>? = null

    @SerializedName("is_recommended")
    @ColumnInfo
    var isRecommended =false

    @SerializedName("landing_page_tabs")
    @ColumnInfo
    var landingPageTabs : List<LandingPageTab>? = null

    @SerializedName("shareable_url")
    @ColumnInfo
    var shareableUrl: String?= null

    /**
     * Starts with an identity shortcut, then an exact class check, so a subclass instance never
     * equals a ContentChannel. The remaining fields are compared by value, except the two lists,
     * which are compared by size alone. For example, two tab lists of length 3 with different tabs
     * still pass.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || ContentChannel::class.java != other.javaClass) {
            return false
        }
        val that = other as ContentChannel
        return newContent == that.newContent &&
                isFollowingChannel == that.isFollowingChannel &&
                followerCount == that.followerCount &&
                canSubmit == that.canSubmit &&
                canPublishAsOwner == that.canPublishAsOwner &&
                autoPublish == that.autoPublish &&
                id == that.id && name == that.name &&
                description == that.description && imageUrl == that.imageUrl &&
                backgroundImageUrl == that.backgroundImageUrl &&
                croppedBackgroundImageUrl == that.croppedBackgroundImageUrl &&
                backgroundColor == that.backgroundColor &&
                lastViewedFeedItemId == that.lastViewedFeedItemId &&
                sortIndex == that.sortIndex &&
                lastPublishedAt == that.lastPublishedAt &&
                lastContentPublisedAt == that.lastContentPublisedAt &&
                programIdentifier == that.programIdentifier &&
                isDefault == that.isDefault &&
                isRecommended == that.isRecommended &&
                createdAt == that.createdAt &&
                uploadedImage == that.uploadedImage &&
                croppedUploadedImage == that.croppedUploadedImage && feedFilters?.size== that.feedFilters?.size && landingPageTabs?.size == that.landingPageTabs?.size && shareableUrl == that.shareableUrl
    }

    /**
     * Hashes a subset of the fields equals compares, leaving out both lists, programIdentifier and
     * shareableUrl, so equal objects always share a hash.
     */
    override fun hashCode(): Int {
        return Objects.hash(
            id,
            name,
            description,
            imageUrl,
            backgroundImageUrl,
            backgroundColor,
            newContent,
            isFollowingChannel,
            followerCount,
            lastViewedFeedItemId,
            sortIndex,
            lastPublishedAt,
            lastContentPublisedAt,
            canSubmit,
            canPublishAsOwner,
            autoPublish,
            croppedBackgroundImageUrl,
            isDefault,
            isRecommended,
            createdAt,
            uploadedImage,
            croppedUploadedImage
        )
    }

    /**
     * Prints booleans wrapped in quotes like strings, renders lists through their own toString,
     * and omits coverImageUrl and useCoverImage.
     */
    override fun toString(): String {
        return "ContentChannel{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", backgroundImageUrl='" + backgroundImageUrl + '\'' +
                ", newContent=" + newContent +
                ", isFollowingChannel=" + isFollowingChannel +
                ", followerCount=" + followerCount +
                ", lastViewedFeedItemId='" + lastViewedFeedItemId + '\'' +
                ", sortIndex='" + sortIndex + '\'' +
                ", lastPublishedAt='" + lastPublishedAt + '\'' +
                ", lastContentPublisedAt='" + lastContentPublisedAt + '\'' +
                ", canSubmit='" + canSubmit + '\'' +
                ", canPublishAsOwner='" + canPublishAsOwner + '\'' +
                ", autoPublish='" + autoPublish + '\'' +
                ", croppedBackgroundImage='"+croppedBackgroundImageUrl+'\'' +
                ", programIdentifier='" + programIdentifier + '\'' +
                ", isDefault='" + isDefault + '\'' +
                ", isRecommended='" + isRecommended + '\'' +
                ", createdAt='" + createdAt + '\'' +
                ", uploadedImage='" + uploadedImage + '\'' +
                ", croppedUploadedImage='" + croppedUploadedImage + '\'' +
                ", feedFilters='" + feedFilters + '\'' +
                ", landingPageTabs='" + landingPageTabs + '\'' +
                ", shareableUrl='" + shareableUrl + '\''+
                '}'
    }
}
