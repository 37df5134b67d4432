/*
 * Sends new content to the server as a persisted job that needs the network, queued at high
 * priority in the "submit_content_action" group. The constructors copy the input into a
 * SubmitContentModel, the only state kept with the job. onRun() injects the transient
 * collaborators, builds the submit URL from the active program and target channels, then posts
 * either a form map (articles, plus an optional image part) or a JSON payload (notes and links).
 * Each response callback ends in one of two ways: it deletes the temp file, logs success and posts
 * a SUCCESS SubmitContentEvent with a completion message, or it calls reportFailure().
 */
package com.weldatra.advodroid.job.useractions;

import android.net.Uri;

import com.birbit.android.jobqueue.Params;
import com.google.gson.JsonObject;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.api.retrofit.RetrofitHelper;
import com.weldatra.advodroid.api.retrofit.SubmitContentApiService;
import com.weldatra.advodroid.api.services.ApiManagers.SubmitContentApiManagerKt;
import com.weldatra.advodroid.api.services.SubmitContentService;
import com.weldatra.advodroid.appconfiguration.ConfigurationReader;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.events.SubmitContentEvent;
import com.weldatra.advodroid.job.BaseJob;
import com.weldatra.advodroid.job.Priority;
import com.weldatra.advodroid.submitcontent.SubmitContentType;
import com.weldatra.advodroid.submitcontent.model.SubmitContentModel;
import com.weldatra.advodroid.submitcontent.model.SubmitContentViewModel;
import com.weldatra.advodroid.util.CacheUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubmitContentJob extends BaseJob {

    /**
     * The only non-transient state, so it is the only data the job keeps between construction and
     * onRun(). The injected collaborators and tempFile are transient.
     */
    public SubmitContentModel model;

    @Inject
    transient SubmitContentService service;

    @Inject
    transient RetrofitHelper retrofitHelper;

    @Inject
    transient CacheManager cacheManager;

    @Inject
    transient ConfigurationReader configurationReader;

    /**
     * Being transient, it is not kept with the persisted job; deleteTempFile() skips it when it is
     * null.
     */
    public transient File tempFile;

    /**
     * The job is high priority, runs only when there is a network, is persisted, and is grouped so
     * jobs in "submit_content_action" run one at a time.
     */
    public SubmitContentJob(SubmitContentModel model) {
        super(new Params(Priority.HIGH_PRIORITY).requireNetwork().persist()
                .groupBy("submit_content_action"));
        this.model = model;
    }

    public SubmitContentJob(SubmitContentViewModel model){
        super(new Params(Priority.HIGH_PRIORITY).requireNetwork().persist()
                .groupBy("submit_content_action"));

        // Flattens the view model into plain values: the link is stored as a URI string and only
        // the first item id is kept.
        this.model = new SubmitContentModel(model.channelIds,
                model.contentType,
                model.title,
                model.description,
                model.getLinkUriString(),
                model.backgroundImageUrl,
                model.getFirstItemId(),
                model.borderColor,
                model.commentsEnabled,
                model.translationEnabled,
                model.sharingEnabled,
                model.publicationState);
    }
    @Override
    public void onRun()
    {
        // Injection must come first, because the collaborators are transient and a job restored
        // from storage has them null until this call fills them.
        WeldaTraApplication.getInjectionComponent().injectSubmitContentJob(this);

        // Articles go as form fields, made multipart when an image is attached; every other
        // content type goes as JSON.
        if (model.contentType == SubmitContentType.ARTICLE) {
            String url = SubmitContentApiManagerKt.buildSubmitUrl(StateManager.getActiveProgramId(), model.channelIds,configurationReader,retrofitHelper.serviceInfoManager);
            // The form map holds the model's fields, and content_type is added afterwards so the
            // ARTICLE label is always sent.
            Map params = SubmitContentApiManagerKt.toFormMap(model, StateManager.getActiveProgramId());
            params.put("content_type", SubmitContentType.ARTICLE.getLabel());

            MultipartBody.Part imagePart = null;

            if (model.photoUri != null && !model.photoUri.isEmpty()) {
                Uri uri = Uri.parse(model.photoUri);
                File imageFile = new File(uri.getPath());
                RequestBody reqFile = RequestBody.create(imageFile, MediaType.parse("multipart/form-data"));
                imagePart = MultipartBody.Part.createFormData("image", imageFile.getName(), reqFile);
            }

            SubmitContentApiService submitContentApiService = retrofitHelper.getSubmitContentService();
            Call<ResponseBody> call;

            if (imagePart == null) {
                // Both endpoints receive the built URL with a trailing slash appended.
                call = submitContentApiService.postToUrlWithQuery(url + "/", params);
            } else {
                call = submitContentApiService.uploadMultipart(url + "/", params, imagePart);
            }

            // enqueue returns at once, so onRun() finishes before the server answers; the outcome
            // is reported only through the EventBus events posted from these callbacks.
            call.enqueue(new Callback<ResponseBody>() {

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
                {
                    // Only a 2xx status counts as success; any other status is handled the same
                    // way as a transport failure.
                    if (response.isSuccessful()) {
                        deleteTempFile();
                        logAnalytics("ADV:Submit:success");
                        EventBus.getDefault().post(new SubmitContentEvent(
                                model,
                                SubmitContentEvent.Status.SUCCESS,
                                buildCompletionMessage(model.publicationState)));
                    } else {
                        reportFailure();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t)
                {
                    reportFailure();
                }
            });
        } else {

            String url = SubmitContentApiManagerKt.buildSubmitUrl(StateManager.getActiveProgramId(), model.channelIds,configurationReader,retrofitHelper.serviceInfoManager);
            JsonObject params = SubmitContentApiManagerKt.toJsonPayload(model, StateManager.getActiveProgramId());

            // A NOTE adds its color; any type that is neither ARTICLE nor NOTE is sent as a LINK
            // with its URL and thumbnail.
            if (model.contentType == SubmitContentType.NOTE) {
                params.addProperty("color", model.color);
                params.addProperty("content_type", SubmitContentType.NOTE.getLabel());
            } else {
                params.addProperty("url", model.linkUrl);
                params.addProperty("thumbnail_url", model.linkThumbnail);
                params.addProperty("content_type", SubmitContentType.LINK.getLabel());
            }

            SubmitContentApiService submitContentApiService = retrofitHelper.getSubmitContentService();

            submitContentApiService.postJsonUrl(url + "/", params)
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
                        {
                            if (response.isSuccessful()) {
                                deleteTempFile();
                                logAnalytics("ADV:Submit:success");
                                EventBus.getDefault().post(new SubmitContentEvent(
                                        model,
                                        SubmitContentEvent.Status.SUCCESS,
                                        buildCompletionMessage(model.publicationState)));
                            } else {
                                reportFailure();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t)
                        {
                            reportFailure();
                        }
                    });
        }
    }

    /**
     * For "draft" the result is the drafts string alone. Otherwise each target channel's name is
     * looked up in the cache and the names are joined one per line into the completion text;
     * channels named "News" and "Sales" give "News,\nSales". StringUtils.equals is null-safe, so a
     * null state takes the channel branch.
     */
    public final String buildCompletionMessage(String publicationState)
    {
        if (StringUtils.equals(publicationState, "draft"))
        {
            return getApplicationContext().getString(R.string.drafts);
        } else {
            List<String> channelNames = new ArrayList<>();
            for (int i = 0; i < model.channelIds.size(); i++) {
                channelNames.add(cacheManager.getChannelName(model.channelIds.get(i)));
            }
            return String.format(getApplicationContext().getString(R.string.uploading_completed_message),
                    StringUtils.join(channelNames, ",\n"));
        }
    }

    /**
     * Deletes the file only when it exists and its path contains the app cache directory path as a
     * substring, so files elsewhere are left in place.
     */
    public final void deleteTempFile()
    {
        if (tempFile != null && tempFile.exists()) {
            String cacheDir = CacheUtil.getCacheDirPath(getApplicationContext());
            if (StringUtils.contains(tempFile.getPath(), cacheDir))
            {
                tempFile.delete();
            }
        }
    }

    /**
     * Logs the error event and posts a FAILURE event carrying the model but no message; both
     * non-2xx responses and network errors end here.
     */
    public final void reportFailure()
    {
        logAnalytics("ADV:Submit:error");
        EventBus.getDefault().post(new SubmitContentEvent(model, SubmitContentEvent.Status.FAILURE));
    }

    /**
     * Forwards whichever event name it is given, success or error, to the analytics tracker.
     */
    public final void logAnalytics(String adv_submit_success)
    {
         BehaviorAnalytics.trackSimpleEvent(adv_submit_success);
    }
}
