/*
 * Binds the activity_review_sample layout to four typed view fields and offers inflate and bind
 * factories. The short overloads pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads that take an explicit component. Those in turn call ViewDataBinding.inflateInternal or
 * bind with this layout's id.
 */
package com.renretix.tips.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * The class is abstract with a protected constructor, so instances come only from a subclass.
 */
public abstract class ActivityReviewSampleBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout reviewSampleRootLayout;

  @NonNull
  public final android.widget.TextView reviewSampleTitle;

  @NonNull
  public final android.widget.Button sendTipButton;

  @NonNull
  public final android.widget.FrameLayout tipWidgetLayout;

  /**
   * Each view is passed in and kept in a final field, and the rest of the arguments go to
   * ViewDataBinding.
   */
  protected ActivityReviewSampleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout reviewSampleRootLayout,
      android.widget.TextView reviewSampleTitle,
      android.widget.Button sendTipButton,
      android.widget.FrameLayout tipWidgetLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reviewSampleRootLayout = reviewSampleRootLayout;
    this.reviewSampleTitle = reviewSampleTitle;
    this.sendTipButton = sendTipButton;
    this.tipWidgetLayout = tipWidgetLayout;
  }

  @NonNull
  public static ActivityReviewSampleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component, the same as the single-argument bind.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReviewSampleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through as they are; when attachToRoot is true, the layout
    // is added to root.
    return ViewDataBinding.<ActivityReviewSampleBinding>inflateInternal(inflater, com.renretix.tips.R.layout.activity_review_sample, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReviewSampleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null root and false for attachToRoot, so the returned layout has no parent until
    // the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReviewSampleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityReviewSampleBinding>inflateInternal(inflater, com.renretix.tips.R.layout.activity_review_sample, null, false, component);
  }

  /**
   * Expects a view that is the root of an inflated activity_review_sample.
   */
  public static ActivityReviewSampleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReviewSampleBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind result is cast to this type using the same layout id as inflate.
    return (ActivityReviewSampleBinding)bind(component, view, com.renretix.tips.R.layout.activity_review_sample);
  }
}
