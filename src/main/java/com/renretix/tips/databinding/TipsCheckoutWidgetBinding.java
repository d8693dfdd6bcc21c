/*
 * Gives typed access to the tips checkout widget layout, with a bindable TipCheckOutViewModel
 * alongside. The layout holds a LinearLayout, a divider view, a HorizontalScrollView, a
 * RadioGroup, five TipSelectionButton options, an AppCompatRadioButton for a custom amount and a
 * title TextView. Static factories inflate the layout or attach to a tree that is already
 * inflated. Overloads without a component pass DataBindingUtil's default component on, and the
 * overloads that take one hand the layout id to ViewDataBinding's shared routines. A subclass
 * supplies the views through the constructor and implements setViewModel, which callers use after
 * creating the binding.
 */
package com.renretix.tips.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renretix.tips.R;
import com.renretix.tips.businesslogic.viewmodels.TipCheckOutViewModel;
import com.renretix.tips.view.customviews.TipSelectionButton;

public abstract class TipsCheckoutWidgetBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout checkoutWidgetLayout;

  @NonNull
  public final View dividerLayout;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final TipSelectionButton tipCheckoutOption1;

  @NonNull
  public final TipSelectionButton tipCheckoutOption2;

  @NonNull
  public final TipSelectionButton tipCheckoutOption3;

  @NonNull
  public final TipSelectionButton tipCheckoutOption4;

  @NonNull
  public final TipSelectionButton tipCheckoutOption5;

  @NonNull
  public final AppCompatRadioButton tipCheckoutOptionCustom;

  @NonNull
  public final TextView title;

  @NonNull
  public final RadioGroup toggleGroup;

  /**
   * Null until setViewModel stores a model; getViewModel returns exactly this field.
   */
  @Bindable
  protected TipCheckOutViewModel viewModel;

  /**
   * Parameters follow the alphabetical order of the field names. Five of them share the
   * TipSelectionButton type, so swapping two would still compile but bind the wrong option.
   */
  protected TipsCheckoutWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout checkoutWidgetLayout, View dividerLayout,
      HorizontalScrollView horizontalScrollView, TipSelectionButton tipCheckoutOption1,
      TipSelectionButton tipCheckoutOption2, TipSelectionButton tipCheckoutOption3,
      TipSelectionButton tipCheckoutOption4, TipSelectionButton tipCheckoutOption5,
      AppCompatRadioButton tipCheckoutOptionCustom, TextView title, RadioGroup toggleGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkoutWidgetLayout = checkoutWidgetLayout;
    this.dividerLayout = dividerLayout;
    this.horizontalScrollView = horizontalScrollView;
    this.tipCheckoutOption1 = tipCheckoutOption1;
    this.tipCheckoutOption2 = tipCheckoutOption2;
    this.tipCheckoutOption3 = tipCheckoutOption3;
    this.tipCheckoutOption4 = tipCheckoutOption4;
    this.tipCheckoutOption5 = tipCheckoutOption5;
    this.tipCheckoutOptionCustom = tipCheckoutOptionCustom;
    this.title = title;
    this.toggleGroup = toggleGroup;
  }

  /**
   * Abstract so each concrete binding decides how the model reaches the options and title.
   */
  public abstract void setViewModel(@Nullable TipCheckOutViewModel viewModel);

  @Nullable
  public TipCheckOutViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static TipsCheckoutWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TipsCheckoutWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the widget comes back detached and its layout params are not resolved
    // against any parent.
    return ViewDataBinding.<TipsCheckoutWidgetBinding>inflateInternal(inflater, R.layout.tips_checkout_widget, null, false, component);
  }

  @NonNull
  public static TipsCheckoutWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TipsCheckoutWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a root and attachToRoot true, the inflated widget is added to root, but the binding is
    // still what gets returned.
    return ViewDataBinding.<TipsCheckoutWidgetBinding>inflateInternal(inflater, R.layout.tips_checkout_widget, root, attachToRoot, component);
  }

  public static TipsCheckoutWidgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TipsCheckoutWidgetBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a tree inflated from tips_checkout_widget; the cast relies on the
    // base class building the binding for that layout id.
    return (TipsCheckoutWidgetBinding)bind(component, view, R.layout.tips_checkout_widget);
  }
}
