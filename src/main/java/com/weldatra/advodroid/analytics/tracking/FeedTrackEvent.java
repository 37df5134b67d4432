/*
 * Serializable holder for one feed analytics event, built either by a constructor that fills a
 * fixed subset of fields or by chaining setters, each of which returns this. Fields are public, so
 * callers may also read and write them directly; reactionCount can only be assigned that way since
 * it has a getter but no setter, and sponsored has a setter but no getter.
 */
package com.weldatra.advodroid.analytics.tracking;

import java.io.Serializable;

public class FeedTrackEvent implements Serializable {
    public String itemType;
    public String name;
    public String membershipId;
    public String profileId;
    public String channelId;
    public String category;
    public String action;
    public boolean read;
    public String contentId;
    public String feedItemId;
    public String tok;
    /**
     * location, sponsored, title, url, brandId and reactionCount are left at null or false by
     * every constructor and must be set afterwards.
     */
    public String location;
    public boolean sponsored;
    public String title;
    public String url;
    public String brandId;
    public String reactionCount;

    /**
     * Leaves every field at its default, null for the strings and false for read and sponsored.
     */
    public FeedTrackEvent() {
    }

    public FeedTrackEvent(String action) {
        setAction(action);
    }

    public FeedTrackEvent(String itemType, String name) {
        setItemType(itemType);
        setName(name);
    }

    /**
     * Sets only item type, membership id and content id, in that parameter order.
     */
    public FeedTrackEvent(String itemType, String membershipId, String contentId) {
        setItemType(itemType);
        setMembershipId(membershipId);
        setContentId(contentId);
    }

    /**
     * Parameter order differs from field order: action comes before name and contentId, and read
     * is last; swapping two adjacent String arguments still compiles but labels the event wrongly.
     */
    public FeedTrackEvent(String itemType, String membershipId, String profileId, String channelId, String category,
                          String action, String name, String contentId, boolean read) {
        setItemType(itemType);
        setMembershipId(membershipId);
        setProfileId(profileId);
        setChannelId(channelId);
        setName(name);
        setContentId(contentId);
        setCategory(category);
        setAction(action);
        setRead(read);
    }

    /**
     * Same as the nine-argument constructor with feedItemId and tok inserted after contentId, so
     * the eighth through tenth arguments are contentId, feedItemId and tok.
     */
    public FeedTrackEvent(String itemType, String membershipId, String profileId, String channelId, String category,
                          String action, String name, String contentId, String feedItemId, String tok, boolean read) {
        setItemType(itemType);
        setMembershipId(membershipId);
        setProfileId(profileId);
        setChannelId(channelId);
        setName(name);
        setContentId(contentId);
        setFeedItemId(feedItemId);
        setTok(tok);
        setCategory(category);
        setAction(action);
        setRead(read);
    }

    public String getCategory() {
        return category;
    }

    /**
     * Setters return this so several can follow a constructor, e.g. new FeedTrackEvent("post",
     * "open").setLocation(loc).setSponsored(true).
     */
    public FeedTrackEvent setCategory(String category) {
        this.category = category;
        return this;
    }

    public String getAction() {
        return action;
    }

    public FeedTrackEvent setAction(String action) {
        this.action = action;
        return this;
    }

    public String getProfileId() {
        return profileId;
    }

    public FeedTrackEvent setProfileId(String profileId) {
        this.profileId = profileId;
        return this;
    }

    public String getReactionCount() {
        return reactionCount;
    }

    public String getBrandId() {
        return brandId;
    }

    public FeedTrackEvent setBrandId(String brandId) {
        this.brandId = brandId;
        return this;
    }

    public String getMembershipId() {
        return membershipId;
    }

    public FeedTrackEvent setMembershipId(String membershipId) {
        this.membershipId = membershipId;
        return this;
    }

    public boolean isRead() {
        return read;
    }

    /**
     * read is a primitive boolean, so an event whose read state is never set reports false rather
     * than null.
     */
    public FeedTrackEvent setRead(boolean read) {
        this.read = read;
        return this;
    }

    public String getChannelId() {
        return channelId;
    }

    public FeedTrackEvent setChannelId(String channelId) {
        this.channelId = channelId;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public FeedTrackEvent setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public FeedTrackEvent setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getItemType() {
        return itemType;
    }

    public FeedTrackEvent setItemType(String itemType) {
        this.itemType = itemType;
        return this;
    }

    public String getName() {
        return name;
    }

    public FeedTrackEvent setName(String name) {
        this.name = name;
        return this;
    }

    public String getContentId() {
        return contentId;
    }

    /**
     * Takes the value as id but stores it in contentId.
     */
    public FeedTrackEvent setContentId(String id) {
        this.contentId = id;
        return this;
    }

    public String getTok() {
        return tok;
    }

    public FeedTrackEvent setTok(String tok) {
        this.tok = tok;
        return this;
    }

    public String getFeedItemId() {
        return feedItemId;
    }

    public FeedTrackEvent setFeedItemId(String feedItemId) {
        this.feedItemId = feedItemId;
        return this;
    }

    public String getLocation() {
        return location;
    }

    public FeedTrackEvent setLocation(String location) {
        this.location = location;
        return this;
    }

    public FeedTrackEvent setSponsored(boolean sponsored) {
        this.sponsored = sponsored;
        return this;
    }
}
