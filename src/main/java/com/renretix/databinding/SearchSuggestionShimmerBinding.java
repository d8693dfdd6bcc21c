/*
 * Wraps the search suggestion shimmer layout and exposes four of its views, typed only as View, as
 * numbered final fields. It declares no variables, so nothing is ever bound into these views. A
 * new tree is built with the inflate overloads, or an inflated one is wrapped with bind, and
 * omitting the component means DataBindingUtil's default is used.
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

public abstract class SearchSuggestionShimmerBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View shimmerLogo1;

  @NonNull
  public final android.view.View shimmerLogo2;

  @NonNull
  public final android.view.View shimmerLogo3;

  @NonNull
  public final android.view.View shimmerLogo4;

  /**
   * All four parameters share the type View, so only their position ties each view to shimmerLogo1
   * through shimmerLogo4. Reordering them in a caller compiles silently.
   */
  protected SearchSuggestionShimmerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View shimmerLogo1,
      android.view.View shimmerLogo2,
      android.view.View shimmerLogo3,
      android.view.View shimmerLogo4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shimmerLogo1 = shimmerLogo1;
    this.shimmerLogo2 = shimmerLogo2;
    this.shimmerLogo3 = shimmerLogo3;
    this.shimmerLogo4 = shimmerLogo4;
  }

  @NonNull
  public static SearchSuggestionShimmerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchSuggestionShimmerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchSuggestionShimmerBinding>inflateInternal(inflater, com.renretix.R.layout.search_suggestion_shimmer, root, attachToRoot, component);
  }

  @NonNull
  public static SearchSuggestionShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchSuggestionShimmerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflating without a parent skips the root's layout params until the caller attaches the
    // view.
    return ViewDataBinding.<SearchSuggestionShimmerBinding>inflateInternal(inflater, com.renretix.R.layout.search_suggestion_shimmer, null, false, component);
  }

  public static SearchSuggestionShimmerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchSuggestionShimmerBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchSuggestionShimmerBinding)bind(component, view, com.renretix.R.layout.search_suggestion_shimmer);
  }
}
