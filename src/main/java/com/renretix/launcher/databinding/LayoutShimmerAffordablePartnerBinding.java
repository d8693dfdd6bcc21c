/*
 * Abstract typed view holder for layout_shimmer_affordable_partner that exposes no views, only the
 * root reachable through ViewDataBinding. Its inflate overloads call
 * ViewDataBinding.inflateInternal with that layout id, and its bind overloads look up the binding
 * of an existing root view. Overloads without a component use DataBindingUtil.getDefaultComponent.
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
 * Typed handle on layout_shimmer_affordable_partner.
 */
public abstract class LayoutShimmerAffordablePartnerBinding extends ViewDataBinding {
  /**
   * There are no view fields, so only the component, root and local field count are passed on; the
   * subclass passes 0.
   */
  protected LayoutShimmerAffordablePartnerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutShimmerAffordablePartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the current default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutShimmerAffordablePartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout params to the inflated view even when attachToRoot is false.
    return ViewDataBinding.<LayoutShimmerAffordablePartnerBinding>inflateInternal(inflater, R.layout.layout_shimmer_affordable_partner, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutShimmerAffordablePartnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutShimmerAffordablePartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false: the tree is returned detached, without parent layout params.
    return ViewDataBinding.<LayoutShimmerAffordablePartnerBinding>inflateInternal(inflater, R.layout.layout_shimmer_affordable_partner, null, false, component);
  }

  public static LayoutShimmerAffordablePartnerBinding bind(@NonNull View view) {
    // Uses the default component for the lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutShimmerAffordablePartnerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by layout_shimmer_affordable_partner and then cast, so view should be
    // that layout's root.
    return (LayoutShimmerAffordablePartnerBinding)bind(component, view, R.layout.layout_shimmer_affordable_partner);
  }
}
