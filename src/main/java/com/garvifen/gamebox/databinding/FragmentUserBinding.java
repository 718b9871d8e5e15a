/*
 * Exposes the views of the fragment_user layout as final fields and holds the two bindable
 * variables that drive them: a UserInfo record and one click listener. A caller gets an instance
 * from an inflate overload, which inflates R.layout.fragment_user, or from bind on an existing
 * view, and then calls setData and setListener. FragmentUserBindingImpl implements those setters:
 * it marks what changed and writes the values into the views on the next binding pass. getData and
 * getListener return whatever was last stored, or null before any call.
 */
package com.garvifen.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.domain.UserInfo;

public abstract class FragmentUserBinding extends ViewDataBinding {
  /**
   * Each view field is assigned exactly once, in the constructor, from the views the subclass
   * located in the layout, and is annotated non-null.
   */
  @NonNull
  public final TextView btnActivity;

  @NonNull
  public final TextView btnBills;

  @NonNull
  public final TextView btnCoupon;

  @NonNull
  public final TextView btnDownload;

  @NonNull
  public final TextView btnGift;

  @NonNull
  public final TextView btnInvite;

  @NonNull
  public final TextView btnMall;

  @NonNull
  public final TextView btnPost;

  @NonNull
  public final TextView btnProblem;

  @NonNull
  public final TextView btnRecycle;

  @NonNull
  public final TextView btnSafety;

  @NonNull
  public final TextView btnService;

  @NonNull
  public final TextView btnTaskTry;

  @NonNull
  public final TextView btnTopic;

  @NonNull
  public final TextView btnTransfer;

  @NonNull
  public final ConstraintLayout clGold;

  @NonNull
  public final ConstraintLayout clPtb;

  @NonNull
  public final FrameLayout cvUser;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ConstraintLayout llGame;

  @NonNull
  public final ConstraintLayout llRebate;

  @NonNull
  public final LinearLayout llTask;

  @NonNull
  public final Space s1;

  @NonNull
  public final Space s2;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvCare;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final ImageView vipImg;

  /**
   * The user record shown by the layout. In FragmentUserBindingImpl, setData also starts observing
   * this object, so later property changes on it schedule a rebind.
   */
  @Bindable
  protected UserInfo mData;

  /**
   * A single listener shared by every clickable view. FragmentUserBindingImpl wraps it and
   * installs the wrapper on all of those views, or installs null when this is null.
   */
  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Receives views already located by the subclass. _localFieldCount is the number of observable
   * objects the subclass tracks, which is two in FragmentUserBindingImpl: the UserInfo and its
   * uinfo.
   */
  protected FragmentUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnActivity, TextView btnBills, TextView btnCoupon, TextView btnDownload,
      TextView btnGift, TextView btnInvite, TextView btnMall, TextView btnPost,
      TextView btnProblem, TextView btnRecycle, TextView btnSafety, TextView btnService,
      TextView btnTaskTry, TextView btnTopic, TextView btnTransfer, ConstraintLayout clGold,
      ConstraintLayout clPtb, FrameLayout cvUser, ImageView ivMessage, ImageView ivSetting,
      ImageView ivUser, ImageView ivVip, ConstraintLayout llGame, ConstraintLayout llRebate,
      LinearLayout llTask, Space s1, Space s2, TextView textView, TextView textView2,
      TextView textView3, TextView textView4, TextView tv1, TextView tv2, TextView tvCare,
      TextView tvFans, TextView tvNickname, TextView tvUsername, ImageView vipImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnActivity = btnActivity;
    this.btnBills = btnBills;
    this.btnCoupon = btnCoupon;
    this.btnDownload = btnDownload;
    this.btnGift = btnGift;
    this.btnInvite = btnInvite;
    this.btnMall = btnMall;
    this.btnPost = btnPost;
    this.btnProblem = btnProblem;
    this.btnRecycle = btnRecycle;
    this.btnSafety = btnSafety;
    this.btnService = btnService;
    this.btnTaskTry = btnTaskTry;
    this.btnTopic = btnTopic;
    this.btnTransfer = btnTransfer;
    this.clGold = clGold;
    this.clPtb = clPtb;
    this.cvUser = cvUser;
    this.ivMessage = ivMessage;
    this.ivSetting = ivSetting;
    this.ivUser = ivUser;
    this.ivVip = ivVip;
    this.llGame = llGame;
    this.llRebate = llRebate;
    this.llTask = llTask;
    this.s1 = s1;
    this.s2 = s2;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvCare = tvCare;
    this.tvFans = tvFans;
    this.tvNickname = tvNickname;
    this.tvUsername = tvUsername;
    this.vipImg = vipImg;
  }

  /**
   * Implemented in FragmentUserBindingImpl, where it flags the change and requests a rebind
   * instead of writing the views at once.
   */
  public abstract void setData(@Nullable UserInfo data);

  @Nullable
  public UserInfo getData() {
    return mData;
  }

  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  /**
   * Uses DataBindingUtil's default component. With attachToRoot false, root only supplies layout
   * parameters and the caller attaches the view.
   */
  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit binding component; the other overloads route here
   * with the default one.
   */
  @NonNull
  @Deprecated
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserBinding>inflateInternal(inflater, R.layout.fragment_user, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUserBinding>inflateInternal(inflater, R.layout.fragment_user, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_user instead of inflating a new one.
   */
  public static FragmentUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The base-class bind looks up the binding for R.layout.fragment_user, and its result is cast
    // to this type.
    return (FragmentUserBinding)bind(component, view, R.layout.fragment_user);
  }
}
