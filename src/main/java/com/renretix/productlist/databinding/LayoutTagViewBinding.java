/*
 * Gives typed access to the layout_tag_view layout: cardTagContainer is the CardView at its root
 * and textTag the TextView it holds. The public inflate and bind overloads hand DataBindingUtil's
 * default component to the deprecated ones. Those inflate or bind through ViewDataBinding using
 * this layout's resource id.
 */
package com.renretix.productlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutTagViewBinding extends ViewDataBinding {
  /**
   * Same view as the binding's root; the subclass passes slot 0 here.
   */
  @NonNull
  public final androidx.cardview.widget.CardView cardTagContainer;

  /**
   * Filled from slot 1, the view whose id is textTag.
   */
  @NonNull
  public final android.widget.TextView textTag;

  protected LayoutTagViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.cardview.widget.CardView cardTagContainer,
      android.widget.TextView textTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardTagContainer = cardTagContainer;
    this.textTag = textTag;
  }

  @NonNull
  public static LayoutTagViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTagViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for a new tree; when attachToRoot is true and root is not null, the tree
    // is added to root.
    return ViewDataBinding.<LayoutTagViewBinding>inflateInternal(inflater, com.renretix.productlist.R.layout.layout_tag_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTagViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTagViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutTagViewBinding>inflateInternal(inflater, com.renretix.productlist.R.layout.layout_tag_view, null, false, component);
  }

  public static LayoutTagViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTagViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for this layout id from a view already inflated from it, cast to this
    // type.
    return (LayoutTagViewBinding)bind(component, view, com.renretix.productlist.R.layout.layout_tag_view);
  }
}
