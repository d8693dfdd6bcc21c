/*
 * Holds typed references to the views of the order_status_detail_bottom_sheet layout, plus the
 * order status view model bound to it. Callers get an instance from inflate, which builds the view
 * tree from that layout, or from bind, which wraps a view already inflated from it. Each overload
 * without a component argument passes DataBindingUtil's default component to the deprecated
 * overload that takes one. The nested help-layout binding is registered as contained, so it is
 * driven together with this binding.
 */
package com.renretix.orderstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renretix.baseui.components.views.ShimmerFrameLayout;
import com.renretix.orderstatus.R;
import com.renretix.orderstatus.businesslogic.viewmodels.OrderStatusViewModel;
import com.renretix.orderstatus.view.customviews.challenges.ChallengeEntryPointContentView;
import com.renretix.orderstatus.view.customviews.orderprogress.OrderProgressView;
import com.renretix.orderstatus.view.customviews.ordertimeline.OrderTimeLineView;
import com.renretix.orderstatus.view.customviews.sectioninfo.SectionInfo;

/**
 * Every view field is final and assigned once in the constructor, so a reference stays fixed for
 * the life of the binding.
 */
public abstract class OrderStatusDetailBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final SectionInfo addressInfo;

  @NonNull
  public final ChallengeEntryPointContentView challengeEntryPoint;

  @NonNull
  public final ConstraintLayout clBottomSheet;

  @NonNull
  public final ConstraintLayout clHeaderDrag;

  /**
   * Holds a nested binding for an included layout rather than a view, which is why the constructor
   * registers it as contained.
   */
  @NonNull
  public final OrderStatusOnlineHelpLayoutBinding clHelpLayout;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final FrameLayout flChatRiderCard;

  @NonNull
  public final ImageView ivCloseDown;

  @NonNull
  public final NestedScrollView nscOrderStatusDetail;

  @NonNull
  public final SectionInfo paymentInfo;

  @NonNull
  public final View separatorLine;

  @NonNull
  public final View shadow;

  @NonNull
  public final ShimmerFrameLayout shimmerSheetViewLoading;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final SectionInfo viewDeliveryInfo;

  @NonNull
  public final View viewDrag;

  @NonNull
  public final OrderProgressView viewOrderProgressView;

  @NonNull
  public final OrderTimeLineView viewOrderTimeLineView;

  @Bindable
  protected OrderStatusViewModel mViewModel;

  /**
   * The view arguments arrive in the same order as the fields, and _localFieldCount tells
   * ViewDataBinding how many observable local fields to track.
   */
  protected OrderStatusDetailBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SectionInfo addressInfo, ChallengeEntryPointContentView challengeEntryPoint,
      ConstraintLayout clBottomSheet, ConstraintLayout clHeaderDrag,
      OrderStatusOnlineHelpLayoutBinding clHelpLayout, ConstraintLayout clTitle,
      FrameLayout flChatRiderCard, ImageView ivCloseDown, NestedScrollView nscOrderStatusDetail,
      SectionInfo paymentInfo, View separatorLine, View shadow, ShimmerFrameLayout shimmerSheetViewLoading,
      TextView tvTitle, SectionInfo viewDeliveryInfo, View viewDrag,
      OrderProgressView viewOrderProgressView, OrderTimeLineView viewOrderTimeLineView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressInfo = addressInfo;
    this.challengeEntryPoint = challengeEntryPoint;
    this.clBottomSheet = clBottomSheet;
    this.clHeaderDrag = clHeaderDrag;
    this.clHelpLayout = clHelpLayout;
    // Registering the included binding lets pending bindings on this binding also run the included
    // layout's bindings, so its contents are refreshed along with the parent.
    setContainedBinding(this.clHelpLayout);
    this.clTitle = clTitle;
    this.flChatRiderCard = flChatRiderCard;
    this.ivCloseDown = ivCloseDown;
    this.nscOrderStatusDetail = nscOrderStatusDetail;
    this.paymentInfo = paymentInfo;
    this.separatorLine = separatorLine;
    this.shadow = shadow;
    this.shimmerSheetViewLoading = shimmerSheetViewLoading;
    this.tvTitle = tvTitle;
    this.viewDeliveryInfo = viewDeliveryInfo;
    this.viewDrag = viewDrag;
    this.viewOrderProgressView = viewOrderProgressView;
    this.viewOrderTimeLineView = viewOrderTimeLineView;
  }

  /**
   * Left abstract, so how the view model is stored and propagated is up to the concrete subclass.
   */
  public abstract void setViewModel(@Nullable OrderStatusViewModel viewModel);

  @Nullable
  public OrderStatusViewModel getViewModel() {
    // Returns the field as it stands, so callers must handle null before a view model is set.
    return mViewModel;
  }

  public static OrderStatusDetailBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderStatusDetailBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the superclass which layout the view must come from before the result is
    // cast to this type.
    return (OrderStatusDetailBottomSheetBinding)bind(component, view, R.layout.order_status_detail_bottom_sheet);
  }

  @NonNull
  public static OrderStatusDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root and attachToRoot are passed through unchanged, so attaching follows
    // LayoutInflater's usual rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrderStatusDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (OrderStatusDetailBottomSheetBinding)inflateInternal(inflater, R.layout.order_status_detail_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static OrderStatusDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrderStatusDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root with attachToRoot false inflates a detached tree, which the caller must
    // add to a parent itself.
    return (OrderStatusDetailBottomSheetBinding)inflateInternal(inflater, R.layout.order_status_detail_bottom_sheet, null, false, component);
  }
}
