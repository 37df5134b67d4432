/*
 * Shows the programs the signed-in user can open across tenants, fetched through
 * MultitenantProgramListViewModel and drawn with Compose from its uiState. onCreate reads two
 * flags (handleBackButton, hasProgramData) from saved state or the launching intent and passes
 * them to fetchPrograms, and onNewIntent re-reads them and fetches again. When the screen is not
 * opened for back navigation, an empty list closes it and a single program is opened at once. Each
 * fetch error shows a snackbar, and the start-over dialog cancels all queued jobs, queues a
 * LogoutJob and signs out locally.
 */
package com.weldatra.advodroid.login.programlist

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModelProvider
import com.birbit.android.jobqueue.TagConstraint
import com.weldatra.advodroid.R
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.activity.AssetsLoadingActivity
import com.weldatra.advodroid.api.network.ErrorHandler
import com.weldatra.advodroid.api.retrofit.RetrofitHelper
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.datarepository.programs.ProgramsDataRepository
import com.weldatra.advodroid.job.ApiJobManagerHandler
import com.weldatra.advodroid.job.adminactions.LogoutJob
import com.weldatra.advodroid.login.MultitenantProgramListViewModel
import com.weldatra.advodroid.login.authentication.viewcontroller.LoginViewController
import com.weldatra.advodroid.login.multitenant.MultiTenantLoginActivity
import com.weldatra.advodroid.login.programlist.datamodels.MultitenantProgramDataModel
import com.weldatra.advodroid.model.Program
import com.weldatra.advodroid.util.AccountUtils
import com.weldatra.advodroid.util.EventQueue
import com.weldatra.advodroid.util.ui.SnackBarUtils
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import java.lang.ref.WeakReference
import javax.inject.Inject

@AndroidEntryPoint
class MultitenantProgamListActivity : Hilt_MultitenantProgamListActivity() {

    @Inject
    lateinit var mApiJobManagerHandler: ApiJobManagerHandler

    @Inject
    lateinit var mProgramsDataRepository: ProgramsDataRepository

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var mEventQueue: EventQueue

    @Inject
    lateinit var mCacheManager: CacheManager

    @Inject
    lateinit var mRetrofitHelper: RetrofitHelper

    private lateinit var mViewModel: MultitenantProgramListViewModel
    private val disposables = CompositeDisposable()
    private var progressDialog: ProgressDialog? = null

    /**
     * Holds the start-over dialog so onPause can dismiss it.
     */
    private var dialog: AlertDialog? = null
    var handleBackButton = false
    var hasProgramData = false

    /**
     * Initialize data and observers
     */
    private fun initializeData() {
        // The flags go to the view model with one callback per outcome: offline shows a loading
        // snackbar, timeout offers a retry that calls getCurrentPrograms, and a general error
        // shows an indefinite snackbar whose action opens login. A null or blank error message
        // falls back to the api_404_error string.
        mViewModel.fetchPrograms(
            handleBackButton,
            hasProgramData,
            offlineError = { SnackBarUtils.showLoadingSnackBar(activity = WeakReference(this), loading = true) },
            timeoutError = { SnackBarUtils.showRetrySnackBar(activity = WeakReference(this)) { mViewModel.getCurrentPrograms() } },
            generalError = { error ->
                val message = if (error.isNullOrBlank()) getString(R.string.api_404_error) else error
                SnackBarUtils.showActionSnackBar(activity = WeakReference(this), message = message, indefinite = true) {
                    openLogin()
                }

            },
            onSuccess = { programs ->
                handleLoadedPrograms(programs)
            }
        )

        // Cached programs are loaded only in back-navigation mode, after the fetch has been
        // started.
        if (handleBackButton) {
            mViewModel.loadCachedPrograms()
        }
    }

    private fun handleLoadedPrograms(programs: List<MultitenantProgramDataModel>) {
        val size = programs.size
        // Auto-navigation happens only when handleBackButton is false. For example, zero programs
        // finish the activity without opening anything, one program opens it and then finishes,
        // and two or more leave the list on screen for the user to choose.
        if (programs.isEmpty() && !handleBackButton) {
            finish()
        } else if (size == 1 && !handleBackButton) {
            openProgram(programs[0].program)
            finish()
        }
    }

    fun openProgram(program: Program) {
        startActivity(AssetsLoadingActivity.newProgramSwitchIntent(this, program, true))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = ViewModelProvider(this)[MultitenantProgramListViewModel::class.java]
        progressDialog = ProgressDialog(this)
        progressDialog?.setCancelable(false)
        progressDialog?.setMessage(getString(R.string.awaiting_awesomeness))
        // A saved bundle takes precedence, and getBoolean returns false for a missing key. The
        // intent extras are read only when the activity starts without saved state.
        handleBackButton = savedInstanceState?.getBoolean(EXTRA_HANDLE_BACK_BUTTON)
            ?: intent.getBooleanExtra(EXTRA_HANDLE_BACK_BUTTON, false)
        hasProgramData = savedInstanceState?.getBoolean(EXTRA_HAS_PROGRAM_DATA)
            ?: intent.getBooleanExtra(EXTRA_HAS_PROGRAM_DATA, false)
        initializeData()
        setContent {
            val uiState by mViewModel.uiState.collectAsState()
            MultitenantProgramListView(
                state = uiState,
                onProgramSelected = { data, switchProgram ->
                    if (switchProgram) {
                        switchToProgram(data)
                    } else {
                        openProgram(data.program)
                    }
                },
                onFindAnotherTeamClicked = { openLogin() },
                onSignOutAllClicked = { showStartOverDialog() }
            )
        }
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    /**
     * Starts login with the default code and an empty second argument; this activity stays in the
     * back stack.
     */
    fun openLogin() {
        startActivity(
            MultiTenantLoginActivity.createStartIntent(
                this,
                LoginViewController.defaultCode,
                ""
            )
        )
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Both flags come from the new intent and default to false when the extras are absent, so
        // a re-launch without them turns auto-navigation back on.
        handleBackButton = false
        intent?.let {
            handleBackButton = it.getBooleanExtra(EXTRA_HANDLE_BACK_BUTTON, false)
            hasProgramData = it.getBooleanExtra(EXTRA_HAS_PROGRAM_DATA, false)
        }

        initializeData()
    }

    override fun onPause() {
        super.onPause()
        // Dismissed on pause so the start-over dialog does not stay showing after the activity
        // leaves the foreground.
        dialog?.dismiss()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saved so that a recreated activity restores the current flags instead of the values from
        // the original intent.
        outState.putBoolean(EXTRA_HANDLE_BACK_BUTTON, handleBackButton)
        outState.putBoolean(EXTRA_HAS_PROGRAM_DATA, hasProgramData)
        super.onSaveInstanceState(outState)
    }

    fun showStartOverDialog() {
        val builder = AlertDialog.Builder(this, R.style.AlertDialogTheme)

        builder.setTitle(R.string.start_over)
        builder.setMessage(R.string.start_over_description)

        builder.setPositiveButton(R.string.start_over) { _dialog, _ ->
            val sessionId = StateManager.sessionId
            val appState = StateManager.appStateIdentifier
            // Queued jobs under every tag are cancelled before LogoutJob is added, so the logout
            // is not among the cancelled work.
            mApiJobManagerHandler.jobManager.cancelJobsInBackground(null, TagConstraint.ALL)
            mApiJobManagerHandler.jobManager.addJobInBackground(LogoutJob(sessionId, appState, true))
            AccountUtils.logout(applicationContext, true)
            _dialog.dismiss()
            finish()
        }

        builder.setNegativeButton(R.string.cancel) { _dialog, _ ->
            _dialog.dismiss()
        }

        dialog = builder.show()
    }

    private fun switchToProgram(programDataModel: MultitenantProgramDataModel) {
        // The switch runs only when the pause event is ready; otherwise the tap does nothing.
        if (mEventQueue.isReady(EventQueue.pauseEvent)) {
            AccountUtils.switchProgram(
                activity = this,
                programId = programDataModel.program.id,
                closeCurrentActivity = true,
                url = null,
                programSlug = programDataModel.program.slug,
                cacheManager = mCacheManager,
                programsRepository = mProgramsDataRepository,
                retrofitHelper = mRetrofitHelper
            )
        }
    }

    companion object {
        const val EXTRA_HANDLE_BACK_BUTTON = "handle_back_button"
        const val EXTRA_HAS_PROGRAM_DATA = "has_program_data"

        fun createIntent(
            context: Context,
            handleBackButton: Boolean,
            hasProgramData: Boolean
        ): Intent {
            val intent = Intent(context, MultitenantProgamListActivity::class.java)
            intent.putExtra(EXTRA_HANDLE_BACK_BUTTON, handleBackButton)
            intent.putExtra(EXTRA_HAS_PROGRAM_DATA, hasProgramData)
            // NEW_TASK lets a non-activity context start this screen, and CLEAR_TOP removes any
            // activities above an existing instance in the task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            return intent
        }
    }
}
