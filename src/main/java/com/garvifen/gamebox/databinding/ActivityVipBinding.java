/*
 * Binds the activity_vip layout to typed fields for its five views with ids, so callers reach the
 * navigation bar, the list, the pay and service text and the image without lookups. Each static
 * inflate or bind path ends in ViewDataBinding, which creates the concrete binding for this layout
 * and fills these fields. The short inflate forms and bind(View) pass DataBindingUtil's default
 * component on to the deprecated overloads.
 */
package com.garvifen.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.view.Navigation;

public abstract class ActivityVipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGain;

  @NonNull
  public final Navigation navigation;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvService;

  /**
   * Fields are final and are set only here, from views already found in the inflated tree.
   */
  protected ActivityVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGain, Navigation navigation, RecyclerView rv, TextView tvPay, TextView tvService) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGain = ivGain;
    this.navigation = navigation;
    this.rv = rv;
    this.tvPay = tvPay;
    this.tvService = tvService;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVipBinding>inflateInternal(inflater, R.layout.activity_vip, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root gets no layout params from a parent and is not
    // attached.
    return ViewDataBinding.<ActivityVipBinding>inflateInternal(inflater, R.layout.activity_vip, null, false, component);
  }

  public static ActivityVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_vip layout.
    return (ActivityVipBinding)bind(component, view, R.layout.activity_vip);
  }
}
