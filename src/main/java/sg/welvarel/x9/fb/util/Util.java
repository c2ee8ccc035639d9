/*
 * Makes one blocking HTTP request, with the parameters encoded into the URL's query string.
 */
package sg.welvarel.x9.fb.util;

import android.os.Bundle;

import java.io.IOException;
import java.net.URLEncoder;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * Calls to the Graph API.
 */
public class Util {
    /**
     * Sends the params as a query string and returns the response body, error bodies included.
     */
    public static String openUrl(String url, String method, Bundle params) throws IOException {
        StringBuilder query = new StringBuilder();
        for (String key : params.keySet()) {
            // Keys and values are URL-encoded as UTF-8 and the pairs joined with &; values go
            // through String.valueOf, so a null value is sent as "null".
            query.append(query.length() == 0 ? "" : "&").append(URLEncoder.encode(key, "UTF-8"))
                .append('=').append(URLEncoder.encode(String.valueOf(params.get(key)), "UTF-8"));
        }
        if (query.length() > 0) {
            // Appends with & when the URL already has a query: /me?fields=id plus a=1 gives
            // /me?fields=id&a=1.
            url += (url.contains("?") ? "&" : "?") + query;
        }
        // Any method other than POST, in any letter case, is sent as GET; even for POST, the
        // parameters stay in the URL.
        HttpRequestBase request = "POST".equalsIgnoreCase(method) ? new HttpPost(url) : new HttpGet(url);
        return EntityUtils.toString(new DefaultHttpClient().execute(request).getEntity(), "UTF-8");
    }
}
