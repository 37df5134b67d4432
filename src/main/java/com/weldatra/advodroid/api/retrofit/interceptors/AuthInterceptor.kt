/*
 * Watches each response in the OkHttp chain and, when a 401 or 403 comes back from a path outside
 * the exemption lists, sends a local broadcast carrying the unauthorized message and logs an
 * error. intercept always returns the response unchanged. shouldLogout picks the exemption list by
 * status code and relies on the substring checks below. broadcastUnauthorized takes its intent
 * action from a string resource, so receivers must register for that same action.
 */
package com.weldatra.advodroid.api.retrofit.interceptors

import android.content.Context
import android.content.Intent

import androidx.compose.runtime.internal.StabilityInferred
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.weldatra.advodroid.R
import com.weldatra.advodroid.WeldaTraApplication

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

import timber.log.Timber

@StabilityInferred(parameters = 0)
class AuthInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // The request runs first and the status is only inspected afterwards, so callers still get
        // the failing response after the broadcast.
        val response = chain.proceed(originalRequest)

        // The encoded path excludes host and query, so query parameters can never match the
        // substring checks.
        val path: String = originalRequest.url.encodedPath

        if (shouldLogout(response.code, path)) {
            broadcastUnauthorized(
                WeldaTraApplication.getInstance(),
                WeldaTraApplication.getInstance().getString(R.string.member_unauthorized)
            )
            Timber.tag("send_to_datadog").e(
                "APIError:Logout, URL: %s, statusCode: %d",
                originalRequest.url,
                response.code
            )
        }
        return response
    }

    /**
     * Example: a 401 on a path containing "profiles" triggers logout, but a 403 there does not.
     * Any other code, such as 500, returns false.
     */
    fun shouldLogout(statusCode: Int, path: String): Boolean {
        return if (statusCode == 401) {
            !isSessionEndpoint(path) && !isAssistantEndpoint(path) && !isSubmissionSummaryEndpoint(
                path
            )
        } else if (statusCode == 403) {
            !isSessionEndpoint(path) && !isProfileEndpoint(path) && !isSubmissionSummaryEndpoint(
                path
            )
        } else false
    }

    fun isAssistantEndpoint(path: String): Boolean {
        // The && clause binds tighter than ||, so a path such as "/assets/programs/1" matches as
        // one clause. Any path containing "/notifications" also matches.
        return path.contains("assistant/integrations") ||
            path.contains("assistant/notifications") ||
            path.contains("assistant/quick_actions") ||
            path.contains("assistant/inbox") ||
            path.contains("assets") && path.contains("programs") ||
            path.contains("assistant/search_history") ||
            path.contains("/notifications")
    }

    fun isSessionEndpoint(path: String): Boolean {
        return path.contains("sessions") || path.contains("authentications")
    }

    fun isProfileEndpoint(path: String): Boolean {
        return path.contains("profiles")
    }

    fun isSubmissionSummaryEndpoint(path: String): Boolean {
        return path.contains("submissions/summary")
    }

    fun broadcastUnauthorized(context: Context, message: String) {
        val intent = Intent(context.getString(R.string.action_unauthorized_api_request))
        intent.putExtra("message", message)
        LocalBroadcastManager.getInstance(context)
            .sendBroadcast(intent)
    }
}
