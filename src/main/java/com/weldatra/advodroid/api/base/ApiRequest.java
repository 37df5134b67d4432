/*
 * Base JSON request whose settings live in public fields that are set before it is queued.
 * Successful bodies are read as UTF-8 and turned into responseClass by gson, and error bodies are
 * recast as ApiErrorResponse for ApiErrorListener. Every request carries session, locale and
 * timezone headers, and cancelRequest drops queued work by requestTag.
 */
package com.weldatra.advodroid.api.base;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.network.RequestQueueManager;
import com.weldatra.advodroid.util.network.JsonUtil;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class ApiRequest<T> extends JsonRequest<T> {
    public Gson gson;
    public String requestTag;
    public Response.Listener listener;
    public String url;
    public String sessionId;
    public Class responseClass;

    @Override
    public VolleyError parseNetworkError(VolleyError volleyError) {
        NetworkResponse response = volleyError.networkResponse;

        // The error body is decoded with the charset named in the response headers, or UTF-8 if
        // none is given; any exception while parsing keeps the original Volley error.
        if (response != null && response.data != null) {
            try {
                ApiErrorResponse errorResponse = (ApiErrorResponse) JsonUtil.fromJson(new String(response.data,
                        HttpHeaderParser.parseCharset(response.headers, StandardCharsets.UTF_8.toString())), ApiErrorResponse.class);

                // nothing could be parsed from the body, keep the original error
                if (errorResponse == null) {
                    return volleyError;
                }
                //Assigning a field statusCode to the one got from network response
                errorResponse.statusCode = response.statusCode;
                // Uses the url field, so ApiErrorListener's log names the endpoint that failed.
                errorResponse.reason = this.url;
                return errorResponse;
            } catch (Exception e) {
                return volleyError;
            }
        }
        return volleyError;
    }


    @Override
    public Response parseNetworkResponse(NetworkResponse response) {
        Response parsedResponse;

        try {
            // Without gson or a target class the call still succeeds, and the listener then
            // receives null.
            if (gson == null || responseClass == null) {
                parsedResponse = Response.success(null, HttpHeaderParser.parseCacheHeaders(response));
            } else {
                String jsonText = new String(response.data, StandardCharsets.UTF_8);

                if(responseClass == String.class) {
                    //String related response
                    parsedResponse = Response.success(jsonText, HttpHeaderParser.parseCacheHeaders(response));
                } else {
                    Object responseParsedObject = gson.fromJson(jsonText, responseClass);

                    // Processable results get their process() step here, on Volley's worker
                    // thread, before delivery to the listener.
                    if (responseParsedObject instanceof Processable) {
                        ((Processable) responseParsedObject).process();
                    }

                    parsedResponse = Response.success(responseParsedObject, HttpHeaderParser.parseCacheHeaders(response));
                }
            }
            return parsedResponse;
        } catch (JsonSyntaxException e) {
            // Only malformed JSON becomes a ParseError; other exceptions from parsing or from
            // process() are not caught here.
            VolleyError error = new ParseError(e);
            return Response.error(error);
        }
    }


    protected ApiRequest() {
        // Passes 0 as the method and nulls for URL, body and listeners to JsonRequest; responses
        // reach the listener field through deliverResponse instead.
        super(0, null, null, null, null);
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> internalHeaders = new HashMap<>();

        internalHeaders.put("Content-Type", "application/vnd.api+json");
        // The session id is quoted inside the custom WeldaTraAuth scheme; X-SC-Locale and
        // Accept-Language both carry the default locale, e.g. en_US.
        internalHeaders.put("Authorization", "WeldaTraAuth sessionId=\"" + sessionId + "\"");
        internalHeaders.put("X-SC-Locale", Locale.getDefault().toString());
        internalHeaders.put("X-SC-Unique-ID", WeldaTraApplication.sessionToken);
        internalHeaders.put("Accept-Language", Locale.getDefault().toString());
        internalHeaders.put("X-SC-Timezone", TimeZone.getDefault().getID());
        internalHeaders.put("X-Encode-I18n", String.valueOf(false));

        return internalHeaders;
    }

    @Override
    public void deliverResponse(T response) {
        listener.onResponse(response);
    }

    public static class Builder<K>{
    }

    public void cancelRequest(){
        // Cancels every request in the shared queue that carries the same tag, not only this one.
        RequestQueueManager.getInstance(WeldaTraApplication.getInstance()).cancelAll(this.requestTag);
    }

}
