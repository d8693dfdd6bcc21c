/*
 * Holds final references to the views of the courier form layout, and creates or attaches the
 * binding for that layout. The inflate methods build the views from courier_activity_form, and the
 * bind methods wrap a view tree that already exists. The overloads without a component pass
 * DataBindingUtil's default component. The class declares no bindable variables, so this binding
 * carries views only.
 */
package com.renretix.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * A subclass finds each view of the layout once and passes them all up in a single constructor
 * call. Callers then reach the views through these fields instead of calling findViewById.
 */
public abstract class CourierActivityFormBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnSendOrder;

  @NonNull
  public final com.renretix.courier.view.customviews.FormRow frDropOff;

  @NonNull
  public final com.renretix.courier.view.customviews.FormRow frPaymentType;

  @NonNull
  public final com.renretix.courier.view.customviews.FormRow frPickup;

  @NonNull
  public final com.renretix.courier.view.customviews.FormRow frTime;

  @NonNull
  public final com.renretix.courier.view.customviews.FormRow frWhat;

  @NonNull
  public final android.widget.ImageView ivTicket;

  @NonNull
  public final android.widget.LinearLayout llButton;

  @NonNull
  public final android.widget.TextView price;

  @NonNull
  public final com.renretix.baseui.components.views.CustomPrimaryToolbar toolbar;

  @NonNull
  public final android.widget.TextView tvSubtitle;

  @NonNull
  public final android.widget.TextView tvTotal;

  @NonNull
  public final View viewLine;

  /**
   * _localFieldCount is the number of observable fields the binding watches. It is handed
   * unchanged to ViewDataBinding together with the root view.
   */
  protected CourierActivityFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnSendOrder,
      com.renretix.courier.view.customviews.FormRow frDropOff,
      com.renretix.courier.view.customviews.FormRow frPaymentType,
      com.renretix.courier.view.customviews.FormRow frPickup,
      com.renretix.courier.view.customviews.FormRow frTime,
      com.renretix.courier.view.customviews.FormRow frWhat,
      android.widget.ImageView ivTicket,
      android.widget.LinearLayout llButton,
      android.widget.TextView price,
      com.renretix.baseui.components.views.CustomPrimaryToolbar toolbar,
      android.widget.TextView tvSubtitle,
      android.widget.TextView tvTotal,
      View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSendOrder = btnSendOrder;
    this.frDropOff = frDropOff;
    this.frPaymentType = frPaymentType;
    this.frPickup = frPickup;
    this.frTime = frTime;
    this.frWhat = frWhat;
    this.ivTicket = ivTicket;
    this.llButton = llButton;
    this.price = price;
    this.toolbar = toolbar;
    this.tvSubtitle = tvSubtitle;
    this.tvTotal = tvTotal;
    this.viewLine = viewLine;
  }

  /**
   * With attachToRoot true the new views are added to root. With false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static CourierActivityFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourierActivityFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates courier_activity_form and returns its binding, typed by the
    // explicit type argument.
    return ViewDataBinding.<CourierActivityFormBinding>inflateInternal(inflater, com.renretix.courier.R.layout.courier_activity_form, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container.
   */
  @NonNull
  public static CourierActivityFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourierActivityFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CourierActivityFormBinding>inflateInternal(inflater, com.renretix.courier.R.layout.courier_activity_form, null, false, component);
  }

  /**
   * Wraps a view already inflated from courier_activity_form. The cast in the overload below
   * assumes the view came from that layout.
   */
  public static CourierActivityFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourierActivityFormBinding bind(@NonNull View view, @Nullable Object component) {
    return (CourierActivityFormBinding)bind(component, view, com.renretix.courier.R.layout.courier_activity_form);
  }
}
