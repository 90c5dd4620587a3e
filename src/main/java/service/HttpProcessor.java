/*
 * Sends JSON POST requests on one background thread and posts each outcome back to the main
 * looper. There, onResponse gets the body text and onFailure gets any exception. rebase may first
 * swap the URL's origin for a system property. send opens the connection, writes the UTF-8 body,
 * reads the success or error stream, and disconnects in every case.
 */
package service;

import android.os.Handler;
import android.os.Looper;

import callback.ResponseCallback;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * Posts JSON on a background thread and delivers the answer on the main thread. The system property
 * "api.base" (scheme://host:port), when set, replaces the scheme, host and port of every URL;
 * without it the URLs are used as given.
 */
public final class HttpProcessor implements IHttpProcessor {
    public static final String BASE_SETTING = "api.base";
    /**
     * A single-thread executor runs requests one at a time in the order they were submitted, so
     * one slow request delays every request queued behind it.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void post(String url, JSONObject body, ResponseCallback callback) {
        // The target is worked out on the calling thread when post is called, so changing the
        // property later does not affect a request already queued.
        String target = rebase(url);
        executor.execute(() -> {
            try {
                String answer = send(target, body.toString());
                // Callbacks run on the main thread, so they may set LiveData values and touch
                // views directly.
                mainHandler.post(() -> callback.onResponse(answer));
            } catch (Exception e) {
                mainHandler.post(() -> callback.onFailure(e));
            }
        });
    }

    static String rebase(String url) {
        String base = System.getProperty(BASE_SETTING);
        if (base == null || base.isEmpty()) {
            return url;
        }
        int pathStart = url.indexOf('/', url.indexOf("://") + 3);
        // A URL with no slash after its host has no path, so it becomes just the base.
        return base + (pathStart < 0 ? "" : url.substring(pathStart));
    }

    private static String send(String url, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // Connecting and reading each wait at most 10 seconds before throwing
            // SocketTimeoutException.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            // A status of 400 or above reads the error stream, which may be null. This lets a
            // server's JSON error body still reach ResponseCallback, so its msg can be shown.
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    byte[] buffer = new byte[8192];
                    // The loop ends when read returns -1 at the end of the stream.
                    for (int n; (n = stream.read(buffer)) > 0; ) {
                        bytes.write(buffer, 0, n);
                    }
                }
            }
            // An error status with no body has nothing to parse, so it becomes a failure whose
            // message is "HTTP " plus the code, e.g. "HTTP 503".
            if (status >= 400 && bytes.size() == 0) {
                throw new java.io.IOException("HTTP " + status);
            }
            return bytes.toString(StandardCharsets.UTF_8.name());
        } finally {
            // disconnect sits in finally, so it runs both on success and after any throw.
            connection.disconnect();
        }
    }
}
