/*
 * Typed holder for layout_clickable_view, which exposes no child views and has one bindable value:
 * a click listener. Callers get an instance from inflate or bind and pass the listener with
 * setOnClickAction. The subclass stores it and applies it to the root view on the next rebind.
 * getOnClickAction returns only the last stored listener and is null before any set.
 */
package com.renretix.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutClickableViewBinding extends ViewDataBinding {
  /**
   * Listener the subclass places on the root frame on each rebind.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickAction;

  /**
   * No views are passed in because the listener goes on the root, which the base class already
   * holds.
   */
  protected LayoutClickableViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the listener, sets dirty bit 0x1 and schedules a rebind, so the root gets
   * it on a later pass, not within this call.
   */
  public abstract void setOnClickAction(@Nullable android.view.View.OnClickListener onClickAction);

  @Nullable
  public android.view.View.OnClickListener getOnClickAction() {
    return mOnClickAction;
  }

  @NonNull
  public static LayoutClickableViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default-component inflate; attachToRoot decides whether the view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutClickableViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate path for this class ends here with the layout_clickable_view id.
    return ViewDataBinding.<LayoutClickableViewBinding>inflateInternal(inflater, com.renretix.detail.R.layout.layout_clickable_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutClickableViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate; the caller attaches the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutClickableViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutClickableViewBinding>inflateInternal(inflater, com.renretix.detail.R.layout.layout_clickable_view, null, false, component);
  }

  public static LayoutClickableViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutClickableViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from layout_clickable_view.
    return (LayoutClickableViewBinding)bind(component, view, com.renretix.detail.R.layout.layout_clickable_view);
  }
}
