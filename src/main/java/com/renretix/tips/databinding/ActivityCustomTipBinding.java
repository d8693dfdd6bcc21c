/*
 * Exposes the views of the activity_custom_tip layout: an amount LabeledEditText, an accept
 * Button, a CoordinatorLayout, a CustomPrimaryToolbar and the root RelativeLayout. It also carries
 * a bindable CustomTipViewModel. Callers inflate or bind through the static factories and then
 * call setViewModel, whose implementation lives in the concrete subclass. Overloads without a
 * component forward DataBindingUtil's default component to the overloads that take one, and those
 * pass the layout id to ViewDataBinding's shared inflate and bind routines.
 */
package com.renretix.tips.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renretix.baseui.components.views.CustomPrimaryToolbar;
import com.renretix.baseui.components.views.edittext.LabeledEditText;
import com.renretix.tips.R;
import com.renretix.tips.businesslogic.viewmodels.CustomTipViewModel;

public abstract class ActivityCustomTipBinding extends ViewDataBinding {
  @NonNull
  public final LabeledEditText amountEditText;

  @NonNull
  public final Button buttonAccept;

  @NonNull
  public final CoordinatorLayout coordinatorContainer;

  @NonNull
  public final CustomPrimaryToolbar customPrimaryToolbar;

  @NonNull
  public final RelativeLayout customTipRelativeLayout;

  /**
   * The model read on each binding pass; it is null until setViewModel runs, so until then the
   * views are bound with empty or zero values.
   */
  @Bindable
  protected CustomTipViewModel viewModel;

  protected ActivityCustomTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LabeledEditText amountEditText, Button buttonAccept, CoordinatorLayout coordinatorContainer,
      CustomPrimaryToolbar customPrimaryToolbar, RelativeLayout customTipRelativeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountEditText = amountEditText;
    this.buttonAccept = buttonAccept;
    this.coordinatorContainer = coordinatorContainer;
    this.customPrimaryToolbar = customPrimaryToolbar;
    this.customTipRelativeLayout = customTipRelativeLayout;
  }

  /**
   * Abstract so the concrete binding controls how a new model reaches the views; getViewModel
   * returns only what was stored in viewModel.
   */
  public abstract void setViewModel(@Nullable CustomTipViewModel viewModel);

  @Nullable
  public CustomTipViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityCustomTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCustomTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomTipBinding>inflateInternal(inflater, R.layout.activity_custom_tip, null, false, component);
  }

  @NonNull
  public static ActivityCustomTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCustomTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given with attachToRoot false, root only supplies layout params and the
    // returned binding's root is not added to it.
    return ViewDataBinding.<ActivityCustomTipBinding>inflateInternal(inflater, R.layout.activity_custom_tip, root, attachToRoot, component);
  }

  public static ActivityCustomTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomTipBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_custom_tip tree; the layout id is passed so the base
    // class builds the matching binding, which the cast relies on.
    return (ActivityCustomTipBinding)bind(component, view, R.layout.activity_custom_tip);
  }
}
