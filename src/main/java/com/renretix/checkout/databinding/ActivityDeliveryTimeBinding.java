/*
 * Gives typed access to the activity_delivery_time layout through AndroidX data binding. It
 * exposes the two included child bindings, the coordinator layout and the toolbar as final fields.
 * It also holds four bindable variables: the select-button listener, a show flag, the button text
 * and a DeliveryTimeViewModel. Their setters are abstract and implemented in
 * ActivityDeliveryTimeBindingImpl. Every static inflate or bind method ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_delivery_time, using either the
 * given binding component or the default one.
 */
package com.renretix.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renretix.baseui.components.views.CustomPrimaryToolbar;
import com.renretix.checkout.R;
import com.renretix.checkout.businesslogic.viewmodels.DeliveryTimeViewModel;

public abstract class ActivityDeliveryTimeBinding extends ViewDataBinding {
  @NonNull
  public final LayoutRedButtonBinding buttonsContainer;

  @NonNull
  public final ContentDeliveryTimeBinding container;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final CustomPrimaryToolbar customToolbarPrimary;

  /**
   * These fields only hold the last value given to the setter; the views change later, when the
   * binding pass reads them.
   */
  @Bindable
  protected View.OnClickListener mOnClickButtonSelect;

  @Bindable
  protected Boolean mShowButtonSelect;

  @Bindable
  protected DeliveryTimeViewModel mViewModel;

  @Bindable
  protected String mTextButtonSelect;

  protected ActivityDeliveryTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutRedButtonBinding buttonsContainer, ContentDeliveryTimeBinding container,
      CoordinatorLayout coordinatorLayout, CustomPrimaryToolbar customToolbarPrimary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonsContainer = buttonsContainer;
    // Links the included binding to this one as its parent, so the library handles it as part of
    // this binding. The plain views below need no such call.
    setContainedBinding(this.buttonsContainer);
    this.container = container;
    setContainedBinding(this.container);
    this.coordinatorLayout = coordinatorLayout;
    this.customToolbarPrimary = customToolbarPrimary;
  }

  public abstract void setOnClickButtonSelect(@Nullable View.OnClickListener onClickButtonSelect);

  @Nullable
  public View.OnClickListener getOnClickButtonSelect() {
    return mOnClickButtonSelect;
  }

  public abstract void setShowButtonSelect(@Nullable Boolean showButtonSelect);

  @Nullable
  public Boolean getShowButtonSelect() {
    return mShowButtonSelect;
  }

  /**
   * The view model is the source of the loading LiveData that the implementation forwards to the
   * content layout.
   */
  public abstract void setViewModel(@Nullable DeliveryTimeViewModel viewModel);

  @Nullable
  public DeliveryTimeViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setTextButtonSelect(@Nullable String textButtonSelect);

  @Nullable
  public String getTextButtonSelect() {
    return mTextButtonSelect;
  }

  @NonNull
  public static ActivityDeliveryTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDeliveryTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDeliveryTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit binding component; the non-deprecated ones pass
   * DataBindingUtil.getDefaultComponent() in its place.
   */
  @Deprecated
  @NonNull
  public static ActivityDeliveryTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeliveryTimeBinding>inflateInternal(inflater, R.layout.activity_delivery_time, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityDeliveryTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is detached, so the caller must
    // add getRoot() to a hierarchy itself.
    return ViewDataBinding.<ActivityDeliveryTimeBinding>inflateInternal(inflater, R.layout.activity_delivery_time, null, false, component);
  }

  @Deprecated
  public static ActivityDeliveryTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for an already-inflated view;
    // the result is cast to this type.
    return (ActivityDeliveryTimeBinding)bind(component, view, R.layout.activity_delivery_time);
  }
}
