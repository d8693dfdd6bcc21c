/*
 * Declares the seven bindable values of the content_scrolling layout: two adapters, a column count
 * and four flags. Getters return the stored fields, and a subclass implements the abstract
 * setters. Static inflate and bind helpers create a binding for that layout, or attach one to an
 * existing view, through ViewDataBinding, using DataBindingUtil's default component when none is
 * given.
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
import com.renretix.detail.views.adapter.NoResultsSuggestionAdapter;
import com.renretix.detail.views.adapter.ProductsAdapter;

public abstract class ContentScrollingBinding extends ViewDataBinding {
  /**
   * No view fields are declared, so callers reach the layout only through getRoot.
   */
  @Bindable
  protected ProductsAdapter mAdapter;

  /**
   * Boxed types let every value stay null until a setter runs, and the getters return null until
   * then.
   */
  @Bindable
  protected Integer mColumnCount;

  @Bindable
  protected Boolean mEmpty;

  @Bindable
  protected Boolean mLoading;

  @Bindable
  protected Boolean mShowSuggestion;

  @Bindable
  protected NoResultsSuggestionAdapter mSuggestionProductAdapter;

  @Bindable
  protected Boolean mSuggestions;

  /**
   * Only the observed field count is forwarded; there are no views to store.
   */
  protected ContentScrollingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Each setter is abstract, so the subclass decides whether setting a value schedules a rebind.
   */
  public abstract void setAdapter(@Nullable ProductsAdapter adapter);

  public abstract void setColumnCount(@Nullable Integer columnCount);

  public abstract void setEmpty(@Nullable Boolean empty);

  public abstract void setLoading(@Nullable Boolean loading);

  public abstract void setShowSuggestion(@Nullable Boolean showSuggestion);

  public abstract void setSuggestionProductAdapter(
      @Nullable NoResultsSuggestionAdapter suggestionProductAdapter);

  public abstract void setSuggestions(@Nullable Boolean suggestions);

  @Nullable
  public ProductsAdapter getAdapter() {
    return mAdapter;
  }

  @Nullable
  public Integer getColumnCount() {
    return mColumnCount;
  }

  @Nullable
  public Boolean getEmpty() {
    return mEmpty;
  }

  @Nullable
  public Boolean getLoading() {
    return mLoading;
  }

  @Nullable
  public Boolean getShowSuggestion() {
    return mShowSuggestion;
  }

  @Nullable
  public NoResultsSuggestionAdapter getSuggestionProductAdapter() {
    return mSuggestionProductAdapter;
  }

  @Nullable
  public Boolean getSuggestions() {
    return mSuggestions;
  }

  @NonNull
  public static ContentScrollingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContentScrollingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentScrollingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null root and attachToRoot false.
    return ViewDataBinding.<ContentScrollingBinding>inflateInternal(inflater, R.layout.content_scrolling, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ContentScrollingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the component object through to inflateInternal along with this layout's resource id.
    return ViewDataBinding.<ContentScrollingBinding>inflateInternal(inflater, R.layout.content_scrolling, root, attachToRoot, component);
  }

  public static ContentScrollingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentScrollingBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind for content_scrolling is cast to this type.
    return (ContentScrollingBinding)bind(component, view, R.layout.content_scrolling);
  }
}
