/*
 * Gson target for one upload slot. url receives the bytes, and publicUrl is the address to use
 * afterwards.
 */
package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * Where to upload one image, and the address it can be seen at once uploaded.
 */
public class ImageUploadUrls {

    @SerializedName("url")
    private String url;

    @SerializedName("public_url")
    private String publicUrl;

    public String getUrl() {
        return url;
    }

    public String getPublicUrl() {
        return publicUrl;
    }

    /**
     * Returns publicUrl, so printing a list of slots gives the public addresses, for example [p1,
     * p2].
     */
    @Override
    public String toString() {
        return publicUrl;
    }
}
