/*
 * Sends form fields and one optional file as a multipart/form-data body and hands the raw
 * NetworkResponse to the listener without parsing. getBody emits the text parts, then the file
 * part taken from file, fileParamName and fileName, then the final delimiter, all split by the
 * boundary named in getBodyContentType. A failure is first timed and tracked through
 * analyticsBuilder, and then its body is recast as ApiErrorResponse. Every setting is a public
 * field, so boundary, both listeners, startTimeMillis and analyticsBuilder need values before the
 * request is queued.
 */
package com.weldatra.advodroid.api.base;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.util.FileUtil;
import com.weldatra.advodroid.util.network.JsonUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Custom Volley Request to upload a file to the server.
 * <p>
 * Creates a content type header for multipart forms requests and creates the multipart request body.
 */
public class VolleyMultipartRequest extends Request<NetworkResponse> {
    public Response.Listener<NetworkResponse> listener;
    /**
     * Shared by the Content-Type header and each body delimiter; its text must not appear in any
     * field or file content.
     */
    public String boundary;
    public String sessionId;
    public String url;
    public long startTimeMillis;
    /**
     * Receives an elapsed property on each failure before an event is built and tracked.
     */
    public BehaviorAnalytics.Builder analyticsBuilder;

    /**
     * The Map of the Parameters need to send it on server.
     */
    public Map params;
    public Response.ErrorListener errorListener;
    /**
     * Loaded fully into memory by buildFileParams; a null or nonexistent file sends no file part.
     */
    public File file;
    public String fileParamName;
    public String fileName;
    public static final char[] BOUNDARY_CHARS =
            "-_1234567890abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    /**
     * In-memory file part holding the filename attribute, the content bytes and the declared MIME
     * type.
     */
    public class DataPart {
        public String fileName;
        public byte[] content;
        public String mimeType;

        public DataPart(String name, byte[] data, String mimeType) {
            fileName = name;
            content = data;
            this.mimeType = mimeType;
        }

        public byte[] getContent() {
            return content;
        }

        public String getFileName() {
            return fileName;
        }

        public String getMimeType() {
            return mimeType;
        }
    }

    @Override
    public VolleyError parseNetworkError(VolleyError volleyError) {
        // Seconds since startTimeMillis: a request started at 3,000 ms that fails at 4,200 ms
        // gives 1.2.
        double elapsed = (System.currentTimeMillis() - startTimeMillis) / (1000.0);
        analyticsBuilder.addProperty("elapsed", elapsed);
        analyticsBuilder.build().track("ADV:APIRequest:fail");
        NetworkResponse response = volleyError.networkResponse;
        // Only a response with a body is recast. The charset comes from the headers, or UTF-8 if
        // absent, and any exception while parsing or setting fields returns the untouched error.
        if (response != null && response.data != null) {
            try {
                ApiErrorResponse errorResponse = (ApiErrorResponse) JsonUtil.fromJson(new String(response.data,
                        HttpHeaderParser.parseCharset(response.headers, StandardCharsets.UTF_8.toString())), ApiErrorResponse.class);
                //Assigning a field statusCode to the one got from network response
                errorResponse.statusCode = response.statusCode;
                // Records the url field so ApiErrorListener's log names the failing endpoint.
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
            // The body is left unparsed; only the cache headers are read from the response.
            parsedResponse = Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
            return parsedResponse;
        } catch (Exception error) {
            return Response.error(new ParseError(error));
        }
    }

    @Override
    public void deliverResponse(NetworkResponse response) {
        // Delivery uses the listener and errorListener fields because the constructor gives Volley
        // no listener.
        listener.onResponse(response);
    }

    @Override
    public void deliverError(VolleyError error) {
        errorListener.onErrorResponse(error);
    }

    /**
     * get the content type - Content-Type: multipart/form-data; boundary=BOUNDARY_STRING
     *
     * @return Return the String representation of the contentType used
     */

    @Override
    public String getBodyContentType() {
        return "multipart/form-data;boundary=" + boundary;
    }


    /**
     * Function to convert Params into a byte Stream to create the request body.
     *
     * @return byte array
     */
    @Override
    public byte[] getBody() {
        // The body is laid out as text parts, then the file part, then the closing delimiter. For
        // a field title and a photo, that is --B, the title headers, a blank line, the value, --B,
        // the photo headers, a blank line, the bytes, then --B--, with each line ending in CRLF.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(bos);

        try {

            Map params = getParams();

            if (params != null && params.size() > 0) {
                writeTextParams(dos, params, getParamsEncoding());
            }

            Map data = buildFileParams();

            if (data != null && data.size() > 0) {
                writeFileParts(dos, data);
            }

            // The closing delimiter is written unconditionally, so a request with no parts still
            // sends --B--.
            dos.writeBytes("--" + boundary + "--" + "\r\n");

            return bos.toByteArray();
        } catch (IOException e) {
            // On IOException the stack trace is printed and getBody returns null.
            e.printStackTrace();
        }
        return null;
    }

    private Map buildFileParams() {

        Map<String, DataPart> params = new HashMap<>();
        File file = this.file;

        // A missing or null file yields an empty map; an existing file is always labelled with the
        // jpg MIME value.
        if (null != file && file.exists()) {
            params.put(
                    this.fileParamName,
                    new DataPart(
                            this.fileName,
                            FileUtil.readBytes(this.file),
                            ApplicationConstants.MimeType.jpg.getValue()
                    )
            );
        }

        return params;
    }

    /**
     * Writes parts of main file data to the output
     * @param dataOutputStream
     * @param fileDataParts
     * @throws IOException
     */

    private void writeFileParts(DataOutputStream dataOutputStream, Map fileDataParts) throws IOException {
        // The map from buildFileParams holds no more than one entry, so iteration order has no
        // effect.
        Iterator i = fileDataParts.entrySet().iterator();

        while (i.hasNext()) {
            Map.Entry entry = (Map.Entry)i.next();
            DataPart profilePicturePart = (DataPart) entry.getValue();
            writeDataPart(dataOutputStream, profilePicturePart, (String )entry.getKey());
        }
    }

    /**
     * Write a given single file data part.
     * @param dataOutputStream
     * @param data
     * @throws IOException
     */

    public final void writeDataPart(DataOutputStream dataOutputStream, DataPart data, String fileParamName) throws IOException {
        dataOutputStream.writeBytes("--" + boundary + "\r\n");
        dataOutputStream.writeBytes("Content-Disposition: form-data; name=\"" +
                fileParamName + "\"; filename=\"" + data.getFileName() + "\"\r\n");

        // A null or blank MIME type leaves the Content-Type line out of the part.
        if (data.getMimeType() != null && !data.getMimeType().trim().isEmpty()) {
            dataOutputStream.writeBytes("Content-Type: " + data.getMimeType() + "\r\n");
        }

        dataOutputStream.writeBytes("\r\n");

        ByteArrayInputStream fileInputStream = new ByteArrayInputStream(data.getContent());
        // Each copy is capped at 1 MiB. For example, 2.5 MiB of content is written as 1 MiB, 1 MiB
        // and 0.5 MiB, after which read returns -1; empty content writes nothing.
        int maxBufferSize = 1024 * 1024;
        byte[] buffer;
        int maxBuffer = (int) Math.min(fileInputStream.available(), maxBufferSize);
        buffer = new byte[maxBuffer];
        int bytesRead = 0;
        bytesRead = fileInputStream.read(buffer, 0, maxBuffer);

        while (bytesRead > 0) {
            // maxBuffer equals bytesRead because a ByteArrayInputStream supplies every requested
            // byte that is available.
            dataOutputStream.write(buffer, 0, maxBuffer);
            maxBuffer = (int) Math.min(fileInputStream.available(), maxBufferSize);
            bytesRead = fileInputStream.read(buffer, 0, maxBuffer);
        }

        // Ends the file data so the next delimiter starts on its own line.
        dataOutputStream.writeBytes("\r\n");
    }


    /**
     * Write text param to the stream
     * @param dataOutputStream
     * @param params
     * @param encoding
     * @throws IOException
     */

    private void writeTextParams(DataOutputStream dataOutputStream, Map params, String encoding) throws IOException {
        try {
            Iterator i = params.entrySet().iterator();

            while (i.hasNext()) {
                Map.Entry entry = (Map.Entry) i.next();

                // Values are cast to String, so params must map strings to strings; blank values
                // are omitted entirely.
                if (StringUtils.isNotBlank((CharSequence) entry.getValue())) {
                    writeTextPart(dataOutputStream, (String) entry.getKey(), (String) entry.getValue());
                }
            }
        } catch (UnsupportedEncodingException uee) {
            throw new RuntimeException("Encoding not supported: " + encoding, uee);
        }

    }

    private void writeTextPart(DataOutputStream dataOutputStream, String paramName, String paramValue)
            throws IOException {
        dataOutputStream.writeBytes("--" + boundary + "\r\n");
        dataOutputStream.writeBytes("Content-Disposition: form-data; name=\"" + paramName + "\"" + "\r\n");
        dataOutputStream.writeBytes("Content-Type: text/plain; charset=UTF-8" + "\r\n");
        dataOutputStream.writeBytes("\r\n");
        // Default-charset bytes, which are UTF-8 on Android, agree with the text/plain charset
        // line above.
        dataOutputStream.write(paramValue.getBytes());
        dataOutputStream.writeBytes("\r\n");
    }

    @Override
    public Map getParams() {
        return params;
    }

    @Override
    public Map getHeaders() {
        // Content-Type is absent because Volley takes it from getBodyContentType; the locale is
        // sent, but no timezone or Accept-Language.
        HashMap<String, String> internalHeaders = new HashMap<>();
        internalHeaders.put("Authorization", "WeldaTraAuth sessionId=\"" + sessionId + "\"");
        internalHeaders.put("X-SC-Locale", Locale.getDefault().toString());
        internalHeaders.put("X-SC-Unique-ID", WeldaTraApplication.sessionToken);
        return internalHeaders;
    }

    protected VolleyMultipartRequest() {
        // Method 0 with a null URL and error listener; callbacks come from the public listener
        // fields.
        super(0, null, null);
    }
}
