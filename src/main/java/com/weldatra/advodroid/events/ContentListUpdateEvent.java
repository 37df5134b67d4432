/*
 * Immutable holder of one toolbar update: the three values are set once in the constructor and
 * only read through the getters.
 */
package com.weldatra.advodroid.events;

/**
 * Updates a content list's toolbar: its subtitle, the subtitle's colour and an icon. -1 leaves the
 * colour or the icon as it is.
 */
public class ContentListUpdateEvent {

    private final String subtitle;
    /**
     * Any other value, including 0, is passed on as given. Only -1 means leave unchanged.
     */
    private final int textColor;
    private final int iconRes;

    public ContentListUpdateEvent(String subtitle, int textColor, int iconRes) {
        this.subtitle = subtitle;
        this.textColor = textColor;
        this.iconRes = iconRes;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getIconRes() {
        return iconRes;
    }
}
