/*
 * Gives typed access to the activity_bill layout: a navigation bar, a RecyclerView and a tab
 * strip, held in final fields that the constructor sets once. Every inflate and bind overload ends
 * in ViewDataBinding.inflateInternal or bind with R.layout.activity_bill. The short forms pass
 * DataBindingUtil's default component. The fields are filled by ActivityBillBindingImpl, which
 * finds the views in the inflated tree.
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
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityBillBinding extends ViewDataBinding {
  @NonNull
  public final Navigation navigation;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TabLayout tab;

  /**
   * Receives views that were already found in the inflated tree. The fields keep these values from
   * then on.
   */
  protected ActivityBillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Navigation navigation, RecyclerView rv, TabLayout tab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigation = navigation;
    this.rv = rv;
    this.tab = tab;
  }

  /**
   * Inflates under root, attaching to it only when attachToRoot is true, and uses the default
   * binding component.
   */
  @NonNull
  public static ActivityBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_bill, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBillBinding>inflateInternal(inflater, R.layout.activity_bill, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view to its
   * hierarchy.
   */
  @NonNull
  public static ActivityBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_bill, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBillBinding>inflateInternal(inflater, R.layout.activity_bill, null, false, component);
  }

  /**
   * The result is cast to ActivityBillBinding, so the view has to be the root of an activity_bill
   * layout.
   */
  public static ActivityBillBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityBillBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBillBinding)bind(component, view, R.layout.activity_bill);
  }
}
