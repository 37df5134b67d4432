/*
 * Immutable holder of a failed upload: the image path, the reason, and the upload source are set
 * once and read back through the getters, so a retry can reuse them unchanged.
 */
package com.weldatra.advodroid.events;

/**
 * Posted when a profile image upload fails, with what is needed to try it again.
 */
public class UploadAvatarEvent {

    public enum Status {
        FAILURE,
        IMAGE_DELETED_ONDEVICE
    }

    private final String imagePath;
    private final Status status;
    /**
     * Passed through as given, so a retry can report the same source.
     */
    private final String uploadSource;

    public UploadAvatarEvent(String imagePath, Status status, String uploadSource) {
        this.imagePath = imagePath;
        this.status = status;
        this.uploadSource = uploadSource;
    }

    public String getImagePath() {
        return imagePath;
    }

    public Status getStatus() {
        return status;
    }

    public String getUploadSource() {
        return uploadSource;
    }
}
