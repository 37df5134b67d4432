/*
 * Groups submissions into five lists by state (published, pending, scheduled, archived and
 * drafts). Each list starts empty, and a single check reports whether all five are empty.
 */
package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.api.model.feed.Feed;

import java.util.ArrayList;
import java.util.List;

public class SubmitSummaryResponse {

    @SerializedName("published")
    @Expose
    private List<Feed> published = new ArrayList<>();
    @SerializedName("pending")
    @Expose
    private List<Feed> pending = new ArrayList<>();
    @SerializedName("scheduled")
    @Expose
    private List<Feed> scheduled = new ArrayList<>();
    @SerializedName("archived")
    @Expose
    private List<Feed> archived = new ArrayList<>();
    /**
     * Read from the JSON key "draft". Unlike the other four lists it has no setter, so only
     * parsing replaces it.
     */
    @SerializedName("draft")
    @Expose
    private List<Feed> drafts = new ArrayList<>();


    public List<Feed> getArchived() {
        return archived;
    }

    public List<Feed> getDrafts() {
        return drafts;
    }

    public List<Feed> getPending() {
        return pending;
    }

    public List<Feed> getPublished() {
        return published;
    }

    public List<Feed> getScheduled() {
        return scheduled;
    }



    public void setArchived(List<Feed> archived) {
        this.archived = archived;
    }

    public void setPending(List<Feed> pending) {
        this.pending = pending;
    }

    public void setPublished(List<Feed> published) {
        this.published = published;
    }

    public void setScheduled(List<Feed> scheduled) {
        this.scheduled = scheduled;
    }

    /**
     * Sums the five list sizes. For example, 2 published items and nothing else give a total of 2,
     * so the summary is not empty. Every list must be non-null: a null passed to a setter, or an
     * explicit null in the JSON, makes size throw NullPointerException.
     */
    public boolean isSummaryResponseEmpty(){
        int total = published.size() + pending.size() +
                scheduled.size() + archived.size() + drafts.size();
        return total <= 0;
    }
}
