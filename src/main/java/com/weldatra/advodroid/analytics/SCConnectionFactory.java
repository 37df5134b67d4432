package com.weldatra.advodroid.analytics;

import android.net.Uri;

import com.segment.analytics.ConnectionFactory;
import com.weldatra.advodroid.api.base.ServiceInfoManager;

import java.io.IOException;
import java.net.HttpURLConnection;

import org.apache.commons.lang3.StringUtils;

/**
 * Adds a couple of things to the default built-in connection factory
 */
public class SCConnectionFactory extends ConnectionFactory {

    public String authorization;
    public ServiceInfoManager serviceInfoManager;

    public SCConnectionFactory(String authorization, ServiceInfoManager serviceInfoManager) {
        this.authorization = authorization;
        this.serviceInfoManager = serviceInfoManager;
    }

    /**
     * Only the path of the incoming URL is kept; its host and query are replaced.
     */
    @Override
    public HttpURLConnection openConnection(String url) throws IOException {

        // Keep only the path of the default Segment URL
        url = Uri.parse(url).getPath();

        // Build the final URL from the base URL and the original path
        String segaBaseUrl = serviceInfoManager.getSegaBaseUrl(null);
        // When the base URL is blank, this throws instead of building a relative URL.
        if (StringUtils.isBlank(segaBaseUrl)) {
            throw new IOException();
        }
        String finalUrl = segaBaseUrl + url;
        HttpURLConnection connection = super.openConnection(finalUrl);

        // Add in the Authorization header
        connection.setRequestProperty("Authorization", authorization);
        return connection;
    }

    @Override
    public HttpURLConnection upload(String path) throws IOException {

        HttpURLConnection c = openConnection("https://api.segment.io/v1/import");

        // Add in gzip header
        c.setRequestProperty("Content-Encoding", "gzip");
        c.setDoOutput(true);
        // A chunk length of 0 selects the default chunk size, so the body streams without a known
        // length.
        c.setChunkedStreamingMode(0);
        return c;
    }


}
