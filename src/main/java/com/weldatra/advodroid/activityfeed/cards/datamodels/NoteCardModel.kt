package com.weldatra.advodroid.activityfeed.cards.datamodels

/**
 * This class relies on the feed held by ArticleCardModel and does not take a feed of its own.
 */
class NoteCardModel : ArticleCardModel() {

    override fun getId2(): String {
        return feed.id
    }

    override fun getType2(): String {
        return feed.type
    }
}
