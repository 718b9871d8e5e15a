/*
 * Exposes the views of the fragment_welfare layout as final fields: lists, a tab strip, text views
 * and spacers. It also holds one bindable variable, a WelfareResult.CBean. Instances come from the
 * inflate overloads, which inflate R.layout.fragment_welfare, or from bind on an already inflated
 * view. setData is left to a subclass, and getData returns whatever mData holds, or null before
 * anything is set.
 */
package com.garvifen.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.domain.WelfareResult;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentWelfareBinding extends ViewDataBinding {
  @NonNull
  public final TextView applyFanliBtn;

  @NonNull
  public final RecyclerView djqList;

  @NonNull
  public final TextView fanli;

  @NonNull
  public final TabLayout giftTab;

  @NonNull
  public final RecyclerView jianjieActivity;

  @NonNull
  public final RecyclerView jianjieGift;

  @NonNull
  public final TextView jianjieTvFuli;

  @NonNull
  public final Space s1;

  @NonNull
  public final Space s2;

  @NonNull
  public final TextView tvGiftTitle;

  @NonNull
  public final TextView tvRebateTitle;

  /**
   * Holds the value the layout binds to; getData returns it unchanged.
   */
  @Bindable
  protected WelfareResult.CBean mData;

  /**
   * Stores views already located by a subclass. _localFieldCount tells the base class how many
   * observable objects that subclass tracks.
   */
  protected FragmentWelfareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView applyFanliBtn, RecyclerView djqList, TextView fanli, TabLayout giftTab,
      RecyclerView jianjieActivity, RecyclerView jianjieGift, TextView jianjieTvFuli, Space s1,
      Space s2, TextView tvGiftTitle, TextView tvRebateTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyFanliBtn = applyFanliBtn;
    this.djqList = djqList;
    this.fanli = fanli;
    this.giftTab = giftTab;
    this.jianjieActivity = jianjieActivity;
    this.jianjieGift = jianjieGift;
    this.jianjieTvFuli = jianjieTvFuli;
    this.s1 = s1;
    this.s2 = s2;
    this.tvGiftTitle = tvGiftTitle;
    this.tvRebateTitle = tvRebateTitle;
  }

  public abstract void setData(@Nullable WelfareResult.CBean data);

  @Nullable
  public WelfareResult.CBean getData() {
    return mData;
  }

  /**
   * Uses DataBindingUtil's default component. With attachToRoot false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit binding component; the other overloads pass the
   * default one.
   */
  @NonNull
  @Deprecated
  public static FragmentWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWelfareBinding>inflateInternal(inflater, R.layout.fragment_welfare, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static FragmentWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWelfareBinding>inflateInternal(inflater, R.layout.fragment_welfare, null, false, component);
  }

  /**
   * Binds to a view already inflated from fragment_welfare rather than creating a new one.
   */
  public static FragmentWelfareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWelfareBinding bind(@NonNull View view, @Nullable Object component) {
    // The base-class bind looks up the binding for R.layout.fragment_welfare, and its result is
    // cast to this type.
    return (FragmentWelfareBinding)bind(component, view, R.layout.fragment_welfare);
  }
}
