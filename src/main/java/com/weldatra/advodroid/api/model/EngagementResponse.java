/*
 * Gson reads the server's list of recorded engagements into this class. Only each engagement's
 * channel is kept, and other JSON fields are dropped.
 */
package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The share engagements the server recorded; channel is where the post went (the app shared to).
 */
public class EngagementResponse {

    @SerializedName("engagements")
    private List<Engagement> engagements;

    /**
     * Null when the answer has no engagements key.
     */
    public List<Engagement> getEngagements() {
        return engagements;
    }

    public static class Engagement {

        @SerializedName("channel")
        private String channel;

        public String getChannel() {
            return channel;
        }
    }
}
