/*
 * Gson fills each field from the JSON key named in its annotation. Ids, status and feed filters
 * are only read, while the two flags have setters so the app can change them on this object before
 * it is sent back.
 */
package com.weldatra.advodroid.model;

import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.api.model.FeedFilter;

import java.util.List;

/**
 * The signed-in user's membership of a program: its status, the user's profile id there, the
 * feed filter tabs, and two flags the app writes back (welcome video watched, private profile
 * warning). Flags left null are not sent when a membership update is written.
 */
public class ProgramMembership {

    @SerializedName("id")
    private String id;

    @SerializedName("program_id")
    private String programId;

    @SerializedName("advocate_id")
    private String advocateId;

    @SerializedName("status")
    private String status;

    /**
     * Boxed rather than primitive, so unboxing it into a boolean throws NullPointerException when
     * the server sent no value.
     */
    @SerializedName("private_profile_warning")
    private Boolean privateProfileWarning;

    /**
     * Follows the same three-state rule as the warning flag.
     */
    @SerializedName("welcome_video_watched")
    private Boolean welcomeVideoWatched;

    /**
     * Null when the response lacks feed_filters, so check it before iterating.
     */
    @SerializedName("feed_filters")
    private List<FeedFilter> feedFilters;

    public String getId() {
        return id;
    }

    public String getProgramId() {
        return programId;
    }

    public String getAdvocateId() {
        return advocateId;
    }

    public String getstatus() {
        return status;
    }

    public Boolean getPrivateProfileWarning() {
        return privateProfileWarning;
    }

    public void setPrivateProfileWarning(Boolean privateProfileWarning) {
        this.privateProfileWarning = privateProfileWarning;
    }

    public Boolean getWelcomeVideoWatched() {
        return welcomeVideoWatched;
    }

    public void setWelcomeVideoWatched(Boolean welcomeVideoWatched) {
        this.welcomeVideoWatched = welcomeVideoWatched;
    }

    public List<FeedFilter> getFeedFilters() {
        return feedFilters;
    }
}
