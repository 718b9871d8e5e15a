/*
 * Holds the views of the fragment_game_hall layout, which are three image views, a swipe-refresh
 * container, two RecyclerViews and a TabLayout, plus one bindable click listener whose setter a
 * subclass implements. Instances come from inflate, which expands R.layout.fragment_game_hall, or
 * from bind on a view that is already inflated. The overloads without a component argument pass
 * DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garvifen.gamebox.R;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentGameHallBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvGame;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final TabLayout tab;

  /**
   * Returned by getClickListener and written by the subclass's setClickListener; it is null until
   * a listener is set.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Only stores the views the subclass pulls from its mapped array; it registers no contained
   * bindings.
   */
  protected FragmentGameHallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivRank, ImageView ivSearch, ImageView ivSelect, SwipeRefreshLayout refresh,
      RecyclerView rvGame, RecyclerView rvType, TabLayout tab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRank = ivRank;
    this.ivSearch = ivSearch;
    this.ivSelect = ivSelect;
    this.refresh = refresh;
    this.rvGame = rvGame;
    this.rvType = rvType;
    this.tab = tab;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static FragmentGameHallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGameHallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater's rules: with attachToRoot false, root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentGameHallBinding>inflateInternal(inflater, R.layout.fragment_game_hall, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGameHallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGameHallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<FragmentGameHallBinding>inflateInternal(inflater, R.layout.fragment_game_hall, null, false, component);
  }

  public static FragmentGameHallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGameHallBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for view against R.layout.fragment_game_hall and casts it to
    // this class.
    return (FragmentGameHallBinding)bind(component, view, R.layout.fragment_game_hall);
  }
}
