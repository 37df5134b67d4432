/*
 * Persisted, network-requiring job that ends a session on the server, either for one program or,
 * with logoutAll, for every logged program. It shares the group "admin_logout_action", which makes
 * the queue run such jobs one at a time. onRun injects its dependencies, resolves the session and
 * program ids, cancels pending requests and then enqueues the v2 logout call. The response is only
 * used to record analytics events.
 */
package com.weldatra.advodroid.job.adminactions;

import com.birbit.android.jobqueue.Params;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.analytics.tracking.CommonTrackingUtil;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.retrofit.AdminApiService;
import com.weldatra.advodroid.api.retrofit.RetrofitHelper;
import com.weldatra.advodroid.cache.ProgramDataCacheManager;
import com.weldatra.advodroid.job.BaseJob;
import com.weldatra.advodroid.job.Priority;
import com.weldatra.advodroid.api.retrofit.models.MessageResponse;
import com.weldatra.advodroid.statemanagers.AppStateManager;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class LogoutJob extends BaseJob {

    /**
     * Injected at run time inside onRun(), not at construction, and marked transient so it is not
     * serialized with the job.
     */
    @Inject transient
    RetrofitHelper retrofitHelper;

    /**
     * Also filled by the injection in onRun(); unlike retrofitHelper it is not transient.
     */
    @Inject
    ProgramDataCacheManager programDataCacheManager;

    /**
     * For a logoutAll job this may be blank, in which case onRun() takes the current session id
     * from StateManager.
     */
    public String sessionId;
    public String programId;
    public boolean logoutAll = false;
    /**
     * Stays null unless logoutAll is set; onRun() then fills it with the comma-joined remaining
     * program ids.
     */
    public String programIds;

    /**
     * Logs out a single program; logoutAll keeps its default of false.
     */
    public LogoutJob(String sessionId, String programId) {
        super(new Params(Priority.HIGH_PRIORITY).requireNetwork().persist().groupBy("admin_logout_action"));
        this.sessionId = sessionId;
        this.programId = programId;
    }

    public LogoutJob(String sessionId, String programId, boolean logoutAll) {
        super(new Params(Priority.HIGH_PRIORITY).requireNetwork().persist().groupBy("admin_logout_action"));
        this.logoutAll = logoutAll;
        this.sessionId = sessionId;
        this.programId = programId;
    }

    @Override
    public void onRun() {
        // Fields must be injected before anything else in onRun() uses them.
        WeldaTraApplication.getInjectionComponent().injectLogoutJob(this);

        // Example: logged ids [A, B, C] switch the app state to A, programId is then read from
        // StateManager, the list shrinks to [B, C] and programIds becomes "B,C". With a single
        // logged id, programIds becomes an empty string. get(0) requires at least one logged
        // program id.
        if (logoutAll) {
            List<String> programIds = programDataCacheManager.getLoggedProgramIds();
            AppStateManager.setProgramId(programIds.get(0));

            if (StringUtils.isBlank(this.sessionId)) {
                this.sessionId = StateManager.getSessionId();
            }
            this.programId = StateManager.getAppStateIdentifier();
            programIds.remove(0);
            this.programIds = StringUtils.join(programIds, ",");
        }
        Timber.e("Performing logout from program %s", programId);
        // Pending requests on the helper are dropped before the logout call is made.
        retrofitHelper.cancelAllRequests();
        AdminApiService adminApiService = retrofitHelper.getRetrofitForVersion("v2").create(AdminApiService.class);
        // The session id is sent both as a parameter and inside this WeldaTraAuth authorization
        // value.
        String authValue = "WeldaTraAuth sessionId=\"" + sessionId + "\"";
        Call<MessageResponse> logout = adminApiService.logout(programId, sessionId, programIds, authValue);
        // Asynchronous; onRun() returns before the response arrives, and the outcome is only tracked
        // for analytics.
        logout.enqueue(new Callback<MessageResponse>() {
            @Override
            public void onResponse(Call<MessageResponse> call, Response<MessageResponse> response) {
                // A successful response records two sign-out success events, one for Settings and
                // one for Menu.
                if (response.isSuccessful()) {
                    CommonTrackingUtil.trackOrganizationMenu("ADV:Settings:SignOut:success");
                    CommonTrackingUtil.trackOrganizationMenu("ADV:Menu:SignOut:success");
                } else {
                    try {
                        // Reading the error body can throw IOException; the catch below then
                        // records the api_404_error string with the same HTTP code.
                        CommonTrackingUtil.trackApiError("ADV:Settings:SignOut:error", "organization_menu", new ApiErrorResponse(response.errorBody().string(), response.code()));
                    } catch (IOException e) {
                        CommonTrackingUtil.trackApiError("ADV:Settings:SignOut:error", "organization_menu", new ApiErrorResponse(
                                getApplicationContext().getString(R.string.api_404_error),
                                response.code()));
                    }
                }
            }

            @Override
            public void onFailure(Call<MessageResponse> call, Throwable t) {
                // A socket timeout is recorded as a no-network error with code "-1"; any other
                // failure is recorded with the throwable's message and code 0.
                if (t instanceof SocketTimeoutException) {
                    CommonTrackingUtil.trackErrorEvent("ADV:Settings:SignOut:error", "organization_menu", "-1", "No Network Error");
                } else {
                    CommonTrackingUtil.trackApiError("ADV:Settings:SignOut:error", "organization_menu", new ApiErrorResponse(t.getMessage(), 0));
                }
            }
        });
    }

}
