/*
 * Holds one statistic read from JSON by Gson, which maps the keys label, value and icon_url onto
 * private fields that are exposed only through getters.
 */
package com.weldatra.advodroid.activityfeed.stats.model;

import com.google.gson.annotations.SerializedName;

public class Stats {
    @SerializedName("label")
    private String mLabel;
    @SerializedName("value")
    private int mValue;
    @SerializedName("icon_url")
    private String mIcon;

    public String getIcon() {
        return mIcon;
    }

    public String getLabel() {
        return mLabel;
    }

    public int getValue() {
        return mValue;
    }
}
