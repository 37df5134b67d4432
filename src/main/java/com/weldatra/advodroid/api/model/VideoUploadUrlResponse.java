/*
 * Gson target. getUrl() returns null when the answer lacks a url key.
 */
package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * Where to upload a video file.
 */
public class VideoUploadUrlResponse {

    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
