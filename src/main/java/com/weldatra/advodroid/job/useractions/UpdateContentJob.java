/*
 * Sends an edit of existing content as a persisted, high-priority job that needs the network, in
 * the "update_content_action" group, and keeps the local feed copy in step. onRun() creates the
 * latch and injects collaborators, then orders the calls by target publication state. For "draft"
 * or "archived" the state changes first and the content update follows; for "published" the update
 * goes first, then the state change, then the item is fetched again; for any other state only the
 * update runs. Failures post a snackbar event with a retry action, and successes show a snackbar
 * and store the returned or reloaded item.
 */
package com.weldatra.advodroid.job.useractions;

import android.widget.Toast;

import com.birbit.android.jobqueue.Params;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.retrofit.RetrofitHelper;
import com.weldatra.advodroid.api.retrofit.SubmitContentApiService;
import com.weldatra.advodroid.api.services.ApiManagers.SubmitContentApiManagerKt;
import com.weldatra.advodroid.api.services.SubmitContentService;
import com.weldatra.advodroid.appconfiguration.ConfigurationReader;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;
import com.weldatra.advodroid.datarepository.feeds.FeedsActionRepository;
import com.weldatra.advodroid.events.SnackBarEvent;
import com.weldatra.advodroid.events.UpdateFeedItemEvent;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.job.BaseJob;
import com.weldatra.advodroid.job.Priority;
import com.weldatra.advodroid.submitcontent.SubmitContentType;
import com.weldatra.advodroid.submitcontent.model.SubmitContentModel;
import com.weldatra.advodroid.submitcontent.model.SubmitContentViewModel;
import com.weldatra.advodroid.util.Cache;
import com.weldatra.advodroid.util.feed.FeedDataUtil;
import com.weldatra.advodroid.util.network.JsonUtil;
import com.weldatra.advodroid.util.ui.SnackBarUtils;
import com.weldatra.advodroid.util.ui.UIUtil;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.CountDownLatch;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class UpdateContentJob extends BaseJob {

    /**
     * Default success text, read from resources when the job is built. The update callbacks
     * replace it for the published, draft and archived states, and any other state shows this
     * default.
     */
    public String successMessage = WeldaTraApplication.getInstance().getString(R.string.post_update_success);

    public SubmitContentModel model;
    /**
     * Created anew in each onRun() with a count of one, and counted down on every terminal success or
     * failure path.
     */
    public transient CountDownLatch latch;

    @Inject
    transient SubmitContentService service;

    @Inject
    transient RetrofitHelper retrofitHelper;

    @Inject
    transient FeedRepository feedRepository;

    @Inject
    transient ApiJobManagerHandler jobManagerHandler;

    @Inject
    transient ConfigurationReader configurationReader;

    @Inject
    transient FeedsActionRepository feedsActionRepository;

    /**
     * Uses the same queue settings as the submit job but a separate group, so updates run one at a
     * time among themselves, apart from the submit group.
     */
    public UpdateContentJob(SubmitContentModel model) {
        super(new Params(Priority.HIGH_PRIORITY).requireNetwork().persist()
                .groupBy("update_content_action"));
        this.model = model;
    }

    /**
     * Unlike the submit job, this copy takes the content id and leaves out the link, background
     * image and item fields.
     */
    public UpdateContentJob(SubmitContentViewModel model){
        super(new Params(Priority.HIGH_PRIORITY).requireNetwork().persist()
                .groupBy("update_content_action"));

        this.model = new SubmitContentModel(model.channelIds,
                model.contentType,
                model.title,
                model.description,
                model.borderColor,
                model.contentId,
                model.commentsEnabled,
                model.translationEnabled,
                model.sharingEnabled,
                model.publicationState);
    }

    /**
     * Builds an indefinite snackbar event whose Retry action queues a fresh UpdateContentJob for
     * the same model, so a retry repeats the whole flow from onRun(). The Runnable uses this job's
     * jobManagerHandler, so injection must have run first.
     */
    public final SnackBarEvent createFailureEvent() {
        return new SnackBarEvent(R.string.post_update_failure,
                R.color.post_submission_failure,
                R.color.feed_bg_color,
                R.string.retry,
                Snackbar.LENGTH_INDEFINITE,
                new Runnable() {
                    @Override
                    public void run() {
                        jobManagerHandler.getJobManager().addJobInBackground(new UpdateContentJob(model));
                    }
                });
    }

    @Override
    public void onRun()
    {
        // The latch is made before any callback can fire, because every terminal path counts it
        // down.
        latch = new CountDownLatch(1);

        WeldaTraApplication.getInjectionComponent().injectUpdateContentJob(this);

        // StringUtils.equals is null-safe, so a null publicationState matches neither value and
        // goes straight to the content update.
        if (StringUtils.equals(model.publicationState, "draft") || StringUtils.equals(model.publicationState, "archived")) {
            // change the publication state first, then send the content update
            JsonObject params = new JsonObject();
            params.addProperty("program", StateManager.getActiveProgramId());
            SubmitContentApiService v3Service = retrofitHelper.getSubmitContentV3Service();
            SubmitContentApiService v2Service = retrofitHelper.getSubmitContentV2Service();
            // Both calls are built, but a Retrofit call does nothing until it is enqueued, so only
            // the one picked by the V3 flag reaches the server; the v3 call also carries the
            // current user id.
            Call<Void> v3DraftCalls = v3Service.setContentPublicationState(SubmitContentApiManagerKt.getCurrentUserId(), model.contentId, model.getPublicationAction());
            Call<Void> v2DraftCalls = v2Service.setPublicationState(model.contentId, model.getPublicationAction());

            Call<Void> call = configurationReader.isV3ApiEnabled() ?  v3DraftCalls : v2DraftCalls;
            call.enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    // The content update is sent only after the state change succeeds; on any
                    // failure it is skipped and the latch is released.
                    if (response.isSuccessful()) {
                        if (model.contentType == SubmitContentType.ARTICLE) {
                            sendArticleUpdate();
                        } else {
                            sendNoteOrLinkUpdate();
                        }
                    } else {
                        EventBus.getDefault().post(createFailureEvent());
                        latch.countDown();
                    }
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {

                    EventBus.getDefault().post(createFailureEvent());
                    latch.countDown();
                }
            });
        } else {
            if (model.contentType == SubmitContentType.ARTICLE) {
                sendArticleUpdate();
            } else {
                sendNoteOrLinkUpdate();
            }
        }
    }

    /**
     * Fetches the item by contentId on the IO scheduler, sending success to onFeedLoaded and
     * errors to onFeedLoadError. It is reached only after a successful state change on the
     * published path, to pick up the server's current copy.
     */
    public final void subscribeToFeedLoad()
    {
        UpdateContentJob job = this;
        feedRepository.getFeedById(model.contentId)
                .subscribeOn(Schedulers.io())
                .subscribe(job::onFeedLoaded,
                        job::onFeedLoadError);
    }

    /**
     * Shows the current successMessage, which the published path has already set, and hands the
     * item to storeFeed(), which releases the latch.
     */
    public final void onFeedLoaded(Feed feed)
    {
        SnackBarUtils.showSnackBar(getApplicationContext(), successMessage, Toast.LENGTH_LONG);
        storeFeed(feed);
    }

    /**
     * The latch is released here because storeFeed() will not run on this path.
     */
    public final void onFeedLoadError(Throwable t){
        Timber.e("Request failed with %s", t.getLocalizedMessage());
        EventBus.getDefault().post(createFailureEvent());
        latch.countDown();
    }
    /**
     * Updates the local copy of the item off the main thread. Every outcome of both subscriptions
     * counts down the latch, including an exception thrown inside the create block, which
     * Single.create passes to the error handler.
     */
    public final void storeFeed(Feed feed)
    {
        Single.<Feed>create((emitter) -> {
            String programId = StateManager.getActiveProgramId();
            // Prepares the item for the active program before it is merged or posted.
            feed.initializeFeedItem();
            FeedDataUtil.prepareFeed(feed, false, null, null, programId);
            // When the cache holds this contentId, only its attributes are replaced, so the cached
            // object keeps its other state; with no cached entry the fresh item is posted instead.
            Feed incomingFeed = (Feed) Cache.getInstance().getFeedCache().get(model.contentId);

            if (incomingFeed != null) {
                incomingFeed.setAttributes(feed.getAttributes());
            } else {
                incomingFeed = feed;
            }

            EventBus.getDefault().post(new UpdateFeedItemEvent(ApplicationConstants.UpdateEventType.EDIT, JsonUtil.toJson(incomingFeed), true));
            // The emitted value is the prepared fresh item, not the merged cache copy, so editFeed
            // below saves the server's version.
            emitter.onSuccess(feed);
        })
                .subscribeOn(Schedulers.io())
                .subscribe((incomingFeed) -> {
                    feedsActionRepository
                            .editFeed(incomingFeed)
                            .subscribe(() -> {
                                latch.countDown();
                            }, (t) -> {
                                Timber.e(t);
                                latch.countDown();
                            });
                }, (t) -> {
                    Timber.e(t);
                    latch.countDown();
                });
    }

    /**
     * Sets the publication state through the v3 or v2 endpoint, chosen by configuration, and on
     * success reloads the item with subscribeToFeedLoad(). A non-2xx response or network error
     * posts the failure event and releases the latch. It is called only from the published
     * branches of the two update methods.
     */
    public final void sendDraftUpdate()
    {
        SubmitContentApiManagerKt.buildContentsBaseUrl(configurationReader, retrofitHelper.serviceInfoManager);
        JsonObject params = new JsonObject();
        params.addProperty("program", StateManager.getActiveProgramId());
        SubmitContentApiService v3Service = retrofitHelper.getSubmitContentV3Service();
        SubmitContentApiService v2Service = retrofitHelper.getSubmitContentV2Service();
        Call<Void> v3DraftCalls = v3Service.setContentPublicationState(SubmitContentApiManagerKt.getCurrentUserId(), model.contentId, model.getPublicationAction());
        Call<Void> v2DraftCalls = v2Service.setPublicationState(model.contentId, model.getPublicationAction());

        Call<Void> call = configurationReader.isV3ApiEnabled() ?  v3DraftCalls : v2DraftCalls;
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    subscribeToFeedLoad();
                } else {
                    EventBus.getDefault().post(createFailureEvent());
                    latch.countDown();
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {

                EventBus.getDefault().post(createFailureEvent());
                latch.countDown();
            }
        });
    }

    /**
     * Sends the article edit to its content URL with the model's body and the screen width in the
     * payload; the response is the updated Feed.
     */
    public final void sendArticleUpdate()
    {
        String programId = StateManager.getActiveProgramId();
        final String url = SubmitContentApiManagerKt.buildContentUrl(
                programId,
                model.contentId,
                model.channelIds,
                configurationReader,
                retrofitHelper.serviceInfoManager);
        SubmitContentApiService submitContentApiService = retrofitHelper.getSubmitContentService();
        JsonObject params = SubmitContentApiManagerKt.toJsonPayloadWithBody(model, programId);
        params.addProperty("width", UIUtil.getScreenWidth());

        submitContentApiService
                .updateFeedUrl(url, params)
                .enqueue(new Callback<Feed>() {
                    @Override
                    public void onResponse(Call<Feed> call, Response<Feed> response) {
                        if (response.isSuccessful()) {
                            // For any state other than published the returned item is stored now;
                            // the published path stores the item reloaded after the state change
                            // instead.
                            if (!StringUtils.equals(model.publicationState, "published")) storeFeed(response.body());

                            // Counted once per successful update, before the state-specific
                            // follow-up.
                            StateManager.bumpInteractionsCount();

                            // On the published path the state change comes after the content
                            // update, and the latch is left for the sendDraftUpdate() chain to
                            // release.
                            if (StringUtils.equals(model.publicationState, "published"))
                            {
                                successMessage = "Post has been published";
                                sendDraftUpdate();
                            } else {
                                if (StringUtils.equals(model.publicationState, "draft")) successMessage = "Post saved as Draft";
                                else if (StringUtils.equals(model.publicationState, "archived")) successMessage = "Post archived";
                                SnackBarUtils.showSnackBar(getApplicationContext(), successMessage, Toast.LENGTH_LONG);
                                // storeFeed() above also counts down; a CountDownLatch already at
                                // zero ignores further countDown calls.
                                latch.countDown();
                            }
                        } else {
                            EventBus.getDefault().post(createFailureEvent());
                            latch.countDown();
                        }
                    }

                    @Override
                    public void onFailure(Call<Feed> call, Throwable t)
                    {
                        EventBus.getDefault().post(createFailureEvent());
                        latch.countDown();
                    }
                });
    }

    /**
     * Sends a note or link edit: notes add their color, and program is added for every type. The
     * v3 and v2 calls are both built with the screen width, the v3 one also taking the program id,
     * and only the one picked by the V3 flag is enqueued.
     */
    public final void sendNoteOrLinkUpdate() {
        SubmitContentApiManagerKt.buildContentsBaseUrl(configurationReader, retrofitHelper.serviceInfoManager);
        JsonObject params = SubmitContentApiManagerKt.toJsonPayload(model, StateManager.getActiveProgramId());

        if (model.contentType == SubmitContentType.NOTE) {
            params.addProperty("color", model.color);
        }
        params.addProperty("program", StateManager.getActiveProgramId());
        SubmitContentApiService v3Service = retrofitHelper.getSubmitContentV3Service();
        SubmitContentApiService v2Service = retrofitHelper.getSubmitContentV2Service();

        Call<Feed> v3Call = v3Service.updateContent(StateManager.getActiveProgramId(), model.contentId, UIUtil.getScreenWidth(), params);
        Call<Feed> v2Call = v2Service.updateSubmission(model.contentId, UIUtil.getScreenWidth(), params);
        Call<Feed> call = configurationReader.isV3ApiEnabled() ?  v3Call : v2Call;
        call.enqueue(new Callback<Feed>() {
            @Override
            public void onResponse(Call<Feed> call, Response<Feed> response) {
                if (response.isSuccessful()) {
                    // A 2xx response with no body skips storeFeed() but still goes on to the
                    // message and the latch release.
                    if (response.body() != null && !StringUtils.equals(model.publicationState, "published")) {
                        storeFeed(response.body());
                    }

                    StateManager.bumpInteractionsCount();

                    if (StringUtils.equals(model.publicationState, "published"))
                    {
                        successMessage = "Post has been published";
                        sendDraftUpdate();
                    } else {
                        if (StringUtils.equals(model.publicationState, "draft")) successMessage = "Post saved as Draft";
                        else if (StringUtils.equals(model.publicationState, "archived")) successMessage = "Post archived";
                        SnackBarUtils.showSnackBar(getApplicationContext(), successMessage, Toast.LENGTH_LONG);
                        latch.countDown();
                    }
                } else {
                    EventBus.getDefault().post(createFailureEvent());
                    latch.countDown();
                }
            }

            @Override
            public void onFailure(Call<Feed> call, Throwable t)
            {
                EventBus.getDefault().post(createFailureEvent());
                latch.countDown();
            }
        });
    }
}
