/*
 * Lists the kinds of content that can be submitted, each paired with a label string, and maps
 * labels back to kinds and kinds to file extensions.
 */
package com.weldatra.advodroid.submitcontent;

import org.apache.commons.lang3.StringUtils;

public enum SubmitContentType {

    UNKNOWN("unknown"),
    IMAGE("image"),
    /**
     * MULTIIMAGE shares the label "image" with IMAGE, so fromLabel("image") returns IMAGE because
     * values() lists IMAGE first.
     */
    MULTIIMAGE("image"),
    ARTICLE("article"),
    LINK("link"),
    VIDEO("video"),
    NOTE("note");

    public String mLabel;

    SubmitContentType(String label) {
        mLabel = label;
    }

    public static SubmitContentType[] all() {
        return new SubmitContentType[] {
                UNKNOWN,
                IMAGE,
                MULTIIMAGE,
                ARTICLE,
                LINK,
                VIDEO,
                NOTE
        };
    }

    /**
     * StringUtils.equals treats two nulls as equal, but no constant has a null label, so a null or
     * unmatched label falls through to UNKNOWN.
     */
    public static SubmitContentType fromLabel(String label) {
        for (SubmitContentType type : values()) {
            if (StringUtils.equals(type.getLabel(), label)) {
                return type;
            }
        }
        return UNKNOWN;
    }

    /**
     * Only IMAGE and VIDEO have an extension; every other kind yields an empty string.
     */
    public String getExtension() {
        switch (this) {
            case IMAGE:
                return "jpg";
            case VIDEO:
                return "mp4";
            case ARTICLE:
            case LINK:
            case NOTE:
            case MULTIIMAGE:
            case UNKNOWN:
            default:
                return "";
        }
    }

    public String getLabel() {
        return mLabel;
    }
}
