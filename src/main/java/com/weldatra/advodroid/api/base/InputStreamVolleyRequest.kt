/*
 * Downloads a Volley response body straight into a file and hands that file to a listener.
 * Construction disables caching, stores the caller's headers and creates the file's parent
 * directories. `enqueue` sets the retry policy and adds the request to the shared queue.
 * `parseNetworkResponse` streams the body to disk on Volley's parsing path, and `deliverResponse`
 * then passes the written file on.
 */
package com.weldatra.advodroid.api.base

import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.HttpHeaderParser
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.api.network.RequestQueueManager
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import timber.log.Timber

/**
 * Delivers a `File` rather than bytes, so the body is never held in memory as a whole. The
 * response is expected to be an `InputStreamNetworkResponse`.
 */
class InputStreamVolleyRequest(
    method: Int, private val url: String?, private val outputFile: File,
    private val listener: Response.Listener<File>, errorListener: Response.ErrorListener?, headers: HashMap<String, String>?
) :
    Request<File>(method, url, errorListener) {

    /**
     * Captured on every parse but not read anywhere in this class.
     */
    private var responseHeaders: Map<String, String>? = null
    /**
     * This `HashMap` default is replaced in `init`, which runs after this initializer because it
     * is declared later. A null argument therefore ends up as null here.
     */
    private var headers: MutableMap<String, String>? = HashMap()

    /**
     * Passes null headers, so `getHeaders` falls back to Volley's default.
     */
    constructor(method: Int, url: String?, outputFile: File, listener: Response.Listener<File>, errorListener: Response.ErrorListener?) : this(
        method, url, outputFile, listener, errorListener, null
    )

    override fun parseNetworkError(volleyError: VolleyError): VolleyError {
        return super.parseNetworkError(volleyError)
    }

    override fun parseNetworkResponse(response: NetworkResponse): Response<File> {
        responseHeaders = response.headers
        if (response is InputStreamNetworkResponse) {
            var inputStream: InputStream? = null
            var fileOutputStream: FileOutputStream? = null
            try {
                inputStream = response.inputStream()
                fileOutputStream = FileOutputStream(outputFile)
                if (inputStream != null) {
                    // The buffer is `BUFFER_KB * 1024` bytes, 8 × 1024 = 8192, copied per read
                    // until `read` returns -1.
                    val buffer = ByteArray(BUFFER_KB * 1024)
                    var len: Int
                    while (inputStream.read(buffer).also { len = it } != -1) {
                        fileOutputStream.write(buffer, 0, len)
                    }
                    inputStream.close()
                }
                fileOutputStream.close()
            } catch (e: Exception) {
                Timber.e("Exception processing input stream: %s", e.message)
                // Any failure while reading or writing becomes an error response instead of a
                // thrown exception, so the error listener gets it.
                return Response.error(VolleyError("Unable to read inputStream contents"))
            } finally {
                try {
                    inputStream?.close()
                } catch (e: IOException) {
                }
                try {
                    fileOutputStream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            Timber.d("Load finished, file size: %s", outputFile.length())
            // The cache entry is built from the response headers, although `setShouldCache(false)`
            // keeps it from being stored.
            return Response.success(outputFile, HttpHeaderParser.parseCacheHeaders(response))
        }
        // Reached when the network layer gives a plain `NetworkResponse`. Nothing is written in
        // that case.
        throw IllegalStateException("InputStream not supported for this request")
    }

    override fun deliverResponse(response: File) {
        listener.onResponse(response)
    }

    fun enqueue() {
        val requestQueueManager = RequestQueueManager.getInstance(WeldaTraApplication.getInstance())
        // Uses a 10 000 ms timeout, one retry and a backoff multiplier of 1.0, so the retry gets
        // the same timeout.
        setRetryPolicy(DefaultRetryPolicy(10000, 1, 1.0f))
        requestQueueManager.getRequestQueue().add(this)
    }

    override fun getHeaders(): MutableMap<String, String>? {
        // Null headers defer to the base request's headers.
        return headers ?: super.getHeaders()
    }

    companion object {
        const val BUFFER_KB = 8
    }

    init {
        setShouldCache(false)
        this.headers = headers
        val parentFile = outputFile.parentFile
        // Directories are created only when a parent exists in the path and is missing. The result
        // of `mkdirs` is not checked.
        if (!(parentFile == null || parentFile.exists())) {
            parentFile.mkdirs()
        }
    }
}
