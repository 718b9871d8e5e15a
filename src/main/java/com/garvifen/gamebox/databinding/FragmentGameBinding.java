/*
 * Declares the view handles and two bindable values, a MainDataResult and a Boolean, for the
 * fragment_game layout, and leaves their setters abstract for a subclass that turns the values
 * into view updates. Callers get an instance through inflate, which expands
 * R.layout.fragment_game, or through bind, which attaches to an existing view. Both paths end in
 * ViewDataBinding's static helpers and return the subclass typed as this class. The constructor
 * stores each view the subclass extracts and registers the three included
 * LayoutHomeCollectionBinding children so they follow this binding.
 */
package com.garvifen.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterViewFlipper;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.domain.MainDataResult;
import com.garvifen.gamebox.view.Indicator;
import com.bigkoo.convenientbanner.ConvenientBanner;

public abstract class FragmentGameBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView appBarLayout;

  @NonNull
  public final ConvenientBanner cbTab;

  @NonNull
  public final ImageView changeImage;

  @NonNull
  public final TextView changeText;

  /**
   * An included layout's own binding rather than a plain view; the constructor registers it as a
   * contained binding.
   */
  @NonNull
  public final LayoutHomeCollectionBinding collection1;

  @NonNull
  public final LayoutHomeCollectionBinding collection2;

  @NonNull
  public final LayoutHomeCollectionBinding collection3;

  @NonNull
  public final RecyclerView djqList;

  @NonNull
  public final RecyclerView gameTypeList;

  @NonNull
  public final Indicator indicatorRecommend;

  @NonNull
  public final Indicator indicatorWeekly;

  @NonNull
  public final LinearLayout liClass;

  @NonNull
  public final LinearLayout llRebate;

  @NonNull
  public final LinearLayout reDjq;

  @NonNull
  public final RecyclerView recommendList;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvNew;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final RecyclerView rvWeeklytwo;

  @NonNull
  public final RecyclerView serverList;

  @NonNull
  public final TextView tvBook;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvGameHall;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvTask;

  @NonNull
  public final RecyclerView typeGameList;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final AdapterViewFlipper vf;

  /**
   * Read back by getData and written by the subclass's setData; it is null until a value is set.
   */
  @Bindable
  protected MainDataResult mData;

  /**
   * Nullable Boolean; the subclass treats null the same as false when choosing visibilities.
   */
  @Bindable
  protected Boolean mIsH5;

  /**
   * _localFieldCount tells the superclass how many observed local fields the subclass tracks; the
   * subclass passes 3, one for each included collection binding.
   */
  protected FragmentGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView appBarLayout, ConvenientBanner cbTab, ImageView changeImage,
      TextView changeText, LayoutHomeCollectionBinding collection1,
      LayoutHomeCollectionBinding collection2, LayoutHomeCollectionBinding collection3,
      RecyclerView djqList, RecyclerView gameTypeList, Indicator indicatorRecommend,
      Indicator indicatorWeekly, LinearLayout liClass, LinearLayout llRebate, LinearLayout reDjq,
      RecyclerView recommendList, SwipeRefreshLayout refresh, RecyclerView rvNew,
      RecyclerView rvRecommend, RecyclerView rvWeeklytwo, RecyclerView serverList, TextView tvBook,
      TextView tvCoin, TextView tvCoupon, TextView tvGameHall, TextView tvRank, TextView tvTask,
      RecyclerView typeGameList, TextView typeText, AdapterViewFlipper vf) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.cbTab = cbTab;
    this.changeImage = changeImage;
    this.changeText = changeText;
    this.collection1 = collection1;
    // setContainedBinding links the child to this binding, so a rebind the child requests goes
    // through this binding.
    setContainedBinding(this.collection1);
    this.collection2 = collection2;
    setContainedBinding(this.collection2);
    this.collection3 = collection3;
    setContainedBinding(this.collection3);
    this.djqList = djqList;
    this.gameTypeList = gameTypeList;
    this.indicatorRecommend = indicatorRecommend;
    this.indicatorWeekly = indicatorWeekly;
    this.liClass = liClass;
    this.llRebate = llRebate;
    this.reDjq = reDjq;
    this.recommendList = recommendList;
    this.refresh = refresh;
    this.rvNew = rvNew;
    this.rvRecommend = rvRecommend;
    this.rvWeeklytwo = rvWeeklytwo;
    this.serverList = serverList;
    this.tvBook = tvBook;
    this.tvCoin = tvCoin;
    this.tvCoupon = tvCoupon;
    this.tvGameHall = tvGameHall;
    this.tvRank = tvRank;
    this.tvTask = tvTask;
    this.typeGameList = typeGameList;
    this.typeText = typeText;
    this.vf = vf;
  }

  /**
   * Abstract: the subclass stores the value, sets its dirty bit and schedules a rebind.
   */
  public abstract void setData(@Nullable MainDataResult data);

  @Nullable
  public MainDataResult getData() {
    return mData;
  }

  public abstract void setIsH5(@Nullable Boolean isH5);

  @Nullable
  public Boolean getIsH5() {
    return mIsH5;
  }

  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide component held by DataBindingUtil, which is null unless one was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding for the inflated view cast to this type.
    return ViewDataBinding.<FragmentGameBinding>inflateInternal(inflater, R.layout.fragment_game, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGameBinding>inflateInternal(inflater, R.layout.fragment_game, null, false, component);
  }

  public static FragmentGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGameBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for view against R.layout.fragment_game and casts it to this
    // class.
    return (FragmentGameBinding)bind(component, view, R.layout.fragment_game);
  }
}
