/*
 * Pagination metadata read from JSON, where "total_records" maps to totalItemCount and "total"
 * maps to totalpages. setNumber and setSize take Integer and unbox it into int fields, so passing
 * null throws a NullPointerException.
 */
package com.weldatra.advodroid.api.model.feed;

import com.google.gson.annotations.SerializedName;

public class Page {

    @SerializedName("number")
    private int number;
    @SerializedName("size")
    private int size;
    @SerializedName("total_records")
    private int totalItemCount;
    @SerializedName("total")
    private int totalpages;

    public void setNumber(Integer number) {
        this.number = number;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public int getNumber() {
        return number;
    }

    public int getSize() {
        return size;
    }

    public int getTotalItemCount() {
        return totalItemCount;
    }

    public int getTotalpages() {
        return totalpages;
    }

    public void setTotalItemCount(int totalItemCount) {
        this.totalItemCount = totalItemCount;
    }

    public void setTotalpages(int totalpages) {
        this.totalpages = totalpages;
    }
}
