/*
 * Gson model of important and action required string lists, which default to empty lists when
 * their keys are absent.
 */
package com.weldatra.advodroid.notificationcenter.models

import com.google.gson.annotations.SerializedName

data class Labels(
    @SerializedName("important")
    var important: ArrayList<String> = arrayListOf(),
    @SerializedName("action_required")
    var actionRequired: ArrayList<String> = arrayListOf()
)
