/*
 * Provides factories that inflate or bind the partner swimlane layout, which exposes no named
 * child views and no variables. The overloads without a component fill in the default component
 * and forward to the overloads taking one, which call into ViewDataBinding.
 */
package com.renretix.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renretix.home.R;

public abstract class ItemPartnerSwimlaneBinding extends ViewDataBinding {
  /**
   * Only forwards to the superclass, because there are no child views to store.
   */
  protected ItemPartnerSwimlaneBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemPartnerSwimlaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPartnerSwimlaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout resource and returns the binding built for it.
    return ViewDataBinding.<ItemPartnerSwimlaneBinding>inflateInternal(inflater, R.layout.item_partner_swimlane, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPartnerSwimlaneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPartnerSwimlaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPartnerSwimlaneBinding>inflateInternal(inflater, R.layout.item_partner_swimlane, null, false, component);
  }

  public static ItemPartnerSwimlaneBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPartnerSwimlaneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the general binding returned for the layout ID.
    return (ItemPartnerSwimlaneBinding)bind(component, view, R.layout.item_partner_swimlane);
  }
}
