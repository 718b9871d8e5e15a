/*
 * Sends form-encoded POST requests through one shared OkHttp client. Results come back either
 * synchronously as the body string, or asynchronously through a ResultCallback whose methods are
 * posted to the main-thread Handler. ResultCallback records its type argument when it is
 * constructed, and postAsyn uses that type to pass the raw body for String or to parse it with the
 * shared Gson. Both paths build the request with buildPost and treat non-2xx status codes as an
 * IOException. getInstance creates the single instance lazily under the class lock.
 */
package com.garvifen.gamebox.network;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Types;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Posts form requests with OkHttp and turns the JSON answer into the callback's type. Callbacks
 * run on the main thread.
 */
public class OkHttpClientManager {
    /**
     * Created on the first getInstance call; reads and writes are guarded because getInstance is
     * static synchronized.
     */
    private static OkHttpClientManager instance;
    /**
     * One client serves every call, so its connections and threads are reused; connecting times
     * out after 10 seconds and reading after 20.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).build();
    /**
     * Bound to the main looper, so callback methods posted here run on the UI thread rather than
     * OkHttp's worker thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();

    public static synchronized OkHttpClientManager getInstance() {
        if (instance == null) instance = new OkHttpClientManager();
        return instance;
    }

    public Gson getGson() {
        return gson;
    }

    /** Request parameters from key, value pairs. */
    public static Map<String, String> params(String... keysAndValues) {
        Map<String, String> map = new LinkedHashMap<>();
        // Walks the arguments in pairs and drops a trailing key that has no value, e.g.
        // params("a","1","b") gives {a=1}. A repeated key overwrites the earlier value but keeps
        // the key's first position.
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    static Request buildPost(String url, Map<String, String> params) {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                // A null value is sent as an empty field rather than omitted, and a null map gives
                // an empty form body.
                body.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
        }
        return new Request.Builder().url(url).post(body.build()).build();
    }

    /** Synchronous post: the answer's body, for callers already off the main thread. */
    public String postSync(String url, Map<String, String> params) throws IOException {
        // try-with-resources closes the response and releases its connection even when the status
        // check throws.
        try (Response response = client.newCall(buildPost(url, params)).execute()) {
            // A non-2xx status surfaces as an IOException, so callers handle it the same way as a
            // network failure.
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
            return response.body().string();
        }
    }

    public <T> void postAsyn(String url, Map<String, String> params, final ResultCallback<T> callback) {
        final Request request = buildPost(url, params);
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> callback.onError(request, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    String body = response.body().string();
                    // String callbacks get the raw body and every other type is parsed by Gson. A
                    // parse error falls to the catch and is reported through onError.
                    final T result = callback.mType == String.class ? (T) body : gson.fromJson(body, callback.mType);
                    handler.post(() -> callback.onResponse(result));
                } catch (Exception e) {
                    handler.post(() -> callback.onError(request, e));
                } finally {
                    // Runs on every path, including a status error thrown before the body is read.
                    response.close();
                }
            }
        });
    }

    /**
     * Must be subclassed with a concrete type argument, usually anonymously. A raw subclass has no
     * ParameterizedType superclass, so the constructor's cast throws.
     */
    public static abstract class ResultCallback<T> {
        final Type mType;

        public ResultCallback() {
            Type superclass = getClass().getGenericSuperclass();
            // Takes the first type argument of the subclass declaration, e.g. new
            // ResultCallback<RecycleGameResult>() {} gives RecycleGameResult. canonicalize turns
            // it into a Type that Gson can use.
            mType = $Gson$Types.canonicalize(((ParameterizedType) superclass).getActualTypeArguments()[0]);
        }

        public abstract void onError(Request request, Exception e);

        public abstract void onResponse(T response);
    }
}
