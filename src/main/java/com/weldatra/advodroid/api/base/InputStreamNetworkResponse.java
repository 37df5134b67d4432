/*
 * Carries a download's status, headers and open body stream from the network layer to the request
 * that reads it.
 */
package com.weldatra.advodroid.api.base;

import com.android.volley.Header;
import com.android.volley.NetworkResponse;

import java.io.InputStream;
import java.util.List;

/**
 * A response whose body is still an open stream, so a download can be written to a file as it
 * arrives instead of being held in memory. The reader closes the stream.
 */
public class InputStreamNetworkResponse extends NetworkResponse {

    private final InputStream inputStream;

    public InputStreamNetworkResponse(int statusCode, InputStream inputStream, List<Header> headers) {
        // The byte body is empty, notModified is false and the network time is 0, so the content
        // can only be reached through inputStream() and never through data.
        super(statusCode, new byte[0], false, 0, headers);
        this.inputStream = inputStream;
    }

    public InputStream inputStream() {
        return inputStream;
    }
}
