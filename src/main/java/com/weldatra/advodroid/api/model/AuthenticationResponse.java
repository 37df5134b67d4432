/*
 * Gson fills this class from a sign-in answer. Callers read getCode() for the next step, and
 * getData() for the session id, advocate id and type.
 */
package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to a sign-in step: either a code naming the next step of the flow, or the new session.
 */
public class AuthenticationResponse {

    /** The next step's code, as the server sends it (a string or a number). */
    @SerializedName("code")
    private Object code;

    @SerializedName("data")
    private Data data;

    /**
     * The type is Object because the value may be a string or a number. By default Gson reads a
     * JSON number into an Object field as a Double, so a code of 2 arrives as 2.0.
     */
    public Object getCode() {
        return code;
    }

    /**
     * Null when the answer has no data key, for example when it carries only a step code.
     */
    public Data getData() {
        return data;
    }

    public static class Data {

        @SerializedName("session_id")
        private String sessionId;

        @SerializedName("advocate_id")
        private String advocateId;

        @SerializedName("type")
        private String type;

        public String getSessionId() {
            return sessionId;
        }

        public String getAdvocateId() {
            return advocateId;
        }

        public String getType() {
            return type;
        }
    }
}
