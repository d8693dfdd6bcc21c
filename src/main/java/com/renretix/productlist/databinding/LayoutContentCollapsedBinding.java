/*
 * Exposes layout_content_collapsed as four typed fields: a header image, a LinearLayout container,
 * a subtitle image and a text view. Static factories inflate the layout or bind an existing view.
 * Overloads without a component forward DataBindingUtil.getDefaultComponent(), and the others call
 * ViewDataBinding.inflateInternal or bind with this layout's id.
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

public abstract class LayoutContentCollapsedBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imageHeaderProductList;

  /**
   * Typed as LinearLayout, so the view with this id in the layout must be of that class.
   */
  @NonNull
  public final android.widget.LinearLayout textExtraHeaderContainer;

  @NonNull
  public final android.widget.ImageView imageSubtitle;

  @NonNull
  public final android.widget.TextView textExtraHeader;

  /**
   * The views arrive in parameter order from the subclass and are stored once.
   */
  protected LayoutContentCollapsedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imageHeaderProductList,
      android.widget.LinearLayout textExtraHeaderContainer,
      android.widget.ImageView imageSubtitle,
      android.widget.TextView textExtraHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageHeaderProductList = imageHeaderProductList;
    this.textExtraHeaderContainer = textExtraHeaderContainer;
    this.imageSubtitle = imageSubtitle;
    this.textExtraHeader = textExtraHeader;
  }

  @NonNull
  public static LayoutContentCollapsedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutContentCollapsedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutContentCollapsedBinding>inflateInternal(inflater, com.renretix.productlist.R.layout.layout_content_collapsed, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutContentCollapsedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutContentCollapsedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent.
    return ViewDataBinding.<LayoutContentCollapsedBinding>inflateInternal(inflater, com.renretix.productlist.R.layout.layout_content_collapsed, null, false, component);
  }

  /**
   * Works on a view already inflated from layout_content_collapsed.
   */
  public static LayoutContentCollapsedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutContentCollapsedBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutContentCollapsedBinding)bind(component, view, com.renretix.productlist.R.layout.layout_content_collapsed);
  }
}
