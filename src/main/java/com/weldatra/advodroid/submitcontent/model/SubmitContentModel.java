/*
 * Carries one content submission as a serializable value: channels, type, text, publication state,
 * and the media or link details. Each of the four constructors fills one shape of submission and
 * leaves the fields it does not take at null, or at the empty lists from the field initializers.
 * getPublicationAction maps the stored state to an action word, and toString prints every field.
 */
package com.weldatra.advodroid.submitcontent.model;

import com.weldatra.advodroid.mediaPicker.ImageModel;
import com.weldatra.advodroid.submitcontent.SubmitContentType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SubmitContentModel implements Serializable {

    /**
     * Holds the list passed in, not a copy, so changes the caller later makes to that list show
     * through here.
     */
    public final List<String> channelIds;
    public final SubmitContentType contentType;
    public final String title;
    public final String description;
    public final String linkUrl;
    public final String linkThumbnail;
    public final String photoUri;
    public final String color;
    public final String contentId;
    /**
     * The three flags are the only non-final fields besides the two lists, so they can be changed
     * after construction.
     */
    public boolean enableComments;
    public boolean enableTranslation;
    public boolean enableSharing;
    public final String publicationState;


    /**
     * Both lists start empty and are replaced only by constructors that take them; a null argument
     * there replaces the empty default with null.
     */
    public ArrayList<String> selectedImagePaths = new ArrayList<>();
    public ArrayList<ImageModel> imageModels = new ArrayList<>();

    /**
     * Takes picked paths and image models; link, thumbnail, photo, color and contentId are null.
     * The raw List and ArrayList parameters accept lists of any element type without a type check.
     */
    public SubmitContentModel(List channelIds, SubmitContentType contentType, String title, String description, ArrayList selectedImagePaths, boolean enableComments, boolean enableTranslation, boolean enableSharing, String publicationState, ArrayList imageModels) {
        this.channelIds = channelIds;
        this.contentType = contentType;
        this.title = title;
        this.description = description;
        this.linkUrl = null;
        this.linkThumbnail = null;
        this.photoUri = null;
        this.color = null;
        this.contentId = null;
        this.selectedImagePaths = selectedImagePaths;
        this.enableComments = enableComments;
        this.enableTranslation = enableTranslation;
        this.enableSharing = enableSharing;
        this.publicationState = publicationState;
        this.imageModels = imageModels;
    }


    /**
     * Same as the constructor above but without image models, so imageModels keeps its empty
     * default.
     */
    public SubmitContentModel(List channelIds, SubmitContentType contentType, String title, String description, ArrayList selectedImagePaths, boolean enableComments, boolean enableTranslation, boolean enableSharing, String publicationState) {
        this.channelIds = channelIds;
        this.contentType = contentType;
        this.title = title;
        this.description = description;
        this.linkUrl = null;
        this.linkThumbnail = null;
        this.photoUri = null;
        this.color = null;
        this.contentId = null;
        this.selectedImagePaths = selectedImagePaths;
        this.enableComments = enableComments;
        this.enableTranslation = enableTranslation;
        this.enableSharing = enableSharing;
        this.publicationState = publicationState;
    }


    /**
     * Takes a color and a contentId; link, thumbnail and photo are null and both lists stay empty.
     */
    public SubmitContentModel(List channelIds, SubmitContentType contentType, String title, String description, String color, String contentId, boolean enableComments, boolean enableTranslation, boolean enableSharing, String publicationState) {
        this.channelIds = channelIds;
        this.contentType = contentType;
        this.title = title;
        this.description = description;
        this.linkUrl = null;
        this.linkThumbnail = null;
        this.photoUri = null;
        this.color = color;
        this.contentId = contentId;
        this.enableComments = enableComments;
        this.enableTranslation = enableTranslation;
        this.enableSharing = enableSharing;
        this.publicationState = publicationState;
    }

    /**
     * Takes link, thumbnail, photo and color; contentId is null and both lists stay empty.
     */
    public SubmitContentModel(List channelIds, SubmitContentType contentType, String title, String description, String linkUrl, String linkThumbnail, String photoUri, String color, boolean enableComments, boolean enableTranslation, boolean enableSharing, String publicationState) {
        this.channelIds = channelIds;
        this.contentType = contentType;
        this.title = title;
        this.description = description;
        this.linkUrl = linkUrl;
        this.linkThumbnail = linkThumbnail;
        this.photoUri = photoUri;
        this.color = color;
        this.contentId = null;
        this.enableComments = enableComments;
        this.enableTranslation = enableTranslation;
        this.enableSharing = enableSharing;
        this.publicationState = publicationState;
    }

    /**
     * StringUtils.equals is null-safe, so a null state falls through like any unknown one.
     * Example: 'published' gives 'publish', 'draft' stays 'draft', 'archived' gives 'archive', and
     * null or 'pending' gives an empty string.
     */
    public String getPublicationAction() {
        if (StringUtils.equals(this.publicationState, "archived")) {
            return "archive";
        } else if (StringUtils.equals(this.publicationState, "draft")) {
            return "draft";
        } else if (StringUtils.equals(this.publicationState, "published")) {
            return "publish";
        } else {
            return "";
        }
    }

    @Override
    public String toString() {
        // The two list fields appear under the labels mSelectedImagePaths and mImageModels, which
        // differ from their field names.
        return "SubmitContentModel{" +
                "channelIds=" + channelIds +
                ", contentType=" + contentType +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", linkUrl='" + linkUrl + '\'' +
                ", linkThumbnail='" + linkThumbnail + '\'' +
                ", photoUri='" + photoUri + '\'' +
                ", color='" + color + '\'' +
                ", contentId='" + contentId + '\'' +
                ", enableComments=" + enableComments +
                ", enableTranslation=" + enableTranslation +
                ", enableSharing=" + enableSharing +
                ", publicationState='" + publicationState + '\'' +
                ", mSelectedImagePaths=" + selectedImagePaths +
                ", mImageModels=" + imageModels +
                '}';
    }
}
