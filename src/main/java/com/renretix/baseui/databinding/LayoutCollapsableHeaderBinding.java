/*
 * Abstract binding for layout_collapsable_header that exposes the content frame, the toolbar and
 * the collapsing toolbar layout as final fields. The static inflate and bind methods pass this
 * layout id to ViewDataBinding. When the caller gives no component, they use DataBindingUtil's
 * default one. LayoutCollapsableHeaderBindingImpl supplies the views through the protected
 * constructor.
 */
package com.renretix.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renretix.baseui.R;

public abstract class LayoutCollapsableHeaderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout collapsingContent;

  @NonNull
  public final androidx.appcompat.widget.Toolbar collapsingToolbar;

  @NonNull
  public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbarLayout;

  protected LayoutCollapsableHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout collapsingContent,
      androidx.appcompat.widget.Toolbar collapsingToolbar,
      com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbarLayout) {
    // _localFieldCount tells the base class how many observable fields to track; the concrete
    // class passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.collapsingContent = collapsingContent;
    this.collapsingToolbar = collapsingToolbar;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
  }

  @NonNull
  public static LayoutCollapsableHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The short form differs only by using the default binding component in place of a
    // caller-given one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCollapsableHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns its binding; when attachToRoot is true,
    // the inflated view is added to root.
    return ViewDataBinding.<LayoutCollapsableHeaderBinding>inflateInternal(inflater, R.layout.layout_collapsable_header, root, attachToRoot, component);
  }

  public static LayoutCollapsableHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCollapsableHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view that is already inflated, the base bind creates the binding for this layout id,
    // and the cast narrows it to this class.
    return (LayoutCollapsableHeaderBinding)bind(component, view, R.layout.layout_collapsable_header);
  }
}
