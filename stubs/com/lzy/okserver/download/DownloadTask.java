/*
 * Stand-in for the download library's task (OkServer is not served): downloads its url over
 * OkHttp into a file of OkDownload's folder on a worker thread, and tells its listeners on the
 * main thread of each change as progress (and of its start, error and finish). A paused task
 * starts again from the beginning.
 */
package com.lzy.okserver.download;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadTask {
    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler main = new Handler(Looper.getMainLooper());

    public final Progress progress = new Progress();
    private final Map<Object, DownloadListener> listeners = new LinkedHashMap<>();
    private volatile boolean stop;

    public DownloadTask(String tag, String url, String folder) {
        progress.tag = tag;
        progress.url = url;
        List<String> path = HttpUrl.get(url).pathSegments();
        progress.filePath = new File(folder, tag + "_" + path.get(path.size() - 1)).getPath();
    }

    public DownloadTask extra1(Serializable extra) {
        progress.extra1 = extra;
        return this;
    }

    /** Adds a listener, replacing one with the same tag. */
    public DownloadTask register(DownloadListener listener) {
        synchronized (listeners) {
            listeners.put(listener.tag, listener);
        }
        return this;
    }

    public DownloadTask start() {
        if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) return this;
        stop = false;
        progress.status = Progress.WAITING;
        progress.exception = null;
        new Thread(this::run, "download " + progress.tag).start();
        return this;
    }

    public void pause() {
        if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) stop = true;
    }

    /** Stops the task, deletes its file and forgets it. */
    public void remove() {
        stop = true;
        new File(progress.filePath).delete();
        OkDownload.getInstance().removeTask(progress.tag);
        tell(l -> l.onRemove(progress));
    }

    private void run() {
        File file = new File(progress.filePath);
        try (Response response = client.newCall(new Request.Builder().url(progress.url).build()).execute()) {
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
            file.getParentFile().mkdirs();
            progress.totalSize = response.body().contentLength();
            progress.currentSize = 0;
            progress.status = Progress.LOADING;
            tell(l -> {
                l.onStart(progress);
                l.onProgress(progress);
            });
            long lastTime = System.currentTimeMillis(), lastSize = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                for (int n; (n = in.read(buffer)) != -1; ) {
                    if (stop) {
                        progress.status = Progress.PAUSE;
                        tell(l -> l.onProgress(progress));
                        return;
                    }
                    out.write(buffer, 0, n);
                    progress.currentSize += n;
                    long now = System.currentTimeMillis();
                    if (now - lastTime >= 200) {
                        progress.speed = (progress.currentSize - lastSize) * 1000 / (now - lastTime);
                        progress.fraction = progress.totalSize > 0 ? (float) progress.currentSize / progress.totalSize : 0;
                        lastTime = now;
                        lastSize = progress.currentSize;
                        tell(l -> l.onProgress(progress));
                    }
                }
            }
            progress.totalSize = progress.currentSize;
            progress.fraction = 1;
            progress.status = Progress.FINISH;
            tell(l -> {
                l.onProgress(progress);
                l.onFinish(file, progress);
            });
        } catch (Exception e) {
            progress.exception = e;
            progress.status = Progress.ERROR;
            tell(l -> {
                l.onProgress(progress);
                l.onError(progress);
            });
        }
    }

    private interface Call {
        void on(DownloadListener listener);
    }

    private void tell(Call call) {
        main.post(() -> {
            ArrayList<DownloadListener> now;
            synchronized (listeners) {
                now = new ArrayList<>(listeners.values());
            }
            for (DownloadListener l : now) call.on(l);
        });
    }
}
