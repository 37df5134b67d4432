/*
 * Wraps a Page. Unlike most models it has a setter, so code can replace the paging after parsing.
 */
package com.weldatra.advodroid.api.model.feed;

import com.google.gson.annotations.SerializedName;

/**
 * Paging of a list response.
 */
public class Meta {

    @SerializedName("page")
    private Page page;

    public Page getPage() {
        return page;
    }

    public void setPage(Page page) {
        this.page = page;
    }
}
