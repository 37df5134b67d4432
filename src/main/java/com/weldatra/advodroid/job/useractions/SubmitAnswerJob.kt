/*
 * Sends the user's answers, held as a JSON string, to the authenticated API as a high-priority job
 * in the "submit_answer_action" group, and reports the outcome over EventBus. onRun injects
 * dependencies, picks the onboarding or the regular response endpoint from the action type, and
 * enqueues the call asynchronously. The callback either archives the feed (onboarding only) and
 * requests a feed refresh, or posts a failed SubmitAnswerEvent. Error bodies are parsed into a map
 * from question id to message so that single questions can be flagged.
 */
package com.weldatra.advodroid.job.useractions

import com.birbit.android.jobqueue.Params
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.weldatra.advodroid.ApplicationConstants
import com.weldatra.advodroid.R
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.api.base.ApiErrorResponse
import com.weldatra.advodroid.api.retrofit.AuthenticationApiService
import com.weldatra.advodroid.api.retrofit.RetrofitHelper
import com.weldatra.advodroid.api.retrofit.exception.ApiErrorMessage
import com.weldatra.advodroid.datarepository.feeds.FeedRepository
import com.weldatra.advodroid.events.SubmitAnswerEvent
import com.weldatra.advodroid.events.UpdateFeedEvent
import com.weldatra.advodroid.job.BaseJob
import com.weldatra.advodroid.job.Priority
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException
import java.net.SocketTimeoutException
import javax.inject.Inject

/**
 * mResponses must be the text of a JSON object, because onRun parses it before any request is
 * sent.
 */
class SubmitAnswerJob(private val mFeedId: String, private val mResponses: String, private val mActionType: String
) : BaseJob(Params(Priority.HIGH_PRIORITY).groupBy("submit_answer_action")) {

    /**
     * Transient so the repository is left out when the job is persisted; it is injected again at
     * the start of onRun().
     */
    @Inject
    @Transient
    lateinit var mFeedRepository : FeedRepository

    /**
     * Set by the injection at the start of onRun(), and supplies the authenticated v1 service.
     */
    @Inject
    lateinit var mRetrofitHelper : RetrofitHelper

    companion object

    /**
     * Used for timeouts: it first requests a feed refresh, then reports the generic not-found text
     * with no per-question errors.
     */
    private fun postNotFoundFailure() {
        postFeedUpdate()
        postSubmitFailure(applicationContext.getString(R.string.api_404_error), null)
    }

    /**
     * errors maps question ids to messages, or is null when no per-question details exist.
     */
    private fun postSubmitFailure(errorMessage: String, errors: Map<String, String?>?) {
        EventBus.getDefault().post(SubmitAnswerEvent(mFeedId, ApplicationConstants.Status.FAILURE, mActionType, errorMessage, errors))
    }

    private fun postFeedUpdate() {
        EventBus.getDefault().post(UpdateFeedEvent(true, true));
    }

    override fun onRun() {
        // Must run first, since both lateinit fields are read right after it and would throw if
        // they were still unset.
        WeldaTraApplication.getInjectionComponent().injectSubmitAnswerJob(this)
        var webServices: AuthenticationApiService = mRetrofitHelper.authV1Service

        // Only an exact, case-sensitive "submit_onboarding" selects the onboarding endpoint; any
        // other action type posts a regular response.
        val webServicesCall = if("submit_onboarding".contentEquals(mActionType)) {
            webServices.postOnboarding(JsonParser.parseString(mResponses).asJsonObject)
        } else {
            webServices.postResponse(JsonParser.parseString(mResponses).asJsonObject)
        }

        // enqueue returns at once, so onRun ends before the reply arrives, and results reach
        // listeners only through events.
        webServicesCall.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                // A timeout also refreshes the feed and shows the not-found text, while every
                // other failure shows the offline text without a refresh.
                if (t is SocketTimeoutException) {
                    postNotFoundFailure()
                } else {
                    postSubmitFailure(applicationContext.getString(R.string.network_offline), null)
                }
            }

            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                // Success posts no SubmitAnswerEvent, so the feed update is the only signal
                // listeners get.
                if (response.isSuccessful) {
                    if("submit_onboarding".contentEquals(mActionType)) {
                        // The onboarding item is archived locally so that it leaves the feed.
                        mFeedRepository.archiveFeedById(mFeedId)
                    }
                    postFeedUpdate()
                } else {
                    try {
                        // A null error body gives null JSON, which Gson turns into null errors, so
                        // the generic message is used; read failures throw IOException, which is
                        // caught below.
                        val responseJson = response.errorBody()?.string()
                        val errors: List<ApiErrorResponse.Error?>? =
                            Gson().fromJson(responseJson, ApiErrorMessage::class.java)?.errors
                        val errorMap: MutableMap<String, String?> = HashMap<String, String?>()

                        if (!errors.isNullOrEmpty()) {
                            // Only the first error's details are read. For example, title
                            // "Invalid" with details (q1, "") and (q2, "Too long") gives the map
                            // {q1: "Invalid", q2: "Too long"}, and a repeated question id keeps
                            // its last message.
                            for (detail in errors[0]!!.detail as List<ApiErrorResponse.Detail>) {
                                var message = detail.message
                                if (message.isBlank()) {
                                    message = errors[0]!!.title
                                }
                                errorMap.put(detail.questionId, message)
                            }
                        }

                        // When errors exist, the map carries the information and the message stays
                        // empty, so if the first error has no details, both are empty.
                        val errorMessage = if (!errors.isNullOrEmpty()) "" else applicationContext.getString(R.string.api_404_error) // in case of errors, avoid showing error message to the user
                        postSubmitFailure(errorMessage, errorMap)
                    } catch (e: IOException) {
                        // A body that cannot be read or parsed is reported with the generic text
                        // and no map.
                        postSubmitFailure(applicationContext.getString(R.string.api_404_error), null)
                    } catch (e: JsonParseException) {
                        postSubmitFailure(applicationContext.getString(R.string.api_404_error), null)
                    }
                }

            }
        })
    }
}
