/*
 * Declares the binding for the image detail layout and exposes an Indicator and a RecyclerView as
 * fields. Every inflate and bind overload ends in activity_image_detail. The plain overloads
 * supply DataBindingUtil's default component, and the deprecated ones accept one directly.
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
import com.garvifen.gamebox.view.Indicator;

public abstract class ActivityImageDetailBinding extends ViewDataBinding {
  @NonNull
  public final Indicator indicator;

  @NonNull
  public final RecyclerView rv;

  /**
   * The fields are final and set only here, from views the subclass has already located.
   */
  protected ActivityImageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Indicator indicator, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.rv = rv;
  }

  @NonNull
  public static ActivityImageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters; the returned view is left for
    // the caller to add.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityImageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityImageDetailBinding>inflateInternal(inflater, R.layout.activity_image_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityImageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, container layout parameters are not applied to the root.
    return ViewDataBinding.<ActivityImageDetailBinding>inflateInternal(inflater, R.layout.activity_image_detail, null, false, component);
  }

  public static ActivityImageDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImageDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an existing view tree by layout id rather than inflating.
    return (ActivityImageDetailBinding)bind(component, view, R.layout.activity_image_detail);
  }
}
