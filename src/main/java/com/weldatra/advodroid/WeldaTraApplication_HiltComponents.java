/*
 * Builds the application's Dagger Hilt component tree. SingletonC is the root, with
 * ActivityRetainedC and ServiceC as its children. ActivityRetainedC is the parent of ActivityC and
 * ViewModelC, ActivityC is the parent of FragmentC and ViewC, and FragmentC is the parent of
 * ViewWithFragmentC. A parent reaches a child only through a builder that one of the nested
 * builder modules binds and that the parent installs, so a child can be built only from a live
 * parent and sees its ancestors' bindings but never a sibling's. Each component carries one scope
 * annotation, so a binding with that scope yields one instance per component instance. Screens are
 * injected through the injector interfaces each component extends, and view models are wired by
 * key modules in ActivityRetainedC paired with binds modules in ViewModelC.
 */
package com.weldatra.advodroid;

import com.weldatra.advodroid.activity.AssetsLoadingActivity_GeneratedInjector;
import com.weldatra.advodroid.activity.CommentsWebViewActivity_GeneratedInjector;
import com.weldatra.advodroid.activity.LauncherActivity_GeneratedInjector;
import com.weldatra.advodroid.activity.MainActivity_GeneratedInjector;
import com.weldatra.advodroid.activity.SuperActivity_GeneratedInjector;
import com.weldatra.advodroid.activity.WelcomeActivity_GeneratedInjector;
import com.weldatra.advodroid.activityfeed.filters.FeedsFragment_GeneratedInjector;
import com.weldatra.advodroid.activityfeed.filters.FilteredFeedsFragment_GeneratedInjector;
import com.weldatra.advodroid.activityfeed.fragments.BaseFeedsViewModel_HiltModules;
import com.weldatra.advodroid.assistant.AssistantContentActivity_GeneratedInjector;
import com.weldatra.advodroid.assistant.AssistantExploreActivity_GeneratedInjector;
import com.weldatra.advodroid.assistantredisign.explore.AssistantExploreFragment_GeneratedInjector;
import com.weldatra.advodroid.assistantredisign.explore.AssistantExploreViewModel_HiltModules;
import com.weldatra.advodroid.assistantredisign.inbox.AssistantInboxFragment_GeneratedInjector;
import com.weldatra.advodroid.assistantredisign.inbox.AssistantInboxViewModel_HiltModules;
import com.weldatra.advodroid.assistantredisign.landing.AssistantLandingFragment_GeneratedInjector;
import com.weldatra.advodroid.assistantredisign.landing.AssistantLandingViewModel_HiltModules;
import com.weldatra.advodroid.assistantredisign.notifications.AssistantNotificationsFragment_GeneratedInjector;
import com.weldatra.advodroid.assistantredisign.notifications.AssistantNotificationsViewModel_HiltModules;
import com.weldatra.advodroid.assistantredux.AssistantDetailsFragment_GeneratedInjector;
import com.weldatra.advodroid.assistantredux.AssistantDetailsViewModel_HiltModules;
import com.weldatra.advodroid.assistantredux.AssistantServiceDetailsFragment_GeneratedInjector;
import com.weldatra.advodroid.assistantredux.landing.AssistantBotFragment_GeneratedInjector;
import com.weldatra.advodroid.assistantredux.landing.AssistantBotViewModel_HiltModules;
import com.weldatra.advodroid.assistantredux.search.AllCommandsFragment_GeneratedInjector;
import com.weldatra.advodroid.assistantredux.search.AllShortcutsLinksFragment_GeneratedInjector;
import com.weldatra.advodroid.assistantredux.search.AllTlcLinksViewModel_HiltModules;
import com.weldatra.advodroid.assistantredux.search.AssistantSearchFragment_GeneratedInjector;
import com.weldatra.advodroid.assistantredux.search.AssistantSearchViewModel_HiltModules;
import com.weldatra.advodroid.channeldetails.ChannelAboutPageViewModel_HiltModules;
import com.weldatra.advodroid.channeldetails.ChannelFeedActivity_GeneratedInjector;
import com.weldatra.advodroid.channeldetails.ChannelFeedViewModel_HiltModules;
import com.weldatra.advodroid.channeldetails.ChannelShortcutsViewModel_HiltModules;
import com.weldatra.advodroid.channeldetails.TopicMembersViewModel_HiltModules;
import com.weldatra.advodroid.channeldetails.fragments.ChannelAboutFragment_GeneratedInjector;
import com.weldatra.advodroid.channeldetails.fragments.ChannelFeedFragment_GeneratedInjector;
import com.weldatra.advodroid.channeldetails.fragments.ChannelShortcutsFragment_GeneratedInjector;
import com.weldatra.advodroid.channeldetails.fragments.TopicMembersFragment_GeneratedInjector;
import com.weldatra.advodroid.contentlists.ContentListActivity_GeneratedInjector;
import com.weldatra.advodroid.contentlists.ContentListsActivityViewModel_HiltModules;
import com.weldatra.advodroid.contentlists.LikesListViewModel_HiltModules;
import com.weldatra.advodroid.contentlists.fragment.LikesListFragment_GeneratedInjector;
import com.weldatra.advodroid.customtabs.ApproveDialogActivity_GeneratedInjector;
import com.weldatra.advodroid.customviews.SliderImageActivity_GeneratedInjector;
import com.weldatra.advodroid.deeplinking.ContentDeepLinkDialogFragment_GeneratedInjector;
import com.weldatra.advodroid.deeplinking.DeepLinkingActivity_GeneratedInjector;
import com.weldatra.advodroid.deeplinking.DeepLinkingSingleFeedItemActivity_GeneratedInjector;
import com.weldatra.advodroid.deeplinking.DeeplinkHandler_GeneratedInjector;
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardActivity_GeneratedInjector;
import com.weldatra.advodroid.devicesessionguardmanager.fragments.PasswordLoginIdentityFragment_GeneratedInjector;
import com.weldatra.advodroid.dinjection.ProvideInjectionComponent;
import com.weldatra.advodroid.dinjection.modules.AssistantModule;
import com.weldatra.advodroid.dinjection.modules.DataModule;
import com.weldatra.advodroid.dinjection.modules.HiltWrapper_ContextModule;
import com.weldatra.advodroid.dinjection.modules.NetworkModule;
import com.weldatra.advodroid.dinjection.modules.UIModule;
import com.weldatra.advodroid.explore.DiscoverActivity_GeneratedInjector;
import com.weldatra.advodroid.explore.DiscoverViewModel_HiltModules;
import com.weldatra.advodroid.journey.JourneyViewModel_HiltModules;
import com.weldatra.advodroid.journey.JourneyWebViewActivity_GeneratedInjector;
import com.weldatra.advodroid.login.LoginBootStrapActivity_GeneratedInjector;
import com.weldatra.advodroid.login.MultitenantProgramListViewModel_HiltModules;
import com.weldatra.advodroid.login.authentication.LoginActivity_GeneratedInjector;
import com.weldatra.advodroid.login.authentication.fragments.LoginRegistrationFragment_GeneratedInjector;
import com.weldatra.advodroid.login.authorization.AuthorizationActivity_GeneratedInjector;
import com.weldatra.advodroid.login.multitenant.MultiTenantLoginActivity_GeneratedInjector;
import com.weldatra.advodroid.login.multitenant.fragments.MultitenantLoginRegistrationFragment_GeneratedInjector;
import com.weldatra.advodroid.login.programlist.MultitenantProgamListActivity_GeneratedInjector;
import com.weldatra.advodroid.login.programlist.ProgramListActivity_GeneratedInjector;
import com.weldatra.advodroid.note.ContentActionViewModel_HiltModules;
import com.weldatra.advodroid.note.NoteActivity_GeneratedInjector;
import com.weldatra.advodroid.notificationcenter.NotificationCenterViewModel_HiltModules;
import com.weldatra.advodroid.notificationcenter.ui.EmptyFragmentActivity_GeneratedInjector;
import com.weldatra.advodroid.notificationcenter.ui.NotificationCenterFragment_GeneratedInjector;
import com.weldatra.advodroid.preferences.MainMenuFragment_GeneratedInjector;
import com.weldatra.advodroid.preferences.PrimarySettingsFragment_GeneratedInjector;
import com.weldatra.advodroid.preferences.PrimarySettingsViewModel_HiltModules;
import com.weldatra.advodroid.preferences.SCPreferenceViewModel_HiltModules;
import com.weldatra.advodroid.preferences.SCPreferencesFragmentActivity_GeneratedInjector;
import com.weldatra.advodroid.preferences.SCPreferencesFragment_GeneratedInjector;
import com.weldatra.advodroid.qrcode.OrganizationCodeActivity_GeneratedInjector;
import com.weldatra.advodroid.qrcode.ShareQRCodeBottomSheet_GeneratedInjector;
import com.weldatra.advodroid.search.SearchFragment_GeneratedInjector;
import com.weldatra.advodroid.search.SearchViewModel_HiltModules;
import com.weldatra.advodroid.shortcuts.ShortcutActivity_GeneratedInjector;
import com.weldatra.advodroid.shortcuts.ShortcutViewModel_HiltModules;
import com.weldatra.advodroid.submitcontent.ActivityEditArticle_GeneratedInjector;
import com.weldatra.advodroid.submitcontent.SubmissionStatsFragment_GeneratedInjector;
import com.weldatra.advodroid.submitcontent.SubmitContentActivity_GeneratedInjector;
import com.weldatra.advodroid.submitcontent.channelselection.ChannelSelectionViewModel_HiltModules;
import com.weldatra.advodroid.submitcontent.channelselection.ChannelsSelectionActivity_GeneratedInjector;
import com.weldatra.advodroid.submitcontent.crop.CropFragmentActivity_GeneratedInjector;
import com.weldatra.advodroid.submitcontent.crop.TrimVideoFragment_GeneratedInjector;
import com.weldatra.advodroid.submitcontent.model.SubmissionContainerViewModel_HiltModules;
import com.weldatra.advodroid.submitcontent.submitprefrences.SubmitPreferenceBottomSheet_GeneratedInjector;
import com.weldatra.advodroid.ui.base.BaseContentListFragment_GeneratedInjector;
import com.weldatra.advodroid.ui.common.ShareIntentBlankActivity_GeneratedInjector;
import com.weldatra.advodroid.ui.common.overflowmenu.fragments.BottomSheetOverFlowMenu_GeneratedInjector;
import com.weldatra.advodroid.ui.common.overflowmenu.fragments.PostDetailViewModel_HiltModules;
import com.weldatra.advodroid.ui.common.sharedialog.fragments.BottomSheetShareDialog_GeneratedInjector;
import com.weldatra.advodroid.userprofile.ConfirmIdentityActivity_GeneratedInjector;
import com.weldatra.advodroid.userprofile.UserProfileActivity_GeneratedInjector;
import com.weldatra.advodroid.userprofile.UserProfileEditActivity_GeneratedInjector;
import com.weldatra.advodroid.userprofile.fragments.EditUserProfileViewModel_HiltModules;
import com.weldatra.advodroid.userprofile.fragments.NewEditUserProfileFragment_GeneratedInjector;
import com.weldatra.advodroid.userprofile.fragments.UserProfileFragment_GeneratedInjector;
import com.weldatra.advodroid.userprofile.fragments.UserProfileViewModel_HiltModules;
import com.weldatra.advodroid.userprofile.orgChart.OrgChartActivity_GeneratedInjector;
import com.weldatra.advodroid.videoplayer.exoplayer.VideoPlayerActivity_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import javax.inject.Singleton;

public final class WeldaTraApplication_HiltComponents {
  /**
   * Private and empty so the holder is never instantiated, because every member is a static nested
   * type.
   */
  private WeldaTraApplication_HiltComponents() {
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * ViewWithFragmentCBuilderModule binds the library's ViewWithFragmentComponentBuilder type to
     * this builder, so a request for the generic builder from inside FragmentC gets this concrete
     * one.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Fragment-level component, one per fragment instance, and a child of ActivityC through
   * FragmentCBuilderModule. Each *_GeneratedInjector interface it extends contributes the inject
   * method for one fragment type, so a new injected fragment needs its interface added to this
   * list. It installs ViewWithFragmentCBuilderModule, which is what lets
   * ViewWithFragmentComponentBuilderEntryPoint resolve, and removing either one breaks views
   * created inside fragments. FragmentEntryPoint exposes the pieces a fragment's default view
   * model factory is built from.
   */
  @Subcomponent(
      modules = WeldaTraApplication_HiltComponents.ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements FeedsFragment_GeneratedInjector,
      FilteredFeedsFragment_GeneratedInjector,
      AssistantExploreFragment_GeneratedInjector,
      AssistantInboxFragment_GeneratedInjector,
      AssistantLandingFragment_GeneratedInjector,
      AssistantNotificationsFragment_GeneratedInjector,
      AssistantDetailsFragment_GeneratedInjector,
      AssistantServiceDetailsFragment_GeneratedInjector,
      AssistantBotFragment_GeneratedInjector,
      AllCommandsFragment_GeneratedInjector,
      AllShortcutsLinksFragment_GeneratedInjector,
      AssistantSearchFragment_GeneratedInjector,
      ChannelAboutFragment_GeneratedInjector,
      ChannelFeedFragment_GeneratedInjector,
      ChannelShortcutsFragment_GeneratedInjector,
      TopicMembersFragment_GeneratedInjector,
      LikesListFragment_GeneratedInjector,
      ContentDeepLinkDialogFragment_GeneratedInjector,
      PasswordLoginIdentityFragment_GeneratedInjector,
      LoginRegistrationFragment_GeneratedInjector,
      MultitenantLoginRegistrationFragment_GeneratedInjector,
      NotificationCenterFragment_GeneratedInjector,
      MainMenuFragment_GeneratedInjector,
      PrimarySettingsFragment_GeneratedInjector,
      SCPreferencesFragment_GeneratedInjector,
      ShareQRCodeBottomSheet_GeneratedInjector,
      SearchFragment_GeneratedInjector,
      SubmissionStatsFragment_GeneratedInjector,
      TrimVideoFragment_GeneratedInjector,
      SubmitPreferenceBottomSheet_GeneratedInjector,
      BaseContentListFragment_GeneratedInjector,
      BottomSheetOverFlowMenu_GeneratedInjector,
      BottomSheetShareDialog_GeneratedInjector,
      NewEditUserProfileFragment_GeneratedInjector,
      UserProfileFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // ActivityC hands out this builder through
    // FragmentComponentManager.FragmentComponentBuilderEntryPoint. The Fragment instance goes in
    // through FragmentComponentBuilder before build, so every FragmentC is tied to exactly one
    // fragment.
    @Subcomponent.Builder
    public interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * View-level component for views hosted directly by an activity, and a child of ActivityC
   * through ViewCBuilderModule. Like ViewWithFragmentC it adds no modules or injectors. It cannot
   * see FragmentC bindings because FragmentC is a sibling, not an ancestor.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * ViewCBuilderModule binds this builder to ViewComponentBuilder, and ActivityC reaches it
     * through ViewComponentManager.ViewComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Holds view model bindings and is a child of ActivityRetainedC, not ActivityC, so it sees
   * singleton and retained bindings but no activity, fragment or view bindings. Each BindsModule
   * puts one view model's provider into the map that HiltViewModelFactory reads through
   * ViewModelFactoriesEntryPoint. The 29 view models named here match the 29 KeyModule entries in
   * ActivityRetainedC. The factory first checks a requested class against those keys and then
   * looks up its provider here, so the two lists have to name the same view models.
   */
  @Subcomponent(
      modules = {
          AllTlcLinksViewModel_HiltModules.BindsModule.class,
          AssistantBotViewModel_HiltModules.BindsModule.class,
          AssistantDetailsViewModel_HiltModules.BindsModule.class,
          AssistantExploreViewModel_HiltModules.BindsModule.class,
          AssistantInboxViewModel_HiltModules.BindsModule.class,
          AssistantLandingViewModel_HiltModules.BindsModule.class,
          AssistantNotificationsViewModel_HiltModules.BindsModule.class,
          AssistantSearchViewModel_HiltModules.BindsModule.class,
          BaseFeedsViewModel_HiltModules.BindsModule.class,
          ChannelAboutPageViewModel_HiltModules.BindsModule.class,
          ChannelFeedViewModel_HiltModules.BindsModule.class,
          ChannelSelectionViewModel_HiltModules.BindsModule.class,
          ChannelShortcutsViewModel_HiltModules.BindsModule.class,
          ContentActionViewModel_HiltModules.BindsModule.class,
          ContentListsActivityViewModel_HiltModules.BindsModule.class,
          DiscoverViewModel_HiltModules.BindsModule.class,
          EditUserProfileViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          JourneyViewModel_HiltModules.BindsModule.class,
          LikesListViewModel_HiltModules.BindsModule.class,
          MultitenantProgramListViewModel_HiltModules.BindsModule.class,
          NotificationCenterViewModel_HiltModules.BindsModule.class,
          PostDetailViewModel_HiltModules.BindsModule.class,
          PrimarySettingsViewModel_HiltModules.BindsModule.class,
          SCPreferenceViewModel_HiltModules.BindsModule.class,
          SearchViewModel_HiltModules.BindsModule.class,
          ShortcutViewModel_HiltModules.BindsModule.class,
          SubmissionContainerViewModel_HiltModules.BindsModule.class,
          TopicMembersViewModel_HiltModules.BindsModule.class,
          UserProfileViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // ViewModelCBuilderModule binds this builder to ViewModelComponentBuilder. The factory builds
    // a fresh ViewModelC for each view model it creates, so a @ViewModelScoped binding is shared
    // only inside one view model, never between two.
    @Subcomponent.Builder
    public interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Activity-level component, one per activity instance, and a child of ActivityRetainedC through
   * ActivityCBuilderModule. Each injector interface gives the inject method for one activity type,
   * DeeplinkHandler's included. The entry points let an activity reach its view model factories
   * and the builders of its FragmentC and ViewC children, which exist only because
   * FragmentCBuilderModule and ViewCBuilderModule are installed here. HiltWrapper_ActivityModule
   * adds bindings for the Activity itself, and the DefaultViewModelFactories module and
   * ActivityCreatorEntryPoint feed the activity's default view model factory.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          WeldaTraApplication_HiltComponents.FragmentCBuilderModule.class,
          WeldaTraApplication_HiltComponents.ViewCBuilderModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements AssetsLoadingActivity_GeneratedInjector,
      CommentsWebViewActivity_GeneratedInjector,
      LauncherActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      SuperActivity_GeneratedInjector,
      WelcomeActivity_GeneratedInjector,
      AssistantContentActivity_GeneratedInjector,
      AssistantExploreActivity_GeneratedInjector,
      ChannelFeedActivity_GeneratedInjector,
      ContentListActivity_GeneratedInjector,
      ApproveDialogActivity_GeneratedInjector,
      SliderImageActivity_GeneratedInjector,
      DeepLinkingActivity_GeneratedInjector,
      DeepLinkingSingleFeedItemActivity_GeneratedInjector,
      DeeplinkHandler_GeneratedInjector,
      DeviceSessionGuardActivity_GeneratedInjector,
      DiscoverActivity_GeneratedInjector,
      JourneyWebViewActivity_GeneratedInjector,
      LoginBootStrapActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      AuthorizationActivity_GeneratedInjector,
      MultiTenantLoginActivity_GeneratedInjector,
      MultitenantProgamListActivity_GeneratedInjector,
      ProgramListActivity_GeneratedInjector,
      NoteActivity_GeneratedInjector,
      EmptyFragmentActivity_GeneratedInjector,
      SCPreferencesFragmentActivity_GeneratedInjector,
      OrganizationCodeActivity_GeneratedInjector,
      ShortcutActivity_GeneratedInjector,
      ActivityEditArticle_GeneratedInjector,
      SubmitContentActivity_GeneratedInjector,
      ChannelsSelectionActivity_GeneratedInjector,
      CropFragmentActivity_GeneratedInjector,
      ShareIntentBlankActivity_GeneratedInjector,
      ConfirmIdentityActivity_GeneratedInjector,
      UserProfileActivity_GeneratedInjector,
      UserProfileEditActivity_GeneratedInjector,
      OrgChartActivity_GeneratedInjector,
      VideoPlayerActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Takes the Activity instance before build. ActivityRetainedC hands it out through
    // ActivityComponentManager.ActivityComponentBuilderEntryPoint, so a retained component has to
    // exist before any ActivityC can be built.
    @Subcomponent.Builder
    public interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Retained component that survives configuration changes of an activity. It is a child of
   * SingletonC through ActivityRetainedCBuilderModule and the parent of both ActivityC and
   * ViewModelC. Each KeyModule adds one view model's key to the set the default factories check to
   * decide whether Hilt serves a ViewModel class; a class missing from the set goes to the
   * non-Hilt delegate factory. The LifecycleModule provides the retained lifecycle that the
   * lifecycle entry point below exposes.
   */
  @Subcomponent(
      modules = {
          AllTlcLinksViewModel_HiltModules.KeyModule.class,
          AssistantBotViewModel_HiltModules.KeyModule.class,
          AssistantDetailsViewModel_HiltModules.KeyModule.class,
          AssistantExploreViewModel_HiltModules.KeyModule.class,
          AssistantInboxViewModel_HiltModules.KeyModule.class,
          AssistantLandingViewModel_HiltModules.KeyModule.class,
          AssistantNotificationsViewModel_HiltModules.KeyModule.class,
          AssistantSearchViewModel_HiltModules.KeyModule.class,
          BaseFeedsViewModel_HiltModules.KeyModule.class,
          ChannelAboutPageViewModel_HiltModules.KeyModule.class,
          ChannelFeedViewModel_HiltModules.KeyModule.class,
          ChannelSelectionViewModel_HiltModules.KeyModule.class,
          ChannelShortcutsViewModel_HiltModules.KeyModule.class,
          ContentActionViewModel_HiltModules.KeyModule.class,
          ContentListsActivityViewModel_HiltModules.KeyModule.class,
          DiscoverViewModel_HiltModules.KeyModule.class,
          EditUserProfileViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          JourneyViewModel_HiltModules.KeyModule.class,
          LikesListViewModel_HiltModules.KeyModule.class,
          MultitenantProgramListViewModel_HiltModules.KeyModule.class,
          NotificationCenterViewModel_HiltModules.KeyModule.class,
          PostDetailViewModel_HiltModules.KeyModule.class,
          PrimarySettingsViewModel_HiltModules.KeyModule.class,
          SCPreferenceViewModel_HiltModules.KeyModule.class,
          SearchViewModel_HiltModules.KeyModule.class,
          ShortcutViewModel_HiltModules.KeyModule.class,
          WeldaTraApplication_HiltComponents.ActivityCBuilderModule.class,
          WeldaTraApplication_HiltComponents.ViewModelCBuilderModule.class,
          SubmissionContainerViewModel_HiltModules.KeyModule.class,
          TopicMembersViewModel_HiltModules.KeyModule.class,
          UserProfileViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // ActivityRetainedCBuilderModule binds this builder to ActivityRetainedComponentBuilder.
    // SingletonC exposes it through the ActivityRetainedComponentBuilderEntryPoint, which is where
    // a retained component for an activity is first created.
    @Subcomponent.Builder
    public interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Service-level component, one per service instance, and a child of SingletonC through
   * ServiceCBuilderModule. It installs no modules and extends no service injector interfaces, so
   * it offers the singleton bindings plus the Service instance its builder takes.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Takes the Service instance before build. SingletonC hands it out through
     * ServiceComponentManager.ServiceComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    public interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          AssistantModule.class,
          DataModule.class,
          HiltWrapper_ContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          NetworkModule.class,
          WeldaTraApplication_HiltComponents.ActivityRetainedCBuilderModule.class,
          WeldaTraApplication_HiltComponents.ServiceCBuilderModule.class,
          UIModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements WeldaTraApplication_GeneratedInjector,
      ProvideInjectionComponent,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  @Module(
      subcomponents = WeldaTraApplication_HiltComponents.ViewWithFragmentC.class
  )
  @DisableInstallInCheck
  public interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bindViewWithFragmentComponentBuilder(
        WeldaTraApplication_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed by ActivityC, which makes FragmentC its child. Keeping the module in ActivityC's
   * list, not SingletonC's, is what keeps fragment bindings off the singleton and retained levels.
   */
  @Module(
      subcomponents = WeldaTraApplication_HiltComponents.FragmentC.class
  )
  @DisableInstallInCheck
  public interface FragmentCBuilderModule {
    /**
     * Resolves FragmentComponentBuilder, the type that FragmentComponentBuilderEntryPoint on
     * ActivityC returns, to FragmentC.Builder.
     */
    @Binds
    FragmentComponentBuilder bindFragmentComponentBuilder(
        WeldaTraApplication_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * Installed by ActivityC, so ViewC hangs off the activity, just as
   * ViewWithFragmentCBuilderModule hangs fragment-hosted views off FragmentC.
   */
  @Module(
      subcomponents = WeldaTraApplication_HiltComponents.ViewC.class
  )
  @DisableInstallInCheck
  public interface ViewCBuilderModule {
    /**
     * Resolves ViewComponentBuilder, the type that ViewComponentBuilderEntryPoint on ActivityC
     * returns, to ViewC.Builder.
     */
    @Binds
    ViewComponentBuilder bindViewComponentBuilder(
        WeldaTraApplication_HiltComponents.ViewC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, not ActivityC, which makes view models children of the
   * retained component so they outlive activity recreation.
   */
  @Module(
      subcomponents = WeldaTraApplication_HiltComponents.ViewModelC.class
  )
  @DisableInstallInCheck
  public interface ViewModelCBuilderModule {
    /**
     * Resolves ViewModelComponentBuilder to ViewModelC.Builder. The view model factory asks for
     * the generic type each time it creates a view model.
     */
    @Binds
    ViewModelComponentBuilder bindViewModelComponentBuilder(
        WeldaTraApplication_HiltComponents.ViewModelC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, which makes each ActivityC its child so activity bindings can
   * depend on retained and singleton ones.
   */
  @Module(
      subcomponents = WeldaTraApplication_HiltComponents.ActivityC.class
  )
  @DisableInstallInCheck
  public interface ActivityCBuilderModule {
    /**
     * Resolves ActivityComponentBuilder, the type that ActivityComponentBuilderEntryPoint on
     * ActivityRetainedC returns, to ActivityC.Builder.
     */
    @Binds
    ActivityComponentBuilder bindActivityComponentBuilder(
        WeldaTraApplication_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * Installed only by SingletonC, which makes ActivityRetainedC a direct child of the root.
   */
  @Module(
      subcomponents = WeldaTraApplication_HiltComponents.ActivityRetainedC.class
  )
  @DisableInstallInCheck
  public interface ActivityRetainedCBuilderModule {
    /**
     * Resolves ActivityRetainedComponentBuilder, the type that the retained builder entry point on
     * SingletonC returns, to ActivityRetainedC.Builder.
     */
    @Binds
    ActivityRetainedComponentBuilder bindActivityRetainedComponentBuilder(
        WeldaTraApplication_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * Installed only by SingletonC, which makes ServiceC a direct child of the root beside
   * ActivityRetainedC, so services see none of the activity-side bindings.
   */
  @Module(
      subcomponents = WeldaTraApplication_HiltComponents.ServiceC.class
  )
  @DisableInstallInCheck
  public interface ServiceCBuilderModule {
    /**
     * Resolves ServiceComponentBuilder, the type that ServiceComponentBuilderEntryPoint on
     * SingletonC returns, to ServiceC.Builder.
     */
    @Binds
    ServiceComponentBuilder bindServiceComponentBuilder(
        WeldaTraApplication_HiltComponents.ServiceC.Builder builder);
  }
}
