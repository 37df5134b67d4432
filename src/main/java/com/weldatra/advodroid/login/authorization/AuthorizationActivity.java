/*
 * Runs the deep-link password, email confirmation and invitation flows, and the biometric sign-in
 * setup that may follow. onCreate shows a loading state and builds the DeviceSessionGuardManager.
 * handleIntent then reads the intent extras and creates an authorization manager that starts a
 * request, or syncs program data when there is no deep link. The manager reports back through
 * onAuthenticationFlow, showLockScreen or onAuthenticationError. A flow response builds the
 * FlowManager, LoginViewController and LoginFragmentManager that later showLockScreen calls reuse.
 * Biometric callbacks and EventBus events, received only between onResume and onPause, end in
 * returnToMain or finish.
 */
package com.weldatra.advodroid.login.authorization;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.biometric.BiometricPrompt;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activity.LauncherActivity;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.activity.WelcomeActivity;
import com.weldatra.advodroid.analytics.tracking.BiometricAnalytics;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.api.network.RequestQueueManager;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.databinding.LoginViewModel;
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardManager;
import com.weldatra.advodroid.devicesessionguardmanager.biometric.BiometricsPromptHelper;
import com.weldatra.advodroid.events.DeviceSessionGuardEvent;
import com.weldatra.advodroid.events.ExternalNavigationEvent;
import com.weldatra.advodroid.events.FlowNavigationEvent;
import com.weldatra.advodroid.fragment.BaseFragment;
import com.weldatra.advodroid.login.authentication.datamodels.LoginViewDataModel;
import com.weldatra.advodroid.login.authentication.viewcontroller.FlowManager;
import com.weldatra.advodroid.login.authentication.viewcontroller.LoginFragmentManager;
import com.weldatra.advodroid.login.authentication.viewcontroller.LoginViewController;
import com.weldatra.advodroid.login.authorization.authorizationManager.EmailAuthenticationManager;
import com.weldatra.advodroid.login.authorization.authorizationManager.InivtesAuthenticationManager;
import com.weldatra.advodroid.login.authorization.authorizationManager.ResetPasswordManager;
import com.weldatra.advodroid.login.authorization.authorizationManager.baseManager.BaseAuthorizationManager;
import com.weldatra.advodroid.login.deeplink.LoginDeepLinkHelper;
import com.weldatra.advodroid.login.multitenant.MultiTenantLoginActivity;
import com.weldatra.advodroid.login.programlist.ProgramListActivity;
import com.weldatra.advodroid.model.Program;
import com.weldatra.advodroid.statemanagers.AppStateManager;
import com.weldatra.advodroid.userprofile.SessionManager;
import com.weldatra.advodroid.util.AccountUtils;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.ui.SnackBarUtils;
import com.weldatra.advodroid.util.ui.UIUtil;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

import kotlin.Unit;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity to enable authentication flow with resetting or updating password.
 * Resolve the deep link uri in the intent and create the required authorization Managers (ResetPasswordManager,
 * EmailAuthenticationManager...etc).
 * Populate the view with the related fragments.
 */

@DeepLink("sc://update_password?program={program_id}")
@AndroidEntryPoint
public class AuthorizationActivity extends Hilt_AuthorizationActivity implements BaseFragment.FragmentBackHandlerInterface,
BaseAuthorizationManager.AuthorizationNotificationUIInterface{
    /**
     * Binding for the multi-state layout, set in onCreate; its multiStateView switches between the
     * loading and content states.
     */
    public LoginViewModel viewModel;

    public LoginViewController loginViewController;
    public LoginFragmentManager fragmentManager;
    public BaseAuthorizationManager authorizationManager;
    public DeviceSessionGuardManager sessionGuardManager;

    /**
     * Filled from the intent extras by handleIntent. deepLinkUri chooses the authorization
     * manager, and handleBackPress uses it to detect the password-update case.
     */
    public boolean deepLinkFlag = false;
    public String deepLinkUri;

    /**
     * Injected by Hilt; read only by the ExternalNavigationEvent handler to look up the current
     * program.
     */
    @Inject
    CacheManager cacheManager;

    public static Intent createIntent(Activity activity) {
        return new Intent(activity, AuthorizationActivity.class);
    }
    /**
     * The two extra keys are the ones handleIntent reads back, so renaming a key on one side
     * breaks the deep-link path.
     */
    public static Intent createDeepLinkIntent(Activity activity, boolean isDeepLink, String deeplinkUrl) {
        Intent intent = new Intent(activity, AuthorizationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_deep_link_flag", isDeepLink);
        bundle.putString("deep_link_uri", deeplinkUrl);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Clearing the task leaves the main screen as the only activity, so back cannot return here.
     */
    private void returnToMain() {
        startActivity(MainActivity.Companion.createIntentWithFlags(this,
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    /**
     * Leaves the loading state so the session guard prompt opens over the content.
     */
    public void prepareForSessionGuard() {
        viewModel.multiStateView.setViewState(SCMultiStateView.VIEW_STATE_CONTENT);
    }

    /**
     * Shows the fragment for the given flow code.
     * @param code - flow code
     */
    @Override
    public void showLockScreen(String code) {
        // The controllers exist only after onAuthenticationFlow has run, so a lock screen
        // requested before any flow arrives logs the user out.
        if (fragmentManager == null || loginViewController == null) {
            AccountUtils.logout(this, true);
        } else {
            Fragment fragment = fragmentManager.getFragment(loginViewController.getTemplateType(code));
            if (fragment == null) {
                AccountUtils.logout(this, true);
            } else {
                UIUtil.hideKeyboard(this);
                AuthenticationFlowResponse.Flow flow = loginViewController.getFlow(code);
                Bundle bundle = new Bundle();
                bundle.putSerializable("flow_data", flow);
                fragment.setArguments(bundle);
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.setCustomAnimations(R.anim.slide_up, R.anim.hold, R.anim.hold, R.anim.slide_down);
                // Replace, with no back-stack entry, swaps out whichever flow fragment is showing;
                // the flow code becomes the fragment tag.
                transaction.replace(R.id.root_container, fragment, code);
                transaction.commit();
            }
        }
    }

    @Override
    public boolean handleBackPress() {
        // Back is always consumed. The cast below relies on the password-update target having
        // created a ResetPasswordManager in createAuthorizationManager.
        LoginDeepLinkHelper.DeepLinkTarget deepLinkTarget = LoginDeepLinkHelper.resolveTarget(deepLinkUri);
        if (deepLinkTarget == LoginDeepLinkHelper.DeepLinkTarget.PASSWORD_UPDATE
                && ((ResetPasswordManager)authorizationManager).passwordUpdateFailed) {
            AccountUtils.logout(this, true);
        } else if (SessionManager.hasCookieSession(this) ||
                SessionManager.isLoggedIn(this) || SessionManager.isSessionSet(this)) {
            // A stack count under 2 means no other activity lies beneath, so a fresh main task is
            // started. Otherwise the pending program_memberships requests are cancelled.
            if (Util.getActivityStackCount() < 2) {
                startActivity(MainActivity.Companion.createIntentWithFlags(this,
                        Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            } else {
                RequestQueueManager.getInstance(this).cancelAll("program_memberships");
            }
        } else {
            // With no session and nothing beneath, the login entry screen to open depends on
            // whether bootstrap is enabled.
            if (Util.getActivityStackCount() < 2) {
                if (AppStateManager.isBootstrapEnabled()) {
                    startActivity(MultiTenantLoginActivity.createStartIntent(this, LoginViewController.defaultCode, ""));
                } else {
                    startActivity(new Intent(this, ProgramListActivity.class));
                }
            }
        }
        return true;
    }

    public final void clearBackStack() {
        // The count is read once up front and each immediate pop removes one entry, so the loop
        // empties the stack that onAuthenticationFlow builds.
        int count = getSupportFragmentManager().getBackStackEntryCount();
        for (int i = 0; i < count; i++) {
            getSupportFragmentManager().popBackStackImmediate();
        }
    }

    public final void createAuthorizationManager() {
        // Each target builds its manager from the parsed URI and the session guard, then starts
        // that manager's first request. A token is taken from the URI for every target except
        // password update. Any other target leaves authorizationManager unchanged.
        LoginDeepLinkHelper.DeepLinkTarget deepLinkTarget = LoginDeepLinkHelper.resolveTarget(deepLinkUri);
        if (deepLinkTarget == LoginDeepLinkHelper.DeepLinkTarget.EMAIL_CONFIRMATION) {
            authorizationManager = new EmailAuthenticationManager(this, Uri.parse(deepLinkUri), sessionGuardManager);
            ((EmailAuthenticationManager)authorizationManager).submitVerificationCode(LoginDeepLinkHelper.extractEmailConfirmationToken(deepLinkUri));
        } else if (deepLinkTarget == LoginDeepLinkHelper.DeepLinkTarget.PASSWORD_RESET) {
            authorizationManager = new ResetPasswordManager(this, this, Uri.parse(deepLinkUri), sessionGuardManager);
            ((ResetPasswordManager)authorizationManager).checkAuthenticationFlow(LoginDeepLinkHelper.extractPasswordResetToken(deepLinkUri));
        } else if (deepLinkTarget == LoginDeepLinkHelper.DeepLinkTarget.PASSWORD_UPDATE) {
            authorizationManager = new ResetPasswordManager(this, this, Uri.parse(deepLinkUri), sessionGuardManager);
            ((ResetPasswordManager)authorizationManager).fetchAuthenticationFlow();
        } else if (deepLinkTarget == LoginDeepLinkHelper.DeepLinkTarget.INVITES) {
            authorizationManager = new InivtesAuthenticationManager(this, Uri.parse(deepLinkUri), sessionGuardManager);
            ((InivtesAuthenticationManager)authorizationManager).handleInvitationToken(LoginDeepLinkHelper.extractInviteToken(deepLinkUri));
        }
    }

    public final void handleIntent(final Intent intent) {
        if (intent == null) {
            finish();
            SnackBarUtils.showError(R.string.login_error_screen);
        }

        Bundle b = intent.getExtras();
        if (b != null) {
            // Without extras the earlier flag and URI stay in place, which on first launch are
            // false and null.
            deepLinkFlag = b.getBoolean("is_deep_link_flag", false);
            deepLinkUri = b.getString("deep_link_uri", "");
        }

        // Without a deep link, a base manager with no URI syncs the program data.
        if (deepLinkFlag) {
            createAuthorizationManager();
        } else {
            authorizationManager = new BaseAuthorizationManager(this, null, sessionGuardManager);
            authorizationManager.syncProgramData();
        }
    }

    /**
     * Sets up an empty login view model and shows the content state.
     */
    public void initLoginView() {
        LoginViewDataModel login = new LoginViewDataModel();
        login.backgroundName = StateManager.getAppStateSecondaryIdentifier();
        viewModel.setViewDataModel(login);
        viewModel.multiStateView.setViewState(SCMultiStateView.VIEW_STATE_CONTENT);
    }

    /**
     * Shows the fragment for the default flow of the response.
     * @param response - the authentication flow response
     * @param orgSlug - passed to the fragment as org slugs
     */

    @Override
    public void onAuthenticationFlow(AuthenticationFlowResponse response, String orgSlug) {
        // Each response rebuilds the controllers, so later showLockScreen calls read this
        // response's flows and canvas.
        FlowManager manager = new FlowManager(response.getFlow(), response.getCanvas());
        loginViewController = new LoginViewController(manager);
        fragmentManager = new LoginFragmentManager();

        viewModel.multiStateView.setViewState(SCMultiStateView.VIEW_STATE_CONTENT);

        // The entry fragment comes from the flow stored under defaultCode; if no fragment exists
        // for its template, the activity closes.
        Fragment fragment = fragmentManager.getFragment(loginViewController.getDefaultTemplateType());
        if (fragment != null) {
            AuthenticationFlowResponse.Flow flow = loginViewController.getFlow(LoginViewController.defaultCode);
            Bundle bundle = new Bundle();
            bundle.putSerializable("flow_data", flow);
            bundle.putString("org_slugs", orgSlug);
            fragment.setArguments(bundle);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.slide_up, R.anim.hold, R.anim.hold, R.anim.slide_down);
            // Unlike showLockScreen, this adds the fragment and records a back-stack entry, which
            // clearBackStack pops when a new intent arrives.
            transaction.add(R.id.root_container, fragment, LoginViewController.defaultCode);
            transaction.addToBackStack(null);
            transaction.commit();
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        viewModel = DataBindingUtil.setContentView(this, R.layout.login_multi_state_view);
        // Shows the loading state until a flow or an error arrives.
        viewModel.multiStateView.setViewState(SCMultiStateView.VIEW_STATE_LOADING);

        // Captured so that the Kotlin callbacks below can call back into this activity.
        AuthorizationActivity activity = this;

        // Created before handleIntent because every authorization manager receives it.
        sessionGuardManager = new DeviceSessionGuardManager(this,
            BiometricsPromptHelper.INSTANCE.createForActivity(this,
                (errorCode) -> {
            return activity.onBiometricError((int) errorCode);
        }, () -> {
            return activity.onBiometricSuccess();
        }, getResources().getString(R.string.cancel_to_sign_in)));

        handleIntent(getIntent());

        // Registered in onCreate because activity-result launchers must be registered before the
        // activity is started; onDestroy unregisters it.
        biometricLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> activity.onBiometricResult(result)
        );
     }

    public ActivityResultLauncher biometricLauncher = null;

    /**
     * RESULT_OK continues with the handshake and stays on this screen. A cancel shows a failure
     * message and is tracked. Any other non-OK result goes back to main with no message.
     */
    public final void onBiometricResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            sessionGuardManager.doHandshakeRequest(true);
            return;
        }
        if (result.getResultCode() == Activity.RESULT_CANCELED) {
            SnackBarUtils.showMessage(R.string.authentication_fail);
            BiometricAnalytics.trackBiometric("ADV:BiometricEnable:cancel", "sign_in");
        }
        returnToMain();
    }

    /**
     * Shows a failure message, tracks the error by kind (user cancel, lockout, timeout or other),
     * then goes to the main screen. It returns null to satisfy the Kotlin Unit return type.
     */
    public final Unit onBiometricError(int errorCode) {
        SnackBarUtils.showMessage(R.string.authentication_fail);
        if (errorCode == BiometricPrompt.ERROR_USER_CANCELED) {
            BiometricAnalytics.trackBiometric("ADV:BiometricEnable:cancel", "sign_in");
        } else if (errorCode == BiometricPrompt.ERROR_LOCKOUT) {
            BiometricAnalytics.trackBiometricWithStatus("ADV:BiometricEnable:error", "sign_in",  "too_many_tries", -1);
        } else if (errorCode == BiometricPrompt.ERROR_TIMEOUT) {
            BiometricAnalytics.trackBiometricWithStatus("ADV:Settings:BiometricOn:error", "sign_in",  "timeout", -1);
        } else {
            BiometricAnalytics.trackBiometric("ADV:BiometricEnable:error", "sign_in");
        }
        returnToMain();
        return null;
    }

    public final Unit onBiometricSuccess() {
        // Starts the same handshake as an OK result from the biometric launcher.
        sessionGuardManager.doHandshakeRequest(true);
        return null;
   };

    @Override
    public void onDestroy() {
        biometricLauncher.unregister();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceSessionGuardEvent event) {
        // Declining or postponing the session guard goes to the main screen, while the setup stage
        // is only tracked. Every event is tracked afterwards, including those that have already
        // triggered finish.
        if (event.getCurrentStage().equals(ApplicationConstants.DeviceSessionManagerStage.SESSION_GUARD_NO_THANKS)) {
            returnToMain();
        } else if (event.getCurrentStage().equals(ApplicationConstants.DeviceSessionManagerStage.SESSION_GUARD_REMIND_LATER)) {
            returnToMain();
        } else if (event.getCurrentStage().equals(ApplicationConstants.DeviceSessionManagerStage.BIOMETRICS_LOGIN_SETUP)) {
            BiometricAnalytics.trackBiometric("ADV:BiometricEnable:display", "sign_in");
        }
        BiometricAnalytics.trackSessionGuardEvent(event, "sign_in");
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // Fragments of the previous flow are popped before the new intent picks a manager.
            clearBackStack();
            handleIntent(intent);
        }
    }

    @Override
    public void setBackHandledFragment(BaseFragment newFragment) {

    }

    @Override
    public void onPause() {
        // Events reach this activity only while it is resumed.
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering delivers any pending sticky FlowNavigationEvent at once.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onAuthenticationError(ApiErrorResponse error) {
        // The first listed error's title takes precedence over the general message; when there is
        // neither, nothing is shown.
        if (error != null) {
            if (error.hasErrors()) {
                SnackBarUtils.show(this, error.getErrors().get(0).getTitle(), Toast.LENGTH_LONG);
            } else if (StringUtils.isNotBlank(error.getMessage())) {
                SnackBarUtils.show(this, error.getMessage(), Toast.LENGTH_LONG);
            }
        }
        // With any kind of session the launcher decides the next screen. Otherwise the login entry
        // screen is chosen as in handleBackPress. The activity finishes in every case.
        if (SessionManager.isLoggedIn(this) ||
                SessionManager.isSessionSet(this)|| SessionManager.hasCookieSession(this)) {
            Intent intent = LauncherActivity.createLaunchIntent(this);
            startActivity(intent);
        } else {
            if (AppStateManager.isBootstrapEnabled()) {
                startActivity(MultiTenantLoginActivity.createStartIntent(this, LoginViewController.defaultCode, ""));
            } else {
                startActivity(new Intent(this, ProgramListActivity.class));
            }
        }
        finish();
    }

    @Subscribe(sticky=true)
    public void onEvent(FlowNavigationEvent event) {
        // The sticky event is removed first so that the next register in onResume does not deliver
        // it again.
        EventBus.getDefault().removeStickyEvent(event);
        if (org.apache.commons.lang3.StringUtils.equals(event.getLookupCode(), "flow_handshake_success")) {
            StateManager.setSessionGuardEnabled(true);
            SnackBarUtils.showMessage(R.string.device_auth_success);
            BiometricAnalytics.trackBiometric("ADV:BiometricEnable:success", "sign_in");
            returnToMain();
        } else if (org.apache.commons.lang3.StringUtils.equals(event.getLookupCode(), "flow_handshake_cancel")) {
            BiometricAnalytics.trackBiometricWithStatus("ADV:BiometricEnable:error", "sign_in","handshake_cancel", -1);
            returnToMain();
        } else if (org.apache.commons.lang3.StringUtils.equals(event.getLookupCode(), "flow_handshake_error")) {
            BiometricAnalytics.trackBiometricWithStatus("ADV:BiometricEnable:error", "sign_in", "handshake_error", event.getStep());
            returnToMain();
        } else if (org.apache.commons.lang3.StringUtils.equals(event.getLookupCode(), "flow_device_settings")) {
            // Device settings only closes this screen and does not return to main.
            finish();
        }
    }

    @Subscribe
    public void onEvent(ExternalNavigationEvent event) {
        // The program is looked up by the app state's secondary identifier and the URL opens in
        // the welcome screen; only a "locked" title also closes this activity.
        Program program = cacheManager.getProgramById(StateManager.getAppStateSecondaryIdentifier());
        startActivity(WelcomeActivity.createIntent(this, event.getUrl(), program));
        if (org.apache.commons.lang3.StringUtils.isNotBlank(event.getTitle()) &&
                (org.apache.commons.lang3.StringUtils.equals(event.getTitle(), "locked"))) {
            finish();
        }
    }
}
