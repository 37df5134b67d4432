/*
 * Wraps Retrofit's asynchronous calls to the assistant and notification endpoints in RxJava Single
 * values. Each method returns a Single that, once subscribed, takes a service from the injected
 * RetrofitHelper, enqueues one request and turns the callback into a single emission. In the
 * common pattern, a 2xx status with a non-null body becomes onSuccess, while any other response
 * becomes an ApiErrorResponse carrying the error body text and status code. A transport failure is
 * passed on unchanged. Wherever an endpoint string is accepted, every slash is removed before the
 * call. Some methods take the raw body and parse it themselves with Gson.
 */
package com.weldatra.advodroid.datarepository.assistant.datasource

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.api.base.ApiErrorResponse
import com.weldatra.advodroid.api.model.CounterResponse
import com.weldatra.advodroid.api.model.PollButtonAssetResponse
import com.weldatra.advodroid.api.model.assistant.AssistantActions
import com.weldatra.advodroid.api.model.assistant.AssistantAllCommandsResponse
import com.weldatra.advodroid.api.model.assistant.AssistantBootStrapRedux
import com.weldatra.advodroid.api.model.assistant.AssistantBootStrapResponseRedux
import com.weldatra.advodroid.api.model.assistant.AssistantLandingCardDataResponse
import com.weldatra.advodroid.api.model.assistant.AssistantListResponse
import com.weldatra.advodroid.api.model.assistant.AssistantResponse
import com.weldatra.advodroid.api.model.assistant.AssistantServicesResponse
import com.weldatra.advodroid.api.retrofit.RetrofitHelper
import com.weldatra.advodroid.notificationcenter.models.Counters
import com.weldatra.advodroid.util.network.UrlUtil
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import javax.inject.Inject

/**
 * To handle all remote data fetching in a single class
 */


class RemoteAssistantDataSource @Inject constructor(mRetrofitHelper: RetrofitHelper) {
    /**
     * Holds the injected helper, which is the only state in the class. The assistantService,
     * legacyAssistantService and notifAssistantService properties read from it supply every
     * Retrofit interface used below.
     */
    private val retrofitHelper = mRetrofitHelper

    /**
     * Fetches the TLC assistant list
     */
    fun fetchTLCData(): Single<AssistantListResponse> {
        // The service is read when fetchTLCData is called, but the request is only enqueued when
        // the returned Single is subscribed. Each new subscription sends a fresh request.
        val services = retrofitHelper.assistantService
        return Single.create { emitter ->
            services.getAssistantIntegrations(StateManager.appStateIdentifier).enqueue(object : Callback<AssistantListResponse> {
                override fun onFailure(call: Call<AssistantListResponse>, t: Throwable) {
                    // Once the subscriber has disposed, the outcome is dropped. No cancellation is
                    // registered with the emitter, so the enqueued call itself still runs to
                    // completion.
                    if (!emitter.isDisposed) {
                        emitter.onError(t)
                    }
                }

                override fun onResponse(call: Call<AssistantListResponse>, response: Response<AssistantListResponse>) {
                    if (!emitter.isDisposed) {
                        // A 2xx status whose body() is null is not treated as success. It falls
                        // through to the error branch together with non-2xx responses.
                        if (response.isSuccessful && response.body() != null) {
                            emitter.onSuccess(response.body()!!);
                        } else {
                            // When errorBody() is null, the ApiErrorResponse gets a null message
                            // and carries only the status code, for example 404.
                            emitter.onError(ApiErrorResponse(response.errorBody()?.string(), response.code()))
                        }
                    }
                }
            })

        }
    }

    /**
     * The HTTP verb comes from actions.method and the path from actions.endpoint. The raw response
     * is then parsed with Gson into a PollButtonAssetResponse.
     */
    fun getPollButtonAssets(actions: AssistantActions?, params: Map<String, String>?): Single<PollButtonAssetResponse> {
        return Single.create { emitter ->
            if (actions != null) {
                val cb = object : Callback<ResponseBody> {
                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        if (!emitter.isDisposed) {
                            emitter.onError(t)
                        }
                    }

                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        if (!emitter.isDisposed) {
                            if (response.isSuccessful && response.body() != null) {
                                // Calling string() consumes the OkHttp body stream, so it can be
                                // read only once. Both the read and the Gson parse sit inside the
                                // try, so an IO or JSON error reaches the subscriber as onError.
                                val body = response.body()!!
                                val gson = Gson()
                                try {
                                    val stringContent = body.string()
                                    val message =
                                        gson.fromJson(stringContent, PollButtonAssetResponse::class.java)
                                    emitter.onSuccess(message)
                                } catch (e: Exception) {
                                    emitter.onError(e)
                                }
                            } else {
                                emitter.onError(ApiErrorResponse(response.errorBody()?.string(), response.code()))
                            }
                        }
                    }
                }

                val services = retrofitHelper.legacyAssistantService
                // The method match ignores case, so "post" or "Post" selects this branch. PUT is
                // matched the same way, and any other value, including an empty one, falls through
                // to GET.
                val call = if (actions.method.equals("POST", true)) {
                    // POST and PUT send an empty JSON object as the body and pass params as a map,
                    // with null replaced by an empty HashMap. Every slash in the endpoint is
                    // removed first, so "/polls/assets" becomes "pollsassets".
                    services.postAssistantRaw(
                        actions.endpoint.replace("/", ""),
                        params ?: HashMap(),
                        JsonObject()
                    )

                } else if (actions.method.equals("PUT", true)) {
                    services.putAssistantRawPath(
                        actions.endpoint.replace("/", ""),
                        params ?: HashMap(),
                        JsonObject()
                    )
                } else {
                    // Unlike the POST and PUT branches, params are handed to the optional-query
                    // variant as given, so they may be null.
                    services.getAssistantRawWithOptionalQuery(actions.endpoint.replace("/", ""), params)
                }
                call.enqueue(cb)
            } else {
                // A null action fails the Single as soon as it is subscribed, without any network
                // request.
                emitter.onError(IllegalArgumentException("AssistantActions cant be null for getPollButtonAssets(AssistantActions action, Map<String, String> params)."))
            }
        }

    }

    /**
     * Fetches an AssistantResponse from the slash-stripped endpoint with no query and no body.
     * Success and errors are mapped as in fetchTLCData.
     */
    fun getSearchHistory(endpoint: String): Single<AssistantResponse> {
        return Single.create { emitter ->
            val services = retrofitHelper.legacyAssistantService
            services.getAssistantResponseByPath(endpoint.replace("/", ""))
                .enqueue(object : Callback<AssistantResponse> {
                    override fun onFailure(call: Call<AssistantResponse>, t: Throwable) {
                        if (!emitter.isDisposed) {
                            emitter.onError(t)
                        }
                    }

                    override fun onResponse(call: Call<AssistantResponse>, response: Response<AssistantResponse>) {
                        if (!emitter.isDisposed) {
                            if (response.isSuccessful && response.body() != null) {
                                val message = response.body()!!
                                emitter.onSuccess(message)
                            } else {
                                emitter.onError(ApiErrorResponse(response.errorBody()?.string(), response.code()))
                            }
                        }
                    }
                })
        }
    }

    /**
     * Requests the slash-stripped endpoint as a raw body and converts the text to CounterResponse
     * with a new Gson instance inside the callback.
     */
    fun getUnviewedCount(endpoint: String): Single<CounterResponse> {
        return Single.create { emitter ->
            val services = retrofitHelper.legacyAssistantService
            services.getAssistantRaw(endpoint.replace("/", "")!!)
                .enqueue(object : Callback<ResponseBody> {
                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        if (!emitter.isDisposed) {
                            emitter.onError(t)
                        }
                    }

                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        if (!emitter.isDisposed) {
                            if (response.isSuccessful && response.body() != null) {
                                val body = response.body()!!
                                val gson = Gson()
                                val stringContent = body.string()
                                val message =
                                    gson.fromJson(stringContent, CounterResponse::class.java)
                                emitter.onSuccess(message)

                            } else {
                                emitter.onError(ApiErrorResponse(response.errorBody()?.string(), response.code()))
                            }
                        }
                    }
                })

        }
    }

    /**
     * Runs the call prepared by buildSearchCall. That builder runs inside Single.create, so an
     * exception it throws, such as a parse error on searchJsonBody, is delivered to the subscriber
     * as onError by RxJava.
     */
    fun search(
        searchKeyWord: String?,
        endPoint: String,
        searchMethod: String?,
        searchJsonBody: String?,
        channelId: String?,
    ): Single<AssistantResponse> {
        return Single.create { emitter ->
            buildSearchCall(searchKeyWord, endPoint, searchMethod, searchJsonBody, channelId)
                .enqueue(object : Callback<AssistantResponse> {
                    override fun onFailure(call: Call<AssistantResponse>, t: Throwable) {
                        if (!emitter.isDisposed) {
                            emitter.onError(t)
                        }
                    }

                    override fun onResponse(call: Call<AssistantResponse>, response: Response<AssistantResponse>) {
                        if (!emitter.isDisposed) {
                            if (response.isSuccessful && response.body() != null) {
                                emitter.onSuccess(response.body()!!)
                            } else {
                                emitter.onError(ApiErrorResponse(response.errorBody()?.string(), response.code()))
                            }
                        }
                    }
                })
        }
    }

    // Uses the given JSON body if present, otherwise builds one from the keyword and context
    fun buildSearchCall(
        searchKeyWord: String?,
        endPoint: String,
        searchMethod: String?,
        searchJsonBody: String?,
        channelId: String?,
    ): Call<AssistantResponse> {
        // isNullOrBlank treats null, "" and "   " alike, so all three lead to building the body
        // from the keyword and channel.
        val requestBody = if (!searchJsonBody.isNullOrBlank()) {
            // The parsed value is cast to JsonObject. A JSON array such as "[1]" therefore throws
            // ClassCastException, and malformed text throws from the parser.
            JsonParser.parseString(searchJsonBody) as JsonObject
        } else {
            JsonObject().apply {
                if (!searchKeyWord.isNullOrBlank()) {
                    // When the keyword is null or blank, the query property is left out entirely
                    // rather than sent empty.
                    addProperty("query", searchKeyWord)
                }
                // The channel id is used when it has non-whitespace content, otherwise
                // "assistant". For example, a null or "  " channelId gives
                // {"context":"assistant"}, and keyword "tax" with channelId "c7" gives
                // {"query":"tax","context":"c7"}.
                addProperty("context", channelId?.takeIf { it.isNotBlank() } ?: "assistant")
            }
        }
        val services = retrofitHelper.legacyAssistantService
        return when {
            // searchMethod is nullable, and Kotlin's String?.equals returns false for a null
            // receiver here, so a null method reaches the else branch.
            searchMethod.equals("POST", true) -> {
                services.postAssistantPath(endPoint.replace("/", ""), requestBody)
            }
            searchMethod.equals("PUT", true) -> {
                services.putAssistantPath(endPoint.replace("/", ""), requestBody)
            }
            else -> {
                // The GET branch takes only the stripped path. The requestBody built above is not
                // passed to it.
                services.getAssistantResponse(endPoint.replace("/", ""))
            }
        }
    }

    /**
     * Requests the inbox list from assistantService for the current
     * StateManager.appStateIdentifier. Results are mapped as in fetchTLCData.
     */
    fun inbox(): Single<AssistantListResponse> {
        return Single.create { emitter ->
            retrofitHelper.assistantService
                .getAssistantInbox(StateManager.appStateIdentifier)
                .enqueue(object : Callback<AssistantListResponse> {
                    override fun onFailure(call: Call<AssistantListResponse>, t: Throwable) {
                        if (!emitter.isDisposed) {
                            emitter.onError(t)
                        }
                    }

                    override fun onResponse(call: Call<AssistantListResponse>, response: Response<AssistantListResponse>) {
                        if (!emitter.isDisposed) {
                            if (response.isSuccessful && response.body() != null) {
                                emitter.onSuccess(response.body()!!)
                            } else {
                                emitter.onError(ApiErrorResponse(response.errorBody()?.string(), response.code()))
                            }
                        }
                    }
                })
        }
    }

    /**
     * Reads the notification counters from notifAssistantService for the current app state
     * identifier. A 2xx status with a null body is reported as an ApiErrorResponse.
     */
    fun notificationsCounters(): Single<Counters> {
        return Single.create { emitter ->
            val services = retrofitHelper.notifAssistantService
            services.getNotificationCounts(StateManager.appStateIdentifier)
                .enqueue(object : Callback<Counters> {
                    override fun onFailure(call: Call<Counters>, t: Throwable) {
                        if (!emitter.isDisposed) {
                            emitter.onError(t)
                        }
                    }

                    override fun onResponse(call: Call<Counters>, response: Response<Counters>) {
                        if (!emitter.isDisposed) {
                            if (response.isSuccessful && response.body() != null) {
                                emitter.onSuccess(response.body()!!)
                            } else {
                                emitter.onError(ApiErrorResponse(response.errorBody()?.string(), response.code()))
                            }
                        }
                    }
                })
        }
    }


    /**
     * Fetches the full command list through legacyAssistantService from the slash-stripped
     * endpoint. No query parameters or body are sent.
     */
    fun fetchAssistantAllCommandsFromEndpoint(endpoint: String): Single<AssistantAllCommandsResponse> {
        return Single.create { emitter ->
            val services = retrofitHelper.legacyAssistantService
            services.getAssistantAllCommands(endpoint.replace("/", ""))
                .enqueue(object : Callback<AssistantAllCommandsResponse> {
                    override fun onFailure(call: Call<AssistantAllCommandsResponse>, t: Throwable) {
                        if (!emitter.isDisposed) {
                            emitter.onError(t)
                        }
                    }

                    override fun onResponse(call: Call<AssistantAllCommandsResponse>, response: Response<AssistantAllCommandsResponse>) {
                        if (!emitter.isDisposed) {
                            if (response.isSuccessful && response.body() != null) {
                                emitter.onSuccess(response.body()!!)
                            } else {
                                emitter.onError(ApiErrorResponse(response.errorBody()?.string(), response.code()))
                            }
                        }
                    }
                })
        }
    }

    /**
     * Unlike the other methods, only the error paths here check emitter.isDisposed before emitting. A
     * response for an unwrapped body with a null data field counts as a failure even when the HTTP
     * status is successful.
     */
    fun fetchAssistantBootstrap(programId: String): Single<AssistantBootStrapRedux> {
        // The bootstrap is requested from assistantService by program id rather than by the app
        // state identifier.
        return Single.create { emitter ->
            retrofitHelper.assistantService
                .getAssistantBootstrap(programId)
                .enqueue(object : Callback<AssistantBootStrapResponseRedux> {
                    override fun onFailure(call: Call<AssistantBootStrapResponseRedux>, t: Throwable) {
                        if (!emitter.isDisposed) emitter.onError(t)
                    }

                    override fun onResponse(call: Call<AssistantBootStrapResponseRedux>, response: Response<AssistantBootStrapResponseRedux>) {
                        // Only the inner data object is handed to the subscriber; the wrapper
                        // around it is discarded.
                        val bootStrap = response.body()?.data
                        if (response.isSuccessful && bootStrap != null) {
                            emitter.onSuccess(bootStrap)
                        } else {
                            if (!emitter.isDisposed) emitter.onError(ApiErrorResponse(response.errorBody().toString(), response.code()))
                        }
                    }
                })
        }
    }

    /**
     * Delegates to the generic typed fetch, so the landing card is read as a raw body and parsed
     * with Gson into AssistantLandingCardDataResponse.
     */
    fun fetchLandingCard(endpoint: String, params: Map<String, String>?): Single<AssistantLandingCardDataResponse> {
        return fetchAssistantTypedDataFromEndpoint(endpoint, AssistantLandingCardDataResponse::class.java, params)
    }

    fun fetchAssistantDataListFromEndpoint(endpoint: String, params: Map<String, String>?): Single<AssistantListResponse> =
        Single.create { emitter ->
            val api = retrofitHelper.legacyAssistantService
            // Query parameters already in the endpoint are merged with the given ones
            val pair = UrlUtil.splitPathAndQuery(endpoint)
            // The caller's params are put after the pairs split off the endpoint, so on a
            // duplicate key the caller's value wins. A null params adds nothing.
            val effectiveParams = mutableMapOf<String, String>().apply {
                putAll(pair.second)
                putAll(params.orEmpty())
            }
            // Only the path part, with every slash removed, is passed as the endpoint; the query
            // travels in the merged map instead.
            api.getAssistantList(
                pair.first.replace("/", ""),
                effectiveParams
            ).enqueue(object : Callback<AssistantListResponse> {
                override fun onFailure(call: Call<AssistantListResponse>, t: Throwable) {
                    if (!emitter.isDisposed) emitter.onError(t)
                }

                override fun onResponse(call: Call<AssistantListResponse>, r: Response<AssistantListResponse>) {
                    if (!emitter.isDisposed) {
                        if (r.isSuccessful && r.body() != null) {
                            emitter.onSuccess(r.body()!!)
                        } else {
                            emitter.onError(ApiErrorResponse(r.errorBody()?.string(), r.code()))
                        }
                    }
                }
            })
        }


    /**
     * Fetches the services response from the slash-stripped endpoint through
     * legacyAssistantService, with the usual success and error mapping.
     */
    fun fetchAssistantServiceFromEndpoint(endpoint: String): Single<AssistantServicesResponse> {
        return Single.create { emitter ->
            val api = retrofitHelper.legacyAssistantService
            api.getAssistantServices(endpoint.replace("/", ""))
                .enqueue(object : Callback<AssistantServicesResponse> {
                    override fun onFailure(call: Call<AssistantServicesResponse>, t: Throwable) {
                        if (!emitter.isDisposed) emitter.onError(t)
                    }

                    override fun onResponse(call: Call<AssistantServicesResponse>, websiteResponse: Response<AssistantServicesResponse>) {
                        if (!emitter.isDisposed) {
                            if (websiteResponse.isSuccessful && websiteResponse.body() != null) {
                                emitter.onSuccess(websiteResponse.body()!!)
                            } else {
                                emitter.onError(ApiErrorResponse(websiteResponse.errorBody()?.string(), websiteResponse.code()))
                            }
                        }
                    }
                })
        }
    }

    /**
     * The raw body is parsed with Gson into the class given at runtime, which lets callers such as
     * fetchLandingCard choose the result type. A null params map is replaced by an empty HashMap.
     */
    fun <T : Any> fetchAssistantTypedDataFromEndpoint(endpoint: String, clazz: Class<T>, params: Map<String, String>?): Single<T> {
        return Single.create { emitter ->
            val services = retrofitHelper.legacyAssistantService
            services.getAssistantRawWithQuery(endpoint.replace("/", ""), params ?: HashMap())
                .enqueue(object : Callback<ResponseBody> {
                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        if (!emitter.isDisposed) {
                            emitter.onError(t)
                        }
                    }

                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        if (!emitter.isDisposed) {
                            if (response.isSuccessful && response.body() != null) {
                                val body = response.body()!!
                                val gson = Gson()
                                // Reading and parsing share one try, so an unreadable body, or
                                // JSON that Gson cannot map onto clazz, fails the Single with that
                                // exception.
                                try {
                                    val stringContent = body.string()
                                    val message =
                                        gson.fromJson(stringContent, clazz)
                                    emitter.onSuccess(message)
                                } catch (e: Exception) {
                                    emitter.onError(e)
                                }
                            } else {
                                emitter.onError(ApiErrorResponse(response.errorBody()?.string(), response.code()))
                            }
                        }
                    }
                })
        }
    }

}
