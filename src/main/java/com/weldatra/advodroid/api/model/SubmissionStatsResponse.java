/*
 * Gson target with two lists of the same count entry, one for the user and one for the program.
 */
package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Submission counts: the user's own, one entry per submission state, and the program's.
 */
public class SubmissionStatsResponse {

    @SerializedName("user")
    private List<User> user;

    /**
     * Also uses the User type, although these counts cover the whole program.
     */
    @SerializedName("program")
    private List<User> program;

    public List<User> getUser() {
        return user;
    }

    public List<User> getProgram() {
        return program;
    }

    /** One count, such as "3" with "pending posts". */
    public static class User {

        @SerializedName("state")
        private String state;

        @SerializedName("label")
        private String label;

        /**
         * A primitive, so a missing count reads as 0 rather than null.
         */
        @SerializedName("count")
        private int count;

        @SerializedName("description")
        private String description;

        public String getState() {
            return state;
        }

        public String getLabel() {
            return label;
        }

        public int getCount() {
            return count;
        }

        public String getDescription() {
            return description;
        }
    }
}
