/*
 * Declares the typed view holder for the post_detail_activity2 layout, with one public final field
 * for each view that has an id, plus the bound post record. Callers get an instance through the
 * static inflate or bind methods. All of them route to ViewDataBinding with the same layout
 * resource. The caller then pushes a PostDetailResult.CBean through setData, whose body is in the
 * concrete subclass that copies the record's fields into the views.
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
import com.garvifen.gamebox.ui.post.PostDetailResult;
import com.garvifen.gamebox.view.Navigation;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Abstract so that the logic that fills the views stays in the subclass; the view fields are set
 * once in the constructor and never reassigned.
 */
public abstract class PostDetailActivity2Binding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final LinearLayout bottom;
    @NonNull
    public final ImageView ivUser;
    @NonNull
    public final Navigation navigation;
    @NonNull
    public final SwipeRefreshLayout refresh;
    @NonNull
    public final RecyclerView rvComment;
    @NonNull
    public final RecyclerView rvGood;
    @NonNull
    public final RecyclerView rvPic;
    @NonNull
    public final TextView tvComment;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvNumComments;
    @NonNull
    public final TextView tvNumGood;
    @NonNull
    public final TextView tvSetGood;
    @NonNull
    public final TextView tvShare;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTopic;
    @NonNull
    public final TextView tvUsername;
    @NonNull
    public final View view;
    /**
     * The currently bound post, or null before setData runs; it is written by the subclass's
     * setData and read back by getData and by the binding pass.
     */
    @Bindable
    protected PostDetailResult.CBean mData;

    /**
     * _localFieldCount tells the base class how many observable objects it may track; the views
     * arrive already located and cast by the caller.
     */
    protected PostDetailActivity2Binding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, LinearLayout bottom, ImageView ivUser, Navigation navigation, SwipeRefreshLayout refresh, RecyclerView rvComment, RecyclerView rvGood, RecyclerView rvPic, TextView tvComment, TextView tvContent, TextView tvNumComments, TextView tvNumGood, TextView tvSetGood, TextView tvShare, TextView tvTime, TextView tvTopic, TextView tvUsername, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.bottom = bottom;
        this.ivUser = ivUser;
        this.navigation = navigation;
        this.refresh = refresh;
        this.rvComment = rvComment;
        this.rvGood = rvGood;
        this.rvPic = rvPic;
        this.tvComment = tvComment;
        this.tvContent = tvContent;
        this.tvNumComments = tvNumComments;
        this.tvNumGood = tvNumGood;
        this.tvSetGood = tvSetGood;
        this.tvShare = tvShare;
        this.tvTime = tvTime;
        this.tvTopic = tvTopic;
        this.tvUsername = tvUsername;
        this.view = view;
    }

    /**
     * Implementations store the value, mark it dirty and schedule a rebind; null is accepted.
     */
    public abstract void setData(@Nullable PostDetailResult.CBean data);

    @Nullable
    public PostDetailResult.CBean getData() {
        return mData;
    }

    /**
     * Uses the process-wide default component; with attachToRoot true the inflated tree is added
     * to root.
     */
    @NonNull
    public static PostDetailActivity2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PostDetailActivity2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PostDetailActivity2Binding>inflateInternal(inflater, R.layout.post_detail_activity2, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the result is not attached anywhere and must be added to a
     * container by the caller.
     */
    @NonNull
    public static PostDetailActivity2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PostDetailActivity2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<PostDetailActivity2Binding>inflateInternal(inflater, R.layout.post_detail_activity2, null, false, component);
    }

    /**
     * Wraps a view tree already inflated from post_detail_activity2 instead of inflating a new
     * one.
     */
    public static PostDetailActivity2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PostDetailActivity2Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view being the root of that layout; the base bind call picks the
        // binding class by the layout id.
        return (PostDetailActivity2Binding) bind(component, view, R.layout.post_detail_activity2);
    }
}
