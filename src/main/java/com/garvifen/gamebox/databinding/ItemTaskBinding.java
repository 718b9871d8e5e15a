/*
 * Declares the typed handle for the task-item layout R.layout.item_task: one image view, four text
 * views and a bindable TaskResult.CBean. Pushing that bean into the views is left to the abstract
 * setData, so a subclass does the real binding. The inflate overloads build a new view tree from
 * the layout, and the bind overloads wrap a tree that is already inflated. The shorter overloads
 * pass DataBindingUtil's default component to the deprecated forms that take the component
 * explicitly.
 */
package com.garvifen.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.domain.TaskResult;

public abstract class ItemTaskBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivJb;

  @NonNull
  public final TextView taskBtn;

  @NonNull
  public final TextView taskDescribe;

  @NonNull
  public final TextView taskName;

  @NonNull
  public final TextView taskReward;

  /**
   * Only the subclass's setData writes this field and getData only reads it, so it stays null
   * until setData has run once.
   */
  @Bindable
  protected TaskResult.CBean mData;

  protected ItemTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivJb, TextView taskBtn, TextView taskDescribe, TextView taskName,
      TextView taskReward) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivJb = ivJb;
    this.taskBtn = taskBtn;
    this.taskDescribe = taskDescribe;
    this.taskName = taskName;
    this.taskReward = taskReward;
  }

  public abstract void setData(@Nullable TaskResult.CBean data);

  @Nullable
  public TaskResult.CBean getData() {
    return mData;
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the new view is not
    // added to it.
    return ViewDataBinding.<ItemTaskBinding>inflateInternal(inflater, R.layout.item_task, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the returned root has no parent and the caller
    // must add it to a container.
    return ViewDataBinding.<ItemTaskBinding>inflateInternal(inflater, R.layout.item_task, null, false, component);
  }

  public static ItemTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // In ViewDataBinding's static bind the component comes first, and the cast expects a view
    // inflated from item_task.
    return (ItemTaskBinding)bind(component, view, R.layout.item_task);
  }
}
