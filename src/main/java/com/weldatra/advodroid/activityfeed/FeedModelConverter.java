/*
 * Turns feed items into card view models for the feed list. The constructor has the application's
 * injection component fill the two cache managers, then stores the activity, tab, channel and
 * profile that every card receives. convertFeeds walks the list, and convertFeed builds each model
 * through createCardModel before applying the feature flags read from FeatureFlagCacheManager.
 * Types or sub-types with no card produce null, and those nulls stay in the returned list.
 */
package com.weldatra.advodroid.activityfeed;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activityfeed.cards.datamodelInitializers.ArticleCardModelInitializer;
import com.weldatra.advodroid.activityfeed.cards.datamodelInitializers.CarouselCardModelInitializer;
import com.weldatra.advodroid.activityfeed.cards.datamodelInitializers.CtaCardModelInitializer;
import com.weldatra.advodroid.activityfeed.cards.datamodelInitializers.OnboardingQuestionsCardModelInitializer;
import com.weldatra.advodroid.activityfeed.cards.datamodelInitializers.OnboardingVideoCardModelInitializer;
import com.weldatra.advodroid.activityfeed.cards.datamodelInitializers.QuestionDropDownModelInitializer;
import com.weldatra.advodroid.activityfeed.cards.datamodelInitializers.QuestionTextAnswerModelInitializer;
import com.weldatra.advodroid.activityfeed.cards.datamodelInitializers.TlcCardModelInitializer;
import com.weldatra.advodroid.activityfeed.cards.datamodels.AttachmentsSearchCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.DocumentsSearchCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.PeopleCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.ShortcutsSearchCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.TopicsSearchCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.cache.FeatureFlagCacheManager;
import com.weldatra.advodroid.cache.ProgramDataCacheManager;
import com.weldatra.advodroid.submitcontent.SubmitContentType;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FeedModelConverter {

    /**
     * Both managers are set by FeedModelConverter_MembersInjector through the injection call at
     * the start of the constructor, before any conversion can use them.
     */
    @Inject
    ProgramDataCacheManager programDataCacheManager;
    @Inject
    FeatureFlagCacheManager featureFlagCacheManager;

    public String currentTab;
    public String channelId;
    public String profileId;
    public Activity activity;

    public FeedModelConverter(Activity activity, String currentTab, String channelId, String profileId) {
        WeldaTraApplication.getInjectionComponent().injectFeedModelConverter(this);
        this.activity = activity;
        this.currentTab = currentTab;
        this.channelId = channelId;
        this.profileId = profileId;
    }

    /**
     * Picks a card by feed.getType(). A null type throws NullPointerException from the string
     * switch, and unlisted types return null. The parameters shadow the fields, so a card can be
     * built for a context other than the converter's own.
     */
    public final BaseCardModel createCardModel(Activity activity, Feed feed, int feedPosition, String currentTab, String channelID, String profileId){
        FragmentManager fragmentManager;
        BaseCardModel model = null;
        switch (feed.getType()) {
            case "link_carousel":
                model = TlcCardModelInitializer.Companion.createTlcCardModel(feed, feedPosition, currentTab, channelID, profileId);
                break;
            // Related result and group types share one search card class, e.g. "attachment" and
            // "group_attachments" both become AttachmentsSearchCardModel.
            case "content_attachment":
            case "attachment":
            case "group_attachments":
                model = new AttachmentsSearchCardModel(feed);
                break;
            case "people":
            case "group_people":
                model = new PeopleCardModel(feed);
                break;
            case "topics":
            case "group_topics":
            case "content_channel":
                model = new TopicsSearchCardModel(feed);
                break;
            case "shortcut":
            case "group_shortcuts":
                model = new ShortcutsSearchCardModel(feed);
                break;
            case "document_repo_search_result_item":
            case "document_repo_search_auth_item":
                model = new DocumentsSearchCardModel(feed);
                break;
            case "cta":
                // Only channel_follow CTAs become cards. Each is built with whether CacheManager
                // says the user already follows the subject channel; other sub-types give no card.
                if (feed.getAttributes().getSubType().equals("channel_follow")) {
                    boolean isFollowingChannel = CacheManager.instance.isFollowingChannel(feed.getAttributes().getSubjectId());
                    model = CtaCardModelInitializer.createCtaCardModel(feed, isFollowingChannel, feedPosition, channelID, profileId, currentTab);
                } else {
                    model = null;
                }
                break;
            case "question":
                // Question types other than text_answer and dropdown leave the model null.
                if ((feed.getAttributes().getQuestionType()).equals("text_answer")) {
                    model = QuestionTextAnswerModelInitializer.createQuestionTextAnswerCard(feed);
                } else if ((feed.getAttributes().getQuestionType()).equals("dropdown")) {
                    model = QuestionDropDownModelInitializer.createQuestionDropDownCard(feed);
                }
                break;
            case "carousel":
                model = CarouselCardModelInitializer.createCarouselCardModel(feed, feedPosition, channelID, profileId, currentTab);
                break;
            case "onboarding": {
                // Only an AppCompatActivity supplies a support FragmentManager; otherwise the
                // onboarding card is created with null.
                if (activity != null && activity instanceof AppCompatActivity) {
                    fragmentManager = ((AppCompatActivity) activity).getSupportFragmentManager();
                } else {
                    fragmentManager = null;
                }
                model = OnboardingQuestionsCardModelInitializer.createOnboardingQuestionsCard(feed, fragmentManager);
                break;
            }
            case "content_message":
                // Notes get a note card under both content_message and content. The two types
                // differ only for other items: content_message uses createArticleCard and content
                // uses createCardModel. Every article-style card also receives the content-viewed
                // setting from ProgramDataCacheManager.
                if (feed.getAttributes() != null && feed.getAttributes().getContentType() == SubmitContentType.NOTE) {
                    model = ArticleCardModelInitializer.createNoteCard(feed, String.valueOf(feedPosition), channelID, profileId, currentTab, programDataCacheManager.isContentViewedEnabled());
                } else {
                    model = ArticleCardModelInitializer.createArticleCard(feed, String.valueOf(feedPosition), channelID, profileId, currentTab, programDataCacheManager.isContentViewedEnabled());
                }
                break;
            case "content":
                if (feed.getAttributes() != null && feed.getAttributes().getContentType() == SubmitContentType.NOTE) {
                    model = ArticleCardModelInitializer.createNoteCard(feed, String.valueOf(feedPosition), channelID, profileId, currentTab,programDataCacheManager.isContentViewedEnabled());
                } else {
                    model = ArticleCardModelInitializer.createCardModel(feed, feedPosition, currentTab, channelID, profileId,programDataCacheManager.isContentViewedEnabled());
                }
                break;
            case "content_image":
                // Multi-image posts use the article card, and single images use the standard card
                // model.
                if(feed.isMultiImageCard()) {
                    model = ArticleCardModelInitializer.createArticleCard(feed, String.valueOf(feedPosition), channelID, profileId, currentTab,programDataCacheManager.isContentViewedEnabled());
                }else{
                    model = ArticleCardModelInitializer.createCardModel(feed, feedPosition, currentTab, channelID, profileId,programDataCacheManager.isContentViewedEnabled());
                }
                break;
            case "content_video":
                model = ArticleCardModelInitializer.createVideoCard(feed, String.valueOf(feedPosition), channelID, profileId, currentTab,programDataCacheManager.isContentViewedEnabled());
                break;
            case "welcome_video":
                model = OnboardingVideoCardModelInitializer.createOnboardingVideoCard(feed);
                break;
        }
        return model;
    }

    /**
     * The four flags are read again for every item and applied only when a model was built. The
     * position is passed through unchanged.
     */
    public BaseCardModel convertFeed(Feed feed, int feedPosition) {
        boolean channelsToTopics = featureFlagCacheManager.isChannelsToTopicsEnabled();
        boolean feedCardViews = featureFlagCacheManager.isFeedCardViewsEnabled();
        boolean tlcExperiment = featureFlagCacheManager.isTlcExperimentEnabled();
        boolean newFoundationThumbIcon = featureFlagCacheManager.isNewFoundationThumbIconEnabled();

        BaseCardModel model = createCardModel(activity, feed, feedPosition, currentTab,channelId,profileId);
        if(model != null) {
            model.setFeatureFlags(channelsToTopics, feedCardViews, tlcExperiment, newFoundationThumbIcon);
        }

        return model;
    }


    /**
     * The list index becomes the feed position, e.g. three feeds get positions 0, 1 and 2. The raw
     * result has one entry per feed, with null where no card applies.
     */
    public List convertFeeds(List<Feed> feeds) {
        List models = new ArrayList();
        for (int i = 0; i < feeds.size(); i++) {
            Feed feed = feeds.get(i);
            models.add(convertFeed(feed, i));
        }
        return models;
    }
}
