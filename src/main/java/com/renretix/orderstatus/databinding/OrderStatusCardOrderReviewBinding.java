/*
 * Exposes the views of the order review card layout as typed final fields and provides static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with the order review layout id. Both
 * bind overloads end in the component-taking bind. The concrete class the library picks for that
 * layout id therefore supplies the field values through the protected constructor.
 */
package com.renretix.orderstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renretix.orderstatus.R;

/**
 * Abstract binding for the order review card. The views are plain references with no bound variables.
 */
public abstract class OrderStatusCardOrderReviewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCard;

  /**
   * The five ivStart fields are separate references with no array or count, so code that changes
   * all five must address each one by name.
   */
  @NonNull
  public final ImageView ivStart1;

  @NonNull
  public final ImageView ivStart2;

  @NonNull
  public final ImageView ivStart3;

  @NonNull
  public final ImageView ivStart4;

  @NonNull
  public final ImageView ivStart5;

  @NonNull
  public final TextView tvVendorName;

  /**
   * Stores the view references handed in by the subclass, which takes them from its mapped
   * bindings array. _localFieldCount goes to the base class unchanged.
   */
  protected OrderStatusCardOrderReviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clCard, ImageView ivStart1, ImageView ivStart2, ImageView ivStart3, ImageView ivStart4, ImageView ivStart5, TextView tvVendorName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCard = clCard;
    this.ivStart1 = ivStart1;
    this.ivStart2 = ivStart2;
    this.ivStart3 = ivStart3;
    this.ivStart4 = ivStart4;
    this.ivStart5 = ivStart5;
    this.tvVendorName = tvVendorName;
  }

  /**
   * Inflates with no parent, so the returned root gets no layout params from a container until a
   * caller adds it to one.
   */
  @NonNull
  public static OrderStatusCardOrderReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated view is added to root at once, and root's layout params
   * are applied to it.
   */
  @NonNull
  public static OrderStatusCardOrderReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is passed straight through. The one-argument overloads supply
   * DataBindingUtil's default component here.
   */
  @NonNull
  @Deprecated
  public static OrderStatusCardOrderReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderStatusCardOrderReviewBinding>inflateInternal(inflater, R.layout.order_status_card_order_review, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static OrderStatusCardOrderReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OrderStatusCardOrderReviewBinding>inflateInternal(inflater, R.layout.order_status_card_order_review, null, false, component);
  }

  /**
   * The view must have been inflated from the order review layout, because the layout id passed on
   * is fixed to that layout.
   */
  public static OrderStatusCardOrderReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderStatusCardOrderReviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (OrderStatusCardOrderReviewBinding)bind(component, view, R.layout.order_status_card_order_review);
  }
}
