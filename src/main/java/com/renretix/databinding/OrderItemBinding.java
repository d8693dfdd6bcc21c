/*
 * Wraps the order list item layout: it exposes fourteen of the item's views as final fields and
 * two bindable variables, the fragment and the order, whose setters a subclass implements. The
 * inflate overloads create a new item from the order_item layout resource, and bind wraps a view
 * already inflated from it. Overloads that take no component pass DataBindingUtil's default
 * component. The one-argument inflate builds the item with no parent and does not attach it.
 */
package com.renretix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class OrderItemBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout buttonsContainer;

  @NonNull
  public final android.widget.LinearLayout contentLayout;

  @NonNull
  public final com.renretix.baseui.components.views.imageview.RoundedImageView imageViewClosedAlpha;

  @NonNull
  public final com.renretix.baseui.components.views.imageview.RoundedImageView imageViewLogo;

  @NonNull
  public final android.widget.RelativeLayout orderStatusContainerInfoCard;

  @NonNull
  public final com.google.android.material.button.MaterialButton repeatButton;

  @NonNull
  public final com.google.android.material.button.MaterialButton reviewButton;

  @NonNull
  public final android.widget.TextView textViewDate;

  @NonNull
  public final android.widget.TextView textViewDiscount;

  @NonNull
  public final android.widget.TextView textViewName;

  @NonNull
  public final android.widget.TextView textViewPayment;

  @NonNull
  public final android.widget.TextView textViewSeparator;

  @NonNull
  public final android.widget.TextView textViewVip;

  @NonNull
  public final com.google.android.material.button.MaterialButton trackButton;

  /**
   * The fragment last handed to the layout. It is null until setFragment is called, and
   * getFragment returns exactly this field.
   */
  @Bindable
  protected com.renretix.userorders.view.fragments.BaseOrdersFragment mFragment;

  /**
   * The order whose data the item layout shows. It is null until setOrder is called, and getOrder
   * returns exactly this field.
   */
  @Bindable
  protected com.renretix.models.models.shopping.OrdersListData mOrder;

  /**
   * Views are matched to fields by parameter position. Three MaterialButtons, two
   * RoundedImageViews and six TextViews share a type, so swapping two of them in a caller still
   * compiles but wires the wrong view to a field.
   */
  protected OrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout buttonsContainer,
      android.widget.LinearLayout contentLayout,
      com.renretix.baseui.components.views.imageview.RoundedImageView imageViewClosedAlpha,
      com.renretix.baseui.components.views.imageview.RoundedImageView imageViewLogo,
      android.widget.RelativeLayout orderStatusContainerInfoCard,
      com.google.android.material.button.MaterialButton repeatButton,
      com.google.android.material.button.MaterialButton reviewButton,
      android.widget.TextView textViewDate,
      android.widget.TextView textViewDiscount,
      android.widget.TextView textViewName,
      android.widget.TextView textViewPayment,
      android.widget.TextView textViewSeparator,
      android.widget.TextView textViewVip,
      com.google.android.material.button.MaterialButton trackButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonsContainer = buttonsContainer;
    this.contentLayout = contentLayout;
    this.imageViewClosedAlpha = imageViewClosedAlpha;
    this.imageViewLogo = imageViewLogo;
    this.orderStatusContainerInfoCard = orderStatusContainerInfoCard;
    this.repeatButton = repeatButton;
    this.reviewButton = reviewButton;
    this.textViewDate = textViewDate;
    this.textViewDiscount = textViewDiscount;
    this.textViewName = textViewName;
    this.textViewPayment = textViewPayment;
    this.textViewSeparator = textViewSeparator;
    this.textViewVip = textViewVip;
    this.trackButton = trackButton;
  }

  /**
   * Only the storage and getter are fixed here. How setting the fragment updates the item's views
   * is up to the subclass.
   */
  public abstract void setFragment(@Nullable com.renretix.userorders.view.fragments.BaseOrdersFragment fragment);

  @Nullable
  public com.renretix.userorders.view.fragments.BaseOrdersFragment getFragment() {
    return mFragment;
  }

  /**
   * As with the fragment, the subclass decides how a new order reaches the views, and the getter
   * returns the stored value.
   */
  public abstract void setOrder(@Nullable com.renretix.models.models.shopping.OrdersListData order);

  @Nullable
  public com.renretix.models.models.shopping.OrdersListData getOrder() {
    return mOrder;
  }

  @NonNull
  public static OrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot false, LayoutInflater sizes the item against that parent but
    // leaves adding it to the caller.
    return ViewDataBinding.<OrderItemBinding>inflateInternal(inflater, com.renretix.R.layout.order_item, root, attachToRoot, component);
  }

  @NonNull
  public static OrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the root's layout params from the layout file are not applied, so whoever
    // adds the item later supplies its size.
    return ViewDataBinding.<OrderItemBinding>inflateInternal(inflater, com.renretix.R.layout.order_item, null, false, component);
  }

  public static OrderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // bind wraps a view already inflated from order_item, and no new views are created.
    return (OrderItemBinding)bind(component, view, com.renretix.R.layout.order_item);
  }
}
