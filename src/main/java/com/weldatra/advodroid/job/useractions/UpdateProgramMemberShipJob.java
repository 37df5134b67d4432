/*
 * Sends a program membership update to the server as a persisted job that needs network, then
 * applies the result on the device. onRun injects its dependencies, builds a v2 admin API service,
 * parses the stored JSON request and runs the call synchronously. It then passes the response by
 * hand to a callback object that is never enqueued. On a successful response it stores the
 * returned membership status, archives the feed item when the action is "dismiss", and posts an
 * UpdateFeedEvent.
 */
package com.weldatra.advodroid.job.useractions;

import com.birbit.android.jobqueue.Params;
import com.google.gson.JsonObject;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.model.ProgramMembershipRequestResponse;
import com.weldatra.advodroid.api.retrofit.AdminApiService;
import com.weldatra.advodroid.api.retrofit.RetrofitHelper;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;
import com.weldatra.advodroid.events.UpdateFeedEvent;
import com.weldatra.advodroid.job.BaseJob;
import com.weldatra.advodroid.job.Priority;
import com.weldatra.advodroid.util.network.JsonUtil;

import java.io.IOException;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateProgramMemberShipJob extends BaseJob {

    /**
     * Transient fields are not saved with the persisted job, so they are null until onRun injects
     * them again.
     */
    @Inject
    transient RetrofitHelper retrofitHelper;

    @Inject
    transient FeedRepository feedRepository;

    /**
     * Used only to archive the feed item when the action is "dismiss".
     */
    private String feedId;
    private String action;
    /**
     * Raw JSON kept as a string so the job can be persisted; onRun parses it into a JsonObject.
     */
    private String requestJson;

    /**
     * Passed as the first argument of updateProgramMembership.
     */
    private String programId;


    public UpdateProgramMemberShipJob(String feedId, String action, String requestJson, String programId) {
        // Jobs in the "update_program_membership_action" group run one at a time, and persist()
        // keeps the job queued across app restarts.
        super(new Params(Priority.LOW_PRIORITY).requireNetwork().persist().groupBy("update_program_membership_action"));
        this.feedId = feedId;
        this.requestJson = requestJson;
        this.programId = programId;
        this.action = action;
    }

    @Override
    public void onRun() {
        // Must run before anything else here, because retrofitHelper and feedRepository are empty
        // after the job is restored.
        WeldaTraApplication.getInjectionComponent().injectUpdateProgramMemberShipJob(this);
        AdminApiService userActionApiService = retrofitHelper.getRetrofitForVersion("v2").create(AdminApiService.class);
        JsonObject jsonObject = JsonUtil.fromJson(requestJson, JsonObject.class);

        // The call is executed synchronously so that a network failure is thrown back to the job
        // queue, which decides whether to run the job again.
        Callback<ProgramMembershipRequestResponse> callback = new Callback<ProgramMembershipRequestResponse>() {
            @Override
            public void onFailure(Call<ProgramMembershipRequestResponse> call, Throwable t) {

            }

            @Override
            public void onResponse(Call<ProgramMembershipRequestResponse> call, Response<ProgramMembershipRequestResponse> response) {

                // A non-2xx response returns quietly, so nothing local changes and no event is
                // posted.
                if (!response.isSuccessful()) {
                    return;
                }

                if (response.body() != null) {
                    StateManager.setProgramMembershipStatus(response.body().getProgramMembershipStatus());
                }
                // StringUtils.equals is null-safe, so a null action simply skips the archive.
                if (StringUtils.equals(action, "dismiss")) {
                    refreshFeed();
                }
                // Posted after every successful response, whether or not the item was dismissed.
                EventBus.getDefault().post(new UpdateFeedEvent(false));
            }
        };
        Call<ProgramMembershipRequestResponse> call = userActionApiService.updateProgramMembership(programId, jsonObject);
        Response<ProgramMembershipRequestResponse> response;
        try {
            response = call.execute();
        } catch (IOException e) {
            // The IOException is wrapped so it can leave onRun unchecked and reach the job queue.
            throw new RuntimeException(e);
        }
        // Runs on the job's own thread once execute returns.
        callback.onResponse(call, response);


    }

    /**
     * Archives the item by feedId rather than removing it from the repository.
     */
    private void refreshFeed() {
        this.feedRepository.archiveFeedById(feedId);
    }
}
