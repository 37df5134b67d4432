/*
 * Calls the feed service's postProgramMembership for a feed in a persisted, high-priority
 * background job and only logs the outcome. onRun injects the RetrofitHelper, builds a JSON body
 * holding the filter type and enqueues the call. The callback writes a debug log for success, for
 * an HTTP error body or for a network failure, and no local state changes in any case.
 */
package com.weldatra.advodroid.job.useractions;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.google.gson.JsonObject;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.ProgramMembershipResponse;
import com.weldatra.advodroid.api.retrofit.FeedApiService;
import com.weldatra.advodroid.api.retrofit.RetrofitHelper;
import com.weldatra.advodroid.job.Priority;

import java.io.IOException;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class ResetUnviewedCounterJob extends Job {
    /**
     * Transient, so it is not stored with the job; onRun injects it again before use.
     */
    @Inject
    transient RetrofitHelper retrofitHelper;

    public String  viewedItemId;
    public String  feedId;
    public String  filterType;

    public ResetUnviewedCounterJob(String viewedItemId, String feedId, String filterType) {
        // Jobs in the content_viewed_job group run one at a time, in queue order.
        super(new Params(Priority.HIGH_PRIORITY).requireNetwork().persist().groupBy("content_viewed_job"));
        this.viewedItemId = viewedItemId;
        this.feedId = feedId;
        this.filterType = filterType;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Exception {
        WeldaTraApplication.getInjectionComponent().injectResetUnviewedCounterJob(this);
         FeedApiService feedApiService = retrofitHelper.getFeedService();

        JsonObject body = new JsonObject();
        // Gson stores a null filter type as JSON null, so the body then becomes {"filter_type":
        // null}.
        body.addProperty("filter_type",filterType);
         Call<ProgramMembershipResponse> call = feedApiService.postProgramMembership(feedId, body);

         call.enqueue(new Callback<ProgramMembershipResponse>() {
             @Override
             public void onResponse(Call<ProgramMembershipResponse> call, Response<ProgramMembershipResponse> response) {
                 if (response.isSuccessful() && response.body() != null) {
                     Timber.d("reset counter job done");
                 } else {
                     try {
                         // Reading the error body can throw IOException; the exception is caught
                         // and nothing is logged in that case.
                         final String errorString = response.errorBody() != null ? response.errorBody().string() : null;
                         Timber.d("reset counter job error : %s", errorString);
                     } catch (IOException e) {

                     }
                 }
             }

             @Override
             public void onFailure(Call<ProgramMembershipResponse>  call, Throwable t) {
                 // Network failures are only logged; onRun has already returned after enqueue, so
                 // the job queue does not run the job again.
                 Timber.d("reset counter job error : %s", t.getMessage());
             }
         });
    }

    @Override
    public void onCancel(int cancelReason, Throwable throwable) {
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return null;
    }
}
