/*
 * Declares the typed handle for the layout_custom_search_bar layout. It holds the search EditText
 * and the clear ImageView, plus four bindable values: the hint, the query text, whether the clear
 * icon shows, and the clear click listener. A subclass implements the abstract setters, storing
 * each value and later pushing it to the views. The getters here only return the last stored
 * value. Static inflate and bind methods build an instance either by inflating the layout or by
 * wrapping a view tree already inflated from it.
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

public abstract class LayoutCustomSearchBarBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText txtSearch;

  @NonNull
  public final android.widget.ImageView imageClearSearch;

  @Bindable
  protected java.lang.String mHint;

  @Bindable
  protected java.lang.String mQuery;

  /**
   * Primitive, so it starts false, and the clear icon stays hidden from the first bind until
   * setShowClear(true) is called.
   */
  @Bindable
  protected boolean mShowClear;

  @Bindable
  protected android.view.View.OnClickListener mOnClearAction;

  /**
   * The subclass finds the view references in the inflated tree and passes them in;
   * _localFieldCount goes straight to the base class.
   */
  protected LayoutCustomSearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText txtSearch,
      android.widget.ImageView imageClearSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtSearch = txtSearch;
    this.imageClearSearch = imageClearSearch;
  }

  public abstract void setHint(@Nullable java.lang.String hint);

  @Nullable
  public java.lang.String getHint() {
    return mHint;
  }

  public abstract void setQuery(@Nullable java.lang.String query);

  @Nullable
  public java.lang.String getQuery() {
    return mQuery;
  }

  public abstract void setShowClear(@Nullable boolean showClear);

  @Nullable
  public boolean getShowClear() {
    return mShowClear;
  }

  public abstract void setOnClearAction(@Nullable android.view.View.OnClickListener onClearAction);

  @Nullable
  public android.view.View.OnClickListener getOnClearAction() {
    return mOnClearAction;
  }

  /**
   * With attachToRoot true the layout is added to root; with false, root only supplies layout
   * parameters and may be null.
   */
  @NonNull
  public static LayoutCustomSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCustomSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCustomSearchBarBinding>inflateInternal(inflater, R.layout.layout_custom_search_bar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCustomSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCustomSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCustomSearchBarBinding>inflateInternal(inflater, R.layout.layout_custom_search_bar, null, false, component);
  }

  /**
   * Wraps a view already inflated from layout_custom_search_bar; the layout id tells the library
   * which binding to build.
   */
  public static LayoutCustomSearchBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCustomSearchBarBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutCustomSearchBarBinding)bind(component, view, R.layout.layout_custom_search_bar);
  }
}
