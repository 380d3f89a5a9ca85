/*
 * Runs each request on one background thread and builds its address from PlugManager's server
 * address. A 200 answer is parsed with Gson into the asked type. Any other code, or any exception,
 * becomes a PlugError. Exactly one of onSuccess or onFailure is then posted to the main thread,
 * unless there is no listener, as with post.
 */
package com.naver.plug.core.api.request;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.naver.plug.cafe.util.PlugManager;
import com.naver.plug.core.api.PlugError;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Calls the community server off the main thread and hands the answer back on it.
 */
public final class PlugRequest {

    /**
     * One thread, so requests run one at a time in the order they were sent.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final Gson GSON = new Gson();

    private PlugRequest() {
    }

    /**
     * The address of a path on the server given to PlugManager at start.
     */
    public static String url(String path) {
        // Before PlugManager.start the address is null, and string joining makes the URL begin
        // with "null".
        return PlugManager.getInstance().getServerUrl() + path;
    }

    public static String encode(String value) {
        try {
            // Spaces become '+' and other reserved characters become %XX escapes.
            return URLEncoder.encode(value, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            // Java requires every platform to support UTF-8, so this is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    public static <T> void get(String path, Class<T> type, RequestListener<? super T> listener) {
        send("GET", path, type, listener);
    }

    /**
     * A POST whose answer is not read; failures are dropped.
     */
    public static void post(String path) {
        send("POST", path, Object.class, null);
    }

    private static <T> void send(final String method, final String path, final Class<T> type, final RequestListener<? super T> listener) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                T result = null;
                PlugError error = null;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url(path)).openConnection();
                    connection.setRequestMethod(method);
                    int code = connection.getResponseCode();
                    // Only 200 counts as success; for example, 204 or 404 gives "Server error 204"
                    // or "Server error 404".
                    if (code != HttpURLConnection.HTTP_OK) {
                        error = new PlugError("Server error " + code);
                    } else {
                        // try-with-resources closes the body stream even when parsing fails.
                        try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                            result = GSON.fromJson(reader, type);
                        }
                    }
                } catch (Exception e) {
                    // Parse failures land here too, not only network ones; an exception with no
                    // message gives "Network error: null".
                    error = new PlugError("Network error: " + e.getMessage());
                }
                // With no listener, nothing is posted and the result is dropped.
                if (listener == null) {
                    return;
                }
                final T answer = result;
                final PlugError failure = error;
                // The main looper's Handler makes listeners run on the UI thread, where they can
                // touch views.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (failure != null) {
                            listener.onFailure(failure);
                        } else {
                            listener.onSuccess(answer);
                        }
                    }
                });
            }
        });
    }
}
