/*
 * Gives typed access to the views of the rest_activity_review layout and to the
 * RestaurantReviewViewModel bound to it. Callers get an instance in one of two ways: an inflate
 * overload inflates that layout, and bind wraps a view already inflated from it. Every overload
 * ends in a ViewDataBinding base method that receives the layout resource id. Because the class is
 * abstract, the returned object is a subclass that implements setViewModel. The view model
 * reference lives in the protected mViewModel field, which that subclass shares.
 */
package com.renretix.review.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.renretix.baseui.components.views.CustomPrimaryToolbar;
import com.renretix.review.R;
import com.renretix.review.businesslogic.viewmodels.RestaurantReviewViewModel;

/**
 * Each public final view field is filled once by the constructor and never reassigned, so callers
 * can keep these references for the life of the binding.
 */
public abstract class RestActivityReviewBinding extends ViewDataBinding {

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final Button buttonSendReview;

  @NonNull
  public final Button buttonViewOrders;

  @NonNull
  public final CustomPrimaryToolbar customPrimaryToolbar;

  @NonNull
  public final EditText editTextComment;

  @NonNull
  public final FrameLayout frameLayoutButtonContainer;

  @NonNull
  public final Guideline horizontalGuideline;

  @NonNull
  public final ImageView imageViewRestaurant;

  @NonNull
  public final NestedScrollView linearLayoutParent;

  @NonNull
  public final RecyclerView recyclerViewReviewOrder;

  @NonNull
  public final ConstraintLayout restaurantConstrainLayout;

  @NonNull
  public final CoordinatorLayout sendReviewLayout;

  @NonNull
  public final ConstraintLayout successLayout;

  @NonNull
  public final TextView textViewConditionSuccessReviewOrder;

  @NonNull
  public final TextView textViewDescriptionSuccessReviewOrder;

  @NonNull
  public final TextView textViewOrderInformationReview;

  @NonNull
  public final TextView textViewRestaurantNameReview;

  @NonNull
  public final TextView textViewTitleSuccessReviewOrder;

  @NonNull
  public final View viewSeparator1Review;

  /**
   * Written by setViewModel in the subclass and read back by getViewModel; it stays null until a
   * view model is set, so getViewModel can return null.
   */
  @Bindable
  protected RestaurantReviewViewModel mViewModel;

  /**
   * _localFieldCount goes to the base class to size its table of observed fields, and the subclass
   * passes 4, one per LiveData it registers. The view arguments must arrive already cast, in
   * exactly this parameter order, because each one is stored into the field of the same position.
   */
  protected RestActivityReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, Button buttonSendReview, Button buttonViewOrders,
      CustomPrimaryToolbar customPrimaryToolbar, EditText editTextComment,
      FrameLayout frameLayoutButtonContainer, Guideline horizontalGuideline,
      ImageView imageViewRestaurant, NestedScrollView linearLayoutParent,
      RecyclerView recyclerViewReviewOrder, ConstraintLayout restaurantConstrainLayout,
      CoordinatorLayout sendReviewLayout, ConstraintLayout successLayout,
      TextView textViewConditionSuccessReviewOrder, TextView textViewDescriptionSuccessReviewOrder,
      TextView textViewOrderInformationReview, TextView textViewRestaurantNameReview,
      TextView textViewTitleSuccessReviewOrder, View viewSeparator1Review) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.buttonSendReview = buttonSendReview;
    this.buttonViewOrders = buttonViewOrders;
    this.customPrimaryToolbar = customPrimaryToolbar;
    this.editTextComment = editTextComment;
    this.frameLayoutButtonContainer = frameLayoutButtonContainer;
    this.horizontalGuideline = horizontalGuideline;
    this.imageViewRestaurant = imageViewRestaurant;
    this.linearLayoutParent = linearLayoutParent;
    this.recyclerViewReviewOrder = recyclerViewReviewOrder;
    this.restaurantConstrainLayout = restaurantConstrainLayout;
    this.sendReviewLayout = sendReviewLayout;
    this.successLayout = successLayout;
    this.textViewConditionSuccessReviewOrder = textViewConditionSuccessReviewOrder;
    this.textViewDescriptionSuccessReviewOrder = textViewDescriptionSuccessReviewOrder;
    this.textViewOrderInformationReview = textViewOrderInformationReview;
    this.textViewRestaurantNameReview = textViewRestaurantNameReview;
    this.textViewTitleSuccessReviewOrder = textViewTitleSuccessReviewOrder;
    this.viewSeparator1Review = viewSeparator1Review;
  }

  /**
   * Implementations store the model in mViewModel and request a rebind, so the views are refreshed
   * on the next binding pass rather than inside this call.
   */
  public abstract void setViewModel(@Nullable RestaurantReviewViewModel viewModel);

  @Nullable
  public RestaurantReviewViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RestActivityReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with whatever default component DataBindingUtil
    // currently holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RestActivityReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic result of inflateInternal is inferred as this type. With attachToRoot true the
    // inflated tree is added to root; otherwise root only supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.rest_activity_review, root, attachToRoot, component);
  }

  @NonNull
  public static RestActivityReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RestActivityReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view has no parent, and the caller must add
    // the binding's root view itself.
    return ViewDataBinding.<RestActivityReviewBinding>inflateInternal(inflater, R.layout.rest_activity_review, null, false, component);
  }

  public static RestActivityReviewBinding bind(@NonNull View view) {
    // Expects a view that was inflated from rest_activity_review, since the two-argument overload
    // binds by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RestActivityReviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the base class bind with this layout's id and narrows the result to this type.
    return (RestActivityReviewBinding)bind(component, view, R.layout.rest_activity_review);
  }
}
