/*
 * Lets the user re-authenticate with their password. submitLogin sends the program identifier and
 * password to validateSession on an IO coroutine. A successful response posts
 * LoginSuccessfulEvent. A 401, 403 or 404 response is parsed, and the code of the first error
 * decides between an inline message and a logout. The layout binding holds a reference to this
 * fragment and the identity model, and the keyboard Done action also calls submitLogin. Between
 * resume and pause the fragment is subscribed to EventBus, so keyboard visibility events update
 * the model's remember flag.
 */
package com.weldatra.advodroid.devicesessionguardmanager.fragments

import android.app.ProgressDialog
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.weldatra.advodroid.AssetManager
import com.weldatra.advodroid.R
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.api.base.ApiErrorResponse
import com.weldatra.advodroid.api.retrofit.RetrofitHelper
import com.weldatra.advodroid.api.retrofit.exception.ApiErrorMessage
import com.weldatra.advodroid.databinding.PasswordLoginViewModel
import com.weldatra.advodroid.devicesessionguardmanager.datamodel.PasswordIdentityModel
import com.weldatra.advodroid.events.KeyboardVisibilityEvent
import com.weldatra.advodroid.events.LoginSuccessfulEvent
import com.weldatra.advodroid.util.AccountUtils
import com.weldatra.advodroid.util.ui.SnackBarUtils
import com.weldatra.advodroid.util.ui.UIUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.io.IOException
import javax.inject.Inject

/**
 * View is used for user to reauthenticate by inputting their password.
 */
@AndroidEntryPoint
class PasswordLoginIdentityFragment : Hilt_PasswordLoginIdentityFragment() {
    private var viewModel: PasswordLoginViewModel? = null
    /**
     * Shared with the binding; the fragment writes identity, remember and errorMessage into it,
     * and the layout supplies the password.
     */
    private var model = PasswordIdentityModel()

    /**
     * Not cancelable, so the user cannot dismiss it while a validation request is in flight.
     */
    private var progressDialog: ProgressDialog? = null

    @Inject
    lateinit var mRetrofitHelper: RetrofitHelper

    override fun shouldShowToolbar(): Boolean {
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        viewModel = DataBindingUtil.inflate(
            inflater,
            R.layout.session_guard_password_fragment,
            container,
            false
        )
        model.identity = getString(R.string.continue_with_password)
        // Starts false and afterwards mirrors the keyboard visibility events received in onEvent.
        model.remember = false
        progressDialog = ProgressDialog(activity).apply {
            setCancelable(false)
        }
        progressDialog?.setMessage(resources.getString(R.string.awaiting_awesomeness))
        viewModel?.identityModel = model
        viewModel?.setIdentityFragment(this)

        setupTouchListener()

        return viewModel?.root
    }

    private fun setupTouchListener() {
        viewModel?.coordinatorLayout?.setOnTouchListener(this::onTouchHideKeyboard)
    }

    private fun onTouchHideKeyboard(v: View, event: MotionEvent?): Boolean {
        UIUtil.hideKeyboard(activity)
        // Returning false leaves the touch unconsumed, so views underneath still get their clicks
        // after the keyboard is hidden.
        return false // Do not consume as a click
    }

    fun submitLogin(identityModel: PasswordIdentityModel?) {
        // Only a non-null, non-blank password passes: a null model, a null password or "   " all
        // make the comparison false, and nothing is sent.
        if (identityModel?.password?.isNullOrBlank() == false) {
            progressDialog?.show()
            // Clears the error from a previous attempt before the new request.
            model.errorMessage = ""
            // send api request to validate password
            val callService = mRetrofitHelper.authV2Service


            CoroutineScope(Dispatchers.IO).launch {
                val jsonObject = JsonObject().apply {
                    addProperty("program", StateManager.appStateIdentifier)
                    if (!identityModel.password.isNullOrBlank()) {
                        addProperty("password", identityModel.password)
                    }
                }

                val result = try {
                    callService.validateSession(jsonObject)
                } catch (e: IOException) {
                    progressDialog?.dismiss()
                    return@launch
                }
                // isSuccessful is true for 2xx responses, and only those post the login event.
                if (result.isSuccessful) {
                    progressDialog?.dismiss()
                    // Password valid
                    // Permit login
                    EventBus.getDefault().post(LoginSuccessfulEvent())
                } else {
                    // Password invalid
                    progressDialog?.dismiss()
                    // Any exception while reading or parsing the error body ends the handling with
                    // no UI change.
                    try {
                        val errorString = result.errorBody()?.string()
                        if (errorString != null) {
                            val responseCode = result.code()
                            // Other status codes, or a null error body, leave only the dismissed
                            // dialog.
                            if (responseCode == 401 || responseCode == 403 || responseCode == 404) {
                                // Built only as a holder so hasErrors can be used; its errors are
                                // replaced by the list parsed from the body.
                                val apiErrorResponse = ApiErrorResponse("", 0)
                                apiErrorResponse.errors = Gson().fromJson(
                                    errorString, ApiErrorMessage::class.java
                                ).errors
                                if (apiErrorResponse.hasErrors()) {
                                    // Only the first error is looked at; code "1" shows its title
                                    // inline, code "5" shows it in a snackbar and then calls
                                    // logoutOrSwitchProgram, and any other code does nothing.
                                    val error = apiErrorResponse.errors[0]
                                    val code = error.code!!
                                    when {
                                        "1".contentEquals(code) -> setErrorToUI(error.title)
                                        "5".contentEquals(code) -> {
                                            SnackBarUtils.showSnackBar(
                                                activity, error.title, 1
                                            )
                                            activity?.let { AccountUtils.logoutOrSwitchProgram(it) }
                                        }
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only the Done action submits, and a blank password is checked first; returning false
        // leaves the editor's default handling in place.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            UIUtil.hideKeyboard(activity)
            if (viewModel?.identityModel?.password?.isNullOrBlank() == false) {
                submitLogin(viewModel?.identityModel)
            }
        }
        return false
    }

    private fun setErrorToUI(errorMessage: String?) {

        //MainScope launches on the Main thread (threading is handled for you)
        MainScope().launch {
            model.errorMessage = errorMessage
            // Null when detached; the tint is then skipped and the header update receives a null icon.
            val icon: Drawable? = activity?.let {
                ContextCompat.getDrawable(it, R.drawable.ic_info)
            }
            activity?.let { UIUtil.tintDrawable(icon, AssetManager.getErrorColor(it)) }
            viewModel?.headerText?.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
        }

    }

    override fun onResume() {
        super.onResume()
        // Registration here is paired with unregistration in onPause, so the fragment is
        // registered once per resume and gets no events while paused.
        EventBus.getDefault().register(this)
    }

    override fun onPause() {
        EventBus.getDefault().unregister(this)
        super.onPause()
    }

    @Subscribe
    fun onEvent(visibilityEvent: KeyboardVisibilityEvent) {
        // remember becomes true while the keyboard is shown and false when it is hidden.
        model.remember = visibilityEvent.isVisible
    }

}
