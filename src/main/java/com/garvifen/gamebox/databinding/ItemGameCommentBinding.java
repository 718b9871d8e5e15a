/*
 * Abstract binding for the item_game_comment layout. It exposes the nine views that have ids as
 * public final fields and keeps the bound comment entry, a
 * GameDtailsCommentResult.CBean.CommentsBean.ListsBean, as a bindable field. The static inflate
 * and bind methods pass R.layout.item_game_comment to the data binding library, which returns the
 * concrete subclass, and the overloads without a component argument use DataBindingUtil's default
 * component.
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
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.domain.GameDtailsCommentResult;

public abstract class ItemGameCommentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llReply;

  @NonNull
  public final AppCompatRatingBar ratingbar;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGood;

  @NonNull
  public final TextView tvName;

  /**
   * Written by the subclass in setData and read back by getData; null before the first setData.
   */
  @Bindable
  protected GameDtailsCommentResult.CBean.CommentsBean.ListsBean mData;

  /**
   * Each view argument arrives already cast by the subclass from its bindings array, in this
   * parameter order.
   */
  protected ItemGameCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivUser, ImageView ivVip, LinearLayout llReply, AppCompatRatingBar ratingbar,
      RecyclerView rv, TextView textView5, TextView tvContent, TextView tvGood, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUser = ivUser;
    this.ivVip = ivVip;
    this.llReply = llReply;
    this.ratingbar = ratingbar;
    this.rv = rv;
    this.textView5 = textView5;
    this.tvContent = tvContent;
    this.tvGood = tvGood;
    this.tvName = tvName;
  }

  public abstract void setData(@Nullable GameDtailsCommentResult.CBean.CommentsBean.ListsBean Data);

  @Nullable
  public GameDtailsCommentResult.CBean.CommentsBean.ListsBean getData() {
    return mData;
  }

  @NonNull
  public static ItemGameCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false uses root only for layout params and does not add the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload reaches this call or the parent-less one, both with the same layout
    // id.
    return ViewDataBinding.<ItemGameCommentBinding>inflateInternal(inflater, R.layout.item_game_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGameCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment: the caller places the returned root view.
    return ViewDataBinding.<ItemGameCommentBinding>inflateInternal(inflater, R.layout.item_game_comment, null, false, component);
  }

  public static ItemGameCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGameCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from item_game_comment.
    return (ItemGameCommentBinding)bind(component, view, R.layout.item_game_comment);
  }
}
