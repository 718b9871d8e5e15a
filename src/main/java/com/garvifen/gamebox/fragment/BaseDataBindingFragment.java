/*
 * Makes fragments whose views come from a data-binding layout. On the first view creation it
 * inflates getLayoutId() through DataBindingUtil, keeps the binding in mBinding and stores its
 * root in the base class's mRootView. It then passes control to the lazy-load base class. Later
 * view creations reuse the same binding and root.
 */
package com.garvifen.gamebox.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvifen.gamebox.ui.BaseActivity;

/**
 * A lazily loaded fragment whose layout is a data-binding layout, held in mBinding.
 */
public abstract class BaseDataBindingFragment<B extends ViewDataBinding> extends BaseLazyLoadFragment<BaseActivity> {
    /**
     * mBinding is null until the first onCreateView, so subclasses should only use it after the
     * view is created, for example in init.
     */
    protected B mBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The guard means the layout is inflated once per fragment instance, so bindings and
        // listeners set on it survive when the fragment's view is destroyed and created again.
        if (mRootView == null) {
            // attachToParent is false because the fragment manager adds the returned view to the
            // container itself; attaching here as well would add it twice.
            mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
            // Setting the fragment as lifecycle owner lets LiveData bound in the layout update
            // while the fragment is active.
            mBinding.setLifecycleOwner(this);
            mRootView = mBinding.getRoot();
        }
        // mRootView is already set when the base class runs, so it works with the inflated binding
        // root.
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
