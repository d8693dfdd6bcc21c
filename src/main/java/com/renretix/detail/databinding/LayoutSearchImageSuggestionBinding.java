/*
 * Binds the search-image-suggestion layout: it keeps a final reference to the message TextView and
 * two bindable values, isEmpty and message, whose setters a subclass supplies. Every inflate and
 * bind helper resolves to the same layout resource through ViewDataBinding. The overloads without
 * a component pass DataBindingUtil.getDefaultComponent(), so the object returned is whatever
 * binding that component maps to this layout.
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

public abstract class LayoutSearchImageSuggestionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView textMessage;

  /**
   * Boxed so it can be null. The implementation shows the root only for Boolean.TRUE, so null
   * behaves like false.
   */
  @Bindable
  protected java.lang.Boolean mIsEmpty;

  @Bindable
  protected java.lang.String mMessage;

  protected LayoutSearchImageSuggestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView textMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textMessage = textMessage;
  }

  /**
   * The implementation stores the value, marks it dirty and requests a rebind, so the views change
   * on the next binding pass rather than inside this call.
   */
  public abstract void setIsEmpty(@Nullable java.lang.Boolean isEmpty);

  @Nullable
  public java.lang.Boolean getIsEmpty() {
    return mIsEmpty;
  }

  public abstract void setMessage(@Nullable java.lang.String message);

  @Nullable
  public java.lang.String getMessage() {
    return mMessage;
  }

  @NonNull
  public static LayoutSearchImageSuggestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSearchImageSuggestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root. When it is false, root only
    // supplies layout parameters, as with LayoutInflater.
    return ViewDataBinding.<LayoutSearchImageSuggestionBinding>inflateInternal(inflater, com.renretix.detail.R.layout.layout_search_image_suggestion, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSearchImageSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSearchImageSuggestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is used, so the caller must add getRoot() to a view hierarchy itself.
    return ViewDataBinding.<LayoutSearchImageSuggestionBinding>inflateInternal(inflater, com.renretix.detail.R.layout.layout_search_image_suggestion, null, false, component);
  }

  public static LayoutSearchImageSuggestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSearchImageSuggestionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_search_image_suggestion.
    return (LayoutSearchImageSuggestionBinding)bind(component, view, com.renretix.detail.R.layout.layout_search_image_suggestion);
  }
}
