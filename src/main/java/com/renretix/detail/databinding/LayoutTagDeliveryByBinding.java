/*
 * Binds the delivery-by tag layout, exposing its root LinearLayout and message TextView plus three
 * bindable values: vendorDelivery, message and the onTagClick listener. The setters are abstract.
 * The implementation records each change in a dirty mask and applies the values on the next
 * binding pass. All inflate and bind helpers resolve the layout_tag_delivery_by resource, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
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

public abstract class LayoutTagDeliveryByBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout layoutDeliveryBy;

  @NonNull
  public final android.widget.TextView textMessage;

  /**
   * Boxed Boolean, so it can be null. The getter returns it unchanged.
   */
  @Bindable
  protected java.lang.Boolean mVendorDelivery;

  @Bindable
  protected java.lang.String mMessage;

  /**
   * Kept as given. The implementation installs it on the root layoutDeliveryBy view, so the whole
   * tag area receives the click.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnTagClick;

  protected LayoutTagDeliveryByBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout layoutDeliveryBy,
      android.widget.TextView textMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutDeliveryBy = layoutDeliveryBy;
    this.textMessage = textMessage;
  }

  /**
   * Each setter marks its own dirty bit and requests a rebind. The views update later, not within
   * the call.
   */
  public abstract void setVendorDelivery(@Nullable java.lang.Boolean vendorDelivery);

  @Nullable
  public java.lang.Boolean getVendorDelivery() {
    return mVendorDelivery;
  }

  public abstract void setMessage(@Nullable java.lang.String message);

  @Nullable
  public java.lang.String getMessage() {
    return mMessage;
  }

  public abstract void setOnTagClick(@Nullable android.view.View.OnClickListener onTagClick);

  @Nullable
  public android.view.View.OnClickListener getOnTagClick() {
    return mOnTagClick;
  }

  @NonNull
  public static LayoutTagDeliveryByBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTagDeliveryByBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root. Otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<LayoutTagDeliveryByBinding>inflateInternal(inflater, com.renretix.detail.R.layout.layout_tag_delivery_by, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTagDeliveryByBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTagDeliveryByBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller attaches getRoot().
    return ViewDataBinding.<LayoutTagDeliveryByBinding>inflateInternal(inflater, com.renretix.detail.R.layout.layout_tag_delivery_by, null, false, component);
  }

  public static LayoutTagDeliveryByBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTagDeliveryByBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_tag_delivery_by.
    return (LayoutTagDeliveryByBinding)bind(component, view, com.renretix.detail.R.layout.layout_tag_delivery_by);
  }
}
