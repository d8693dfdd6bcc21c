/*
 * Declares the binding for the form-field item layout. It exposes its single LabeledEditText and
 * holds the BillingInfo that fills it, with setData left to the subclass. The static inflate and
 * bind helpers all point at R.layout.item_form_field. The short forms pass
 * DataBindingUtil.getDefaultComponent() to the longer forms, which hand the work to
 * ViewDataBinding.
 */
package com.renretix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renretix.R;
import com.renretix.baseui.components.views.edittext.LabeledEditText;
import com.renretix.models.models.plus.BillingInfo;

public abstract class ItemFormFieldBinding extends ViewDataBinding {
  /**
   * This is the layout's only bound view, and the constructor sets it once.
   */
  @NonNull
  public final LabeledEditText fieldEditText;

  /**
   * The subclass reads this in executeBindings, and getData returns it as last set.
   */
  @Bindable
  protected BillingInfo mData;

  protected ItemFormFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LabeledEditText fieldEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fieldEditText = fieldEditText;
  }

  /**
   * Implementations must store the value, mark it dirty and request a rebind so that the field
   * updates.
   */
  public abstract void setData(@Nullable BillingInfo data);

  @Nullable
  public BillingInfo getData() {
    return mData;
  }

  @NonNull
  public static ItemFormFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFormFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  public static ItemFormFieldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFormFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate path yields this layout's binding.
    return ViewDataBinding.<ItemFormFieldBinding>inflateInternal(inflater, R.layout.item_form_field, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemFormFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemFormFieldBinding>inflateInternal(inflater, R.layout.item_form_field, null, false, component);
  }

  @Deprecated
  public static ItemFormFieldBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only because the layout id passed names this same layout.
    return (ItemFormFieldBinding)bind(component, view, R.layout.item_form_field);
  }
}
