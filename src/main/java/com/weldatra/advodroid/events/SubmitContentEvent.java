/*
 * Reports one submission outcome. The constructors chain down to the three-argument one, filling
 * the missing parts with null. The status is always present; the content and the message can be
 * absent.
 */
package com.weldatra.advodroid.events;

import com.weldatra.advodroid.submitcontent.model.SubmitContentModel;

/**
 * Posted when a content submission ends, with the submitted content (so a failure can be retried)
 * and an optional message for the user.
 */
public class SubmitContentEvent {

    public enum Status {
        SUCCESS,
        FAILURE,
        DISCARD_IN_PROGRESS,
        IMAGE_DELETED_ON_DEVICE
    }

    private final SubmitContentModel contentData;
    private final Status status;
    private final String message;

    public SubmitContentEvent(SubmitContentModel contentData, Status status, String message) {
        this.contentData = contentData;
        this.status = status;
        this.message = message;
    }

    /**
     * Leaves the message null, so there is no user text.
     */
    public SubmitContentEvent(SubmitContentModel contentData, Status status) {
        this(contentData, status, null);
    }

    /**
     * A status-only event has neither content nor message, so getContentData and getMessage return
     * null.
     */
    public SubmitContentEvent(Status status) {
        this(null, status, null);
    }

    public SubmitContentModel getContentData() {
        return contentData;
    }

    public Status getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
