/*
 * Binds the fragment_comments layout. It gives typed fields for a score header, five rows each
 * made of a LinearLayout and a ProgressBar, a rating bar, and two RecyclerViews inside a
 * NestedScrollView, plus one bindable variable, data. Callers set data through the abstract
 * setData, whose concrete form stores it in mData and schedules a rebind. getData returns the
 * value last set, or null before any set. The static inflate and bind methods create the instance
 * through ViewDataBinding for R.layout.fragment_comments, and the short forms pass the default
 * component on.
 */
package com.garvifen.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.domain.GameDtailsCommentResult;

public abstract class FragmentCommentsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView fragmentComments;

  @NonNull
  public final TextView gameScore;

  @NonNull
  public final TextView gamename;

  @NonNull
  public final ImageView ivLine;

  /**
   * llS1 through llS5 pair with pb1 through pb5 by number, and the concrete binding fills each
   * pair from adjacent slots; for example, llS1 and pb1 come from slots 7 and 8.
   */
  @NonNull
  public final LinearLayout llS1;

  @NonNull
  public final LinearLayout llS2;

  @NonNull
  public final LinearLayout llS3;

  @NonNull
  public final LinearLayout llS4;

  @NonNull
  public final LinearLayout llS5;

  @NonNull
  public final ProgressBar pb1;

  @NonNull
  public final ProgressBar pb2;

  @NonNull
  public final ProgressBar pb3;

  @NonNull
  public final ProgressBar pb4;

  @NonNull
  public final ProgressBar pb5;

  @NonNull
  public final AppCompatRatingBar ratingbar;

  @NonNull
  public final TextView scoreNumber;

  /**
   * The concrete binding takes this view from slot 0, the layout root, so scrollView and getRoot
   * refer to the same view.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView strategyList;

  @NonNull
  public final TextView tvScoreSup;

  @Bindable
  protected GameDtailsCommentResult.CBean mData;

  /**
   * The argument order must match the casts in the concrete constructor. Swapping two views of the
   * same type, such as two ProgressBars, still compiles but binds the wrong view.
   */
  protected FragmentCommentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView fragmentComments, TextView gameScore, TextView gamename, ImageView ivLine,
      LinearLayout llS1, LinearLayout llS2, LinearLayout llS3, LinearLayout llS4, LinearLayout llS5,
      ProgressBar pb1, ProgressBar pb2, ProgressBar pb3, ProgressBar pb4, ProgressBar pb5,
      AppCompatRatingBar ratingbar, TextView scoreNumber, NestedScrollView scrollView,
      RecyclerView strategyList, TextView tvScoreSup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentComments = fragmentComments;
    this.gameScore = gameScore;
    this.gamename = gamename;
    this.ivLine = ivLine;
    this.llS1 = llS1;
    this.llS2 = llS2;
    this.llS3 = llS3;
    this.llS4 = llS4;
    this.llS5 = llS5;
    this.pb1 = pb1;
    this.pb2 = pb2;
    this.pb3 = pb3;
    this.pb4 = pb4;
    this.pb5 = pb5;
    this.ratingbar = ratingbar;
    this.scoreNumber = scoreNumber;
    this.scrollView = scrollView;
    this.strategyList = strategyList;
    this.tvScoreSup = tvScoreSup;
  }

  /**
   * The concrete binding stores the bean, marks it dirty and requests a rebind; null is accepted
   * and hides the list section on the next pass.
   */
  public abstract void setData(@Nullable GameDtailsCommentResult.CBean data);

  @Nullable
  public GameDtailsCommentResult.CBean getData() {
    return mData;
  }

  @NonNull
  public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCommentsBinding>inflateInternal(inflater, R.layout.fragment_comments, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so no parent layout params are applied to the returned root.
    return ViewDataBinding.<FragmentCommentsBinding>inflateInternal(inflater, R.layout.fragment_comments, null, false, component);
  }

  public static FragmentCommentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_comments layout.
    return (FragmentCommentsBinding)bind(component, view, R.layout.fragment_comments);
  }
}
