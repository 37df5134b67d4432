/*
 * Declares the channel operations callers use, mixing RxJava types, LiveData, Flow and suspend
 * functions; ChannelDataRepository is one implementation.
 */
package com.weldatra.advodroid.datarepository.channels

import androidx.lifecycle.LiveData
import com.weldatra.advodroid.api.model.channels.ContentChannel
import com.weldatra.advodroid.api.model.channels.TopicAboutPageDataModel
import com.weldatra.advodroid.channeldetails.datamodels.ChannelShortcutsDataModel
import com.weldatra.advodroid.channeldetails.datamodels.TopicMembersDataModel
import com.weldatra.advodroid.explore.cards.datamodels.ExploreChannelCardModel
import com.weldatra.advodroid.shortcuts.models.ShortcutDataModel
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow

interface ChannelRepository {
    /**
     * In ChannelDataRepository this completes once a fresh channel list is stored and fails when
     * the fetched list is empty.
     */
    fun refreshChannels(): Completable
    fun observeChannels(): LiveData<List<ContentChannel>>
    fun observeChannel(channelId: String): Single<ContentChannel>
    fun fetchChannelAboutPage(channelId: String): Single<TopicAboutPageDataModel>
    suspend fun fetchShortcutDetails(channelId: String, shortcutId: String): ShortcutDataModel
    /**
     * Updates the cached channel synchronously on the calling thread; followChannel is the
     * Completable form that moves this work off the main thread.
     */
    fun setChannelFollowing(channelId: String, isFollowing: Boolean)
    suspend fun fetchShortcutsByChannelId(channelId: String): ChannelShortcutsDataModel
    suspend fun fetchMembersByTopicId(topicId: String, page: Int, pageSize: Int): TopicMembersDataModel
    fun followChannel(channelId: String, isFollowing: Boolean): Completable
    fun observeChannelCards(programIdentifier: String,location: String):Flow<List<ExploreChannelCardModel>>
}
