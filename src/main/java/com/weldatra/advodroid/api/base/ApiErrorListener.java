/*
 * Turns a failed Volley request into an ApiErrorResponse and routes it by kind. Connection loss
 * and timeout go to hooks that do nothing unless a subclass overrides them, and every other
 * failure goes to handleApiError. That method logs statuses above 300 and, for 401 or 403, sends
 * an app-local unauthorized broadcast through sendUnauthorizedBroadcast.
 */
package com.weldatra.advodroid.api.base;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.network.ErrorHandler;

import timber.log.Timber;

public class ApiErrorListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {
        // 1000 and 1001 are local status codes for a missing connection and a timeout
        if (error instanceof NoConnectionError) {
            handleNoConnection(new ApiErrorResponse(error.getMessage(), ErrorHandler.NO_CONNECTION));
        } else if (error instanceof TimeoutError) {
            handleTimeout(new ApiErrorResponse(error.getMessage(), ErrorHandler.TIMEOUT));
        } else if (error instanceof ApiErrorResponse) {
            // Errors already converted by a request's parseNetworkError arrive with their status
            // and parsed error list, so they are passed on as they are rather than wrapped again.
            handleApiError((ApiErrorResponse) error);
        } else if (error.networkResponse != null) {

            handleApiError(new ApiErrorResponse(error.getMessage(), error.networkResponse.statusCode));

            // Runs after handleApiError, so server errors and 404s get the normal handling plus
            // this extra log line.
            if (error instanceof ServerError || (error.networkResponse.statusCode == 404)) {
                Timber.e("Cannot handle this error");
            }
        } else {
            // No network response (e.g. parse or SSL failure), so there is no HTTP status code
            Timber.e(error, "Request failed without a network response");
            // Status 0 is below the logging threshold and matches neither 401 nor 403, so the base
            // handling does nothing further with it.
            handleApiError(new ApiErrorResponse(error.getMessage(), 0));
        }
    }

    public void handleNoConnection(ApiErrorResponse errorResponse){}

    public void handleTimeout(ApiErrorResponse errorResponse){}

    public void handleApiError(ApiErrorResponse errorResponse){

        if(errorResponse.statusCode > 300){
            Timber.d("api_"+"errors, response code " + errorResponse.statusCode + ", reason " + errorResponse.reason);
        }
        // if request fails with 401 or 403 send the unauthorized broadcast
        if ((errorResponse.statusCode == 401) || (errorResponse.statusCode == 403)) {
            sendUnauthorizedBroadcast(WeldaTraApplication.getInstance(), WeldaTraApplication.getInstance().getString(R.string.member_unauthorized));
        }
    }

    /**
     * Goes through LocalBroadcastManager, so only receivers registered inside this app's process
     * see it; the action name comes from a string resource and the text travels in the "message"
     * extra.
     */
    public static void sendUnauthorizedBroadcast(Context context, String message) {
        Intent intent = new Intent(context.getString(R.string.action_unauthorized_api_request));
        intent.putExtra("message", message);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
