/*
 * Holds one acknowledgement item parsed by Gson: an optional action, several display labels and an
 * acknowledgement time kept as a raw string.
 */
package com.weldatra.advodroid.api.model.feed

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.weldatra.advodroid.api.model.iaction.Action
import kotlinx.parcelize.Parcelize

/**
 * Every property has a default, so a no-arg constructor exists; fields missing from the JSON keep
 * these defaults, e.g. label stays empty.
 */
@Parcelize
data class Acknowledgement(
    @Expose
    @SerializedName("action")
    var action: Action? = null,

    @Expose
    @SerializedName("label")
    var label: String = "",

    @Expose
    @SerializedName("scroll_label")
    var scrollLabel: String? = "",

    @Expose
    @SerializedName("action_required_label")
    var actionRequiredLabel: String = "",

    @Expose
    @SerializedName("acked_label")
    var ackedLabel: String? = null,

    @Expose
    @SerializedName("acknowledged_at")
    var acknowledgedAt: String? = null,
) : Parcelable {
}
