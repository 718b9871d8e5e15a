/*
 * Declares the typed views of fragment_server: its recycler view, tab layout and title text. It
 * provides static inflate and bind entry points for that layout. There is no bindable property, so
 * the generated subclass only maps the views and never pushes values into them. The overloads
 * without a component pass the library's default component to the deprecated ones.
 */
package com.garvifen.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvifen.gamebox.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for the servers tab: the title, the day tabs and the server list; no variables.
 */
public abstract class FragmentServerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final TextView title;

  /**
   * The subclass passes 0 local fields and the three views cast from its bindings array.
   */
  protected FragmentServerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv, TabLayout tab, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.tab = tab;
    this.title = title;
  }

  @NonNull
  public static FragmentServerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout params; attachToRoot decides whether the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentServerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentServerBinding>inflateInternal(inflater, R.layout.fragment_server, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentServerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving it to the caller to attach the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentServerBinding>inflateInternal(inflater, R.layout.fragment_server, null, false, component);
  }

  public static FragmentServerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentServerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when the view was inflated from fragment_server.
    return (FragmentServerBinding)bind(component, view, R.layout.fragment_server);
  }
}
