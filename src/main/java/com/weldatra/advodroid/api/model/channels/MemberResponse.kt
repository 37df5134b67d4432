/*
 * Wraps one member record from the channels API and converts it into a MemberDataModel.
 */
package com.weldatra.advodroid.api.model.channels

import androidx.annotation.Keep
import com.weldatra.advodroid.channeldetails.datamodels.MemberDataModel

@Keep
data class MemberResponse(val id: String, val type: String, val attributes: MemberAttributesResponse) {

    fun toDomainModel(): MemberDataModel {
        // A null name becomes an empty string, while avatar, department and action pass through
        // unchanged.
        return MemberDataModel(id,
            attributes.name ?: "",
            attributes.avatar,
            attributes.department,
            attributes.action)
    }

}
