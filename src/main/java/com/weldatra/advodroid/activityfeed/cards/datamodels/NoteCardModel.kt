/*
 * Note card built on ArticleCardModel, reporting its feed's id and type.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels

class NoteCardModel : ArticleCardModel() {

    override fun getId(): String {
        return feed.id
    }

    override fun getType(): String {
        return feed.type
    }
}
