/*
 * Observable data-binding model holding a name, phone number and avatar, kept both as AvatarInfo
 * and as a Uri. Each setter stores the value and then notifies its own property id, so bound views
 * refresh whenever a property is reassigned.
 */
package com.weldatra.advodroid.userprofile.datamodel

import android.net.Uri
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.BaseObservable
import com.weldatra.advodroid.api.model.AvatarInfo

@StabilityInferred(parameters = 0)
class ConfirmIdentityDataModel() : BaseObservable() {
    // Numeric arguments are generated data-binding property ids
    var name: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(61)
        }

    var phoneNumber: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(90)
        }


    var avatarInfo: AvatarInfo? = null
        set(value) {
            field = value
            // The two avatar properties use separate ids, so a view bound to only one of them is
            // refreshed independently of the other.
            notifyPropertyChanged(156)
        }

    var avatarUri: Uri? = null
        set(value) {
            field = value
            notifyPropertyChanged(157)
        }

    /**
     * Assigns through the setters, so both avatar notifications fire even during construction.
     */
    constructor(avatarInfo: AvatarInfo?, avatarUri: Uri?) : this() {
        this.avatarInfo = avatarInfo
        this.avatarUri = avatarUri
    }
}
