/*
 * Groups a list of member models with nullable Meta and PaginationLinks values for the topic's
 * members.
 */
package com.weldatra.advodroid.channeldetails.datamodels

import com.weldatra.advodroid.api.model.Meta
import com.weldatra.advodroid.api.model.PaginationLinks

data class TopicMembersDataModel(
    val members:List<MemberDataModel>,
    val meta:Meta?,
    val paginationLinks:PaginationLinks?
)
