/*
 * Gson model for a brand's id and name, filled from the annotated JSON keys and read through
 * getters only.
 */
package com.weldatra.advodroid.model;

import com.google.gson.annotations.SerializedName;

/**
 * A brand (the organization a program belongs to), as linked to program memberships.
 */
public class Brand {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
