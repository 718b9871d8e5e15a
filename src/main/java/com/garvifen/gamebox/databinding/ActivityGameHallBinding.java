/*
 * Declares the binding for the game hall layout and exposes its body frame and navigation view as
 * fields. Every inflate and bind overload resolves to the activity_game_hall layout. The overloads
 * without a component pass DataBindingUtil's default component, and the deprecated ones take one
 * explicitly.
 */
package com.garvifen.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.view.Navigation;

public abstract class ActivityGameHallBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout body;

  @NonNull
  public final Navigation navigation;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the concrete subclass
   * passes 0.
   */
  protected ActivityGameHallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout body, Navigation navigation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.navigation = navigation;
  }

  @NonNull
  public static ActivityGameHallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGameHallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGameHallBinding>inflateInternal(inflater, R.layout.activity_game_hall, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGameHallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGameHallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout parameters from a container are not applied and the
    // caller must attach the view.
    return ViewDataBinding.<ActivityGameHallBinding>inflateInternal(inflater, R.layout.activity_game_hall, null, false, component);
  }

  public static ActivityGameHallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGameHallBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view tree, looked up by layout id, instead of inflating a new one.
    return (ActivityGameHallBinding)bind(component, view, R.layout.activity_game_hall);
  }
}
