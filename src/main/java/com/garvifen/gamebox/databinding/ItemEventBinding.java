/*
 * Abstract binding for the item_event layout. It holds the three views that have ids, and as a
 * bindable field the MessageNewsResult.ListsBean the item shows. Its static inflate and bind
 * methods hand R.layout.item_event to the data binding library, which returns the concrete
 * subclass. The overloads without a component argument pass DataBindingUtil's default component.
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
import com.garvifen.gamebox.domain.MessageNewsResult;

public abstract class ItemEventBinding extends ViewDataBinding {
  @NonNull
  public final ImageView eventImage;

  @NonNull
  public final TextView eventTime;

  @NonNull
  public final TextView eventTitle;

  /**
   * Assigned by the subclass in setData and returned unchanged by getData; null until setData is
   * called.
   */
  @Bindable
  protected MessageNewsResult.ListsBean mData;

  /**
   * The subclass passes the views already cast from its bindings array; the fields are final and
   * set only here.
   */
  protected ItemEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView eventImage, TextView eventTime, TextView eventTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventImage = eventImage;
    this.eventTime = eventTime;
    this.eventTitle = eventTitle;
  }

  public abstract void setData(@Nullable MessageNewsResult.ListsBean Data);

  @Nullable
  public MessageNewsResult.ListsBean getData() {
    return mData;
  }

  @NonNull
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root is used only to build layout params and the view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here or in the parent-less overload, so the layout id appears only in
    // these calls and in bind.
    return ViewDataBinding.<ItemEventBinding>inflateInternal(inflater, R.layout.item_event, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ItemEventBinding>inflateInternal(inflater, R.layout.item_event, null, false, component);
  }

  public static ItemEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEventBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated; the cast assumes the view comes from item_event.
    return (ItemEventBinding)bind(component, view, R.layout.item_event);
  }
}
