/*
 * Holds typed references to the two text views of layout_text_cusines and offers static ways to
 * get them. The inflate overloads build a new view tree from the layout, either under a parent or
 * detached, and the bind overloads wrap a view tree that is already inflated. Each overload
 * without a component passes DataBindingUtil's default component on to its deprecated twin, which
 * does the work through ViewDataBinding. Subclasses hand over the views they found through the
 * protected constructor.
 */
package com.renretix.shoplist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renretix.shoplist.R;

/**
 * Typed handle on layout_text_cusines. One cuisine of a shop, with the dot that separates it from the next.
 */
public abstract class LayoutTextCusinesBinding extends ViewDataBinding {
  @NonNull
  public final TextView textCuisineName;

  @NonNull
  public final TextView textDotSeparator;

  /**
   * Receives views already found in the tree and only stores them; the local field count goes
   * unchanged to ViewDataBinding.
   */
  protected LayoutTextCusinesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textCuisineName,
      TextView textDotSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textCuisineName = textCuisineName;
    this.textDotSeparator = textDotSeparator;
  }

  @NonNull
  public static LayoutTextCusinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTextCusinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout against the given parent, honouring attachToRoot, and
    // returns the binding of the new root.
    return ViewDataBinding.<LayoutTextCusinesBinding>inflateInternal(inflater, R.layout.layout_text_cusines, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTextCusinesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTextCusinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attaching is off, so the caller must add the returned root view to a
    // parent itself.
    return ViewDataBinding.<LayoutTextCusinesBinding>inflateInternal(inflater, R.layout.layout_text_cusines, null, false, component);
  }

  public static LayoutTextCusinesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTextCusinesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by the layout id, so the cast holds only for a view tree inflated from
    // layout_text_cusines.
    return (LayoutTextCusinesBinding)bind(component, view, R.layout.layout_text_cusines);
  }
}
