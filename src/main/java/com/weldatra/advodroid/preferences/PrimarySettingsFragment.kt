/*
 * Builds the primary settings menu as three sections of tappable items, hands them to a view model
 * and shows them through a Compose view. initPreferences reads cached program data and feature
 * flags to pick icons and visibility, then pushes a map keyed by section title resource into the
 * view model; onCreateView must create that view model before the first call. Each item's click
 * handler logs a menu tap and then starts an activity or deep link, while sign-out goes through a
 * confirmation dialog, cancels queued jobs and queues a logout job. Event bus subscriptions for
 * program data, program switch and membership changes rebuild the sections; they are registered in
 * onViewCreated and unregistered in onDestroy.
 */
package com.weldatra.advodroid.preferences

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import com.birbit.android.jobqueue.TagConstraint
import com.weldatra.advodroid.ApplicationConstants
import com.weldatra.advodroid.R
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.analytics.tracking.CommonTrackingUtil
import com.weldatra.advodroid.assistantredux.AssistantTypesRedux
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.cache.ProgramDataCacheManager
import com.weldatra.advodroid.contentlists.ContentListActivity
import com.weldatra.advodroid.deeplinking.DeeplinkHandler
import com.weldatra.advodroid.deeplinking.router.Route
import com.weldatra.advodroid.deeplinking.router.RouteHelper
import com.weldatra.advodroid.events.ProgramDataUpdatedEvent
import com.weldatra.advodroid.events.ProgramMembershipDataChanged
import com.weldatra.advodroid.events.SwitchProgramUpdateUIEvent
import com.weldatra.advodroid.explore.DiscoverActivity
import com.weldatra.advodroid.job.ApiJobManagerHandler
import com.weldatra.advodroid.job.adminactions.LogoutJob
import com.weldatra.advodroid.login.authentication.viewcontroller.LoginViewController
import com.weldatra.advodroid.login.multitenant.MultiTenantLoginActivity
import com.weldatra.advodroid.login.programlist.MultitenantProgamListActivity
import com.weldatra.advodroid.qrcode.OrganizationCodeActivity
import com.weldatra.advodroid.statemanagers.AppStateManager
import com.weldatra.advodroid.ui.common.ShareIntentBlankActivity
import com.weldatra.advodroid.userprofile.UserProfileActivity
import com.weldatra.advodroid.util.AccountUtils
import com.weldatra.advodroid.util.IntentUtils
import com.weldatra.advodroid.util.Util
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Hilt injects the lateinit fields below when the fragment attaches, so they are ready by the time
 * onCreateView calls initPreferences.
 */
@AndroidEntryPoint
class PrimarySettingsFragment : Hilt_PrimarySettingsFragment() {

    @Inject
    lateinit var cacheManager:CacheManager

    @Inject
    lateinit var programDataCacheManager: ProgramDataCacheManager

    /**
     * Used only by signOut, to reach the job queue.
     */
    @Inject
    @Transient
    lateinit var apiJobManagerHandler: ApiJobManagerHandler

    /**
     * Assigned in onCreateView. initPreferences writes to it, and the event handlers that call
     * initPreferences are registered only in onViewCreated, after this is set.
     */
    lateinit var viewModel:PrimarySettingsViewModel

    /**
     * Category labels passed as the second argument of trackEvent to group menu taps.
     */
    val accountCategory = "ACCOUNT"
    val newsInformationCategory = "NEWS & INFORMATION"

    /**
     * Rebuilds every section from the current cache state on each call, so a program switch or
     * data update changes icons and visibility without recreating the fragment. Each onClick
     * lambda captures this fragment and runs the matching open method.
     */
    fun initPreferences(){
        val currentProgram = programDataCacheManager.currentProgram
        val qrcodeUrl = currentProgram?.qrCodeImageUrl
        // A null or blank URL hides the share-organization-code item, so "" or "   " gives false
        // and a non-blank URL gives true.
        val showQrcodePreference: Boolean =
            if (qrcodeUrl == null) false else !qrcodeUrl.isBlank()
        val newsDataSection = listOf(
            SettingsItem(
                titleResource = R.string.explore,
                iconResource = if (cacheManager.featureFlagCacheManager.isAssistantIconToCompassEnabled) R.drawable.ic_vector_discover else R.drawable.ic_nav_assistant,
                onClick = { openDiscover() }
            ),
            SettingsItem(
                titleResource = R.string.resources,
                iconResource = R.drawable.ic_vector_resources,
                isVisible = (cacheManager.programDataCacheManager.isResourcesEnabled),
                onClick = { openResources() }
            ),
            SettingsItem(
                titleResource = R.string.bookmarks,
                iconResource = R.drawable.ic_bookmark_unfill,
                onClick = { openBookmarks() }
            )
        )
        // Three account items are conditional: share code needs a non-blank QR code URL, switch
        // team space needs bootstrap enabled, and feedback needs the program found under the
        // secondary identifier to have enableWeldatraSupport set to true, so a missing program
        // hides it.
        val accountSection = listOf(
            SettingsItem(
                titleResource = R.string.profile,
                iconResource = R.drawable.ic_vector_profile,
                onClick = { openProfile() }
            ),
            SettingsItem(
                titleResource = R.string.settings,
                iconResource = R.drawable.ic_vector_settings,
                onClick = { openSettings() }
            ),
            SettingsItem(
                titleResource = R.string.invite_coworkers,
                iconResource = R.drawable.ic_vector_invite,
                onClick = { openInviteColleagues() }
            ),
            SettingsItem(
                titleResource = R.string.share_org_code,
                iconResource = R.drawable.ic_qr_code,
                isVisible = showQrcodePreference ,
                onClick = { openShareOrganizationCode() }
            ),
            SettingsItem(
                titleResource = R.string.signout_from_program,
                iconResource = R.drawable.ic_vector_logout,
                onClick = { showSignOutDialog() }
            ),
            SettingsItem(
                titleResource = R.string.switch_team_space,
                iconResource = R.drawable.ic_vector_switch_account,
                isVisible = AppStateManager.isBootstrapEnabled(),
                onClick = { openSwitchCommunities() }
            ),
            SettingsItem(
                titleResource = R.string.sendfeedback,
                iconResource = R.drawable.ic_vector_feedback,
                isVisible = (cacheManager.getProgramById(StateManager.appStateSecondaryIdentifier)?.enableWeldatraSupport == true),
                onClick = { sendFeedback() }
            )
        )

        val assistantSection = listOf(
            SettingsItem(
                titleResource = R.string.command_center,
                iconResource = R.drawable.ic_vector_discover,
                onClick = { openAssistantSearch() }
            )
        )

        // Keys are string resource IDs for the section titles. mapOf keeps insertion order, so
        // iteration yields news, then assistant, then account.
        viewModel.updateSectionSettings(
            mapOf(
                R.string.preferences_category_news to newsDataSection,
                R.string.tab_assistant to assistantSection,
                R.string.preferences_category_account to accountSection
            )
        )
    }

    /**
     * Opens the content list in bookmark mode for the current profile id, leaving the other intent
     * arguments null.
     */
    fun openBookmarks(){
        trackEvent("bookmarks", newsInformationCategory)
        CommonTrackingUtil.trackOrganizationMenu("ADV:Menu:Bookmark:tap")
        startActivity(
            ContentListActivity.createFeedIntent(
                context, null, null,
                ApplicationConstants.ContentListType.BOOKMARK, null, StateManager.profileId
            )
        )
    }

    /**
     * The endpoint value only gates the action: when it is null or blank nothing happens and
     * nothing is tracked. The deep link itself is built from the ASSISTANT_SEARCH route with a
     * fixed category parameter.
     */
    fun openAssistantSearch(){
        val searchLink = cacheManager.assistantDataCacheManager.getActionEndpoint(AssistantTypesRedux.BootstrapActionTypesEnum.SEARCH.value)
        if (!searchLink.isNullOrBlank()) {
            val intent: Intent = DeeplinkHandler.createIntent(requireActivity())
            val params: HashMap<String?, String?> = HashMap()
            params["category"] = "assistant"
            intent.setData(
                Uri.parse(
                    RouteHelper.buildLinkForType(
                        Route.RouteType.ASSISTANT_SEARCH,
                        params
                    )
                )
            )
            startActivity(intent)
        }
    }

    /**
     * Starts DiscoverActivity directly, with no deep link.
     */
    fun openDiscover(){
        trackEvent("discover", newsInformationCategory)
        val intent = Intent(activity, DiscoverActivity::class.java)
        startActivity(intent)
    }
    /**
     * Opens the share activity as a dialog of type INVITE_FRIENDS.
     */
    fun openInviteColleagues(){
        trackEvent("invite_colleagues",accountCategory)
        startActivity(
            ShareIntentBlankActivity.createDialogIntent(
                activity,
                ApplicationConstants.BottomSheetDialogType.INVITE_FRIENDS
            )
        )
    }

    /**
     * setFlags replaces any flags the created intent already had with FLAG_ACTIVITY_NEW_TASK
     * alone.
     */
    fun openProfile(){
        trackEvent("profile", accountCategory)
        val intent = UserProfileActivity.createIntent(requireContext(), StateManager.profileId)
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    /**
     * Resources open through the deep link handler with a RESOURCES route and no parameters.
     */
    fun openResources(){
        CommonTrackingUtil.trackOrganizationMenu("ADV:Resources:tap")
        trackEvent("resources", newsInformationCategory)
        val intent: Intent = DeeplinkHandler.createIntent(requireActivity())
        intent.setData(Uri.parse(RouteHelper.buildLinkForType(Route.RouteType.RESOURCES, null)))
        startActivity(intent)
    }

    fun openSettings(){
        trackEvent("settings", accountCategory)
        CommonTrackingUtil.trackOrganizationMenu("ADV:Settings:tap")
        startActivity(Intent(activity, SCPreferencesFragmentActivity::class.java))
    }

    fun openShareOrganizationCode(){
        trackEvent("share_organization_code", accountCategory)
        startActivity(Intent(activity, OrganizationCodeActivity::class.java))
    }

    /**
     * Does nothing beyond tracking when the network check fails.
     */
    fun openSwitchCommunities(){
        trackEvent("switch_communities", accountCategory)
        if (Util.isNetworkAvailable(context, true, false)) {
            val multiTenantProgramDataList = AppStateManager.getProgramLookupList()
            // Without a program login, and with a lookup list that is absent or holds fewer than
            // 3 entries, the user goes to multi-tenant login with the default code and an
            // empty second argument. Otherwise the program list opens.
            if (!AppStateManager.getIsProgramLoggedIn() && ( multiTenantProgramDataList == null || multiTenantProgramDataList.size < 3 ) ) {
                startActivity(
                    MultiTenantLoginActivity.createStartIntent(
                        context,
                        LoginViewController.defaultCode, ""
                    )
                )
            } else {
                // Copying context into a local lets the null check smart-cast it. A null context
                // or a null intent from createIntent ends the call without navigating.
                val context = context
                if (context != null) {
                    val intent = MultitenantProgamListActivity.createIntent(context, true, false)
                    if (intent != null) {
                        startActivity(intent)
                    }
                }
            }
        }
    }

    fun sendFeedback(){
        trackEvent("send_feedback",accountCategory)
        IntentUtils.sendFeedbackEmail(requireActivity())
    }

    /**
     * Tracks the tap before the dialog appears, so a tap that ends in cancel still counts once as
     * sign_out. The dialog has no title; confirm calls signOut with the dialog so it can be
     * dismissed there.
     */
    fun showSignOutDialog(){
        trackEvent("sign_out", accountCategory)
        CommonTrackingUtil.trackOrganizationMenu("ADV:Settings:SignOut:tap")
        val alertDialogBuilder = AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
        alertDialogBuilder.setTitle(null).setMessage(R.string.signout_confirm)
            .setPositiveButton(R.string.signout) { dialog, id ->
                signOut(dialog)
            }
            .setNegativeButton(R.string.cancel) { dialog, id ->
                CommonTrackingUtil.trackOrganizationMenu("ADV:Settings:SignOut:cancel")
                dialog.dismiss()
            }
        val alertDialog: Dialog = alertDialogBuilder.create()
        alertDialog.show()
    }

    /**
     * A missing network is only reported as an error event and does not stop the sign-out. The
     * session id and app state identifier are read into locals and passed to LogoutJob.
     * Cancellation of all jobs, with no tags and TagConstraint.ALL, is requested before the logout
     * job is added. Then the program switch runs, the dialog closes and the activity finishes.
     */
    fun signOut(dialog: DialogInterface) {
        try {
            val internetAvailable: Boolean =
                Util.isNetworkAvailable(WeldaTraApplication.getInstance(), false, false)
            if (!internetAvailable) {
                CommonTrackingUtil.trackErrorEvent(
                    "ADV:Settings:SignOut:error",
                    "organization_menu",
                    "-1",
                    "No Network Error"
                )
            }
            val sessionId = StateManager.sessionId
            val appStateIdentifier: String = StateManager.appStateIdentifier
            // Cancel all pending jobs and perform log out
            apiJobManagerHandler.getJobManager().cancelJobsInBackground(null, TagConstraint.ALL)
            apiJobManagerHandler.getJobManager()
                .addJobInBackground(LogoutJob(sessionId, appStateIdentifier))
            // requireActivity throws if the fragment is detached. That exception lands in the
            // catch below, which leaves the dialog open.
            AccountUtils.switchProgramWithWidget(
                requireActivity(),
                StateManager.appStateSecondaryIdentifier
            )
            dialog.dismiss()
            // The fragment may already be detached, and then activity is null.
            activity?.finish()
        } catch (e: java.lang.Exception) {
            CommonTrackingUtil.trackErrorEvent(
                "ADV:Settings:SignOut:error",
                "organization_menu",
                "-1",
                e.message
            )
        }
    }

    /**
     * Single entry point for menu-tap tracking, so every open method reports through the same
     * call.
     */
    fun trackEvent(eventValue: String?, category: String?) {
        CommonTrackingUtil.trackMenuItemTap(eventValue, category)
    }

    /**
     * The view model is scoped to this fragment through ViewModelProvider(this). It is filled
     * before the ComposeView is returned, so PrimarySettings receives populated sections on first
     * composition.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewModel = ViewModelProvider(this).get(PrimarySettingsViewModel::class.java)
        initPreferences()
        return ComposeView(requireContext()).apply {
            setContent {
                PrimarySettings(viewModel)
            }
        }
    }

    /**
     * Pairs with the registration in onViewCreated and removes the fragment as a subscriber before
     * it is destroyed.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so initPreferences updates the view
     * model there whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ProgramDataUpdatedEvent?) {
        initPreferences()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration happens once per view, but unregistering waits until onDestroy. If the view
        // is rebuilt while the fragment stays alive, the subscriber is already registered and
        // registering is skipped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * A program switch can change every visibility rule, so all sections are rebuilt.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SwitchProgramUpdateUIEvent?) {
        initPreferences()
    }

    /**
     * Unlike the other handlers, this one rebuilds only when the event's changed flag is true, and
     * its parameter is non-null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ProgramMembershipDataChanged) {
        if (event.changed) {
            initPreferences()
        }
    }

}
