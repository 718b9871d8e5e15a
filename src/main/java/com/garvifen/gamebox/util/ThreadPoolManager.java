package com.garvifen.gamebox.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the app's background tasks (such as the payment SDK's blocking calls) on a small pool.
 */
public class ThreadPoolManager {
    private static ThreadPoolManager instance;
    /**
     * At most three tasks run at once; later tasks wait in the queue.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(3);

    /**
     * synchronized so two threads calling first still get one pool.
     */
    public static synchronized ThreadPoolManager getInstance() {
        if (instance == null) instance = new ThreadPoolManager();
        return instance;
    }

    public void addTask(Runnable task) {
        executor.execute(task);
    }
}
