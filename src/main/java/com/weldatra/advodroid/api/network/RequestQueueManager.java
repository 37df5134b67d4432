package com.weldatra.advodroid.api.network;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The app's one Volley request queue (image and file downloads), created on first use.
 */
public final class RequestQueueManager {

    private static RequestQueueManager instance;

    private final RequestQueue requestQueue;

    private RequestQueueManager(Context context) {
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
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
        requestQueue.cancelAll(request -> true);
    }
}
