/*
 * Declares the typed binding for layout_verticals and exposes its FlexboxLayout as a public final
 * field. The field is assigned once, in the constructor, from the view the subclass mapped. The
 * inflate and bind overloads use the default component when none is given, and inflate or wrap a
 * view for this layout id.
 */
package com.renretix.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.flexbox.FlexboxLayout;
import com.renretix.home.R;

/**
 * Typed handle on layout_verticals.
 */
public abstract class LayoutVerticalsBinding extends ViewDataBinding {
  @NonNull
  public final FlexboxLayout verticalsFlexbox;

  protected LayoutVerticalsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlexboxLayout verticalsFlexbox) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set before any subclass code runs, so the field is ready when the subclass constructor
    // continues.
    this.verticalsFlexbox = verticalsFlexbox;
  }

  @NonNull
  public static LayoutVerticalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutVerticalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_verticals. With attachToRoot false, a non-null root only shapes layout
    // params.
    return ViewDataBinding.<LayoutVerticalsBinding>inflateInternal(inflater, R.layout.layout_verticals, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutVerticalsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutVerticalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the caller must attach the returned view.
    return ViewDataBinding.<LayoutVerticalsBinding>inflateInternal(inflater, R.layout.layout_verticals, null, false, component);
  }

  public static LayoutVerticalsBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVerticalsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this layout id on the view and casts it.
    return (LayoutVerticalsBinding)bind(component, view, R.layout.layout_verticals);
  }
}
