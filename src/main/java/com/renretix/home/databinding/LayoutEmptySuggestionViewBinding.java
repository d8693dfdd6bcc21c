/*
 * Declares the handle for layout_empty_suggestion_view and exposes its title and description
 * TextViews as fields. It has no bindable values, so callers set text on these fields directly.
 * Static inflate and bind methods create the handle from a new inflation or from a view tree
 * already inflated from this layout.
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

public abstract class LayoutEmptySuggestionViewBinding extends ViewDataBinding {
  /**
   * Non-null once constructed; the subclass finds it by id in the inflated tree.
   */
  @NonNull
  public final android.widget.TextView textTitleEmptySearchWithSuggestion;

  @NonNull
  public final android.widget.TextView textDescriptionEmptySearchWithSuggestion;

  /**
   * Stores the two TextViews given by the subclass; the root and _localFieldCount go to the base
   * class.
   */
  protected LayoutEmptySuggestionViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView textTitleEmptySearchWithSuggestion,
      android.widget.TextView textDescriptionEmptySearchWithSuggestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textTitleEmptySearchWithSuggestion = textTitleEmptySearchWithSuggestion;
    this.textDescriptionEmptySearchWithSuggestion = textDescriptionEmptySearchWithSuggestion;
  }

  /**
   * With attachToRoot true the layout joins root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static LayoutEmptySuggestionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEmptySuggestionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutEmptySuggestionViewBinding>inflateInternal(inflater, R.layout.layout_empty_suggestion_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEmptySuggestionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEmptySuggestionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutEmptySuggestionViewBinding>inflateInternal(inflater, R.layout.layout_empty_suggestion_view, null, false, component);
  }

  /**
   * Wraps an existing view inflated from layout_empty_suggestion_view, using the default binding
   * component.
   */
  public static LayoutEmptySuggestionViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id lets the library pick the binding for this view; the result is cast to this
   * type.
   */
  @Deprecated
  public static LayoutEmptySuggestionViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutEmptySuggestionViewBinding)bind(component, view, R.layout.layout_empty_suggestion_view);
  }
}
