/*
 * Declares typed view references and a view model slot for the order status sheet layout, plus
 * static helpers that inflate that layout or attach to a view already inflated from it. A subclass
 * passes every view into the constructor, which stores them in final fields. The included bottom
 * sheet arrives as its own binding and is registered as contained, so its changes reach this
 * binding. Each inflate and bind overload ends in the framework's inflateInternal or bind with the
 * sheet layout resource, and uses the default binding component when none is given.
 */
package com.renretix.orderstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renretix.orderstatus.R;
import com.renretix.orderstatus.businesslogic.viewmodels.OrderStatusViewModel;

public abstract class OrderStatusFragmentSheetLayoutBinding extends ViewDataBinding {
    /**
     * This is the binding of the included bottom sheet layout, not a view, and the sheet's own
     * views are reached through it.
     */
    @NonNull

    public final com.renretix.orderstatus.databinding.OrderStatusDetailBottomSheetBinding clBottomSheet;
    @NonNull

    public final androidx.coordinatorlayout.widget.CoordinatorLayout clSheetMainContainer;
    @NonNull

    public final androidx.constraintlayout.widget.ConstraintLayout clSheetMapContainer;
    @NonNull

    public final android.widget.FrameLayout flOrderStatusMapFragment;
    @NonNull

    public final android.widget.ImageView icClose;
    @NonNull

    public final com.renretix.orderstatus.view.customviews.deliverycard.DeliveryCardView viewDeliveryCard;
    @NonNull

    public final View viewTopGradient;
  /**
   * Subclasses assign this in setViewModel, and getViewModel returns it as is. It stays null until
   * it is set.
   */
  @Bindable
  protected OrderStatusViewModel mViewModel;

  protected OrderStatusFragmentSheetLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, com.renretix.orderstatus.databinding.OrderStatusDetailBottomSheetBinding clBottomSheet,
      androidx.coordinatorlayout.widget.CoordinatorLayout clSheetMainContainer,
      androidx.constraintlayout.widget.ConstraintLayout clSheetMapContainer,
      android.widget.FrameLayout flOrderStatusMapFragment, android.widget.ImageView icClose,
      com.renretix.orderstatus.view.customviews.deliverycard.DeliveryCardView viewDeliveryCard, View viewTopGradient) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottomSheet = clBottomSheet;
    // Without this registration, changes inside the included binding would not be reported to this
    // binding's field-change handling.
    setContainedBinding(this.clBottomSheet);
    this.clSheetMainContainer = clSheetMainContainer;
    this.clSheetMapContainer = clSheetMapContainer;
    this.flOrderStatusMapFragment = flOrderStatusMapFragment;
    this.icClose = icClose;
    this.viewDeliveryCard = viewDeliveryCard;
    this.viewTopGradient = viewTopGradient;
  }

  public abstract void setViewModel(@Nullable OrderStatusViewModel ViewModel);

  @Nullable
  public OrderStatusViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, the root ViewGroup only supplies layout parameters and the inflated
   * view is not added to it, as with LayoutInflater.
   */
  @NonNull
  public static OrderStatusFragmentSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderStatusFragmentSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderStatusFragmentSheetLayoutBinding>inflateInternal(inflater, R.layout.order_status_fragment_sheet_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container.
   */
  @NonNull
  public static OrderStatusFragmentSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderStatusFragmentSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OrderStatusFragmentSheetLayoutBinding>inflateInternal(inflater, R.layout.order_status_fragment_sheet_layout, null, false, component);
  }

  /**
   * Returns the binding for a view already inflated from the sheet layout. The view must come from
   * that layout for the cast to hold.
   */
  public static OrderStatusFragmentSheetLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderStatusFragmentSheetLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (OrderStatusFragmentSheetLayoutBinding)bind(component, view, R.layout.order_status_fragment_sheet_layout);
  }
}
