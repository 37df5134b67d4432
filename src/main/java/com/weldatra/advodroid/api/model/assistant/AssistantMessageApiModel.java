/*
 * Represents one assistant message as received from the API, with an optional subject that carries
 * the structured content. The hasValid* checks all start from hasValidSubjectData, which requires
 * a non-null subject with a non-blank type, and then test one part of the subject. Equality
 * compares id, subject endpoint, text and formatted attribution. Because of this, two messages are
 * equal only if both have a subject endpoint. getObjectIdentifier builds its value lazily from the
 * subject's id and type and caches it. Most setters notify data-binding observers; the
 * attribution, buttons and view-all setters do not.
 */
package com.weldatra.advodroid.api.model.assistant;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.AvatarInfo;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

/**
 * Model object for messages received from the API
 * Include Subject model element, List<ButtonModel> (ApiButtonModel), AvatarInfo
 */
public class AssistantMessageApiModel extends BaseObservable {

    @SerializedName("id")
    @Bindable
    public String id;

    @SerializedName("name")
    @Bindable
    public String name;

    @SerializedName("author")
    @Bindable
    public String author;

    @SerializedName("author_type")
    @Bindable
    public String authorType;

    @SerializedName("attribution_text")
    @Bindable
    public String attributionText;

    @SerializedName("avatar_url")
    @Bindable
    public String avatarUrl;

    @SerializedName("avatar")
    @Bindable
    public AvatarInfo avatar;

    @SerializedName("created_at")
    @Bindable
    public String createdAt;

    @SerializedName("updated_at")
    @Bindable
    public String updatedAt;

    @Bindable
    @SerializedName("subject")
    public AssistantSubjectModel subject;

    @SerializedName("buttons")
    private List<ApiButtonModel> buttons = null;


    @SerializedName("view_all_endpoint")
    @Bindable
    public String viewAllEndpoint;

    @SerializedName("text")
    @Bindable
    public String text;

    /**
     * Not read from a dedicated JSON key here. It is set only through setAttributionFormatted and
     * takes part in equals.
     */
    private String attributionFormatted;

    /**
     * Cache for getObjectIdentifier. It stays null until it is first requested or until
     * setObjectIdentifier is called.
     */
    private String objectIdentifier;
    public boolean withEmptyInbox = false;

    /**
     * Returns false unless both messages have a valid subject with a non-blank endpoint. For
     * example, two distinct messages with the same id and text but no subject never compare equal.
     */
    private boolean compareEndpoint(AssistantMessageApiModel itemOne, AssistantMessageApiModel itemTwo) {
        if (itemOne.hasValidSubjectEndpointData() && itemTwo.hasValidSubjectEndpointData()) {
            return Objects.equals(itemOne.subject.endpoint, itemTwo.subject.endpoint);
        }
        return false;
    }

    public boolean hasValidAvatarInfo() {
        // Only the avatar color must be non-blank; the avatar's other fields are not checked.
        return avatar != null && StringUtils.isNotBlank(avatar.getColor());
    }

    public boolean hasValidSubjectData() {
        return (subject != null) && subject.isValid();
    }

    /**
     * An empty items list still passes; only null fails.
     */
    public boolean hasValidItems() {
        return hasValidSubjectData() && subject.items != null;
    }

    public boolean hasValidHtmlData() {
        return hasValidSubjectData() && subject.htmlData != null;
    }

    public boolean hasValidDataTable() {
        return hasValidSubjectData() && subject.dataTable != null;
    }

    public boolean hasValidSubjectButtons() {
        return hasValidSubjectData() && subject.buttons != null;
    }

    /**
     * Computes the identifier on first use, so the subject must be non-null at that point. A blank
     * cached value is recomputed on every call.
     */
    public String getObjectIdentifier() {
        if (StringUtils.isBlank(objectIdentifier)) {
            setObjectIdentifier();
        }
        return objectIdentifier;
    }

    public boolean hasValidSubjectImageUrlData() {
        return hasValidSubjectData() && StringUtils.isNotBlank(subject.imageUrl);
    }

    public boolean hasValidImageColorData() {
        return hasValidSubjectData() && StringUtils.isNotBlank(subject.imageBackgroundColor);
    }

    public boolean hasValidSubjectEndpointData() {
        return hasValidSubjectData() && StringUtils.isNotBlank(subject.endpoint);
    }

    /**
     * Checks the cheap id match first, then the endpoint match, which needs valid subjects on both
     * sides, then text and formatted attribution.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass())
            return false;

        AssistantMessageApiModel otherObj = (AssistantMessageApiModel) o;
        return Objects.equals(id, otherObj.id) &&
                compareEndpoint(this, otherObj) &&
                StringUtils.equals(text, otherObj.text) &&
                Objects.equals(attributionFormatted, otherObj.attributionFormatted);
    }

    public void setObjectIdentifier() {
        // Concatenates the subject's id and type with no separator. For example, id "42" and type
        // "carousel" give "42carousel". A null id becomes the text "null" in the result.
        this.objectIdentifier = subject.id + subject.type;
    }

    /**
     * Each binding setter writes the field and then notifies observers through its generated BR
     * id, so that bound layouts re-read the value.
     */
    public void setAuthor(String author) {
        this.author = author;
        notifyPropertyChanged(BR.author);
    }

    public void setAuthorType(String authorType) {
        this.authorType = authorType;
        notifyPropertyChanged(BR.authorType);
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        notifyPropertyChanged(BR.avatarUrl);
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
        notifyPropertyChanged(BR.createdAt);
    }

    public void setId(String id) {
        this.id = id;
        notifyPropertyChanged(BR.id);
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(BR.name);
    }

    public void setText(String text) {
        this.text = text;
        notifyPropertyChanged(BR.text);
    }

    public void setSubject(AssistantSubjectModel subject) {
        this.subject = subject;
        notifyPropertyChanged(BR.subject);
    }

    public String getAttributionFormatted() {
        return attributionFormatted;
    }

    /**
     * Does not notify observers, because this field is not a bindable property.
     */
    public void setAttributionFormatted(String attributionFormatted) {
        this.attributionFormatted = attributionFormatted;
    }

    public void setButtons(List<ApiButtonModel> buttons) {
        this.buttons = buttons;
    }

    public List<ApiButtonModel> getButtons() {
        return buttons;
    }

    public String getViewAllEndpoint() {
        return viewAllEndpoint;
    }

    public void setViewAllEndpoint(String viewAllEndpoint) {
        this.viewAllEndpoint = viewAllEndpoint;
    }
}
