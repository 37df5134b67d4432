/*
 * Models the welcome video card on top of ArticleCardModel: the inherited description and title
 * setters are redirected into videoUrl and videoTitle, and each notifies bound views. The id and
 * feed item come from feedItem, so setFeedItem must run before getId. dismissWelcomeVideo queues a
 * membership update that marks the welcome video as watched, using the job manager that the
 * constructor injects.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels;

import android.content.Context;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.ProgramMembershipRequestResponse;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.events.NoNetworkEvent;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.job.useractions.UpdateProgramMemberShipJob;
import com.weldatra.advodroid.model.ProgramMembership;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.network.JsonUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class OnboardingVideoCardDataModel extends ArticleCardModel{

    public String videoTitle;

    public String videoUrl;

    public Feed feedItem;

    public String thumbnailUrl;

    @Inject
    ApiJobManagerHandler jobManagerHandler;
    public ApiButtonModel button;

    public OnboardingVideoCardDataModel() {
        WeldaTraApplication.getInjectionComponent().injectOnboardingVideoCardDataModel(OnboardingVideoCardDataModel.this);
    }

    @Override
    public void setDescription(String videoUrl) {
        this.videoUrl = videoUrl;
        notifyPropertyChanged(42);
    }

    /**
     * The title is kept in videoTitle.
     */
    @Override
    public void setTitle(String title) {
        this.videoTitle = title;
        notifyPropertyChanged(151);
    }


    /**
     * Without network, only a NoNetworkEvent is posted and nothing is queued.
     */
    public void dismissWelcomeVideo(Context context) {
        if (Util.isNetworkAvailable(context, false, false)) {
            // The request carries a single membership whose only set field is the watched flag.
            ProgramMembership programMembership = new ProgramMembership();
            programMembership.setWelcomeVideoWatched(Boolean.TRUE);
            ProgramMembershipRequestResponse programMembershipRequestResponse = new ProgramMembershipRequestResponse();
            programMembershipRequestResponse.getProgramMemberships().add(programMembership);
            BehaviorAnalytics.trackSimpleEvent("ADV:WelcomeVideo:Acknowledge:tap");
            // The job gets this card's id from feedItem, the action dismiss, the JSON body and the
            // current program membership id from StateManager.
            jobManagerHandler.getJobManager().addJobInBackground(new UpdateProgramMemberShipJob(getId(), "dismiss", JsonUtil.toJson(programMembershipRequestResponse), StateManager.getProgramMembershipId()));
        } else {
            EventBus.getDefault().post(new NoNetworkEvent());
        }
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    @Override
    public String getId() {
        // Throws a NullPointerException if no feed item has been set.
        return feedItem.getId();
    }

    @Override
    public String getType() {
        return null;
    }

    @Override
    public Feed getFeedItem() {
        return feedItem;
    }

    @Override
    public void setFeedItem(Feed feed) {
        feedItem = feed;
    }
}
