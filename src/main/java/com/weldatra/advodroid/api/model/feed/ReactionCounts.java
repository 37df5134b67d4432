/*
 * Like and view counters read from the JSON keys "likes" and "views", both 0 until set. The
 * one-argument constructor sets only likes, leaving views at 0.
 */
package com.weldatra.advodroid.api.model.feed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReactionCounts {

    @Expose
    @SerializedName("likes")
    private int likes;

    @Expose
    @SerializedName("views")
    private int views;

    public ReactionCounts(){

    }
    public int getLikes() {
        return likes;
    }

    public int getViews() {
        return views;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public void setViews(int views) {
        this.views = views;
    }

    public ReactionCounts(int likes) {

        this.likes = likes;
    }
}
