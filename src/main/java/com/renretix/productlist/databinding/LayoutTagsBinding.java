/*
 * Gives typed access to the layout_tags layout through one final field, tagsContainer, which holds
 * the TagsView custom view. LayoutProductInformationBinding exposes an instance of this binding as
 * includeTags. The public inflate and bind overloads look up DataBindingUtil's default component
 * and pass it to the deprecated overloads, which call ViewDataBinding with this layout's resource
 * id.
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

public abstract class LayoutTagsBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from whatever view the caller passes.
   */
  @NonNull
  public final com.renretix.productlist.view.customviews.TagsView tagsContainer;

  protected LayoutTagsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.renretix.productlist.view.customviews.TagsView tagsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagsContainer = tagsContainer;
  }

  @NonNull
  public static LayoutTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates a new tree; it is attached only when attachToRoot is true and root is not null.
    return ViewDataBinding.<LayoutTagsBinding>inflateInternal(inflater, com.renretix.productlist.R.layout.layout_tags, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutTagsBinding>inflateInternal(inflater, com.renretix.productlist.R.layout.layout_tags, null, false, component);
  }

  public static LayoutTagsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTagsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on an existing view and casts it to this type.
    return (LayoutTagsBinding)bind(component, view, com.renretix.productlist.R.layout.layout_tags);
  }
}
