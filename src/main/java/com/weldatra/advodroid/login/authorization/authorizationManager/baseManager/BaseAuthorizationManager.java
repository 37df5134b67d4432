/*
 * Drives the last step of a login for a hosting activity. The constructor binds the activity,
 * fills the injected helpers and looks up the program for the incoming Uri. syncProgramData then
 * fetches consolidated program data on an io thread, enables the program and saves the membership
 * and program assets, and back on the main thread either hands off to the device session guard or
 * opens the main screen in a cleared task. Any failure reaches onSyncError. Subscriptions share
 * one CompositeDisposable that is disposed when the activity's lifecycle reaches onDestroy.
 */
package com.weldatra.advodroid.login.authorization.authorizationManager.baseManager;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.api.retrofit.RetrofitHelper;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.datarepository.programs.ProgramsDataRepository;
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardManager;
import com.weldatra.advodroid.login.authorization.AuthorizationActivity;
import com.weldatra.advodroid.model.ConsolidatedProgramData;
import com.weldatra.advodroid.model.Program;
import com.weldatra.advodroid.util.AccountUtils;
import com.weldatra.advodroid.util.helpers.ProgramDataHelper;
import com.weldatra.advodroid.util.ui.SnackBarUtils;
import com.weldatra.advodroid.util.ui.UIUtil;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Abstraction for authorization managers. Abstracts away some complexities for making api calls and
 * lifecycle management.
 */
public class BaseAuthorizationManager implements DefaultLifecycleObserver {

    /**
     * Callbacks the hosting activity must provide; the constructor casts the activity to this type
     * and throws if it cannot.
     */
    public interface AuthorizationNotificationUIInterface {

        void onAuthenticationFlow(AuthenticationFlowResponse authenticationFlowResponse, String orgSlug);

        void onAuthenticationError(ApiErrorResponse error);

        /**
         * Optional hook whose default only logs, so hosts that never need a lock screen can leave
         * it out.
         */
        default void showLockScreen(String orgCode) {
            Timber.d("ShowLockScreen Default Method executed");
        }

    }


    public AppCompatActivity activity;
    public AuthorizationNotificationUIInterface uiInterface;
    /**
     * Dialog that blocks the UI while in process of handling a response
     */
    public Dialog loadingDialog;
    public Program program;
    /**
     * Holds the sync subscription; once onDestroy disposes it, RxJava disposes any subscription
     * added later at once.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    protected RetrofitHelper retrofitHelper;

    @Inject
    public CacheManager cacheManager;
    /**
     * Helper class providing functionality to request and load program data for a user.
     */
    @Inject
    ProgramDataHelper programDataHelper;

    @Inject
    protected ProgramsDataRepository programsDataRepository;

    /**
     * May be null, in which case navigateAfterLogin always opens the main screen.
     */
    public DeviceSessionGuardManager deviceSessionGuardManager;

    public BaseAuthorizationManager(AppCompatActivity activity, Uri data, DeviceSessionGuardManager deviceSessionGuardManager) {
        this.activity = activity;
        // Registers this manager for lifecycle callbacks so onDestroy can cancel pending work
        // along with the activity.
        activity.getLifecycle().addObserver(this);
        this.deviceSessionGuardManager = deviceSessionGuardManager;
        loadingDialog = UIUtil.createProgressDialog(activity, activity.getResources().getString(R.string.awaiting_awesomeness), false);
        // Checked before injection, so a host without the callbacks fails before any dependency is
        // resolved.
        if (!(activity instanceof AuthorizationNotificationUIInterface)) {
            throw new ClassCastException("Hosting activity must implement AuthorizationNotificationUIInterface");
        }
        uiInterface = (AuthorizationNotificationUIInterface) activity;
        // Fills the @Inject fields; cacheManager is read on the next line, so this call must come
        // first.
        WeldaTraApplication.getInjectionComponent().injectBaseAuthorizationManager(this);
        program = cacheManager.getProgramByUri(data);
    }

    /**
     * Fetching and saving run on an io thread; only the navigate or error callback runs on the
     * main thread, where UI work is allowed.
     */
    public void syncProgramData() {
        Disposable loadProgramDataDisposable =
                programDataHelper.fetchConsolidatedProgramData(StateManager.getAppStateIdentifier(), StateManager.getAppStateSecondaryIdentifier(), true)
                        .flatMapCompletable(this::onProgramDataLoaded)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                this::navigateAfterLogin,
                                this::onSyncError);
        // Kept so the fetch is cancelled if the activity is destroyed before it finishes.
        disposables.add(loadProgramDataDisposable);
    }

    public final Completable createSyncCompletable(ConsolidatedProgramData consolidatedProgramData) {
        // Deferred: saveAccountData runs only when the returned Completable is subscribed, and an
        // exception it throws becomes the Completable's error.
        return Completable.fromAction(() -> saveAccountData(consolidatedProgramData));
    }

    /**
     * Returns the completable that saves the account data, which the sync chain runs before
     * navigateAfterLogin. A missing membership makes the returned completable fail in
     * saveAccountData, so onSyncError shows the error and exits on the main thread.
     */
    public final CompletableSource onProgramDataLoaded(ConsolidatedProgramData consolidatedProgramData) {
        if (consolidatedProgramData.getProgramMembership() != null) {
            String programId = StateManager.getAppStateIdentifier();
            // This is a separate subscription, not added to disposables, whose failures are only
            // logged, so enabling the program never blocks or fails the sync.
            programsDataRepository.setProgramEnabled(programId, true)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> { }, throwable -> Timber.e(throwable));
            createSyncCompletable(consolidatedProgramData);

        } else {
            // saveAccountData fails for a missing membership, so onSyncError exits on the main thread.
        }
        // Returned for every input; with no membership it errors when subscribed.
        return createSyncCompletable(consolidatedProgramData);
    }

    /**
     * Logic to execute on sync error
     */
    public final void onSyncError(Throwable e) {
        // A timeout keeps the user logged in and on this screen; any other error, including the
        // missing-membership exception, logs out and finishes.
        if (e instanceof SocketTimeoutException) {
            UIUtil.showConnectionError(activity, true);
        } else {
            showLoginErrorAndExit();
        }
    }

    /**
     * Runs inside the sync chain on an io thread. Throwing here is what turns a missing membership
     * into a sync error. The membership is stored before assets and resources are prepared for the
     * current program identifier.
     */
    public final void saveAccountData(ConsolidatedProgramData consolidatedProgramData) {
        if (consolidatedProgramData.getProgramMembership() == null) {
            throw new NullPointerException("The Program Membership is null");
        }

        AccountUtils.updateMembership(consolidatedProgramData.getProgramMembership());
        AssetManager.prepareProgramAssets(activity, StateManager.getAppStateIdentifier());
        AssetManager.prepareProgramResources(activity, StateManager.getAppStateIdentifier());
    }

    public final void showLoginErrorAndExit() {
        //Remove any loaded data regardless of the failure reason
        AccountUtils.logout(activity, false);
        SnackBarUtils.showSnackBar(activity, activity.getResources().getString(R.string.login_error_screen), Toast.LENGTH_LONG);
        // Finishing after the snackbar returns the user to the previous screen with no account
        // data loaded.
        activity.finish();
    }

    /**
     * Navigates onward after a successful auth flow: starts the device session guard when it applies,
     * otherwise opens the main screen in a fresh task.
     */
    public final void navigateAfterLogin() {
        // All three must hold: an eligible device, a supplied guard instance and the guard enabled
        // in app state; otherwise the main screen opens.
        if (DeviceSessionGuardManager.isEligible() &&
            deviceSessionGuardManager != null &&
            (StateManager.getSessionGuardEnabled()) ) {
                // Only an AuthorizationActivity host gets the preparation call; other hosts go
                // straight to the prompt.
                if (activity instanceof AuthorizationActivity){
                    ((AuthorizationActivity)activity).prepareForSessionGuard();
                }
                deviceSessionGuardManager.showPromptIfAvailable();
        }
        else {
            // NEW_TASK with CLEAR_TASK removes the login screens from the back stack, so Back from
            // the main screen does not return here.
            activity.startActivity(
                    MainActivity.Companion.createIntentWithFlags(
                            activity,
                            Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            activity.finish();
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Cancels an in-flight sync so no callback touches the finished activity.
        disposables.dispose();
        DefaultLifecycleObserver.super.onDestroy(owner);
    }

}
