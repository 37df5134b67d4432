/*
 * Loads a program's consolidated data and profile, plus its image assets, from the network and
 * writes them into the local repositories and cache, then announces changes over EventBus.
 * fetchConsolidatedProgramData is the entry point: on success it stores the program. That step may
 * fetch asset buttons and wallpapers before updateProgramInfo saves the program and posts update
 * events. Asset downloads are Volley requests wrapped in subjects that complete on both success
 * and failure, so a failed download does not stop the chained steps. Every subscription is held in
 * one CompositeDisposable, which is disposed when the owning lifecycle is destroyed.
 */
package com.weldatra.advodroid.util.helpers

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.weldatra.advodroid.AssetManager
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.api.base.ApiErrorListener
import com.weldatra.advodroid.api.base.InputStreamVolleyRequest
import com.weldatra.advodroid.api.base.ServiceInfoManager
import com.weldatra.advodroid.api.model.AssetButton
import com.weldatra.advodroid.assistantredux.AssistantTypesRedux
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository
import com.weldatra.advodroid.datarepository.profile.ProfileRepository
import com.weldatra.advodroid.datarepository.programs.ProgramsRepository
import com.weldatra.advodroid.events.AssetsUpdatedEvent
import com.weldatra.advodroid.events.ProgramDataUpdatedEvent
import com.weldatra.advodroid.events.ToolbarUpdateEvent
import com.weldatra.advodroid.model.ConsolidatedProgramData
import com.weldatra.advodroid.model.FeatureFlag
import com.weldatra.advodroid.model.Program
import com.weldatra.advodroid.model.ProgramMembership
import com.weldatra.advodroid.util.AccountUtils
import com.weldatra.advodroid.util.ui.SnackBarUtils
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.EventBus
import timber.log.Timber
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import javax.inject.Inject

class ProgramDataHelper(
    private val context: Context,
    lifecycleOwner: LifecycleOwner

) : LifecycleObserver {

    /**
     * Holds every subscription started here. replaceDisposable clears it, and onDestroy disposes
     * it.
     */
    private val disposables = CompositeDisposable()
    /**
     * Set true when fetchConsolidatedProgramData is called, not when its Single is subscribed. It
     * is set false only in that Single's success or error handler, so it stays true if the Single
     * is never subscribed or is disposed first.
     */
    var loading: Boolean = false

    /** True while the device has no usable network, so screens keep what they already show. */
    val isOfflineMode: Boolean
        get() = !com.weldatra.advodroid.util.Util.isNetworkAvailable(context, false, false)

    /**
     * These fields are filled by the injection call in init; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var mCacheManager: CacheManager
    @Inject lateinit var mAssistantRepository: AssistantRepository
    @Inject lateinit var mProgramsRepository: ProgramsRepository
    @Inject lateinit var mProfileRepository: ProfileRepository
    @Inject lateinit var mServiceInfoManager: ServiceInfoManager

    init {
        WeldaTraApplication.getInjectionComponent().injectProgramDataHelper(this)
        // Registering with the lifecycle is what lets onDestroy dispose the subscriptions; without
        // it they would outlive the owner.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * Returns a subject that never emits a File and only completes, whether the request succeeds
     * or fails, so callers wrap it in Completable.fromObservable and a failed download never
     * breaks their chain. The request is enqueued before anyone subscribes, which works because a
     * PublishSubject passes its completion on to late subscribers.
     */
    private fun downloadAssetImage(url: String?, fileName: String, programIdentifier: String, isBackground: Boolean) : PublishSubject<File> {

        val returnSubject = PublishSubject.create<File>()
        val file = when (isBackground) {
            true -> AssetManager.getBackgroundFile(context, fileName, programIdentifier)
            false -> AssetManager.getAssetFile(context, fileName, programIdentifier)
        }

        val inputStreamResponse = Response.Listener<File> {
            returnSubject.onComplete()
        }

        val errorListener = object : ApiErrorListener() {
            override fun onErrorResponse(error: VolleyError) {
                super.onErrorResponse(error)
                returnSubject.onComplete()
            }
        }

        InputStreamVolleyRequest(Request.Method.GET, url, file!!, inputStreamResponse, errorListener).enqueue()
        return returnSubject
    }

    fun fetchAssetButtons(program: Program) {

        // Zips the updated-since parameters with the assets-sync message and swaps them into
        // (message, params) for performAction. The returned buttons go to the sequential download.
        // No observeOn is set, so the result is handled off the main thread; errors are only
        // logged.
        mAssistantRepository.getUpdatedSinceParams()
            .zipWith(mAssistantRepository.getMessage(AssistantTypesRedux.BootstrapActionTypesEnum.ASSETS_SYNC.value), BiFunction { first, second ->
                Pair(second, first)
            })
            .flatMap {
                mAssistantRepository.performAction(it.first, it.second)
            }
            .subscribeOn(Schedulers.io())
            .subscribe({
                startAssetButtonLoad(it.data, program.identifier)
            }, {
                Timber.d(it)
            }).addToDisposables()
    }

    /**
     * Returns a cold Single: on call only the loading flag changes, and the network work starts on
     * subscribe. Default arguments read StateManager at call time. Completion or failure of
     * message sync both become an empty string, so only the program or profile lookup can fail the
     * Single. The profile is fetched by the membership's advocate id and attached to the result.
     */
    fun fetchConsolidatedProgramData(programId: String = StateManager.appStateIdentifier, programIdentifier: String = StateManager.appStateSecondaryIdentifier, syncFeatureFlag: Boolean = true): Single<ConsolidatedProgramData> {
        loading = true
        return mProgramsRepository.getProgramById(programId)
            .zipWith(mAssistantRepository.syncMessages(programIdentifier).toSingleDefault("")
                .onErrorReturnItem("")
                .onErrorReturn { "" },
                BiFunction { program, _ -> program })
            .flatMap { programData ->
                mProfileRepository.getProfileData(programData.programMembership?.advocateId)
                    .map { profileData -> programData.apply { profileDate = profileData } }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { programData: ConsolidatedProgramData? ->
                if (programId != programData?.programMembership?.programId && mServiceInfoManager.getSegaBaseUrl(programId) != mServiceInfoManager.getSegaBaseUrl(programData?.programMembership?.programId)) {
                    // Flushes only when the returned membership belongs to another program id and
                    // that id resolves to a different base URL than the requested one.
                    WeldaTraApplication.getInstance().flushAnalytics()
                }

                // Membership is written when no program is selected yet or the selected one
                // matches the returned membership; a membership for another program is left alone.
                if (StateManager.appStateIdentifier.isNullOrBlank() || (programData?.programMembership != null && StateManager.appStateIdentifier.contentEquals(programData.programMembership?.programId))) {
                    AccountUtils.updateMembership(programData?.programMembership!!)
                }
                // storeProgram can start further downloads and saves, which run on their own
                // subscriptions after this handler returns.
                programData?.program?.let { storeProgram(it) }
                if (syncFeatureFlag)
                    programData?.featureFlags?.let { storeFeatureFlags(it) }

                CacheManager.instance.updateProfile(programData?.profileDate)
                WeldaTraApplication.getInstance().onProfileLoaded(programData?.profileDate)
                loading = false
            }.doOnError {
                // IOException errors get no snackbar while any other error shows one; either way
                // the error still reaches the subscriber.
                if (it !is IOException) {
                    SnackBarUtils.showErrorSnackBar(WeakReference(context), false)
                }
                loading = false
            }
    }

    private fun downloadAssetButton(uncachedPollButtons: MutableList<AssetButton>, programIdentifier: String, i: Int) {
        // Downloads one button image at a time, and each completion starts index i + 1. With three
        // buttons the calls run for 0, 1 and 2; at i = 2 the test 2 < 2 fails and the list is
        // saved. Downloads complete even on failure, so each button is keyed and saved.
        val assetButton = uncachedPollButtons[i]
        Completable.fromObservable(downloadAssetImage(assetButton.url, assetButton.assetKey + ".png", programIdentifier, false))
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({
                assetButton.programIdentifier = programIdentifier
                // Joins asset key and program identifier, for example assetKey p1 with identifier
                // prog gives p1prog.
                assetButton.primaryKey = assetButton.assetKey + programIdentifier
                // Putting the same element back at i keeps size and order unchanged, so the
                // index-based recursion lines up.
                uncachedPollButtons.removeAt(i)
                uncachedPollButtons.add(i, assetButton)
                when (i < (uncachedPollButtons.size - 1)) {
                    true -> downloadAssetButton(uncachedPollButtons, programIdentifier, i + 1)
                    false -> saveAssetButtons(uncachedPollButtons)
                }
            }, {

            }).addToDisposables()
    }

    fun loadProgramAssets(program: Program, oldProgram: Program?) {
        if (!program.wallpaperImageUrl.isNullOrBlank()) {
            // The wallpaper and then the blurred wallpaper are downloaded in order. Only after
            // both complete is the program saved as subscribed and the wallpaper announced, which
            // still happens when a download fails.
            Completable.fromObservable(downloadAssetImage(program.wallpaperImageUrl, AssetManager.getWallpaperFileName(), program.identifier, true))
                .andThen(Completable.fromObservable(downloadAssetImage(program.blurredWallPaperImageUrl, AssetManager.getBlurredWallpaperFileName(), program.identifier, true)))
                .andThen(Completable.fromAction{
                    updateProgramInfo(program, true, oldProgram)
                    AssetManager.notifyWallpaperLoaded(context, program.identifier)
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe ({
                }, {
                }).addToDisposables()
        } else {
            // With no wallpaper URL, the stored wallpaper is removed and the toolbar is told to
            // redraw; the program itself is not saved here.
            AssetManager.clearWallpaper(context, program.identifier)
            EventBus.getDefault().post(ToolbarUpdateEvent())
        }
    }

    fun replaceDisposable(disposable: Disposable) {
        // clear disposes every subscription held so far, including running downloads and saves,
        // and leaves the composite usable for the new one.
        disposables.clear()
        disposables.add(disposable)
    }

    private fun Disposable.addToDisposables() {
        disposables.add(this)
    }

    private fun saveAssetButtons(uncachedPollButtons: List<AssetButton>) {
        mAssistantRepository.saveButtonItems(uncachedPollButtons)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, { Timber.d(it) })
            .addToDisposables()
    }

    private fun startAssetButtonLoad(uncachedPollButtons: ArrayList<AssetButton>?, programIdentifier: String) {
        // A null or empty list starts nothing; otherwise the chain begins at index 0.
        uncachedPollButtons?.let { assetButtons ->
            if (assetButtons.isNotEmpty()) {
                downloadAssetButton(assetButtons, programIdentifier, 0)
            }
        }
    }

    private fun storeFeatureFlags(featureFlags: List<FeatureFlag>) {
        // Feature flags go to saveProgramList; failures are only logged.
        mProgramsRepository.saveProgramList(featureFlags)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, { Timber.d(it) })
            .addToDisposables()
    }

    private fun storeProgram(program: Program) {
        // Asset buttons are fetched only for programs already in the cache. A changed, non-blank
        // wallpaper URL hands saving over to loadProgramAssets, so updateProgramInfo is not called twice.
        val oldProgram = mCacheManager.getProgramById(program.identifier)
        if (oldProgram != null) {
            fetchAssetButtons(program)
            // StringUtils.equals treats two nulls as equal, so a wallpaper that stays absent is no
            // change. When the URL changes to blank, loadProgramAssets only clears the wallpaper,
            // and the method falls through to save the program.
            if ((!StringUtils.equals(oldProgram.theme.wallpaperImageUrl, program.theme.wallpaperImageUrl))) {
                loadProgramAssets(program, oldProgram)
                if (!program.wallpaperImageUrl.isNullOrBlank()) return
            }
        }
        // Here the subscribed status comes from whether this identifier is the logged program,
        // unlike loadProgramAssets, which always passes true.
        updateProgramInfo(program, mCacheManager.programDataCacheManager.isLoggedProgramIdSlug(program.identifier), oldProgram)
    }

    private fun updateProgramInfo(program: Program, subscribedStatus: Boolean, oldProgram: Program?) {
        // Save, enable flag and subscription run strictly in order, and events are posted on the
        // main thread only if all three succeed.
        mProgramsRepository.saveProgram(program)
            .andThen(mProgramsRepository.setProgramEnabled(program.identifier, subscribedStatus))
            .andThen(mProgramsRepository.subscribeToProgram(program.id, program.identifier))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                postProgramUpdateEvents(program, oldProgram)
            }, { Timber.d(it) })
            .addToDisposables()
    }

    private fun postProgramUpdateEvents(updatedProgram : Program, oldProgram : Program?) {
        StateManager.biometricAuth = updatedProgram.biometricLoginEnabled
        // Because of the == true checks, a header URL or theme color that is null on the old side
        // counts as changed, so the toolbar event is posted even when both sides are null.
        if (oldProgram == null
            || !(oldProgram.theme?.programHeaderImageUrl?.equals(updatedProgram.theme?.programHeaderImageUrl) == true
                && oldProgram.theme?.themeColor?.equals(updatedProgram.theme?.themeColor) == true)) {
            EventBus.getDefault().post(ToolbarUpdateEvent())
        }
        // With no old program the left side is null, so this event fires unless the new value is
        // also null.
        if (oldProgram?.hideProgramNameOnLogin != updatedProgram.hideProgramNameOnLogin) {
            EventBus.getDefault().post(AssetsUpdatedEvent(updatedProgram.identifier))
        }
        // Posted after every successful save, whether or not anything changed.
        EventBus.getDefault().post(ProgramDataUpdatedEvent(true))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Once disposed, RxJava disposes any subscription added later right away.
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }
}
