/*
 * Wraps a ChannelDataSource so callers get channel data as LiveData and Flow for observation,
 * Completable and Single for one-shot work, and suspend functions that wait on a Single. Channel
 * lists are read and saved under StateManager.appStateSecondaryIdentifier, while single-channel
 * lookups use StateManager.activeProgramId. followChannel runs setChannelFollowing off the main
 * thread, and fetchChannelAboutPage joins a remote about page with observeChannel's result.
 */
package com.weldatra.advodroid.datarepository.channels

import androidx.lifecycle.LiveData
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.api.model.channels.ContentChannel
import com.weldatra.advodroid.api.model.channels.TopicAboutPageDataModel
import com.weldatra.advodroid.channeldetails.datamodels.ChannelShortcutsDataModel
import com.weldatra.advodroid.channeldetails.datamodels.TopicMembersDataModel
import com.weldatra.advodroid.datarepository.cardfactory.CardsModelFactory
import com.weldatra.advodroid.datarepository.channels.datasource.ChannelDataSource
import com.weldatra.advodroid.explore.cards.datamodelInitializers.ExploreChannelCardModelInitializer
import com.weldatra.advodroid.explore.cards.datamodels.ExploreChannelCardModel
import com.weldatra.advodroid.shortcuts.models.ShortcutDataModel
import com.weldatra.advodroid.shortcuts.models.toShortcutDataModel
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.NoSuchElementException
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Singleton
class ChannelDataRepository @Inject constructor(
    mChannelDataSource: ChannelDataSource,
    private val mCardsModelFactory:CardsModelFactory
) : ChannelRepository {
    val dataSource = mChannelDataSource
    override fun observeChannels(): LiveData<List<ContentChannel>> {
        return dataSource.getChannelLiveData(StateManager.appStateSecondaryIdentifier)
    }

    override fun refreshChannels(): Completable {
        // Work runs on whichever thread subscribes, since no scheduler is set here, and
        // blockingGet holds that thread until the fetch finishes.
        return Completable.create { emitter ->
            try {
                // Stores the currently known channel list for the active program
                val channels = dataSource.fetchChannels().blockingGet()
                // A null or empty fetch ends in NoSuchElementException and nothing is saved, so
                // the stored list stays as it was.
                if (channels.isNullOrEmpty()) {
                    emitter.onError(NoSuchElementException())
                    return@create
                }
                dataSource.saveChannels(channels, StateManager.appStateSecondaryIdentifier)
                emitter.onComplete()
            } catch (e: Exception) {
                // Exceptions from the fetch or the save are passed on only while a subscriber is
                // still attached.
                if (!emitter.isDisposed) {
                    emitter.onError(e)
                }
            }
        }
    }

    /**
     * zipWith waits for both the about page and the channel, and fails if either fails; the
     * channel data is then laid onto the page model.
     */
    override fun fetchChannelAboutPage(channelId: String): Single<TopicAboutPageDataModel> =
        dataSource.fetchChannelAboutPage(channelId)
            .zipWith(observeChannel(channelId)) { aboutPageResponse, contentChannel ->
                TopicAboutPageDataModel(aboutPageResponse.data).fillWithChannelData(
                    contentChannel
                )
            }
            .subscribeOn(Schedulers.io())

    /**
     * Suspends until the Single emits once, then resumes with the mapped model or throws the error
     * at the call site; the data source takes the shortcut id before the channel id.
     */
    override suspend fun fetchShortcutDetails(
        channelId: String,
        shortcutId: String
    ): ShortcutDataModel = suspendCoroutine { emitter ->
        dataSource.fetchShortcutDetails(shortcutId, channelId).subscribe(
            { response ->
                emitter.resume(response.toShortcutDataModel())
            },
            { error ->
                emitter.resumeWithException(error)
            })
    }

    override fun setChannelFollowing(channelId: String, isFollowing: Boolean) {
        // Looks only in the local cache; an unknown id throws NoSuchElementException, which
        // followChannel turns into the Completable's error.
        val channel = dataSource.getCachedChannel(channelId,StateManager.appStateSecondaryIdentifier)
            ?: throw NoSuchElementException()
        channel.isFollowingChannel = isFollowing
        // The count moves by one per call, e.g. 10 followers becomes 11 on follow and 9 on
        // unfollow, before the channel is saved.
        if (isFollowing)
            channel.followerCount += 1
        else
            channel.followerCount -= 1
        dataSource.saveChannel(channel)
    }

    override suspend fun fetchShortcutsByChannelId(channelId: String): ChannelShortcutsDataModel =
        suspendCoroutine { emitter ->
            dataSource.fetchShortcutsByChannelId(channelId).subscribe(
                { response ->
                    emitter.resume(response.toDomainModel())
                },
                { error ->
                    emitter.resumeWithException(error)
                }
            )
        }

    /**
     * observeOn moves only the downstream callbacks to the io scheduler; the lookup runs where
     * subscription happens unless the data source sets its own scheduler.
     */
    override fun observeChannel(channelId: String): Single<ContentChannel> = dataSource.fetchChannel(channelId,StateManager.activeProgramId)
        .observeOn(Schedulers.io())

    override suspend fun fetchMembersByTopicId(
        topicId: String,
        page: Int,
        pageSize: Int
    ): TopicMembersDataModel = suspendCoroutine { emitter ->
        dataSource.fetchMembersByTopicId(topicId,page, pageSize).subscribe(
            { response ->
                emitter.resume(response.toDomainModel())
            },
            { error ->
                emitter.resumeWithException(error)
            }
        )
    }

    /**
     * The cache update runs on the io scheduler, and completion or error arrives on the Android
     * main thread.
     */
    override fun followChannel(channelId: String, isFollowing: Boolean): Completable
        = Completable.fromAction { setChannelFollowing(channelId, isFollowing) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    override fun observeChannelCards(programIdentifier: String,location: String): Flow<List<ExploreChannelCardModel>> {
        // Read once per call, with null turned into an empty string, and reused for every later
        // emission.
        val profileId = StateManager.profileId.orEmpty()
        // Each emitted channel list is rebuilt into cards; channels for which the initializer
        // returns null are dropped, so there can be fewer cards than channels.
        return dataSource.observeChannelFlow(programIdentifier).map { channels ->
            channels.mapNotNull { channel ->
                ExploreChannelCardModelInitializer.createCardModel(channel,location, "",profileId)
            }
        }
    }
}
