/*
 * Binds the fragment_deal layout. It gives typed fields for a toolbar, a row of text tabs, a
 * swipe-to-refresh list, a sell button and a search bar, plus one bindable String, gameName. The
 * concrete binding shows gameName in the search text view and toggles the clear icon from it, so
 * callers change the search bar by calling setGameName rather than writing those views.
 * getGameName returns the last value set, or null before any set. The static inflate and bind
 * methods build the instance through ViewDataBinding for R.layout.fragment_deal.
 */
package com.garvifen.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garvifen.gamebox.R;

public abstract class FragmentDealBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar bar;

  @NonNull
  public final Button btnSell;

  /**
   * Hidden while gameName is null or empty, and shown otherwise.
   */
  @NonNull
  public final ImageView ivClear;

  /**
   * A TextView, not an ImageView: the concrete binding writes gameName into it as text.
   */
  @NonNull
  public final TextView ivSearch;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDynamic;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvSell;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvSort;

  /**
   * Null until setGameName runs; a null name and an empty string both hide ivClear.
   */
  @Bindable
  protected String mGameName;

  /**
   * The parameters run in field order, and the concrete constructor must pass views in that same
   * order. Several of them share the TextView type, so a swap would still compile.
   */
  protected FragmentDealBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar bar, Button btnSell, ImageView ivClear, TextView ivSearch, LinearLayout ll,
      SwipeRefreshLayout refreshLayout, RecyclerView rv, TextView title, TextView tvDynamic,
      TextView tvNotice, TextView tvRecord, TextView tvSell, TextView tvService, TextView tvSort) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.btnSell = btnSell;
    this.ivClear = ivClear;
    this.ivSearch = ivSearch;
    this.ll = ll;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.title = title;
    this.tvDynamic = tvDynamic;
    this.tvNotice = tvNotice;
    this.tvRecord = tvRecord;
    this.tvSell = tvSell;
    this.tvService = tvService;
    this.tvSort = tvSort;
  }

  /**
   * The concrete binding stores the name, marks it dirty and schedules a rebind, so the views
   * change on the next pass, not during this call.
   */
  public abstract void setGameName(@Nullable String gameName);

  @Nullable
  public String getGameName() {
    return mGameName;
  }

  @NonNull
  public static FragmentDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDealBinding>inflateInternal(inflater, R.layout.fragment_deal, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root gets no layout params from a parent.
    return ViewDataBinding.<FragmentDealBinding>inflateInternal(inflater, R.layout.fragment_deal, null, false, component);
  }

  public static FragmentDealBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDealBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for the root view of a fragment_deal layout.
    return (FragmentDealBinding)bind(component, view, R.layout.fragment_deal);
  }
}
