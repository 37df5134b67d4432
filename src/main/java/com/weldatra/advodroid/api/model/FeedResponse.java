/*
 * Wraps a page of feed items and its meta. Gson fills the item list from whichever of several keys
 * the server used. process, required by Processable, then prepares every parsed item.
 */
package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.api.base.Processable;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.model.feed.Meta;

import java.util.List;

public class FeedResponse implements Processable {

    @SerializedName("meta")
    private Meta meta;

    /**
     * Any of the four keys fills the list; when none of them is present the list stays null.
     */
    @SerializedName(value = "feed", alternate = {"contents", "submissions", "data"})
    private List<Feed> feedItems = null;

    public List<Feed> getFeedItems() {
        return feedItems;
    }

    public Meta getMeta() {
        return meta;
    }

    public void setFeedItems(List<Feed> feedItems) {
        this.feedItems = feedItems;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    /**
     * Returns false only when no list key was parsed.
     */
    public boolean isValidFeedResponse(){
        //an empty feed response still counts as valid
        return feedItems != null;
    }

    /**
     * Calls initializeFeedItem on each item; a null or empty list is left untouched.
     */
    @Override
    public void process() {
        //initializing the feed items
        if(feedItems != null && !feedItems.isEmpty()) {
            for (Feed feedItem : feedItems) {
                feedItem.initializeFeedItem();
            }
        }
    }
}
