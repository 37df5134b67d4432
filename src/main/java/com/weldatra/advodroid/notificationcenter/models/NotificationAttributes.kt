/*
 * Holds a notification's detail payload: owner and program ids, read and archived flags,
 * timestamps, display text, avatar, labels and an action, each mapped by Gson from a snake_case
 * key.
 */
package com.weldatra.advodroid.notificationcenter.models

import com.google.gson.annotations.SerializedName
import com.weldatra.advodroid.api.model.iaction.Action

/**
 * Every property is nullable and defaults to null, so a missing key leaves null and callers must
 * check for it. The timestamps stay as raw strings and are not parsed here.
 */
data class NotificationAttributes(
    @SerializedName("user_id")
    var userId: Int? = null,
    @SerializedName("program_id")
    var programId: Int? = null,
    @SerializedName("category")
    var category: String? = null,
    @SerializedName("read")
    var read: Boolean? = null,
    @SerializedName("archived")
    var archived: Boolean? = null,
    @SerializedName("created_at")
    var createdAt: String? = null,
    @SerializedName("updated_at")
    var updatedAt: String? = null,
    @SerializedName("action_required")
    var actionRequired: Boolean? = null,
    @SerializedName("important")
    var important: Boolean? = null,
    @SerializedName("heading")
    var heading: String? = null,
    @SerializedName("subheading")
    var subheading: String? = null,
    @SerializedName("preview")
    var preview: String? = null,
    @SerializedName("avatar")
    var avatar: Avatar? = null,
    @SerializedName("labels")
    var labels: Labels? = null,
    @SerializedName("action")
    var action: Action? = null,
    @SerializedName("tracking_context")
    var trackingContext: String? = null,
    @SerializedName("resource_type")
    var resourceType: String? = null,
    @SerializedName("resource_id")
    var resourceId: String? = null
)
