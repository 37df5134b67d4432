/*
 * Holds a person as Gson reads it from feed JSON; each field stays null when its key is missing.
 */
package com.weldatra.advodroid.api.model.feed

import com.google.gson.annotations.SerializedName
import com.weldatra.advodroid.api.model.AvatarInfo

/**
 * Information about a person
 */
data class Person(@SerializedName("id") var userId: Int? = null,
                  @SerializedName("name") var name: String? = null,
                  @SerializedName("job_title") var jobTitle: String? = null,
                  @SerializedName("avatar") var avatar: AvatarInfo? = null,
                  @SerializedName("action") var action: com.weldatra.advodroid.api.model.iaction.Action? = null
                  ) {

    /**
     * Falls back to an empty string when jobTitle is null, so callers always get a non-null value.
     */
    val jobDescription: String
        get() = if(jobTitle == null) "" else jobTitle!!
}
