/*
 * Wraps a single content channel read from the "content_channel" key; the field stays null when
 * that key is absent.
 */
package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.api.model.channels.ContentChannel;

public class SingleContentChannelResponse {

    @SerializedName("content_channel")
    private ContentChannel contentChannel;

    public ContentChannel getContentChannel() {
        return contentChannel;
    }

    public void setContentChannel(ContentChannel contentChannel) {
        this.contentChannel = contentChannel;
    }

}
