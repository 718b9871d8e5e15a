/*
 * Declares the typed view fields and the click-listener property for fragment_game_hall_old. It
 * also provides static inflate and bind entry points that go through the data binding library for
 * that layout. A generated subclass sets the views once in the constructor and writes the listener
 * through its setClickListener, and getClickListener reads it back. The overloads without a
 * component pass the library's default component on to the deprecated overloads, which do the
 * actual inflating or binding.
 */
package com.garvifen.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garvifen.gamebox.R;

/**
 * Binding for the older game hall: the edition and sort bar, the type list and the games, with
 * one click listener for its buttons.
 */
public abstract class FragmentGameHallOldBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bgType;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvGame;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final TextView tvEdition;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSort;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the generated
   * subclass passes 0.
   */
  protected FragmentGameHallOldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bgType, ImageView ivRank, SwipeRefreshLayout refresh, RecyclerView rvGame,
      RecyclerView rvType, TextView tvEdition, TextView tvSearch, TextView tvSort) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgType = bgType;
    this.ivRank = ivRank;
    this.refresh = refresh;
    this.rvGame = rvGame;
    this.rvType = rvType;
    this.tvEdition = tvEdition;
    this.tvSearch = tvSearch;
    this.tvSort = tvSort;
  }

  /**
   * Set on the search, rank, edition and sort views.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    // Null until setClickListener has been called with a listener.
    return mClickListener;
  }

  @NonNull
  public static FragmentGameHallOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout params, and attachToRoot decides whether the inflated view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGameHallOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGameHallOldBinding>inflateInternal(inflater, R.layout.fragment_game_hall_old, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGameHallOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is not attached to any view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGameHallOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGameHallOldBinding>inflateInternal(inflater, R.layout.fragment_game_hall_old, null, false, component);
  }

  public static FragmentGameHallOldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGameHallOldBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast holds when that view came from
    // fragment_game_hall_old.
    return (FragmentGameHallOldBinding)bind(component, view, R.layout.fragment_game_hall_old);
  }
}
