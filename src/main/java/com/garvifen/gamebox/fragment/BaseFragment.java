/*
 * Base fragment that keeps its host activity after attach. It offers helpers that push a view
 * below the status bar by setting its top margin. Each helper casts the view's layout params to
 * one parent layout type, so the caller must pick the variant that matches the parent. log writes
 * to Logcat only when HttpUrl.getLog() is true.
 */
package com.garvifen.gamebox.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garvifen.gamebox.network.HttpUrl;

public abstract class BaseFragment extends Fragment {
    public final static String SUCCEED = "1";
    public FragmentActivity context;
    public static int[] editionCode = {0, 1, 2};
    public boolean isInitData = false; //判断是否初始化过一次
    public View fragment_view;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a FragmentActivity, or this cast throws ClassCastException during
        // attach.
        this.context = (FragmentActivity) context;
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * 自适应
     *
     * @param view
     */
    public void setViewFitsSystemWindowsF(View view) {

        view.getParent();
        // Cast must match the parent layout type, or ClassCastException is thrown; this variant
        // overwrites any existing top margin.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
        lp.topMargin = getStatusBarHeight();
        view.setLayoutParams(lp);
    }
    /**
     * 自适应
     *
     * @param view
     */
    public void setViewFitsSystemWindowsL(View view) {

        view.getParent();
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
        lp.topMargin = getStatusBarHeight();
        view.setLayoutParams(lp);
    }
    public void setViewFitsSystemWindowsR(View view) {

        view.getParent();
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
        lp.topMargin = getStatusBarHeight();
        view.setLayoutParams(lp);
    }
    public void setViewFitsSystemWindowsC(View view) {

        view.getParent();
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        // Unlike the other three variants, this one adds to the current margin. Example: an
        // existing 16px plus a 63px status bar gives 79px; a second call gives 142px.
        lp.topMargin += getStatusBarHeight();
        view.setLayoutParams(lp);
    }

    /**
     * 状态栏高度
     *
     * @return
     */
    public int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform dimen status_bar_height by name; if no id is found, 0 is returned
        // and the margin helpers add nothing.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


    public void log(CharSequence string) {
        // Every message goes out at error level, tagged with the runtime subclass name.
        if (HttpUrl.getLog())
            Log.e(getClass().getName(), string.toString());
    }
}
