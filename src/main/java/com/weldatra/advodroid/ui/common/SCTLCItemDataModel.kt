/*
 * Describes one carousel item that Gson can parse and data binding can observe; the generated
 * equals and copy cover only the constructor fields.
 */
package com.weldatra.advodroid.ui.common

import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName
import com.weldatra.advodroid.api.model.ApiButtonModel

data class SCTLCItemDataModel(
    @SerializedName(
        value = "title",
        alternate = ["name"]
    ) val title: String?,
    val description: String?,
    val imageUrl: String?,
    val actionButton: ApiButtonModel?,
    val channels: List<String>?,
    val linkToAssistant: Boolean = false
) : BaseObservable()
