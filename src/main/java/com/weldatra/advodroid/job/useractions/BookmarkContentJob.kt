/*
 * Background job that adds or removes a bookmark reaction on a card on the server and, when the
 * call fails, puts the local feed bookmark back to the opposite state. It needs network, is
 * persisted and runs in the content_bookmark_action group; injected fields are transient and
 * filled again in onRun. Cancelling the job refreshes the custom tab session with the stored
 * tracking data.
 */
package com.weldatra.advodroid.job.useractions

import com.birbit.android.jobqueue.Params
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.api.model.feed.Feed
import com.weldatra.advodroid.api.retrofit.RetrofitHelper
import com.weldatra.advodroid.customtabs.CustomTabBroadcastReceiver
import com.weldatra.advodroid.datarepository.feeds.FeedRepository
import com.weldatra.advodroid.job.BaseJob
import com.weldatra.advodroid.job.Priority
import com.weldatra.advodroid.util.network.JsonUtil
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BookmarkContentJob(
        val mCurrentChannelProgramId: String,
        val mSessionId: String,
        val mFeedId: String,
        val mCardId: String,
        private val bookmarked: Boolean,
        val mFeed: String,
        val trackingTitle: String?,
        val trackingUrl : String?,
        val trackingType : String?,
        val trackingId : String?
) : BaseJob(Params(Priority.HIGH_PRIORITY).requireNetwork().persist().groupBy("content_bookmark_action")) {

    @Transient
    @Inject
    lateinit var mRetrofitHelper: RetrofitHelper
    @Transient
    @Inject
    lateinit var mFeedRepository: FeedRepository

    public override fun onRun() {
        WeldaTraApplication.getInjectionComponent().injectBookmarkContentJob(this)

        // bookmarked picks the call: true adds and false removes the bookmark reaction for the
        // card in the current channel program.
        val call: Call<ResponseBody?> = if (bookmarked) {
            mRetrofitHelper.userActionService.addReaction(
                    mCardId,
                    "bookmark",
                    mCurrentChannelProgramId)

        } else {
            mRetrofitHelper.userActionService.removeReaction(
                    mCardId,
                    "bookmark",
                    mCurrentChannelProgramId
            )
        }

        // Only failures act: an unsuccessful status or a network error with bookmarked true stores
        // false locally, and vice versa; success leaves the local state alone.
        call.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                if (!response.isSuccessful) {
                    updateFeedBookmark(bookmarked.not())
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                updateFeedBookmark(bookmarked.not())
            }
        })
    }

    private fun updateFeedBookmark(bookmark: Boolean) {
        // mFeed holds the feed as JSON; if parsing gives null nothing is updated, and the result
        // of bookmarkFeed is subscribed with no handlers.
        val feed = JsonUtil.fromJson(mFeed, Feed::class.java)
        feed?.apply {
            mFeedRepository.bookmarkFeed(
                    mFeedId,
                    bookmark,
                    this)
                    .subscribe()
        }
    }

    public override fun onCancel(cancelReason: Int, throwable: Throwable?) {
        CustomTabBroadcastReceiver.updateSession(mCardId, trackingId, trackingTitle, trackingUrl,trackingType )
    }

    companion object
}
