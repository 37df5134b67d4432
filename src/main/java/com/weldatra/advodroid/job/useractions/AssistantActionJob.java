/*
 * onRun builds one assistant API call from path and method. It removes the first '/' of path,
 * sends a query map and a JSON body for POST and PUT, and uses the raw GET-style call for any
 * other method. On success the callback tracks the analytics event and, when asked, parses the
 * body into an AssistantItemResponse and saves its message under assistantKey. On failure it
 * clears the poll card's selection and may show a snackbar. The three constructors chain, each
 * setting the previous one's fields and adding its own. The cancel, add and retry hooks hold no
 * logic.
 */
package com.weldatra.advodroid.job.useractions;

import com.android.volley.ParseError;
import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.api.model.assistant.AssistantItemResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantMessageApiModel;
import com.weldatra.advodroid.api.retrofit.AssistantApiService;
import com.weldatra.advodroid.api.retrofit.RetrofitHelper;
import com.weldatra.advodroid.assistantredux.models.TodoPollCardModel;
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;
import com.weldatra.advodroid.job.Priority;
import com.weldatra.advodroid.util.ui.SnackBarUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Sends an assistant button action and optionally stores the returned message.
 */
public class AssistantActionJob extends Job {

    /**
     * Compared case-sensitively with contentEquals, so "post" or "put" fall through to the
     * GET-style call.
     */
    public String method;
    public String path;

    @Inject
    transient RetrofitHelper retrofitHelper;

    @Inject
    transient AssistantRepository assistantRepository;

    public String bodyJson;
    /**
     * No constructor sets this map. onRun replaces a null value with an empty map, and the map is
     * sent only with POST and PUT.
     */
    public Map queryParams;
    /**
     * When true, a successful body is parsed and saved to the repository. When false, the
     * analytics event is also tracked on an error response that has no poll card.
     */
    public boolean shouldUpdateRepository = false;
    /**
     * Its selectionMade flag is set back to false on a transport failure or an error response.
     */
    public TodoPollCardModel pollCardModel;
    public String assistantKey;
    public String analyticsEvent;

    public AssistantActionJob(String path, String method, String assistantKey) {
        super(new Params(Priority.HIGH_PRIORITY).groupBy("button_action"));
        this.path = path;
        this.method = method;
        this.assistantKey = assistantKey;
    }

    public AssistantActionJob(String path, String method, String analyticsEvent, String assistantKey) {
        this(path, method, assistantKey);
        this.analyticsEvent = analyticsEvent;
    }

    /**
     * Chains through the analyticsEvent constructor, so path, method, analyticsEvent and
     * assistantKey are all set before the body, the repository flag and the poll card.
     */
    public AssistantActionJob(
            String path,
            String method,
            String bodyJson,
            boolean shouldUpdateRepository,
            TodoPollCardModel pollCardModel,
            String analyticsEvent,
            String assistantKey
    ) {
        this(path, method, analyticsEvent, assistantKey);
        this.bodyJson = bodyJson;
        this.shouldUpdateRepository = shouldUpdateRepository;
        this.pollCardModel = pollCardModel;
    }

    @Override
    public void onRun() {
        // Must come first, because retrofitHelper and assistantRepository are transient and are
        // null until injected.
        WeldaTraApplication.getInjectionComponent().injectAssistantActionJob(this);
        AssistantApiService apiService = retrofitHelper.getAssistantService();

        // The GET-style call is built first and kept only when method is neither "POST" nor "PUT".
        // It carries no query map or body.
        Call<ResponseBody> call = apiService.getAssistantRaw(path.replaceFirst("/", ""));

        if (queryParams == null) {
            queryParams = new HashMap<String, String>();
        }

        JsonObject bodyJSON = new JsonObject();
        if (bodyJson != null) {
            // bodyJson must hold a JSON object, because an array or a primitive would fail this
            // cast.
            bodyJSON = (JsonObject) JsonParser.parseString(bodyJson);
        }

        if (method.contentEquals("POST")) {
            call = apiService.postAssistantRaw(path.replaceFirst("/", ""), queryParams, bodyJSON);
        } else if (method.contentEquals("PUT")) {
            call = apiService.putAssistantRawPath(path.replaceFirst("/", ""), queryParams, bodyJSON);
        }

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // The poll selection is cleared on every transport failure, and the snackbar is
                // shown unless the throwable is a ParseError.
                if (pollCardModel != null) {
                    pollCardModel.selectionMade.set(false);
                }
                if (!(t instanceof ParseError)) {
                    SnackBarUtils.showMessage(R.string.error_poll_result);
                }

                Timber.d("request error %s", t.getMessage());
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Analytics is tracked before any parsing, so a later parse problem does not stop
                // the event.
                if (response.isSuccessful() && response.body() != null) {
                    Timber.d("request success");
                    trackAnalyticsEvent();
                    if (shouldUpdateRepository) {
                        try {
                            // The body is read once as a string and then parsed with a new Gson
                            // instance into an AssistantItemResponse.
                            String jsonString = response.body().string();
                            Gson gson = new Gson();
                            AssistantItemResponse itemResponse = gson.fromJson(
                                    jsonString,
                                    AssistantItemResponse.class
                            );
                            AssistantMessageApiModel message = itemResponse.data;
                            // The message's subject is flagged for an in-place view update before
                            // it is saved under assistantKey.
                            message.subject.updateViewBinderInPlace = true;
                            assistantRepository.saveMessage(message, assistantKey).subscribe();
                        } catch (IOException e) {
                            Timber.d("request error parsing %s", e.getMessage());
                        }

                    }
                } else {
                    // For an error response, a poll card only has its selection cleared. Without a
                    // poll card, analytics is tracked unless the repository was meant to be
                    // updated.
                    if (pollCardModel != null) {
                        pollCardModel.selectionMade.set(false);
                    } else if (!shouldUpdateRepository) {
                        trackAnalyticsEvent();
                    }

                    try {
                        Timber.d("request error %s", response.errorBody() != null ? response.errorBody().string() : null);
                    } catch (IOException e) {
                        // If the error body cannot be read, the HTTP status code is logged
                        // instead.
                        Timber.d("request error %s", response.code());
                    }
                }
            }
        });
    }

    /**
     * With a single argument, isNoneBlank skips null, empty and whitespace-only event names.
     */
    public final void trackAnalyticsEvent() {
        if (StringUtils.isNoneBlank(analyticsEvent)) {
            BehaviorAnalytics.trackSimpleEvent(analyticsEvent);
        }
    }

    @Override
    public void onCancel(int cancelReason, Throwable throwable) {

    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return null;
    }

    @Override
    public void onAdded() {

    }
}
