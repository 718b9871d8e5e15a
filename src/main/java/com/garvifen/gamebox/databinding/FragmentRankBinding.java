/*
 * Declares the typed view fields of fragment_rank and the boolean isHot property, with static
 * inflate and bind entry points for that layout. A generated subclass passes in the views and
 * implements setIsHot, which writes mIsHot and requests a rebind. The overloads without a
 * component use the library's default component and delegate to the deprecated overloads.
 */
package com.garvifen.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.view.Navigation;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for the rankings: navigation, edition tabs, the list and the hot/new switch, with the
 * variable isHot.
 */
public abstract class FragmentRankBinding extends ViewDataBinding {
  @NonNull
  public final Navigation navigation;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final TextView tvSwitch;

  /**
   * false until setIsHot runs, so the first bind shows the new-games texts.
   */
  @Bindable
  protected boolean mIsHot;

  /**
   * The subclass supplies views already cast from the mapped binding array; _localFieldCount is 0
   * for it.
   */
  protected FragmentRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Navigation navigation, SwipeRefreshLayout refresh, RecyclerView rv, TabLayout tab,
      TextView tvSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigation = navigation;
    this.refresh = refresh;
    this.rv = rv;
    this.tab = tab;
    this.tvSwitch = tvSwitch;
  }

  /**
   * True shows the hot list, false the new games list.
   */
  public abstract void setIsHot(boolean isHot);

  public boolean getIsHot() {
    // Returns the last value given to setIsHot, which is not necessarily the value already shown
    // if a rebind is still pending.
    return mIsHot;
  }

  @NonNull
  public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_rank with the given parent and attach choice.
    return ViewDataBinding.<FragmentRankBinding>inflateInternal(inflater, R.layout.fragment_rank, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching; the caller adds the root view itself.
    return ViewDataBinding.<FragmentRankBinding>inflateInternal(inflater, R.layout.fragment_rank, null, false, component);
  }

  public static FragmentRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRankBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds for a view inflated from fragment_rank.
    return (FragmentRankBinding)bind(component, view, R.layout.fragment_rank);
  }
}
