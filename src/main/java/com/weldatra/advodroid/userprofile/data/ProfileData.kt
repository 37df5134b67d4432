/*
 * Room entity that stores the embedded profile columns, the groups, the action and a key string in
 * one row, and is also filled from JSON by Gson.
 */
package com.weldatra.advodroid.userprofile.data

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.TypeConverters
import com.google.gson.annotations.SerializedName
import com.weldatra.advodroid.api.model.iaction.Request
import java.io.Serializable

@Entity
class ProfileData(
    @Embedded
    @SerializedName("profile")
    var profile: Profile? = null,
    
    @SerializedName("groups")
    @field:TypeConverters
    var groups: List<Group>? = null,
    
    @ColumnInfo
    @SerializedName("action")
    var action: Request? = null,
    
    var key: String = ""
) : Serializable, Cloneable {
    /**
     * super.clone makes a shallow copy: the clone shares the same profile object and groups list
     * with the original.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }
}
