/*
 * Declares the typed handle for R.layout.layout_collection: one image view plus a bindable
 * MainDataResult.Collection, with the binding of values left to the abstract setData. Static
 * inflate builds a new tree from the layout and bind wraps an inflated one. The overloads without
 * a component pass DataBindingUtil's default to the deprecated ones.
 */
package com.garvifen.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.domain.MainDataResult;

public abstract class LayoutCollectionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBanner;

  /**
   * Null until setData runs; getData returns whatever the subclass last stored.
   */
  @Bindable
  protected MainDataResult.Collection mData;

  protected LayoutCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBanner = ivBanner;
  }

  public abstract void setData(@Nullable MainDataResult.Collection data);

  @Nullable
  public MainDataResult.Collection getData() {
    return mData;
  }

  @NonNull
  public static LayoutCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only provides layout parameters.
    return ViewDataBinding.<LayoutCollectionBinding>inflateInternal(inflater, R.layout.layout_collection, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached until the caller adds it.
    return ViewDataBinding.<LayoutCollectionBinding>inflateInternal(inflater, R.layout.layout_collection, null, false, component);
  }

  public static LayoutCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCollectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from layout_collection, and the component goes first in
    // ViewDataBinding's bind.
    return (LayoutCollectionBinding)bind(component, view, R.layout.layout_collection);
  }
}
