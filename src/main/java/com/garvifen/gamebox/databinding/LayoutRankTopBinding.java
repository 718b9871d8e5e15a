/*
 * Declares the binding surface for the rank-top layout: three game slots, each made of a
 * LinearLayout container, an ImageView, a name TextView and a type TextView. It also declares two
 * bindable variables, an isH5 flag and a list of AllGameResult.ListsBean entries. Subclasses
 * implement the abstract setters and turn the stored values into view updates, and the getters
 * return whatever was last stored. The static inflate and bind methods create or attach an
 * instance for R.layout.layout_rank_top; the overloads without a component delegate to the
 * deprecated ones, passing DataBindingUtil's default component.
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

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.domain.AllGameResult;

import java.util.List;

public abstract class LayoutRankTopBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGame1;

  @NonNull
  public final ImageView ivGame2;

  @NonNull
  public final ImageView ivGame3;

  @NonNull
  public final LinearLayout llGame1;

  @NonNull
  public final LinearLayout llGame2;

  @NonNull
  public final LinearLayout llGame3;

  @NonNull
  public final TextView tvGame1;

  @NonNull
  public final TextView tvGame2;

  @NonNull
  public final TextView tvGame3;

  @NonNull
  public final TextView tvType1;

  @NonNull
  public final TextView tvType2;

  @NonNull
  public final TextView tvType3;

  /**
   * Read back by getIsH5; null is allowed and is left for the subclass to interpret.
   */
  @Bindable
  protected Boolean mIsH5;

  @Bindable
  protected List<AllGameResult.ListsBean> mGameList;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the view references
   * are stored as passed in and never reassigned.
   */
  protected LayoutRankTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGame1, ImageView ivGame2, ImageView ivGame3, LinearLayout llGame1,
      LinearLayout llGame2, LinearLayout llGame3, TextView tvGame1, TextView tvGame2,
      TextView tvGame3, TextView tvType1, TextView tvType2, TextView tvType3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGame1 = ivGame1;
    this.ivGame2 = ivGame2;
    this.ivGame3 = ivGame3;
    this.llGame1 = llGame1;
    this.llGame2 = llGame2;
    this.llGame3 = llGame3;
    this.tvGame1 = tvGame1;
    this.tvGame2 = tvGame2;
    this.tvGame3 = tvGame3;
    this.tvType1 = tvType1;
    this.tvType2 = tvType2;
    this.tvType3 = tvType3;
  }

  public abstract void setIsH5(@Nullable Boolean isH5);

  @Nullable
  public Boolean getIsH5() {
    return mIsH5;
  }

  public abstract void setGameList(@Nullable List<AllGameResult.ListsBean> gameList);

  @Nullable
  public List<AllGameResult.ListsBean> getGameList() {
    return mGameList;
  }

  @NonNull
  public static LayoutRankTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the new layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRankTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRankTopBinding>inflateInternal(inflater, R.layout.layout_rank_top, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRankTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRankTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<LayoutRankTopBinding>inflateInternal(inflater, R.layout.layout_rank_top, null, false, component);
  }

  public static LayoutRankTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRankTopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from layout_rank_top; the layout id is passed so the base
    // lookup builds a binding for that layout.
    return (LayoutRankTopBinding)bind(component, view, R.layout.layout_rank_top);
  }
}
