package com.garvifen.gamebox.myinterface;

import android.view.View;

import androidx.annotation.IdRes;

/**
 * 多控件设置点击
 */
public interface ClickAction extends View.OnClickListener {

    /**
     * 多数控件事件的绑定
     *
     * @param id 控件id
     */
    default void setOnClickListener(@IdRes int... id) {
        // Every id gets this same listener, so onClick must tell views apart by id. If
        // findViewById returns null for an id, this throws NullPointerException.
        for (int viewId : id) {
            findViewById(viewId).setOnClickListener(this);
        }
    }

    /**
     * 默认空实现
     */
    default void onClick(View v) {
    }

    /**
     * View对象查找
     *
     * @param id   Id
     * @param <V>  View的范型
     * @return     V
     */
    <V extends View> V findViewById(int id);
}
