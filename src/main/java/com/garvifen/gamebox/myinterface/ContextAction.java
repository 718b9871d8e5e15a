/*
 * Default methods that route resource lookups, Activity launches and system-service lookups
 * through the single abstract getContext(). Implementers supply only that context. Each helper
 * calls getContext() again on every use, so the context it returns must stay usable for as long as
 * these helpers are called.
 */
package com.garvifen.gamebox.myinterface;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

/**
 * 上下文的一些操作
 */
public interface ContextAction {
    /**
     * 上下文
     *
     * @return Context
     */
    Context getContext();

    default Resources getResources() {
        return getContext().getResources();
    }

    default String getString(@StringRes int id) {
        return getContext().getString(id);
    }

    /**
     * Goes through getResources() and formats with formatArgs; for example, a resource "%d items"
     * with 3 yields "3 items".
     */
    default String getString(@StringRes int id, Object... formatArgs) {
        return getResources().getString(id, formatArgs);
    }

    /**
     * 获取 Drawable 对象
     */
    @Nullable
    default Drawable getDrawable(@DrawableRes int id) {
        return ContextCompat.getDrawable(getContext(), id);
    }

    /**
     * 获取颜色
     *
     * @param id  Id
     * @return    Color
     */
    @ColorInt
    default int getColor(@ColorRes int id) {
        return ContextCompat.getColor(getContext(), id);
    }

    /**
     * 默认启动一个Activity的方法
     *
     * @param cls 类
     */
    default void startActivity(final Class<? extends Activity> cls) {
        // Builds an explicit intent for cls and hands it to startActivity(Intent), so the
        // non-Activity flag rule applies here too.
        Intent intent = new Intent(getContext(), cls);
        startActivity(intent);
    }

    default void startActivity(Intent intent) {
        // Android throws when a non-Activity context starts an Activity without
        // FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case; the caller's intent
        // object itself is modified.
        if (!(getContext() instanceof Activity)) {
            // 如果当前的上下文不是 Activity 对象，那么就需要给 Intent 设置一个新任务栈的标记
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        getContext().startActivity(intent);
    }

    /**
     * 获取系统服务
     */
    default <S> S getSystemService(Class<S> serviceClass) {
        // ContextCompat resolves the class to its service and may return null when the class is
        // not a known service.
        return ContextCompat.getSystemService(getContext(), serviceClass);
    }

}
