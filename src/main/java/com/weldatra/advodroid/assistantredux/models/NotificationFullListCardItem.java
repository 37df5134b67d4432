/*
 * One entry in the full notifications list, built as a card model with the notification item
 * layout. It holds fixed fields for the key, a second subtitle, the image, two links, a badge
 * count, an avatar and an action. getLink, getDisplayText and hasContent read these fields and
 * fall back to others when values are missing or blank.
 */
package com.weldatra.advodroid.assistantredux.models;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.api.model.AvatarInfo;
import com.weldatra.advodroid.api.model.iaction.Action;
import com.weldatra.advodroid.assistantredux.AssistantTypesRedux;

import org.apache.commons.lang3.StringUtils;

public class NotificationFullListCardItem<T> extends BaseAssistantLandingCardModel<T> {

    public final String key;

    public final String subtitle2;

    public final String imageUrl;

    public final String linkUrl;

    public final String fallbackUrl;

    public final Integer badgeCount;

    public final AvatarInfo avatar;

    public final Action action;

    public NotificationFullListCardItem(String key, String subtitle2, String title, String imageUrl, String deepLink, String link, Integer badgeCount, AvatarInfo avatar, Action action) {
        this.subtitle2 = subtitle2;
        this.modelType = AssistantTypesRedux.AssistantModelType.NOTIFICATION;
        this.layoutId = R.layout.item_assistant_notification;
        this.key = key;
        this.titleField.set(title);
        this.imageUrl = imageUrl;
        this.linkUrl = deepLink;
        this.fallbackUrl = link;
        this.badgeCount = badgeCount;
        this.avatar = avatar;
        this.action = action;
    }

    /**
     * Uses the avatar action's navigation url first. If the avatar, its action or its navigation
     * is null, it returns fallbackUrl, which comes from the constructor's link argument, not from
     * linkUrl.
     */
    public String getLink() {
        if (this.avatar == null || this.avatar.getAction() == null || this.avatar.getAction().navigation == null) {
            return fallbackUrl;
        }
        return this.avatar.getAction().navigation.url;
    }

    /**
     * The title wins when it is not blank, then imageUrl. With a title of "  " and a null
     * imageUrl, the result is an empty string.
     */
    public String getDisplayText() {
        if (StringUtils.isNotBlank((CharSequence) titleField.get())) return (String) this.titleField.get();
        if (StringUtils.isNotBlank(this.imageUrl)) return this.imageUrl;

        return "";
    }

    /**
     * The null check on the title guards only the title test, because && groups before ||, so a
     * null title still lets the link or the image make the result true.
     */
    public boolean hasContent() {
        // True when any of link, title text or image url passes StringUtils.isNotBlank.
        return StringUtils.isNotBlank(this.linkUrl) || this.titleField.get() != null && StringUtils.isNotBlank(this.titleField.get().toString()) || StringUtils.isNotBlank(this.imageUrl);
    }

    /**
     * Builds an empty entry with blank texts, badge 0, and no avatar or action. For it, hasContent
     * returns false and getLink returns "".
     */
    public NotificationFullListCardItem(String key, String subtitle2) {
        this(key, subtitle2, "", "", "", "", Integer.valueOf(0), null, null);
        this.modelType = AssistantTypesRedux.AssistantModelType.NOTIFICATION;
        this.layoutId = R.layout.item_assistant_notification;
    }
}
