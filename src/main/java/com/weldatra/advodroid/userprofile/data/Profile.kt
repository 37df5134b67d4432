/*
 * Carries a user's profile as read from JSON by Gson and embedded by Room into ProfileData's
 * table. Some properties use JSON keys that differ from their names: avatar fills userAvatarInfo
 * and publishingConfig fills publishingConfiguration. A property can be renamed without touching
 * the JSON, but changing a SerializedName changes which key gets read.
 */
package com.weldatra.advodroid.userprofile.data

import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.weldatra.advodroid.api.model.AvatarInfo
import com.weldatra.advodroid.api.model.PublishingConfiguration
import java.io.Serializable

class Profile(
    @PrimaryKey
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("profileFields")
    var profileFields: List<Field>? = null,
    @SerializedName("role")
    var role: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("avatar")
    var userAvatarInfo: AvatarInfo? = null,
    @SerializedName("pronouns")
    var pronouns: String? = null,
    @SerializedName("statusMessage")
    var statusMessage: String? = null,
    @SerializedName("federatedIdentifier")
    var federatedIdentifier: String? = null,
    @SerializedName("hasFallbackNameValue")
    var hasFallbackNameValue: Boolean = false,
    @SerializedName("privateProfile")
    var privateProfile: Boolean = false,
    @SerializedName("publishingConfig")
    var publishingConfiguration: PublishingConfiguration? = null
) : Serializable
