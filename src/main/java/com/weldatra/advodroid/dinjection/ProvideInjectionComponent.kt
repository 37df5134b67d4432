/*
 * Exposes Hilt members-injection methods on the application-wide singleton component, for objects
 * that Hilt does not construct itself, such as jobs, card models, adapters, data sources and
 * handlers. Each method takes an already created instance, and the Dagger-generated implementation
 * assigns that instance's @Inject fields and calls its @Inject methods using singleton bindings. A
 * caller first obtains the entry point from the application component, for example through Hilt's
 * EntryPointAccessors, then calls the matching method on the instance before that instance reads
 * any injected member. The methods share no state. Repeated calls on one instance simply assign
 * its members again: singleton-scoped bindings give the same objects and unscoped ones give fresh
 * ones.
 */
package com.weldatra.advodroid.dinjection

import com.weldatra.advodroid.activity.FeedWebViewActivity
import com.weldatra.advodroid.activityfeed.FeedModelConverter
import com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingQuestionsCardDataModel
import com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingVideoCardDataModel
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseQuestionCardModel
import com.weldatra.advodroid.activityfeed.ui.ActionBottomBarClickHandler
import com.weldatra.advodroid.analytics.tracking.FeedAnalytics
import com.weldatra.advodroid.appconfiguration.ConfigurationReader
import com.weldatra.advodroid.assistantWidget.inbox.AssistantInboxDataProvider
import com.weldatra.advodroid.assistantWidget.inbox.AssistantInboxWidget
import com.weldatra.advodroid.assistantWidget.inbox.AssistantInboxWidgetSmall
import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler
import com.weldatra.advodroid.assistantredux.data.AssistantDataSourceFactory
import com.weldatra.advodroid.assistantredux.data.AssistantPageListDataSource
import com.weldatra.advodroid.assistantredux.data.AssistantResourcesPageKeyedDataSource
import com.weldatra.advodroid.assistantredux.data.AssistantServicesPageKeyedDataSource
import com.weldatra.advodroid.assistantredux.data.TodoBoundaryCallback
import com.weldatra.advodroid.assistantredux.models.NotificationCardItemModel
import com.weldatra.advodroid.assistantredux.models.NotificationCardModel
import com.weldatra.advodroid.assistantredux.search.MessageProcessor
import com.weldatra.advodroid.bottomnav.BottomNavigationManager
import com.weldatra.advodroid.carouselcards.CarouselCardListAdapter
import com.weldatra.advodroid.customtabs.ApproveDialogActivity
import com.weldatra.advodroid.customtabs.CustomTabBroadcastReceiver
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardManager
import com.weldatra.advodroid.events.handlers.ProfileEventsHandler
import com.weldatra.advodroid.events.handlers.SnackBarEventsHandler
import com.weldatra.advodroid.events.handlers.SwitchProgramEventHandler
import com.weldatra.advodroid.job.adminactions.LogoutJob
import com.weldatra.advodroid.job.misc.FetchFeedItemJob
import com.weldatra.advodroid.job.useractions.AcknowledgeNotificationJob
import com.weldatra.advodroid.job.useractions.ApproveContentJob
import com.weldatra.advodroid.job.useractions.AssistantActionJob
import com.weldatra.advodroid.job.useractions.BookmarkContentJob
import com.weldatra.advodroid.job.useractions.ContentViewedJob
import com.weldatra.advodroid.job.useractions.FollowChannelJob
import com.weldatra.advodroid.job.useractions.ImageUploadHelper
import com.weldatra.advodroid.job.useractions.ImageUploadJob
import com.weldatra.advodroid.job.useractions.LikeContentJob
import com.weldatra.advodroid.job.useractions.NotificationCenterApiJob
import com.weldatra.advodroid.job.useractions.PostShareJob
import com.weldatra.advodroid.job.useractions.ResetUnviewedCounterJob
import com.weldatra.advodroid.job.useractions.SubmitAnswerJob
import com.weldatra.advodroid.job.useractions.SubmitContentJob
import com.weldatra.advodroid.job.useractions.UpdateContentJob
import com.weldatra.advodroid.job.useractions.UpdateProgramMemberShipJob
import com.weldatra.advodroid.job.useractions.UploadProfileImageJob
import com.weldatra.advodroid.job.useractions.UploadVideoJob
import com.weldatra.advodroid.login.authorization.authorizationManager.baseManager.BaseAuthorizationManager
import com.weldatra.advodroid.preferences.SCPreferencesFragment
import com.weldatra.advodroid.pushnotification.PushNotificationManager
import com.weldatra.advodroid.submitcontent.handler.BaseSubmissionHandler
import com.weldatra.advodroid.submitcontent.process.ContentPickerManager
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler
import com.weldatra.advodroid.upgrade.migrations.Migration0_40500
import com.weldatra.advodroid.userprofile.adapters.UserProfileAdapter
import com.weldatra.advodroid.userprofile.orgChart.OrgChartPageListDataSource
import com.weldatra.advodroid.util.DeviceToken
import com.weldatra.advodroid.util.helpers.ProgramDataHelper
import com.weldatra.advodroid.videoplayer.exoplayer.VideoUtil

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface ProvideInjectionComponent {
    fun injectBaseQuestionCardModel(baseQuestionCardModel: BaseQuestionCardModel)
    /**
     * Same rule as for the question card base type: a subclass instance gets only the members
     * BaseArticleCardClickHandler declares or inherits.
     */
    fun injectBaseArticleCardClickHandler(articleCardClickHandler: BaseArticleCardClickHandler)
    fun injectLogoutJob(logoutJob: LogoutJob)
    fun injectUploadProfileImageJob(uploadProfileImageJob: UploadProfileImageJob)
    fun injectBaseAuthorizationManager(baseAuthorizationManager: BaseAuthorizationManager)
    fun injectAssistantDataSourceFactory(assistantDataSourceFactory: AssistantDataSourceFactory)
    fun injectLikeContentJob(likeContentJob: LikeContentJob)
    /**
     * The activity is filled through this call rather than through an activity-scoped component,
     * so only singleton bindings reach it, and the call has to happen before any injected member
     * is read.
     */
    fun injectFeedWebViewActivity(activity: FeedWebViewActivity)
    fun injectCarouselCardListAdapter(carouselCardListAdapter: CarouselCardListAdapter)
    fun injectSubmitContentJob(submitContentJob: SubmitContentJob)
    fun injectSubmitAnswerJob(submitAnswerJob: SubmitAnswerJob)
    fun injectOnboardingVideoCardDataModel(onboardingVideoCardDataModel: OnboardingVideoCardDataModel)
    /**
     * The migration's injected members are set only once this runs, so it must be injected before
     * it executes.
     */
    fun injectMigration0_40500(migration0_40500: Migration0_40500)
    fun injectDeviceSessionGuardManager(deviceSessionGuardManager: DeviceSessionGuardManager)
    /**
     * A receiver built outside Hilt gets its singleton dependencies only through this call, after
     * construction.
     */
    fun injectCustomTabBroadcastReceiver(customTabBroadcastReceiver: CustomTabBroadcastReceiver)
    fun injectFeedAnalytics(feedAnalytics: FeedAnalytics)
    fun injectConfigurationReader(configurationReader: ConfigurationReader)
    fun injectBaseSubmissionHandler(baseSubmissionHandler: BaseSubmissionHandler)
    fun injectImageUploadHelper(imageUploadHelper: ImageUploadHelper)
    fun injectSnackBarEventsHandler(snackBarEventsHandler: SnackBarEventsHandler)
    fun injectUploadVideoJob(uploadVideoJob: UploadVideoJob)
    fun injectNotificationCardItemModel(notificationCardItemModel: NotificationCardItemModel)
    fun injectContentPickerManager(contentPickerManager: ContentPickerManager)
    fun injectAssistantInboxWidget(assistantInboxWidget: AssistantInboxWidget)
    fun injectNotificationCardModel(notificationCardModel: NotificationCardModel)
    fun injectUserProfileAdapter(userProfileAdapter: UserProfileAdapter)
    fun injectUpdateProgramMemberShipJob(updateProgramMemberShipJob: UpdateProgramMemberShipJob)
    fun injectAssistantInboxDataProvider(assistantInboxDataProvider: AssistantInboxDataProvider)
    fun injectTodoBoundaryCallback(todoBoundaryCallback: TodoBoundaryCallback)
    fun injectSwitchProgramEventHandler(switchProgramEventHandler: SwitchProgramEventHandler)
    /**
     * Same as the other activity method: it receives singleton bindings only, and only through an
     * explicit call.
     */
    fun injectApproveDialogActivity(approveDialogActivity: ApproveDialogActivity)
    fun injectDeviceToken(deviceToken: DeviceToken)
    /**
     * Paged data sources and their boundary callbacks are created outside Hilt, so each one needs
     * its matching call before it reads an injected member.
     */
    fun injectAssistantServicesPageKeyedDataSource(assistantServiceDataSource: AssistantServicesPageKeyedDataSource)
    fun injectNotificationCenterApiJob(notificationCenterApiJob: NotificationCenterApiJob)
    fun injectAssistantResourcesPageKeyedDataSource(assistantResourcesPageKeyedDataSource: AssistantResourcesPageKeyedDataSource)
    fun injectVideoUtil(videoUtil: VideoUtil)
    fun injectAssistantUserActionsHandler(assistantUserActionsHandler: AssistantUserActionsHandler)
    fun injectBottomNavigationManager(bottomNavigationManager: BottomNavigationManager)
    fun injectBookmarkContentJob(bookmarkJob: BookmarkContentJob)
    fun injectFollowChannelJob(followChannelJob: FollowChannelJob)
    fun injectApproveContentJob(approveContentJob: ApproveContentJob)
    fun injectPostShareJob(pushShareJob: PostShareJob)
    fun injectFeedModelConverter(converter: FeedModelConverter)
    /**
     * The fragment receives singleton bindings only; anything bound in fragment or activity
     * components cannot be requested through this method.
     */
    fun injectSCPreferencesFragment(preferencesFragment: SCPreferencesFragment)
    fun injectResetUnviewedCounterJob(unviewedCounterJob: ResetUnviewedCounterJob)
    fun injectAssistantPageListDataSource(dataSource: AssistantPageListDataSource)
    fun injectPushNotificationManager(manager: PushNotificationManager)
    fun injectAcknowledgeNotificationJob(acknowledgeNotificationJob: AcknowledgeNotificationJob)
    fun injectActionBottomBarClickHandler(actionBottomBarClickHandler: ActionBottomBarClickHandler)
    fun injectAssistantInboxWidgetSmall(assistantInboxWidgetSmall: AssistantInboxWidgetSmall)
    fun injectFetchFeedItemJob(fetchFeedItemJob: FetchFeedItemJob)
    fun injectImageUploadJob(imageUploadJob: ImageUploadJob)
    fun injectProgramDataHelper(dataHelper: ProgramDataHelper)
    fun injectOrgChartPageListDataSource(orgChartPageListDataSource: OrgChartPageListDataSource)
    fun injectAssistantActionJob(assistantActionJob: AssistantActionJob)
    fun injectProfileEventsHandler(profileEventsHandler: ProfileEventsHandler)
    fun injectContentViewedJob(contentViewedJob: ContentViewedJob)
    fun injectOnboardingQuestionsCardDataModel(onboardingQuestionsCardDataModel: OnboardingQuestionsCardDataModel)
    fun injectUpdateContentJob(updateContentJob: UpdateContentJob)
    fun injectMessageProcessor(messageProcessor: MessageProcessor)
}
