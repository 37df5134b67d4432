/*
 * Drives multi-tenant sign-in. onCreate reads the start step code and email, then fetches the
 * discovery flow. Once the flow arrives, a LoginViewController built from it maps step codes to
 * templates and flow data, and showStep swaps in the matching fragment. Fragments talk back over
 * EventBus while the activity is resumed. A FlowNavigationEvent moves to another step. A
 * SubmissionEvent stores the lookup and fetches programs, then either opens the program list or
 * posts a sticky SubmissionErrorEvent for the fragment. A failed fetch or an unknown step shows
 * the error state with a retry.
 */
package com.weldatra.advodroid.login.multitenant

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.weldatra.advodroid.R
import com.weldatra.advodroid.api.base.ApiErrorResponse
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse
import com.weldatra.advodroid.api.retrofit.AuthenticationApiService
import com.weldatra.advodroid.api.retrofit.RetrofitHelper
import com.weldatra.advodroid.customviews.SCMultiStateView
import com.weldatra.advodroid.databinding.LoginMultitenantViewModel
import com.weldatra.advodroid.datarepository.programs.ProgramsDataRepository
import com.weldatra.advodroid.events.FlowNavigationEvent
import com.weldatra.advodroid.events.SubmissionErrorEvent
import com.weldatra.advodroid.events.SubmissionEvent
import com.weldatra.advodroid.login.authentication.viewcontroller.FlowManager
import com.weldatra.advodroid.login.authentication.viewcontroller.LoginFragmentManager
import com.weldatra.advodroid.login.authentication.viewcontroller.LoginViewController
import com.weldatra.advodroid.login.programlist.MultitenantProgamListActivity
import com.weldatra.advodroid.statemanagers.AppStateManager
import com.weldatra.advodroid.util.ui.SnackBarUtils
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import java.lang.ref.WeakReference
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Sign-in for a multi-tenant app: the user finds their programs by work email or organisation
 * code, following the server's discovery flow, and then picks one in the program list.
 */
@AndroidEntryPoint
class MultiTenantLoginActivity : Hilt_MultiTenantLoginActivity() {

    @Inject
    lateinit var retrofitHelper: RetrofitHelper

    @Inject
    lateinit var programsDataRepository: ProgramsDataRepository

    private lateinit var binding: LoginMultitenantViewModel
    /**
     * Null until the discovery flow loads; showStep returns early while it is null, so navigation
     * events before then change nothing.
     */
    private var viewController: LoginViewController? = null
    private val loginFragmentManager = LoginFragmentManager()
    private val disposables = CompositeDisposable()
    /**
     * Step code from the start intent; if it is blank or missing, the first step uses
     * LoginViewController.defaultCode instead.
     */
    private var defaultCode: String? = null
    /**
     * Passed to every step fragment as its email_data argument.
     */
    private var email: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.login_multitenant_view)
        defaultCode = intent.getStringExtra(EXTRA_CODE)
        // A blank extra counts as missing, so an empty string falls back to the remembered lookup
        // email, which may itself be null.
        email = intent.getStringExtra(EXTRA_EMAIL).takeUnless { it.isNullOrBlank() }
            ?: AppStateManager.getProgramEmailLookup()
        fetchDiscoveryFlow()
    }

    override fun onResume() {
        super.onResume()
        // Paired with unregister in onPause, so the bus delivers events here only while the
        // activity is resumed.
        EventBus.getDefault().register(this)
    }

    override fun onPause() {
        EventBus.getDefault().unregister(this)
        super.onPause()
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    private fun fetchDiscoveryFlow() {
        binding.multiStateView.viewState = SCMultiStateView.VIEW_STATE_LOADING
        // Each fetch, retries included, builds the service from the v1 Retrofit instance; enqueue
        // runs the call off the main thread, and on Android Retrofit delivers the callbacks on the
        // main thread.
        retrofitHelper.getRetrofitForVersion("v1").create(AuthenticationApiService::class.java)
            .getDiscovery().enqueue(object : Callback<AuthenticationFlowResponse> {
                override fun onResponse(call: Call<AuthenticationFlowResponse>, response: Response<AuthenticationFlowResponse>) {
                    val body = response.body()
                    // Results for a finishing activity are dropped, so no view change or fragment
                    // transaction runs.
                    if (isFinishing) return
                    if (response.isSuccessful && body != null) {
                        // A successful fetch, including one after a retry, replaces any earlier
                        // controller.
                        viewController = LoginViewController(FlowManager(body.flow, body.canvas))
                        binding.multiStateView.viewState = SCMultiStateView.VIEW_STATE_CONTENT
                        // The first step is not added to the back stack, so Back from it leaves
                        // the activity.
                        showStep(defaultCode.takeUnless { it.isNullOrBlank() } ?: LoginViewController.defaultCode, false)
                    } else {
                        showError()
                    }
                }

                override fun onFailure(call: Call<AuthenticationFlowResponse>, t: Throwable) {
                    if (!isFinishing) showError()
                }
            })
    }

    private fun showError() {
        binding.multiStateView.viewState = SCMultiStateView.VIEW_STATE_ERROR
        // The retry runs the whole fetch again, which puts the screen back into its loading state.
        SnackBarUtils.showRetrySnackBar(WeakReference(this)) { fetchDiscoveryFlow() }
    }

    /** Shows the step of the discovery flow with this code; later steps go on the back stack. */
    private fun showStep(code: String, addToBackStack: Boolean) {
        val controller = viewController ?: return
        val fragment = loginFragmentManager.getFragment(controller.getTemplateType(code))
        // A template with no fragment, such as the error template, is shown as the error state.
        if (fragment == null) {
            showError()
            return
        }
        fragment.arguments = Bundle().apply {
            // MultitenantLoginRegistrationFragment reads these same flow_data and email_data keys,
            // so the names must stay in step with it.
            putSerializable("flow_data", controller.getFlow(code))
            putString("email_data", email)
        }
        val transaction = supportFragmentManager.beginTransaction()
            .replace(R.id.root_container, fragment, code)
        if (addToBackStack) transaction.addToBackStack(null)
        // Allowing state loss lets a step change that lands after the state is saved still commit,
        // but the change is not kept on restore.
        transaction.commitAllowingStateLoss()
    }

    @Subscribe
    fun onEvent(event: FlowNavigationEvent) {
        // Later steps go on the back stack, so Back returns to the step that posted the event.
        showStep(event.lookupCode, true)
    }

    /**
     * Looks the user's programs up with the step's stage, endpoint and value; the lookup is kept
     * so the program list can repeat it. No program found keeps the user on the step with a message.
     */
    @Subscribe
    fun onEvent(event: SubmissionEvent) {
        // A missing stage falls back to the default step code.
        val stage = event.username ?: LoginViewController.defaultCode
        // The lookup is stored as one comma-joined string: stage multitenant_landing, endpoint e
        // and email x give "multitenant_landing,e,x". A null part is written as the text null.
        AppStateManager.setProgramLookup(listOf(stage, event.endPoint, event.email).joinToString(","))
        // Only the landing stage remembers its email, which onCreate reuses later when no email
        // comes with the intent.
        if (stage == "multitenant_landing") {
            AppStateManager.setProgramEmailLookup(event.email)
        }
        binding.multiStateView.viewState = SCMultiStateView.VIEW_STATE_LOADING
        // Kept in disposables so that onDestroy cancels a lookup still in flight.
        disposables.add(
            programsDataRepository.getProgramList(AppStateManager.getProgramLookupList(), false, false)
                .subscribe({ programs ->
                    binding.multiStateView.viewState = SCMultiStateView.VIEW_STATE_CONTENT
                    if (programs.isEmpty()) {
                        // Posted sticky so the fragment still gets it if it registers after the
                        // post; the fragment removes it once shown.
                        EventBus.getDefault().postSticky(SubmissionErrorEvent(getString(R.string.no_programs_found)))
                    } else {
                        startActivity(MultitenantProgamListActivity.createIntent(this, false, true))
                    }
                }, { error ->
                    binding.multiStateView.viewState = SCMultiStateView.VIEW_STATE_CONTENT
                    // Only an ApiErrorResponse that lists errors gives a title, taken from its
                    // first error; any other failure falls back to the no-programs message.
                    val title = (error as? ApiErrorResponse)?.takeIf { it.hasErrors() }
                        ?.let { it.errors[0].title }
                    EventBus.getDefault().postSticky(SubmissionErrorEvent(title ?: getString(R.string.no_programs_found)))
                })
        )
    }

    companion object {
        private const val EXTRA_CODE = "code_default"
        private const val EXTRA_EMAIL = "email_data"

        /** Opens the discovery flow at the step with this code, with the email field filled in. */
        @JvmStatic
        fun createStartIntent(context: Context?, code: String?, email: String?): Intent =
            Intent(context, MultiTenantLoginActivity::class.java)
                .putExtra(EXTRA_CODE, code)
                .putExtra(EXTRA_EMAIL, email)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }
}
