/*
 * Gives typed access to the views of the card form layout and holds the card container view model
 * that drives them. Each static factory ends in ViewDataBinding.inflateInternal or bind with the
 * card form layout resource. It passes DataBindingUtil's default component unless a component is
 * given. The concrete binding returned by those calls implements setViewModel and does the actual
 * view updates.
 */
package com.renretix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renretix.R;
import com.renretix.baseui.components.views.CustomPrimaryToolbar;
import com.renretix.checkout.cardform.viewmodel.CardContainerViewModel;

public abstract class ActivityCardFormBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonAcceptOnlinePayment;

  @NonNull
  public final FrameLayout cardFormContainer;

  @NonNull
  public final CoordinatorLayout cardFormLayout;

  @NonNull
  public final FrameLayout confirmLayout;

  @NonNull
  public final CustomPrimaryToolbar customPrimaryToolbar;

  /**
   * Written by setViewModel in the concrete subclass, so getViewModel returns null until a view
   * model has been set.
   */
  @Bindable
  protected CardContainerViewModel mViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass tracks. The view arguments are
   * stored as given and, being final, never change afterwards.
   */
  protected ActivityCardFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonAcceptOnlinePayment, FrameLayout cardFormContainer,
      CoordinatorLayout cardFormLayout, FrameLayout confirmLayout,
      CustomPrimaryToolbar customPrimaryToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAcceptOnlinePayment = buttonAcceptOnlinePayment;
    this.cardFormContainer = cardFormContainer;
    this.cardFormLayout = cardFormLayout;
    this.confirmLayout = confirmLayout;
    this.customPrimaryToolbar = customPrimaryToolbar;
  }

  @NonNull
  public static ActivityCardFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice but fills in the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCardFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCardFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCardFormBinding>inflateInternal(inflater, R.layout.activity_card_form, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCardFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCardFormBinding>inflateInternal(inflater, R.layout.activity_card_form, null, false, component);
  }

  public static ActivityCardFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCardFormBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated card form layout, and the cast assumes the binding
    // found for it is of this type.
    return (ActivityCardFormBinding)bind(component, view, R.layout.activity_card_form);
  }

  @Nullable
  public CardContainerViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable CardContainerViewModel viewModel);
}
