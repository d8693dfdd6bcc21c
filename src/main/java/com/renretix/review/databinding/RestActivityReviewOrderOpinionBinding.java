/*
 * Gives typed access to the views of the rest_activity_review_order_opinion layout and holds the
 * ReviewOpinionViewModel bound to it. Instances come from an inflate overload, which inflates that
 * layout, or from bind, which wraps a view already inflated from it. Every path reaches the
 * ViewDataBinding base class with that layout id. Because the class is abstract, a subclass
 * supplies setViewModel and shares the mViewModel field that getViewModel returns.
 */
package com.renretix.review.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renretix.baseui.components.views.CustomPrimaryToolbar;
import com.renretix.baseui.components.views.error.CustomErrorView;
import com.renretix.baseui.components.views.imageview.RoundedImageView;
import com.renretix.review.R;
import com.renretix.review.businesslogic.viewmodels.ReviewOpinionViewModel;

/**
 * All sixteen view fields are final and set once in the constructor, so their references stay
 * fixed for the life of the binding.
 */
public abstract class RestActivityReviewOrderOpinionBinding extends ViewDataBinding {

  @NonNull
  public final CoordinatorLayout coordinatorLayoutReview;

  @NonNull
  public final CustomPrimaryToolbar customPrimaryToolbarReview;

  @NonNull
  public final CustomErrorView errorView;

  @NonNull
  public final ImageView imageViewRestaurant;

  @NonNull
  public final RoundedImageView imageViewUserImageReview;

  @NonNull
  public final TextView textViewOrderInformationReview;

  @NonNull
  public final TextView textViewRatingFoodReview;

  @NonNull
  public final TextView textViewRatingServiceReview;

  @NonNull
  public final TextView textViewRatingVelocityReview;

  @NonNull
  public final TextView textViewRestaurantNameReview;

  @NonNull
  public final TextView textViewReviewCommentReview;

  @NonNull
  public final TextView textViewReviewDateReview;

  @NonNull
  public final TextView textViewUserNameReview;

  @NonNull
  public final TextView tvRatingViewRatingReview;

  @NonNull
  public final View viewSeparator1Review;

  @NonNull
  public final View viewSeparatorReview;

  /**
   * Null until setViewModel is called on the subclass; getViewModel returns this field directly,
   * so callers must handle null.
   */
  @Bindable
  protected ReviewOpinionViewModel mViewModel;

  /**
   * The view arguments arrive already cast and are stored in declaration order, so a swapped
   * argument would bind a field to the wrong view. _localFieldCount goes to the base class to size
   * its observed-field table.
   */
  protected RestActivityReviewOrderOpinionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout coordinatorLayoutReview,
      CustomPrimaryToolbar customPrimaryToolbarReview, CustomErrorView errorView,
      ImageView imageViewRestaurant, RoundedImageView imageViewUserImageReview,
      TextView textViewOrderInformationReview, TextView textViewRatingFoodReview,
      TextView textViewRatingServiceReview, TextView textViewRatingVelocityReview,
      TextView textViewRestaurantNameReview, TextView textViewReviewCommentReview,
      TextView textViewReviewDateReview, TextView textViewUserNameReview,
      TextView tvRatingViewRatingReview, View viewSeparator1Review, View viewSeparatorReview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayoutReview = coordinatorLayoutReview;
    this.customPrimaryToolbarReview = customPrimaryToolbarReview;
    this.errorView = errorView;
    this.imageViewRestaurant = imageViewRestaurant;
    this.imageViewUserImageReview = imageViewUserImageReview;
    this.textViewOrderInformationReview = textViewOrderInformationReview;
    this.textViewRatingFoodReview = textViewRatingFoodReview;
    this.textViewRatingServiceReview = textViewRatingServiceReview;
    this.textViewRatingVelocityReview = textViewRatingVelocityReview;
    this.textViewRestaurantNameReview = textViewRestaurantNameReview;
    this.textViewReviewCommentReview = textViewReviewCommentReview;
    this.textViewReviewDateReview = textViewReviewDateReview;
    this.textViewUserNameReview = textViewUserNameReview;
    this.tvRatingViewRatingReview = tvRatingViewRatingReview;
    this.viewSeparator1Review = viewSeparator1Review;
    this.viewSeparatorReview = viewSeparatorReview;
  }

  /**
   * Left abstract so the subclass can store the model and schedule whatever rebinding the layout's
   * expressions need.
   */
  public abstract void setViewModel(@Nullable ReviewOpinionViewModel viewModel);

  @Nullable
  public ReviewOpinionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RestActivityReviewOrderOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with DataBindingUtil's current default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RestActivityReviewOrderOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters, and the caller adds the
    // returned root view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.rest_activity_review_order_opinion, root, attachToRoot, component);
  }

  @NonNull
  public static RestActivityReviewOrderOpinionBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with DataBindingUtil's default component to the parentless overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RestActivityReviewOrderOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no container layout parameters until the
    // caller adds it somewhere.
    return ViewDataBinding.<RestActivityReviewOrderOpinionBinding>inflateInternal(inflater, R.layout.rest_activity_review_order_opinion, null, false, component);
  }

  public static RestActivityReviewOrderOpinionBinding bind(@NonNull View view) {
    // The view must come from rest_activity_review_order_opinion, because binding is resolved by
    // that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RestActivityReviewOrderOpinionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the base class bind result to this type.
    return (RestActivityReviewOrderOpinionBinding)bind(component, view, R.layout.rest_activity_review_order_opinion);
  }
}
