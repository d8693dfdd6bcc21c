/*
 * Binding type for scrollable_content that exposes the recyclerProducts RecyclerView and seven
 * bindable variables: two adapters, a column count, three Boolean switches and a toast text. Each
 * getter returns its protected field as last written. Each setter is abstract so the concrete
 * binding can set its own dirty bit and schedule a rebind. The static inflate overloads create the
 * layout from its id and bind wraps an existing root; the variants without a component use
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ScrollableContentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerProducts;

  @Bindable
  protected com.renretix.detail.views.adapter.ProductsAdapter mAdapter;

  @Bindable
  protected java.lang.Integer mColumnCount;

  @Bindable
  protected java.lang.Boolean mEmpty;

  @Bindable
  protected java.lang.Boolean mShowSuggestion;

  @Bindable
  protected java.lang.String mNoResultToastText;

  @Bindable
  protected com.renretix.detail.views.adapter.NoResultsSuggestionAdapter mSuggestionProductAdapter;

  @Bindable
  protected java.lang.Boolean mSuggestions;

  protected ScrollableContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerProducts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerProducts = recyclerProducts;
  }

  public abstract void setAdapter(@Nullable com.renretix.detail.views.adapter.ProductsAdapter adapter);

  @Nullable
  public com.renretix.detail.views.adapter.ProductsAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setColumnCount(@Nullable java.lang.Integer columnCount);

  @Nullable
  public java.lang.Integer getColumnCount() {
    return mColumnCount;
  }

  public abstract void setEmpty(@Nullable java.lang.Boolean empty);

  @Nullable
  public java.lang.Boolean getEmpty() {
    // Returns the boxed value exactly as set, so callers have to allow for null.
    return mEmpty;
  }

  public abstract void setShowSuggestion(@Nullable java.lang.Boolean showSuggestion);

  @Nullable
  public java.lang.Boolean getShowSuggestion() {
    return mShowSuggestion;
  }

  public abstract void setNoResultToastText(@Nullable java.lang.String noResultToastText);

  @Nullable
  public java.lang.String getNoResultToastText() {
    return mNoResultToastText;
  }

  public abstract void setSuggestionProductAdapter(@Nullable com.renretix.detail.views.adapter.NoResultsSuggestionAdapter suggestionProductAdapter);

  @Nullable
  public com.renretix.detail.views.adapter.NoResultsSuggestionAdapter getSuggestionProductAdapter() {
    return mSuggestionProductAdapter;
  }

  public abstract void setSuggestions(@Nullable java.lang.Boolean suggestions);

  @Nullable
  public java.lang.Boolean getSuggestions() {
    return mSuggestions;
  }

  @NonNull
  public static ScrollableContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScrollableContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root before returning; false uses root only to
    // build layout params.
    return ViewDataBinding.<ScrollableContentBinding>inflateInternal(inflater, com.renretix.detail.R.layout.scrollable_content, root, attachToRoot, component);
  }

  @NonNull
  public static ScrollableContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScrollableContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ScrollableContentBinding>inflateInternal(inflater, com.renretix.detail.R.layout.scrollable_content, null, false, component);
  }

  public static ScrollableContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScrollableContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from scrollable_content instead of inflating a new tree, and
    // casts the result to this type.
    return (ScrollableContentBinding)bind(component, view, com.renretix.detail.R.layout.scrollable_content);
  }
}
