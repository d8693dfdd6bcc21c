/*
 * Exposes the views of the order review screen layout as typed fields and links that layout to a
 * ReviewViewModel. Callers get an instance either by inflating the layout through one of the
 * inflate overloads or by attaching to an already inflated view through bind. The two-argument and
 * one-argument forms fill in the default binding component from DataBindingUtil and forward to the
 * deprecated overloads, which pass the layout id to the ViewDataBinding helpers. The view model is
 * held in one field that is read through getViewModel and written through the abstract
 * setViewModel.
 */
package com.renretix.review.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.renretix.baseui.components.views.error.CustomErrorView;
import com.renretix.review.R;
import com.renretix.review.businesslogic.viewmodels.ReviewViewModel;
import com.renretix.review.view.customviews.AnswerReviewView;

/**
 * Abstract base for the binding. A concrete subclass supplies the real view references and the
 * setViewModel body, while this class fixes the public field set that screen code reads.
 */
public abstract class ActivityOrderReviewBinding extends ViewDataBinding {
  /**
   * Each view field is final and marked non-null, assigned exactly once by the constructor, so
   * callers can reach a widget without a lookup or a null check.
   */
  @NonNull
  public final RadioButton buttonNegativeReview;

  @NonNull
  public final RadioButton buttonPositiveReview;

  @NonNull
  public final AppCompatEditText editTextReview;

  @NonNull
  public final CustomErrorView errorView;

  @NonNull
  public final ImageView imageViewReview;

  @NonNull
  public final AppCompatImageView imageViewStar1;

  @NonNull
  public final AppCompatImageView imageViewStar2;

  @NonNull
  public final AppCompatImageView imageViewStar3;

  @NonNull
  public final AppCompatImageView imageViewStar4;

  @NonNull
  public final AppCompatImageView imageViewStar5;

  @NonNull
  public final TextInputLayout inputLayoutReview;

  @NonNull
  public final LinearLayout linearLayoutStarContent;

  @NonNull
  public final ConstraintLayout mainConstrainLayout;

  @NonNull
  public final Button needHelpButton;

  @NonNull
  public final AnswerReviewView pollReviewAnswer;

  @NonNull
  public final LinearLayout restaurantNameContainer;

  @NonNull
  public final FrameLayout reviewOptions;

  /**
   * reviewOptions2 is the RadioGroup. reviewOptions, by contrast, is a FrameLayout, so the two are
   * different widgets despite the similar names.
   */
  @NonNull
  public final RadioGroup reviewOptions2;

  @NonNull
  public final NestedScrollView scrollViewReviewOrder;

  @NonNull
  public final Button sendReview;

  @NonNull
  public final TextView textViewCharacterCount;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewRestaurantName;

  @NonNull
  public final TextView textViewReviewMessageResult;

  @NonNull
  public final AppCompatTextView textViewReviewQuestion;

  @NonNull
  public final TextView textViewReviewTitle;

  @NonNull
  public final TextView textViewSeparator;

  @NonNull
  public final TextView textViewTotalCount;

  @NonNull
  public final FrameLayout tipWidgetLayout;

  @NonNull
  public final Toolbar toolbarReview;

  @NonNull
  public final View viewLine;

  /**
   * Annotated as Bindable so data binding can track it as a property. It starts null and stays
   * null until something assigns it.
   */
  @Bindable
  protected ReviewViewModel mViewModel;

  /**
   * Takes every view already resolved from the layout in a fixed order. The subclass must pass
   * each argument in the position that matches its field, because the assignments below are purely
   * positional.
   */
  protected ActivityOrderReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton buttonNegativeReview, RadioButton buttonPositiveReview,
      AppCompatEditText editTextReview, CustomErrorView errorView, ImageView imageViewReview,
      AppCompatImageView imageViewStar1, AppCompatImageView imageViewStar2,
      AppCompatImageView imageViewStar3, AppCompatImageView imageViewStar4,
      AppCompatImageView imageViewStar5, TextInputLayout inputLayoutReview,
      LinearLayout linearLayoutStarContent, ConstraintLayout mainConstrainLayout,
      Button needHelpButton, AnswerReviewView pollReviewAnswer, LinearLayout restaurantNameContainer,
      FrameLayout reviewOptions, RadioGroup reviewOptions2, NestedScrollView scrollViewReviewOrder,
      Button sendReview, TextView textViewCharacterCount, TextView textViewDate,
      TextView textViewRestaurantName, TextView textViewReviewMessageResult,
      AppCompatTextView textViewReviewQuestion, TextView textViewReviewTitle,
      TextView textViewSeparator, TextView textViewTotalCount, FrameLayout tipWidgetLayout,
      Toolbar toolbarReview, View viewLine) {
    // The binding component, root view and local field count go to ViewDataBinding first, so the
    // base class is set up before any view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonNegativeReview = buttonNegativeReview;
    this.buttonPositiveReview = buttonPositiveReview;
    this.editTextReview = editTextReview;
    this.errorView = errorView;
    this.imageViewReview = imageViewReview;
    this.imageViewStar1 = imageViewStar1;
    this.imageViewStar2 = imageViewStar2;
    this.imageViewStar3 = imageViewStar3;
    this.imageViewStar4 = imageViewStar4;
    this.imageViewStar5 = imageViewStar5;
    this.inputLayoutReview = inputLayoutReview;
    this.linearLayoutStarContent = linearLayoutStarContent;
    this.mainConstrainLayout = mainConstrainLayout;
    this.needHelpButton = needHelpButton;
    this.pollReviewAnswer = pollReviewAnswer;
    this.restaurantNameContainer = restaurantNameContainer;
    this.reviewOptions = reviewOptions;
    this.reviewOptions2 = reviewOptions2;
    this.scrollViewReviewOrder = scrollViewReviewOrder;
    this.sendReview = sendReview;
    this.textViewCharacterCount = textViewCharacterCount;
    this.textViewDate = textViewDate;
    this.textViewRestaurantName = textViewRestaurantName;
    this.textViewReviewMessageResult = textViewReviewMessageResult;
    this.textViewReviewQuestion = textViewReviewQuestion;
    this.textViewReviewTitle = textViewReviewTitle;
    this.textViewSeparator = textViewSeparator;
    this.textViewTotalCount = textViewTotalCount;
    this.tipWidgetLayout = tipWidgetLayout;
    this.toolbarReview = toolbarReview;
    this.viewLine = viewLine;
  }

  /**
   * Declared abstract so the concrete subclass decides how a new view model is stored and applied
   * to the views. Null is accepted.
   */
  public abstract void setViewModel(@Nullable ReviewViewModel viewModel);

  @Nullable
  public ReviewViewModel getViewModel() {
    // Returns the stored field directly, so it reads null before a view model has been set.
    return mViewModel;
  }

  @NonNull
  public static ActivityOrderReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, then forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOrderReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, then forwards to the two-argument overload, which inflates with
    // no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_order_review under the given root and returns the binding
    // created for it. When attachToRoot is false, the new view is not added to root.
    return ViewDataBinding.<ActivityOrderReviewBinding>inflateInternal(inflater, R.layout.activity_order_review, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityOrderReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot set to false mean the inflated view is returned detached,
    // with no layout parameters taken from a parent.
    return ViewDataBinding.<ActivityOrderReviewBinding>inflateInternal(inflater, R.layout.activity_order_review, null, false, component);
  }

  public static ActivityOrderReviewBinding bind(@NonNull View view) {
    // For a view hierarchy that already exists, such as one set as the activity's content. No
    // inflation happens here, only attachment with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderReviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind call is tied to this layout's id, and its general ViewDataBinding result
    // is cast back to this type.
    return (ActivityOrderReviewBinding)bind(component, view, R.layout.activity_order_review);
  }
}
