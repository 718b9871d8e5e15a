/*
 * Lets any implementer schedule Runnables on one main-thread Handler shared by all implementers,
 * tagging each post with the implementer as token. post and postDelayed funnel into postAtTime,
 * and removeCallbacks() cancels only the pending work carrying this token.
 */
package com.garvifen.gamebox.myinterface;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * 方便一些控件延迟操作的接口
 */
public interface HandlerAction {

    /**
     * 获得一个主线程的Handler
     */
     Handler HANDLER = new Handler(Looper.getMainLooper());
    /**
     * 获取 Handler 对象
     */
    default Handler getHandler() {
        return HANDLER;
    }

    /**
     * 立即执行
     */
    default boolean post(Runnable runnable) {
        return postDelayed(runnable, 0);
    }

    default boolean postDelayed(Runnable runnable, long delayMillis) {
        // A negative delay becomes 0, so -50 runs at the current uptime.
        if (delayMillis < 0) {
            delayMillis = 0;
        }
        // Uptime excludes deep sleep, so a delay pauses while the device sleeps.
        return postAtTime(runnable, SystemClock.uptimeMillis() + delayMillis);
    }

    default boolean postAtTime(Runnable runnable, long uptimeMillis) {
        // 发送和这个 Action 相关的消息，在当前 uptimeMillis 时间
        return HANDLER.postAtTime(runnable, this, uptimeMillis);
    }

    default void removeCallbacks() {
        HANDLER.removeCallbacksAndMessages(this);
    }
}
