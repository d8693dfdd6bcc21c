/*
 * Declares the binding for the text tags layout: a tag TextView and a dot separator view, both
 * final non-null fields set once by the constructor. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.layout_text_tags. The forms without a component
 * pass DataBindingUtil's default component, and the forms without a parent pass no root and
 * attachToRoot false. bind casts the base bind result for a view already inflated from that
 * layout.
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

public abstract class LayoutTextTagsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView textTag;

  @NonNull
  public final android.view.View textDotSeparator;

  /**
   * _localFieldCount is the number of observable fields the base class tracks; the implementation
   * passes 0.
   */
  protected LayoutTextTagsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView textTag,
      android.view.View textDotSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textTag = textTag;
    this.textDotSeparator = textDotSeparator;
  }

  @NonNull
  public static LayoutTextTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTextTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the view is not added to it.
    return ViewDataBinding.<LayoutTextTagsBinding>inflateInternal(inflater, com.renretix.productlist.R.layout.layout_text_tags, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTextTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTextTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutTextTagsBinding>inflateInternal(inflater, com.renretix.productlist.R.layout.layout_text_tags, null, false, component);
  }

  public static LayoutTextTagsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTextTagsBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutTextTagsBinding)bind(component, view, com.renretix.productlist.R.layout.layout_text_tags);
  }
}
