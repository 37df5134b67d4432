/*
 * Top-level Gson model of the assistant bootstrap payload, holding the landing, quick access and
 * search configurations.
 */
package com.weldatra.advodroid.assistant.datamodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AssistantBootStrapResponse {

    @Expose
    @SerializedName("landing")
    private AssistantBootStrap landing;

    @Expose
    @SerializedName("quick_access")
    private AssistantBootStrap quickAccess;


    @Expose
    @SerializedName("search")
    private AssistantBootStrapSearch search;

}
