/*
 * Gson target for upload slots. Match each entry to its file by its position in getUrls().
 */
package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Upload targets for images, one per requested file and in the same order.
 */
public class ImageUploadUrlResponse {

    @SerializedName("urls")
    private List<ImageUploadUrls> urls;

    public List<ImageUploadUrls> getUrls() {
        return urls;
    }
}
