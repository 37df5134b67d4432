/*
 * Base for feed cards that ask the user a question and send the answer to the server. The
 * constructor seeds a QuestionsResponse with the program id and pulls the job manager and feed
 * repository from the application's injection component. submit and dismiss then check the
 * network, fill that response, mark the card submitted, report success, archive the card's feed
 * item and queue a background SubmitAnswerJob that carries the response as JSON. Subclasses decide
 * validity and answer text through isAnswerValid and getAnswerText, and setFeedItem must run
 * before any id-based call.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels.base;

import android.app.Activity;
import android.content.Context;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.analytics.tracking.OnboardingAnalytics;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.model.questions.QuestionsResponse;
import com.weldatra.advodroid.api.model.questions.Response;
import com.weldatra.advodroid.api.network.PlainConsumer;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;
import com.weldatra.advodroid.events.NoNetworkEvent;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.job.useractions.SubmitAnswerJob;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.network.JsonUtil;
import com.weldatra.advodroid.util.ui.UIUtil;

import io.reactivex.Completable;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseQuestionCardModel extends BaseCardModel {
    public boolean showError;
    public boolean submitted;
    public boolean answered;
    public String errorMessage;

    @Inject
    ApiJobManagerHandler jobManager;
    @Inject
    FeedRepository feedRepository;
    public String title;
    public String helpText;
    public Feed feedItem;
    public boolean required;
    public QuestionsResponse response;

    public BaseQuestionCardModel() {
        response = new QuestionsResponse();
        response.setProgramId(StateManager.getAppStateIdentifier());
        // This fills jobManager and feedRepository, which are null until this line runs, so submit
        // and dismiss rely on construction having finished.
        WeldaTraApplication.getInjectionComponent().injectBaseQuestionCardModel(this);
    }


    public String getTitle() {
        return title;
    }

    public boolean isRequired() {
        return required;
    }

    @Override
    public String getId() {
        // This dereferences feedItem, so getId, getType, dismiss and submit throw a
        // NullPointerException if setFeedItem was never called.
        return feedItem.getId();
    }

    @Override
    public String getType() {
        return feedItem.getType();
    }

    @Override
    public Feed getFeedItem() {
        return feedItem;
    }

    public void setFeedItem(Feed feedItem) {
        this.feedItem = feedItem;
    }

    public void setHelpText(String helpText) {
        this.helpText = helpText;
        notifyPropertyChanged(69);
    }

    public void setRequired(boolean required) {
        this.required = required;
        notifyPropertyChanged(85);
    }

    public void setShowError(boolean showError) {
        this.showError = showError;
        notifyPropertyChanged(140);
    }

    public void setSubmitted(boolean submitted) {
        this.submitted = submitted;
        notifyPropertyChanged(141);
    }

    /**
     * Unlike the other setters, this one sends no change notification, so bound views don't update
     * from it.
     */
    public void setAnswered(boolean answered) {
        this.answered = answered;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(149);
    }


    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
        notifyPropertyChanged(56);
    }


    public String getHelpText() {
        return helpText;
    }

    public boolean isSubmitted() {
        return submitted;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public abstract boolean isAnswerValid();

    public abstract String getAnswerText();

    /**
     * When offline, only a NoNetworkEvent is posted: no state changes and the callback is not
     * called.
     */
    public void dismiss(final Context context, PlainConsumer<Boolean> success) {

        if (Util.isNetworkAvailable(context, false, false)) {
            Response resp = new Response();
            resp.setQuestionId(getId());
            // A dismissal is sent as a response with empty answer text, and the job below tags it
            // "dismiss".
            resp.setAnswerText("");
            response.setResponse(resp);
            setSubmitted(true);
            if (success != null) {
                success.accept(true);
            }


            // No scheduler is given, so fromAction runs the archive on the calling thread at
            // subscribe. The item leaves the local feed before the job is queued.
            Completable.fromAction(this::refreshFeedAfterDismiss).subscribe();

            jobManager.getJobManager().addJobInBackground(new SubmitAnswerJob(getId(), JsonUtil.toJson(response),"dismiss"));

        } else {
            EventBus.getDefault().post(new NoNetworkEvent());
        }
    }

    public final void refreshFeedAfterDismiss() {
        feedRepository.archiveFeedById(this.getId());
    }

    public final void refreshFeedAfterSubmit() {
        feedRepository.archiveFeedById(this.getId());
    }


    /**
     * Both callbacks may be null. When offline, neither is called and a NoNetworkEvent is posted
     * instead.
     */
    public void submit(final Context context, PlainConsumer<Boolean> success, PlainConsumer<Boolean> error) {
        if (Util.isNetworkAvailable(context, false, false)) {
            if (isAnswerValid()) {
                // The keyboard is hidden through the activity when the context resolves to one,
                // and otherwise through the context itself.
                Activity activity = Util.getActivity(context);
                if (activity != null)  {
                    UIUtil.hideKeyboard(activity);
                } else {
                    UIUtil.hideKeyboardFromContext(context);
                }
                Response resp = new Response();
                resp.setQuestionId(getId());
                resp.setAnswerText(getAnswerText());
                response.setResponse(resp);
                setSubmitted(true);
                if (success != null) {
                    success.accept(true);
                }

                Completable.fromAction(this::refreshFeedAfterSubmit).subscribe();

                jobManager.getJobManager().addJobInBackground(new SubmitAnswerJob(getId(),
                        JsonUtil.toJson(response),"submit"));

                OnboardingAnalytics
                        .trackOnboardingQuestion(this.getId(), "ADV:ContentCard:Question:tap", this.getSubtitle());
            } else {
                // An invalid answer leaves the card unsubmitted and shows the required-field
                // message. Nothing is archived or sent.
                setSubmitted(false);
                setShowError(true);
                setErrorMessage(context.getString(R.string.required));
                if(error != null) {
                    error.accept(true);
                }
            }
        } else {
            EventBus.getDefault().post(new NoNetworkEvent());
        }
    }
}
