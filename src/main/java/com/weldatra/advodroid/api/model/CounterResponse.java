/*
 * Gson target for a count. A missing count key leaves the value at 0.
 */
package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * A count of unviewed items.
 */
public class CounterResponse {

    @SerializedName("count")
    public int count;
}
