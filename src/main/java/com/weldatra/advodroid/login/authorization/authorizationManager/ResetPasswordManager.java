/*
 * Drives password reset and password change for a program. It looks up a reset flow, either by
 * token or for the whole program, and submits a new password using either a reset token or the old
 * password. It also posts follow-up credentials. It listens on EventBus only between onResume and
 * onPause of its lifecycle owner and routes SubmissionEvent and ResetPasswordEvent to the matching
 * request. Each request is an asynchronous Retrofit call whose result goes to uiInterface, a
 * SubmissionErrorEvent, a snackbar, or another activity, often finishing this one. A successful
 * token reset subscribes to the program and stores the session before announcing login.
 */
package com.weldatra.advodroid.login.authorization.authorizationManager;

import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.api.model.AuthenticationResponse;
import com.weldatra.advodroid.api.retrofit.AuthenticationApiService;
import com.weldatra.advodroid.api.retrofit.RequestUtil;
import com.weldatra.advodroid.api.retrofit.exception.ApiErrorMessage;
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardManager;
import com.weldatra.advodroid.events.LoginSuccessfulEvent;
import com.weldatra.advodroid.events.ResetPasswordEvent;
import com.weldatra.advodroid.events.SubmissionErrorEvent;
import com.weldatra.advodroid.events.SubmissionEvent;
import com.weldatra.advodroid.login.authentication.AuthenticationApiHelper;
import com.weldatra.advodroid.login.authentication.LoginActivity;
import com.weldatra.advodroid.login.authentication.viewcontroller.LoginViewController;
import com.weldatra.advodroid.login.authorization.authorizationManager.baseManager.BaseAuthorizationManager;
import com.weldatra.advodroid.login.multitenant.MultiTenantLoginActivity;
import com.weldatra.advodroid.login.programlist.ProgramListActivity;
import com.weldatra.advodroid.statemanagers.AppStateManager;
import com.weldatra.advodroid.userprofile.SessionManager;
import com.weldatra.advodroid.util.AccountUtils;
import com.weldatra.advodroid.util.ui.SnackBarUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.SocketTimeoutException;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResetPasswordManager extends BaseAuthorizationManager implements DefaultLifecycleObserver {
    /**
     * Set to true only when updatePassword gets an error whose first code is not "1" and the lock
     * screen is shown. Nothing in this class sets it back to false.
     */
    public boolean passwordUpdateFailed;

    public ResetPasswordManager(AppCompatActivity activity, LifecycleOwner lifecycleOwner, Uri data, DeviceSessionGuardManager deviceSessionGuardManager) {
        super(activity, data, deviceSessionGuardManager);
        // Observing the lifecycle is what makes onResume and onPause below register and unregister
        // this manager on EventBus.
        lifecycleOwner.getLifecycle().addObserver(this);
        // A data URI whose text contains "update_password" replaces program with the one cached
        // under the secondary state identifier, and no error is reported here. Later methods still
        // check for null. Any other URI keeps the base-class program and reports an error at once
        // if it is null.
        if (StringUtils.contains(data.toString(), "update_password")) {
            program = cacheManager.getProgramById(StateManager.getAppStateSecondaryIdentifier());
        } else if (program == null) {
            uiInterface.onAuthenticationError(null);
        }
    }

    /**
     * Looks up the reset flow for the given token. If the first stage is
     * "mobile_username_registration", the user is sent to LoginActivity with the whole flow and
     * this activity finishes. Otherwise the flow goes to uiInterface, including a null body or an
     * empty flow list.
     */
    public void checkAuthenticationFlow(String resetPasswordToken) {
        if (program == null) {
            uiInterface.onAuthenticationError(null);
            return;
        }
        final String programId = program.getId();
        final AuthenticationApiService authenticationApiService = retrofitHelper.getAuthV1Service();
        Call<AuthenticationFlowResponse> call = authenticationApiService.getPasswordResetByToken(resetPasswordToken, programId);
        call.enqueue(new Callback<AuthenticationFlowResponse>() {
            @Override
            public void onResponse(Call<AuthenticationFlowResponse> call, Response<AuthenticationFlowResponse> response) {
                if (response.isSuccessful()) {
                    AuthenticationFlowResponse authenticationFlowResponse = response.body();
                    if (authenticationFlowResponse != null
                            && !authenticationFlowResponse.getFlow().isEmpty()
                            && authenticationFlowResponse.getFlow().get(0).getStage().equals("mobile_username_registration")) {
                        Intent i = LoginActivity.createIntentWithResponse(activity, program, authenticationFlowResponse, true);
                        activity.startActivity(i);
                        activity.finish();
                    } else {
                        uiInterface.onAuthenticationFlow(authenticationFlowResponse, program.getIdentifier());
                    }
                } else {
                    // Unlike the email manager, a null Gson result (for example from an empty
                    // error body) still produces an ApiErrorResponse, just with no errors set.
                    try {
                        String errorMessage = response.errorBody().string();
                        ApiErrorMessage errorResponse = new Gson().fromJson(errorMessage, ApiErrorMessage.class);
                        ApiErrorResponse apiErrorResponse = new ApiErrorResponse("", 0);
                        if (errorResponse != null) {
                            apiErrorResponse.setErrors(errorResponse.getErrors());
                        }
                        uiInterface.onAuthenticationError(apiErrorResponse);
                    } catch (IOException e) {
                        uiInterface.onAuthenticationError(null);
                    }
                }
            }

            @Override
            public void onFailure(Call<AuthenticationFlowResponse> call, Throwable t) {
                // Only timeouts are surfaced; other transport failures leave the UI unchanged.
                if (t instanceof SocketTimeoutException) {
                    SnackBarUtils.showSnackBar(new WeakReference<>(activity), false);
                }
            }
        });
    }

    /**
     * Fetches the program's reset flow without a token. It returns silently when program is null,
     * and it ignores unsuccessful responses. Only a success, which passes the flow to uiInterface,
     * or a timeout, which shows a snackbar, changes what the user sees.
     */
    public void fetchAuthenticationFlow() {
        if (program == null) {
            return;
        }
        final String programId = program.getId();
        final AuthenticationApiService authenticationApiService = retrofitHelper.getAuthV1Service();
        Call<AuthenticationFlowResponse> call = authenticationApiService.getPasswordResets(programId);
        call.enqueue(new Callback<AuthenticationFlowResponse>() {
            @Override
            public void onResponse(Call<AuthenticationFlowResponse> call,
                                   Response<AuthenticationFlowResponse> response) {
                if (response.isSuccessful()) {
                    AuthenticationFlowResponse authenticationFlowResponse = response.body();
                    uiInterface.onAuthenticationFlow(authenticationFlowResponse, program.getIdentifier());
                }
            }

            @Override
            public void onFailure(Call<AuthenticationFlowResponse> call, Throwable t) {
                if (t instanceof SocketTimeoutException) {
                    SnackBarUtils.showSnackBar(new WeakReference<>(activity), false);
                }
            }
        });
    }

    public final void finishOnSubmission(SubmissionEvent event) {
        // The null checks let this run even if the dialog or activity was never set. A username
        // equal to "locked" also logs out or switches program before the activity finishes.
        if (loadingDialog != null)
            loadingDialog.dismiss();
        if (StringUtils.equals(event.getUsername(), "locked")) {
            AccountUtils.logoutOrSwitchProgram(WeldaTraApplication.getInstance());
        }
        if (activity != null)
            activity.finish();
    }

    /**
     * Sends the event's email and password, built with the app-state identifier, using the event's
     * own HTTP method and endpoint through AuthenticationApiHelper. The Retrofit instance is keyed
     * by the secondary state identifier.
     */
    public final void submitAuthentication(SubmissionEvent event) {
        loadingDialog.show();
        AuthenticationApiService service = retrofitHelper.getRetrofitForProgram("v1", StateManager.getAppStateSecondaryIdentifier()).create(AuthenticationApiService.class);
        JsonObject body = RequestUtil.buildAuthParams(StateManager.getAppStateIdentifier(), event.getEmail(), event.getPassword(), true, null);
        AuthenticationApiHelper authenticationApiHelper = new AuthenticationApiHelper(service);
        Call<AuthenticationResponse> call = authenticationApiHelper.request(event.getMethod(), event.getEndPoint(), body);
        call.enqueue(new Callback<AuthenticationResponse>() {
            @Override
            public void onResponse(Call<AuthenticationResponse> call, Response<AuthenticationResponse> response) {
                // Any HTTP response, success or error status alike, ends the screen. The response
                // body is not inspected.
                finishOnSubmission(event);
            }

            @Override
            public void onFailure(Call<AuthenticationResponse> call, Throwable t) {
                loadingDialog.dismiss();
                if (t instanceof SocketTimeoutException) {
                    SnackBarUtils.showSnackBar(new WeakReference<>(activity), false);
                } else {
                    // The snackbar action reruns submitAuthentication with the same event, which
                    // shows the dialog again and rebuilds the request.
                    SnackBarUtils.showSnackBarWithAction(new WeakReference<>(activity), null, () -> {
                        submitAuthentication(event);
                    });
                }
            }
        });
    }

    /**
     * The event's username carries the reset token, which is sent as "token". The Retrofit
     * instance is keyed by the program id directly followed by its slug.
     */
    public final void resetWithToken(final ResetPasswordEvent event) {
        loadingDialog.show();
        if (program == null) {
            uiInterface.onAuthenticationError(null);
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("program", program.getId());
        body.addProperty("password", event.getPassword());
        body.addProperty("token", event.getUsername());
        AuthenticationApiService service = retrofitHelper.getRetrofitForProgram("v1", program.getId() + program.getSlug()).create(AuthenticationApiService.class);
        Call<AuthenticationResponse> call = service.putAuthenticationRecord(event.getEndPoint(), body);
        call.enqueue(new Callback<AuthenticationResponse>() {
            @Override
            public void onResponse(Call<AuthenticationResponse> call,
                                   Response<AuthenticationResponse> response) {
                loadingDialog.dismiss();
                if (response.isSuccessful()) {
                    // A body with a code sends the user to the program list. A body with data
                    // first subscribes to the program and stores the session only once that
                    // completes. A body with neither does nothing beyond dismissing the dialog.
                    if (response.body().getCode() != null) {
                        // Redirect to the program list
                        Intent intent = new Intent(activity, ProgramListActivity.class);
                        activity.startActivity(intent);
                        activity.finish();
                    } else if (response.body().getData() != null) {
                        // Subscribe to the program, then store the session
                        disposables.add(
                                programsDataRepository
                                        .subscribeToProgram(program.getId(), program.getIdentifier())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(
                                                () -> handleSessionSuccess(response),
                                                err -> EventBus.getDefault().post(new SubmissionErrorEvent(""))
                                        )
                        );
                    }
                } else {
                    try {
                        String errorMessage = response.errorBody().string();
                        ApiErrorMessage errorResponse = new Gson().fromJson(errorMessage, ApiErrorMessage.class);
                        // Error code "1" keeps this screen open and posts the error title as a
                        // SubmissionErrorEvent for the form. Every other error finishes the
                        // activity, including an error body with no errors. If no session is
                        // stored, multi-tenant login or the program list is opened first,
                        // depending on the bootstrap setting.
                        if (errorResponse != null && errorResponse.getErrors() != null && !errorResponse.getErrors().isEmpty()) {
                            ApiErrorResponse.Error error = errorResponse.getErrors().get(0);
                            if (StringUtils.equals(error.getCode(), "1")) {
                                EventBus.getDefault().post(new SubmissionErrorEvent(error.getTitle()));
                                return;
                            }
                        }
                        if (!SessionManager.isSessionSet(activity)) {
                            if (AppStateManager.isBootstrapEnabled()) {
                                activity.startActivity(MultiTenantLoginActivity.createStartIntent(activity, LoginViewController.defaultCode, ""));
                            } else {
                                activity.startActivity(new Intent(activity, ProgramListActivity.class));
                            }
                        }
                        activity.finish();
                    } catch (IOException e) {
                        EventBus.getDefault().post(new SubmissionErrorEvent(""));
                    }
                }
            }

            @Override
            public void onFailure(Call<AuthenticationResponse> call, Throwable t) {
                loadingDialog.dismiss();
                if (t instanceof SocketTimeoutException) {
                    SnackBarUtils.showSnackBar(new WeakReference<>(activity), false);
                } else {
                    // The retry reruns the whole method with the same event, so the dialog
                    // reappears and the program null check runs again.
                    SnackBarUtils.showSnackBarWithAction(new WeakReference<>(activity), null, () -> {
                        resetWithToken(event);
                    });
                }
            }

            // Uses the same order as the email flow: session id and biometric flag first, then the
            // sticky login event, the asset update and finally the program sync.
            private void handleSessionSuccess(Response<AuthenticationResponse> response) {
                StateManager.setSessionId(response.body().getData().getSessionId());
                StateManager.setBiometricAuth(program.getBiometricLoginEnabled());
                EventBus.getDefault().postSticky(new LoginSuccessfulEvent());
                AccountUtils.postAssetsUpdated(program);
                syncProgramData();
            }
        });
    }

    /**
     * Changes the password of a signed-in user. Here the event's token field holds the old
     * password, and the Retrofit instance is chosen by API version alone rather than by a program
     * key. On success it shows a confirmation message and finishes.
     */
    public final void updatePassword(final ResetPasswordEvent event) {
        loadingDialog.show();
        if (program == null) {
            uiInterface.onAuthenticationError(null);
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("program", program.getId());
        body.addProperty("password", event.getPassword());
        body.addProperty("old_password", event.getToken());
        AuthenticationApiService service = retrofitHelper.getRetrofitForVersion("v1").create(AuthenticationApiService.class);
        Call<AuthenticationResponse> call = service.putAuthenticationRecord(event.getEndPoint(), body);
        call.enqueue(new Callback<AuthenticationResponse>() {
            @Override
            public void onResponse(Call<AuthenticationResponse> call,
                                   Response<AuthenticationResponse> response) {
                loadingDialog.dismiss();
                if (response.isSuccessful()) {
                    SnackBarUtils.showSnackBarMessage(R.string.password_update_success);
                    activity.finish();
                } else {
                    try {
                        String errorMessage = response.errorBody().string();
                        ApiErrorMessage errorResponse = new Gson().fromJson(errorMessage, ApiErrorMessage.class);
                        // Code "1" goes back to the form as a SubmissionErrorEvent. Any other code
                        // records the failure and passes the code to the lock screen. An error
                        // body without errors changes nothing beyond dismissing the dialog.
                        if (errorResponse != null && errorResponse.getErrors() != null && !errorResponse.getErrors().isEmpty()) {
                            ApiErrorResponse.Error error = errorResponse.getErrors().get(0);
                            String errorCode = error.getCode();
                            if (StringUtils.equals(errorCode, "1")) {
                                EventBus.getDefault().post(new SubmissionErrorEvent(error.getTitle()));
                            } else {
                                passwordUpdateFailed = true;
                                uiInterface.showLockScreen(errorCode);
                            }
                        }
                    } catch (IOException e) {
                        EventBus.getDefault().post(new SubmissionErrorEvent(""));
                    }
                }
            }

            @Override
            public void onFailure(Call<AuthenticationResponse> call, Throwable t) {
                loadingDialog.dismiss();
                if (t instanceof SocketTimeoutException) {
                    SnackBarUtils.showSnackBar(new WeakReference<>(activity), false);
                } else {
                    // The snackbar action retries with the same event, so the old and new
                    // passwords are resent unchanged.
                    SnackBarUtils.showSnackBarWithAction(new WeakReference<>(activity), null, () -> {
                        retryUpdate(event);
                    });
                }
            }

            private void retryUpdate(ResetPasswordEvent event) {
                updatePassword(event);
            }
        });
    }

    @Subscribe
    public void onEvent(SubmissionEvent event) {
        submitAuthentication(event);
    }

    @Subscribe
    public void onEvent(ResetPasswordEvent event) {
        // A non-blank username means the event carries a reset token, so it goes to
        // resetWithToken. A null, empty or whitespace-only username is treated as a password
        // change for the current session.
        if (StringUtils.isNotBlank(event.getUsername())) {
            resetWithToken(event);
        } else {
            updatePassword(event);
        }
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        // Pairing unregister in onPause with register in onResume keeps events from reaching this
        // manager while the screen is not in front. It also avoids registering twice, which
        // EventBus rejects with an exception.
        EventBus.getDefault().unregister(this);
        super.onPause(owner);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        super.onResume(owner);
        EventBus.getDefault().register(this);
    }
}
