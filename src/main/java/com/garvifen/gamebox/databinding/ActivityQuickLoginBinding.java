/*
 * Declares the binding for the quick login layout: a Navigation view plus one bindable user-info
 * variable. Subclasses implement setData to store the value and schedule a rebind, and getData
 * returns whatever was last stored. Every inflate and bind overload targets activity_quick_login,
 * using DataBindingUtil's default component unless a deprecated overload is given one.
 */
package com.garvifen.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.domain.UserInfo;
import com.garvifen.gamebox.view.Navigation;

public abstract class ActivityQuickLoginBinding extends ViewDataBinding {
  @NonNull
  public final Navigation navigation;

  @Bindable
  protected UserInfo.UinfoBean mData;

  protected ActivityQuickLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Navigation navigation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigation = navigation;
  }

  /**
   * The concrete subclass decides which views change when data is set.
   */
  public abstract void setData(@Nullable UserInfo.UinfoBean data);

  @Nullable
  public UserInfo.UinfoBean getData() {
    // Null until setData has been called.
    return mData;
  }

  @NonNull
  public static ActivityQuickLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters; the caller adds the returned
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQuickLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQuickLoginBinding>inflateInternal(inflater, R.layout.activity_quick_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQuickLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQuickLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the caller must place the root view itself.
    return ViewDataBinding.<ActivityQuickLoginBinding>inflateInternal(inflater, R.layout.activity_quick_login, null, false, component);
  }

  public static ActivityQuickLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuickLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated activity_quick_login view tree instead of inflating a new one.
    return (ActivityQuickLoginBinding)bind(component, view, R.layout.activity_quick_login);
  }
}
