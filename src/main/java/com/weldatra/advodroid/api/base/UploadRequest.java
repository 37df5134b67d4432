/*
 * Uploads one file as the raw body of an OkHttp RequestBody that reports progress, while Volley
 * supplies only headers and response handling. getBody throws, so the sender must take the body
 * from createRequestBody; on success, the unparsed NetworkResponse is handed to listener.
 */
package com.weldatra.advodroid.api.base;

import android.net.Uri;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.weldatra.advodroid.api.network.ProgressRequestBody;
import com.weldatra.advodroid.util.FileUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Wrapper class over Volley's Request to support uploading of files and monitoring progress
 */
public class UploadRequest extends Request<NetworkResponse> {

    public Response.Listener listener;
    public ProgressRequestBody.ProgressListener progressListener;
    public RequestBody requestBody;
    public File  file;

    @Override
    public VolleyError parseNetworkError(VolleyError volleyError) {
        return super.parseNetworkError(volleyError);
    }

    @Override
    public Response parseNetworkResponse(NetworkResponse response) {
        return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    public Map getHeaders() {
        Map<String, String> internalHeaders = new HashMap<>();
        // The x-amz-acl header asks Amazon S3 to give the bucket owner full control of the
        // uploaded object.
        internalHeaders.put("x-amz-acl", "bucket-owner-full-control");
        return internalHeaders;
    }

    @Override
    public Map getParams() {
        return  null;
    }

    @Override
    public void deliverResponse(NetworkResponse response) {
        this.listener.onResponse(response);
    }

    public RequestBody createRequestBody() {
        // Builds a new body on each call and keeps it in requestBody; the MIME type comes from the
        // file's Uri, and progressListener receives progress updates.
        requestBody = new ProgressRequestBody(
                file, MediaType.parse(FileUtil.getMimeType(Uri.fromFile(file))), progressListener
        );
        return requestBody;
    }

    @Override
    public byte[] getBody() {
        throw new IllegalStateException("getBody() shouldn't be called on UploadRequest");
    }

    protected UploadRequest() {
        // Method 0 and nulls go to Request; responses reach the listener field through
        // deliverResponse.
        super(0, null, null);
    }

}
