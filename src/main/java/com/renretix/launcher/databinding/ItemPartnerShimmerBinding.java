/*
 * Gives typed access to the partner shimmer layout, which exposes no child views, only the root
 * held by ViewDataBinding. The static inflate overloads create the view from
 * R.layout.item_partner_shimmer, and bind wraps one that already exists. The component-less forms
 * pass DataBindingUtil.getDefaultComponent() on to the deprecated ones.
 */
package com.renretix.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renretix.launcher.R;

/**
 * Typed handle on item_partner_shimmer.
 */
public abstract class ItemPartnerShimmerBinding extends ViewDataBinding {
  /**
   * There are no view fields to store, so this constructor only forwards to ViewDataBinding.
   */
  protected ItemPartnerShimmerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemPartnerShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null, and the deprecated overload accepts that.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPartnerShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the view is returned unattached, and root only shapes its layout
    // params.
    return ViewDataBinding.<ItemPartnerShimmerBinding>inflateInternal(inflater, R.layout.item_partner_shimmer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPartnerShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPartnerShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent. The caller adds the returned root view itself.
    return ViewDataBinding.<ItemPartnerShimmerBinding>inflateInternal(inflater, R.layout.item_partner_shimmer, null, false, component);
  }

  public static ItemPartnerShimmerBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPartnerShimmerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects the root of an item_partner_shimmer tree so that the cast matches.
    return (ItemPartnerShimmerBinding)bind(component, view, R.layout.item_partner_shimmer);
  }
}
