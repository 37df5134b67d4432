/*
 * Holds one feed item's attributes as Gson reads them from JSON and writes them back, with several
 * fields accepting an alternate key. Most members are plain accessors. A few derive values: the
 * image URL to show, an int colour parsed from the border string, like and view counts that fall
 * back to zero, a status label taken from a button or from the publication state, and a
 * SubmitContentViewModel kept as JSON text. The setters for follower count, bookmark, like, viewed
 * and reaction counts raise a cacheChanged flag; callers read it with isCacheChanged and clear it
 * with setCacheChanged(false).
 */
package com.weldatra.advodroid.api.model.feed;

import android.graphics.Color;

import androidx.room.Ignore;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.AvatarInfo;
import com.weldatra.advodroid.api.model.iaction.Action;
import com.weldatra.advodroid.api.model.questions.Questions;
import com.weldatra.advodroid.api.model.search.Topic;
import com.weldatra.advodroid.submitcontent.SubmitContentType;
import com.weldatra.advodroid.submitcontent.model.SubmitContentViewModel;
import com.weldatra.advodroid.util.network.JsonUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class Attributes implements Serializable {

    @Expose
    @SerializedName("acknowledgement")
    private Acknowledgement acknowledgement;

    /**
     * With alternate keys, Gson accepts either "view_all_action" or "action" when reading and
     * writes only "view_all_action". If both keys appear, the value read last wins.
     */
    @Expose
    @SerializedName(value = "view_all_action", alternate = {"action"})
    private Action action;

    @Expose
    @SerializedName("approval")
    private Approval approval;

    /**
     * Either "attachments" or "attachment" fills this list, but its type stays a list. A lone
     * object under "attachment" would not parse into it.
     */
    @Expose
    @SerializedName(value = "attachments", alternate = {"attachment"})
    private ArrayList<Attachment> attachments;

    @Expose
    @SerializedName("author_id")
    private String authorId;

    private String backgroundImageUri;

    @SerializedName("background_image_url")
    private String backgroundImageUrl;

    @SerializedName("body")
    private String body;

    @Expose
    @SerializedName("border_color")
    private String borderColor;

    @Ignore
    transient boolean cacheChanged;

    /**
     * Primitive booleans and ints such as this one default to false or 0 when the key is missing.
     * Missing and explicitly false cannot be told apart.
     */
    @SerializedName("can_share")
    private boolean canShare;

    /**
     * The comment count is kept as text, and this class never converts it to a number.
     */
    @SerializedName("comment_count")
    private String commentCount;

    @SerializedName("content_channel_ids")
    private List<String> contentChannelIds = null;

    @SerializedName("content_host")
    private String contentHost;

    @SerializedName("content_type")
    private String contentType;

    @SerializedName("default_hashtag")
    private String defaultHashtag;

    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("documents")
    private ArrayList<Document> documents;

    @Expose
    @SerializedName("endpoint")
    private String endPoint;

    @SerializedName("feed_item_id")
    private String feedItemId;

    @SerializedName("feed_preview_image_urls")
    private List<String> feedPreviewImageUrls;

    @Expose
    @SerializedName("followers_count")
    private int followerCount;

    @Expose
    @SerializedName("help_text")
    private String helpText;

    @SerializedName("id")
    private String id;

    /**
     * Read from the JSON key "orientation" rather than from the field name.
     */
    @Expose
    @SerializedName("orientation")
    private String imageOrientation;

    @SerializedName("internal_content")
    private String internalContent;

    @SerializedName("internal_content_url")
    private String internalContentUrl;

    @SerializedName("internal_message_url")
    private String internalMessageUrl;

    /**
     * The flags "bookmarked", "liked" and "viewed" map onto is-prefixed fields. Their setters also
     * mark cacheChanged.
     */
    @Expose
    @SerializedName("bookmarked")
    private boolean isBookmarked;

    @Expose
    @SerializedName("is_commentable")
    private boolean isCommentable;

    @SerializedName("is_editable")
    private boolean isEditable;

    /**
     * Filled from "is_featured"; the accessors use the longer name isCurrentlyFeatured.
     */
    @SerializedName("is_featured")
    private boolean isCurrentlyFeatured;

    @Expose
    @SerializedName("liked")
    private boolean isLiked;

    @SerializedName("translated")
    private boolean isTranslated;

    @Expose
    @SerializedName("is_translatable")
    private boolean isTranslatable;

    @Expose
    @SerializedName("viewed")
    private boolean isViewed;

    @Expose
    @SerializedName(value = "shortcuts", alternate = {"shortcut"})
    private ArrayList<Shortcut> shortcuts;

    @Expose
    @SerializedName(value = "topics", alternate = {"topic"})
    private ArrayList<Topic> topics;

    @Expose
    @SerializedName("language")
    private String language;

    /**
     * Without an annotation, this snake_case name is itself the JSON key under Gson's default
     * naming. The accessors spell it in camel case.
     */
    private String last_viewed_feed_item_id;

    /**
     * The external link comes from "external_content_url" and is exposed as getLinkUrl.
     */
    @SerializedName("external_content_url")
    private String linkUrl;

    @Expose
    @SerializedName("method")
    private String method;

    @Expose
    @SerializedName("people")
    private ArrayList<Person> people;

    @Expose
    @SerializedName("pinned")
    private boolean pinned;

    @Expose
    @SerializedName("pinned_channels")
    private ArrayList<String> pinnedChannels;

    @SerializedName("prepopulated_text")
    private String prepopulatedText;

    @Expose
    @SerializedName("publish_settings")
    private PublishSettings publishSettings;

    @Expose
    @SerializedName("publication_state")
    private String publicationState;

    @SerializedName("published_at")
    private String publishedAt;

    @SerializedName("programId")
    private String programId;

    @Expose
    @SerializedName("question_text")
    private String questionText;

    @Expose
    @SerializedName("question_type")
    private String questionType;

    @SerializedName("reaction_counts")
    private ReactionCounts reactionCounts;

    /**
     * A Boolean wrapper, unlike the primitive flags, so an absent key leaves null. Unboxing the
     * getter's result into a boolean would then throw NullPointerException.
     */
    @Expose
    @SerializedName("required")
    private Boolean required;

    /**
     * Its size decides getIsMultiImageCard: two or more entries mean a multi-image card.
     */
    @SerializedName("shareable_image_urls")
    private List<ImageUrl> shareableImageUrls;

    private String shortUrl;

    @SerializedName("shared_to_social_networks")
    private List<String> sharedToSocialNetworks = null;

    @SerializedName("source_type")
    private String sourceType;

    @Expose
    @SerializedName("subject_id")
    private String subjectId;

    @Expose
    @SerializedName("subtype")
    private String subType;

    /**
     * Filled from "buttons" or "links". getPublicationStateString scans these for a
     * "label_publication" button.
     */
    @Expose
    @SerializedName(value = "buttons", alternate = {"links"})
    private List<ApiButtonModel> buttons = null;

    @Expose
    @SerializedName("choices")
    private List<String> choices = null;

    @Expose
    @SerializedName("questions")
    private List<Questions> questions = null;

    @Expose
    @SerializedName("content_channels")
    private List<ContentChannelInfo> contentChannels = null;

    @Expose
    @SerializedName("cards")
    private List<Feed> cards = null;

    /**
     * The alternate is listed first, but "source_avatar" is still the key written on output, and
     * "avatar" is only accepted on input.
     */
    @Expose
    @SerializedName(alternate = {"avatar"}, value = "source_avatar")
    private AvatarInfo sourceAvatar;

    @Expose
    @SerializedName("source_image_alt")
    private String sourceImageAlt;

    @SerializedName("source_image_url")
    private String sourceImageUrl;

    @SerializedName("source_name")
    private String sourceName;

    @SerializedName("source_url")
    private String sourceUrl;

    @Expose
    @SerializedName("submitter_id")
    private String submitterId;

    /**
     * Holds a SubmitContentViewModel as JSON text, written by setSubmitContentViewModel and parsed
     * back by getSubmitContentViewModel. Only the string lives in this object.
     */
    private String submitContentViewModelString;

    /**
     * Either "title" or "name" fills the title.
     */
    @SerializedName(value = "title", alternate = {"name"})
    private String title;

    private String uniquifiedOriginalUrl;

    @SerializedName("updated_at")
    private String updatedAt;

    /**
     * Boolean wrapper, so a missing "verified" key yields null rather than false.
     */
    @Expose
    @SerializedName("verified")
    private Boolean verified;

    @Expose
    @SerializedName("video")
    private Video video;

    /**
     * This gives the same result as getPreviewImage unless the first preview entry is itself null,
     * in which case backgroundImageUrl is used. For example, previews ["a.jpg","b.jpg"] give
     * "a.jpg", and an empty preview list with backgroundImageUrl "bg.jpg" gives "bg.jpg".
     */
    public String getBackgroundImageUrl() {
        return getPreviewImage() != null ? getPreviewImage() : backgroundImageUrl;
    }

    /**
     * The stored label is turned into the enum on every call. setContentType stores getLabel(), so
     * a value set through it round-trips through fromLabel.
     */
    public SubmitContentType getContentType() {
        return SubmitContentType.fromLabel(contentType);
    }

    /**
     * Returns an ARGB int. For example, "#FF0000" gives opaque red and "#80FF0000" gives red with
     * alpha 0x80.
     */
    public int getIntBorderColor() {
        // Color.parseColor throws IllegalArgumentException on strings it cannot parse, so the
        // check on borderColor decides whether parsing is attempted. When that check or the
        // parsing fails, white is returned.
        if (StringUtils.isNoneBlank(borderColor)) {
            try {
                return Color.parseColor(borderColor);
            } catch (IllegalArgumentException e) {
                return Color.WHITE;
            }
        }
        return Color.WHITE;
    }

    /**
     * A null list or a single image both count as not multi-image; only a size of two or more
     * returns true.
     */
    public boolean getIsMultiImageCard() {
        return (shareableImageUrls != null) && (shareableImageUrls.size() > 1);
    }

    /**
     * With no reaction counts parsed, the like count reads as 0.
     */
    public int getLikes() {
        return getReactionCounts() != null ? getReactionCounts().getLikes() : 0;
    }

    /**
     * When the field is null, a fresh empty list is returned but not stored, so items added to it
     * are lost. When the field is set, the stored list itself is returned, and changes to it
     * affect this object.
     */
    public ArrayList<String> getPinnedChannels() {
        return pinnedChannels == null ? new ArrayList<>() : pinnedChannels;
    }

    /**
     * Takes the first preview URL, so ["p1","p2"] gives "p1". A null or empty list falls back to
     * backgroundImageUrl. The getter is called up to three times per evaluation.
     */
    public String getPreviewImage() {
        return (getFeedPreviewImageUrls() != null) && (!getFeedPreviewImageUrls().isEmpty())
                ? getFeedPreviewImageUrls().get(0)
                : backgroundImageUrl;
    }

    // Prefers the text of a "label_publication" button, otherwise maps the publication state to a status string.
    public String getPublicationStateString() {
        // Starts as null so that, with no matching button, the blank check below sends control to
        // the publication-state mapping.
        String buttonText = null;
        if ((buttons != null) && (buttons.size() > 0)) {
            for (ApiButtonModel button : buttons) {
                // The constant is on the left, so a button with a null type simply fails to match.
                // The break means the first matching button wins and later ones are ignored.
                if ("label_publication".equalsIgnoreCase(button.getType())) {
                    buttonText = button.getButtonText();
                    break;
                }
            }
        }

        // A matching button whose text is null, empty or only whitespace is treated as no match,
        // and the state decides instead.
        if (StringUtils.isBlank(buttonText)){
            // A missing or blank state shows the pending-approval text.
            if (StringUtils.isBlank(publicationState)){
                buttonText = WeldaTraApplication.getInstance().getString(R.string.status_post_pending_approval);
            } else {
                // A switch on a String compares with equals, so matching is case-sensitive.
                // "Published" falls to the default and shows pending approval, not published.
                switch (publicationState) {
                    case "published":
                        buttonText = WeldaTraApplication.getInstance().getResources().getString(R.string.status_published);
                        break;
                    case "scheduled":
                        buttonText = WeldaTraApplication.getInstance().getResources().getString(R.string.status_scheduled);
                        break;
                    case "draft":
                        buttonText = WeldaTraApplication.getInstance().getResources().getString(R.string.status_draft);
                        break;
                    case "archived":
                        buttonText = WeldaTraApplication.getInstance().getResources().getString(R.string.archived);
                        break;
                    // Any unlisted state, such as "rejected", reads the same as a blank state.
                    default:
                        buttonText = WeldaTraApplication.getInstance().getString(R.string.status_post_pending_approval);
                        break;
                }
            }
        }

        // Never null when the string resources resolve: either the non-blank button text or a
        // status string is returned.
        return buttonText;
    }

    /**
     * Parsed afresh from the stored string on each call. Edits to the returned model are not kept
     * until it is passed back to setSubmitContentViewModel.
     */
    public SubmitContentViewModel getSubmitContentViewModel() {
        return JsonUtil.fromJson(submitContentViewModelString, SubmitContentViewModel.class);
    }

    public int getViews() {
        return getReactionCounts() != null ? getReactionCounts().getViews() : 0;
    }

    /**
     * Stores the enum's label, not the enum. A null argument throws NullPointerException at
     * getLabel().
     */
    public void setContentType(SubmitContentType contentType) {
        this.contentType = contentType.getLabel();
    }

    /**
     * Marks the cached copy as changed; only this setter and the bookmark, liked, viewed and
     * reaction-count setters do so.
     */
    public void setFollowerCount(int followerCount) {
        this.followerCount = followerCount;
        setCacheChanged(true);
    }

    public void setIsBookmarked(boolean isBookmarked) {
        this.isBookmarked = isBookmarked;
        setCacheChanged(true);
    }

    public void setIsLiked(boolean isLiked) {
        this.isLiked = isLiked;
        setCacheChanged(true);
    }

    public void setIsViewed(boolean isViewed) {
        this.isViewed = isViewed;
        setCacheChanged(true);
    }

    /**
     * Replacing the counts changes getLikes and getViews and flags the cache.
     */
    public void setReactionCounts(ReactionCounts reactionCounts) {
        this.reactionCounts = reactionCounts;
        setCacheChanged(true);
    }

    /**
     * Serializes the model at once; later changes to the same object are not reflected in the
     * stored string.
     */
    public void setSubmitContentViewModel(SubmitContentViewModel model) {
        this.submitContentViewModelString = JsonUtil.toJson(model);
    }

    public Acknowledgement getAcknowledgement() {
        return acknowledgement;
    }

    public Action getAction() {
        return action;
    }

    public Approval getApproval() {
        return approval;
    }

    public ArrayList<Attachment> getAttachments() {
        return attachments;
    }

    public String getAuthorId() {
        return authorId;
    }

    public String getBackgroundImageUri() {
        return backgroundImageUri;
    }

    public String getBody() {
        return body;
    }

    public String getBorderColor() {
        return borderColor;
    }

    public List<ApiButtonModel> getButtons() {
        return this.buttons;
    }

    public boolean getCanShare() {
        return canShare;
    }

    public List<Feed> getCards() {
        return cards;
    }

    public List<String> getChoices() {
        return choices;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public boolean getCommentable() {
        return isCommentable;
    }

    public List<String> getContentChannelIds() {
        return this.contentChannelIds;
    }

    /**
     * Returns the list parsed from "content_channels"; it is separate from the id list in
     * contentChannelIds.
     */
    public List<ContentChannelInfo> getContentChannelInfo() {
        return this.contentChannels;
    }

    public String getContentHost() {
        return contentHost;
    }

    public String getDefaultHashtag() {
        return defaultHashtag;
    }

    public String getDescription() {
        return description;
    }

    public ArrayList<Document> getDocuments() {
        return documents;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public String getFeedItemId() {
        return feedItemId;
    }

    public List<String> getFeedPreviewImageUrls() {
        return feedPreviewImageUrls;
    }

    public int getFollowerCount() {
        return followerCount;
    }

    public String getHelpText() {
        return helpText;
    }

    public String getId() {
        return id;
    }

    public String getImageOrientation() {
        return imageOrientation;
    }

    public String getInternalContent() {
        return internalContent;
    }

    public String getInternalContentUrl() {
        return internalContentUrl;
    }

    public String getInternalMessageUrl() {
        return internalMessageUrl;
    }

    public boolean getIsBookmarked() {
        return isBookmarked;
    }

    public boolean getIsCurrentlyFeatured() {
        return isCurrentlyFeatured;
    }

    public boolean getIsLiked() {
        return isLiked;
    }

    public boolean getIsViewed() {
        return isViewed;
    }

    public String getLanguage() {
        return language;
    }

    /**
     * Reads the snake_case field that Gson keys by its own name.
     */
    public String getLastViewedFeedItemId() {
        return last_viewed_feed_item_id;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getMethod() {
        return method;
    }

    public ArrayList<Person> getPeople() {
        return people;
    }

    public String getPrepopulatedText() {
        return prepopulatedText;
    }

    /**
     * Returns the object parsed from "publish_settings", despite the getter's different name.
     */
    public PublishSettings getPublicationSettings() {
        return publishSettings;
    }

    public String getPublicationState() {
        return publicationState;
    }

    public String getPublishedAt() {
        return publishedAt;
    }

    public String getQuestionText() {
        return questionText;
    }

    public String getQuestionType() {
        return questionType;
    }

    public List<Questions> getQuestions() {
        return questions;
    }

    public ReactionCounts getReactionCounts() {
        return reactionCounts;
    }

    /**
     * May return null when "required" was absent.
     */
    public Boolean getRequired() {
        return required;
    }

    public List<ImageUrl> getShareableImageUrls() {
        return shareableImageUrls;
    }

    public List<String> getSharedToSocialNetworks() {
        return sharedToSocialNetworks;
    }

    public String getShortUrl() {
        return shortUrl;
    }

    public ArrayList<Shortcut> getShortcuts() {
        return shortcuts;
    }

    /**
     * Returns the avatar parsed from "source_avatar" or "avatar".
     */
    public AvatarInfo getSourceAvatarInfo() {
        return sourceAvatar;
    }

    public String getSourceImageAlt() {
        return sourceImageAlt;
    }

    public String getSourceImageUrl() {
        return sourceImageUrl;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public String getSubType() {
        return subType;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubmitterId() {
        return submitterId;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<Topic> getTopics() {
        return topics;
    }

    public String getUniquifiedOriginalUrl() {
        return uniquifiedOriginalUrl;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public Boolean getVerified() {
        return verified;
    }

    public Video getVideo() {
        return video;
    }

    /**
     * Stays true until setCacheChanged(false) is called, since no other member clears it.
     */
    public boolean isCacheChanged() {
        return cacheChanged;
    }

    public boolean isEditable() {
        return isEditable;
    }

    public boolean isPinned() {
        return pinned;
    }

    public boolean isTranslatable() {
        return isTranslatable;
    }

    public boolean isTranslated() {
        return isTranslated;
    }

    public void setAcknowledgement(Acknowledgement acknowledgement) {
        this.acknowledgement = acknowledgement;
    }

    public void setAction(Action action) {
        this.action = action;
    }

    public void setApproval(Approval approval) {
        this.approval = approval;
    }

    public void setBackgroundImageUri(String backgroundImageUri) {
        this.backgroundImageUri = backgroundImageUri;
    }

    public void setBackgroundImageUrl(String backgroundImageUrl) {
        this.backgroundImageUrl = backgroundImageUrl;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setBorderColor(String borderColor) {
        this.borderColor = borderColor;
    }

    public void setButtons(List<ApiButtonModel> buttons) {
        this.buttons = buttons;
    }

    /**
     * The only way to clear the flag. The flag-raising setters call it with true.
     */
    public void setCacheChanged(boolean cacheChanged) {
        this.cacheChanged = cacheChanged;
    }

    public void setCanShare(boolean canShare) {
        this.canShare = canShare;
    }

    public void setCards(List<Feed> cards) {
        this.cards = cards;
    }

    public void setChoices(List<String> choices) {
        this.choices = choices;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    /**
     * Unlike the like or bookmark setters, this one leaves cacheChanged untouched.
     */
    public void setCommentable(boolean commentable) {
        isCommentable = commentable;
    }

    public void setContentChannelIds(List<String> contentChannelIds) {
        this.contentChannelIds = contentChannelIds;
    }

    public void setContentChannelInfo(List<ContentChannelInfo> contentChannels) {
        this.contentChannels = contentChannels;
    }

    public void setContentHost(String contentHost) {
        this.contentHost = contentHost;
    }

    public void setDefaultHashtag(String defaultHashtag) {
        this.defaultHashtag = defaultHashtag;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEndPoint(String endPoint) {
        this.endPoint = endPoint;
    }

    public void setFeedItemId(String feedItemId) {
        this.feedItemId = feedItemId;
    }

    public void setFeedPreviewImageUrls(List<String> feedPreviewImageUrls) {
        this.feedPreviewImageUrls = feedPreviewImageUrls;
    }

    public void setHelpText(String helpText) {
        this.helpText = helpText;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageOrientation(String imageOrientation) {
        this.imageOrientation = imageOrientation;
    }

    public void setInternalContent(String internalContent) {
        this.internalContent = internalContent;
    }

    public void setInternalContentUrl(String internalContentUrl) {
        this.internalContentUrl = internalContentUrl;
    }

    public void setIsCurrentlyFeatured(boolean isCurrentlyFeatured) {
        this.isCurrentlyFeatured = isCurrentlyFeatured;
    }

    public void setLastViewedFeedItemId(String last_viewed_feed_item_id) {
        this.last_viewed_feed_item_id = last_viewed_feed_item_id;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    /**
     * Stores the caller's list reference, which getPinnedChannels then returns directly.
     */
    public void setPinnedChannels(ArrayList<String> pinnedChannels) {
        this.pinnedChannels = pinnedChannels;
    }

    public void setPrepopulatedText(String prepopulatedText) {
        this.prepopulatedText = prepopulatedText;
    }

    /**
     * Any string is accepted here, but getPublicationStateString only recognises the lowercase
     * "published", "scheduled", "draft" and "archived".
     */
    public void setPublicationState(String publicationState) {
        this.publicationState = publicationState;
    }

    public void setPublishedAt(String publishedAt) {
        this.publishedAt = publishedAt;
    }

    public void setQuestionText(String questionText) {
        this.questionText = questionText;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public void setQuestions(List<Questions> questions) {
        this.questions = questions;
    }

    /**
     * Passing null restores the absent state that a missing JSON key produces.
     */
    public void setRequired(Boolean required) {
        this.required = required;
    }

    public void setSharedToSocialNetworks(List<String> sharedToSocialNetworks) {
        this.sharedToSocialNetworks = sharedToSocialNetworks;
    }

    public void setShortUrl(String shortUrl) {
        this.shortUrl = shortUrl;
    }

    /**
     * Sets the avatar that Gson writes under "source_avatar".
     */
    public void setSourceAvatarInfo(AvatarInfo sourceAvatar) {
        this.sourceAvatar = sourceAvatar;
    }

    public void setSourceImageAlt(String sourceImageAlt) {
        this.sourceImageAlt = sourceImageAlt;
    }

    public void setSourceImageUrl(String sourceImageUrl) {
        this.sourceImageUrl = sourceImageUrl;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubmitterId(String submitterId) {
        this.submitterId = submitterId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTranslatable(boolean translatable) {
        isTranslatable = translatable;
    }

    public void setTranslated(boolean translated) {
        isTranslated = translated;
    }

    public void setUniquifiedOriginalUrl(String uniquifiedOriginalUrl) {
        this.uniquifiedOriginalUrl = uniquifiedOriginalUrl;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Null here means the same as a missing "verified" key.
     */
    public void setVerified(Boolean verified) {
        this.verified = verified;
    }

    /**
     * Like most setters here, replacing the video does not mark cacheChanged.
     */
    public void setVideo(Video video) {
        this.video = video;
    }

}
