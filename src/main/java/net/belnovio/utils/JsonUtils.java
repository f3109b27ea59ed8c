/*
 * Network helpers. getJSONString fetches a URL's whole body as text and can be pointed at another
 * server through a system property. isNetworkAvailable reports whether the device has a connected
 * active network.
 */
package net.belnovio.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.URL;
import java.util.Scanner;

public class JsonUtils {

    private static final String CONTENT_HOST = "https://winterwalls.example/";

    /**
     * The body of an HTTP GET of url, or null on failure. The system property content.server, where
     * set (http://127.0.0.1:8080/, say), stands in for CONTENT_HOST.
     */
    public static String getJSONString(Context context, String url) {
        String server = System.getProperty("content.server");
        if (server != null) {
            url = url.replace(CONTENT_HOST, server);
        }
        // The \A delimiter matches only at the start of input, so next returns the entire stream
        // as one token; an empty body has no token, hence "".
        try (Scanner body = new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A")) {
            return body.hasNext() ? body.next() : "";
        } catch (Exception ex) {
            return null;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // With no active network the system returns null, which counts as offline.
        return info != null && info.isConnected();
    }
}
