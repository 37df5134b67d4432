/*
 * Holds the state of a channel page as three LiveData values (channel model, title, error code)
 * that ChannelFeedActivity observes. A channel enters either at once from ChannelCacheManager
 * through setChannelData, or from the ChannelRepository stream in fetchChannel, which maps
 * failures to error codes. Following a channel updates the local repository on an IO thread and
 * also queues a FollowChannelJob with a track event. All Rx subscriptions go into one
 * CompositeDisposable that is cleared in onCleared.
 */
package com.weldatra.advodroid.channeldetails

import android.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.analytics.tracking.FeedTrackEvent
import com.weldatra.advodroid.api.model.channels.ContentChannel
import com.weldatra.advodroid.api.network.ErrorHandler
import com.weldatra.advodroid.cache.ChannelCacheManager
import com.weldatra.advodroid.channeldetails.datamodels.ChannelFeedDataModel
import com.weldatra.advodroid.datarepository.channels.ChannelRepository
import com.weldatra.advodroid.job.ApiJobManagerHandler
import com.weldatra.advodroid.job.useractions.FollowChannelJob
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.NoSuchElementException
import javax.inject.Inject
import org.apache.commons.lang3.StringUtils
import timber.log.Timber

@HiltViewModel
class ChannelFeedViewModel @Inject constructor(
    private val mChannelRepository: ChannelRepository,
    private val mApiJobManagerHandler: ApiJobManagerHandler,
    private val mChannelCacheManager: ChannelCacheManager,
    private val mErrorHandler: ErrorHandler
) : ViewModel() {

    private var disposables: CompositeDisposable = CompositeDisposable()

    private val channelLiveData: MutableLiveData<ChannelFeedDataModel?> = MutableLiveData(null)
    private val titleLiveData: MutableLiveData<String?> = MutableLiveData(null)

    private val errorLiveData: MutableLiveData<Int?> = MutableLiveData(null)

    /**
     * A blank or null value returns the fallback. A non-blank value that Color.parseColor cannot
     * read throws instead of falling back.
     */
    fun parseColor(value: String?, fallback: Int): Int {
        return if (StringUtils.isNotBlank(value)) {
            Color.parseColor(value)
        } else {
            fallback
        }
    }

    fun getChannel(id: String?): ContentChannel? {
        return mChannelCacheManager.getChannel(id)
    }

    fun getChannelData(): LiveData<ChannelFeedDataModel?> {
        return channelLiveData
    }

    fun getTitle(): MutableLiveData<String?> {
        return titleLiveData
    }

    fun getErrorLiveData(): MutableLiveData<Int?> {
        return errorLiveData
    }

    /**
     * isChecked is the following state before the toggle. For example, true (already following)
     * gives the "ADV:Channel:unfollow" label. The channel id goes into the category and the page
     * title into the action.
     */
    fun createTrackEvent(profileId: String?, getTitleText: String?, channelId: String , isChecked: Boolean): FeedTrackEvent {
        val trackEvent = FeedTrackEvent(
            "channel",
            if (isChecked) "ADV:Channel:unfollow" else "ADV:Channel:follow",
            profileId
        )
        trackEvent.setCategory(channelId)
        trackEvent.setSponsored(true)
        trackEvent.setAction(getTitleText)
        trackEvent.setName("0")

        return trackEvent
    }

    /**
     * Maps a ContentChannel into the model the layout binds to. The tint uses the channel's
     * background color, or themeColor if that is blank. Because it calls setValue, it must run on
     * the main thread. That holds from onCreate and from fetchChannel's main-thread observer. It
     * also clears any earlier error.
     */
    fun setChannelData(contentChannel: ContentChannel, channelId: String, themeColor: Int) {
        val channelFeedDataModel = ChannelFeedDataModel().apply {
            name = contentChannel.name
            description = contentChannel.description
            joined = contentChannel.isFollowingChannel
            memberCount = contentChannel.followerCount
            bannerUrl = contentChannel.croppedBackgroundImageUrl
            tintColor = parseColor(contentChannel.backgroundColor, themeColor)
            setId(channelId)
            items = contentChannel.landingPageTabs
            shareableUrl = contentChannel.shareableUrl
            topic = contentChannel.useCoverImage
            coverUrl = contentChannel.coverImageUrl
        }

        channelLiveData.setValue(channelFeedDataModel)
        titleLiveData.setValue(contentChannel.name)
        errorLiveData.setValue(null)
    }

    fun setFollowingStatus(channelId: String, isChecked: Boolean) {
        // The repository write runs on an IO thread. Success and failure are only logged; the
        // activity has already flipped the model before this call.
        val disposable = Completable.fromAction(Action { mChannelRepository.setChannelFollowing(channelId, isChecked) })
            .subscribeOn(Schedulers.io())
            .subscribe({
                Timber.d("Channel following status updated!")
            }, { e ->
                Timber.d(e)
            })

        disposables.add(disposable)
    }

    /**
     * Queued in the background on the job manager with the current session and app state from
     * StateManager, separate from the local write in setFollowingStatus.
     */
    fun followChannel(trackEvent: FeedTrackEvent, channelId: String, isFollowing: Boolean) {
        mApiJobManagerHandler.jobManager.addJobInBackground(
            FollowChannelJob(
                channelId,
                StateManager.sessionId,
                StateManager.appStateIdentifier,
                isFollowing,
                true,
                trackEvent
            )
        )
    }

    /**
     * Disposing the subscriptions stops repository callbacks from reaching LiveData after the
     * ViewModel is gone.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    fun fetchChannel(channelId: String, themeColor: Int) {
        // Results are moved to the main thread because setChannelData and errorLiveData use
        // setValue.
        val disposable = mChannelRepository.observeChannel(channelId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ channel ->
                setChannelData(channel, channelId, themeColor)
                errorLiveData.setValue(null)
            }, { e ->
                when (e) {
                    is NoSuchElementException -> {
                        errorLiveData.setValue(ErrorHandler.SERVER_ERROR)
                    }
                    else -> {
                        // Other errors go through ErrorHandler, and the status code of the
                        // response it returns becomes the error value the activity receives.
                        mErrorHandler.handleError(e, Consumer { response ->
                            Timber.d("Update channels error")
                            errorLiveData.setValue(response.statusCode)
                        })
                    }
                }
            })
        disposables.add(disposable)
    }
}
