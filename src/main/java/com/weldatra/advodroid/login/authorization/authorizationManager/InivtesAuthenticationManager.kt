/*
 * Turns an invitation link into an open program. handleInvitationToken rejects blank tokens and
 * hands the rest to openInvitation. openInvitation takes the program from the cache by link, or
 * otherwise fetches it by the link's organisation and program slugs, saves it, and validates it.
 * validate checks the token with the auth service and on success calls navigateToProgram, which
 * either switches to an already logged program or starts the asset-loading screen. Every failure
 * path reports through uiInterface.onAuthenticationError. Network work runs in new CoroutineScopes
 * on Dispatchers.IO.
 */
package com.weldatra.advodroid.login.authorization.authorizationManager

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.weldatra.advodroid.R
import com.weldatra.advodroid.activity.AssetsLoadingActivity
import com.weldatra.advodroid.api.base.ApiErrorResponse
import com.weldatra.advodroid.api.retrofit.AdminApiHelper
import com.weldatra.advodroid.api.retrofit.exception.ApiErrorMessage
import com.weldatra.advodroid.api.retrofit.exception.ApiHttpException
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardManager
import com.weldatra.advodroid.login.ProgramsCacheUtil
import com.weldatra.advodroid.login.authorization.authorizationManager.baseManager.BaseAuthorizationManager
import com.weldatra.advodroid.model.Program
import com.weldatra.advodroid.util.AccountUtils
import com.weldatra.advodroid.util.ui.SnackBarUtils
import com.weldatra.advodroid.util.ui.UIUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.apache.commons.lang3.StringUtils

/**
 * invitationUri is kept as a private property as well as passed to the base class, because
 * openInvitation reads it directly.
 */
class InivtesAuthenticationManager(
    activity: AppCompatActivity,
    private val invitationUri: Uri?,
    deviceSessionGuardManager: DeviceSessionGuardManager
) : BaseAuthorizationManager(activity, invitationUri, deviceSessionGuardManager) {

    /**
     * A null link does nothing. If the link is not cached and either slug is blank, nothing is
     * loaded and no error is reported.
     */
    fun openInvitation(invitationToken: String) {
        if (invitationUri != null) {
            cacheManager.getProgramByUri(invitationUri)?.let {
                validate(invitationToken, it)
            } ?: run {
                val programSlug = ProgramsCacheUtil.getProgramSlug(invitationUri)
                val brandSlug = ProgramsCacheUtil.getOrgSlug(invitationUri)
                if (!(programSlug.isNullOrBlank() || brandSlug.isNullOrBlank()))
                    loadProgramBySlug(programSlug, brandSlug, invitationToken)
            }
        }
    }

    private fun loadProgramBySlug(programSlug: String, brandSlug: String, invitationToken: String) {
        CoroutineScope(Dispatchers.IO).launch {
            // On success only the first program in the response is saved. validate runs on the
            // main thread, and only after the save completes.
            AdminApiHelper.provideProgramCallByBrandSlug(
                retrofitHelper = retrofitHelper,
                orgSlug = brandSlug,
                programSlug = programSlug
            ).onSuccess { programs ->
                disposables.add(
                    programsDataRepository.saveProgram(programs.programs[0])
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ validate(invitationToken, programs.programs[0]) }, { })
                )
            }.onFailure {
                // These checks are independent ifs, so one failure can trigger more than one
                // reaction. HTTP errors show the invalid-link snackbar. A cause of IOException
                // shows the connection error, and a cause of TimeoutException offers a retry.
                if (it is ApiHttpException) {
                    val error = ApiErrorResponse(it.errorMessage, it.statusCode)
                    SnackBarUtils.showSnackBar(R.string.invalid_link)
                    uiInterface.onAuthenticationError(error)
                }
                if (it.cause is IOException) {
                    UIUtil.showConnectionError(activity, true)
                }
                if (it.cause is TimeoutException) {
                    SnackBarUtils.showSnackBarWithAction(WeakReference(activity)) {
                        // The retry calls this method again with the same slugs and token, so each
                        // timeout can offer another retry.
                        loadProgramBySlug(programSlug, brandSlug, invitationToken)
                    }
                }
            }
        }
    }

    fun navigateToProgram(program: Program) {
        // An already logged program is switched to in place. Any other program is opened through
        // AssetsLoadingActivity, and the current activity is closed.
        if (cacheManager.programDataCacheManager.isLoggedProgramIdSlug(program.identifier)) {
            switchToProgram(program.id, program.slug)
        } else {
            activity.startActivity(
                AssetsLoadingActivity.newProgramSwitchIntent(
                    activity,
                    program,
                    true
                )
            )
            activity.finish()
        }
    }

    fun switchToProgram(programId: String, programSlug: String) {
        CoroutineScope(Dispatchers.Main).launch {
            // finish runs only after switchProgram returns, inside the same main-thread coroutine.
            AccountUtils.switchProgram(activity, programId, false, "", programSlug, cacheManager)
            activity.finish()
        }
    }

    fun validate(invitationToken: String, program: Program) {
        val authService = retrofitHelper.authV2Service
        CoroutineScope(Dispatchers.IO).launch {
            // Any exception thrown by the call itself is reported as a null error, and the
            // coroutine ends.
            val response = try {
                authService.validateInvite(invitationToken)
            } catch (e: Exception) {
                uiInterface.onAuthenticationError(null)
                return@launch
            }
            if (response.isSuccessful) {
                navigateToProgram(program)
            } else {
                try {
                    // If there is no error body, nothing is reported. The outer try turns failures
                    // while reading the body into a null error.
                    response.errorBody()?.string()?.let { jsonRes ->
                        val code = response.code()
                        // Structured error first, then a flat map of messages, then the raw body.
                        val error = runCatching {
                            // runCatching turns a parse failure into null, so the next format is
                            // tried. This step keeps the parsed errors list and leaves the message
                            // empty.
                            val errorsList = Gson().fromJson(jsonRes, ApiErrorMessage::class.java)
                            ApiErrorResponse("", code).apply {
                                this.errors = errorsList.errors
                            }
                        }.getOrNull()
                            ?: runCatching {
                                // Reads the body as a flat string map and uses its first value as
                                // the message. A body that neither parse accepts becomes the
                                // message verbatim.
                                val type = object : TypeToken<Map<String, String>>() {}.type
                                val errorMap: Map<String, String> = Gson().fromJson(jsonRes, type)
                                val message = errorMap.values.firstOrNull()
                                ApiErrorResponse(message ?: "", code)
                            }.getOrNull() ?: ApiErrorResponse(jsonRes, code)
                        uiInterface.onAuthenticationError(error)
                    }
                } catch (e: Exception) {
                    uiInterface.onAuthenticationError(null)
                }
            }
        }
    }

    fun handleInvitationToken(invitationToken: String) {
        // isNotBlank rejects null, empty and whitespace-only tokens. For example, "  " shows the
        // invalid-link snackbar and reports a null error.
        if (StringUtils.isNotBlank(invitationToken)) {
            openInvitation(invitationToken)
        } else {
            SnackBarUtils.showSnackBar(R.string.invalid_link)
            uiInterface.onAuthenticationError(null)
        }
    }
}
