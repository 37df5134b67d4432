/*
 * Wraps a Retrofit Call so that every outcome reaches the callback as a successful Response
 * carrying a Kotlin Result. Network failures become Result.failure with a localized message and
 * the original cause. Non-2xx replies become Result.failure with an ApiHttpException.
 * Cancellation, request and timeout pass straight through to the delegate.
 */
package com.weldatra.advodroid.api.retrofit.exception

import com.weldatra.advodroid.R
import com.weldatra.advodroid.WeldaTraApplication
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import timber.log.Timber
import java.io.IOException
import java.net.SocketTimeoutException

class ResultCall<T>(val delegate: Call<T>) : Call<Result<T>> {
    override fun isExecuted() = delegate.isExecuted
    override fun cancel() = delegate.cancel()
    override fun isCanceled() = delegate.isCanceled

    override fun enqueue(callback: Callback<Result<T>>) {
        delegate.enqueue(object : Callback<T> {

            override fun onFailure(call: Call<T>, t: Throwable) {
                val app = WeldaTraApplication.getInstance()
                var message:String? = null
                // Order matters: SocketTimeoutException and NoConnectivityException are both
                // IOExceptions, so they must be tested before the IOException branch. Otherwise
                // that branch would give offline errors the timeout message too.
                when (t) {
                    is SocketTimeoutException -> message = app.getString(R.string.network_timeout)
                    is NoConnectivityException -> message = app.getString(R.string.network_offline)
                    is IOException -> message = app.getString(R.string.network_timeout)
                    is HttpException -> message = app.getString(R.string.api_404_error)
                    else -> message = t.localizedMessage
                }
                // Wrapping the failure in a successful Response means the callback's onFailure is
                // never used, so a suspend caller receives the Result instead of an exception.
                callback.onResponse(this@ResultCall, Response.success(
                    Result.failure(
                        RuntimeException(
                        message,t
                        )
                    )))
            }

            override fun onResponse(call: Call<T>, response: Response<T>) {
                when {
                    response.isSuccessful -> callback.onResponse(
                        this@ResultCall,
                        Response.success<Result<T>>(response.code(), Result.success(response.body() as T))
                    )

                    else -> {
                        // Only codes above 300 are logged, so a 300 reply becomes a failure
                        // without a log line.
                        if (response.code() > 300) {
                            Timber.d("api_errors, response code ${response.code()}, reason ${delegate.request().url}")
                        }
                        callback.onResponse(
                            this@ResultCall,
                            Response.success<Result<T>>(Result.failure(ApiHttpException(response))))
                    }
                }
            }
        })
    }

    /**
     * Only asynchronous use through enqueue is supported.
     */
    override fun execute(): Response<Result<T>> {
        throw NotImplementedError()
    }

    /**
     * The clone is wrapped again so that it keeps delivering Result.
     */
    override fun clone(): Call<Result<T>> {
        return ResultCall(delegate.clone())
    }

    override fun request(): Request {
        return delegate.request()
    }

    override fun timeout(): Timeout {
        return delegate.timeout()
    }

}
