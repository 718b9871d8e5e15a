/*
 * Declares the typed handle for R.layout.layout_home_collection: the LayoutCollectionBinding of an
 * included layout plus a bindable MainDataResult.Collection. Writing that value, and passing it to
 * the nested binding if the layout does so, is left to the abstract setData. The inflate overloads
 * create a new tree from the layout and the bind overloads wrap an existing one. The overloads
 * without a component pass DataBindingUtil's default to the deprecated ones.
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
import com.garvifen.gamebox.domain.MainDataResult;

public abstract class LayoutHomeCollectionBinding extends ViewDataBinding {
  /**
   * This is the nested binding for the included collection layout, so its ivBanner and data are
   * reached through this field.
   */
  @NonNull
  public final LayoutCollectionBinding collection;

  /**
   * Null until the subclass's setData stores a value; getData only reads it.
   */
  @Bindable
  protected MainDataResult.Collection mData;

  protected LayoutHomeCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutCollectionBinding collection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collection = collection;
    // Registers the nested binding as contained, so its rebind requests go through this binding
    // instead of being scheduled on their own.
    setContainedBinding(this.collection);
  }

  public abstract void setData(@Nullable MainDataResult.Collection data);

  @Nullable
  public MainDataResult.Collection getData() {
    return mData;
  }

  @NonNull
  public static LayoutHomeCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<LayoutHomeCollectionBinding>inflateInternal(inflater, R.layout.layout_home_collection, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHomeCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent, so the caller must attach the returned root.
    return ViewDataBinding.<LayoutHomeCollectionBinding>inflateInternal(inflater, R.layout.layout_home_collection, null, false, component);
  }

  public static LayoutHomeCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeCollectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view from layout_home_collection, and ViewDataBinding's bind takes the
    // component first.
    return (LayoutHomeCollectionBinding)bind(component, view, R.layout.layout_home_collection);
  }
}
