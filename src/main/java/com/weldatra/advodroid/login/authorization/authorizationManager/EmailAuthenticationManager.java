/*
 * Redeems an email verification code for the current program and, on success, subscribes the user
 * to that program and then stores the resulting session. Both the constructor and
 * submitVerificationCode report an error when program is null. submitVerificationCode then
 * enqueues an asynchronous Retrofit call, and its Callback decides the outcome. Timeouts show a
 * dedicated timeout message. Unsuccessful responses, other transport failures and a failed
 * subscription all end in uiInterface.onAuthenticationError.
 */
package com.weldatra.advodroid.login.authorization.authorizationManager;

import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.model.AuthenticationResponse;
import com.weldatra.advodroid.api.retrofit.AuthenticationApiService;
import com.weldatra.advodroid.api.retrofit.exception.ApiErrorMessage;
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardManager;
import com.weldatra.advodroid.events.LoginSuccessfulEvent;
import com.weldatra.advodroid.login.authorization.authorizationManager.baseManager.BaseAuthorizationManager;
import com.weldatra.advodroid.util.AccountUtils;
import com.weldatra.advodroid.util.ui.UIUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.net.SocketTimeoutException;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmailAuthenticationManager extends BaseAuthorizationManager {

    /**
     * The null check runs after super because program and uiInterface are inherited fields. The
     * object is still built when program is null, so submitVerificationCode repeats the check
     * itself.
     */
    public EmailAuthenticationManager(AppCompatActivity activity, Uri data, DeviceSessionGuardManager deviceSessionGuardManager) {
        super(activity, data, deviceSessionGuardManager);
        if (program == null) {
            uiInterface.onAuthenticationError(null);
        }
    }

    public void submitVerificationCode(String verificationCode) {
        if (program == null) {
            uiInterface.onAuthenticationError(null);
            return;
        }
        final String programId = program.getId();
        final AuthenticationApiService authenticationApiService = retrofitHelper.getAuthV1Service();
        Call<AuthenticationResponse> call = authenticationApiService.redeemEmailConfirmation(programId, verificationCode);
        call.enqueue(new Callback<AuthenticationResponse>() {
            @Override
            public void onResponse(Call<AuthenticationResponse> call, Response<AuthenticationResponse> response) {
                if (response.isSuccessful()) {
                    AuthenticationResponse body = response.body();
                    // A successful HTTP status can still carry a failure code in the body. If both
                    // code and data are null, nothing is reported to the UI.
                    if (body.getCode() != null) {
                        // Email confirmation failed
                        uiInterface.onAuthenticationError(null);
                    } else if (body.getData() != null) {
                        // Subscribe to the program, then store the session
                        disposables.add(
                                programsDataRepository
                                        .subscribeToProgram(program.getId(), program.getIdentifier())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(
                                                () -> handleLoginSuccess(body),
                                                err -> uiInterface.onAuthenticationError(null)
                                        )
                        );
                    }
                } else {
                    // The server errors are copied into a fresh ApiErrorResponse with an empty
                    // message and a zero code. Any of these throw and are caught, falling back to
                    // a null error: a missing error body, an unreadable stream, an empty body for
                    // which Gson returns null, or malformed JSON.
                    try {
                        String errorMessage = response.errorBody().string();
                        ApiErrorMessage errorResponse = new Gson().fromJson(errorMessage, ApiErrorMessage.class);
                        ApiErrorResponse apiErrorResponse = new ApiErrorResponse("", 0);
                        apiErrorResponse.setErrors(errorResponse.getErrors());
                        uiInterface.onAuthenticationError(apiErrorResponse);
                    } catch (IOException | RuntimeException e) {
                        uiInterface.onAuthenticationError(null);
                    }
                }

            }

            @Override
            public void onFailure(Call<AuthenticationResponse> call, Throwable t) {
                // Timeouts get a dedicated message; other transport failures are reported as errors.
                if (t instanceof SocketTimeoutException) {
                    UIUtil.showTimeoutError(activity, true);
                } else {
                    uiInterface.onAuthenticationError(null);
                }
            }

            // The session id and biometric flag are stored before the sticky LoginSuccessfulEvent
            // is posted. Because the event is sticky, it also reaches subscribers that register
            // afterwards. The asset update and syncProgramData from the base class run last.
            private void handleLoginSuccess(AuthenticationResponse response) {
                StateManager.setSessionId(response.getData().getSessionId());
                StateManager.setBiometricAuth(program.getBiometricLoginEnabled());
                EventBus.getDefault().postSticky(new LoginSuccessfulEvent());
                AccountUtils.postAssetsUpdated(program);
                syncProgramData();
            }
        });
    }
}
