/*
 * Abstract binding for the game detail layout. Public final fields hold the header, score,
 * benefit, tab, pager, player and download views, all assigned once in the constructor. Two
 * bindable variables, the isH5 flag and the game bean, sit in protected fields. Their setters are
 * abstract, so the concrete class decides how each value reaches the views, while the getters
 * return whatever was last stored. Inflating and binding go through ViewDataBinding with
 * R.layout.activity_game_detail, and overloads without a component use DataBindingUtil's default
 * component.
 */
package com.garvifen.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.domain.GameDetail;
import com.garvifen.gamebox.view.Navigation;
import com.garvifen.gamebox.view.WancmsStandardPlayer;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for the game detail screen: header, score, benefits, tabs and the download bar, with
 * the variables isH5 and game.
 */
public abstract class ActivityGameDetailBinding extends ViewDataBinding {
  /**
   * Each view field below is final and set exactly once in the constructor, so a binding keeps
   * referring to the views it was built with for its whole life.
   */
  @NonNull
  public final FrameLayout activityGameDetails;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Toolbar bar;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CollapsingToolbarLayout collapsingtoolbar;

  @NonNull
  public final TextView gameScore;

  @NonNull
  public final LinearLayout headLayout;

  @NonNull
  public final TextView ivComment;

  @NonNull
  public final ImageView ivGame;

  @NonNull
  public final TextView ivShare;

  @NonNull
  public final RelativeLayout layoutDownload;

  @NonNull
  public final LinearLayout llBenefit;

  @NonNull
  public final LinearLayout llCoupon;

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final Navigation navigation;

  @NonNull
  public final WancmsStandardPlayer player;

  @NonNull
  public final ProgressBar progressDownload;

  @NonNull
  public final AppCompatRatingBar ratingbar;

  @NonNull
  public final LinearLayout rlContent;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvGameIntro;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final ViewPager vp;

  @Bindable
  protected Boolean mIsH5;

  /**
   * Null until the implementation stores a game.
   */
  @Bindable
  protected GameDetail.CBean mGame;

  /**
   * The view parameters arrive in the same order as the fields. _localFieldCount tells the base
   * class how many observable fields the concrete binding watches.
   */
  protected ActivityGameDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout activityGameDetails, AppBarLayout appBar, Toolbar bar, Barrier barrier,
      CollapsingToolbarLayout collapsingtoolbar, TextView gameScore, LinearLayout headLayout,
      TextView ivComment, ImageView ivGame, TextView ivShare, RelativeLayout layoutDownload,
      LinearLayout llBenefit, LinearLayout llCoupon, LinearLayout llScore, Navigation navigation,
      WancmsStandardPlayer player, ProgressBar progressDownload, AppCompatRatingBar ratingbar,
      LinearLayout rlContent, TabLayout tab, TextView tvDownload, TextView tvGameIntro,
      TextView tvGameName, ViewPager vp) {
    // The base class receives the root and the observer count before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityGameDetails = activityGameDetails;
    this.appBar = appBar;
    this.bar = bar;
    this.barrier = barrier;
    this.collapsingtoolbar = collapsingtoolbar;
    this.gameScore = gameScore;
    this.headLayout = headLayout;
    this.ivComment = ivComment;
    this.ivGame = ivGame;
    this.ivShare = ivShare;
    this.layoutDownload = layoutDownload;
    this.llBenefit = llBenefit;
    this.llCoupon = llCoupon;
    this.llScore = llScore;
    this.navigation = navigation;
    this.player = player;
    this.progressDownload = progressDownload;
    this.ratingbar = ratingbar;
    this.rlContent = rlContent;
    this.tab = tab;
    this.tvDownload = tvDownload;
    this.tvGameIntro = tvGameIntro;
    this.tvGameName = tvGameName;
    this.vp = vp;
  }

  /**
   * True hides the share button.
   */
  public abstract void setIsH5(@Nullable Boolean isH5);

  @Nullable
  public Boolean getIsH5() {
    // Returns the stored box without unboxing it, so a caller that treats it as a primitive
    // boolean must first handle null.
    return mIsH5;
  }

  /**
   * The game shown; null clears the header.
   */
  public abstract void setGame(@Nullable GameDetail.CBean game);

  @Nullable
  public GameDetail.CBean getGame() {
    return mGame;
  }

  @NonNull
  public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_game_detail under root and returns the binding
    // DataBindingUtil builds for that layout.
    return ViewDataBinding.<ActivityGameDetailBinding>inflateInternal(inflater, R.layout.activity_game_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout parameters come only from the layout file, and the caller attaches
    // the root view.
    return ViewDataBinding.<ActivityGameDetailBinding>inflateInternal(inflater, R.layout.activity_game_detail, null, false, component);
  }

  public static ActivityGameDetailBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGameDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the layout-id lookup is narrowed to this type by a cast.
    return (ActivityGameDetailBinding)bind(component, view, R.layout.activity_game_detail);
  }
}
