/*
 * getInstance builds the queue once, lazily and under the class lock, and later calls return it
 * whatever Context they pass. Requests added through getRequestQueue reach StreamingNetwork. File
 * downloads are sent straight over the HurlStack and come back with their open body, while every
 * other request goes to BasicNetwork over the same stack. The two cancelAll methods remove work by
 * tag or all at once.
 */
package com.weldatra.advodroid.api.network;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Network;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HttpResponse;
import com.android.volley.toolbox.HurlStack;
import com.weldatra.advodroid.api.base.InputStreamNetworkResponse;
import com.weldatra.advodroid.api.base.InputStreamVolleyRequest;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * The app's one Volley request queue (image and file downloads), created on first use. File
 * downloads (InputStreamVolleyRequest) get their body as a stream; other requests go through
 * Volley's usual network.
 */
public final class RequestQueueManager {

    private static final String CACHE_DIR = "volley";

    private static RequestQueueManager instance;

    private final RequestQueue requestQueue;

    private RequestQueueManager(Context context) {
        HurlStack stack = new HurlStack();
        // The singleton keeps no Context, only this directory, so passing an Activity does not
        // hold on to it.
        File cacheDir = new File(context.getApplicationContext().getCacheDir(), CACHE_DIR);
        requestQueue = new RequestQueue(new DiskBasedCache(cacheDir), new StreamingNetwork(stack, new BasicNetwork(stack)));
        // The queue is started here, so callers can add requests without calling start().
        requestQueue.start();
    }

    public static synchronized RequestQueueManager getInstance(Context context) {
        if (instance == null) {
            instance = new RequestQueueManager(context);
        }
        return instance;
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }

    /** Cancels the requests sent with the tag. */
    public void cancelAll(Object tag) {
        requestQueue.cancelAll(tag);
    }

    /** Cancels every queued and running request. */
    public void cancelAll() {
        // The filter accepts every request, so tagged and untagged requests are all cancelled
        // while the queue keeps running.
        requestQueue.cancelAll(request -> true);
    }

    /** Hands file downloads their open body stream; a status outside 2xx is an error. */
    private static final class StreamingNetwork implements Network {

        private final HurlStack stack;
        private final Network fallback;

        StreamingNetwork(HurlStack stack, Network fallback) {
            this.stack = stack;
            this.fallback = fallback;
        }

        @Override
        public NetworkResponse performRequest(Request<?> request) throws VolleyError {
            // Any request that is not a file download takes Volley's usual path unchanged.
            if (!(request instanceof InputStreamVolleyRequest)) {
                return fallback.performRequest(request);
            }
            try {
                // A single attempt is made with the request's own headers. getHeaders may throw
                // AuthFailureError, which the last catch passes on unchanged.
                HttpResponse response = stack.executeRequest(request, request.getHeaders());
                int status = response.getStatusCode();
                InputStream content = response.getContent();
                // For a status outside 2xx, such as 404 or 304, the body is closed to release the
                // connection. A ServerError is then thrown with empty data but the real status and
                // headers.
                if (status < 200 || status > 299) {
                    if (content != null) {
                        content.close();
                    }
                    throw new ServerError(new NetworkResponse(status, new byte[0], false, 0, response.getHeaders()));
                }
                // On success the stream is left open for the request to read. A null body becomes
                // an empty stream, so inputStream() is never null on this path.
                return new InputStreamNetworkResponse(status,
                        content != null ? content : new ByteArrayInputStream(new byte[0]), response.getHeaders());
            } catch (IOException e) {
                // I/O failures while connecting or reading headers are wrapped in NetworkError,
                // Volley's error type for transport failures.
                throw new NetworkError(e);
            } catch (AuthFailureError e) {
                throw e;
            }
        }
    }
}
