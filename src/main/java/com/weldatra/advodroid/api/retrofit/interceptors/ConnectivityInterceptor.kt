/*
 * Fails fast with NoConnectivityException when the active network offers neither Wi-Fi, cellular
 * nor Ethernet transport. Otherwise it forwards an unmodified copy of the request down the chain.
 */
package com.weldatra.advodroid.api.retrofit.interceptors

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

import androidx.compose.runtime.internal.StabilityInferred

import com.weldatra.advodroid.api.retrofit.exception.NoConnectivityException

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

@StabilityInferred(parameters = 0)
class ConnectivityInterceptor(val context: Context) : Interceptor {

    val connectivityContext: Context = context

    /**
     * Recomputed on every read, with nothing cached. It is false when the service is missing, when
     * there is no active network or capabilities, or when only other transports such as Bluetooth
     * are present.
     */
    val isNetworkAvailable: Boolean
        get() {
            val connectivityManager =
                connectivityContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            var isNetworkAvailable = false

            if (connectivityManager != null) {
                val networkCapabilities =
                    connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                if (networkCapabilities != null) {
                    if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                    ) {
                        isNetworkAvailable = true
                    }
                }
            }
            return isNetworkAvailable
        }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Thrown before chain.proceed, so no network call is attempted.
        if (!isNetworkAvailable) {
            throw NoConnectivityException()
        }
        // newBuilder().build() yields an equivalent request with no headers or URL changed.
        val builder: Request.Builder = chain.request().newBuilder()
        return chain.proceed(builder.build())
    }

}
