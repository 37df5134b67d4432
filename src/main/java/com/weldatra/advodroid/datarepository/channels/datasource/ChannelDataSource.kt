package com.weldatra.advodroid.datarepository.channels.datasource

import com.weldatra.advodroid.api.model.channels.ContentChannel
import com.weldatra.advodroid.api.model.channels.TopicMembersResponse
import com.weldatra.advodroid.dataprovider.ApplicationDataBase
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Remote calls (the fetch methods) go to RemoteChannelDataSource. The rest read or write
 * the local database through its content channel DAO.
 */
@Singleton
class ChannelDataSource @Inject internal constructor(private val mDataBase: ApplicationDataBase, private val mRemoteChannelDataSource: RemoteChannelDataSource) {
    /**
     * Fetch specified channel from the server
     *
     * @param channelId - Identifier of the channel to be fetched
     */
    fun fetchChannel(channelId: String?, channelKey: String?) = mRemoteChannelDataSource.fetchChannel(channelId)

    /**
     * Fetch the about page of the specified channel from the server
     *
     * @param channelId - Identifier of the channel
     */
    fun fetchChannelAboutPage(channelId: String) = mRemoteChannelDataSource.getAboutPage(channelId)

    /**
     * Fetch available channels from the server
     */
    fun fetchChannels() = mRemoteChannelDataSource.fetchChannels()

    /**
     * Fetch specified channel shortcuts from the server
     */
    fun fetchShortcutsByChannelId(channelId: String) = mRemoteChannelDataSource.fetchShortcuts(channelId)

    /**
     * Fetch shortcut details
     */
    fun fetchShortcutDetails(shortcutId: String, channelId: String) = mRemoteChannelDataSource.fetchShortcutDetails(shortcutId, channelId)

    /**
     * Fetch Channel members
     */
    fun fetchMembersByTopicId(topicId: String, page: Int, pageSize: Int): Single<TopicMembersResponse> =
            mRemoteChannelDataSource.fetchTopicMembers(topicId, page, pageSize)

    /**
     * Reads only the local database. Returns null when no stored channel matches the given id and
     * key.
     */
    fun getCachedChannel(channelId: String?, channelKey: String?): ContentChannel? = mDataBase.getContentChannelDao().getChannelById(channelKey.orEmpty(), channelId.orEmpty())

    fun observeChannelFlow(channelId: String?) = mDataBase.getContentChannelDao().observeChannelsFlow(channelId.orEmpty())

    fun getChannelLiveData(channelKey: String?) = mDataBase.getContentChannelDao().observeChannelsLive(channelKey.orEmpty())

    fun saveChannel(channel: ContentChannel?) {
        channel?.let { mDataBase.getContentChannelDao().insertVararg(it) }
    }

    /**
     * Saves the whole list in one DAO call and passes userName through with it.
     */
    fun saveChannels(channels: List<ContentChannel>, userName: String?) {
        mDataBase.getContentChannelDao().updateChannelsList(channels, userName)
    }
}
