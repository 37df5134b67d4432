/*
 * Wraps an optional AboutPage so that channel name and creation time can be copied into it.
 */
package com.weldatra.advodroid.api.model.channels

/**
 * @apiNote used for data exchanging between Channel and Topic
 */
class TopicAboutPageDataModel(
    val aboutPage: AboutPage?
) {
    /**
     * Mutates the wrapped page in place and returns this for chaining; nothing is written when
     * channel or aboutPage is null, and created is skipped when topic_statistics is null.
     */
    fun fillWithChannelData(channel: ContentChannel?): TopicAboutPageDataModel {
        channel?.let {
            aboutPage?.attributes?.topic_statistics?.created = it.createdAt
            aboutPage?.attributes?.topic_name = it.name
        }
        return this
    }

    fun notEmpty(): Boolean = aboutPage != null
}
