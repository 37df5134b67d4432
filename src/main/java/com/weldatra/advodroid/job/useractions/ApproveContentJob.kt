/*
 * Sends an approve or reject user action to the endpoint in its request and reports the outcome.
 * onRun builds a Retrofit service for that endpoint and posts the JSON payload asynchronously.
 * Every outcome, even a missing request or endpoint, ends in postResult, which posts an
 * AssistantEvent, stores the feed's new approval state in the feed cache and refreshes its custom
 * tab session.
 */
package com.weldatra.advodroid.job.useractions

import com.birbit.android.jobqueue.Params
import com.google.gson.JsonObject
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.api.model.feed.ApprovalState
import com.weldatra.advodroid.api.model.feed.Feed
import com.weldatra.advodroid.api.model.iaction.Request
import com.weldatra.advodroid.api.retrofit.RetrofitHelper
import com.weldatra.advodroid.api.retrofit.UserActionApiService
import com.weldatra.advodroid.customtabs.CustomTabBroadcastReceiver
import com.weldatra.advodroid.datarepository.feeds.FeedRepository
import com.weldatra.advodroid.events.AssistantEvent
import com.weldatra.advodroid.job.BaseJob
import com.weldatra.advodroid.job.Priority
import com.weldatra.advodroid.util.Cache
import com.weldatra.advodroid.util.network.JsonUtil
import java.io.IOException
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class ApproveContentJob @JvmOverloads constructor(var request: Request?, var onCompleteEvent: AssistantEvent.EventType, var feed: Feed?) : BaseJob(Params(Priority.HIGH_PRIORITY).groupBy("approve_content_action")) {

    @Transient
    @Inject
    lateinit var mRetrofitHelper: RetrofitHelper

    @Inject
    lateinit var feedRepository: FeedRepository

    public override fun onRun() {
        // Injection must come first; using mRetrofitHelper before it throws
        // UninitializedPropertyAccessException.
        WeldaTraApplication.getInjectionComponent().injectApproveContentJob(this)
        val request = request
        if (request == null || request.endpoint == null) {
            postResult(false, null)
        } else {
            // A trailing slash is added because Retrofit requires base URLs to end in one; the
            // empty path below then targets the endpoint itself.
            val assistantRetrofit = mRetrofitHelper.buildRetrofit("${request.endpoint}/")
            val service = assistantRetrofit.create(UserActionApiService::class.java)
            // Without a payload the body stays an empty JSON object.
            var body: JsonObject? = JsonObject()
            if (request.payload != null) {
                body = JsonUtil.fromJson(request.payload, JsonObject::class.java)
            }
            // enqueue returns at once, so onRun finishes before the result is known and postResult
            // runs from the callback.
            service.postPathAny("", body).enqueue(object : Callback<Any?> {

                override fun onResponse(call: Call<Any?>, response: Response<Any?>) {

                    if (response.isSuccessful) {

                        postResult(true, null)

                    } else {
                        // Reading the error body can throw IOException; it is swallowed so the
                        // failure is still posted.
                        try {
                            Timber.d("request error %s", response.errorBody()!!.string())
                        } catch (e: IOException) {
                            //ignore
                        }
                        postResult(false, null)
                    }
                }

                override fun onFailure(call: Call<Any?>, t: Throwable) {
                    Timber.d("request error %s", t.message)
                    postResult(false, null)
                }
            })
        }
    }

    private fun postResult(success: Boolean, next: Any?) {

        EventBus.getDefault().post(AssistantEvent(onCompleteEvent, success))

        feed?.apply {
            // On success an APPROVE_CONTENT event marks the feed approved and any other event type
            // marks it rejected; only success posts the second event carrying the feed id. On
            // failure the state goes back to pending.
            if (success) {
                attributes.approval.approvalState = if (onCompleteEvent == AssistantEvent.EventType.APPROVE_CONTENT) ApprovalState.APPROVED.state else ApprovalState.REJECTED.state
                Cache.getInstance().getFeedCache().put(attributes.id, this)
                EventBus.getDefault().post(AssistantEvent(onCompleteEvent, attributes.id))
            } else if (!success) {
                attributes.approval.approvalState = ApprovalState.PENDING.state
                Cache.getInstance().getFeedCache().put(attributes.id, this)
            }
        }

        feed?.let {
            CustomTabBroadcastReceiver.updateSession(it.attributes.id, null, null, null,null)
        }
    }

    companion object
}
