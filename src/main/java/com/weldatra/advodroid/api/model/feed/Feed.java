/*
 * Feed item model that is both a Room entity and a Gson target, with most getters and setters
 * passing through to the nested Attributes object and a few values (key, channel, program, filter,
 * item id, cache flag) held locally. Display code calls displayFeedItem, which relies on
 * isValidFeedObject to check the id and required attributes by the type string. initializeFeedItem
 * gives synthetic types fixed ids and must run after attributes is set. Most delegating accessors
 * dereference attributes with no null check, so they need it non-null; only the getters that test
 * for it return a default instead.
 */
package com.weldatra.advodroid.api.model.feed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.questions.Questions;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.util.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

@Entity
public class Feed {


    /**
     * Room key, which must not be null; getDatabaseKey falls back to the feed item id when this is
     * blank.
     */
    @PrimaryKey
    @ColumnInfo
    @NonNull
    private String primaryKey;

    /**
     * Filled from the JSON "attributes" object; nearly every content accessor below reads or
     * writes through it.
     */
    @Expose
    @SerializedName("attributes")
    private Attributes attributes;

    /**
     * Type string that selects display rules, the blank-id allowance and the fixed ids set in
     * initializeFeedItem.
     */
    @Expose
    @SerializedName("type")
    private String type;


    @ColumnInfo
    private String contentChanel;

    @ColumnInfo
    private String programId;

    @ColumnInfo
    private String filterType;

    /**
     * Raw set of viewed image positions; addViewedImagesPosition stores them as boxed Integers.
     */
    private HashSet viewedImagesSet = new HashSet();

    @ColumnInfo
    private boolean featured;

    @ColumnInfo
    private String feedItemId;

    /**
     * Written by setPublishedAt together with attributes, while getPublishedAt reads only from
     * attributes.
     */
    @ColumnInfo
    private String publishedAt;

    @ColumnInfo
    private boolean cachedFeed;

    /**
     * True only for a valid item that either has at least one content channel id or has one of the
     * listed types; for example a "question" item with a question type and an id shows even with
     * no channels.
     */
    public boolean displayFeedItem() {
        return isValidFeedObject() && ((getContentChannelIds() != null && getContentChannelIds().size() > 0)
                || getType().equals("join_now") || getType().equals("onboarding")
                || getType().equals("welcome_video") || getType().equals("question")
                || getType().equals("cta") || getType().equals("carousel"));
    }

    public Attributes getAttributes() {
        return attributes;
    }

    public String getBackgroundImageUri() {
        return attributes.getBackgroundImageUri();
    }

    public String getBackgroundImageUrl() {
        return attributes.getBackgroundImageUrl();
    }

    public boolean getCanShare() {
        // Needs both the share flag and the "published" state; StringUtils.equals treats a null
        // state as not equal, so it gives false.
        return attributes.getCanShare() && StringUtils.equals("published", attributes.getPublicationState());
    }

    /**
     * Joins channel names with ", ", so "News" and "Events" give "News, Events"; with no channel
     * info the list is empty and the result is "".
     */
    public String getChannelAttributionText() {
        List channels = new ArrayList();
        if (attributes.getContentChannelInfo() != null && attributes.getContentChannelInfo().size() > 0) {
            for (ContentChannelInfo contentChannelInfo : attributes.getContentChannelInfo()) {
                channels.add(contentChannelInfo.getName());
            }
        }
        return StringUtils.join(channels, ", ");
    }

    public String getCommentCount() {
        return attributes.getCommentCount();
    }

    public boolean getCommentable() {
        return attributes.getCommentable();
    }

    public List<String> getContentChannelIds() {
        return attributes.getContentChannelIds();
    }

    public String getContentChanel() {
        return contentChanel;
    }

    public String getContentHost() {
        return attributes.getContentHost();
    }

    public boolean isCachedFeed() {
        return cachedFeed;
    }

    /**
     * Prefers a non-blank primary key; otherwise uses the fallback chain in getFeedItemId.
     */
    public String getDatabaseKey() {
        if (StringUtils.isNotBlank(primaryKey)) {
            return getPrimaryKey();
        } else {
            return getFeedItemId();
        }
    }

    public String getDefaultHashtag() {
        return attributes.getDefaultHashtag();
    }


    public String getDescription() {
        if (this.attributes != null) {
            return this.attributes.getDescription();
        }
        return "";
    }

    /**
     * Number of preview image URLs, or 0 when attributes or the list is missing.
     */
    public int getDisplayImageCount() {
        return getAttributes() != null &&
                getAttributes().getFeedPreviewImageUrls() != null
                ? getAttributes().getFeedPreviewImageUrls().size() : 0;
    }

    /**
     * Lookup order is the local field, then attributes' feed item id, then attributes' id (which
     * may itself be null), and "" only when attributes is null.
     */
    public String getFeedItemId() {
        if (StringUtils.isNotBlank(feedItemId)) {
            return feedItemId;
        } else if (attributes != null) {
            if (StringUtils.isNotBlank(attributes.getFeedItemId())) {
                return attributes.getFeedItemId();
            }
            return attributes.getId();
        }
        return "";
    }

    /**
     * Uses the source name, or the user role when that is blank, and caps its length with an
     * integer resource. Portrait orientation overrides the image-card limit because it is checked
     * last. A longer text keeps max minus 3 characters plus "...", so with a limit of 20 a
     * 25-character name becomes 17 characters and "...", 20 in all. This needs attributes and its
     * image orientation to be non-null.
     */
    public String getFeedSourcetext() {
        String sourceText;
        if (StringUtils.isNotBlank(getSourceName())) {
            sourceText = getSourceName();
        } else {
            sourceText = CacheManager.instance.getUserRole();
        }
        // Default limit, replaced below by the image-card or portrait limit when those apply.
        int feedSourceMaxCharCount = WeldaTraApplication.getInstance().getResources().getInteger(R.integer.max_source_size);
        if (StringUtils.equals(getType(), "content_image")) {
            feedSourceMaxCharCount = WeldaTraApplication.getInstance().getResources().getInteger(R.integer.max_source_size_image_card);
        }
        if (getAttributes().getImageOrientation().equals("portrait")) {
            feedSourceMaxCharCount = WeldaTraApplication.getInstance().getResources().getInteger(R.integer.max_source_size_portrait);
        }
        if (sourceText.length() > feedSourceMaxCharCount) {
            sourceText = StringUtils.substring(sourceText, 0, feedSourceMaxCharCount - 3) + "...";
        }
        return sourceText;
    }

    public String getFilterType() {
        return filterType;
    }

    /**
     * Reads the featured state from attributes, not from the local featured field.
     */
    public boolean isFeatured() {
        return getAttributes() != null && getAttributes().getIsCurrentlyFeatured();
    }

    public String getId() {
        if (attributes != null) {
            return attributes.getId();
        }
        return "";
    }

    public String getInternalContent() {
        return attributes.getInternalContent();
    }

    public String getInternalContentUrl() {
        return attributes.getInternalContentUrl();
    }


    public boolean getIsCurrentlyFeatured() {
        if (attributes != null) {
            return attributes.getIsCurrentlyFeatured();
        }
        return false;
    }

    public String getLastViewedFeedItemId() {
        return attributes.getLastViewedFeedItemId();
    }

    public String getLinkUrl() {
        return attributes.getLinkUrl();
    }

    @NonNull
    public String getPrimaryKey() {
        return primaryKey;
    }

    public String getPrepopulatedText() {
        return attributes.getPrepopulatedText();
    }

    public String getPreviewImage() {
        return getAttributes().getPreviewImage();
    }

    public String getProgramId() {
        return programId;
    }

    /**
     * Returns null rather than throwing when attributes is absent; getReactionCounts does the
     * same.
     */
    public PublishSettings getPublicationSettings() {
        if (this.attributes != null)
            return this.attributes.getPublicationSettings();
        else return null;
    }


    public boolean isPublished() {
        return getAttributes() != null && StringUtils.equals("published", getAttributes().getPublicationState());
    }

    public String getPublishedAt() {
        return attributes.getPublishedAt();
    }

    public ReactionCounts getReactionCounts() {
        if (this.attributes != null)
            return this.attributes.getReactionCounts();
        else return null;
    }

    public List<String> getSharedToSocialNetworks() {
        return attributes.getSharedToSocialNetworks();
    }


    /**
     * Link URL first, then background image URL; TextUtils.isEmpty treats null and "" alike, and
     * null is returned when both are empty.
     */
    public String getSharingUrl() {
        if (!TextUtils.isEmpty(attributes.getLinkUrl())) {
            return attributes.getLinkUrl();
        } else if (!TextUtils.isEmpty(attributes.getBackgroundImageUrl())) {
            return attributes.getBackgroundImageUrl();
        } else {
            return null;
        }
    }

    public String getShortUrl() {
        return attributes.getShortUrl();
    }

    public String getSourceImageUrl() {
        return attributes.getSourceImageUrl();
    }

    public String getSourceName() {
        return attributes.getSourceName();
    }

    public String getSourceType() {
        return attributes.getSourceType();
    }


    public String getSourceUrl() {
        return attributes.getSourceUrl();
    }

    public String getType() {
        return type;
    }

    /**
     * Fallback order is prepopulated text, description, title, then ""; the first two are skipped
     * only when empty, but the title is also skipped when it is only whitespace.
     */
    public String getTextToShare() {
        if (!TextUtils.isEmpty(attributes.getPrepopulatedText())) {
            return attributes.getPrepopulatedText();
        } else if (!TextUtils.isEmpty(attributes.getDescription())) {
            return attributes.getDescription();
        }
        else if(StringUtils.isNotBlank(attributes.getTitle())){
            return attributes.getTitle();
        }
        return "";
    }

    public String getTitle() {
        return attributes.getTitle();
    }


    public String getUniquifiedOriginalUrl() {
        return attributes.getUniquifiedOriginalUrl();
    }

    public String getUpdatedAt() {
        return attributes.getUpdatedAt();
    }

    public HashSet getViewedImagesSet() {
        return viewedImagesSet;
    }


    /**
     * Gives synthetic card types fixed ids and turns featuring off; setId and
     * setIsCurrentlyFeatured dereference attributes, so it must be set first.
     */
    public void initializeFeedItem() {

        if (StringUtils.equals(getType(), "join_now")) {
            setId("-7");
            setIsCurrentlyFeatured(false);
        } else if (StringUtils.equals(getType(), "onboarding")) {
            setId("-8");
            setIsCurrentlyFeatured(false);
            // The questions list must be non-null. The first question with a non-empty publishedAt
            // sets the item's date; if none has one, the date is left unchanged.
            if (getAttributes().getQuestions().size() > 0) {
                for (Questions question : getAttributes().getQuestions()) {
                    if(StringUtils.isNotEmpty(question.getPublishedAt())) {
                        setPublishedAt(question.getPublishedAt());
                        break;
                    }
                }
            }
            else {
                // With no questions, the current time is used; the 'Z' is quoted in the pattern,
                // so it is a literal character.
                setPublishedAt(DateUtil.formatDate(new Date(), "yyyy-MM-dd'T'HH:mm:ss'Z'"));
            }
        } else if (StringUtils.equals(getType(), "welcome_video")) {
            setId("-9");
            setIsCurrentlyFeatured(false);
        }
    }

    /**
     * Only checks for null, so an empty preview image string still counts as present.
     */
    public boolean hasImagesForDisplay() {
        return getPreviewImage() != null;
    }

    public boolean isMultiImageCard() {
        return getAttributes() != null && getAttributes().getIsMultiImageCard();
    }

    public boolean isSharedToSocialNetworks() {
        return getSharedToSocialNetworks() != null && !getSharedToSocialNetworks().isEmpty();
    }

    public void setAttributes(Attributes attributes) {
        this.attributes = attributes;
    }

    public void setBackgroundImageUri(String backgroundImageUri) {
        attributes.setBackgroundImageUri(backgroundImageUri);
    }

    public void setCachedFeed(boolean cachedFeed) {
        this.cachedFeed = cachedFeed;
    }

    public void setCanShare(boolean canShare) {
        attributes.setCanShare(canShare);
    }

    public void setContentChanel(String contentChanel) {
        this.contentChanel = contentChanel;
    }

    public void setContentChannelIds(List<String> contentChannelIds) {
        attributes.setContentChannelIds(contentChannelIds);
    }

    public void setContentHost(String contentHost) {
        attributes.setContentHost(contentHost);
    }

    public void setDefaultHashtag(String defaultHashtag) {
        attributes.setDefaultHashtag(defaultHashtag);
    }

    public void setDescription(String description) {
        attributes.setDescription(description);
    }

    public void setFeatured(boolean featured) {
        this.featured = featured;
    }

    public void setFeedItemId(String feedItemId) {
        this.feedItemId = feedItemId;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    public void setId(String id) {
        attributes.setId(id);
    }

    public void setInternalContent(String internalContent) {
        attributes.setInternalContent(internalContent);
    }

    public void setInternalContentUrl(String internalContentUrl) {
        attributes.setInternalContentUrl(internalContentUrl);
    }

    public void setIsCurrentlyFeatured(boolean currentlyFeatured) {
        attributes.setIsCurrentlyFeatured(currentlyFeatured);
    }

    public void setLastViewedFeedItemId(String lastViewedFeedItemId) {
        attributes.setLastViewedFeedItemId(lastViewedFeedItemId);
    }

    public void setLinkUrl(String linkUrl) {
        attributes.setLinkUrl(linkUrl);
    }

    public void setPrepopulatedText(String prepopulatedText) {
        attributes.setPrepopulatedText(prepopulatedText);
    }

    public void setPrimaryKey(@NonNull String primaryKey) {
        this.primaryKey = primaryKey;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    /**
     * Unlike the other delegating setters, this one tolerates a null attributes and then updates
     * only the local field.
     */
    public void setPublishedAt(String publishedAt) {
        this.publishedAt = publishedAt;
        if(attributes!=null) {
            attributes.setPublishedAt(publishedAt);
        }
    }

    public void setReactionCounts(ReactionCounts reactionCounts) {
        attributes.setReactionCounts(reactionCounts);
    }

    public void setSharedToSocialNetworks(List<String> isSharedToSocialNetworks) {
        attributes.setSharedToSocialNetworks(isSharedToSocialNetworks);
    }

    public void setShortUrl(String shortUrl) {
        attributes.setShortUrl(shortUrl);
    }

    public void setSourceImageUrl(String sourceImageUrl) {
        attributes.setSourceImageUrl(sourceImageUrl);
    }

    public void setSourceName(String sourceName) {
        attributes.setSourceName(sourceName);
    }

    public void setSourceType(String sourceType) {
        attributes.setSourceType(sourceType);
    }

    public void setSourceUrl(String sourceUrl) {
        attributes.setSourceUrl(sourceUrl);
    }

    public void setTitle(String title) {
        attributes.setTitle(title);
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUniquifiedOriginalUrl(String uniquifiedOriginalUrl) {
        attributes.setUniquifiedOriginalUrl(uniquifiedOriginalUrl);
    }

    public void setUpdatedAt(String updatedAt) {
        attributes.setUpdatedAt(updatedAt);
    }

    public void setViewedImagesSet(HashSet viewedImagesSet) {
        this.viewedImagesSet = viewedImagesSet;
    }

    /**
     * The int is boxed and added to the set, so repeating a position adds nothing.
     */
    public void addViewedImagesPosition(int position) {
        this.viewedImagesSet.add(position);
    }

    /**
     * Needs a published item whose acknowledgement has an action; enableAcknowledgeButton builds
     * on this.
     */
    public boolean showAcknowledgeButton() {
        return isPublished() && getAttributes() != null && getAttributes().getAcknowledgement() != null
                && getAttributes().getAcknowledgement().getAction() != null;
    }

    /**
     * Dereferences attributes directly, so it needs attributes to be non-null.
     */
    public boolean showApprovalButtons() {
        return getAttributes().getApproval() != null;
    }

    /**
     * Check if feed object required for display has a valid id and no missing attributes
     */
    public boolean isValidFeedObject() {
        // Needs attributes, a non-blank id unless the type allows a blank one, and no required
        // attribute missing for the type.
        return attributes != null && (!StringUtils.isBlank(getId()) || allowedBlankId()) && !isMissingAttribute();
    }

    /**
     * "question" is absent here, so question items still need a real id to be valid.
     */
    private boolean allowedBlankId() {
        return StringUtils.equals(getType(), "join_now") || StringUtils.equals(getType(), "onboarding")
                || StringUtils.equals(getType(), "welcome_video") || StringUtils.equals(getType(), "cta")
                || StringUtils.equals(getType(), "carousel");
    }

    /**
     * A question item is incomplete without a question type; other types never fail this check.
     */
    private boolean isMissingAttribute() {
        return StringUtils.equals(getType(), "question") && getAttributes().getQuestionType() == null;
    }

    public boolean isTranslatable() {
        return isPublished() && attributes != null && attributes.isTranslatable();
    }

    /**
     * Enabled only while the button shows and acknowledgedAt is blank, meaning not yet
     * acknowledged.
     */
    public boolean enableAcknowledgeButton() {
        return showAcknowledgeButton() && StringUtils.isBlank(getAttributes().getAcknowledgement().getAcknowledgedAt());
    }

    public String getAcknowledgeLabel() {
        if (getAttributes() != null && getAttributes().getAcknowledgement() != null) {
            return getAttributes().getAcknowledgement().getLabel();
        } else {
            return "";
        }
    }
}
