package com.weldatra.advodroid;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.weldatra.advodroid.activity.AssetsLoadingActivity;
import com.weldatra.advodroid.activity.AssetsLoadingActivity_MembersInjector;
import com.weldatra.advodroid.activity.CommentsWebViewActivity;
import com.weldatra.advodroid.activity.CommentsWebViewActivity_MembersInjector;
import com.weldatra.advodroid.activity.FeedWebViewActivity;
import com.weldatra.advodroid.activity.FeedWebViewActivity_MembersInjector;
import com.weldatra.advodroid.activity.LauncherActivity;
import com.weldatra.advodroid.activity.LauncherActivity_MembersInjector;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.activity.MainActivity_MembersInjector;
import com.weldatra.advodroid.activity.SuperActivity;
import com.weldatra.advodroid.activity.SuperActivity_MembersInjector;
import com.weldatra.advodroid.activity.WelcomeActivity;
import com.weldatra.advodroid.activity.WelcomeActivity_MembersInjector;
import com.weldatra.advodroid.activityfeed.FeedModelConverter;
import com.weldatra.advodroid.activityfeed.FeedModelConverter_MembersInjector;
import com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingQuestionsCardDataModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingQuestionsCardDataModel_MembersInjector;
import com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingVideoCardDataModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingVideoCardDataModel_MembersInjector;
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseQuestionCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseQuestionCardModel_MembersInjector;
import com.weldatra.advodroid.activityfeed.filters.FeedsFragment;
import com.weldatra.advodroid.activityfeed.filters.FeedsFragment_MembersInjector;
import com.weldatra.advodroid.activityfeed.filters.FilteredFeedsFragment;
import com.weldatra.advodroid.activityfeed.fragments.BaseFeedsViewModel;
import com.weldatra.advodroid.activityfeed.fragments.BaseFeedsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.weldatra.advodroid.activityfeed.fragments.BaseToolbarFragment_MembersInjector;
import com.weldatra.advodroid.activityfeed.ui.ActionBottomBarClickHandler;
import com.weldatra.advodroid.activityfeed.ui.ActionBottomBarClickHandler_MembersInjector;
import com.weldatra.advodroid.analytics.tracking.FeedAnalytics;
import com.weldatra.advodroid.analytics.tracking.FeedAnalytics_MembersInjector;
import com.weldatra.advodroid.api.base.ServiceInfoManager;
import com.weldatra.advodroid.api.network.ErrorHandler;
import com.weldatra.advodroid.api.retrofit.RetrofitHelper;
import com.weldatra.advodroid.api.services.SubmitContentService;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.appconfiguration.ConfigurationReader;
import com.weldatra.advodroid.appconfiguration.ConfigurationReader_Factory;
import com.weldatra.advodroid.appconfiguration.ConfigurationReader_MembersInjector;
import com.weldatra.advodroid.assistant.AssistantContentActivity;
import com.weldatra.advodroid.assistant.AssistantContentActivity_MembersInjector;
import com.weldatra.advodroid.assistant.AssistantExploreActivity;
import com.weldatra.advodroid.assistantWidget.inbox.AssistantInboxDataProvider;
import com.weldatra.advodroid.assistantWidget.inbox.AssistantInboxDataProvider_MembersInjector;
import com.weldatra.advodroid.assistantWidget.inbox.AssistantInboxWidget;
import com.weldatra.advodroid.assistantWidget.inbox.AssistantInboxWidgetSmall;
import com.weldatra.advodroid.assistantWidget.inbox.AssistantInboxWidgetSmall_MembersInjector;
import com.weldatra.advodroid.assistantWidget.inbox.AssistantInboxWidget_MembersInjector;
import com.weldatra.advodroid.assistantredisign.explore.AssistantExploreFragment;
import com.weldatra.advodroid.assistantredisign.explore.AssistantExploreViewModel;
import com.weldatra.advodroid.assistantredisign.explore.AssistantExploreViewModel_HiltModules_KeyModule_ProvideFactory;
import com.weldatra.advodroid.assistantredisign.inbox.AssistantInboxFragment;
import com.weldatra.advodroid.assistantredisign.inbox.AssistantInboxViewModel;
import com.weldatra.advodroid.assistantredisign.inbox.AssistantInboxViewModel_HiltModules_KeyModule_ProvideFactory;
import com.weldatra.advodroid.assistantredisign.landing.AssistantLandingFragment;
import com.weldatra.advodroid.assistantredisign.landing.AssistantLandingFragment_MembersInjector;
import com.weldatra.advodroid.assistantredisign.landing.AssistantLandingViewModel;
import com.weldatra.advodroid.assistantredisign.landing.AssistantLandingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.weldatra.advodroid.assistantredisign.notifications.AssistantNotificationsFragment;
import com.weldatra.advodroid.assistantredisign.notifications.AssistantNotificationsFragment_MembersInjector;
import com.weldatra.advodroid.assistantredisign.notifications.AssistantNotificationsViewModel;
import com.weldatra.advodroid.assistantredisign.notifications.AssistantNotificationsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.weldatra.advodroid.assistantredux.AssistantDetailsFragment;
import com.weldatra.advodroid.assistantredux.AssistantDetailsFragment_MembersInjector;
import com.weldatra.advodroid.assistantredux.AssistantDetailsViewModel;
import com.weldatra.advodroid.assistantredux.AssistantDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.weldatra.advodroid.assistantredux.AssistantServiceDetailsFragment;
import com.weldatra.advodroid.assistantredux.AssistantServiceDetailsFragment_MembersInjector;
import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler_MembersInjector;
import com.weldatra.advodroid.assistantredux.data.AssistantDataSourceFactory;
import com.weldatra.advodroid.assistantredux.data.AssistantDataSourceFactory_MembersInjector;
import com.weldatra.advodroid.assistantredux.data.AssistantPageListDataSource;
import com.weldatra.advodroid.assistantredux.data.AssistantPageListDataSource_MembersInjector;
import com.weldatra.advodroid.assistantredux.data.AssistantResourcesPageKeyedDataSource;
import com.weldatra.advodroid.assistantredux.data.AssistantResourcesPageKeyedDataSource_MembersInjector;
import com.weldatra.advodroid.assistantredux.data.AssistantServicesPageKeyedDataSource;
import com.weldatra.advodroid.assistantredux.data.AssistantServicesPageKeyedDataSource_MembersInjector;
import com.weldatra.advodroid.assistantredux.data.TodoBoundaryCallback;
import com.weldatra.advodroid.assistantredux.data.TodoBoundaryCallback_MembersInjector;
import com.weldatra.advodroid.assistantredux.landing.AssistantBotFragment;
import com.weldatra.advodroid.assistantredux.landing.AssistantBotFragment_MembersInjector;
import com.weldatra.advodroid.assistantredux.landing.AssistantBotViewModel;
import com.weldatra.advodroid.assistantredux.landing.AssistantBotViewModel_HiltModules_KeyModule_ProvideFactory;
import com.weldatra.advodroid.assistantredux.models.NotificationCardItemModel;
import com.weldatra.advodroid.assistantredux.models.NotificationCardItemModel_MembersInjector;
import com.weldatra.advodroid.assistantredux.models.NotificationCardModel;
import com.weldatra.advodroid.assistantredux.models.NotificationCardModel_MembersInjector;
import com.weldatra.advodroid.assistantredux.search.AllCommandsFragment;
import com.weldatra.advodroid.assistantredux.search.AllCommandsFragment_MembersInjector;
import com.weldatra.advodroid.assistantredux.search.AllShortcutsLinksFragment;
import com.weldatra.advodroid.assistantredux.search.AllTlcLinksViewModel;
import com.weldatra.advodroid.assistantredux.search.AllTlcLinksViewModel_HiltModules_KeyModule_ProvideFactory;
import com.weldatra.advodroid.assistantredux.search.AssistantSearchFragment;
import com.weldatra.advodroid.assistantredux.search.AssistantSearchFragment_MembersInjector;
import com.weldatra.advodroid.assistantredux.search.AssistantSearchViewModel;
import com.weldatra.advodroid.assistantredux.search.AssistantSearchViewModel_HiltModules_KeyModule_ProvideFactory;
import com.weldatra.advodroid.assistantredux.search.MessageProcessor;
import com.weldatra.advodroid.assistantredux.search.MessageProcessor_MembersInjector;
import com.weldatra.advodroid.bottomnav.BottomNavigationManager;
import com.weldatra.advodroid.bottomnav.BottomNavigationManager_MembersInjector;
import com.weldatra.advodroid.cache.AssistantDataCacheManager;
import com.weldatra.advodroid.cache.CacheApplicationDataBase;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.cache.ChannelCacheManager;
import com.weldatra.advodroid.cache.ChannelCacheManager_Factory;
import com.weldatra.advodroid.cache.ChannelCacheManager_MembersInjector;
import com.weldatra.advodroid.cache.EventCache;
import com.weldatra.advodroid.cache.FeatureFlagCacheManager;
import com.weldatra.advodroid.cache.FeedsCacheManager;
import com.weldatra.advodroid.cache.JobCacheManager;
import com.weldatra.advodroid.cache.ProfileDataCacheManager;
import com.weldatra.advodroid.cache.ProgramDataCacheManager;
import com.weldatra.advodroid.cache_content.ActionDataSource;
import com.weldatra.advodroid.cache_content.CacheCardsModelFactory;
import com.weldatra.advodroid.cache_content.CacheContentListCommunicator;
import com.weldatra.advodroid.cache_content.CacheContentListDataSource;
import com.weldatra.advodroid.carouselcards.CarouselCardListAdapter;
import com.weldatra.advodroid.carouselcards.CarouselCardListAdapter_MembersInjector;
import com.weldatra.advodroid.channeldetails.ChannelAboutPageViewModel;
import com.weldatra.advodroid.channeldetails.ChannelAboutPageViewModel_HiltModules_KeyModule_ProvideFactory;
import com.weldatra.advodroid.channeldetails.ChannelFeedActivity;
import com.weldatra.advodroid.channeldetails.ChannelFeedActivity_MembersInjector;
import com.weldatra.advodroid.channeldetails.ChannelFeedViewModel;
import com.weldatra.advodroid.channeldetails.ChannelFeedViewModel_HiltModules_KeyModule_ProvideFactory;
import com.weldatra.advodroid.channeldetails.ChannelShortcutsViewModel;
import com.weldatra.advodroid.channeldetails.ChannelShortcutsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.weldatra.advodroid.channeldetails.TopicMembersViewModel;
import com.weldatra.advodroid.channeldetails.TopicMembersViewModel_HiltModules_KeyModule_ProvideFactory;
import com.weldatra.advodroid.channeldetails.fragments.ChannelAboutFragment;
import com.weldatra.advodroid.channeldetails.fragments.ChannelAboutFragment_MembersInjector;
import com.weldatra.advodroid.channeldetails.fragments.ChannelFeedFragment;
import com.weldatra.advodroid.channeldetails.fragments.ChannelShortcutsFragment;
import com.weldatra.advodroid.channeldetails.fragments.TopicMembersFragment;
import com.weldatra.advodroid.contentlists.ContentListActivity;
import com.weldatra.advodroid.contentlists.ContentListsActivityViewModel;
import com.weldatra.advodroid.contentlists.ContentListsActivityViewModel_HiltModules_KeyModule_ProvideFactory;
import com.weldatra.advodroid.contentlists.LikesListViewModel;
import com.weldatra.advodroid.contentlists.LikesListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.weldatra.advodroid.contentlists.fragment.LikesListFragment;
import com.weldatra.advodroid.customtabs.ApproveDialogActivity;
import com.weldatra.advodroid.customtabs.ApproveDialogActivity_MembersInjector;
import com.weldatra.advodroid.customtabs.CustomTabBroadcastReceiver;
import com.weldatra.advodroid.customtabs.CustomTabBroadcastReceiver_MembersInjector;
import com.weldatra.advodroid.customviews.SliderImageActivity;
import com.weldatra.advodroid.customviews.SliderImageActivity_MembersInjector;
import com.weldatra.advodroid.dataprovider.ApplicationDataBase;
import com.weldatra.advodroid.datarepository.assistant.AssistantDataRepository;
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;
import com.weldatra.advodroid.datarepository.assistant.datasource.AssistantDataSource;
import com.weldatra.advodroid.datarepository.assistant.datasource.RemoteAssistantDataSource;
import com.weldatra.advodroid.datarepository.cardfactory.CardsModelFactory;
import com.weldatra.advodroid.datarepository.channels.ChannelDataRepository;
import com.weldatra.advodroid.datarepository.channels.ChannelRepository;
import com.weldatra.advodroid.datarepository.channels.datasource.ChannelDataSource;
import com.weldatra.advodroid.datarepository.channels.datasource.RemoteChannelDataSource;
import com.weldatra.advodroid.datarepository.feeds.FeedDataRepository;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;
import com.weldatra.advodroid.datarepository.feeds.FeedsActionRepository;
import com.weldatra.advodroid.datarepository.feeds.datasource.FeedDataSource;
import com.weldatra.advodroid.datarepository.feeds.datasource.RemoteFeedDataSource;
import com.weldatra.advodroid.datarepository.jobs.JobDataRepository;
import com.weldatra.advodroid.datarepository.jobs.JobRepository;
import com.weldatra.advodroid.datarepository.jobs.datasource.JobDataSource;
import com.weldatra.advodroid.datarepository.notificationcenter.NotificationCenterDataRepository;
import com.weldatra.advodroid.datarepository.notificationcenter.NotificationCenterRepository;
import com.weldatra.advodroid.datarepository.notificationcenter.datasource.NotificationCenterRemoteDataSource;
import com.weldatra.advodroid.datarepository.profile.ProfileDataRepository;
import com.weldatra.advodroid.datarepository.profile.ProfileRepository;
import com.weldatra.advodroid.datarepository.profile.datasource.ProfileDataSource;
import com.weldatra.advodroid.datarepository.profile.datasource.RemoteProfileDataSource;
import com.weldatra.advodroid.datarepository.programs.ProgramsDataRepository;
import com.weldatra.advodroid.datarepository.programs.ProgramsRepository;
import com.weldatra.advodroid.datarepository.programs.datasource.ProgramsDataSource;
import com.weldatra.advodroid.datarepository.programs.datasource.RemoteProgramsDataSource;
import com.weldatra.advodroid.datarepository.search.SearchDataRepository;
import com.weldatra.advodroid.datarepository.search.SearchRepository;
import com.weldatra.advodroid.datarepository.search.datasource.SearchDataSource;
import com.weldatra.advodroid.datarepository.search.datasource.SearchRemoteDataSource;
import com.weldatra.advodroid.deeplinking.ContentDeepLinkDialogFragment;
import com.weldatra.advodroid.deeplinking.ContentDeepLinkDialogFragment_MembersInjector;
import com.weldatra.advodroid.deeplinking.DeepLinkingActivity;
import com.weldatra.advodroid.deeplinking.DeepLinkingSingleFeedItemActivity;
import com.weldatra.advodroid.deeplinking.DeeplinkHandler;
import com.weldatra.advodroid.deeplinking.DeeplinkHandler_MembersInjector;
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardActivity;
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardActivity_MembersInjector;
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardManager;
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardManager_MembersInjector;
import com.weldatra.advodroid.devicesessionguardmanager.fragments.PasswordLoginIdentityFragment;
import com.weldatra.advodroid.devicesessionguardmanager.fragments.PasswordLoginIdentityFragment_MembersInjector;
import com.weldatra.advodroid.dinjection.modules.AssistantModule;
import com.weldatra.advodroid.dinjection.modules.AssistantModule_ProvideSubmissionClickHandlerFactory;
import com.weldatra.advodroid.dinjection.modules.DataModule;
import com.weldatra.advodroid.dinjection.modules.DataModule_ProvideApplicationDBFactory;
import com.weldatra.advodroid.dinjection.modules.DataModule_ProvideAssisntantRepositoryFactory;
import com.weldatra.advodroid.dinjection.modules.DataModule_ProvideCacheDBFactory;
import com.weldatra.advodroid.dinjection.modules.DataModule_ProvideChannelRepositoryFactory;
import com.weldatra.advodroid.dinjection.modules.DataModule_ProvideFeedRepositoryFactory;
import com.weldatra.advodroid.dinjection.modules.DataModule_ProvideFeedsActionRepositoryFactory;
import com.weldatra.advodroid.dinjection.modules.DataModule_ProvideGlobalCompositeDisposableFactory;
import com.weldatra.advodroid.dinjection.modules.DataModule_ProvideJobRepositoryFactory;
import com.weldatra.advodroid.dinjection.modules.DataModule_ProvideNotificationCenterRepositoryFactory;
import com.weldatra.advodroid.dinjection.modules.DataModule_ProvideProfileRepositoryFactory;
import com.weldatra.advodroid.dinjection.modules.DataModule_ProvideProgramDataHelperFactory;
import com.weldatra.advodroid.dinjection.modules.DataModule_ProvideProgramsRepositoryFactory;
import com.weldatra.advodroid.dinjection.modules.DataModule_ProvideRestrictionHandlerFactory;
import com.weldatra.advodroid.dinjection.modules.DataModule_ProvideSearchRepositoryFactory;
import com.weldatra.advodroid.dinjection.modules.NetworkModule;
import com.weldatra.advodroid.dinjection.modules.NetworkModule_ProvideApiJobManagetHandlerFactory;
import com.weldatra.advodroid.dinjection.modules.NetworkModule_ProvideRetrofitHelperFactory;
import com.weldatra.advodroid.dinjection.modules.NetworkModule_ProvideSubmitContentServiceFactory;
import com.weldatra.advodroid.dinjection.modules.NetworkModule_ProvideUserActionServiceFactory;
import com.weldatra.advodroid.dinjection.modules.UIModule;
import com.weldatra.advodroid.dinjection.modules.UIModule_ProvideEventQueueFactory;
import com.weldatra.advodroid.dinjection.modules.UIModule_ProvideProgramDrawableFactoryFactory;
import com.weldatra.advodroid.events.handlers.ProfileEventsHandler;
import com.weldatra.advodroid.events.handlers.ProfileEventsHandler_MembersInjector;
import com.weldatra.advodroid.events.handlers.SnackBarEventsHandler;
import com.weldatra.advodroid.events.handlers.SnackBarEventsHandler_MembersInjector;
import com.weldatra.advodroid.events.handlers.SwitchProgramEventHandler;
import com.weldatra.advodroid.events.handlers.SwitchProgramEventHandler_MembersInjector;
import com.weldatra.advodroid.explore.DiscoverActivity;
import com.weldatra.advodroid.explore.DiscoverActivity_MembersInjector;
import com.weldatra.advodroid.explore.DiscoverViewModel;
import com.weldatra.advodroid.explore.DiscoverViewModel_HiltModules_KeyModule_ProvideFactory;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.job.adminactions.LogoutJob;
import com.weldatra.advodroid.job.adminactions.LogoutJob_MembersInjector;
import com.weldatra.advodroid.job.misc.FetchFeedItemJob;
import com.weldatra.advodroid.job.misc.FetchFeedItemJob_MembersInjector;
import com.weldatra.advodroid.job.useractions.AcknowledgeNotificationJob;
import com.weldatra.advodroid.job.useractions.AcknowledgeNotificationJob_MembersInjector;
import com.weldatra.advodroid.job.useractions.ApproveContentJob;
import com.weldatra.advodroid.job.useractions.ApproveContentJob_MembersInjector;
import com.weldatra.advodroid.job.useractions.AssistantActionJob;
import com.weldatra.advodroid.job.useractions.AssistantActionJob_MembersInjector;
import com.weldatra.advodroid.job.useractions.BookmarkContentJob;
import com.weldatra.advodroid.job.useractions.BookmarkContentJob_MembersInjector;
import com.weldatra.advodroid.job.useractions.ContentViewedJob;
import com.weldatra.advodroid.job.useractions.ContentViewedJob_MembersInjector;
import com.weldatra.advodroid.job.useractions.FollowChannelJob;
import com.weldatra.advodroid.job.useractions.FollowChannelJob_MembersInjector;
import com.weldatra.advodroid.job.useractions.ImageUploadHelper;
import com.weldatra.advodroid.job.useractions.ImageUploadHelper_MembersInjector;
import com.weldatra.advodroid.job.useractions.ImageUploadJob;
import com.weldatra.advodroid.job.useractions.ImageUploadJob_MembersInjector;
import com.weldatra.advodroid.job.useractions.LikeContentJob;
import com.weldatra.advodroid.job.useractions.LikeContentJob_MembersInjector;
import com.weldatra.advodroid.job.useractions.NotificationCenterApiJob;
import com.weldatra.advodroid.job.useractions.NotificationCenterApiJob_MembersInjector;
import com.weldatra.advodroid.job.useractions.PostShareJob;
import com.weldatra.advodroid.job.useractions.PostShareJob_MembersInjector;
import com.weldatra.advodroid.job.useractions.ResetUnviewedCounterJob;
import com.weldatra.advodroid.job.useractions.ResetUnviewedCounterJob_MembersInjector;
import com.weldatra.advodroid.job.useractions.SubmitAnswerJob;
import com.weldatra.advodroid.job.useractions.SubmitAnswerJob_MembersInjector;
import com.weldatra.advodroid.job.useractions.SubmitContentJob;
import com.weldatra.advodroid.job.useractions.SubmitContentJob_MembersInjector;
import com.weldatra.advodroid.job.useractions.UpdateContentJob;
import com.weldatra.advodroid.job.useractions.UpdateContentJob_MembersInjector;
import com.weldatra.advodroid.job.useractions.UpdateProgramMemberShipJob;
import com.weldatra.advodroid.job.useractions.UpdateProgramMemberShipJob_MembersInjector;
import com.weldatra.advodroid.job.useractions.UploadProfileImageJob;
import com.weldatra.advodroid.job.useractions.UploadProfileImageJob_MembersInjector;
import com.weldatra.advodroid.job.useractions.UploadVideoJob;
import com.weldatra.advodroid.job.useractions.UploadVideoJob_MembersInjector;
import com.weldatra.advodroid.journey.JourneyViewModel;
import com.weldatra.advodroid.journey.JourneyViewModel_HiltModules_KeyModule_ProvideFactory;
import com.weldatra.advodroid.journey.JourneyWebViewActivity;
import com.weldatra.advodroid.login.LoginBootStrapActivity;
import com.weldatra.advodroid.login.LoginBootStrapActivity_MembersInjector;
import com.weldatra.advodroid.login.MultitenantProgramListViewModel;
import com.weldatra.advodroid.login.MultitenantProgramListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.weldatra.advodroid.login.authentication.LoginActivity;
import com.weldatra.advodroid.login.authentication.LoginActivity_MembersInjector;
import com.weldatra.advodroid.login.authentication.fragments.LoginRegistrationFragment;
import com.weldatra.advodroid.login.authorization.AuthorizationActivity;
import com.weldatra.advodroid.login.authorization.AuthorizationActivity_MembersInjector;
import com.weldatra.advodroid.login.authorization.authorizationManager.baseManager.BaseAuthorizationManager;
import com.weldatra.advodroid.login.authorization.authorizationManager.baseManager.BaseAuthorizationManager_MembersInjector;
import com.weldatra.advodroid.login.multitenant.MultiTenantLoginActivity;
import com.weldatra.advodroid.login.multitenant.MultiTenantLoginActivity_MembersInjector;
import com.weldatra.advodroid.login.multitenant.fragments.MultitenantLoginRegistrationFragment;
import com.weldatra.advodroid.login.multitenant.fragments.MultitenantLoginRegistrationFragment_MembersInjector;
import com.weldatra.advodroid.login.programlist.MultitenantProgamListActivity;
import com.weldatra.advodroid.login.programlist.MultitenantProgamListActivity_MembersInjector;
import com.weldatra.advodroid.login.programlist.ProgramListActivity;
import com.weldatra.advodroid.login.programlist.ProgramListActivity_MembersInjector;
import com.weldatra.advodroid.note.ContentActionViewModel;
import com.weldatra.advodroid.note.ContentActionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.weldatra.advodroid.note.NoteActivity;
import com.weldatra.advodroid.note.NoteActivity_MembersInjector;
import com.weldatra.advodroid.notificationcenter.NotificationCenterViewModel;
import com.weldatra.advodroid.notificationcenter.NotificationCenterViewModel_HiltModules_KeyModule_ProvideFactory;
import com.weldatra.advodroid.notificationcenter.ui.EmptyFragmentActivity;
import com.weldatra.advodroid.notificationcenter.ui.NotificationCenterFragment;
import com.weldatra.advodroid.preferences.MainMenuFragment;
import com.weldatra.advodroid.preferences.PrimarySettingsFragment;
import com.weldatra.advodroid.preferences.PrimarySettingsFragment_MembersInjector;
import com.weldatra.advodroid.preferences.PrimarySettingsViewModel;
import com.weldatra.advodroid.preferences.PrimarySettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.weldatra.advodroid.preferences.SCPreferenceViewModel;
import com.weldatra.advodroid.preferences.SCPreferenceViewModel_HiltModules_KeyModule_ProvideFactory;
import com.weldatra.advodroid.preferences.SCPreferencesFragment;
import com.weldatra.advodroid.preferences.SCPreferencesFragmentActivity;
import com.weldatra.advodroid.preferences.SCPreferencesFragment_MembersInjector;
import com.weldatra.advodroid.pushnotification.PushNotificationManager;
import com.weldatra.advodroid.pushnotification.PushNotificationManager_MembersInjector;
import com.weldatra.advodroid.qrcode.OrganizationCodeActivity;
import com.weldatra.advodroid.qrcode.OrganizationCodeActivity_MembersInjector;
import com.weldatra.advodroid.qrcode.ShareQRCodeBottomSheet;
import com.weldatra.advodroid.qrcode.ShareQRCodeBottomSheet_MembersInjector;
import com.weldatra.advodroid.restrictions.RestrictionHandler;
import com.weldatra.advodroid.search.SearchFragment;
import com.weldatra.advodroid.search.SearchFragment_MembersInjector;
import com.weldatra.advodroid.search.SearchViewModel;
import com.weldatra.advodroid.search.SearchViewModel_HiltModules_KeyModule_ProvideFactory;
import com.weldatra.advodroid.shortcuts.ShortcutActivity;
import com.weldatra.advodroid.shortcuts.ShortcutViewModel;
import com.weldatra.advodroid.shortcuts.ShortcutViewModel_HiltModules_KeyModule_ProvideFactory;
import com.weldatra.advodroid.submitcontent.ActivityEditArticle;
import com.weldatra.advodroid.submitcontent.ActivityEditArticle_MembersInjector;
import com.weldatra.advodroid.submitcontent.SubmissionStatsClickHandler;
import com.weldatra.advodroid.submitcontent.SubmissionStatsFragment;
import com.weldatra.advodroid.submitcontent.SubmissionStatsFragment_MembersInjector;
import com.weldatra.advodroid.submitcontent.SubmitContentActivity;
import com.weldatra.advodroid.submitcontent.SubmitContentActivity_MembersInjector;
import com.weldatra.advodroid.submitcontent.channelselection.ChannelSelectionViewModel;
import com.weldatra.advodroid.submitcontent.channelselection.ChannelSelectionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.weldatra.advodroid.submitcontent.channelselection.ChannelsSelectionActivity;
import com.weldatra.advodroid.submitcontent.channelselection.ChannelsSelectionActivity_MembersInjector;
import com.weldatra.advodroid.submitcontent.contentPicker.ContentPickerFactory;
import com.weldatra.advodroid.submitcontent.crop.CropFragmentActivity;
import com.weldatra.advodroid.submitcontent.crop.TrimVideoFragment;
import com.weldatra.advodroid.submitcontent.crop.TrimVideoFragment_MembersInjector;
import com.weldatra.advodroid.submitcontent.handler.BaseSubmissionHandler;
import com.weldatra.advodroid.submitcontent.handler.BaseSubmissionHandler_MembersInjector;
import com.weldatra.advodroid.submitcontent.model.SubmissionContainerViewModel;
import com.weldatra.advodroid.submitcontent.model.SubmissionContainerViewModel_Factory;
import com.weldatra.advodroid.submitcontent.model.SubmissionContainerViewModel_HiltModules_KeyModule_ProvideFactory;
import com.weldatra.advodroid.submitcontent.model.SubmissionContainerViewModel_MembersInjector;
import com.weldatra.advodroid.submitcontent.process.ContentPickerManager;
import com.weldatra.advodroid.submitcontent.process.ContentPickerManager_MembersInjector;
import com.weldatra.advodroid.submitcontent.submitprefrences.SubmitPreferenceBottomSheet;
import com.weldatra.advodroid.submitcontent.submitprefrences.SubmitPreferenceBottomSheet_MembersInjector;
import com.weldatra.advodroid.ui.base.BaseContentListFragment;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler_MembersInjector;
import com.weldatra.advodroid.ui.common.ShareIntentBlankActivity;
import com.weldatra.advodroid.ui.common.ShareIntentBlankActivity_MembersInjector;
import com.weldatra.advodroid.ui.common.overflowmenu.fragments.BottomSheetOverFlowMenu;
import com.weldatra.advodroid.ui.common.overflowmenu.fragments.BottomSheetOverFlowMenu_MembersInjector;
import com.weldatra.advodroid.ui.common.overflowmenu.fragments.PostDetailViewModel;
import com.weldatra.advodroid.ui.common.overflowmenu.fragments.PostDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.weldatra.advodroid.ui.common.sharedialog.fragments.BottomSheetShareDialog;
import com.weldatra.advodroid.ui.common.sharedialog.fragments.BottomSheetShareDialog_MembersInjector;
import com.weldatra.advodroid.upgrade.migrations.Migration0_40500;
import com.weldatra.advodroid.upgrade.migrations.Migration0_40500_MembersInjector;
import com.weldatra.advodroid.userprofile.ConfirmIdentityActivity;
import com.weldatra.advodroid.userprofile.ConfirmIdentityActivity_MembersInjector;
import com.weldatra.advodroid.userprofile.UserProfileActivity;
import com.weldatra.advodroid.userprofile.UserProfileActivity_MembersInjector;
import com.weldatra.advodroid.userprofile.UserProfileEditActivity;
import com.weldatra.advodroid.userprofile.adapters.UserProfileAdapter;
import com.weldatra.advodroid.userprofile.adapters.UserProfileAdapter_MembersInjector;
import com.weldatra.advodroid.userprofile.fragments.EditUserProfileViewModel;
import com.weldatra.advodroid.userprofile.fragments.EditUserProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import com.weldatra.advodroid.userprofile.fragments.NewEditUserProfileFragment;
import com.weldatra.advodroid.userprofile.fragments.NewEditUserProfileFragment_MembersInjector;
import com.weldatra.advodroid.userprofile.fragments.UserProfileFragment;
import com.weldatra.advodroid.userprofile.fragments.UserProfileFragment_MembersInjector;
import com.weldatra.advodroid.userprofile.fragments.UserProfileViewModel;
import com.weldatra.advodroid.userprofile.fragments.UserProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import com.weldatra.advodroid.userprofile.orgChart.OrgChartActivity;
import com.weldatra.advodroid.userprofile.orgChart.OrgChartPageListDataSource;
import com.weldatra.advodroid.userprofile.orgChart.OrgChartPageListDataSource_MembersInjector;
import com.weldatra.advodroid.util.DeviceToken;
import com.weldatra.advodroid.util.DeviceToken_MembersInjector;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.advodroid.util.helpers.ProgramDataHelper;
import com.weldatra.advodroid.util.helpers.ProgramDataHelper_MembersInjector;
import com.weldatra.advodroid.videoplayer.exoplayer.VideoPlayerActivity;
import com.weldatra.advodroid.videoplayer.exoplayer.VideoPlayerActivity_MembersInjector;
import com.weldatra.advodroid.videoplayer.exoplayer.VideoUtil;
import com.weldatra.advodroid.videoplayer.exoplayer.VideoUtil_MembersInjector;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Root dependency graph for the application. Every object is reached through the singleton
 * component or one of its child components (retained, activity, fragment, view, view model,
 * service). Each child holds its parents and only adds what its own scope brings.
 */
@DaggerGenerated
public final class DaggerWeldaTraApplication_HiltComponents_SingletonC {
  /**
   * Not instantiable. Instances come only from builder().
   */
  private DaggerWeldaTraApplication_HiltComponents_SingletonC() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the modules used to build the singleton component. Only the application context
   * module must be supplied. The other four have no-argument constructors and are created on
   * demand in build().
   */
  public static final class Builder {
    public ApplicationContextModule applicationContextModule;

    public AssistantModule assistantModule;

    public DataModule dataModule;

    public NetworkModule networkModule;

    public UIModule uIModule;

    private Builder() {
    }

    /**
     * Rejects null right away with a NullPointerException, so a missing context shows up at the
     * call site instead of deep inside a provider.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Throws IllegalStateException if applicationContextModule was never set. Every context-based
     * binding (databases, the retrofit helper, the job manager handler, the service info manager)
     * reads from that module. The other modules are created here when left unset, so build() can
     * be called with only the context module supplied.
     */
    public WeldaTraApplication_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (assistantModule == null) {
        this.assistantModule = new AssistantModule();
      }
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (uIModule == null) {
        this.uIModule = new UIModule();
      }
      // Modules are passed to the component as they stand. A module set earlier on this builder is
      // kept and never replaced by a default one.
      return new SingletonCImpl(applicationContextModule, assistantModule, dataModule, networkModule, uIModule);
    }
  }

  /**
   * Creates the component that lives across configuration changes of one activity. It only needs
   * the singleton, because it adds nothing but its lifecycle.
   */
  public static final class ActivityRetainedCBuilder implements WeldaTraApplication_HiltComponents.ActivityRetainedC.Builder {
    public final SingletonCImpl singletonCImpl;

    public ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public WeldaTraApplication_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  /**
   * Creates one activity component per activity instance. The activity must be supplied before
   * build().
   */
  public static final class ActivityCBuilder implements WeldaTraApplication_HiltComponents.ActivityC.Builder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public Activity activity;

    public ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // Null is refused here. A builder left without an activity fails later in build() with
      // IllegalStateException.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public WeldaTraApplication_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Creates a fragment component under an activity component. Fragments therefore see the same
   * activity, retained and singleton parents as their host activity.
   */
  public static final class FragmentCBuilder implements WeldaTraApplication_HiltComponents.FragmentC.Builder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public Fragment fragment;

    public FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public WeldaTraApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Builds a view component nested under a fragment component, for views created inside a
   * fragment.
   */
  public static final class ViewWithFragmentCBuilder implements WeldaTraApplication_HiltComponents.ViewWithFragmentC.Builder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public final FragmentCImpl fragmentCImpl;

    public View view;

    public ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public WeldaTraApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Builds a view component nested directly under an activity component, with no fragment in
   * between.
   */
  public static final class ViewCBuilder implements WeldaTraApplication_HiltComponents.ViewC.Builder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public View view;

    public ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public WeldaTraApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Creates one view model component per view model. Both the SavedStateHandle and the
   * ViewModelLifecycle are required. build() fails if either setter was skipped.
   */
  public static final class ViewModelCBuilder implements WeldaTraApplication_HiltComponents.ViewModelC.Builder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public SavedStateHandle savedStateHandle;

    public ViewModelLifecycle viewModelLifecycle;

    public ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public WeldaTraApplication_HiltComponents.ViewModelC build() {
      // Both checks run before construction, so a half-configured builder never yields a
      // component.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Creates a component per service instance. It hangs directly off the singleton, with no
   * activity parents.
   */
  public static final class ServiceCBuilder implements WeldaTraApplication_HiltComponents.ServiceC.Builder {
    public final SingletonCImpl singletonCImpl;

    public Service service;

    public ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public WeldaTraApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Holds its parents so that lookups can reach singleton bindings. The view itself is not stored,
   * because nothing in this scope is built from it.
   */
  public static final class ViewWithFragmentCImpl extends WeldaTraApplication_HiltComponents.ViewWithFragmentC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public final FragmentCImpl fragmentCImpl;

    /**
     * Self-reference kept alongside the parent references so that nested builders and providers
     * can be handed this component like any other parent.
     */
    public final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    public ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
  }

  public static final class ViewCImpl extends WeldaTraApplication_HiltComponents.ViewC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public final ViewCImpl viewCImpl = this;

    public ViewCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  /**
   * Fragment-scoped injection. Every field here is filled from singleton-scoped providers, so two
   * fragments of the same type receive the same repository and cache instances.
   */
  public static final class FragmentCImpl extends WeldaTraApplication_HiltComponents.FragmentC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public final FragmentCImpl fragmentCImpl = this;

    public FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * Delegates to the host activity so that fragments use the same view model key set and factory
     * rules as their activity.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    @Override
    public void injectAssistantDetailsFragment(AssistantDetailsFragment instance) {
      injectAssistantDetailsFragment2(instance);
    }

    @Override
    public void injectAssistantSearchFragment(AssistantSearchFragment instance) {
      injectAssistantSearchFragment2(instance);
    }

    @Override
    public void injectAssistantNotificationsFragment(AssistantNotificationsFragment instance) {
      injectAssistantNotificationsFragment2(instance);
    }

    /**
     * Nothing is injected for this fragment. Its dependencies, if any, come through its view
     * model.
     */
    @Override
    public void injectAssistantInboxFragment(AssistantInboxFragment instance) {
    }

    @Override
    public void injectAssistantLandingFragment(AssistantLandingFragment instance) {
      injectAssistantLandingFragment2(instance);
    }

    @Override
    public void inject(AssistantExploreFragment instance) {
    }

    @Override
    public void inject(NewEditUserProfileFragment instance) {
      injectNewEditUserProfileFragment2(instance);
    }

    @Override
    public void inject(UserProfileFragment instance) {
      injectUserProfileFragment2(instance);
    }

    @Override
    public void injectSearchFragment(SearchFragment instance) {
      injectSearchFragment2(instance);
    }

    @Override
    public void injectAssistantServiceDetailsFragment(AssistantServiceDetailsFragment instance) {
      injectAssistantServiceDetailsFragment2(instance);
    }

    @Override
    public void injectAllCommandsFragment(AllCommandsFragment instance) {
      injectAllCommandsFragment2(instance);
    }

    @Override
    public void injectAllShortcutsLinksFragment(AllShortcutsLinksFragment instance) {
    }

    @Override
    public void inject(BottomSheetOverFlowMenu instance) {
      injectBottomSheetOverFlowMenu2(instance);
    }

    @Override
    public void injectSCPreferencesFragment(SCPreferencesFragment instance) {
      injectSCPreferencesFragment2(instance);
    }

    @Override
    public void inject(TopicMembersFragment instance) {
    }

    @Override
    public void injectMainMenuFragment(MainMenuFragment instance) {
      injectMainMenuFragment2(instance);
    }

    @Override
    public void injectFragment(AssistantBotFragment instance) {
      injectAssistantBotFragment2(instance);
    }

    @Override
    public void injectLoginRegistrationFragment(LoginRegistrationFragment instance) {
    }

    @Override
    public void inject(SubmissionStatsFragment instance) {
      injectSubmissionStatsFragment2(instance);
    }

    @Override
    public void inject(ContentDeepLinkDialogFragment instance) {
      injectContentDeepLinkDialogFragment2(instance);
    }

    @Override
    public void inject(BottomSheetShareDialog instance) {
      injectBottomSheetShareDialog2(instance);
    }

    @Override
    public void injectPrimarySettingsFragment(PrimarySettingsFragment instance) {
      injectPrimarySettingsFragment2(instance);
    }

    @Override
    public void injectPasswordLoginIdentityFragment(PasswordLoginIdentityFragment instance) {
      injectPasswordLoginIdentityFragment2(instance);
    }

    @Override
    public void injectShareQRCodeBottomSheet(ShareQRCodeBottomSheet instance) {
      injectShareQRCodeBottomSheet2(instance);
    }

    @Override
    public void inject(BaseContentListFragment instance) {
    }

    @Override
    public void inject(TrimVideoFragment instance) {
      injectTrimVideoFragment2(instance);
    }

    @Override
    public void injectNotificationCenterFragment(NotificationCenterFragment instance) {
    }

    @Override
    public void inject(ChannelShortcutsFragment instance) {
    }

    @Override
    public void injectFragment(
        MultitenantLoginRegistrationFragment instance) {
      injectMultitenantLoginRegistrationFragment2(instance);
    }

    @Override
    public void injectFeedsFragment(FeedsFragment instance) {
      injectFeedsFragment2(instance);
    }

    @Override
    public void injectFilteredFeedsFragment(FilteredFeedsFragment instance) {
    }

    @Override
    public void inject(LikesListFragment instance) {
    }

    @Override
    public void inject(ChannelAboutFragment instance) {
      injectChannelAboutFragment2(instance);
    }

    @Override
    public void inject(ChannelFeedFragment instance) {
    }

    @Override
    public void inject(SubmitPreferenceBottomSheet instance) {
      injectSubmitPreferenceBottomSheet2(instance);
    }

    /**
     * Each injectXxx2 method sets fields in a fixed order and returns the same instance so calls
     * can be chained. The values come from memoized providers, so ordering between fields carries
     * no side effects beyond the first creation of each singleton.
     */
    public final AllCommandsFragment injectAllCommandsFragment2(AllCommandsFragment instance) {
      AllCommandsFragment_MembersInjector.injectRepository(instance, singletonCImpl.assistantRepositoryProvider.get());
      return instance;
    }

    public final AssistantBotFragment injectAssistantBotFragment2(AssistantBotFragment instance) {
      AssistantBotFragment_MembersInjector.injectCacheManager(instance, singletonCImpl.cacheManagerProvider.get());
      return instance;
    }

    public final AssistantDetailsFragment injectAssistantDetailsFragment2(
        AssistantDetailsFragment instance) {
      AssistantDetailsFragment_MembersInjector.injectCacheManager(instance, singletonCImpl.cacheManagerProvider.get());
      return instance;
    }

    public final AssistantLandingFragment injectAssistantLandingFragment2(
        AssistantLandingFragment instance) {
      AssistantLandingFragment_MembersInjector.injectCacheManager(instance, singletonCImpl.cacheManagerProvider.get());
      return instance;
    }

    public final AssistantNotificationsFragment injectAssistantNotificationsFragment2(
        AssistantNotificationsFragment instance) {
      AssistantNotificationsFragment_MembersInjector.injectCacheManager(instance, singletonCImpl.cacheManagerProvider.get());
      return instance;
    }

    public final AssistantSearchFragment injectAssistantSearchFragment2(AssistantSearchFragment instance) {
      AssistantSearchFragment_MembersInjector.injectCacheManager(instance, singletonCImpl.cacheManagerProvider.get());
      return instance;
    }

    public final AssistantServiceDetailsFragment injectAssistantServiceDetailsFragment2(
        AssistantServiceDetailsFragment instance) {
      AssistantServiceDetailsFragment_MembersInjector.injectApiJobManagerHandler(instance, singletonCImpl.apiJobManagerHandlerProvider.get());
      AssistantServiceDetailsFragment_MembersInjector.injectCacheManager(instance, singletonCImpl.cacheManagerProvider.get());
      return instance;
    }

    public final BottomSheetOverFlowMenu injectBottomSheetOverFlowMenu2(BottomSheetOverFlowMenu instance) {
      BottomSheetOverFlowMenu_MembersInjector.injectCacheManager(instance, singletonCImpl.cacheManagerProvider.get());
      BottomSheetOverFlowMenu_MembersInjector.injectEventQueue(instance, singletonCImpl.eventQueueProvider.get());
      BottomSheetOverFlowMenu_MembersInjector.injectJobManagerHandler(instance, singletonCImpl.apiJobManagerHandlerProvider.get());
      return instance;
    }

    public final BottomSheetShareDialog injectBottomSheetShareDialog2(BottomSheetShareDialog instance) {
      BottomSheetShareDialog_MembersInjector.injectEventQueue(instance, singletonCImpl.eventQueueProvider.get());
      BottomSheetShareDialog_MembersInjector.injectApiJobManagerHandler(instance, singletonCImpl.apiJobManagerHandlerProvider.get());
      BottomSheetShareDialog_MembersInjector.injectFeedsActionRepository(instance, singletonCImpl.feedsActionRepositoryProvider.get());
      BottomSheetShareDialog_MembersInjector.injectProgramDataCacheManager(instance, singletonCImpl.programDataCacheManagerProvider.get());
      return instance;
    }

    public final ChannelAboutFragment injectChannelAboutFragment2(ChannelAboutFragment instance) {
      ChannelAboutFragment_MembersInjector.injectChannelRepository(instance, singletonCImpl.channelRepositoryProvider.get());
      return instance;
    }

    public final ContentDeepLinkDialogFragment injectContentDeepLinkDialogFragment2(
        ContentDeepLinkDialogFragment instance) {
      ContentDeepLinkDialogFragment_MembersInjector.injectApiJobManagerHandler(instance, singletonCImpl.apiJobManagerHandlerProvider.get());
      ContentDeepLinkDialogFragment_MembersInjector.injectProgramDataCacheManager(instance, singletonCImpl.programDataCacheManagerProvider.get());
      ContentDeepLinkDialogFragment_MembersInjector.injectRetrofitHelper(instance, singletonCImpl.retrofitHelperProvider.get());
      ContentDeepLinkDialogFragment_MembersInjector.injectProgramsRepository(instance, singletonCImpl.programsRepositoryProvider.get());
      return instance;
    }

    /**
     * Base class fields from BaseToolbarFragment are set before the FeedsFragment fields, matching
     * the class hierarchy. A subclass field setter can then rely on the base fields already being
     * present.
     */
    public final FeedsFragment injectFeedsFragment2(FeedsFragment instance) {
      BaseToolbarFragment_MembersInjector.injectProgramDataCacheManager(instance, singletonCImpl.programDataCacheManagerProvider.get());
      BaseToolbarFragment_MembersInjector.injectAssistantRepository(instance, singletonCImpl.assistantRepositoryProvider.get());
      FeedsFragment_MembersInjector.injectJobManagerHandler(instance, singletonCImpl.apiJobManagerHandlerProvider.get());
      FeedsFragment_MembersInjector.injectFeedRepository(instance, singletonCImpl.feedRepositoryProvider.get());
      FeedsFragment_MembersInjector.injectFeedsCacheManager(instance, singletonCImpl.feedsCacheManagerProvider.get());
      FeedsFragment_MembersInjector.injectProgramDataHelper(instance, singletonCImpl.programDataHelperProvider.get());
      return instance;
    }

    /**
     * MainMenuFragment only inherits toolbar fields. It gets the same two base injections as
     * FeedsFragment and nothing of its own.
     */
    public final MainMenuFragment injectMainMenuFragment2(MainMenuFragment instance) {
      BaseToolbarFragment_MembersInjector.injectProgramDataCacheManager(instance, singletonCImpl.programDataCacheManagerProvider.get());
      BaseToolbarFragment_MembersInjector.injectAssistantRepository(instance, singletonCImpl.assistantRepositoryProvider.get());
      return instance;
    }

    public final MultitenantLoginRegistrationFragment injectMultitenantLoginRegistrationFragment2(
        MultitenantLoginRegistrationFragment instance) {
      MultitenantLoginRegistrationFragment_MembersInjector.injectEventQueue(instance, singletonCImpl.eventQueueProvider.get());
      return instance;
    }

    public final NewEditUserProfileFragment injectNewEditUserProfileFragment2(
        NewEditUserProfileFragment instance) {
      NewEditUserProfileFragment_MembersInjector.injectCacheManager(instance, singletonCImpl.cacheManagerProvider.get());
      NewEditUserProfileFragment_MembersInjector.injectApiJobManagerHandler(instance, singletonCImpl.apiJobManagerHandlerProvider.get());
      NewEditUserProfileFragment_MembersInjector.injectErrorHandler(instance, singletonCImpl.errorHandlerProvider.get());
      return instance;
    }

    public final PasswordLoginIdentityFragment injectPasswordLoginIdentityFragment2(
        PasswordLoginIdentityFragment instance) {
      PasswordLoginIdentityFragment_MembersInjector.injectRetrofitHelper(instance, singletonCImpl.retrofitHelperProvider.get());
      return instance;
    }

    public final PrimarySettingsFragment injectPrimarySettingsFragment2(PrimarySettingsFragment instance) {
      PrimarySettingsFragment_MembersInjector.injectApiJobManagerHandler(instance, singletonCImpl.apiJobManagerHandlerProvider.get());
      PrimarySettingsFragment_MembersInjector.injectCacheManager(instance, singletonCImpl.cacheManagerProvider.get());
      PrimarySettingsFragment_MembersInjector.injectProgramDataCacheManager(instance, singletonCImpl.programDataCacheManagerProvider.get());
      return instance;
    }

    public final SCPreferencesFragment injectSCPreferencesFragment2(SCPreferencesFragment instance) {
      SCPreferencesFragment_MembersInjector.injectRetrofitHelper(instance, singletonCImpl.retrofitHelperProvider.get());
      SCPreferencesFragment_MembersInjector.injectEventQueue(instance, singletonCImpl.eventQueueProvider.get());
      SCPreferencesFragment_MembersInjector.injectProgramDataCacheManager(instance, singletonCImpl.programDataCacheManagerProvider.get());
      return instance;
    }

    public final SearchFragment injectSearchFragment2(SearchFragment instance) {
      SearchFragment_MembersInjector.injectProgramDataCacheManager(instance, singletonCImpl.programDataCacheManagerProvider.get());
      return instance;
    }

    public final ShareQRCodeBottomSheet injectShareQRCodeBottomSheet2(ShareQRCodeBottomSheet instance) {
      ShareQRCodeBottomSheet_MembersInjector.injectProgramDataCacheManager(instance, singletonCImpl.programDataCacheManagerProvider.get());
      return instance;
    }

    public final SubmissionStatsFragment injectSubmissionStatsFragment2(SubmissionStatsFragment instance) {
      SubmissionStatsFragment_MembersInjector.injectErrorHandler(instance, singletonCImpl.errorHandlerProvider.get());
      // The submission stats click handler is not memoized. Each fragment injection builds a new
      // handler from the assistant module, sharing only the cache manager and event queue.
      SubmissionStatsFragment_MembersInjector.injectClickHandler(instance, singletonCImpl.submissionStatsClickHandler());
      SubmissionStatsFragment_MembersInjector.injectCacheManager(instance, singletonCImpl.cacheManagerProvider.get());
      return instance;
    }

    public final SubmitPreferenceBottomSheet injectSubmitPreferenceBottomSheet2(
        SubmitPreferenceBottomSheet instance) {
      SubmitPreferenceBottomSheet_MembersInjector.injectProgramDataCacheManager(instance, singletonCImpl.programDataCacheManagerProvider.get());
      return instance;
    }

    public final TrimVideoFragment injectTrimVideoFragment2(TrimVideoFragment instance) {
      TrimVideoFragment_MembersInjector.injectProgramDataCacheManager(instance, singletonCImpl.programDataCacheManagerProvider.get());
      return instance;
    }

    public final UserProfileFragment injectUserProfileFragment2(UserProfileFragment instance) {
      UserProfileFragment_MembersInjector.injectCacheManager(instance, singletonCImpl.cacheManagerProvider.get());
      UserProfileFragment_MembersInjector.injectEventQueue(instance, singletonCImpl.eventQueueProvider.get());
      return instance;
    }
  }

  /**
   * Activity-scoped injection. It also builds the view model factory used by activities and,
   * through delegation, by their fragments.
   */
  public static final class ActivityCImpl extends WeldaTraApplication_HiltComponents.ActivityC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl = this;

    public ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Pairs the set of known view model keys with a new view model component builder. Only view
      // models whose keys appear in getViewModelKeys() are built through the component. Others
      // fall back to the default factory.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Returns a new builder on every call. Each view model therefore gets its own component
      // instance, never a shared one.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public Set<String> getViewModelKeys() {
      // This set must list exactly the classes mapped in ViewModelCImpl.getHiltViewModelMap(). A
      // key here without a map entry fails when the view model is requested. A class missing here
      // is built without injection. There are 29 entries, in the same alphabetical order as the
      // map.
      return ImmutableSet.<String>of(AllTlcLinksViewModel_HiltModules_KeyModule_ProvideFactory.provideKey(), AssistantBotViewModel_HiltModules_KeyModule_ProvideFactory.provideKey(), AssistantDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provideKey(), AssistantExploreViewModel_HiltModules_KeyModule_ProvideFactory.provideKey(), AssistantInboxViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AssistantLandingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AssistantNotificationsViewModel_HiltModules_KeyModule_ProvideFactory.provideKey(), AssistantSearchViewModel_HiltModules_KeyModule_ProvideFactory.provideKey(), BaseFeedsViewModel_HiltModules_KeyModule_ProvideFactory.provideKey(), ChannelAboutPageViewModel_HiltModules_KeyModule_ProvideFactory.provideKey(), ChannelFeedViewModel_HiltModules_KeyModule_ProvideFactory.provideKey(), ChannelSelectionViewModel_HiltModules_KeyModule_ProvideFactory.provideKey(), ChannelShortcutsViewModel_HiltModules_KeyModule_ProvideFactory.provideKey(), ContentActionViewModel_HiltModules_KeyModule_ProvideFactory.provideKey(), ContentListsActivityViewModel_HiltModules_KeyModule_ProvideFactory.provideKey(), DiscoverViewModel_HiltModules_KeyModule_ProvideFactory.provideKey(), EditUserProfileViewModel_HiltModules_KeyModule_ProvideFactory.provideKey(), JourneyViewModel_HiltModules_KeyModule_ProvideFactory.provideKey(), LikesListViewModel_HiltModules_KeyModule_ProvideFactory.provideKey(), MultitenantProgramListViewModel_HiltModules_KeyModule_ProvideFactory.provideKey(), NotificationCenterViewModel_HiltModules_KeyModule_ProvideFactory.provideKey(), PostDetailViewModel_HiltModules_KeyModule_ProvideFactory.provideKey(), PrimarySettingsViewModel_HiltModules_KeyModule_ProvideFactory.provideKey(), SCPreferenceViewModel_HiltModules_KeyModule_ProvideFactory.provideKey(), SearchViewModel_HiltModules_KeyModule_ProvideFactory.provideKey(), ShortcutViewModel_HiltModules_KeyModule_ProvideFactory.provideKey(), SubmissionContainerViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TopicMembersViewModel_HiltModules_KeyModule_ProvideFactory.provideKey(), UserProfileViewModel_HiltModules_KeyModule_ProvideFactory.provideKey());
    }

    @Override
    public void inject(AssetsLoadingActivity instance) {
      injectAssetsLoadingActivity2(instance);
    }

    @Override
    public void injectShareIntentBlankActivity(ShareIntentBlankActivity instance) {
      injectShareIntentBlankActivity2(instance);
    }

    /**
     * Nothing is injected for this activity.
     */
    @Override
    public void injectEmptyFragmentActivity(EmptyFragmentActivity instance) {
    }

    @Override
    public void injectNoteActivity(NoteActivity instance) {
      injectNoteActivity2(instance);
    }

    @Override
    public void injectOrganizationCodeActivity(OrganizationCodeActivity instance) {
      injectOrganizationCodeActivity2(instance);
    }

    @Override
    public void inject(ChannelsSelectionActivity instance) {
      injectChannelsSelectionActivity2(instance);
    }

    @Override
    public void injectLoginBootStrapActivity(LoginBootStrapActivity instance) {
      injectLoginBootStrapActivity2(instance);
    }

    @Override
    public void inject(ApproveDialogActivity instance) {
      injectApproveDialogActivity2(instance);
    }

    @Override
    public void injectActivity(MultitenantProgamListActivity instance) {
      injectMultitenantProgamListActivity2(instance);
    }

    @Override
    public void injectWelcomeActivity(WelcomeActivity instance) {
      injectWelcomeActivity2(instance);
    }

    @Override
    public void injectJourneyWebViewActivity(JourneyWebViewActivity instance) {
      injectJourneyWebViewActivity2(instance);
    }

    @Override
    public void inject(ChannelFeedActivity instance) {
      injectChannelFeedActivity2(instance);
    }

    @Override
    public void injectSuperActivity(SuperActivity instance) {
      injectSuperActivity2(instance);
    }

    @Override
    public void injectUserProfileEditActivity(UserProfileEditActivity instance) {
    }

    @Override
    public void inject(CropFragmentActivity instance) {
    }

    @Override
    public void inject(ActivityEditArticle instance) {
      injectActivityEditArticle2(instance);
    }

    @Override
    public void inject(OrgChartActivity instance) {
    }

    @Override
    public void inject(LauncherActivity instance) {
      injectLauncherActivity2(instance);
    }

    @Override
    public void inject(MultiTenantLoginActivity instance) {
      injectMultiTenantLoginActivity2(instance);
    }

    @Override
    public void injectActivity(AuthorizationActivity instance) {
      injectAuthorizationActivity2(instance);
    }

    @Override
    public void inject(MainActivity instance) {
      injectMainActivity2(instance);
    }

    @Override
    public void inject(DeepLinkingSingleFeedItemActivity instance) {
    }

    @Override
    public void injectDeviceSessionGuardActivity(DeviceSessionGuardActivity instance) {
      injectDeviceSessionGuardActivity2(instance);
    }

    @Override
    public void inject(UserProfileActivity instance) {
      injectUserProfileActivity2(instance);
    }

    @Override
    public void injectActivity(SliderImageActivity instance) {
      injectSliderImageActivity2(instance);
    }

    @Override
    public void injectVideoPlayerActivity(VideoPlayerActivity instance) {
      injectVideoPlayerActivity2(instance);
    }

    @Override
    public void inject(ShortcutActivity instance) {
    }

    @Override
    public void inject(DeeplinkHandler instance) {
      injectDeeplinkHandler2(instance);
    }

    @Override
    public void injectActivity(ProgramListActivity instance) {
      injectProgramListActivity2(instance);
    }

    @Override
    public void inject(AssistantContentActivity instance) {
      injectAssistantContentActivity2(instance);
    }

    @Override
    public void injectLoginActivity(LoginActivity instance) {
      injectLoginActivity2(instance);
    }

    @Override
    public void inject(AssistantExploreActivity instance) {
    }

    @Override
    public void injectSCPreferencesFragmentActivity(SCPreferencesFragmentActivity instance) {
    }

    @Override
    public void inject(SubmitContentActivity instance) {
      injectSubmitContentActivity2(instance);
    }

    @Override
    public void inject(ConfirmIdentityActivity instance) {
      injectConfirmIdentityActivity2(instance);
    }

    @Override
    public void inject(ContentListActivity instance) {
    }

    @Override
    public void injectDiscoverActivity(DiscoverActivity instance) {
      injectDiscoverActivity2(instance);
    }

    @Override
    public void inject(DeepLinkingActivity instance) {
    }

    @Override
    public void inject(CommentsWebViewActivity instance) {
      injectCommentsWebViewActivity2(instance);
    }

    public final ActivityEditArticle injectActivityEditArticle2(ActivityEditArticle instance) {
      ActivityEditArticle_MembersInjector.injectJobManager(instance, singletonCImpl.apiJobManagerHandlerProvider.get());
      return instance;
    }

    public final ApproveDialogActivity injectApproveDialogActivity2(ApproveDialogActivity instance) {
      ApproveDialogActivity_MembersInjector.injectEventQueue(instance, singletonCImpl.eventQueueProvider.get());
      ApproveDialogActivity_MembersInjector.injectApiJobManagerHandler(instance, singletonCImpl.apiJobManagerHandlerProvider.get());
      return instance;
    }

    public final AssetsLoadingActivity injectAssetsLoadingActivity2(AssetsLoadingActivity instance) {
      AssetsLoadingActivity_MembersInjector.injectRetrofitHelper(instance, singletonCImpl.retrofitHelperProvider.get());
      AssetsLoadingActivity_MembersInjector.injectFeedDataRepository(instance, singletonCImpl.feedDataRepositoryProvider.get());
      AssetsLoadingActivity_MembersInjector.injectCacheManager(instance, singletonCImpl.cacheManagerProvider.get());
      AssetsLoadingActivity_MembersInjector.injectProgramsRepository(instance, singletonCImpl.programsRepositoryProvider.get());
      return instance;
    }

    public final AssistantContentActivity injectAssistantContentActivity2(
        AssistantContentActivity instance) {
      AssistantContentActivity_MembersInjector.injectCacheManager(instance, singletonCImpl.cacheManagerProvider.get());
      return instance;
    }

    public final AuthorizationActivity injectAuthorizationActivity2(AuthorizationActivity instance) {
      AuthorizationActivity_MembersInjector.injectCacheManager(instance, singletonCImpl.cacheManagerProvider.get());
      return instance;
    }

    /**
     * SuperActivity's cache manager field is filled first, then the subclass's own cache manager
     * field. Both receive the same singleton instance, because cacheManagerProvider is memoized.
     */
    public final ChannelFeedActivity injectChannelFeedActivity2(ChannelFeedActivity instance) {
      SuperActivity_MembersInjector.injectCacheManager(instance, singletonCImpl.cacheManagerProvider.get());
      ChannelFeedActivity_MembersInjector.injectCacheManager(instance, singletonCImpl.cacheManagerProvider.get());
      return instance;
    }

    public final ChannelsSelectionActivity injectChannelsSelectionActivity2(
        ChannelsSelectionActivity instance) {
      ChannelsSelectionActivity_MembersInjector.injectManager(instance, singletonCImpl.cacheManagerProvider.get());
      return instance;
    }

    /**
     * The base SuperActivity field is set before the subclass fields, in class-hierarchy order.
     */
    public final CommentsWebViewActivity injectCommentsWebViewActivity2(
        CommentsWebViewActivity instance) {
      SuperActivity_MembersInjector.injectCacheManager(instance, singletonCImpl.cacheManagerProvider.get());
      CommentsWebViewActivity_MembersInjector.injectApiJobManagerHandler(instance, singletonCImpl.apiJobManagerHandlerProvider.get());
      CommentsWebViewActivity_MembersInjector.injectCacheManager(instance, singletonCImpl.cacheManagerProvider.get());
      return instance;
    }

    public final ConfirmIdentityActivity injectConfirmIdentityActivity2(
        ConfirmIdentityActivity instance) {
      ConfirmIdentityActivity_MembersInjector.injectCacheManager(instance, singletonCImpl.cacheManagerProvider.get());
      ConfirmIdentityActivity_MembersInjector.injectApiJobManagerHandler(instance, singletonCImpl.apiJobManagerHandlerProvider.get());
      ConfirmIdentityActivity_MembersInjector.injectUserActionService(instance, singletonCImpl.userActionServiceProvider.get());
      ConfirmIdentityActivity_MembersInjector.injectRetrofitHelper(instance, singletonCImpl.retrofitHelperProvider.get());
      // serviceInfoManager() is not memoized. Each injection builds a new ServiceInfoManager from
      // the context, the program data cache manager and the programs data source.
      ConfirmIdentityActivity_MembersInjector.injectServiceInfoManager(instance, singletonCImpl.serviceInfoManager());
      return instance;
    }

    public final DeeplinkHandler injectDeeplinkHandler2(DeeplinkHandler instance) {
      DeeplinkHandler_MembersInjector.injectCacheManager(instance, singletonCImpl.cacheManagerProvider.get());
      DeeplinkHandler_MembersInjector.injectAssistantRepository(instance, singletonCImpl.assistantRepositoryProvider.get());
      DeeplinkHandler_MembersInjector.injectApiJobManagerHandler(instance, singletonCImpl.apiJobManagerHandlerProvider.get());
      DeeplinkHandler_MembersInjector.injectProgramDataHelper(instance, singletonCImpl.programDataHelperProvider.get());
      return instance;
    }

    public final DeviceSessionGuardActivity injectDeviceSessionGuardActivity2(
        DeviceSessionGuardActivity instance) {
      DeviceSessionGuardActivity_MembersInjector.injectApiJobManagerHandler(instance, singletonCImpl.apiJobManagerHandlerProvider.get());
      DeviceSessionGuardActivity_MembersInjector.injectCacheManager(instance, singletonCImpl.cacheManagerProvider.get());
      return instance;
    }

    public final DiscoverActivity injectDiscoverActivity2(DiscoverActivity instance) {
      DiscoverActivity_MembersInjector.injectCacheManager(instance, singletonCImpl.cacheManagerProvider.get());
      return instance;
    }

    /**
     * JourneyWebViewActivity and its base classes declare no injected fields, so nothing is injected.
     */
    public final JourneyWebViewActivity injectJourneyWebViewActivity2(JourneyWebViewActivity instance) {
      return instance;
    }

    public final LauncherActivity injectLauncherActivity2(LauncherActivity instance) {
      LauncherActivity_MembersInjector.injectProgramDataCacheManager(instance, singletonCImpl.programDataCacheManagerProvider.get());
      LauncherActivity_MembersInjector.injectProgramDataHelper(instance, singletonCImpl.programDataHelperProvider.get());
      return instance;
    }

    public final LoginActivity injectLoginActivity2(LoginActivity instance) {
      LoginActivity_MembersInjector.injectRetrofitHelper(instance, singletonCImpl.retrofitHelperProvider.get());
      LoginActivity_MembersInjector.injectCacheManager(instance, singletonCImpl.cacheManagerProvider.get());
      LoginActivity_MembersInjector.injectProgramsRepository(instance, singletonCImpl.programsRepositoryProvider.get());
      LoginActivity_MembersInjector.injectRestrictionHandler(instance, singletonCImpl.restrictionHandlerProvider.get());
      return instance;
    }

    public final LoginBootStrapActivity injectLoginBootStrapActivity2(LoginBootStrapActivity instance) {
      LoginBootStrapActivity_MembersInjector.injectRetrofitHelper(instance, singletonCImpl.retrofitHelperProvider.get());
      return instance;
    }

    /**
     * The program drawable factory is built directly from the UI module on each injection, not
     * held by a provider. Every MainActivity gets its own factory instance.
     */
    public final MainActivity injectMainActivity2(MainActivity instance) {
      SuperActivity_MembersInjector.injectCacheManager(instance, singletonCImpl.cacheManagerProvider.get());
      MainActivity_MembersInjector.injectCacheManager(instance, singletonCImpl.cacheManagerProvider.get());
      MainActivity_MembersInjector.injectEventQueue(instance, singletonCImpl.eventQueueProvider.get());
      MainActivity_MembersInjector.injectProgramDrawableFactory(instance, UIModule_ProvideProgramDrawableFactoryFactory.provideProgramDrawableFactory(singletonCImpl.uIModule));
      MainActivity_MembersInjector.injectRestrictionHandler(instance, singletonCImpl.restrictionHandlerProvider.get());
      return instance;
    }

    public final MultiTenantLoginActivity injectMultiTenantLoginActivity2(
        MultiTenantLoginActivity instance) {
      MultiTenantLoginActivity_MembersInjector.injectRetrofitHelper(instance, singletonCImpl.retrofitHelperProvider.get());
      MultiTenantLoginActivity_MembersInjector.injectProgramsDataRepository(instance, singletonCImpl.programsDataRepositoryProvider.get());
      return instance;
    }

    public final MultitenantProgamListActivity injectMultitenantProgamListActivity2(
        MultitenantProgamListActivity instance) {
      MultitenantProgamListActivity_MembersInjector.injectApiJobManagerHandler(instance, singletonCImpl.apiJobManagerHandlerProvider.get());
      MultitenantProgamListActivity_MembersInjector.injectProgramsDataRepository(instance, singletonCImpl.programsDataRepositoryProvider.get());
      MultitenantProgamListActivity_MembersInjector.injectErrorHandler(instance, singletonCImpl.errorHandlerProvider.get());
      MultitenantProgamListActivity_MembersInjector.injectEventQueue(instance, singletonCImpl.eventQueueProvider.get());
      MultitenantProgamListActivity_MembersInjector.injectCacheManager(instance, singletonCImpl.cacheManagerProvider.get());
      MultitenantProgamListActivity_MembersInjector.injectRetrofitHelper(instance, singletonCImpl.retrofitHelperProvider.get());
      return instance;
    }

    public final NoteActivity injectNoteActivity2(NoteActivity instance) {
      NoteActivity_MembersInjector.injectFeedRepository(instance, singletonCImpl.feedDataRepositoryProvider.get());
      NoteActivity_MembersInjector.injectCacheManager(instance, singletonCImpl.cacheManagerProvider.get());
      return instance;
    }

    public final OrganizationCodeActivity injectOrganizationCodeActivity2(
        OrganizationCodeActivity instance) {
      OrganizationCodeActivity_MembersInjector.injectProgramDataCacheManager(instance, singletonCImpl.programDataCacheManagerProvider.get());
      return instance;
    }

    public final ProgramListActivity injectProgramListActivity2(ProgramListActivity instance) {
      ProgramListActivity_MembersInjector.injectRetrofitHelper(instance, singletonCImpl.retrofitHelperProvider.get());
      return instance;
    }

    public final ShareIntentBlankActivity injectShareIntentBlankActivity2(
        ShareIntentBlankActivity instance) {
      ShareIntentBlankActivity_MembersInjector.injectRetrofitHelper(instance, singletonCImpl.retrofitHelperProvider.get());
      return instance;
    }

    public final SliderImageActivity injectSliderImageActivity2(SliderImageActivity instance) {
      SliderImageActivity_MembersInjector.injectFeedRepository(instance, singletonCImpl.feedDataRepositoryProvider.get());
      SliderImageActivity_MembersInjector.injectCacheManager(instance, singletonCImpl.cacheManagerProvider.get());
      return instance;
    }

    public final SubmitContentActivity injectSubmitContentActivity2(SubmitContentActivity instance) {
      SubmitContentActivity_MembersInjector.injectCacheManager(instance, singletonCImpl.cacheManagerProvider.get());
      return instance;
    }

    public final SuperActivity injectSuperActivity2(SuperActivity instance) {
      SuperActivity_MembersInjector.injectCacheManager(instance, singletonCImpl.cacheManagerProvider.get());
      return instance;
    }

    /**
     * As in MainActivity, a new program drawable factory is created on each injection.
     */
    public final UserProfileActivity injectUserProfileActivity2(UserProfileActivity instance) {
      UserProfileActivity_MembersInjector.injectProgramDrawableFactory(instance, UIModule_ProvideProgramDrawableFactoryFactory.provideProgramDrawableFactory(singletonCImpl.uIModule));
      return instance;
    }

    public final VideoPlayerActivity injectVideoPlayerActivity2(VideoPlayerActivity instance) {
      VideoPlayerActivity_MembersInjector.injectFeedsCacheManager(instance, singletonCImpl.feedsCacheManagerProvider.get());
      VideoPlayerActivity_MembersInjector.injectFeedDataRepository(instance, singletonCImpl.feedDataRepositoryProvider.get());
      return instance;
    }

    public final WelcomeActivity injectWelcomeActivity2(WelcomeActivity instance) {
      WelcomeActivity_MembersInjector.injectProgramsRepository(instance, singletonCImpl.programsRepositoryProvider.get());
      return instance;
    }
  }

  /**
   * One component per view model. Its providers are not memoized, so each get() builds a new view
   * model. Keeping one instance per owner is left to the ViewModelStore that requests it.
   */
  public static final class ViewModelCImpl extends WeldaTraApplication_HiltComponents.ViewModelC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ViewModelCImpl viewModelCImpl = this;

    public Provider<AllTlcLinksViewModel> allTlcLinksViewModelProvider;

    public Provider<AssistantBotViewModel> assistantBotViewModelProvider;

    public Provider<AssistantDetailsViewModel> assistantDetailsViewModelProvider;

    public Provider<AssistantExploreViewModel> assistantExploreViewModelProvider;

    public Provider<AssistantInboxViewModel> assistantInboxViewModelProvider;

    public Provider<AssistantLandingViewModel> assistantLandingViewModelProvider;

    public Provider<AssistantNotificationsViewModel> assistantNotificationsViewModelProvider;

    public Provider<AssistantSearchViewModel> assistantSearchViewModelProvider;

    public Provider<BaseFeedsViewModel> baseFeedsViewModelProvider;

    public Provider<ChannelAboutPageViewModel> channelAboutPageViewModelProvider;

    public Provider<ChannelFeedViewModel> channelFeedViewModelProvider;

    public Provider<ChannelSelectionViewModel> channelSelectionViewModelProvider;

    public Provider<ChannelShortcutsViewModel> channelShortcutsViewModelProvider;

    public Provider<ContentActionViewModel> contentActionViewModelProvider;

    public Provider<ContentListsActivityViewModel> contentListsActivityViewModelProvider;

    public Provider<DiscoverViewModel> discoverViewModelProvider;

    public Provider<EditUserProfileViewModel> editUserProfileViewModelProvider;

    public Provider<JourneyViewModel> journeyViewModelProvider;

    public Provider<LikesListViewModel> likesListViewModelProvider;

    public Provider<MultitenantProgramListViewModel> multitenantProgramListViewModelProvider;

    public Provider<NotificationCenterViewModel> notificationCenterViewModelProvider;

    public Provider<PostDetailViewModel> postDetailViewModelProvider;

    public Provider<PrimarySettingsViewModel> primarySettingsViewModelProvider;

    public Provider<SCPreferenceViewModel> sCPreferenceViewModelProvider;

    public Provider<SearchViewModel> searchViewModelProvider;

    public Provider<ShortcutViewModel> shortcutViewModelProvider;

    public Provider<SubmissionContainerViewModel> submissionContainerViewModelProvider;

    public Provider<TopicMembersViewModel> topicMembersViewModelProvider;

    public Provider<UserProfileViewModel> userProfileViewModelProvider;

    /**
     * The SavedStateHandle and lifecycle are accepted but no view model here takes them as a
     * constructor argument. Only the singleton dependencies are used.
     */
    public ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      initialize(savedStateHandleParam, viewModelLifecycleParam);
    }

    /**
     * Each provider's numeric id selects a case in SwitchingProvider.get(). An id must match the
     * case that builds the field's declared type, or the unchecked cast fails at the call site.
     * For example, id 8 builds BaseFeedsViewModel and is stored in baseFeedsViewModelProvider.
     */
    public final void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.allTlcLinksViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.assistantBotViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.assistantDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.assistantExploreViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.assistantInboxViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.assistantLandingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.assistantNotificationsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.assistantSearchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.baseFeedsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.channelAboutPageViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.channelFeedViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.channelSelectionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.channelShortcutsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.contentActionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.contentListsActivityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.discoverViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.editUserProfileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.journeyViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.likesListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.multitenantProgramListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.notificationCenterViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.postDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.primarySettingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.sCPreferenceViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.searchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.shortcutViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.submissionContainerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.topicMembersViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.userProfileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
    }

    /**
     * SubmissionContainerViewModel is first constructed with the retrofit helper and then gets
     * four more fields. Those fields are not available during its constructor, only after this
     * method returns.
     */
    public final SubmissionContainerViewModel injectSubmissionContainerViewModel(
        SubmissionContainerViewModel instance) {
      SubmissionContainerViewModel_MembersInjector.injectJobRepository(instance, singletonCImpl.jobRepositoryProvider.get());
      SubmissionContainerViewModel_MembersInjector.injectApiJobManagerHandler(instance, singletonCImpl.apiJobManagerHandlerProvider.get());
      SubmissionContainerViewModel_MembersInjector.injectCacheManager(instance, singletonCImpl.cacheManagerProvider.get());
      SubmissionContainerViewModel_MembersInjector.injectProfileRepository(instance, singletonCImpl.profileRepositoryProvider.get());
      return instance;
    }

    @Override
    public Map getHiltViewModelMap() {
      // Keys are fully qualified class names and must equal the strings in getViewModelKeys(). A
      // renamed or moved view model class needs both places changed together. The map is pre-sized
      // for its 29 entries and is immutable, so a duplicate key fails at build().
      return ImmutableMap.builderWithExpectedSize(29).put("com.weldatra.advodroid.assistantredux.search.AllTlcLinksViewModel", allTlcLinksViewModelProvider).put("com.weldatra.advodroid.assistantredux.landing.AssistantBotViewModel", assistantBotViewModelProvider).put("com.weldatra.advodroid.assistantredux.AssistantDetailsViewModel", assistantDetailsViewModelProvider).put("com.weldatra.advodroid.assistantredisign.explore.AssistantExploreViewModel", assistantExploreViewModelProvider).put("com.weldatra.advodroid.assistantredisign.inbox.AssistantInboxViewModel", assistantInboxViewModelProvider).put("com.weldatra.advodroid.assistantredisign.landing.AssistantLandingViewModel", assistantLandingViewModelProvider).put("com.weldatra.advodroid.assistantredisign.notifications.AssistantNotificationsViewModel", assistantNotificationsViewModelProvider).put("com.weldatra.advodroid.assistantredux.search.AssistantSearchViewModel", assistantSearchViewModelProvider).put("com.weldatra.advodroid.activityfeed.fragments.BaseFeedsViewModel", baseFeedsViewModelProvider).put("com.weldatra.advodroid.channeldetails.ChannelAboutPageViewModel", channelAboutPageViewModelProvider).put("com.weldatra.advodroid.channeldetails.ChannelFeedViewModel", channelFeedViewModelProvider).put("com.weldatra.advodroid.submitcontent.channelselection.ChannelSelectionViewModel", channelSelectionViewModelProvider).put("com.weldatra.advodroid.channeldetails.ChannelShortcutsViewModel", channelShortcutsViewModelProvider).put("com.weldatra.advodroid.note.ContentActionViewModel", contentActionViewModelProvider).put("com.weldatra.advodroid.contentlists.ContentListsActivityViewModel", contentListsActivityViewModelProvider).put("com.weldatra.advodroid.explore.DiscoverViewModel", discoverViewModelProvider).put("com.weldatra.advodroid.userprofile.fragments.EditUserProfileViewModel", editUserProfileViewModelProvider).put("com.weldatra.advodroid.journey.JourneyViewModel", journeyViewModelProvider).put("com.weldatra.advodroid.contentlists.LikesListViewModel", likesListViewModelProvider).put("com.weldatra.advodroid.login.MultitenantProgramListViewModel", multitenantProgramListViewModelProvider).put("com.weldatra.advodroid.notificationcenter.NotificationCenterViewModel", notificationCenterViewModelProvider).put("com.weldatra.advodroid.ui.common.overflowmenu.fragments.PostDetailViewModel", postDetailViewModelProvider).put("com.weldatra.advodroid.preferences.PrimarySettingsViewModel", primarySettingsViewModelProvider).put("com.weldatra.advodroid.preferences.SCPreferenceViewModel", sCPreferenceViewModelProvider).put("com.weldatra.advodroid.search.SearchViewModel", searchViewModelProvider).put("com.weldatra.advodroid.shortcuts.ShortcutViewModel", shortcutViewModelProvider).put("com.weldatra.advodroid.submitcontent.model.SubmissionContainerViewModel", submissionContainerViewModelProvider).put("com.weldatra.advodroid.channeldetails.TopicMembersViewModel", topicMembersViewModelProvider).put("com.weldatra.advodroid.userprofile.fragments.UserProfileViewModel", userProfileViewModelProvider).build();
    }

    /**
     * Lazily builds one of 29 view model types chosen by id. No case caches its result, so each
     * get() returns a new object.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonCImpl singletonCImpl;

      public final ActivityRetainedCImpl activityRetainedCImpl;

      public final ViewModelCImpl viewModelCImpl;

      public final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Ids 0 to 28 are valid. Any other id throws AssertionError, which can only happen if a
        // provider was created with an id that has no case.
        switch (id) {
          case 0: // com.weldatra.advodroid.assistantredux.search.AllTlcLinksViewModel 
          return (T) new AllTlcLinksViewModel(singletonCImpl.assistantRepositoryProvider.get());

          case 1: // com.weldatra.advodroid.assistantredux.landing.AssistantBotViewModel 
          return (T) new AssistantBotViewModel(singletonCImpl.assistantRepositoryProvider.get());

          case 2: // com.weldatra.advodroid.assistantredux.AssistantDetailsViewModel 
          return (T) new AssistantDetailsViewModel(singletonCImpl.cacheManagerProvider.get(), singletonCImpl.assistantRepositoryProvider.get());

          case 3: // com.weldatra.advodroid.assistantredisign.explore.AssistantExploreViewModel 
          return (T) new AssistantExploreViewModel(singletonCImpl.assistantRepositoryProvider.get(), singletonCImpl.cacheManagerProvider.get());

          case 4: // com.weldatra.advodroid.assistantredisign.inbox.AssistantInboxViewModel 
          return (T) new AssistantInboxViewModel(singletonCImpl.assistantRepositoryProvider.get(), singletonCImpl.cacheManagerProvider.get());

          case 5: // com.weldatra.advodroid.assistantredisign.landing.AssistantLandingViewModel 
          return (T) new AssistantLandingViewModel(singletonCImpl.retrofitHelperProvider.get(), singletonCImpl.assistantRepositoryProvider.get());

          case 6: // com.weldatra.advodroid.assistantredisign.notifications.AssistantNotificationsViewModel 
          return (T) new AssistantNotificationsViewModel(singletonCImpl.cacheManagerProvider.get());

          case 7: // com.weldatra.advodroid.assistantredux.search.AssistantSearchViewModel 
          return (T) new AssistantSearchViewModel(singletonCImpl.assistantRepositoryProvider.get(), singletonCImpl.errorHandlerProvider.get(), singletonCImpl.cacheManagerProvider.get());

          case 8: // com.weldatra.advodroid.activityfeed.fragments.BaseFeedsViewModel 
          // BaseFeedsViewModel is the only view model here that receives the Application object
          // itself rather than a repository or cache.
          return (T) new BaseFeedsViewModel(singletonCImpl.feedRepositoryProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.assistantRepositoryProvider.get());

          case 9: // com.weldatra.advodroid.channeldetails.ChannelAboutPageViewModel 
          return (T) new ChannelAboutPageViewModel(singletonCImpl.channelRepositoryProvider.get());

          case 10: // com.weldatra.advodroid.channeldetails.ChannelFeedViewModel 
          return (T) new ChannelFeedViewModel(singletonCImpl.channelRepositoryProvider.get(), singletonCImpl.apiJobManagerHandlerProvider.get(), singletonCImpl.channelCacheManagerProvider.get(), singletonCImpl.errorHandlerProvider.get());

          case 11: // com.weldatra.advodroid.submitcontent.channelselection.ChannelSelectionViewModel 
          return (T) new ChannelSelectionViewModel(singletonCImpl.channelRepositoryProvider.get(), singletonCImpl.channelCacheManagerProvider.get());

          case 12: // com.weldatra.advodroid.channeldetails.ChannelShortcutsViewModel 
          return (T) new ChannelShortcutsViewModel(singletonCImpl.channelRepositoryProvider.get());

          case 13: // com.weldatra.advodroid.note.ContentActionViewModel 
          return (T) new ContentActionViewModel(singletonCImpl.featureFlagCacheManagerProvider.get());

          case 14: // com.weldatra.advodroid.contentlists.ContentListsActivityViewModel 
          return (T) new ContentListsActivityViewModel(singletonCImpl.feedRepositoryProvider.get());

          case 15: // com.weldatra.advodroid.explore.DiscoverViewModel 
          return (T) new DiscoverViewModel(singletonCImpl.channelRepositoryProvider.get(), singletonCImpl.apiJobManagerHandlerProvider.get(), singletonCImpl.errorHandlerProvider.get());

          case 16: // com.weldatra.advodroid.userprofile.fragments.EditUserProfileViewModel 
          return (T) new EditUserProfileViewModel(singletonCImpl.cacheManagerProvider.get(), singletonCImpl.serviceInfoManager(), singletonCImpl.profileRepositoryProvider.get(), singletonCImpl.retrofitHelperProvider.get());

          case 17: // com.weldatra.advodroid.journey.JourneyViewModel 
          return (T) new JourneyViewModel(singletonCImpl.feedRepositoryProvider.get());

          case 18: // com.weldatra.advodroid.contentlists.LikesListViewModel 
          return (T) new LikesListViewModel(singletonCImpl.feedRepositoryProvider.get(), singletonCImpl.errorHandlerProvider.get());

          case 19: // com.weldatra.advodroid.login.MultitenantProgramListViewModel 
          return (T) new MultitenantProgramListViewModel(singletonCImpl.apiJobManagerHandlerProvider.get(), singletonCImpl.programsDataRepositoryProvider.get(), singletonCImpl.errorHandlerProvider.get(), singletonCImpl.cacheManagerProvider.get());

          case 20: // com.weldatra.advodroid.notificationcenter.NotificationCenterViewModel 
          return (T) new NotificationCenterViewModel(singletonCImpl.programDataCacheManagerProvider.get(), singletonCImpl.notificationCenterRepositoryProvider.get(), singletonCImpl.apiJobManagerHandlerProvider.get());

          case 21: // com.weldatra.advodroid.ui.common.overflowmenu.fragments.PostDetailViewModel 
          return (T) new PostDetailViewModel(singletonCImpl.apiJobManagerHandlerProvider.get(), singletonCImpl.retrofitHelperProvider.get(), singletonCImpl.cacheManagerProvider.get(), singletonCImpl.eventQueueProvider.get());

          case 22: // com.weldatra.advodroid.preferences.PrimarySettingsViewModel 
          return (T) new PrimarySettingsViewModel(singletonCImpl.assistantRepositoryProvider.get());

          case 23: // com.weldatra.advodroid.preferences.SCPreferenceViewModel 
          return (T) new SCPreferenceViewModel(singletonCImpl.retrofitHelperProvider.get(), singletonCImpl.apiJobManagerHandlerProvider.get());

          case 24: // com.weldatra.advodroid.search.SearchViewModel 
          return (T) new SearchViewModel(singletonCImpl.programDataCacheManagerProvider.get(), singletonCImpl.searchRepositoryProvider.get(), singletonCImpl.cacheManagerProvider.get());

          case 25: // com.weldatra.advodroid.shortcuts.ShortcutViewModel 
          return (T) new ShortcutViewModel(singletonCImpl.channelRepositoryProvider.get());

          case 26: // com.weldatra.advodroid.submitcontent.model.SubmissionContainerViewModel 
          // This is the one case that adds field injection after construction, so it goes through
          // the component's inject method instead of a plain constructor call.
          return (T) viewModelCImpl.injectSubmissionContainerViewModel(SubmissionContainerViewModel_Factory.newInstance(singletonCImpl.retrofitHelperProvider.get()));

          case 27: // com.weldatra.advodroid.channeldetails.TopicMembersViewModel 
          return (T) new TopicMembersViewModel(singletonCImpl.channelRepositoryProvider.get());

          case 28: // com.weldatra.advodroid.userprofile.fragments.UserProfileViewModel 
          return (T) new UserProfileViewModel(singletonCImpl.cacheManagerProvider.get(), singletonCImpl.profileRepositoryProvider.get(), singletonCImpl.errorHandlerProvider.get());

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Component that outlives configuration changes of one activity. It owns a single
   * ActivityRetainedLifecycle, created on first use.
   */
  public static final class ActivityRetainedCImpl extends WeldaTraApplication_HiltComponents.ActivityRetainedC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl = this;

    public Provider<ActivityRetainedLifecycle> activityRetainedLifecycleProvider;

    public ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      initialize();

    }

    public final void initialize() {
      // Wrapped in DoubleCheck, so every call to getActivityRetainedLifecycle() on this component
      // returns the same lifecycle object.
      this.activityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return activityRetainedLifecycleProvider.get();
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonCImpl singletonCImpl;

      public final ActivityRetainedCImpl activityRetainedCImpl;

      public final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Only id 0 exists. Any other id throws AssertionError.
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service components add no bindings of their own. Services read everything from the singleton.
   */
  public static final class ServiceCImpl extends WeldaTraApplication_HiltComponents.ServiceC {
    public final SingletonCImpl singletonCImpl;

    public final ServiceCImpl serviceCImpl = this;

    public ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;
    }
  }

  /**
   * Application-wide graph. Every field provider is memoized with DoubleCheck, so each type has
   * one instance for the life of this component. The plain methods below build a fresh object on
   * every call.
   */
  public static final class SingletonCImpl extends WeldaTraApplication_HiltComponents.SingletonC {
    public final ApplicationContextModule applicationContextModule;

    public final AssistantModule assistantModule;

    public final DataModule dataModule;

    public final UIModule uIModule;

    public final NetworkModule networkModule;

    public final SingletonCImpl singletonCImpl = this;

    public Provider<ProfileDataCacheManager> profileDataCacheManagerProvider;

    public Provider<ChannelCacheManager> channelCacheManagerProvider;

    public Provider<JobCacheManager> jobCacheManagerProvider;

    public Provider<EventCache> eventCacheProvider;

    public Provider<CacheApplicationDataBase> cacheApplicationDataBaseProvider;

    public Provider<AssistantRepository> assistantRepositoryProvider;

    public Provider<FeatureFlagCacheManager> featureFlagCacheManagerProvider;

    public Provider<CacheManager> cacheManagerProvider;

    public Provider<CompositeDisposable> compositeDisposableProvider;

    public Provider<ProgramDataHelper> programDataHelperProvider;

    public Provider<CacheContentListCommunicator> cacheContentListCommunicatorProvider;

    public Provider<FeedDataRepository> feedDataRepositoryProvider;

    public Provider<FeedRepository> feedRepositoryProvider;

    public Provider<SubmitContentService> submitContentServiceProvider;

    public Provider<ConfigurationReader> configurationReaderProvider;

    public Provider<EventQueue> eventQueueProvider;

    public Provider<ApiJobManagerHandler> apiJobManagerHandlerProvider;

    public Provider<FeedsActionRepository> feedsActionRepositoryProvider;

    public Provider<ContentPickerFactory> contentPickerFactoryProvider;

    public Provider<ErrorHandler> errorHandlerProvider;

    public Provider<FeedsCacheManager> feedsCacheManagerProvider;

    public Provider<NotificationCenterRepository> notificationCenterRepositoryProvider;

    public Provider<RestrictionHandler> restrictionHandlerProvider;

    public Provider<SearchRepository> searchRepositoryProvider;

    public Provider<ApplicationDataBase> applicationDataBaseProvider;

    public Provider<ProgramDataCacheManager> programDataCacheManagerProvider;

    public Provider<ProgramsDataSource> programsDataSourceProvider;

    public Provider<UserActionService> userActionServiceProvider;

    public Provider<RetrofitHelper> retrofitHelperProvider;

    public Provider<ProfileDataSource> profileDataSourceProvider;

    public Provider<ProfileRepository> profileRepositoryProvider;

    public Provider<ProfileDataRepository> profileDataRepositoryProvider;

    public Provider<ChannelDataSource> channelDataSourceProvider;

    public Provider<ChannelRepository> channelRepositoryProvider;

    public Provider<ChannelDataRepository> channelDataRepositoryProvider;

    public Provider<JobDataRepository> jobDataRepositoryProvider;

    public Provider<JobRepository> jobRepositoryProvider;

    public Provider<JobDataSource> jobDataSourceProvider;

    public Provider<NotificationCenterDataRepository> notificationCenterDataRepositoryProvider;

    public Provider<NotificationCenterRemoteDataSource> notificationCenterRemoteDataSourceProvider;

    public Provider<RemoteProfileDataSource> remoteProfileDataSourceProvider;

    public Provider<ProgramsRepository> programsRepositoryProvider;

    public Provider<ProgramsDataRepository> programsDataRepositoryProvider;

    public Provider<RemoteProgramsDataSource> remoteProgramsDataSourceProvider;

    public Provider<RemoteChannelDataSource> remoteChannelDataSourceProvider;

    public Provider<FeedDataSource> feedDataSourceProvider;

    public Provider<RemoteFeedDataSource> remoteFeedDataSourceProvider;

    public Provider<SearchDataRepository> searchDataRepositoryProvider;

    public Provider<SearchDataSource> searchDataSourceProvider;

    public Provider<SearchRemoteDataSource> searchRemoteDataSourceProvider;

    public SingletonCImpl(ApplicationContextModule applicationContextModuleParam,
        AssistantModule assistantModuleParam, DataModule dataModuleParam,
        NetworkModule networkModuleParam, UIModule uIModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      this.assistantModule = assistantModuleParam;
      this.dataModule = dataModuleParam;
      this.uIModule = uIModuleParam;
      this.networkModule = networkModuleParam;
      // Providers are only assigned here, not invoked. No dependency is built until the first
      // get(), so construction of this component does no I/O and opens no database.
      initialize(applicationContextModuleParam, assistantModuleParam, dataModuleParam, networkModuleParam, uIModuleParam);

    }

    /**
     * The helper methods from here to submissionStatsClickHandler() are not memoized. Each call
     * returns a new object built from the shared singletons. For example, every FeedDataRepository
     * creation calls actionDataSource() once and gets its own ActionDataSource.
     */
    public final ActionDataSource actionDataSource() {
      return new ActionDataSource(cacheApplicationDataBaseProvider.get(), applicationDataBaseProvider.get(), retrofitHelperProvider.get());
    }

    public final AssistantDataCacheManager assistantDataCacheManager() {
      return new AssistantDataCacheManager(assistantRepositoryProvider.get());
    }

    public final AssistantDataRepository assistantDataRepository() {
      return new AssistantDataRepository(assistantDataSource(), programDataCacheManagerProvider.get());
    }

    public final AssistantDataSource assistantDataSource() {
      return new AssistantDataSource(applicationDataBaseProvider.get(), remoteAssistantDataSource(), cacheApplicationDataBaseProvider.get());
    }

    public final CacheCardsModelFactory cacheCardsModelFactory() {
      return new CacheCardsModelFactory(cacheApplicationDataBaseProvider.get());
    }

    public final CacheContentListDataSource cacheContentListDataSource() {
      return new CacheContentListDataSource(cacheApplicationDataBaseProvider.get(), cacheContentListCommunicatorProvider.get());
    }

    public final CardsModelFactory cardsModelFactory() {
      return new CardsModelFactory(applicationDataBaseProvider.get(), programDataCacheManagerProvider.get());
    }

    public final RemoteAssistantDataSource remoteAssistantDataSource() {
      return new RemoteAssistantDataSource(retrofitHelperProvider.get());
    }

    /**
     * A new ServiceInfoManager is returned each time. Callers such as the retrofit helper, user
     * action service, submit content service and application all get separate instances over the
     * same cache and data source.
     */
    public final ServiceInfoManager serviceInfoManager() {
      return new ServiceInfoManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), programDataCacheManagerProvider.get(), programsDataSourceProvider.get());
    }

    public final SubmissionStatsClickHandler submissionStatsClickHandler() {
      return AssistantModule_ProvideSubmissionClickHandlerFactory.provideSubmissionClickHandler(assistantModule, cacheManagerProvider.get(), eventQueueProvider.get());
    }

    /**
     * Assignment order does not matter for correctness, because get() is never called here. The
     * numbers passed in are case ids in SwitchingProvider.get() and need not follow field order.
     * For example, cacheManagerProvider is assigned late but uses id 0. Changing an id without
     * changing its case builds the wrong type.
     */
    public final void initialize(final ApplicationContextModule applicationContextModuleParam,
        final AssistantModule assistantModuleParam, final DataModule dataModuleParam,
        final NetworkModule networkModuleParam, final UIModule uIModuleParam) {
      // DoubleCheck makes each provider thread-safe and single-instance. Two threads calling get()
      // at once still see one ApplicationDataBase.
      this.applicationDataBaseProvider = DoubleCheck.provider(new SwitchingProvider<ApplicationDataBase>(singletonCImpl, 5));
      this.programDataCacheManagerProvider = DoubleCheck.provider(new SwitchingProvider<ProgramDataCacheManager>(singletonCImpl, 8));
      this.programsDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<ProgramsDataSource>(singletonCImpl, 9));
      this.userActionServiceProvider = DoubleCheck.provider(new SwitchingProvider<UserActionService>(singletonCImpl, 7));
      this.retrofitHelperProvider = DoubleCheck.provider(new SwitchingProvider<RetrofitHelper>(singletonCImpl, 10));
      this.remoteProfileDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<RemoteProfileDataSource>(singletonCImpl, 6));
      this.profileDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<ProfileDataSource>(singletonCImpl, 4));
      this.remoteFeedDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<RemoteFeedDataSource>(singletonCImpl, 11));
      this.profileDataRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ProfileDataRepository>(singletonCImpl, 3));
      this.profileRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ProfileRepository>(singletonCImpl, 2));
      this.profileDataCacheManagerProvider = DoubleCheck.provider(new SwitchingProvider<ProfileDataCacheManager>(singletonCImpl, 1));
      this.remoteChannelDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<RemoteChannelDataSource>(singletonCImpl, 16));
      this.channelDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<ChannelDataSource>(singletonCImpl, 15));
      this.channelDataRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ChannelDataRepository>(singletonCImpl, 14));
      this.channelRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ChannelRepository>(singletonCImpl, 13));
      this.channelCacheManagerProvider = DoubleCheck.provider(new SwitchingProvider<ChannelCacheManager>(singletonCImpl, 12));
      this.jobDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<JobDataSource>(singletonCImpl, 20));
      this.jobDataRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<JobDataRepository>(singletonCImpl, 19));
      this.jobRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<JobRepository>(singletonCImpl, 18));
      this.jobCacheManagerProvider = DoubleCheck.provider(new SwitchingProvider<JobCacheManager>(singletonCImpl, 17));
      this.eventCacheProvider = DoubleCheck.provider(new SwitchingProvider<EventCache>(singletonCImpl, 21));
      this.cacheApplicationDataBaseProvider = DoubleCheck.provider(new SwitchingProvider<CacheApplicationDataBase>(singletonCImpl, 23));
      this.assistantRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AssistantRepository>(singletonCImpl, 22));
      this.remoteProgramsDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<RemoteProgramsDataSource>(singletonCImpl, 27));
      this.programsDataRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ProgramsDataRepository>(singletonCImpl, 26));
      this.programsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ProgramsRepository>(singletonCImpl, 25));
      this.featureFlagCacheManagerProvider = DoubleCheck.provider(new SwitchingProvider<FeatureFlagCacheManager>(singletonCImpl, 24));
      this.cacheManagerProvider = DoubleCheck.provider(new SwitchingProvider<CacheManager>(singletonCImpl, 0));
      this.compositeDisposableProvider = DoubleCheck.provider(new SwitchingProvider<CompositeDisposable>(singletonCImpl, 28));
      this.programDataHelperProvider = DoubleCheck.provider(new SwitchingProvider<ProgramDataHelper>(singletonCImpl, 29));
      this.feedDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<FeedDataSource>(singletonCImpl, 32));
      this.cacheContentListCommunicatorProvider = DoubleCheck.provider(new SwitchingProvider<CacheContentListCommunicator>(singletonCImpl, 33));
      this.feedDataRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<FeedDataRepository>(singletonCImpl, 31));
      this.feedRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<FeedRepository>(singletonCImpl, 30));
      this.submitContentServiceProvider = DoubleCheck.provider(new SwitchingProvider<SubmitContentService>(singletonCImpl, 34));
      this.configurationReaderProvider = DoubleCheck.provider(new SwitchingProvider<ConfigurationReader>(singletonCImpl, 35));
      this.eventQueueProvider = DoubleCheck.provider(new SwitchingProvider<EventQueue>(singletonCImpl, 36));
      this.apiJobManagerHandlerProvider = DoubleCheck.provider(new SwitchingProvider<ApiJobManagerHandler>(singletonCImpl, 37));
      this.feedsActionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<FeedsActionRepository>(singletonCImpl, 38));
      this.contentPickerFactoryProvider = DoubleCheck.provider(new SwitchingProvider<ContentPickerFactory>(singletonCImpl, 39));
      this.errorHandlerProvider = DoubleCheck.provider(new SwitchingProvider<ErrorHandler>(singletonCImpl, 40));
      this.feedsCacheManagerProvider = DoubleCheck.provider(new SwitchingProvider<FeedsCacheManager>(singletonCImpl, 41));
      this.notificationCenterRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<NotificationCenterRemoteDataSource>(singletonCImpl, 44));
      this.notificationCenterDataRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<NotificationCenterDataRepository>(singletonCImpl, 43));
      this.notificationCenterRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<NotificationCenterRepository>(singletonCImpl, 42));
      this.restrictionHandlerProvider = DoubleCheck.provider(new SwitchingProvider<RestrictionHandler>(singletonCImpl, 45));
      this.searchDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<SearchDataSource>(singletonCImpl, 48));
      this.searchRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<SearchRemoteDataSource>(singletonCImpl, 49));
      this.searchDataRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SearchDataRepository>(singletonCImpl, 47));
      this.searchRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SearchRepository>(singletonCImpl, 46));
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Returns an empty set, so no binding here overrides the default behaviour that this flag
     * controls.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public void injectApplication(WeldaTraApplication instance) {
      injectWeldaTraApplication2(instance);
    }

    @Override
    public void injectProgramDataHelper(ProgramDataHelper instance) {
      injectProgramDataHelper2(instance);
    }

    @Override
    public void injectBaseQuestionCardModel(BaseQuestionCardModel instance) {
      injectBaseQuestionCardModel2(instance);
    }

    @Override
    public void injectProfileEventsHandler(ProfileEventsHandler instance) {
      injectProfileEventsHandler2(instance);
    }

    @Override
    public void injectSwitchProgramEventHandler(SwitchProgramEventHandler instance) {
      injectSwitchProgramEventHandler2(instance);
    }

    @Override
    public void injectBaseArticleCardClickHandler(BaseArticleCardClickHandler instance) {
      injectBaseArticleCardClickHandler2(instance);
    }

    @Override
    public void injectUpdateProgramMemberShipJob(UpdateProgramMemberShipJob instance) {
      injectUpdateProgramMemberShipJob2(instance);
    }

    @Override
    public void injectUploadProfileImageJob(UploadProfileImageJob instance) {
      injectUploadProfileImageJob2(instance);
    }

    @Override
    public void injectPostShareJob(PostShareJob instance) {
      injectPostShareJob2(instance);
    }

    @Override
    public void injectAssistantInboxWidget(AssistantInboxWidget instance) {
      injectAssistantInboxWidget2(instance);
    }

    @Override
    public void injectAssistantServicesPageKeyedDataSource(
        AssistantServicesPageKeyedDataSource instance) {
      injectAssistantServicesPageKeyedDataSource2(instance);
    }

    @Override
    public void injectMessageProcessor(MessageProcessor instance) {
      injectMessageProcessor2(instance);
    }

    @Override
    public void injectAssistantActionJob(AssistantActionJob instance) {
      injectAssistantActionJob2(instance);
    }

    @Override
    public void injectTodoBoundaryCallback(TodoBoundaryCallback instance) {
      injectTodoBoundaryCallback2(instance);
    }

    @Override
    public void injectFeedModelConverter(FeedModelConverter instance) {
      injectFeedModelConverter2(instance);
    }

    @Override
    public void injectBaseAuthorizationManager(BaseAuthorizationManager instance) {
      injectBaseAuthorizationManager2(instance);
    }

    @Override
    public void injectContentPickerManager(ContentPickerManager instance) {
      injectContentPickerManager2(instance);
    }

    @Override
    public void injectOnboardingQuestionsCardDataModel(OnboardingQuestionsCardDataModel instance) {
      injectOnboardingQuestionsCardDataModel2(instance);
    }

    @Override
    public void injectFollowChannelJob(FollowChannelJob instance) {
      injectFollowChannelJob2(instance);
    }

    @Override
    public void injectOrgChartPageListDataSource(OrgChartPageListDataSource instance) {
      injectOrgChartPageListDataSource2(instance);
    }

    @Override
    public void injectAssistantInboxWidgetSmall(AssistantInboxWidgetSmall instance) {
      injectAssistantInboxWidgetSmall2(instance);
    }

    @Override
    public void injectConfigurationReader(ConfigurationReader instance) {
      injectConfigurationReader2(instance);
    }

    @Override
    public void injectSnackBarEventsHandler(SnackBarEventsHandler instance) {
      injectSnackBarEventsHandler2(instance);
    }

    @Override
    public void injectLogoutJob(LogoutJob instance) {
      injectLogoutJob2(instance);
    }

    @Override
    public void injectAssistantPageListDataSource(AssistantPageListDataSource instance) {
      injectAssistantPageListDataSource2(instance);
    }

    @Override
    public void injectAssistantResourcesPageKeyedDataSource(
        AssistantResourcesPageKeyedDataSource instance) {
      injectAssistantResourcesPageKeyedDataSource2(instance);
    }

    @Override
    public void injectResetUnviewedCounterJob(ResetUnviewedCounterJob instance) {
      injectResetUnviewedCounterJob2(instance);
    }

    @Override
    public void injectSubmitContentJob(SubmitContentJob instance) {
      injectSubmitContentJob2(instance);
    }

    @Override
    public void injectBookmarkContentJob(BookmarkContentJob instance) {
      injectBookmarkContentJob2(instance);
    }

    @Override
    public void injectLikeContentJob(LikeContentJob instance) {
      injectLikeContentJob2(instance);
    }

    @Override
    public void injectFetchFeedItemJob(FetchFeedItemJob instance) {
      injectFetchFeedItemJob2(instance);
    }

    @Override
    public void injectContentViewedJob(ContentViewedJob instance) {
      injectContentViewedJob2(instance);
    }

    @Override
    public void injectUploadVideoJob(UploadVideoJob instance) {
      injectUploadVideoJob2(instance);
    }

    @Override
    public void injectPushNotificationManager(PushNotificationManager instance) {
      injectPushNotificationManager2(instance);
    }

    @Override
    public void injectImageUploadHelper(ImageUploadHelper instance) {
      injectImageUploadHelper2(instance);
    }

    @Override
    public void injectImageUploadJob(ImageUploadJob instance) {
      injectImageUploadJob2(instance);
    }

    @Override
    public void injectApproveContentJob(ApproveContentJob instance) {
      injectApproveContentJob2(instance);
    }

    @Override
    public void injectSubmitAnswerJob(SubmitAnswerJob instance) {
      injectSubmitAnswerJob2(instance);
    }

    @Override
    public void injectAssistantUserActionsHandler(AssistantUserActionsHandler instance) {
      injectAssistantUserActionsHandler2(instance);
    }

    @Override
    public void injectAssistantDataSourceFactory(AssistantDataSourceFactory instance) {
      injectAssistantDataSourceFactory2(instance);
    }

    @Override
    public void injectBottomNavigationManager(BottomNavigationManager instance) {
      injectBottomNavigationManager2(instance);
    }

    @Override
    public void injectAssistantInboxDataProvider(AssistantInboxDataProvider instance) {
      injectAssistantInboxDataProvider2(instance);
    }

    @Override
    public void injectUpdateContentJob(UpdateContentJob instance) {
      injectUpdateContentJob2(instance);
    }

    @Override
    public void injectAcknowledgeNotificationJob(AcknowledgeNotificationJob instance) {
      injectAcknowledgeNotificationJob2(instance);
    }

    @Override
    public void injectNotificationCardItemModel(NotificationCardItemModel instance) {
      injectNotificationCardItemModel2(instance);
    }

    @Override
    public void injectNotificationCardModel(NotificationCardModel instance) {
      injectNotificationCardModel2(instance);
    }

    @Override
    public void injectNotificationCenterApiJob(NotificationCenterApiJob instance) {
      injectNotificationCenterApiJob2(instance);
    }

    @Override
    public void injectBaseSubmissionHandler(BaseSubmissionHandler instance) {
      injectBaseSubmissionHandler2(instance);
    }

    @Override
    public void injectDeviceSessionGuardManager(DeviceSessionGuardManager instance) {
      injectDeviceSessionGuardManager2(instance);
    }

    @Override
    public void injectCarouselCardListAdapter(CarouselCardListAdapter instance) {
      injectCarouselCardListAdapter2(instance);
    }

    @Override
    public void injectUserProfileAdapter(UserProfileAdapter instance) {
      injectUserProfileAdapter2(instance);
    }

    /**
     * Same field set as the fragment-component version. Both draw from the same singleton
     * providers, so the injected values are identical whichever path runs.
     */
    @Override
    public void injectSCPreferencesFragment(SCPreferencesFragment instance) {
      injectSCPreferencesFragment2(instance);
    }

    @Override
    public void injectCustomTabBroadcastReceiver(CustomTabBroadcastReceiver instance) {
      injectCustomTabBroadcastReceiver2(instance);
    }

    @Override
    public void injectVideoUtil(VideoUtil instance) {
      injectVideoUtil2(instance);
    }

    @Override
    public void injectFeedAnalytics(FeedAnalytics instance) {
      injectFeedAnalytics2(instance);
    }

    @Override
    public void injectDeviceToken(DeviceToken instance) {
      injectDeviceToken2(instance);
    }

    @Override
    public void injectOnboardingVideoCardDataModel(OnboardingVideoCardDataModel instance) {
      injectOnboardingVideoCardDataModel2(instance);
    }

    @Override
    public void injectActionBottomBarClickHandler(ActionBottomBarClickHandler instance) {
      injectActionBottomBarClickHandler2(instance);
    }

    @Override
    public void injectFeedWebViewActivity(FeedWebViewActivity instance) {
      injectFeedWebViewActivity2(instance);
    }

    @Override
    public void injectMigration0_40500(Migration0_40500 instance) {
      injectMigration0_405002(instance);
    }

    /**
     * Same fields as the activity-component version, filled from the same singleton providers.
     */
    @Override
    public void injectApproveDialogActivity(ApproveDialogActivity instance) {
      injectApproveDialogActivity2(instance);
    }

    /**
     * Injects the application's fields. This is usually the first point where the singleton
     * providers are invoked, so the databases, cache manager and repositories are created on this
     * call, in the order of these lines.
     */
    public final WeldaTraApplication injectWeldaTraApplication2(WeldaTraApplication instance) {
      WeldaTraApplication_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
      WeldaTraApplication_MembersInjector.injectApplicationDataBase(instance, applicationDataBaseProvider.get());
      WeldaTraApplication_MembersInjector.injectCompositeDisposable(instance, compositeDisposableProvider.get());
      WeldaTraApplication_MembersInjector.injectServiceInfoManager(instance, serviceInfoManager());
      WeldaTraApplication_MembersInjector.injectProfileDataCacheManager(instance, profileDataCacheManagerProvider.get());
      WeldaTraApplication_MembersInjector.injectProgramsRepository(instance, programsRepositoryProvider.get());
      WeldaTraApplication_MembersInjector.injectProgramDataHelper(instance, programDataHelperProvider.get());
      return instance;
    }

    public final ProgramDataHelper injectProgramDataHelper2(ProgramDataHelper instance) {
      ProgramDataHelper_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
      ProgramDataHelper_MembersInjector.injectAssistantRepository(instance, assistantRepositoryProvider.get());
      ProgramDataHelper_MembersInjector.injectProgramsRepository(instance, programsRepositoryProvider.get());
      ProgramDataHelper_MembersInjector.injectProfileRepository(instance, profileRepositoryProvider.get());
      ProgramDataHelper_MembersInjector.injectServiceInfoManager(instance, serviceInfoManager());
      return instance;
    }

    public final BaseQuestionCardModel injectBaseQuestionCardModel2(BaseQuestionCardModel instance) {
      BaseQuestionCardModel_MembersInjector.injectJobManager(instance, apiJobManagerHandlerProvider.get());
      BaseQuestionCardModel_MembersInjector.injectFeedRepository(instance, feedRepositoryProvider.get());
      return instance;
    }

    public final SCPreferencesFragment injectSCPreferencesFragment2(SCPreferencesFragment instance) {
      SCPreferencesFragment_MembersInjector.injectRetrofitHelper(instance, retrofitHelperProvider.get());
      SCPreferencesFragment_MembersInjector.injectEventQueue(instance, eventQueueProvider.get());
      SCPreferencesFragment_MembersInjector.injectProgramDataCacheManager(instance, programDataCacheManagerProvider.get());
      return instance;
    }

    public final CustomTabBroadcastReceiver injectCustomTabBroadcastReceiver2(
        CustomTabBroadcastReceiver instance) {
      CustomTabBroadcastReceiver_MembersInjector.injectApiJobManagerHandler(instance, apiJobManagerHandlerProvider.get());
      CustomTabBroadcastReceiver_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
      CustomTabBroadcastReceiver_MembersInjector.injectEventQueue(instance, eventQueueProvider.get());
      CustomTabBroadcastReceiver_MembersInjector.injectFeedRepository(instance, feedRepositoryProvider.get());
      CustomTabBroadcastReceiver_MembersInjector.injectCompositeDisposable(instance, compositeDisposableProvider.get());
      return instance;
    }

    public final VideoUtil injectVideoUtil2(VideoUtil instance) {
      VideoUtil_MembersInjector.injectFeedsCacheManager(instance, feedsCacheManagerProvider.get());
      VideoUtil_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
      return instance;
    }

    public final FeedAnalytics injectFeedAnalytics2(FeedAnalytics instance) {
      FeedAnalytics_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
      return instance;
    }

    /**
     * ChannelCacheManager gets its channel repository through the constructor and its program data
     * cache manager afterwards through this field setter. Code in its constructor cannot use the
     * latter.
     */
    public final ChannelCacheManager injectChannelCacheManager(ChannelCacheManager instance) {
      ChannelCacheManager_MembersInjector.injectProgramDataCacheManager(instance, programDataCacheManagerProvider.get());
      return instance;
    }

    public final DeviceToken injectDeviceToken2(DeviceToken instance) {
      DeviceToken_MembersInjector.injectRetrofitHelper(instance, retrofitHelperProvider.get());
      return instance;
    }

    public final OnboardingVideoCardDataModel injectOnboardingVideoCardDataModel2(
        OnboardingVideoCardDataModel instance) {
      OnboardingVideoCardDataModel_MembersInjector.injectJobManagerHandler(instance, apiJobManagerHandlerProvider.get());
      return instance;
    }

    public final ActionBottomBarClickHandler injectActionBottomBarClickHandler2(
        ActionBottomBarClickHandler instance) {
      ActionBottomBarClickHandler_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
      ActionBottomBarClickHandler_MembersInjector.injectEventQueue(instance, eventQueueProvider.get());
      ActionBottomBarClickHandler_MembersInjector.injectApiJobManagerHandler(instance, apiJobManagerHandlerProvider.get());
      ActionBottomBarClickHandler_MembersInjector.injectFeedsActionRepository(instance, feedsActionRepositoryProvider.get());
      return instance;
    }

    public final FeedWebViewActivity injectFeedWebViewActivity2(FeedWebViewActivity instance) {
      SuperActivity_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
      FeedWebViewActivity_MembersInjector.injectFeedDataRepository(instance, feedDataRepositoryProvider.get());
      FeedWebViewActivity_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
      return instance;
    }

    public final Migration0_40500 injectMigration0_405002(Migration0_40500 instance) {
      Migration0_40500_MembersInjector.injectProgramsRepository(instance, programsRepositoryProvider.get());
      return instance;
    }

    public final ApproveDialogActivity injectApproveDialogActivity2(ApproveDialogActivity instance) {
      ApproveDialogActivity_MembersInjector.injectEventQueue(instance, eventQueueProvider.get());
      ApproveDialogActivity_MembersInjector.injectApiJobManagerHandler(instance, apiJobManagerHandlerProvider.get());
      return instance;
    }

    public final ProfileEventsHandler injectProfileEventsHandler2(ProfileEventsHandler instance) {
      ProfileEventsHandler_MembersInjector.injectApiJobManagerHandler(instance, apiJobManagerHandlerProvider.get());
      return instance;
    }

    public final SwitchProgramEventHandler injectSwitchProgramEventHandler2(
        SwitchProgramEventHandler instance) {
      SwitchProgramEventHandler_MembersInjector.injectProgramsRepository(instance, programsRepositoryProvider.get());
      SwitchProgramEventHandler_MembersInjector.injectRetrofitHelper(instance, retrofitHelperProvider.get());
      SwitchProgramEventHandler_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
      return instance;
    }

    public final BaseArticleCardClickHandler injectBaseArticleCardClickHandler2(
        BaseArticleCardClickHandler instance) {
      BaseArticleCardClickHandler_MembersInjector.injectEventQueue(instance, eventQueueProvider.get());
      BaseArticleCardClickHandler_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
      BaseArticleCardClickHandler_MembersInjector.injectApiJobManager(instance, apiJobManagerHandlerProvider.get());
      BaseArticleCardClickHandler_MembersInjector.injectChannelRepository(instance, channelRepositoryProvider.get());
      return instance;
    }

    public final UpdateProgramMemberShipJob injectUpdateProgramMemberShipJob2(
        UpdateProgramMemberShipJob instance) {
      UpdateProgramMemberShipJob_MembersInjector.injectRetrofitHelper(instance, retrofitHelperProvider.get());
      UpdateProgramMemberShipJob_MembersInjector.injectFeedRepository(instance, feedRepositoryProvider.get());
      return instance;
    }

    public final UploadProfileImageJob injectUploadProfileImageJob2(UploadProfileImageJob instance) {
      UploadProfileImageJob_MembersInjector.injectUserActionService(instance, userActionServiceProvider.get());
      UploadProfileImageJob_MembersInjector.injectRetrofitHelper(instance, retrofitHelperProvider.get());
      UploadProfileImageJob_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
      return instance;
    }

    public final PostShareJob injectPostShareJob2(PostShareJob instance) {
      PostShareJob_MembersInjector.injectRetrofitHelper(instance, retrofitHelperProvider.get());
      PostShareJob_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
      PostShareJob_MembersInjector.injectFeedsActionRepository(instance, feedsActionRepositoryProvider.get());
      return instance;
    }

    public final AssistantInboxWidget injectAssistantInboxWidget2(AssistantInboxWidget instance) {
      AssistantInboxWidget_MembersInjector.injectCacheManager(instance, programDataCacheManagerProvider.get());
      return instance;
    }

    public final AssistantServicesPageKeyedDataSource injectAssistantServicesPageKeyedDataSource2(
        AssistantServicesPageKeyedDataSource instance) {
      AssistantServicesPageKeyedDataSource_MembersInjector.injectRepository(instance, assistantRepositoryProvider.get());
      return instance;
    }

    public final MessageProcessor injectMessageProcessor2(MessageProcessor instance) {
      MessageProcessor_MembersInjector.injectCacheManager(instance, programDataCacheManagerProvider.get());
      return instance;
    }

    public final AssistantActionJob injectAssistantActionJob2(AssistantActionJob instance) {
      AssistantActionJob_MembersInjector.injectRetrofitHelper(instance, retrofitHelperProvider.get());
      AssistantActionJob_MembersInjector.injectAssistantRepository(instance, assistantRepositoryProvider.get());
      return instance;
    }

    public final TodoBoundaryCallback injectTodoBoundaryCallback2(TodoBoundaryCallback instance) {
      TodoBoundaryCallback_MembersInjector.injectRepository(instance, assistantRepositoryProvider.get());
      return instance;
    }

    public final FeedModelConverter injectFeedModelConverter2(FeedModelConverter instance) {
      FeedModelConverter_MembersInjector.injectProgramDataCacheManager(instance, programDataCacheManagerProvider.get());
      FeedModelConverter_MembersInjector.injectFeatureFlagCacheManager(instance, featureFlagCacheManagerProvider.get());
      return instance;
    }

    public final BaseAuthorizationManager injectBaseAuthorizationManager2(
        BaseAuthorizationManager instance) {
      BaseAuthorizationManager_MembersInjector.injectRetrofitHelper(instance, retrofitHelperProvider.get());
      BaseAuthorizationManager_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
      BaseAuthorizationManager_MembersInjector.injectProgramsDataRepository(instance, programsDataRepositoryProvider.get());
      BaseAuthorizationManager_MembersInjector.injectProgramDataHelper(instance, programDataHelperProvider.get());
      return instance;
    }

    public final ContentPickerManager injectContentPickerManager2(ContentPickerManager instance) {
      ContentPickerManager_MembersInjector.injectContentPickerFactory(instance, contentPickerFactoryProvider.get());
      return instance;
    }

    public final OnboardingQuestionsCardDataModel injectOnboardingQuestionsCardDataModel2(
        OnboardingQuestionsCardDataModel instance) {
      OnboardingQuestionsCardDataModel_MembersInjector.injectJobManagerHandler(instance, apiJobManagerHandlerProvider.get());
      OnboardingQuestionsCardDataModel_MembersInjector.injectFeedRepository(instance, feedRepositoryProvider.get());
      return instance;
    }

    public final FollowChannelJob injectFollowChannelJob2(FollowChannelJob instance) {
      FollowChannelJob_MembersInjector.injectRetrofitHelper(instance, retrofitHelperProvider.get());
      FollowChannelJob_MembersInjector.injectChannelRepository(instance, channelRepositoryProvider.get());
      return instance;
    }

    public final OrgChartPageListDataSource injectOrgChartPageListDataSource2(
        OrgChartPageListDataSource instance) {
      OrgChartPageListDataSource_MembersInjector.injectProfileRepository(instance, profileRepositoryProvider.get());
      return instance;
    }

    public final AssistantInboxWidgetSmall injectAssistantInboxWidgetSmall2(
        AssistantInboxWidgetSmall instance) {
      AssistantInboxWidgetSmall_MembersInjector.injectRepository(instance, assistantRepositoryProvider.get());
      AssistantInboxWidgetSmall_MembersInjector.injectCacheManager(instance, programDataCacheManagerProvider.get());
      return instance;
    }

    public final ConfigurationReader injectConfigurationReader2(ConfigurationReader instance) {
      ConfigurationReader_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
      return instance;
    }

    public final SnackBarEventsHandler injectSnackBarEventsHandler2(SnackBarEventsHandler instance) {
      SnackBarEventsHandler_MembersInjector.injectApiJobManagerHandler(instance, apiJobManagerHandlerProvider.get());
      return instance;
    }

    public final LogoutJob injectLogoutJob2(LogoutJob instance) {
      LogoutJob_MembersInjector.injectRetrofitHelper(instance, retrofitHelperProvider.get());
      LogoutJob_MembersInjector.injectProgramDataCacheManager(instance, programDataCacheManagerProvider.get());
      return instance;
    }

    public final AssistantPageListDataSource injectAssistantPageListDataSource2(
        AssistantPageListDataSource instance) {
      AssistantPageListDataSource_MembersInjector.injectRepository(instance, assistantRepositoryProvider.get());
      AssistantPageListDataSource_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
      return instance;
    }

    public final AssistantResourcesPageKeyedDataSource injectAssistantResourcesPageKeyedDataSource2(
        AssistantResourcesPageKeyedDataSource instance) {
      AssistantResourcesPageKeyedDataSource_MembersInjector.injectFeedRepository(instance, feedRepositoryProvider.get());
      return instance;
    }

    public final ResetUnviewedCounterJob injectResetUnviewedCounterJob2(ResetUnviewedCounterJob instance) {
      ResetUnviewedCounterJob_MembersInjector.injectRetrofitHelper(instance, retrofitHelperProvider.get());
      return instance;
    }

    public final SubmitContentJob injectSubmitContentJob2(SubmitContentJob instance) {
      SubmitContentJob_MembersInjector.setService(instance, submitContentServiceProvider.get());
      SubmitContentJob_MembersInjector.setRetrofitHelper(instance, retrofitHelperProvider.get());
      SubmitContentJob_MembersInjector.setCacheManager(instance, cacheManagerProvider.get());
      SubmitContentJob_MembersInjector.setConfigurationReader(instance, configurationReaderProvider.get());
      return instance;
    }

    public final BookmarkContentJob injectBookmarkContentJob2(BookmarkContentJob instance) {
      BookmarkContentJob_MembersInjector.injectRetrofitHelper(instance, retrofitHelperProvider.get());
      BookmarkContentJob_MembersInjector.injectFeedRepository(instance, feedRepositoryProvider.get());
      return instance;
    }

    public final LikeContentJob injectLikeContentJob2(LikeContentJob instance) {
      LikeContentJob_MembersInjector.injectRetrofitHelper(instance, retrofitHelperProvider.get());
      LikeContentJob_MembersInjector.injectFeedRepository(instance, feedRepositoryProvider.get());
      return instance;
    }

    public final FetchFeedItemJob injectFetchFeedItemJob2(FetchFeedItemJob instance) {
      FetchFeedItemJob_MembersInjector.injectFeedRepository(instance, feedRepositoryProvider.get());
      return instance;
    }

    public final ContentViewedJob injectContentViewedJob2(ContentViewedJob instance) {
      ContentViewedJob_MembersInjector.injectRetrofitHelper(instance, retrofitHelperProvider.get());
      ContentViewedJob_MembersInjector.injectFeedRepository(instance, feedRepositoryProvider.get());
      return instance;
    }

    public final UploadVideoJob injectUploadVideoJob2(UploadVideoJob instance) {
      UploadVideoJob_MembersInjector.injectSubmitContentService(instance, submitContentServiceProvider.get());
      UploadVideoJob_MembersInjector.injectRetrofitHelper(instance, retrofitHelperProvider.get());
      UploadVideoJob_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
      UploadVideoJob_MembersInjector.injectJobRepository(instance, jobRepositoryProvider.get());
      UploadVideoJob_MembersInjector.injectChannelCacheManager(instance, channelCacheManagerProvider.get());
      UploadVideoJob_MembersInjector.injectConfigurationReader(instance, configurationReaderProvider.get());
      return instance;
    }

    public final PushNotificationManager injectPushNotificationManager2(PushNotificationManager instance) {
      PushNotificationManager_MembersInjector.injectApiJobManagerHandler(instance, apiJobManagerHandlerProvider.get());
      return instance;
    }

    /**
     * ImageUploadJob gets its ImageUploadHelper fields first, then its own configuration reader.
     * The same five fields are set as in injectImageUploadHelper2, because the job reuses the
     * helper's injector for its inherited fields.
     */
    public final ImageUploadJob injectImageUploadJob2(ImageUploadJob instance) {
      ImageUploadHelper_MembersInjector.injectUserActionService(instance, userActionServiceProvider.get());
      ImageUploadHelper_MembersInjector.injectRetrofitHelper(instance, retrofitHelperProvider.get());
      ImageUploadHelper_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
      ImageUploadHelper_MembersInjector.injectJobRepository(instance, jobRepositoryProvider.get());
      ImageUploadHelper_MembersInjector.injectSubmitContentService(instance, submitContentServiceProvider.get());
      ImageUploadJob_MembersInjector.injectConfigurationReader(instance, configurationReaderProvider.get());
      return instance;
    }

    public final ImageUploadHelper injectImageUploadHelper2(ImageUploadHelper instance) {
      ImageUploadHelper_MembersInjector.injectUserActionService(instance, userActionServiceProvider.get());
      ImageUploadHelper_MembersInjector.injectRetrofitHelper(instance, retrofitHelperProvider.get());
      ImageUploadHelper_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
      ImageUploadHelper_MembersInjector.injectJobRepository(instance, jobRepositoryProvider.get());
      ImageUploadHelper_MembersInjector.injectSubmitContentService(instance, submitContentServiceProvider.get());
      return instance;
    }

    public final ApproveContentJob injectApproveContentJob2(ApproveContentJob instance) {
      ApproveContentJob_MembersInjector.injectFeedRepository(instance, feedRepositoryProvider.get());
      ApproveContentJob_MembersInjector.injectRetrofitHelper(instance, retrofitHelperProvider.get());
      return instance;
    }

    public final SubmitAnswerJob injectSubmitAnswerJob2(SubmitAnswerJob instance) {
      SubmitAnswerJob_MembersInjector.injectFeedRepository(instance, feedRepositoryProvider.get());
      SubmitAnswerJob_MembersInjector.injectRetrofitHelper(instance, retrofitHelperProvider.get());
      return instance;
    }

    public final AssistantUserActionsHandler injectAssistantUserActionsHandler2(
        AssistantUserActionsHandler instance) {
      AssistantUserActionsHandler_MembersInjector.injectEventQueue(instance, eventQueueProvider.get());
      AssistantUserActionsHandler_MembersInjector.injectJobManager(instance, apiJobManagerHandlerProvider.get());
      AssistantUserActionsHandler_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
      return instance;
    }

    public final AssistantDataSourceFactory injectAssistantDataSourceFactory2(
        AssistantDataSourceFactory instance) {
      AssistantDataSourceFactory_MembersInjector.injectRepository(instance, assistantRepositoryProvider.get());
      return instance;
    }

    public final BottomNavigationManager injectBottomNavigationManager2(BottomNavigationManager instance) {
      BottomNavigationManager_MembersInjector.injectProgramDataCacheManager(instance, programDataCacheManagerProvider.get());
      BottomNavigationManager_MembersInjector.injectFeatureFlagCacheManager(instance, featureFlagCacheManagerProvider.get());
      return instance;
    }

    public final AssistantInboxDataProvider injectAssistantInboxDataProvider2(
        AssistantInboxDataProvider instance) {
      AssistantInboxDataProvider_MembersInjector.injectRepository(instance, assistantRepositoryProvider.get());
      AssistantInboxDataProvider_MembersInjector.injectCacheManager(instance, programDataCacheManagerProvider.get());
      return instance;
    }

    public final UpdateContentJob injectUpdateContentJob2(UpdateContentJob instance) {
      UpdateContentJob_MembersInjector.setService(instance, submitContentServiceProvider.get());
      UpdateContentJob_MembersInjector.setRetrofitHelper(instance, retrofitHelperProvider.get());
      UpdateContentJob_MembersInjector.setFeedRepository(instance, feedRepositoryProvider.get());
      UpdateContentJob_MembersInjector.setJobManagerHandler(instance, apiJobManagerHandlerProvider.get());
      UpdateContentJob_MembersInjector.setConfigurationReader(instance, configurationReaderProvider.get());
      UpdateContentJob_MembersInjector.setFeedsActionRepository(instance, feedsActionRepositoryProvider.get());
      return instance;
    }

    public final AcknowledgeNotificationJob injectAcknowledgeNotificationJob2(
        AcknowledgeNotificationJob instance) {
      AcknowledgeNotificationJob_MembersInjector.injectFeedRepository(instance, feedRepositoryProvider.get());
      AcknowledgeNotificationJob_MembersInjector.injectUserActionService(instance, userActionServiceProvider.get());
      AcknowledgeNotificationJob_MembersInjector.injectRetrofitHelper(instance, retrofitHelperProvider.get());
      AcknowledgeNotificationJob_MembersInjector.injectFeedsActionRepository(instance, feedsActionRepositoryProvider.get());
      return instance;
    }

    public final NotificationCardItemModel injectNotificationCardItemModel2(
        NotificationCardItemModel instance) {
      NotificationCardItemModel_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
      return instance;
    }

    public final NotificationCardModel injectNotificationCardModel2(NotificationCardModel instance) {
      NotificationCardModel_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
      return instance;
    }

    public final NotificationCenterApiJob injectNotificationCenterApiJob2(NotificationCenterApiJob instance) {
      NotificationCenterApiJob_MembersInjector.injectNotificationCenterRepository(instance, notificationCenterRepositoryProvider.get());
      return instance;
    }

    public final BaseSubmissionHandler injectBaseSubmissionHandler2(BaseSubmissionHandler instance) {
      BaseSubmissionHandler_MembersInjector.injectSubmitContentService(instance, submitContentServiceProvider.get());
      BaseSubmissionHandler_MembersInjector.injectRetrofitHelper(instance, retrofitHelperProvider.get());
      BaseSubmissionHandler_MembersInjector.injectApiJobManagerHandler(instance, apiJobManagerHandlerProvider.get());
      BaseSubmissionHandler_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
      BaseSubmissionHandler_MembersInjector.injectChannelCacheManager(instance, channelCacheManagerProvider.get());
      BaseSubmissionHandler_MembersInjector.injectEventQueue(instance, eventQueueProvider.get());
      BaseSubmissionHandler_MembersInjector.injectFeedsActionRepository(instance, feedsActionRepositoryProvider.get());
      BaseSubmissionHandler_MembersInjector.injectConfigurationReader(instance, configurationReaderProvider.get());
      BaseSubmissionHandler_MembersInjector.injectApplicationDataBase(instance, applicationDataBaseProvider.get());
      return instance;
    }

    public final DeviceSessionGuardManager injectDeviceSessionGuardManager2(
        DeviceSessionGuardManager instance) {
      DeviceSessionGuardManager_MembersInjector.injectRetrofitHelper(instance, retrofitHelperProvider.get());
      return instance;
    }

    public final CarouselCardListAdapter injectCarouselCardListAdapter2(CarouselCardListAdapter instance) {
      CarouselCardListAdapter_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
      return instance;
    }

    public final UserProfileAdapter injectUserProfileAdapter2(UserProfileAdapter instance) {
      UserProfileAdapter_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
      UserProfileAdapter_MembersInjector.injectEventQueue(instance, eventQueueProvider.get());
      return instance;
    }

    /**
     * Lazily builds one of 50 singleton types chosen by id. Each instance is made once, because
     * every provider that uses this class is wrapped in DoubleCheck.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonCImpl singletonCImpl;

      public final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // A case may call get() on other providers, which builds those singletons first. For
        // example, id 0 (CacheManager) pulls in the profile, channel, job, event, program and
        // feature flag caches, and in turn their repositories. A dependency cycle among these
        // cases would recurse through DoubleCheck, which rejects a reentrant get() that yields a
        // different instance.
        switch (id) {
          case 0: // com.weldatra.advodroid.cache.CacheManager 
          // assistantDataCacheManager() is unscoped, so CacheManager holds its own
          // AssistantDataCacheManager. The assistant repository inside it is still the shared
          // singleton.
          return (T) new CacheManager(singletonCImpl.profileDataCacheManagerProvider.get(), singletonCImpl.channelCacheManagerProvider.get(), singletonCImpl.jobCacheManagerProvider.get(), singletonCImpl.eventCacheProvider.get(), singletonCImpl.assistantDataCacheManager(), singletonCImpl.programDataCacheManagerProvider.get(), singletonCImpl.featureFlagCacheManagerProvider.get());

          case 1: // com.weldatra.advodroid.cache.ProfileDataCacheManager 
          return (T) new ProfileDataCacheManager(singletonCImpl.profileRepositoryProvider.get());

          case 2: // com.weldatra.advodroid.datarepository.profile.ProfileRepository 
          return (T) DataModule_ProvideProfileRepositoryFactory.provideProfileRepository(singletonCImpl.dataModule, singletonCImpl.profileDataRepositoryProvider.get());

          case 3: // com.weldatra.advodroid.datarepository.profile.ProfileDataRepository 
          return (T) new ProfileDataRepository(singletonCImpl.profileDataSourceProvider.get(), singletonCImpl.remoteFeedDataSourceProvider.get());

          case 4: // com.weldatra.advodroid.datarepository.profile.datasource.ProfileDataSource 
          return (T) new ProfileDataSource(singletonCImpl.applicationDataBaseProvider.get(), singletonCImpl.remoteProfileDataSourceProvider.get());

          case 5: // com.weldatra.advodroid.dataprovider.ApplicationDataBase 
          return (T) DataModule_ProvideApplicationDBFactory.provideApplicationDataBase(singletonCImpl.dataModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 6: // com.weldatra.advodroid.datarepository.profile.datasource.RemoteProfileDataSource 
          return (T) new RemoteProfileDataSource(singletonCImpl.userActionServiceProvider.get(), singletonCImpl.retrofitHelperProvider.get());

          case 7: // com.weldatra.advodroid.api.services.UserActionService 
          // The user action service is built with a fresh ServiceInfoManager. Since the service
          // itself is memoized, that ServiceInfoManager is kept for the life of the app.
          return (T) NetworkModule_ProvideUserActionServiceFactory.provideUserActionService(singletonCImpl.networkModule, singletonCImpl.serviceInfoManager());

          case 8: // com.weldatra.advodroid.cache.ProgramDataCacheManager 
          return (T) new ProgramDataCacheManager();

          case 9: // com.weldatra.advodroid.datarepository.programs.datasource.ProgramsDataSource 
          return (T) new ProgramsDataSource(singletonCImpl.applicationDataBaseProvider.get());

          case 10: // com.weldatra.advodroid.api.retrofit.RetrofitHelper 
          return (T) NetworkModule_ProvideRetrofitHelperFactory.provideRetrofitHelper(singletonCImpl.networkModule, singletonCImpl.serviceInfoManager(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.programDataCacheManagerProvider.get());

          case 11: // com.weldatra.advodroid.datarepository.feeds.datasource.RemoteFeedDataSource 
          return (T) new RemoteFeedDataSource(singletonCImpl.userActionServiceProvider.get(), singletonCImpl.programDataCacheManagerProvider.get(), singletonCImpl.retrofitHelperProvider.get());

          case 12: // com.weldatra.advodroid.cache.ChannelCacheManager 
          // Built in two steps, construction and then field injection. This keeps the channel
          // repository as a constructor dependency and the program data cache manager as a field.
          return (T) singletonCImpl.injectChannelCacheManager(ChannelCacheManager_Factory.newInstance(singletonCImpl.channelRepositoryProvider.get()));

          case 13: // com.weldatra.advodroid.datarepository.channels.ChannelRepository 
          return (T) DataModule_ProvideChannelRepositoryFactory.provideChannelRepository(singletonCImpl.dataModule, singletonCImpl.channelDataRepositoryProvider.get());

          case 14: // com.weldatra.advodroid.datarepository.channels.ChannelDataRepository 
          return (T) new ChannelDataRepository(singletonCImpl.channelDataSourceProvider.get(), singletonCImpl.cardsModelFactory());

          case 15: // com.weldatra.advodroid.datarepository.channels.datasource.ChannelDataSource 
          return (T) new ChannelDataSource(singletonCImpl.applicationDataBaseProvider.get(), singletonCImpl.remoteChannelDataSourceProvider.get());

          case 16: // com.weldatra.advodroid.datarepository.channels.datasource.RemoteChannelDataSource 
          return (T) new RemoteChannelDataSource(singletonCImpl.retrofitHelperProvider.get());

          case 17: // com.weldatra.advodroid.cache.JobCacheManager 
          return (T) new JobCacheManager(singletonCImpl.jobRepositoryProvider.get());

          case 18: // com.weldatra.advodroid.datarepository.jobs.JobRepository 
          return (T) DataModule_ProvideJobRepositoryFactory.provideJobRepository(singletonCImpl.dataModule, singletonCImpl.jobDataRepositoryProvider.get());

          case 19: // com.weldatra.advodroid.datarepository.jobs.JobDataRepository 
          return (T) new JobDataRepository(singletonCImpl.jobDataSourceProvider.get());

          case 20: // com.weldatra.advodroid.datarepository.jobs.datasource.JobDataSource 
          return (T) new JobDataSource(singletonCImpl.applicationDataBaseProvider.get());

          case 21: // com.weldatra.advodroid.cache.EventCache 
          return (T) new EventCache();

          case 22: // com.weldatra.advodroid.datarepository.assistant.AssistantRepository 
          // The assistant data repository passed in is newly made, along with its data source and
          // remote source. Since the result is memoized, those objects also live as long as this
          // repository.
          return (T) DataModule_ProvideAssisntantRepositoryFactory.provideAssisntantRepository(singletonCImpl.dataModule, singletonCImpl.assistantDataRepository());

          case 23: // com.weldatra.advodroid.cache.CacheApplicationDataBase 
          return (T) DataModule_ProvideCacheDBFactory.provideCacheDataBase(singletonCImpl.dataModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 24: // com.weldatra.advodroid.cache.FeatureFlagCacheManager 
          return (T) new FeatureFlagCacheManager(singletonCImpl.programsRepositoryProvider.get());

          case 25: // com.weldatra.advodroid.datarepository.programs.ProgramsRepository 
          return (T) DataModule_ProvideProgramsRepositoryFactory.provideProgramsRepository(singletonCImpl.dataModule, singletonCImpl.programsDataRepositoryProvider.get());

          case 26: // com.weldatra.advodroid.datarepository.programs.ProgramsDataRepository 
          return (T) new ProgramsDataRepository(singletonCImpl.remoteProgramsDataSourceProvider.get(), singletonCImpl.programsDataSourceProvider.get(), singletonCImpl.programDataCacheManagerProvider.get());

          case 27: // com.weldatra.advodroid.datarepository.programs.datasource.RemoteProgramsDataSource 
          return (T) new RemoteProgramsDataSource(singletonCImpl.profileRepositoryProvider.get(), singletonCImpl.retrofitHelperProvider.get());

          case 28: // io.reactivex.disposables.CompositeDisposable 
          return (T) DataModule_ProvideGlobalCompositeDisposableFactory.provideGlobalCompositeDisposable(singletonCImpl.dataModule);

          case 29: // com.weldatra.advodroid.util.helpers.ProgramDataHelper 
          return (T) DataModule_ProvideProgramDataHelperFactory.provideProgramDataHelper(singletonCImpl.dataModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 30: // com.weldatra.advodroid.datarepository.feeds.FeedRepository 
          return (T) DataModule_ProvideFeedRepositoryFactory.provideFeedRepository(singletonCImpl.dataModule, singletonCImpl.feedDataRepositoryProvider.get());

          case 31: // com.weldatra.advodroid.datarepository.feeds.FeedDataRepository 
          // This case calls four unscoped helper methods, so each FeedDataRepository owns its own
          // cards factory, cache content list source, cache cards factory and action source.
          // Because this provider is memoized, that happens once.
          return (T) new FeedDataRepository(singletonCImpl.feedDataSourceProvider.get(), singletonCImpl.cardsModelFactory(), singletonCImpl.cacheContentListDataSource(), singletonCImpl.cacheCardsModelFactory(), singletonCImpl.actionDataSource(), singletonCImpl.programDataCacheManagerProvider.get());

          case 32: // com.weldatra.advodroid.datarepository.feeds.datasource.FeedDataSource 
          return (T) new FeedDataSource(singletonCImpl.cacheApplicationDataBaseProvider.get(), singletonCImpl.applicationDataBaseProvider.get(), singletonCImpl.remoteFeedDataSourceProvider.get());

          case 33: // com.weldatra.advodroid.cache_content.CacheContentListCommunicator 
          return (T) new CacheContentListCommunicator(singletonCImpl.retrofitHelperProvider.get());

          case 34: // com.weldatra.advodroid.api.services.SubmitContentService 
          return (T) NetworkModule_ProvideSubmitContentServiceFactory.provideSubmitContentService(singletonCImpl.networkModule, singletonCImpl.serviceInfoManager());

          case 35: // com.weldatra.advodroid.appconfiguration.ConfigurationReader 
          // The configuration reader is created and then given the cache manager. Requesting it
          // can therefore trigger the whole CacheManager chain if that has not been built yet.
          return (T) singletonCImpl.injectConfigurationReader2(ConfigurationReader_Factory.newInstance());

          case 36: // com.weldatra.advodroid.util.EventQueue 
          return (T) UIModule_ProvideEventQueueFactory.provideEventQueue(singletonCImpl.uIModule);

          case 37: // com.weldatra.advodroid.job.ApiJobManagerHandler 
          return (T) NetworkModule_ProvideApiJobManagetHandlerFactory.provideApiJobManagerHandler(singletonCImpl.networkModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.jobCacheManagerProvider.get());

          case 38: // com.weldatra.advodroid.datarepository.feeds.FeedsActionRepository 
          return (T) DataModule_ProvideFeedsActionRepositoryFactory.provideFeedsActionRepository(singletonCImpl.dataModule, singletonCImpl.feedRepositoryProvider.get());

          case 39: // com.weldatra.advodroid.submitcontent.contentPicker.ContentPickerFactory 
          return (T) new ContentPickerFactory();

          case 40: // com.weldatra.advodroid.api.network.ErrorHandler 
          return (T) new ErrorHandler();

          case 41: // com.weldatra.advodroid.cache.FeedsCacheManager 
          return (T) new FeedsCacheManager();

          case 42: // com.weldatra.advodroid.datarepository.notificationcenter.NotificationCenterRepository 
          return (T) DataModule_ProvideNotificationCenterRepositoryFactory.provideNotificationCenterRepository(singletonCImpl.dataModule, singletonCImpl.notificationCenterDataRepositoryProvider.get());

          case 43: // com.weldatra.advodroid.datarepository.notificationcenter.NotificationCenterDataRepository 
          return (T) new NotificationCenterDataRepository(singletonCImpl.notificationCenterRemoteDataSourceProvider.get());

          case 44: // com.weldatra.advodroid.datarepository.notificationcenter.datasource.NotificationCenterRemoteDataSource 
          return (T) new NotificationCenterRemoteDataSource(singletonCImpl.retrofitHelperProvider.get());

          case 45: // com.weldatra.advodroid.restrictions.RestrictionHandler 
          return (T) DataModule_ProvideRestrictionHandlerFactory.provideRestrictionHandler(singletonCImpl.dataModule);

          case 46: // com.weldatra.advodroid.datarepository.search.SearchRepository 
          return (T) DataModule_ProvideSearchRepositoryFactory.provideSearchRepository(singletonCImpl.dataModule, singletonCImpl.searchDataRepositoryProvider.get());

          case 47: // com.weldatra.advodroid.datarepository.search.SearchDataRepository 
          return (T) new SearchDataRepository(singletonCImpl.searchDataSourceProvider.get(), singletonCImpl.searchRemoteDataSourceProvider.get());

          case 48: // com.weldatra.advodroid.datarepository.search.datasource.SearchDataSource 
          return (T) new SearchDataSource(singletonCImpl.cacheApplicationDataBaseProvider.get());

          case 49: // com.weldatra.advodroid.datarepository.search.datasource.SearchRemoteDataSource 
          return (T) new SearchRemoteDataSource(singletonCImpl.retrofitHelperProvider.get());

          // Valid ids are 0 to 49. Any other id throws AssertionError.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
