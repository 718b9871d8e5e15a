/*
 * Gives typed access to the activity_deal_more layout, a navigation bar and a RecyclerView, held
 * in final fields that the constructor fixes. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_deal_more. The forms without a
 * component pass DataBindingUtil's default one. ActivityDealMoreBindingImpl finds the views in the
 * inflated tree and passes them in.
 */
package com.garvifen.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.view.Navigation;

public abstract class ActivityDealMoreBinding extends ViewDataBinding {
  @NonNull
  public final Navigation navigation;

  @NonNull
  public final RecyclerView rv;

  /**
   * Receives the navigation bar and list already found in the inflated tree. The fields keep them
   * from then on.
   */
  protected ActivityDealMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Navigation navigation, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigation = navigation;
    this.rv = rv;
  }

  /**
   * Inflates under root, attaching only when attachToRoot is true, using the default component.
   */
  @NonNull
  public static ActivityDealMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_deal_more, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityDealMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDealMoreBinding>inflateInternal(inflater, R.layout.activity_deal_more, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the returned root to its
   * hierarchy.
   */
  @NonNull
  public static ActivityDealMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_deal_more, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityDealMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDealMoreBinding>inflateInternal(inflater, R.layout.activity_deal_more, null, false, component);
  }

  /**
   * Binds an existing view, which has to be the root of an activity_deal_more layout for the cast
   * to succeed.
   */
  public static ActivityDealMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityDealMoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDealMoreBinding)bind(component, view, R.layout.activity_deal_more);
  }
}
