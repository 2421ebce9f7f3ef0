/*
 * Every public method ends in execute, which runs one request on a new DefaultHttpClient and reads
 * the whole body as a string. Calls block the calling thread until the response is read, so
 * callers run them off the main thread.
 */
package utilities;

import java.io.IOException;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * Blocking HTTP calls returning the response body, or null when the exchange fails.
 * Method 1 is GET (pairs as query), 2 is POST (pairs as an url-encoded form).
 */
public class HttpFetcher {

    public String request(String url, int method) {
        return makeRequest(url, method, null);
    }

    public String makeRequest(String url, int method, List<NameValuePair> pairs) {
        HttpUriRequest request;
        // Any method value other than 2 is sent as GET, not only 1.
        if (method == 2) {
            HttpPost post = new HttpPost(url);
            if (pairs != null) {
                try {
                    post.setEntity(new UrlEncodedFormEntity(pairs, "UTF-8"));
                } catch (IOException e) {
                    // An unsupported encoding surfaces here as an IOException and returns null,
                    // like a failed exchange.
                    return null;
                }
            }
            request = post;
        } else {
            if (pairs != null) {
                // Pairs are URL-encoded as UTF-8: a=1 and b="x y" become url?a=1&b=x+y.
                url += "?" + URLEncodedUtils.format(pairs, "UTF-8");
            }
            request = new HttpGet(url);
        }
        return execute(request);
    }

    public String postEntity(String url, MultipartEntity entity) {
        HttpPost post = new HttpPost(url);
        post.setEntity(entity);
        return execute(post);
    }

    private String execute(HttpUriRequest request) {
        try {
            // The status code is not checked, so an error page's body is returned like a
            // successful one.
            return EntityUtils.toString(new DefaultHttpClient().execute(request).getEntity());
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
