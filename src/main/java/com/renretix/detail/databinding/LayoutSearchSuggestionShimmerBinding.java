/*
 * Abstract data binding for the search suggestion shimmer layout. It holds one bindable nullable
 * Boolean, loading, which a concrete subclass applies to its views through setLoading. The static
 * inflate overloads build the binding from the layout resource. The overloads without a component
 * argument pass DataBindingUtil's default component on to the ones that take one, and the two bind
 * overloads do the same for a view that is already inflated.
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

import com.renretix.detail.R;

public abstract class LayoutSearchSuggestionShimmerBinding extends ViewDataBinding {

  /** Alterable Variables **/
  @Bindable
  protected Boolean loading;

  protected LayoutSearchSuggestionShimmerBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public Boolean getLoading() {
    return this.loading;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind rather than touching
   * views directly.
   */
  public abstract void setLoading(@Nullable final Boolean loading);

  @NonNull
  public static LayoutSearchSuggestionShimmerBinding inflate(
      @NonNull final LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the returned root view to a hierarchy
    // itself.
    return LayoutSearchSuggestionShimmerBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSearchSuggestionShimmerBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable ViewGroup root, final boolean attachToRoot) {
    return LayoutSearchSuggestionShimmerBinding.inflate(inflater, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSearchSuggestionShimmerBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final Object component) {
    // A null parent with attach set to false means the root's XML layout params are not resolved
    // against any container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_search_suggestion_shimmer, null,
        false, component);
  }

  @SuppressWarnings("unused")
  @Deprecated
  @NonNull
  public static LayoutSearchSuggestionShimmerBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
      final boolean attachToRoot, @Nullable final Object component) {
    // With attachToRoot true the inflated tree is added to root at once. With false, root only
    // supplies layout params.
    return (LayoutSearchSuggestionShimmerBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.layout_search_suggestion_shimmer, root, attachToRoot, component);
  }

  @Deprecated
  public static LayoutSearchSuggestionShimmerBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    return (LayoutSearchSuggestionShimmerBinding) ViewDataBinding.bind(component, view, R.layout.layout_search_suggestion_shimmer);
  }

  public static LayoutSearchSuggestionShimmerBinding bind(@NonNull final View view) {
    // Binds a view that was already inflated from this layout, using the default component.
    return LayoutSearchSuggestionShimmerBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

}
