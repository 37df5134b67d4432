/*
 * Gson fills the public data field from the answer's data key.
 */
package com.weldatra.advodroid.api.model.assistant;

import com.google.gson.annotations.SerializedName;

/**
 * The assistant's start-up payload.
 */
public class AssistantBootStrapResponseRedux {

    @SerializedName("data")
    public AssistantBootStrapRedux data;
}
