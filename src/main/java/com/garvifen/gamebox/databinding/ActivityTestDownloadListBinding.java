/*
 * Typed inflate and bind entry points for the test download list layout. Every overload ends in
 * ViewDataBinding's inflateInternal or its static bind with R.layout.activity_test_download_list,
 * and overloads without a component first substitute DataBindingUtil's default component, so every
 * path returns the concrete binding cast to this type.
 */
package com.garvifen.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvifen.gamebox.R;

/**
 * Binding for the test download list: the root alone, no variables.
 */
public abstract class ActivityTestDownloadListBinding extends ViewDataBinding {
  /**
   * The concrete subclass passes its observed-field count, 0, through to the base class.
   */
  protected ActivityTestDownloadListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityTestDownloadListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root provides layout parameters even if attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTestDownloadListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTestDownloadListBinding>inflateInternal(inflater, R.layout.activity_test_download_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTestDownloadListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTestDownloadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned root view to a hierarchy.
    return ViewDataBinding.<ActivityTestDownloadListBinding>inflateInternal(inflater, R.layout.activity_test_download_list, null, false, component);
  }

  public static ActivityTestDownloadListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTestDownloadListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding that the lookup by layout id returns.
    return (ActivityTestDownloadListBinding)bind(component, view, R.layout.activity_test_download_list);
  }
}
