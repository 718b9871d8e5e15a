/*
 * Fragment base that runs init() at most once, deferring it until the page is visible when the
 * host drives setUserVisibleHint. The root view is inflated once and reused across onCreateView
 * calls, detached from any old parent first. onActivityCreated starts loading at once if no
 * visibility hint has arrived, or if the last hint was visible. Otherwise a later
 * setUserVisibleHint(true) starts loading, and each visible hint after that calls onRestart.
 */
package com.garvifen.gamebox.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvifen.gamebox.ui.BaseActivity;

/**
 * 自定义懒加载模式的Fragment
 */
public abstract class BaseLazyLoadFragment<A extends BaseActivity> extends BaseFragment {
    protected String TAG;
    private A mActivity;
    protected View mRootView;
    private boolean isLazyLoad;//当前是否懒加载
    protected String SUCCESS = "1";
    private boolean isReplaceFragment;
    private boolean isFragmentVisible;
    protected boolean isLoad = false;
    protected abstract int getLayoutId();
    protected abstract void init();
    protected void onRestart() {

    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Because A is erased, the runtime cast checks only against BaseActivity.
        mActivity = (A) requireActivity();
    }

    protected boolean isLazyLoad() {
        return isLazyLoad;
    }

    public A getAttachActivity() {
        return mActivity;
    }

    /**
     * 创建View
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getLayoutId() must return a positive id on the first call; otherwise mRootView stays
        // null and getParent() below throws.
        if (mRootView == null) {
            if (getLayoutId() > 0) {
                mRootView = inflater.inflate(getLayoutId(), null);
            }
        }
        //缓存的rootView需要判断是否已经被加过parent，
        // 如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
        return mRootView;
    }

    @Override
    public View getView() {
        return mRootView;
    }

    /**
     * 初始化懒加载
     */
    protected void initLazyLoad() {
        // isLazyLoad is never reset, so init() runs once per fragment instance even if the view is
        // recreated.
        if (!isLazyLoad) {
            isLazyLoad = true;
            initFragment();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Example: an off-screen pager page gets hint false before this point and skips init; when
        // swiped in, hint true arrives with mRootView set and init runs.
        if (isReplaceFragment) {
            if (isFragmentVisible) {
                initLazyLoad();//懒加载初始化方法
            }
        } else {
            initLazyLoad();//懒加载初始化方法
        }
    }

    /**
     * 初始化Fragment
     */
    protected void initFragment() {
        init();
    }

    /**
     * 设置用户可见提示
     *
     * @param isVisibleToUser 是否对用户可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Any hint marks the fragment as hint-driven, so onActivityCreated then waits for
        // visibility.
        isReplaceFragment = true;
        isFragmentVisible = isVisibleToUser;
        // A hint can arrive before onCreateView; with no root view yet, loading is left to
        // onActivityCreated.
        if (isFragmentVisible && mRootView != null) {
            if (!isLazyLoad) {
                initLazyLoad();
            } else {
                //当前fragment可见的时候
                onRestart();
            }
        }
    }

    protected <V extends View> V findViewById(int id) {
        // Unchecked cast: asking for the wrong view type throws ClassCastException at the caller's
        // assignment.
        View view = mRootView.findViewById(id);
        return (V) view;
    }

}
