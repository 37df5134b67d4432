/*
 * Sends a like or unlike for a feed card as a persisted, network-requiring job in the
 * "content_like_action" group. onAdded records the card and tracking values in the custom tab
 * session. onRun enqueues the matching reaction request. If the request fails or is not
 * successful, the stored feed's like state is set to the opposite of the requested one.
 */
package com.weldatra.advodroid.job.useractions

import androidx.compose.runtime.internal.StabilityInferred
import com.birbit.android.jobqueue.Job
import com.birbit.android.jobqueue.Params
import com.birbit.android.jobqueue.RetryConstraint
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.api.model.feed.Feed
import com.weldatra.advodroid.api.retrofit.RetrofitHelper
import com.weldatra.advodroid.customtabs.CustomTabBroadcastReceiver
import com.weldatra.advodroid.datarepository.feeds.FeedRepository
import com.weldatra.advodroid.job.Priority
import com.weldatra.advodroid.util.network.JsonUtil
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@StabilityInferred(parameters = 0)
class LikeContentJob(
    private val mCurrentChannelProgramId: String,
    private val mSessionId: String,
    private val mFeedId: String,
    private val mCardId: String,
    private val liked: Boolean,
    private val mFeed: String,
    private val position: Int,
    private val trackingSource: String?,
    private val trackingMedium: String?,
    private val trackingCampaign: String?
) : Job(
    Params(Priority.HIGH_PRIORITY)
        .requireNetwork().persist()
        .groupBy("content_like_action")
) {
    /**
     * Transient injected fields are not stored with the persisted job and are set at the start of
     * onRun.
     */
    @Transient
    @Inject
    lateinit var mRetrofitHelper: RetrofitHelper

    @Transient
    @Inject
    lateinit var mFeedRepository: FeedRepository

    public override fun onRun() {
        WeldaTraApplication.getInjectionComponent().injectLikeContentJob(this)
        val service = mRetrofitHelper.userActionService
        // liked picks addReaction or removeReaction; both send the "like" reaction for the card
        // and channel program.
        val callObservable: Call<ResponseBody?> = if (liked) {
            service.addReaction(mCardId, "like", mCurrentChannelProgramId)
        } else {
            service.removeReaction(mCardId, "like", mCurrentChannelProgramId)
        }

        callObservable.enqueue(object : Callback<ResponseBody?> {
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                // Reverts to !liked, the state before this request.
                updateFeedLike(!liked)
            }

            override fun onResponse(
                call: Call<ResponseBody?>,
                response: Response<ResponseBody?>
            ) {
                if (!response.isSuccessful) {
                    updateFeedLike(!liked)
                }
            }
        })
    }

    private fun updateFeedLike(liked: Boolean) {
        // The feed travels as a JSON string and is parsed here; if it cannot be parsed, nothing is
        // updated.
        val feed = JsonUtil.fromJson(mFeed, Feed::class.java)
        feed?.let {
            mFeedRepository
                .likeFeed(mFeedId, liked, feed)
                .subscribe()
        }
    }

    override fun onCancel(cancelReason: Int, throwable: Throwable?) {
    }

    override fun shouldReRunOnThrowable(
        throwable: Throwable,
        runCount: Int,
        maxRunCount: Int
    ): RetryConstraint {
        // Applies only to throwables from onRun itself; request failures arrive through the
        // callback and are not retried.
        return RetryConstraint.RETRY
    }

    override fun onAdded() {
        CustomTabBroadcastReceiver.updateSession(
            mCardId,
            trackingCampaign,
            position.toString(), trackingSource, trackingMedium
        )
    }

    companion object
}
