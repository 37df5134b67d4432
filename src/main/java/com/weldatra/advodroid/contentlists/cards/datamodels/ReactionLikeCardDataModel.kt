/*
 * Mutable holder for one reaction card's display values. Every field defaults to null or zero, so
 * an instance can be built empty and then filled.
 */
package com.weldatra.advodroid.contentlists.cards.datamodels

import com.weldatra.advodroid.api.model.ReactionsResponse

data class ReactionLikeCardDataModel(
    var userId: String? = null,
    var userName: String? = null,
    var details: String? = null,
    var position: String? = null,
    var feedItemId: String? = null,
    var contentId: String? = null,
    var reaction: ReactionsResponse.Reaction? = null,
    var randomColor: Int = 0
)
