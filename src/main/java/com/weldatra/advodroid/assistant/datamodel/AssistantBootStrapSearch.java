/*
 * Search-screen bootstrap configurations: default, channels, people and contents.
 */
package com.weldatra.advodroid.assistant.datamodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AssistantBootStrapSearch {

    /**
     * The JSON key default is a Java keyword, hence the field name defaultSearch.
     */
    @Expose
    @SerializedName("default")
    private AssistantBootStrap defaultSearch;

    @Expose
    @SerializedName("channels")
    private AssistantBootStrap channels;

    @Expose
    @SerializedName("people")
    private AssistantBootStrap people;

    @Expose
    @SerializedName("contents")
    private AssistantBootStrap contents;


}
