/*
 * Gives typed access to the activity_coupon_hall layout: a navigation bar, a RecyclerView and a
 * Toolbar, kept in final fields that the constructor sets once. Every inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or bind with R.layout.activity_coupon_hall. The short
 * forms pass DataBindingUtil's default component. ActivityCouponHallBindingImpl supplies the views
 * by looking them up in the inflated tree.
 */
package com.garvifen.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.view.Navigation;

public abstract class ActivityCouponHallBinding extends ViewDataBinding {
  @NonNull
  public final Navigation navigation;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Receives the three views already found in the inflated tree. The field values do not change
   * afterwards.
   */
  protected ActivityCouponHallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Navigation navigation, RecyclerView rv, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigation = navigation;
    this.rv = rv;
    this.toolbar = toolbar;
  }

  /**
   * Inflates under root, attaching only when attachToRoot is true, with the default component.
   */
  @NonNull
  public static ActivityCouponHallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_coupon_hall, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityCouponHallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCouponHallBinding>inflateInternal(inflater, R.layout.activity_coupon_hall, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root in
   * its hierarchy.
   */
  @NonNull
  public static ActivityCouponHallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_coupon_hall, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityCouponHallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCouponHallBinding>inflateInternal(inflater, R.layout.activity_coupon_hall, null, false, component);
  }

  /**
   * The result is cast to ActivityCouponHallBinding, so the view has to be the root of an
   * activity_coupon_hall layout.
   */
  public static ActivityCouponHallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityCouponHallBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCouponHallBinding)bind(component, view, R.layout.activity_coupon_hall);
  }
}
