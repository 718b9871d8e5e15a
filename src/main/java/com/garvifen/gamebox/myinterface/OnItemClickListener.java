/*
 * Callback with three methods: click by position, click by string, and long click.
 */
package com.garvifen.gamebox.myinterface;

/**
 * 点击的接口
 */
public interface OnItemClickListener {
    /*回调接口*/
    /*如何用：按照实现的接口，定义对应的参数，然后在适配器或调用的地方，实现对应的回调*/
    void onItemClick(int position);
    void onItemClick(String str);
    void onItemLongClick();
}
