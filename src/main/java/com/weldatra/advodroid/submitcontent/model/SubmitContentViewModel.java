/*
 * Holds the state of a content submission being composed or edited, together with the rules that
 * read it. Channel lists, picked media, text fields and the content type are set directly or
 * through addChannels and setContentType. The query methods then answer display questions,
 * validity, publishability and whether the state differs from an existing Feed. toModel and
 * toModelWithImages turn the state into a SubmitContentModel, and reset and clearChannels return
 * parts of it to empty.
 */
package com.weldatra.advodroid.submitcontent.model;

import android.content.Context;
import android.util.Pair;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.channels.ContentChannel;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.mediaPicker.ImageModel;
import com.weldatra.advodroid.mediaPicker.internal.entity.Item;
import com.weldatra.advodroid.submitcontent.SubmitContentType;
import com.weldatra.advodroid.util.FileUtil;
import com.weldatra.advodroid.util.network.WebUtils;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

/**
 * Center point for logic and storing UI state
 */
public class SubmitContentViewModel {

    /**
     * Channels where content can be submitted and should appear
     */
    public ArrayList<ContentChannel> channels = new ArrayList<>();

    /**
     * Filled in step with channels and channelIds by addChannels but sorted afterwards, so its
     * index i need not match the same channel in the other two lists.
     */
    public ArrayList<String> channelNames = new ArrayList<>();

    public ArrayList<String> channelIds = new ArrayList<>();

    /**
     * Picked media; reset passes these to FileUtil.cleanUpFiles before clearing the list.
     */
    public ArrayList<Item> selectedItems = new ArrayList<>();

    /**
     * Stored image address: the fallback for getFirstItemLocation, required by isValid while
     * editing media, and compared by hasChanges.
     */
    public String backgroundImageUrl;

    public String title;

    public String description;

    /**
     * linkUri drives isValid and hasChanges for links, while getUrlOrPath prefers a non-blank
     * linkUrl over it.
     */
    public URI linkUri;

    public String linkUrl;

    public String caption;

    public String borderColor;

    public String publicationState;

    /**
     * The id of the post being edited.
     */
    public String contentId;
    public String mediaDescription;

    public SubmitContentType contentType = SubmitContentType.UNKNOWN;

    /**
     * Drawable id chosen by updatePlaceholder, or -1 when the type has no placeholder.
     */
    public int imagePlaceholderRes;

    /**
     * isEditing makes isValid check backgroundImageUrl instead of selectedItems for media types;
     * isSubmitted makes isPublishable return false.
     */
    public boolean isEditing;
    public boolean isSubmitted;
    public boolean isLoading;

    /**
     * Whether the channels of the post may still be changed.
     */
    public boolean mCanEditChannels;

    public boolean translationEnabled;
    public boolean sharingEnabled;
    public boolean commentsEnabled;
    public String summary;
    public String placeholderText;

    public ArrayList<ImageModel> imageModels = new ArrayList<>();
    /**
     * An article's inline images: each local path with the address it was uploaded to.
     */
    public ArrayList<Pair<String, String>> feedList = new ArrayList<>();

    public void clearChannels() {
        channels.clear();
        channelNames.clear();
        channelIds.clear();
    }

    /**
     * Always passes the picked media to cleanup and clears the list. Only a LINK or UNKNOWN type
     * also goes back to UNKNOWN with empty text and no link; other types keep their title and
     * description. linkUrl, caption and borderColor are not touched.
     */
    public void reset() {
        FileUtil.cleanUpFiles(selectedItems);
        selectedItems.clear();
        if (contentType == SubmitContentType.LINK || contentType == SubmitContentType.UNKNOWN) {
            setContentType(SubmitContentType.UNKNOWN);

            description = "";
            title = "";
            linkUri = null;
            backgroundImageUrl = "";
        }
    }

    public SubmitContentType getContentType() {
        return contentType;
    }

    /**
     * Setting the type through here keeps imagePlaceholderRes in step; assigning the public field
     * directly skips that.
     */
    public void setContentType(SubmitContentType contentType) {
        this.contentType = contentType;

        updatePlaceholder();
    }

    /**
     * A null type leaves the old placeholder in place, and MULTIIMAGE, NOTE, UNKNOWN and any other
     * type fall to -1.
     */
    public final void updatePlaceholder() {
        if (contentType != null) {
            switch (contentType) {
                case IMAGE:
                case ARTICLE:
                    imagePlaceholderRes = R.drawable.submit_photo_placeholder;
                    break;
                case LINK:
                    imagePlaceholderRes = R.drawable.submit_link_placeholder;
                    break;
                case VIDEO:
                    imagePlaceholderRes = R.drawable.submit_video_placeholder;
                    break;
                default:
                    imagePlaceholderRes = -1;
                    break;
            }
        }
    }

    public int getImagePlaceholderRes() {
        return imagePlaceholderRes;
    }

    /**
     * Returns one path per item, in order: the item's own path when it is not blank, else the path
     * part of its URI.
     */
    public final ArrayList<String> collectPaths(ArrayList<Item> selectedItems) {
        ArrayList<String> paths = new ArrayList<>();
        for (Item item : selectedItems) {
            if (StringUtils.isNotBlank(item.getPath())) {
                paths.add(item.getPath());
            } else {
                paths.add(item.getUri().getPath());
            }
        }
        return paths;
    }

    /**
     * Order of preference: the first picked item's URI, then a non-blank backgroundImageUrl, then
     * an empty string.
     */
    public String getFirstItemLocation() {
        if (selectedItems.size() > 0) {
            return selectedItems.get(0).getUri().toString();
        } else if (StringUtils.isNotBlank(backgroundImageUrl)) {
            return backgroundImageUrl;
        } else {
            return "";
        }
    }

    public String getFirstItemId() {
        if (selectedItems != null && selectedItems.size() > 0) {
            return selectedItems.get(0).getPath();
        } else {
            return "";
        }
    }

    /**
     * Example: no caption and three items give '3 files', and one item gives its file name.
     * Because isNotEmpty is used, a caption of spaces is still returned.
     */
    public String getDisplayName() {
        if (StringUtils.isNotEmpty(caption)) {
            return caption;
        } else if (selectedItems.size() > 0) {
            if (selectedItems.size() == 1) {
                return FileUtil.getFileName(selectedItems.get(0).getPath());
            } else {
                return selectedItems.size() + " files";
            }
        } else {
            return "";
        }
    }

    public String getLinkUriString() {
        if (linkUri != null) {
            return linkUri.toString();
        } else {
            return "";
        }
    }

    /**
     * Tries linkUrl if not blank, then linkUri, then the first item's path, ending with an empty
     * string.
     */
    public String getUrlOrPath() {
        if (StringUtils.isNotBlank(linkUrl)) {
            return linkUrl;
        } else if (linkUri != null) {
            return linkUri.toString();
        } else if (!selectedItems.isEmpty()) {
            return selectedItems.get(0).getPath();
        } else {
            return "";
        }
    }

    /**
     * contentType must not be null here, since switching on a null enum throws
     * NullPointerException. Types without a case, such as NOTE and UNKNOWN, get an empty label.
     */
    public String getChangeActionLabel() {
        Context context = WeldaTraApplication.getInstance();
        switch (contentType) {
            case IMAGE:
                return context.getString(R.string.submission_action_change_image);
            case MULTIIMAGE:
                return context.getString(R.string.submission_action_edit_multi_image);
            case LINK:
                return context.getString(R.string.submission_action_change_url);
            case VIDEO:
                return context.getString(R.string.submission_action_change_video);
            case ARTICLE:
                return context.getString(R.string.submission_action_upload_cover);
        }

        return "";
    }


    /**
     * Appends without clearing or filtering duplicates, so call clearChannels first when replacing
     * the set.
     */
    public void addChannels(List<ContentChannel> channelsSource) {
        for (ContentChannel channel : channelsSource) {
            channels.add(channel);
            channelNames.add(channel.getName());
            channelIds.add(channel.getId());
        }

        Collections.sort(channelNames);
    }

    public boolean isNotImage() {
        return contentType != SubmitContentType.IMAGE &&
                contentType != SubmitContentType.MULTIIMAGE;
    }

    public boolean isNotArticle() {
        return contentType != SubmitContentType.ARTICLE;
    }

    public boolean isArticle() {
        return contentType == SubmitContentType.ARTICLE;
    }

    /**
     * Both builders pass channelIds itself, not a copy, along with a fresh path list from
     * collectPaths. toModel leaves the model's imageModels empty, while toModelWithImages passes
     * this.imageModels.
     */
    public SubmitContentModel toModel() {
        return new SubmitContentModel(channelIds, contentType, title, description, collectPaths(selectedItems), commentsEnabled, translationEnabled, sharingEnabled, publicationState);
    }

    public SubmitContentModel toModelWithImages() {
        return new SubmitContentModel(channelIds, contentType, title, description, collectPaths(selectedItems), commentsEnabled, translationEnabled, sharingEnabled, publicationState, this.imageModels);
    }

    /**
     * Any one signal counts: a channel alone, a non-blank text or border color, a link, or a
     * picked item.
     */
    public boolean hasContent() {
        return (channelNames != null && channelNames.size() != 0)
                || StringUtils.isNotBlank(description)
                || StringUtils.isNotBlank(title)
                || linkUri != null
                || !selectedItems.isEmpty()
                || StringUtils.isNotBlank(borderColor);
    }

    /**
     * Channels are compared first: a size difference is a change, otherwise every local id must
     * appear in the feed's list, so local [a, a] against feed [a, b] passes by membership alone.
     * description and title must be non-null for the text checks, and the type then selects which
     * media fields to compare.
     */
    public boolean hasChanges(Feed feed) {

        if (feed.getContentChannelIds().size() != this.channelIds.size()){
            return true;
        } else {
            for (String channelId : this.channelIds) {
                if (!feed.getContentChannelIds().contains(channelId)){
                    return true;
                }
            }
        }

        if (!description.contentEquals(feed.getDescription())) {
            return true;
        } else if (!title.contentEquals(feed.getTitle())) {
            return true;
        } else {
            switch (contentType) {
                default:
                case UNKNOWN:
                    break;
                case IMAGE:
                case MULTIIMAGE:
                case VIDEO:
                    // Only the stored image address is compared; selectedItems plays no part.
                    if (!feed.getBackgroundImageUrl().contentEquals(backgroundImageUrl)) {
                        return true;
                    }
                    break;
                case LINK:
                    // A change of either the link uri or the image url counts as a change.
                    if (!Objects.equals(linkUri, WebUtils.parseUrl(feed.getSourceUrl()))
                            || !feed.getBackgroundImageUrl().contentEquals(backgroundImageUrl)) {
                        return true;
                    }
                    break;
                case ARTICLE:
                    // When the feed had no background image, the article counts as changed only if
                    // image models were added; otherwise the two image addresses are compared.
                    if (StringUtils.isEmpty(feed.getBackgroundImageUrl())) {
                        if (!imageModels.isEmpty()) return true;
                    } else {
                        if (!feed.getBackgroundImageUrl().contentEquals(backgroundImageUrl)) {
                            return true;
                        }
                    }
                    break;
                case NOTE:
                    if (!borderColor.contentEquals(feed.getAttributes().getBorderColor())) {
                        return true;
                    }
                    break;
            }
        }

        return false;
    }

    /**
     * Media types need only a non-blank backgroundImageUrl while editing, and a picked item when
     * new. Example: a new NOTE with description 'Hi' is valid, an ARTICLE with a title but a blank
     * description is not, and UNKNOWN is valid once any text, link or item is present.
     */
    public boolean isValid() {
        switch (contentType) {
            case IMAGE:
            case MULTIIMAGE:
            case VIDEO:
                if (isEditing) {
                    return StringUtils.isNotBlank(backgroundImageUrl);
                } else if (selectedItems.isEmpty()) {
                    return false;
                }
                break;
            case LINK:
                if (linkUri == null) {
                    return false;
                }
                break;
            case ARTICLE:
                if (!(StringUtils.isNotBlank(description) && StringUtils.isNotBlank(title))) {
                    return false;
                }
                break;
            case NOTE:
                if (!StringUtils.isNotBlank(description)) {
                    return false;
                }
                break;
            default:
                if (!StringUtils.isNotBlank(description)
                    && !StringUtils.isNotBlank(title)
                    && linkUri == null
                    && selectedItems.isEmpty()) {
                    return false;
                }
                break;
        }

        return true;
    }

    /**
     * Notes are never publishable, and no type is once isSubmitted is set.
     */
    public boolean isPublishable() {
        if (isSubmitted) {
            return false;
        }
        return contentType != SubmitContentType.NOTE;
    }

    /**
     * Only IMAGE and VIDEO demand picked items; MULTIIMAGE and every other type pass here.
     */
    public boolean hasRequiredMedia() {
        switch (contentType) {
            case IMAGE:
                return !selectedItems.isEmpty();
            case VIDEO:
                return !selectedItems.isEmpty();
            default:
                return true;
        }
    }

    /**
     * Checks channelNames, which addChannels fills in step with channelIds.
     */
    public boolean hasChannels() {
        return channelNames != null && channelNames.size() != 0;
    }
}
