/*
 * Holds typed, non-null references to the views of the tips_review_widget layout and the bindable
 * TipRiderReviewViewModel. The static inflate and bind overloads create or attach a binding for
 * that layout through ViewDataBinding, and the overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent(). The concrete subclass receives the views through the
 * protected constructor and implements setViewModel.
 */
package com.renretix.tips.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renretix.tips.R;
import com.renretix.tips.businesslogic.viewmodels.TipRiderReviewViewModel;
import com.renretix.tips.view.customviews.TipSelectionButton;

/**
 * The views assigned here are all final; subclasses fill them once through the constructor.
 */
public abstract class TipsReviewWidgetBinding extends ViewDataBinding {
  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TipSelectionButton tipReviewOption1;

  @NonNull
  public final TipSelectionButton tipReviewOption2;

  @NonNull
  public final TipSelectionButton tipReviewOption3;

  @NonNull
  public final TipSelectionButton tipReviewOption4;

  @NonNull
  public final TipSelectionButton tipReviewOption5;

  @NonNull
  public final AppCompatRadioButton tipReviewOptionCustom;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RadioGroup toggleGroup;

  @NonNull
  public final ConstraintLayout widgetLayout;

  /**
   * This field is written only by the subclass's setViewModel and read by getViewModel.
   */
  @Bindable
  protected TipRiderReviewViewModel viewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the view arguments
   * are stored unchanged.
   */
  protected TipsReviewWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HorizontalScrollView horizontalScrollView, TextView subtitleText,
      TipSelectionButton tipReviewOption1, TipSelectionButton tipReviewOption2,
      TipSelectionButton tipReviewOption3, TipSelectionButton tipReviewOption4,
      TipSelectionButton tipReviewOption5, AppCompatRadioButton tipReviewOptionCustom,
      TextView titleText, RadioGroup toggleGroup, ConstraintLayout widgetLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.horizontalScrollView = horizontalScrollView;
    this.subtitleText = subtitleText;
    this.tipReviewOption1 = tipReviewOption1;
    this.tipReviewOption2 = tipReviewOption2;
    this.tipReviewOption3 = tipReviewOption3;
    this.tipReviewOption4 = tipReviewOption4;
    this.tipReviewOption5 = tipReviewOption5;
    this.tipReviewOptionCustom = tipReviewOptionCustom;
    this.titleText = titleText;
    this.toggleGroup = toggleGroup;
    this.widgetLayout = widgetLayout;
  }

  @Nullable
  public TipRiderReviewViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Implementations store the model and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable TipRiderReviewViewModel viewModel);

  /**
   * The layout is inflated into root, or only measured against it when attachToRoot is false,
   * using the default binding component.
   */
  @NonNull
  public static TipsReviewWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TipsReviewWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated, so the result is always bound to
    // tips_review_widget.
    return ViewDataBinding.<TipsReviewWidgetBinding>inflateInternal(inflater, R.layout.tips_review_widget, root, attachToRoot, component);
  }

  /**
   * This overload has no parent, so the result is detached and must be added to a view tree by the
   * caller.
   */
  @NonNull
  public static TipsReviewWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TipsReviewWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root with false means the inflated view is not attached anywhere.
    return ViewDataBinding.<TipsReviewWidgetBinding>inflateInternal(inflater, R.layout.tips_review_widget, null, false, component);
  }

  /**
   * Binds a view that was already inflated from tips_review_widget, using the default component.
   */
  public static TipsReviewWidgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TipsReviewWidgetBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here lets ViewDataBinding choose the matching binding class for the
    // cast.
    return (TipsReviewWidgetBinding)bind(component, view, R.layout.tips_review_widget);
  }
}
