/*
 * Builds and caches Retrofit clients and API service proxies for the backend. Each one points at a
 * URL that ServiceInfoManager derives from an API version and an optional program id-slug.
 * Services are created lazily on first read from cached Retrofit instances. All non-upload
 * Retrofits share one OkHttpClient, whose interceptor adds locale, timezone, session and
 * authorization headers to each request. When the observed current program changes, reinitialize
 * drops the shared client and rebuilds the Retrofits and services in dependency order, so later
 * calls target the new program's URLs. A companion helper turns network exceptions into
 * user-facing strings.
 */
package com.weldatra.advodroid.api.retrofit

import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import com.weldatra.advodroid.R
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.api.base.BaseService
import com.weldatra.advodroid.api.base.ServiceInfoManager
import com.weldatra.advodroid.api.network.UserAgentInterceptor
import com.weldatra.advodroid.api.retrofit.exception.NoConnectivityException
import com.weldatra.advodroid.api.retrofit.exception.ResultCallAdapterFactory
import com.weldatra.advodroid.api.retrofit.interceptors.AuthInterceptor
import com.weldatra.advodroid.api.retrofit.interceptors.ConnectivityInterceptor
import com.weldatra.advodroid.cache.ProgramDataCacheManager
import com.weldatra.advodroid.datarepository.search.datasource.SearchApiService
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.Locale
import java.util.TimeZone
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Holds one backing field per Retrofit or service: getters fill a null field on first read, and
 * setters let reinitialize replace it, so readers get the instance stored most recently.
 */
@Singleton
class RetrofitHelper(
    serviceInfoManager: ServiceInfoManager,
    val context: Context,
    val programDataCacheManager: ProgramDataCacheManager
) : BaseService() {

    /**
     * Exposed as a plain Java field; assigned from the constructor parameter in init before
     * anything reads it.
     */
    @JvmField
    val serviceInfoManager: ServiceInfoManager

    init {
        // The field must be set first, because the builder methods that the observer callback
        // reaches read it.
        this.serviceInfoManager = serviceInfoManager
        // Binding the observer to the process-wide lifecycle owner keeps it tied to the whole app
        // process rather than to one screen.
        val lifecycleOwner = ProcessLifecycleOwner.get()
        attachServiceInfoManager(serviceInfoManager)
        // Rebuild all clients whenever the selected program changes
        programDataCacheManager.currentProgramObservable.observe(lifecycleOwner) { t ->
            if (t != null) {
                // The key is id and slug run together, so id 12 with slug "east" gives "12east"; a
                // null program is ignored and leaves the current clients in place.
                reinitialize("${t.id}${t.slug}")
            }

        }
    }


    /**
     * Not cached: each read builds a new Retrofit, on the shared client, whose base URL is the
     * string returned by getAppState.
     */
    val plainRetrofit: Retrofit
        get() = buildRetrofit(serviceInfoManager.getAppState())

    /**
     * Uploads get their own client that decorates requests as uploads; every other call uses the
     * shared client.
     */
    fun buildRetrofit(requestUrl: String, isUpload: Boolean = false): Retrofit {
        // A non-blank baseUrlOverride replaces every requested URL, the upload one included;
        // otherwise requestUrl is used unchanged. Retrofit rejects a base URL that doesn't end in
        // "/", which is why the default and root builders append one.
        val url = if (baseUrlOverride.isNullOrBlank()) requestUrl else baseUrlOverride
        return Retrofit.Builder()
            .baseUrl(url!!)
            .addConverterFactory(CustomSearchGsonConverterFactory.create())
            .addCallAdapterFactory(ResultCallAdapterFactory())
            .client(createOkHttpClient(isUpload))
            .build()
    }

    /**
     * Builds a fresh Retrofit on every call; nothing built here is kept.
     */
    fun getRetrofitForProgram(version: String, selectedProgramIdSlug: String): Retrofit =
        buildRetrofit(serviceInfoManager.getVersionedApiUrl(version, selectedProgramIdSlug))

    /**
     * Differs from buildRetrofit in using the stock Gson converter instead of
     * CustomSearchGsonConverterFactory, and it always takes the shared non-upload client.
     */
    private fun createGsonRetrofit(version: String, slug: String? = null): Retrofit {
        val url = if (baseUrlOverride.isNullOrBlank()) serviceInfoManager.getVersionedApiUrl(version, slug) else baseUrlOverride
        return Retrofit.Builder()
            .baseUrl(url!!)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(ResultCallAdapterFactory())
            .client(createOkHttpClient())
            .build()
    }

    /**
     * Also uncached; defaultAuthService calls it with "default" as the version string.
     */
    fun getRetrofitForVersion(version: String): Retrofit =
        buildRetrofit(serviceInfoManager.getVersionedApiUrl(version))

    /**
     * With a null slug this gives the slug-less server URL, which the lazy getters use before any
     * program is selected.
     */
    private fun createBaseRetrofit(selectedProgramIdSlug: String? = null): Retrofit =
        buildRetrofit(serviceInfoManager.getServerApiUrl(selectedProgramIdSlug))

    /**
     * Appends a fixed path to the server URL, so the service's relative paths resolve under
     * "mobile/v1/".
     */
    private fun createAdminRetrofit(selectedProgramIdSlug: String? = null): Retrofit =
        buildRetrofit(serviceInfoManager.getServerApiUrl(selectedProgramIdSlug) + "mobile/v1/")

    private fun createNotifRetrofit(selectedProgramIdSlug: String? = null): Retrofit =
        buildRetrofit(serviceInfoManager.getServerApiUrl(selectedProgramIdSlug) + "notif/v1/")

    private fun createDefaultRetrofit(): Retrofit = buildRetrofit("${serviceInfoManager.getDefaultUrl()}/")

    private fun createRootRetrofit(): Retrofit = buildRetrofit("${serviceInfoManager.getRootUrl()}/")

    /**
     * The only builder that passes isUpload, which gives its Retrofit a separate, uncached
     * OkHttpClient.
     */
    private fun createUploadRetrofit(): Retrofit = buildRetrofit(serviceInfoManager.getUploadUrl(), true)

    /**
     * Runs inside the client's first application interceptor, so it sees each outgoing call before
     * ConnectivityInterceptor and AuthInterceptor do.
     */
    private fun decorateRequest(request: Request, isUpload: Boolean = false): Request {
        // Copies the request with its original method and body, so the headers below are added to
        // an otherwise unchanged request.
        val builder = request.newBuilder().method(request.method, request.body)
        if (isUpload) {
            // Upload requests get only this ACL header, with none of the API headers or session
            // authorization.
            builder.addHeader("x-amz-acl", "bucket-owner-full-control")
        } else {
            // addHeader appends rather than replaces, so a request that already declares one of
            // these names ends up with both values.
            builder.addHeader("Content-Type", "application/vnd.api+json")
            // Locale.toString gives the form language_COUNTRY, for example "en_US";
            // Accept-Language below is built the same way.
            builder.addHeader("X-SC-Locale", Locale.getDefault().toString())
            builder.addHeader("X-SC-Unique-ID", WeldaTraApplication.sessionToken)
            builder.addHeader("Accept-Language", Locale.getDefault().toString())
            builder.addHeader("X-SC-Timezone", TimeZone.getDefault().id)
            builder.addHeader("X-Encode-I18n", "false")
            // Building a throwaway request reads the headers collected so far, so the
            // session-based Authorization is added only when none is present or the existing one
            // is blank.
            if (builder.build().header("Authorization").isNullOrBlank()) {
                builder.addHeader("Authorization", "WeldaTraAuth sessionId=\"${StateManager.sessionId}\"")
            }
        }
        return builder.build()
    }

    /**
     * The null-backed getter and setter pattern used by every service below: a null field means
     * not yet built, the getter creates and stores it, and the setter lets reinitialize put in a
     * program-specific instance.
     */
    private var _defaultAuthService: AuthenticationApiService? = null
    var defaultAuthService: AuthenticationApiService
    get() {
        if( _defaultAuthService == null) {
            _defaultAuthService = getRetrofitForVersion("default").create(AuthenticationApiService::class.java)
        }
        return _defaultAuthService!!
    }
    set(value) {
        _defaultAuthService = value
    }
    /**
     * Assigned only in reinitialize, so reading it before the first program change throws
     * UninitializedPropertyAccessException.
     */
    lateinit var authService: AuthenticationApiService

    /**
     * The type is nullable, but the getter never returns null: assigning null only makes the next
     * read build a new default Retrofit, which is why callers still write defaultRetrofit!!.
     */
    var defaultRetrofit: Retrofit? = null
    get() {
        if( field == null) {
            field = createDefaultRetrofit();
        }
        return field!!
    }
    private var _assistantService: AssistantApiService? = null
    var assistantService: AssistantApiService
    get() {
        if( _assistantService == null) {
            // Built on the default URL; legacyAssistantService uses the root URL and
            // notifAssistantService the "notif/v1/" path, all with the same interface.
            _assistantService = defaultRetrofit!!.create(AssistantApiService::class.java);
        }
        return _assistantService!!
    }
    set(value) {
        _assistantService = value
    }

    private var _legacyAssistantService: AssistantApiService? = null
    var legacyAssistantService: AssistantApiService
    get() {
        if( _legacyAssistantService == null) {
            _legacyAssistantService = rootRetrofit.create(AssistantApiService::class.java);
        }
        return _legacyAssistantService!!
    }
    set(value) {
        _legacyAssistantService = value
    }
    private var _adminService: AdminApiService? = null
    var adminService: AdminApiService
    get() {
        if( _adminService == null) {
            // The base URL with a null slug, with the "mobile/v1/" suffix that reinitialize
            // uses.
            _adminService = createAdminRetrofit().create(AdminApiService::class.java);
        }
        return _adminService!!
    }
    set(value) {
        _adminService = value
    }

    private var _searchService: SearchApiService? = null
    var searchService: SearchApiService
    get() {
        if( _searchService == null) {
            // Search, notification-center, submit, feed and base auth services all come from
            // baseRetrofit, so replacing baseRetrofit alone does not move them; reinitialize
            // recreates each one after resetting it.
            _searchService = baseRetrofit.create(SearchApiService::class.java);
        }
        return _searchService!!
    }
    set(value) {
        _searchService = value
    }

    private var _notificationCenterService: NotificationCenterApiService? = null
    var notificationCenterService: NotificationCenterApiService
        get() {
            if (_notificationCenterService == null) {
                _notificationCenterService = baseRetrofit.create(NotificationCenterApiService::class.java);
            }
            return _notificationCenterService!!
        }
        set(value) {
            _notificationCenterService = value
        }
    private var _notifAssistantService: AssistantApiService? = null
    var notifAssistantService: AssistantApiService
        get() {
            if (_notifAssistantService == null) {
                _notifAssistantService = createNotifRetrofit().create(AssistantApiService::class.java);
            }
            return _notifAssistantService!!
        }
        set(value) {
            _notifAssistantService = value
        }

    /**
     * Shared client for all non-upload Retrofits; it is null until the first build and set to null
     * by reinitialize, so the next build makes a replacement.
     */
    @JvmField
    var httpClient: OkHttpClient? = null

    private var _rootRetrofit: Retrofit? = null
    var rootRetrofit: Retrofit
    get() {
        if( _rootRetrofit == null) {
            _rootRetrofit = createRootRetrofit();
        }
        return _rootRetrofit!!
    }
    set(value) {
        _rootRetrofit = value
    }
    private var _baseRetrofit: Retrofit? = null
    var baseRetrofit: Retrofit
    get() {
        if( _baseRetrofit == null) {
            // Before any program change this uses a null slug, so lazily created services point at
            // the slug-less server URL.
            _baseRetrofit = createBaseRetrofit();
        }
        return _baseRetrofit!!
    }
    set(value) {
        _baseRetrofit = value
    }
    private var _uploadRetrofit: Retrofit? = null
    var uploadRetrofit: Retrofit
    get() {
        if( _uploadRetrofit == null) {
            _uploadRetrofit = createUploadRetrofit()
        }
        return _uploadRetrofit!!
    }
    set(value) {
        _uploadRetrofit = value
    }
    private var _apiV3Retrofit: Retrofit? = null
    var apiV3Retrofit: Retrofit
    get() {
        if( _apiV3Retrofit == null) {
            // Lazily created versioned Retrofits also use a null slug until reinitialize passes
            // one.
            _apiV3Retrofit = createGsonRetrofit("v3");
        }
        return _apiV3Retrofit!!
    }
    set(value) {
        _apiV3Retrofit = value
    }
    private var _apiV2Retrofit: Retrofit? = null
    var apiV2Retrofit: Retrofit
    get() {
        if( _apiV2Retrofit == null) {
            _apiV2Retrofit = createGsonRetrofit("v2");
        }
        return _apiV2Retrofit!!
    }
    set(value) {
        _apiV2Retrofit = value
    }
    private var _apiV1Retrofit: Retrofit? = null
    var apiV1Retrofit: Retrofit
    get() {
        if( _apiV1Retrofit == null) {
            _apiV1Retrofit = createGsonRetrofit("v1");
        }
        return _apiV1Retrofit!!
    }
    set(value) {
        _apiV1Retrofit = value
    }

    private var _submitContentV2Service: SubmitContentApiService? = null
    var submitContentV2Service: SubmitContentApiService
    get() {
        if( _submitContentV2Service == null) {
            _submitContentV2Service = apiV2Retrofit.create(SubmitContentApiService::class.java);

        }
        return _submitContentV2Service!!
    }
    set(value) {
        _submitContentV2Service = value
    }
    private var _submitContentV3Service: SubmitContentApiService? = null
    var submitContentV3Service: SubmitContentApiService
    get() {
        if( _submitContentV3Service == null) {
            _submitContentV3Service = apiV3Retrofit.create(SubmitContentApiService::class.java);
        }
        return _submitContentV3Service!!
    }
    set(value) {
        _submitContentV3Service = value
    }
    private var _submitContentService: SubmitContentApiService? = null
    var submitContentService: SubmitContentApiService
    get() {
        if( _submitContentService == null) {
            _submitContentService = baseRetrofit.create(SubmitContentApiService::class.java);
        }
        return _submitContentService!!
    }
    set(value) {
        _submitContentService = value
    }
    private var _feedV3Service: FeedApiService? = null
    var feedV3Service: FeedApiService
    get() {
        if( _feedV3Service == null) {
            _feedV3Service = apiV3Retrofit.create(FeedApiService::class.java);
        }
        return _feedV3Service!!
    }
    set(value) {
        _feedV3Service = value
    }
    private var _feedV2Service: FeedApiService? = null
    var feedV2Service: FeedApiService
    get() {
        if( _feedV2Service == null) {
            _feedV2Service = apiV2Retrofit.create(FeedApiService::class.java);
        }
        return _feedV2Service!!
    }
    set(value) {
        _feedV2Service = value
    }
    private var _feedService: FeedApiService? = null
    var feedService: FeedApiService
    get() {
        if( _feedService == null) {
            _feedService = baseRetrofit.create(FeedApiService::class.java);
        }
        return _feedService!!
    }
    set(value) {
        _feedService = value
    }
    private var _userActionV3Service: UserActionApiService? = null
    var userActionV3Service: UserActionApiService
    get() {
        if( _userActionV3Service == null) {
            _userActionV3Service = apiV3Retrofit.create(UserActionApiService::class.java);
        }
        return _userActionV3Service!!
    }
    set(value) {
        _userActionV3Service = value
    }
    private var _userActionV2Service: UserActionApiService? = null
    var userActionV2Service: UserActionApiService
    get() {
        if( _userActionV2Service == null) {
            _userActionV2Service = apiV2Retrofit.create(UserActionApiService::class.java);
        }
        return _userActionV2Service!!
    }
    set(value) {
        _userActionV2Service = value
    }
    /**
     * Like authService, assigned only in reinitialize, so it can't be read before the first
     * program change.
     */
    lateinit var userActionService: UserActionApiService

    private var _contentV2Service: ContentApiService? = null
    var contentV2Service: ContentApiService
    get() {
        if( _contentV2Service == null) {
            _contentV2Service = apiV2Retrofit.create(ContentApiService::class.java);
        }
        return _contentV2Service!!
    }
    set(value) {
        _contentV2Service = value
    }
    private var _contentService: ContentApiService? = null
    var contentService: ContentApiService
    get() {
        if( _contentService == null) {
            // Uses a fresh Retrofit rather than the cached baseRetrofit, always with the slug-less
            // base URL; reinitialize rebuilds it the same way.
            _contentService = createBaseRetrofit().create(ContentApiService::class.java);
        }
        return _contentService!!
    }
    set(value) {
        _contentService = value
    }
    private var _authV2Service: AuthenticationApiService? = null
    var authV2Service: AuthenticationApiService
    get() {
        if( _authV2Service == null) {
            _authV2Service = apiV2Retrofit.create(AuthenticationApiService::class.java);
        }
        return _authV2Service!!
    }
    set(value) {
        _authV2Service = value
    }
    private var _authV1Service: AuthenticationApiService? = null
    var authV1Service: AuthenticationApiService
    get() {
        if( _authV1Service == null) {
            _authV1Service = apiV1Retrofit.create(AuthenticationApiService::class.java);
        }
        return _authV1Service!!
    }
    set(value) {
        _authV1Service = value
    }

    /**
     * Returns one shared client for non-upload calls; upload calls get a separate client whose
     * requests are decorated as uploads.
     */
    private fun createOkHttpClient(isUpload: Boolean = false): OkHttpClient {
        // A new client is built when none is shared yet or when an upload client is wanted; upload
        // clients are never stored, so each createUploadRetrofit call gets its own.
        if (httpClient == null || isUpload) {
            // Application interceptors run in the order they are added: header decoration, then
            // connectivity, then auth. The user-agent one is a network interceptor, so it runs
            // only for requests that go to the network.
            val client = OkHttpClient.Builder()
                .addNetworkInterceptor(UserAgentInterceptor("advodroid/5.4.1 (flavor_circuit; release)"))
                .addInterceptor(object : Interceptor {
                    @Throws(IOException::class)
                    override fun intercept(chain: Interceptor.Chain): Response {
                        val request = chain.request()
                        // isUpload is captured from the enclosing call, so a given client
                        // decorates every request either as an upload or as an API call, never
                        // both.
                        return chain.proceed(decorateRequest(request, isUpload))
                    }
                })
                .addInterceptor(ConnectivityInterceptor(context))
                .addInterceptor(AuthInterceptor())
                .build()
            // Returning early keeps the upload-decorated client out of httpClient, where it would
            // otherwise add upload headers to every API call.
            if (isUpload) {
                return client
            }
            httpClient = client
        }
        return httpClient!!
    }

    /**
     * Cancels queued and running calls on the shared client only; each upload client has its own
     * dispatcher, and if no shared client exists yet, one is created with nothing to cancel.
     */
    fun cancelAllRequests() = createOkHttpClient().dispatcher.cancelAll()

    fun reinitializeChangeSlug(newProgramIdSlug: String) {
        reinitialize(newProgramIdSlug)
    }

    /**
     * Each service must be created after the Retrofit it comes from is reassigned; otherwise it
     * would be built on the previous program's Retrofit or, through a lazy getter, on a slug-less
     * URL.
     */
    private fun reinitialize(newProgramIdSlug: String?) {
        // Dropping the shared client first makes the first builder call below create a new
        // OkHttpClient, so every Retrofit rebuilt here except the upload one shares that new client
        // instead of the old one.
        httpClient = null
        apiV3Retrofit = createGsonRetrofit("v3", newProgramIdSlug)
        apiV2Retrofit = createGsonRetrofit("v2", newProgramIdSlug)
        apiV1Retrofit = createGsonRetrofit("v1", newProgramIdSlug)
        baseRetrofit = createBaseRetrofit(newProgramIdSlug)
        authService = baseRetrofit.create(AuthenticationApiService::class.java)
        authV2Service = apiV2Retrofit.create(AuthenticationApiService::class.java)
        authV1Service = apiV1Retrofit.create(AuthenticationApiService::class.java)
        // The "default" version URL, root, default and upload Retrofits take no slug, so
        // rebuilding them here only moves them onto the new shared client.
        defaultAuthService = getRetrofitForVersion("default").create(AuthenticationApiService::class.java)
        rootRetrofit = createRootRetrofit()
        defaultRetrofit = createDefaultRetrofit()
        submitContentV3Service = apiV3Retrofit.create(SubmitContentApiService::class.java)
        submitContentV2Service = apiV2Retrofit.create(SubmitContentApiService::class.java)
        submitContentService = baseRetrofit.create(SubmitContentApiService::class.java)
        feedV3Service = apiV3Retrofit.create(FeedApiService::class.java)
        feedV2Service = apiV2Retrofit.create(FeedApiService::class.java)
        feedService = baseRetrofit.create(FeedApiService::class.java)
        userActionV3Service = apiV3Retrofit.create(UserActionApiService::class.java)
        userActionV2Service = apiV2Retrofit.create(UserActionApiService::class.java)
        userActionService = baseRetrofit.create(UserActionApiService::class.java)
        // The admin service built here carries the "mobile/v1/" suffix, as the lazy getter's does.
        adminService = createAdminRetrofit(newProgramIdSlug).create(AdminApiService::class.java)
        contentV2Service = apiV2Retrofit.create(ContentApiService::class.java)
        contentService = createBaseRetrofit().create(ContentApiService::class.java)
        uploadRetrofit = createUploadRetrofit()
        legacyAssistantService = rootRetrofit.create(AssistantApiService::class.java)
        assistantService = defaultRetrofit!!.create(AssistantApiService::class.java);
        searchService = baseRetrofit.create(SearchApiService::class.java);
        notificationCenterService = baseRetrofit.create(NotificationCenterApiService::class.java);
        // The assistant service is built on the "notif/v1/" URL here, as in the lazy getter.
        notifAssistantService = createNotifRetrofit(newProgramIdSlug).create(AssistantApiService::class.java);
    }

    companion object{
        /**
         * Private and shared by every instance through the companion; while it is null or blank,
         * each builder uses the URL it computed.
         */
        private var baseUrlOverride: String? = null

        /**
         * The order of checks matters: SocketTimeoutException is an IOException, so testing
         * IOException first would hide the timeout branch. NoConnectivityException is also tested
         * before the generic branch, and any other IOException gets the timeout message too.
         */
        fun errorMessageFor(t: Throwable): String {
            return run {
                if (t is SocketTimeoutException)
                    WeldaTraApplication.getInstance()
                        .getString(R.string.network_timeout)
                else if (t is NoConnectivityException)
                    WeldaTraApplication.getInstance()
                        .getString(R.string.network_offline)
                else if (t is IOException)
                    WeldaTraApplication.getInstance()
                        .getString(R.string.network_timeout)
                else if (t is HttpException)
                    WeldaTraApplication.getInstance()
                        .getString(R.string.api_404_error)
                else
                    t.localizedMessage ?: t.toString()
            }
        }

    }

}
