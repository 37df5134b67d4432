/*
 * Holds one page of topic members with its meta and pagination links, and maps it to a
 * TopicMembersDataModel.
 */
package com.weldatra.advodroid.api.model.channels

import androidx.annotation.Keep
import com.weldatra.advodroid.api.model.Meta
import com.weldatra.advodroid.api.model.PaginationLinks
import com.weldatra.advodroid.channeldetails.datamodels.TopicMembersDataModel

@Keep
data class TopicMembersResponse(
    val data: List<MemberResponse> = emptyList(),
    val meta: Meta,
    val links: PaginationLinks?
) {
    fun toDomainModel(): TopicMembersDataModel {
        return TopicMembersDataModel(
            data.map {
                it.toDomainModel()
            }, meta, links
        )
    }
}
