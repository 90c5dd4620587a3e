package service;

import callback.ResponseCallback;

import org.json.JSONObject;

/**
 * The app's HTTP client: sends body as a JSON POST to url off the main thread and hands the answer
 * to callback on the main thread.
 */
public interface IHttpProcessor {
    /**
     * The callback is expected to run after post returns, as it does in HttpProcessor.
     */
    void post(String url, JSONObject body, ResponseCallback callback);
}
