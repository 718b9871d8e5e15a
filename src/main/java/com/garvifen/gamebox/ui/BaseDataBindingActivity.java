/*
 * Sets the subclass's data-binding layout in onCreate and then calls init, so mBinding can be used
 * from init onward. The activity becomes the binding's lifecycle owner, so LiveData bound in the
 * layout follows the screen. immersion sets the status-bar colour and icon shade through
 * ImmersionBar.
 */
package com.garvifen.gamebox.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gyf.immersionbar.ImmersionBar;

/**
 * A screen whose layout is a data-binding layout: mBinding holds it once onCreate has set it.
 */
public abstract class BaseDataBindingActivity<B extends ViewDataBinding> extends BaseActivity {
    protected B mBinding;
    protected Context mContext;

    protected abstract int getLayoutId();

    protected abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mBinding = DataBindingUtil.setContentView(this, getLayoutId());
        mBinding.setLifecycleOwner(this);
        init();
    }

    protected void immersion(int colorRes, boolean darkFont) {
        ImmersionBar.with(this).statusBarColor(colorRes).statusBarDarkFont(darkFont).init();
    }
}
