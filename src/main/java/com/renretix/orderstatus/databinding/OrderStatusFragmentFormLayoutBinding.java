/*
 * Declares the views of the order status form layout as typed final fields, including several
 * custom section, progress, timeline and challenge views plus the binding of an included title
 * layout. The order status view model is held as a bindable property. Subclasses pass every view
 * through the protected constructor and implement setViewModel, and getViewModel only reads the
 * protected mViewModel field. The inflate overloads end in ViewDataBinding.inflateInternal with
 * the form layout id and the bind overloads in the component-taking bind, so the concrete class
 * for that layout decides how the fields and model are wired.
 */
package com.renretix.orderstatus.databinding;

import com.renretix.orderstatus.BR;
import com.renretix.orderstatus.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class OrderStatusFragmentFormLayoutBinding extends ViewDataBinding {
  /**
   * Three fields share the SectionInfo type: addressInfo, paymentInfo and viewDeliveryInfo. A
   * subclass that swaps them in the constructor still compiles, so their order must be checked by
   * hand.
   */
  @NonNull
  public final com.renretix.orderstatus.view.customviews.sectioninfo.SectionInfo addressInfo;

  @NonNull
  public final com.renretix.orderstatus.view.customviews.challenges.ChallengeEntryPointContentView challengeEntryPoint;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clOrderStatusFormContent;

  /**
   * This is the binding object of an included layout, not a View. Its views are reached through
   * it, and it keeps its own pending bindings and dirty state.
   */
  @NonNull
  public final com.renretix.orderstatus.databinding.OrderStatusTitleLayoutBinding clOrderStatusTitle;

  @NonNull
  public final android.widget.FrameLayout flChatRiderCard;

  @NonNull
  public final android.widget.ImageView ivStepBackground;

  @NonNull
  public final android.widget.LinearLayout layoutContent;

  @NonNull
  public final androidx.core.widget.NestedScrollView nestedScroll;

  @NonNull
  public final com.renretix.orderstatus.view.customviews.sectioninfo.SectionInfo paymentInfo;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final android.view.View shadow;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final com.renretix.orderstatus.view.customviews.sectioninfo.SectionInfo viewDeliveryInfo;

  @NonNull
  public final com.renretix.orderstatus.view.customviews.orderprogress.OrderProgressView viewOrderProgressView;

  @NonNull
  public final com.renretix.orderstatus.view.customviews.ordertimeline.OrderTimeLineView viewOrderTimeLineView;

  @Bindable
  protected com.renretix.orderstatus.businesslogic.viewmodels.OrderStatusViewModel mViewModel;

  /**
   * Fourteen view arguments arrive in the same order as the fields and are stored one to one. The
   * binding component, root and local field count go to ViewDataBinding.
   */
  protected OrderStatusFragmentFormLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.renretix.orderstatus.view.customviews.sectioninfo.SectionInfo addressInfo,
      com.renretix.orderstatus.view.customviews.challenges.ChallengeEntryPointContentView challengeEntryPoint,
      androidx.constraintlayout.widget.ConstraintLayout clOrderStatusFormContent,
      com.renretix.orderstatus.databinding.OrderStatusTitleLayoutBinding clOrderStatusTitle,
      android.widget.FrameLayout flChatRiderCard,
      android.widget.ImageView ivStepBackground,
      android.widget.LinearLayout layoutContent,
      androidx.core.widget.NestedScrollView nestedScroll,
      com.renretix.orderstatus.view.customviews.sectioninfo.SectionInfo paymentInfo,
      android.view.View shadow,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout,
      com.renretix.orderstatus.view.customviews.sectioninfo.SectionInfo viewDeliveryInfo,
      com.renretix.orderstatus.view.customviews.orderprogress.OrderProgressView viewOrderProgressView,
      com.renretix.orderstatus.view.customviews.ordertimeline.OrderTimeLineView viewOrderTimeLineView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressInfo = addressInfo;
    this.challengeEntryPoint = challengeEntryPoint;
    this.clOrderStatusFormContent = clOrderStatusFormContent;
    this.clOrderStatusTitle = clOrderStatusTitle;
    this.flChatRiderCard = flChatRiderCard;
    this.ivStepBackground = ivStepBackground;
    this.layoutContent = layoutContent;
    this.nestedScroll = nestedScroll;
    this.paymentInfo = paymentInfo;
    this.shadow = shadow;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.viewDeliveryInfo = viewDeliveryInfo;
    this.viewOrderProgressView = viewOrderProgressView;
    this.viewOrderTimeLineView = viewOrderTimeLineView;
  }

  /**
   * Only the setter is declared here. What a new model triggers, such as dirty bits or a rebind,
   * is up to the concrete class.
   */
  public abstract void setViewModel(@Nullable com.renretix.orderstatus.businesslogic.viewmodels.OrderStatusViewModel viewModel);

  /**
   * Returns null until a model has been assigned, because mViewModel has no initial value.
   */
  @Nullable
  public com.renretix.orderstatus.businesslogic.viewmodels.OrderStatusViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static OrderStatusFragmentFormLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderStatusFragmentFormLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed to the form layout, and root and attachToRoot are passed through
    // unchanged.
    return ViewDataBinding.<OrderStatusFragmentFormLayoutBinding>inflateInternal(inflater, com.renretix.orderstatus.R.layout.order_status_fragment_form_layout, root, attachToRoot, component);
  }

  /**
   * Uses DataBindingUtil's default component and inflates with no parent, so the view starts
   * detached.
   */
  @NonNull
  public static OrderStatusFragmentFormLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderStatusFragmentFormLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes null and false, so the inflated view is never attached here.
    return ViewDataBinding.<OrderStatusFragmentFormLayoutBinding>inflateInternal(inflater, com.renretix.orderstatus.R.layout.order_status_fragment_form_layout, null, false, component);
  }

  /**
   * The view must have been inflated from the form layout, since that layout id is what bind is
   * called with.
   */
  public static OrderStatusFragmentFormLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderStatusFragmentFormLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (OrderStatusFragmentFormLayoutBinding)bind(component, view, com.renretix.orderstatus.R.layout.order_status_fragment_form_layout);
  }
}
