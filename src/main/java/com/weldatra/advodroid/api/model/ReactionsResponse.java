/*
 * Holds a list of reactions and a meta block that carries a total count. Each reaction gives the
 * reacting person's names, avatar, timestamp and details. Gson fills both nested inner classes
 * from the JSON, and the list and the meta block stay null when their keys are missing.
 */
package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReactionsResponse {


    /**
     * One reaction. The person's name comes in several forms (first and last, preferred, display,
     * and a single name), and each getter returns its form raw, leaving the choice of which to
     * show to callers.
     */
    public class Reaction {

        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("first_name")
        @Expose
        private String firstName;
        @SerializedName("last_name")
        @Expose
        private String lastName;
        @SerializedName("avatar")
        @Expose
        private AvatarInfo avatar;
        /**
         * Kept as the raw JSON string; no date parsing happens here.
         */
        @SerializedName("liked_at")
        @Expose
        private String likedAt;
        @SerializedName("details")
        @Expose
        private String details;
        @SerializedName("user_id")
        @Expose
        private String userId;
        /**
         * preferredName, displayName and name have getters but no setters, so only parsing fills
         * them.
         */
        @SerializedName("preferred_name")
        @Expose
        private String preferredName;
        @SerializedName("display_name")
        @Expose
        private String displayName;
        /**
         * Primitive, so a missing key reads as false.
         */
        @SerializedName("private_profile")
        @Expose
        private boolean privateProfile;

        @SerializedName("name")
        @Expose
        private String name;

        public String getDetails() {
            return details;
        }

        public String getDisplayName() {
            return displayName;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getId() {
            return id;
        }

        public String getLastName() {
            return lastName;
        }

        public String getLikedAt() {
            return likedAt;
        }

        public String getName() {
            return name;
        }

        public String getPreferredName() {
            return preferredName;
        }

        public boolean getPrivateProfile() {
            return privateProfile;
        }

        /**
         * The getter and setter names differ from the JSON key "avatar" that fills this field.
         */
        public AvatarInfo getUserAvatarInfo() {
            return avatar;
        }

        public String getUserId() {
            return userId;
        }

        public void setDetails(String details) {
            this.details = details;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public void setLikedAt(String likedAt) {
            this.likedAt = likedAt;
        }

        public void setPrivateProfile(boolean privateProfile) {
            this.privateProfile = privateProfile;
        }

        public void setUserAvatarInfo(AvatarInfo avatar) {
            this.avatar = avatar;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

    /**
     * Meta block of the response. total is a primitive int, so it reads 0 when absent.
     */
    public class ReactionInfo{

        @SerializedName("total")
        @Expose
        private int total;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

    }

    /**
     * Stays null when "reactions" is missing, so callers check it before iterating.
     */
    @SerializedName("reactions")
    @Expose
    private List<Reaction> reactions = null;

    /**
     * Filled from the JSON key "meta", not from "reactionInfo".
     */
    @SerializedName("meta")
    @Expose
    private ReactionInfo reactionInfo;

    public ReactionInfo getReactionInfo() {
        return reactionInfo;
    }

    public List<Reaction> getReactions() {
        return reactions;
    }

    public void setReactionInfo(ReactionInfo reactionInfo) {
        this.reactionInfo = reactionInfo;
    }

    public void setReactions(List<Reaction> reactions) {
        this.reactions = reactions;
    }
}
