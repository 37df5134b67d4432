/*
 * Runs the login flow for a program. It gets a flow description either from the launching intent
 * or from the authentication API, builds a LoginViewController and LoginFragmentManager around it,
 * and shows one flow step fragment at a time in the root container. Step fragments talk back over
 * EventBus, which is registered only between onResume and onPause; navigation, submission, pill,
 * keyboard and connectivity events decide what is shown next. A submission posts the credentials
 * to the endpoint the step names. It then opens the step code the server returns, reports an
 * error, or stores the session and hands over to AuthorizationActivity.
 */
package com.weldatra.advodroid.login.authentication;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.OnBackPressedCallback;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activity.WelcomeActivity;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.api.model.AuthenticationResponse;
import com.weldatra.advodroid.api.retrofit.AuthenticationApiService;
import com.weldatra.advodroid.api.retrofit.RequestUtil;
import com.weldatra.advodroid.api.retrofit.RetrofitHelper;
import com.weldatra.advodroid.api.retrofit.exception.ApiErrorMessage;
import com.weldatra.advodroid.api.retrofit.exception.NoConnectivityException;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.databinding.LoginViewModel;
import com.weldatra.advodroid.datarepository.programs.ProgramsRepository;
import com.weldatra.advodroid.events.ConnectivityChangeEvent;
import com.weldatra.advodroid.events.ExternalNavigationEvent;
import com.weldatra.advodroid.events.FlowNavigationEvent;
import com.weldatra.advodroid.events.KeyboardVisibilityEvent;
import com.weldatra.advodroid.events.PillNavigationEvent;
import com.weldatra.advodroid.events.SubmissionErrorEvent;
import com.weldatra.advodroid.events.SubmissionEvent;
import com.weldatra.advodroid.fragment.BaseFragment;
import com.weldatra.advodroid.login.authentication.datamodels.LoginViewDataModel;
import com.weldatra.advodroid.login.authentication.fragments.LoginNotificationFragment;
import com.weldatra.advodroid.login.authentication.viewcontroller.FlowManager;
import com.weldatra.advodroid.login.authentication.viewcontroller.LoginFragmentManager;
import com.weldatra.advodroid.login.authentication.viewcontroller.LoginViewController;
import com.weldatra.advodroid.login.authorization.AuthorizationActivity;
import com.weldatra.advodroid.model.Program;
import com.weldatra.advodroid.restrictions.RestrictionHandler;
import com.weldatra.advodroid.statemanagers.AppStateManager;
import com.weldatra.advodroid.util.network.JsonUtil;
import com.weldatra.advodroid.util.text.KeyboardObserver;
import com.weldatra.advodroid.util.ui.SnackBarUtils;
import com.weldatra.advodroid.util.ui.UIUtil;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.SocketTimeoutException;
import java.util.Optional;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Authentication activity that hosts the login flow fragments.
 */
@AndroidEntryPoint
public class LoginActivity extends Hilt_LoginActivity
        implements BaseFragment.FragmentBackHandlerInterface {

    /**
     * Fragments that implement this hand back the flow step they show, so a back stack change can
     * redraw the canvas for the step now on top.
     */
    public interface LoginActivityDataInterface {
        AuthenticationFlowResponse.Flow getFlow();
    }

    @Inject
    RetrofitHelper retrofitHelper;

    @Inject
    CacheManager cacheManager;

    @Inject
    ProgramsRepository programsRepository;

    @Inject
    RestrictionHandler restrictionHandler;

    /**
     * Data-bound layout. readExtras, the keyboard observer and startFlow all touch its views, so
     * it has to be set before any of them runs.
     */
    public LoginViewModel binding;

    /**
     * Non-cancelable dialog shown during a submission. Each network callback dismisses it, and
     * onDestroy closes it if it is still showing.
     */
    public ProgressDialog progressDialog;

    public KeyboardObserver keyboardObserver;

    /**
     * Flow code to open first. When it is blank, startFlow shows the default template step
     * instead; it comes from the intent or from the saved state.
     */
    public String defaultCode;
    /**
     * Starts as the program email lookup and is replaced by a non-blank extra or email from
     * navigation and submission events. Every step receives it as "email_data".
     */
    public String email;

    public Snackbar snackbar;
    public Program program;
    public LoginViewController viewController;
    public LoginFragmentManager fragmentManager;

    /**
     * Fragment now in the root container, set by the back stack listener or by the fragment
     * itself. Null means no step has been shown yet, which the reconnect handler uses to decide
     * whether to fetch again.
     */
    public BaseFragment currentFragment;

    /**
     * Pill position of the last animated transition. Starting at -1 makes the first pill, at
     * position 0 or above, slide forward.
     */
    public int lastTransitionIndex = -1;

    /**
     * Set from the username of the event before each submission.
     */
    public String pendingCode;
    /**
     * Holds the program save chain started after a successful login; onDestroy disposes it.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    public boolean deepLinkFlag;

    /**
     * Only filled from the "flow_response" extra; a flow fetched over the network is not stored
     * here.
     */
    public AuthenticationFlowResponse flowResponse;
    /**
     * Create a new intent without program
     */
    public static Intent newIntent(Context context) {
        // Carries no extras, so getProgramId and getOrgSlugs fall back to the StateManager
        // identifiers.
        return new Intent(context, LoginActivity.class);
    }

    /**
     * Create a new intent carrying the program and an already loaded flow response
     */
    public static Intent createIntentWithResponse(Context context, Program program,AuthenticationFlowResponse authenticationFlowResponse, boolean isDeepLinkFlag) {
        // With a flow response present, onCreate builds the flow from it and skips the network
        // fetch.
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("program_payload", JsonUtil.toJson(program));
        intent.putExtra("flow_response", JsonUtil.toJson(authenticationFlowResponse));
        intent.putExtra("is_deep_link_flag", isDeepLinkFlag);
        return intent;
    }

    /**
     * Create a new intent carrying the program
     */
    public static Intent createIntentWithProgram(Context context, Program program, boolean isDeepLinkFlag) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("program_payload", JsonUtil.toJson(program));
        intent.putExtra("is_deep_link_flag", isDeepLinkFlag);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getResources().getString(R.string.awaiting_awesomeness));

        // Pops any back stack entries restored by super.onCreate, so a recreated activity starts
        // the flow from an empty container.
        clearBackStack();

        binding = DataBindingUtil.setContentView(this, R.layout.login_multi_state_view);
        binding.multiStateView.setViewState(SCMultiStateView.VIEW_STATE_LOADING);

        // Must run after setContentView, because it may show the footer on the binding.
        readExtras(savedInstanceState, getIntent());

        setupListeners();

        // A flow taken from the intent is used at once. Otherwise the managers are built when the
        // fetch returns, and until then the view stays in its loading state.
        if(this.flowResponse!=null){
            FlowManager flowManager = new FlowManager(flowResponse.getFlow(), flowResponse.getCanvas());
            viewController = new LoginViewController(flowManager);
            fragmentManager = new LoginFragmentManager();
            startFlow();
        }else {
            fetchAuthenticationFlow();
        }
    }

    @Override
    public void onBackPressed() {
        // The current fragment gets the first chance to consume back. If it doesn't, the default
        // handling runs, and once the back stack is empty the cached user is cleared and the
        // activity closes.
        if (currentFragment == null || !currentFragment.handleBack()) {
            super.onBackPressed();
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                cacheManager.updateUser(null);
                finish();
            }
        }
    }

    @Override
    public void onDestroy() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        // Disposing the pending program save chain keeps completeLogin from running after the
        // activity is gone.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }

        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscriptions are active only while the activity is resumed, so events posted while it
        // is paused don't reach it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(ConnectivityChangeEvent event) {
        // Only a reconnect matters here. It hides the snackbar and, when no step fragment is on
        // screen yet, fetches the flow again.
        if(event.isReconnected()){
            if (snackbar != null) {
                snackbar.dismiss();
            }
            if (this.currentFragment == null) {
                fetchAuthenticationFlow();
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if(intent!=null){
            // A new intent without a program payload keeps the current program, code, email and
            // deep link flag. In both cases the old steps are cleared and the flow is fetched
            // again, even when the intent carries a flow response.
            if(intent.hasExtra("program_payload")){
                readExtras(null, intent);
            }
            clearBackStack();
            fetchAuthenticationFlow();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // readExtras reads these keys back on recreation, and the program only when one is set. No
        // "flow_response" is written, so a recreated activity finds flowResponse null and fetches
        // the flow.
        outState.putString("code_default", defaultCode);

        if (program != null) {
            outState.putString("program_payload", JsonUtil.toJson(program));
        }
        outState.putBoolean("is_deep_link_flag", deepLinkFlag);

        super.onSaveInstanceState(outState);
    }

    @Override
    public void setBackHandledFragment(BaseFragment fragment) {
        this.currentFragment = fragment;
    }

    private void clearBackStack() {
        // The count is taken once up front. Each popBackStackImmediate removes one entry right
        // away, so popping that many times empties the stack.
        int entryCount = getSupportFragmentManager().getBackStackEntryCount();
        for (int i = 0; i < entryCount; i++) {
            getSupportFragmentManager().popBackStackImmediate();
        }
    }

    private void readExtras(Bundle savedInstanceState, Intent intent) {
        // Each value comes from the saved state when one is given and from the intent otherwise. A
        // missing code or flag becomes null or false.
        email = AppStateManager.getProgramEmailLookup();

        if (savedInstanceState == null) {
            defaultCode = intent.getStringExtra("code_default");
        } else {
            defaultCode = savedInstanceState.getString("code_default");
        }
        if (savedInstanceState == null) {
            deepLinkFlag = intent.getBooleanExtra("is_deep_link_flag",false);
        } else {
            deepLinkFlag = savedInstanceState.getBoolean("is_deep_link_flag");

        }

        String authResonse = null;
        String programPayload = null;
        if (savedInstanceState == null) {
             programPayload = intent.getStringExtra("program_payload");
        } else {
            programPayload = savedInstanceState.getString("program_payload");
        }

        if (savedInstanceState == null) {
            authResonse = intent.getStringExtra("flow_response");
        } else {
            authResonse = savedInstanceState.getString("flow_response");
        }
        // Blank strings skip parsing, so program and flowResponse keep any earlier value instead
        // of being reset; this matters when onNewIntent calls this again.
        if(StringUtils.isNotBlank(authResonse)){
            this.flowResponse = JsonUtil.fromJson(authResonse,AuthenticationFlowResponse.class);
        }
        if (StringUtils.isNotBlank(programPayload)) {
            program = JsonUtil.fromJson(programPayload, Program.class);
        }

        // The footer is shown unless the program asks to hide its name; this method never hides
        // it.
        if (program != null && !program.getHideProgramNameOnLogin()) {
            binding.footerLayout.setVisibility(View.VISIBLE);
        }
    }

    public final void setupListeners() {
        initKeyboardObserver();

        // Fires after each back stack change, including pops, so currentFragment and the canvas
        // follow whichever step lands on top. The cast expects every fragment in the container to
        // be a BaseFragment.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                currentFragment = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.root_container);
                if (currentFragment instanceof LoginActivityDataInterface) {
                    AuthenticationFlowResponse.Flow flow = ((LoginActivityDataInterface) currentFragment).getFlow();
                    updateCanvas(flow);
                }
            }
        });
        // Registered with this activity as lifecycle owner and enabled from the start.
        this.getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (currentFragment == null || !currentFragment.handleBack()) {
                    // With one entry or fewer, the user is leaving the first step: the cached user
                    // is cleared and the activity finishes instead of popping to an empty
                    // container. For example, after startFlow adds the first step the count is 1,
                    // so back finishes; after one navigateToFragment it is 2, so back pops to the
                    // first step.
                    if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
                        cacheManager.updateUser(null);
                    }
                    if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                        getSupportFragmentManager().popBackStack();
                    } else {
                        finish();
                    }
                }
            }
        });
    }

    private void initKeyboardObserver() {
        // Watches layout changes on the root view, so it needs the binding that onCreate sets
        // before setupListeners runs.
        keyboardObserver = new KeyboardObserver(binding.getRoot(), binding.getRoot()
                .getViewTreeObserver(), this);
        keyboardObserver.addLayoutListener();
    }

    public final void fetchAuthenticationFlow() {
        // The API client is built per program from the "v1" prefix and the org slugs, and the flow
        // is requested for the program id. Both values fall back to StateManager when no program
        // is set.
        AuthenticationApiService apiService = retrofitHelper.getRetrofitForProgram("v1",
                getOrgSlugs())
                .create(AuthenticationApiService.class);

        apiService.getAuthentications(getProgramId()).enqueue(new Callback<AuthenticationFlowResponse>() {
            @Override
            public void onFailure(Call<AuthenticationFlowResponse> call, Throwable t) {
                // A timeout only shows a connection snackbar and leaves the view as it is. Any
                // other failure shows the error view and a retry snackbar that reloads the flow.
                if (t instanceof SocketTimeoutException) {
                    progressDialog.dismiss();
                    snackbar = SnackBarUtils.showConnectionErrorSnackbar(new WeakReference<Context>(LoginActivity.this), true);
                } else {
                    progressDialog.dismiss();
                    showErrorView();
                    snackbar = SnackBarUtils.showRetrySnackbar(new WeakReference<Context>(LoginActivity.this), null, this::retryFlow);
                }
            }

            @Override
            public void onResponse(Call<AuthenticationFlowResponse> call, Response<AuthenticationFlowResponse> response) {
                // Does nothing once the activity is finishing, so no fragment is committed for a
                // closing screen.
                if (!isFinishing()) {
                    progressDialog.dismiss();
                    if (response.isSuccessful()) {
                        FlowManager flowManager = new FlowManager(response.body().getFlow(), response.body().getCanvas());
                        viewController = new LoginViewController(flowManager);
                        fragmentManager = new LoginFragmentManager();
                        // Logging in without user input needs both a stored email and a stored
                        // password. The event uses the default flow step, and that step's second
                        // button (index 1) supplies the endpoint and method.
                        if (StringUtils.isNoneBlank(restrictionHandler.getEmail(LoginActivity.this))) {
                            if (StringUtils.isNoneBlank(restrictionHandler.getPassword(LoginActivity.this))) {
                                AuthenticationFlowResponse.Flow flow = viewController.getFlow(LoginViewController.defaultCode);
                                SubmissionEvent event = new SubmissionEvent(restrictionHandler.getEmail(LoginActivity.this),
                                        restrictionHandler.getPassword(LoginActivity.this),
                                        flow.getStage(),
                                        flow.getButtons().get(1).getEndpoint(),
                                        flow.getButtons().get(1).getMethod()
                                );
                                pendingCode = event.getUsername();
                                // Passing true marks the request as restricted; a failed reply
                                // other than a timeout or lost connection then falls back to the
                                // normal flow instead of showing an error.
                                performSubmission(event, true);
                            } else {
                                startFlow();
                            }
                        } else {
                            startFlow();
                        }
                    } else {
                        // A non-success reply shows the error view. Retrying switches back to
                        // loading and fetches again.
                        showErrorView();
                        snackbar = SnackBarUtils.showRetrySnackbar(new WeakReference<Context>(LoginActivity.this), null, this::showRetryState);
                    }
                }
            }

            // Reached from the retry snackbar after a non-success reply; it does the same work as
            // retryFlow.
            private void showRetryState() {
                binding.multiStateView.setViewState(SCMultiStateView.VIEW_STATE_LOADING);
                LoginActivity.this.fetchAuthenticationFlow();
            }

            public final void retryFlow() {
                binding.multiStateView.setViewState(SCMultiStateView.VIEW_STATE_LOADING);
                LoginActivity.this.fetchAuthenticationFlow();
            }
        });
    }


    public final String getProgramId() {
        // Program id when a program is set, otherwise the app state identifier.
        return program != null ? program.getId() : StateManager.getAppStateIdentifier();
    }

    public final String getOrgSlugs() {
        // Id and slug are joined with no separator: id "42" and slug "acme" give "42acme". The
        // result also serves as the background name and is passed to every step.
        return program != null ? program.getId() + program.getSlug() : StateManager.getAppStateSecondaryIdentifier();
    }

    public final void startFlow() {
        // Both are set only once a flow exists, so a call before then shows the error view.
        if (fragmentManager == null || viewController == null) {
            showErrorView();
            return;
        }

        binding.multiStateView.setViewState(SCMultiStateView.VIEW_STATE_CONTENT);

        // A blank defaultCode starts at the default template. Otherwise the named step opens
        // through navigateToFragment, which does not set the view data model.
        if (StringUtils.isBlank(defaultCode)) {
            Fragment startFragment = fragmentManager.getFragment(viewController.getDefaultTemplateType());

            if (startFragment != null) {
                AuthenticationFlowResponse.Flow flow = viewController.getFlow(LoginViewController.defaultCode);
                LoginViewDataModel viewModel = new LoginViewDataModel();
                viewModel.backgroundName = getOrgSlugs();
                // Sets the view data model that updateCanvas later reads and refreshes.
                binding.setViewDataModel(viewController.populateModel(viewModel, flow, lastTransitionIndex));

                // The footer is only turned on here, when a header exists and the cached program
                // data doesn't hide the name.
                if (binding.footerLayout.getVisibility() != View.VISIBLE) {
                    if (StringUtils.isNotBlank(viewController.getHeader()) && !cacheManager.getProgramDataCacheManager().isHideProgramNameOnLogin()) {
                        binding.footerLayout.setVisibility(View.VISIBLE);
                    }
                }

                // Every step fragment gets the same three arguments: its flow step, the current
                // email and the org slugs.
                Bundle bundle = new Bundle();
                bundle.putSerializable("flow_data", flow);
                bundle.putString("email_data", email);
                bundle.putString("org_slugs", getOrgSlugs());
                startFragment.setArguments(bundle);

                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.setCustomAnimations(R.anim.slide_in_from_right, R.anim.slide_out_to_left,
                        R.anim.slide_in_from_left, R.anim.slide_out_to_right);
                // Added rather than replaced, and put on the back stack, so this first step is
                // entry 1. commitAllowingStateLoss lets the commit go through when it comes from a
                // network callback after state was saved.
                transaction.add(R.id.root_container, startFragment, LoginViewController.defaultCode);
                transaction.addToBackStack(null);
                transaction.commitAllowingStateLoss();
            } else {
                showErrorView();
            }
        } else {
            navigateToFragment(defaultCode, false);
        }
    }

    public final void showErrorView() {
        // Clears all steps, so a later startFlow begins from an empty container.
        binding.multiStateView.setViewState(SCMultiStateView.VIEW_STATE_ERROR);
        clearBackStack();
    }

    public final void navigateToFragment(String code, boolean hasTransition) {
        if (fragmentManager == null || viewController == null) {
            showErrorView();
            return;
        }

        Fragment authFragment = fragmentManager.getFragment(viewController.getTemplateType(code));
        // The primary button's visibility comes from the controller's view state for the code. It
        // is set even when no fragment is found.
        binding.primaryButton.setVisibility(viewController.getViewStateForFlow(code));

        // Codes that match no template, including error codes from the server, end in the error
        // view.
        if (authFragment == null) {
            showErrorView();
            return;
        }

        UIUtil.hideKeyboard(this);

        AuthenticationFlowResponse.Flow flow = viewController.getFlow(code);
        Bundle bundle = new Bundle();
        bundle.putSerializable("flow_data", flow);
        bundle.putString("email_data", email);
        bundle.putString("org_slugs", getOrgSlugs());
        authFragment.setArguments(bundle);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Notification steps fade in and out; all others slide like the first step. Both replace
        // the current step and go on the back stack, so back returns to the previous step.
        if (authFragment instanceof LoginNotificationFragment) {
            transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
            transaction.replace(R.id.root_container, authFragment, code);
        } else {
            transaction.setCustomAnimations(R.anim.slide_in_from_right, R.anim.slide_out_to_left,
                    R.anim.slide_in_from_left, R.anim.slide_out_to_right);
            transaction.replace(R.id.root_container, authFragment, code);
        }

        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }

    public final void navigateWithTransition(String code, int position) {
        if (fragmentManager == null || viewController == null) {
            showErrorView();
            return;
        }

        Fragment authFragment = fragmentManager.getFragment(viewController.getTemplateType(code));
        if (authFragment == null) {
            showErrorView();
            return;
        }

        AuthenticationFlowResponse.Flow flow = viewController.getFlow(code);
        Bundle bundle = new Bundle();
        bundle.putSerializable("flow_data", flow);
        bundle.putString("email_data", email);
        bundle.putString("org_slugs", getOrgSlugs());
        authFragment.setArguments(bundle);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        applyTransitionAnimation(transaction, position);

        // No back stack entry is added, so the back stack listener won't refresh the canvas. It is
        // updated here instead, before the step is swapped in place.
        updateCanvas(flow);

        transaction.replace(R.id.root_container, authFragment, code);
        transaction.commit();
    }

    public final void applyTransitionAnimation(FragmentTransaction transaction, int position) {
        // Moving to a higher position slides forward, and anything else slides back. From -1 to 0
        // gives 1 > 0, so forward; from 2 to 1 gives -1, so back; the same position 1 again gives
        // 0, which also slides back.
        if (position - lastTransitionIndex > 0) {
            transaction.setCustomAnimations(R.anim.slide_in_from_right, R.anim.slide_out_to_left,
                    R.anim.slide_in_from_left, R.anim.slide_out_to_right);
        } else {
            transaction.setCustomAnimations(R.anim.slide_in_from_left, R.anim.slide_out_to_right,
                    R.anim.slide_in_from_right, R.anim.slide_out_to_left);
        }
        // Stored so the next pill compares against this one and populateModel gets the current
        // index.
        lastTransitionIndex = position;
    }

    public final void updateCanvas(AuthenticationFlowResponse.Flow flow) {
        // Steps without canvas elements keep the current canvas.
        if (flow == null || flow.getCanvasElements() == null) {
            return;
        }

        // Pills are cleared first so populateModel starts from none. This reads the bound view
        // data model, which startFlow sets on its default path.
        binding.getViewDataModel().setPills(null);
        binding.setViewDataModel(viewController.populateModel(binding.getViewDataModel(), flow, lastTransitionIndex));
    }

    @Subscribe
    public void onEvent(FlowNavigationEvent event) {
        // A non-blank extra replaces the stored email before the step opens.
        if (StringUtils.isNotBlank(event.getExtra())) {
            email = event.getExtra();
        }
        navigateToFragment(event.getLookupCode(), false);
    }

    @Subscribe
    public void onEvent(SubmissionEvent event) {
        // A non-blank email from the step replaces the stored one; the submission then runs as
        // interactive, so failures are reported rather than falling back to the flow.
        if (StringUtils.isNotBlank(event.getEmail())) {
            email = event.getEmail();
        }
        pendingCode = event.getUsername();
        performSubmission(event, false);
    }

    @Subscribe
    public void onEvent(ExternalNavigationEvent event) {
        // Opens WelcomeActivity with the event URL and the current program, without finishing this
        // activity.
        startActivity(WelcomeActivity.createIntent(this, event.getUrl(), program));
    }

    @Subscribe
    public void onEvent(PillNavigationEvent event) {
        // Only non-animated pills of type "navigation" switch steps, and their position sets the
        // slide direction.
        if (!event.getAnimated() && event.getSelectedPill().getType().equals("navigation")) {
            navigateWithTransition(event.getSelectedPill().getDestinationCode(), event.getPosition());
        }
    }

    @Subscribe
    public void onEvent(KeyboardVisibilityEvent event) {
        // While the keyboard is up, the logo shows and the button, footer and bottom bar hide.
        // When it goes down they return, the footer only if the cached program data doesn't hide
        // the name.
        if (event.isVisible()) {
            binding.logoImage.setVisibility(View.VISIBLE);
            binding.primaryButton.setVisibility(View.GONE);
            binding.footerLayout.setVisibility(View.GONE);
            binding.bottomBar.setVisibility(View.GONE);
        } else {
            binding.logoImage.setVisibility(View.GONE);
            binding.logoImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            binding.primaryButton.setVisibility(View.VISIBLE);
            if (!cacheManager.getProgramDataCacheManager().isHideProgramNameOnLogin()) {
                binding.footerLayout.setVisibility(View.VISIBLE);
            }
            binding.bottomBar.setVisibility(View.VISIBLE);
        }
    }

    public final void performSubmission(SubmissionEvent event, boolean isRestricted) {
        progressDialog.show();

        // Value of the "token" input of the first flow step, if any
        StringBuilder tokenValue = new StringBuilder();
        Optional<AuthenticationFlowResponse.Flow> authFlowResponse = Optional.empty();
        // The token is looked for only when flowResponse came with the intent, has at least one
        // step, and that first step has inputs; otherwise it stays an empty string. For example, a
        // first step with an input named "token" and value "t1" sends "t1".
        if(null!=flowResponse && (!flowResponse.getFlow().isEmpty()) && flowResponse.getFlow().get(0).getInputs() != null) {
            authFlowResponse = flowResponse.getFlow().stream().findFirst();
        }
        if(authFlowResponse.isPresent()) {
            // Only the first input named "token" counts.
            Optional<AuthenticationFlowResponse.Input> inputResponse =  authFlowResponse.get().getInputs().stream().filter(tokenInput -> tokenInput.getFieldName().equals("token")).findFirst();
            inputResponse.ifPresent(inputText -> tokenValue.append(inputText.getValue()));
        }

        AuthenticationApiService apiService = retrofitHelper.getRetrofitForProgram("v1", getOrgSlugs()).create(AuthenticationApiService.class);
        // The request body combines the program id, email, password, a fixed true flag and the
        // token.
        JsonObject jParam = RequestUtil.buildAuthParams(getProgramId(), event.getEmail(), event.getPassword(), true, tokenValue.toString());

        AuthenticationApiHelper helper = new AuthenticationApiHelper(apiService);
        helper.request(event.getMethod(), event.getEndPoint(), jParam)
                .enqueue(new Callback<AuthenticationResponse>() {
                    @Override
                    public void onFailure(Call<AuthenticationResponse> call, Throwable t) {
                        progressDialog.dismiss();
                        // Connection problems always show the snackbar. Other failures fall back
                        // to the normal flow only for a restricted request; an interactive one
                        // just closes the dialog.
                        if (t instanceof SocketTimeoutException || t instanceof NoConnectivityException) {
                            snackbar = SnackBarUtils.showConnectionErrorSnackbar(new WeakReference<Context>(LoginActivity.this), true);
                        } else if (isRestricted) {
                            startFlow();
                        }
                    }

                    @Override
                    public void onResponse(Call<AuthenticationResponse> call, Response<AuthenticationResponse> response) {
                        if (!isFinishing()) {
                            progressDialog.dismiss();
                            if (response.isSuccessful()) {
                                // A code in the body is the next flow step to open. A body with
                                // data but no code is a finished login, and a body with neither
                                // leaves the screen as it is.
                                if (response.body().getCode() != null) {
                                    String code = response.body().getCode().toString();
                                    navigateToFragment(code, true);
                                } else if (response.body().getData() != null) {
                                    // The user flag is set only for a deep link when a program is
                                    // already logged in.
                                    if (deepLinkFlag && AppStateManager.getIsProgramLoggedIn()) {
                                        // For deep link.
                                        cacheManager.setUserFlag(true);
                                    }
                                    if (program != null) {
                                        // Save, enable and subscribe run one after another on the
                                        // io scheduler. completeLogin runs on the main thread only
                                        // if all three succeed; an error is only logged, which
                                        // leaves the user on the current step with the dialog
                                        // closed.
                                        disposables.add(programsRepository.saveProgram(program)
                                                .andThen(programsRepository.setProgramEnabled(program.getIdentifier(), true))
                                                .andThen(programsRepository.subscribeToProgram(program.getId(), program.getIdentifier()))
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(() -> completeLogin(response), error -> Timber.e(error)));
                                    } else {
                                        // Without a program, the session is stored and
                                        // authorization starts at once, without the cache wipe and
                                        // logged-in flag that completeLogin sets.
                                        StateManager.setSessionId(response.body().getData().getSessionId());
                                        StateManager.setSessionType("email");
                                        startActivity(AuthorizationActivity.createIntent(LoginActivity.this));
                                        finish();
                                    }
                                }
                            } else if(!isFinishing()) {
                                progressDialog.dismiss();
                                // Only these four status codes are handled; any other failed
                                // status falls back to the normal flow for a restricted request,
                                // and otherwise just closes the progress dialog and leaves the
                                // current screen as it is.
                                if (response.code() == 400 || response.code() == 401 || response.code() == 403 || response.code() == 404) {
                                    if (isRestricted) {
                                        startFlow();
                                    } else {
                                        try {
                                            // The error body is parsed as an ApiErrorMessage, and
                                            // only its first error is used.
                                            String errJsonString = response.errorBody().string();
                                            ApiErrorMessage errorMessage = new Gson().fromJson(errJsonString, ApiErrorMessage.class);
                                            if(errorMessage != null && errorMessage.getErrors() != null && !errorMessage.getErrors().isEmpty()) {
                                                ApiErrorResponse.Error error = errorMessage.getErrors().get(0);
                                                String errorCode = error.getCode();
                                                // Error code "1" posts the error's title for the
                                                // current step to show. Any other code is opened as
                                                // a flow step code, and an empty or missing list
                                                // posts an empty message.
                                                if(StringUtils.equals(errorCode,"1")){
                                                    EventBus.getDefault().post(new SubmissionErrorEvent(error.getTitle()));
                                                } else {
                                                    navigateToFragment(errorCode, false);
                                                }
                                            } else {
                                                EventBus.getDefault().post(new SubmissionErrorEvent(""));
                                            }
                                        } catch (IOException e) {
                                            // An unreadable error body posts an empty message, the
                                            // same as an empty error list.
                                            EventBus.getDefault().post(new SubmissionErrorEvent(""));
                                        }
                                    }
                                } else if (isRestricted) {
                                    startFlow();
                                }
                            }
                        }
                    }

                    // Called only from the program branch, so program is non-null here. It stores
                    // the session and biometric setting, wipes the cache, marks the program logged
                    // in and hands over to AuthorizationActivity.
                    public final void completeLogin(Response<AuthenticationResponse> response) {
                        StateManager.setSessionId(response.body().getData().getSessionId());
                        StateManager.setBiometricAuth(program.getBiometricLoginEnabled());
                        StateManager.setSessionType("email");
                        CacheManager.wipe();
                        AppStateManager.setProgramLoggedInFlag(true);
                        startActivity(AuthorizationActivity.createIntent(LoginActivity.this));
                        finish();
                    }
                });
    }
}
