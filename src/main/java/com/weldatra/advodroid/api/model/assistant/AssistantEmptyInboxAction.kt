/*
 * Holds one empty-inbox entry. Gson fills icon, title, description and action from JSON, and Room
 * stores the object as a table keyed by primaryKey. programId is a stored column that carries no
 * Gson annotations.
 */
package com.weldatra.advodroid.api.model.assistant

import androidx.databinding.BaseObservable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.weldatra.advodroid.api.model.iaction.Action

@Entity
class AssistantEmptyInboxAction : BaseObservable() {

    @ColumnInfo
    @PrimaryKey
    var primaryKey: String = ""

    @Expose
    @SerializedName("icon")
    var icon: String? = null

    @Expose
    @SerializedName("title")
    var title: String? = null

    @Expose
    @SerializedName("description")
    var description: String? = null

    @Expose
    @SerializedName("action")
    var action: Action? = null

    @ColumnInfo
    var programId: String? = null
}
