/*
 * Gives typed access to the search suggestions shimmer layout and its shimmerLogo1 view. Every
 * inflate path reaches ViewDataBinding.inflateInternal with item_search_suggestions_shimmer,
 * taking DataBindingUtil's default component when none is given. bind attaches the binding to a
 * view inflated elsewhere from the same layout.
 */
package com.renretix.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSearchSuggestionsShimmerBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View shimmerLogo1;

  /**
   * The view passed in is kept as shimmerLogo1; everything else goes to ViewDataBinding.
   */
  protected ItemSearchSuggestionsShimmerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View shimmerLogo1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shimmerLogo1 = shimmerLogo1;
  }

  @NonNull
  public static ItemSearchSuggestionsShimmerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchSuggestionsShimmerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout parameters even when attachToRoot is false.
    return ViewDataBinding.<ItemSearchSuggestionsShimmerBinding>inflateInternal(inflater, com.renretix.detail.R.layout.item_search_suggestions_shimmer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchSuggestionsShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchSuggestionsShimmerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attaching, the root view is returned detached.
    return ViewDataBinding.<ItemSearchSuggestionsShimmerBinding>inflateInternal(inflater, com.renretix.detail.R.layout.item_search_suggestions_shimmer, null, false, component);
  }

  public static ItemSearchSuggestionsShimmerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchSuggestionsShimmerBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for the view to this type, so the view should come from this layout.
    return (ItemSearchSuggestionsShimmerBinding)bind(component, view, com.renretix.detail.R.layout.item_search_suggestions_shimmer);
  }
}
