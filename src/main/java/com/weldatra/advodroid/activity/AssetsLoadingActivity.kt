/*
 * Works out which program the app should use from the launching intent, saves it, prepares and
 * downloads its assets, then sends the user on to the next screen while a looping animation plays.
 * onCreate picks one of four sources in a fixed order: a program passed as JSON, a link whose two
 * slugs look it up, a program id, or a domain. The three lookups run in coroutines and pass the
 * first program returned into one chain: storeProgramToDb, then updateAssets, then loadAssets,
 * then launchNextScreen. Each step starts from the completion of the one before, and the Rx
 * subscriptions share one CompositeDisposable. Rejected or empty lookups clear the cached user and
 * go back to the main or launcher screen, while other HTTP failures offer a retry.
 */
package com.weldatra.advodroid.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.airbnb.deeplinkdispatch.DeepLink
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.android.volley.Request
import com.weldatra.advodroid.AssetManager
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.api.base.ApiErrorListener
import com.weldatra.advodroid.api.base.ApiErrorResponse
import com.weldatra.advodroid.api.base.InputStreamVolleyRequest
import com.weldatra.advodroid.api.retrofit.AdminApiHelper
import com.weldatra.advodroid.api.retrofit.RetrofitHelper
import com.weldatra.advodroid.api.retrofit.exception.ApiHttpException
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.datarepository.feeds.FeedDataRepository
import com.weldatra.advodroid.datarepository.programs.ProgramsRepository
import com.weldatra.advodroid.deeplinking.DeeplinkHandler
import com.weldatra.advodroid.events.AssetsUpdatedEvent
import com.weldatra.advodroid.login.ProgramsCacheUtil
import com.weldatra.advodroid.login.authentication.LoginActivity
import com.weldatra.advodroid.model.Program
import com.weldatra.advodroid.model.ProgramResponse
import com.weldatra.advodroid.security.SkipSecureCheckActivity
import com.weldatra.advodroid.statemanagers.AppStateManager
import com.weldatra.advodroid.userprofile.SessionManager
import com.weldatra.advodroid.util.network.JsonUtil
import com.weldatra.advodroid.util.ui.SnackBarUtils
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.concurrent.TimeoutException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import timber.log.Timber
import com.android.volley.VolleyError
import com.weldatra.advodroid.R
import io.reactivex.schedulers.Schedulers

@AndroidEntryPoint
@DeepLink
class AssetsLoadingActivity : Hilt_AssetsLoadingActivity(), SkipSecureCheckActivity {
    @Inject
    lateinit var mRetrofitHelper: RetrofitHelper

    @Inject
    lateinit var mFeedRepository: FeedDataRepository

    @Inject
    lateinit var mCacheManager: CacheManager

    @Inject
    lateinit var mProgramsRepository: ProgramsRepository

    /**
     * Set only when the link extra is parsed in onCreate; a non-null value makes launchNextScreen
     * forward this link to the DeeplinkHandler intent.
     */
    private var linkUri: Uri? = null
    /**
     * The program being loaded. It comes from the intent JSON or from the first entry of a lookup
     * response, and every later step of the chain reads it.
     */
    private var program: Program? = null
    /**
     * True when the intent asks for a switch or is a deep link; together with a changed program
     * identifier it sends the user to LoginActivity with the new program.
     */
    private var switchProgramFlag = false
    private var deepLinkFlag = false

    /**
     * Holds the save, prepare and download subscriptions so onDestroy can dispose whichever is
     * still running; the coroutine lookups are not added to it.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent
        deepLinkFlag = intent.getBooleanExtra(EXTRA_DEEP_LINK, false)
        // Runs before any program source is checked, so the feeds are cleared even when the screen
        // finishes at once below.
        mFeedRepository.clearFeeds()

        val linkUriString = intent.getStringExtra(EXTRA_LINK)
        var programId = intent.getStringExtra(EXTRA_PROGRAM_ID)
        // A program passed by newProgramIntent wins over every other extra, because the when below
        // tests it first.
        program = JsonUtil.fromJson(
            intent.getStringExtra(EXTRA_PROGRAM_INFO),
            Program::class.java,
        )
        // Example: a deep-link intent whose switch extra is false still gets switchProgramFlag
        // true, because deepLinkFlag is true.
        switchProgramFlag =
            intent.getBooleanExtra(EXTRA_SWITCH_PROGRAM, false) || deepLinkFlag

        // For deep links without an id extra, a "program" extra is read instead; no companion
        // factory sets that key.
        if (deepLinkFlag) {
            if (programId.isNullOrBlank()) {
                programId = intent.getStringExtra("program")
            }
        }
        when {
            // Branch order sets the priority: program JSON, then link, then id, then domain. An
            // intent carrying both a link and a program id is loaded by the link.
            program != null -> {
                storeProgramToDb()
            }
            !linkUriString.isNullOrBlank() -> {
                linkUri = Uri.parse(linkUriString)
                val orgSlug = ProgramsCacheUtil.getOrgSlug(linkUri)
                val programSlug = ProgramsCacheUtil.getProgramSlug(linkUri)
                // Both slugs are required here; a link missing either one closes the screen.
                if (orgSlug == null || programSlug == null) {
                    finish()
                    return
                }
                // The non-null assertions cannot throw here, because the null check above has
                // already returned.
                loadProgramBySlug(programSlug!!, orgSlug!!)
            }
            !programId.isNullOrBlank() -> {
                loadProgramById(programId)
            }
            else -> {
                // The domain is the last source; with no domain either there is nothing to load
                // and the screen closes.
                val programDomain = intent.getStringExtra(EXTRA_PROGRAM_DOMAIN)
                if (programDomain.isNullOrBlank()) {
                    finish()
                    return
                }
                loadProgramByDomain(programDomain);
            }
        }

        // Show the loading animation while the program loads.
        setContent { LoaderScreen() }
    }

    override fun onDestroy() {
        // Disposing cancels pending saves, asset preparation and download merges, so their
        // callbacks cannot start another activity after this one is gone.
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
        super.onDestroy()
    }

    @Composable
    private fun LoaderScreen() {
        // The animation loops for Int.MAX_VALUE iterations, so it plays until the activity
        // finishes.
        val composition by rememberLottieComposition(LottieCompositionSpec.Asset("loading-dots.json"))
        Box(
            modifier = Modifier.fillMaxSize(),
        ) {
            LottieAnimation(
                modifier = Modifier
                    .height(150.dp)
                    .width(150.dp)
                    .align(Alignment.Center),
                composition = composition,
                iterations = Int.MAX_VALUE,
            )
        }
    }

    /**
     * Runs the lookup on the IO dispatcher. A result goes to handleProgramResponse. An
     * ApiHttpException goes to handleApiError with a retry that calls this method again with the
     * same slugs. The two cause checks are separate ifs, so one failure can show more than one
     * snackbar.
     */
    private fun loadProgramBySlug(programSlug: String, orgSlug: String) {
        CoroutineScope(Dispatchers.IO).launch {
            AdminApiHelper.provideProgramCallByBrandSlug(
                mRetrofitHelper,
                orgSlug,
                programSlug,
            ).onSuccess { programResponse ->
                handleProgramResponse(programResponse)
            }.onFailure { throwable ->
                (throwable as? ApiHttpException)?.let { apiError ->
                    handleApiError(
                        ApiErrorResponse(
                            apiError.errorMessage,
                            apiError.statusCode,
                        ),
                        {
                            // The retry starts a fresh coroutine and a fresh request rather than
                            // resuming the failed one.
                            loadProgramBySlug(programSlug, orgSlug)
                        },
                    )
                }
                // These checks look at the cause of the throwable, not at the throwable itself.
                if (throwable.cause is IOException) {
                    SnackBarUtils.showNetworkErrorSnackBar(WeakReference(this@AssetsLoadingActivity), true, false)
                }
                if (throwable.cause is TimeoutException) {
                    SnackBarUtils.showTimeoutSnackBar(WeakReference(this@AssetsLoadingActivity)) {
                        loadProgramBySlug(programSlug, orgSlug)
                    }
                }
            }
        }
    }

    /**
     * Works like loadProgramBySlug, except that the lookup is by domain and the retries repeat the
     * domain lookup.
     */
    private fun loadProgramByDomain(domain: String) {
        CoroutineScope(Dispatchers.IO).launch {
            AdminApiHelper.provideProgramCallByDomain(mRetrofitHelper, domain)
                .onSuccess { programResponse ->
                    handleProgramResponse(programResponse)
                }.onFailure { throwable ->
                    (throwable as? ApiHttpException)?.let { apiError ->
                        handleApiError(
                            ApiErrorResponse(
                                apiError.errorMessage,
                                apiError.statusCode,
                            ),
                            {
                                loadProgramByDomain(domain)
                            },
                        )
                    }
                    if (throwable.cause is IOException) {
                        SnackBarUtils.showNetworkErrorSnackBar(WeakReference(this@AssetsLoadingActivity), true, false)
                    }
                    if (throwable.cause is TimeoutException) {
                        SnackBarUtils.showTimeoutSnackBar(WeakReference(this@AssetsLoadingActivity)) {
                            loadProgramByDomain(domain)
                        }
                    }
                }
        }
    }

    /**
     * Works like loadProgramBySlug, except that the lookup is by program id and the retries repeat
     * the id lookup.
     */
    private fun loadProgramById(programId: String) {
        CoroutineScope(Dispatchers.IO).launch {
            AdminApiHelper.provideProgramCallWithProgramId(mRetrofitHelper, programId)
                .onSuccess { programResponse ->
                    handleProgramResponse(programResponse)
                }.onFailure { throwable ->
                    (throwable as? ApiHttpException)?.let { apiError ->
                        handleApiError(
                            ApiErrorResponse(
                                apiError.errorMessage,
                                apiError.statusCode,
                            ),
                            {
                                loadProgramById(programId)
                            },
                        )
                    }
                    if (throwable.cause is IOException) {
                        SnackBarUtils.showNetworkErrorSnackBar(WeakReference(this@AssetsLoadingActivity), true, false)
                    }
                    if (throwable.cause is TimeoutException) {
                        SnackBarUtils.showTimeoutSnackBar(WeakReference(this@AssetsLoadingActivity)) {
                            loadProgramById(programId)
                        }
                    }
                }
        }
    }

    /**
     * Only the first program is used: a response listing three programs stores programs[0]. A null
     * response, a null list and an empty list are all treated as no program found.
     */
    private fun handleProgramResponse(programResponse: ProgramResponse?) {
        if (programResponse != null && programResponse.programs != null && programResponse.programs!!.size > 0) {
            program = programResponse.programs!!.get(0)
            storeProgramToDb()
        } else {
            // We did not get any program back
            SnackBarUtils.showSnackBar(
                baseContext,
                getString(R.string.parameters_verification),
                Snackbar.LENGTH_LONG,
            )
            // The cached user is cleared before routing, whichever screen comes next.
            mCacheManager.updateUser(null)
            // When a program is already logged in the user goes back to MainActivity, otherwise to
            // the launcher.
            if (AppStateManager.getIsProgramLoggedIn()) {
                startMainActivity()
            } else {
                startLauncherActivity()
            }
        }
    }

    /**
     * Statuses 404, 401 and 403 end loading: the user is cleared and routed away as for an empty
     * response. Any other status, for example 500, shows a retry snackbar whose action runs run. A
     * null run leaves that action doing nothing.
     */
    private fun handleApiError(apiErrorResponse: ApiErrorResponse, run: Runnable?) {
        if (apiErrorResponse.statusCode == 404 ||
            apiErrorResponse.statusCode == 401 ||
            apiErrorResponse.statusCode == 403
        ) {
            // The request was rejected: clear the cached user and leave this screen.
            val errorMessage =
                if (apiErrorResponse.hasErrors()) {
                    // The first error's title is shown; when there are no errors, the generic
                    // verification string is shown.
                    apiErrorResponse.errors[0].title
                } else {
                    getString(R.string.parameters_verification)
                }
            SnackBarUtils.showSnackBar(baseContext, errorMessage!!, Snackbar.LENGTH_LONG)
            mCacheManager.updateUser(null)
            if (AppStateManager.getIsProgramLoggedIn()) {
                startMainActivity()
            } else {
                startLauncherActivity()
            }
        } else {
            // Any other error: offer a retry
            SnackBarUtils.showTimeoutSnackBar(WeakReference(this@AssetsLoadingActivity)) {
                run?.run()
            }
        }
    }

    /**
     * Does nothing once the activity is finishing. The save runs on the IO scheduler and its
     * result arrives on the main thread. Success and failure both continue to updateAssets, so a
     * failed save only adds a message.
     */
    private fun storeProgramToDb() {
        if (!isFinishing) {
            disposables.add(
                mProgramsRepository.saveProgram(program)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            updateAssets()
                        },
                        {
                            SnackBarUtils.showSnackBar(baseContext, R.string.parameters_verification, Snackbar.LENGTH_LONG)
                            updateAssets() // Ignore error just proceed
                        },
                    ),
            )
        }
    }

    private fun updateAssets() {
        // Copies program into a local so the lambda below works with one fixed, null-checked
        // value.
        val currentProgram = program
        if (currentProgram != null) {
            disposables.add(
                Completable.fromAction {
                    AssetManager.prepare(
                        application,
                        currentProgram.identifier,
                    )
                }.doOnComplete {
                    // loadAssets is called from doOnComplete on the IO thread, after
                    // AssetManager.prepare returns and before the empty success callback.
                    loadAssets()
                }
                    .subscribeOn(Schedulers.io())
                    .subscribe({}, {
                        SnackBarUtils.showSnackBar(baseContext, R.string.parameters_verification, Snackbar.LENGTH_LONG)
                        // On failure only the theme is applied; loadAssets is not called on this
                        // path.
                        applyTheme() // Ignore error and apply theme
                    }),
            )
        }
    }

    // Apply theme if available
    private fun applyTheme() {
        // Does nothing when program or its theme is null; otherwise both colors are written to the
        // program data cache.
        program?.theme?.let {
            mCacheManager.programDataCacheManager.setCachedPrimaryColor(it.primaryColor)
            mCacheManager.programDataCacheManager.setCachedSecondaryColor(it.secondaryColor)
        }
    }

    /**
     * Returns a subject that only ever completes and emits no items, so a merge of these subjects
     * just waits for them. A blank URL completes at once. A PublishSubject that has already
     * completed still signals completion to later subscribers, so the merge does not hang.
     */
    private fun downloadAssetsImage(imageUrl: String?, imageType: String?): PublishSubject<Any> {
        val publishSubject = PublishSubject.create<Any>()
        if (imageUrl.isNullOrBlank()) {
            publishSubject.onComplete()
            return publishSubject
        } else {
            // The target file is chosen by image type and the current program identifier.
            val file = AssetManager.getLoginAssetsDirectory(this, imageType, program?.identifier)
            val request = InputStreamVolleyRequest(
                Request.Method.GET,
                imageUrl,
                file,
                { img: File? -> publishSubject.onComplete() },
                object : ApiErrorListener() {
                    override fun onErrorResponse(error: VolleyError) {
                        super.onErrorResponse(error)
                        publishSubject.onComplete() // Complete even on error so loading goes on
                    }
                },
            )
            request.enqueue()
        }
        return publishSubject
    }

    /**
     * Compares the cached program identifier with the new one before the downloads start, and
     * passes the result on as isSameProgram. It then merges the two image downloads with the theme
     * step. ignoreElements waits for all three to complete, then launches the next screen on the
     * main thread.
     */
    private fun loadAssets() {
        if (program != null) {
            val currentProgramIdentifier =
                mCacheManager.programDataCacheManager.programIdentifier
            val isSameProgram = currentProgramIdentifier.contentEquals(program!!.identifier)
            disposables.add(
                Observable.merge<Any>(
                    downloadAssetsImage(
                        program!!.wallpaperImageUrl,
                        AssetManager.getLandingBGFileName(),
                    ),
                    downloadAssetsImage(
                        program!!.blurredWallPaperImageUrl,
                        AssetManager.getLandingBlurredBGFileName(),
                    ),
                    Completable.fromAction {
                        // The theme is applied on the IO scheduler, alongside the downloads.
                        applyTheme()
                    }.subscribeOn(Schedulers.io()).toObservable(),
                )
                    .ignoreElements()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            launchNextScreen(isSameProgram)
                        },
                        { throwable: Throwable ->
                            Timber.d(throwable)
                            SnackBarUtils.showSnackBar(baseContext, R.string.parameters_verification, Snackbar.LENGTH_LONG)
                            // An error still launches the next screen with the same isSameProgram
                            // value, after logging and a message.
                            launchNextScreen(isSameProgram)
                        },
                    ),
            )
        }
    }

    /**
     * Checks in order. First, a switch to a different program opens LoginActivity and passes
     * deepLinkFlag. Next, a parsed link opens the DeeplinkHandler intent with that link as its
     * data. Next, a missing session id or unset session opens LoginActivity with false. If none of
     * these match, no activity is started and this screen just closes.
     */
    private fun launchNextScreen(isSameProgram: Boolean) {
        // Launch the next screen
        if (switchProgramFlag && !isSameProgram) {
            startActivity(LoginActivity.createIntentWithProgram(this, program, deepLinkFlag))
        } else if (linkUri != null) {
            val intent = DeeplinkHandler.createIntent(this)
            intent.setData(linkUri)
            startActivity(intent)
        } else if (StateManager.sessionId.isNullOrBlank() || !SessionManager.isSessionSet(this)) {
            startActivity(LoginActivity.createIntentWithProgram(this, program, false))
        }
        program?.let {
            // The event is posted whichever branch ran, as long as program is set, and always
            // before finish.
            EventBus.getDefault().post(AssetsUpdatedEvent(it.identifier))
        }
        finish()
    }

    private fun startMainActivity() {
        // finish after startActivity removes this screen from the back stack.
        startActivity(MainActivity.createIntent(this))
        finish()
    }

    private fun startLauncherActivity() {
        startActivity(LauncherActivity.createLaunchIntent(application))
        finish()
    }

    companion object {
        /**
         * Extra keys read by onCreate; each factory below sets a subset of them.
         */
        private const val EXTRA_LINK = "extra_link_data"
        private const val EXTRA_DEEP_LINK = "is_deep_link_flag"
        private const val EXTRA_PROGRAM_INFO = "extra_program_info"
        private const val EXTRA_PROGRAM_ID = "extra_program_id"
        private const val EXTRA_PROGRAM_DOMAIN = "extra_program_domain"
        private const val EXTRA_SWITCH_PROGRAM = "extra_switch_program"

        @JvmStatic
        fun newLinkIntent(
            context: Context,
            linkData: Uri,
        ): Intent {
            // The Uri is stored as a string and parsed again in onCreate's link branch.
            val intent = Intent(context, AssetsLoadingActivity::class.java)
            intent.putExtra(EXTRA_LINK, linkData.toString())
            return intent
        }

        @JvmStatic
        fun newDeepLinkIntent(
            context: Context,
            linkData: Uri,
            switchProgram: Boolean,
            deepLink: Boolean,
        ): Intent {
            // Passing deepLink true forces switchProgramFlag on in onCreate, whatever
            // switchProgram is.
            val intent = newLinkIntent(context, linkData)
            intent.putExtra(EXTRA_SWITCH_PROGRAM, switchProgram)
            intent.putExtra(EXTRA_DEEP_LINK, deepLink)
            return intent
        }

        @JvmStatic
        fun newProgramIntent(
            context: Context,
            program: Program?,
        ): Intent {
            val intent = Intent(context, AssetsLoadingActivity::class.java)
            // The program travels as JSON and is read back by JsonUtil.fromJson in onCreate, where
            // it wins over every other source.
            intent.putExtra(EXTRA_PROGRAM_INFO, JsonUtil.toJson(program))
            return intent
        }

        fun newProgramSwitchIntent(
            context: Context,
            program: Program?,
            switchProgram: Boolean,
        ): Intent {
            // Adds the switch flag to the program intent; with a changed identifier,
            // launchNextScreen then opens LoginActivity.
            val intent = newProgramIntent(context, program);
            intent.putExtra(EXTRA_SWITCH_PROGRAM, switchProgram)
            return intent
        }

        fun newProgramIdIntent(
            context: Context,
            programId: String?,
        ): Intent {
            val intent = Intent(context, AssetsLoadingActivity::class.java)
            intent.putExtra(EXTRA_PROGRAM_ID, programId)
            return intent
        }

        @JvmStatic
        fun newDomainIntent(
            context: Context,
            domain: String?,
            switchProgram: Boolean,
            deepLink: Boolean,
        ): Intent {
            val intent = Intent(context, AssetsLoadingActivity::class.java)
            // Used only when the intent carries no program JSON, no link and no program id.
            intent.putExtra(EXTRA_PROGRAM_DOMAIN, domain)
            intent.putExtra(EXTRA_SWITCH_PROGRAM, switchProgram)
            intent.putExtra(EXTRA_DEEP_LINK, deepLink)
            return intent
        }

        @JvmStatic
        fun newProgramIdSwitchIntent(
            context: Context,
            switchProgram: Boolean,
            programId: String?,
            deepLink: Boolean,
        ): Intent {
            val intent = newProgramIdIntent(context, programId)
            intent.putExtra(EXTRA_SWITCH_PROGRAM, switchProgram)
            intent.putExtra(EXTRA_DEEP_LINK, deepLink)
            return intent
        }
    }
}
