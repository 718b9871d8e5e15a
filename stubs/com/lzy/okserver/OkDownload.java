/*
 * Stand-in for the download library's manager (OkServer is not served): the app's download
 * tasks by tag, and the folder their files go to.
 */
package com.lzy.okserver;

import com.lzy.okserver.download.DownloadTask;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OkDownload {
    private static final OkDownload instance = new OkDownload();
    private final Map<String, DownloadTask> tasks = new LinkedHashMap<>();
    private String folder = System.getProperty("java.io.tmpdir");

    public static OkDownload getInstance() {
        return instance;
    }

    /** The task of tag, made for url when there is none yet. */
    public static DownloadTask request(String tag, String url) {
        synchronized (instance) {
            DownloadTask task = instance.tasks.get(tag);
            if (task == null) {
                task = new DownloadTask(tag, url, instance.folder);
                instance.tasks.put(tag, task);
            }
            return task;
        }
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }

    public synchronized List<DownloadTask> getAllTask() {
        return new ArrayList<>(tasks.values());
    }

    public synchronized void removeTask(String tag) {
        tasks.remove(tag);
    }
}
