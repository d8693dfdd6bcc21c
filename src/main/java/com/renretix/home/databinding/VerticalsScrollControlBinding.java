/*
 * Declares the typed binding for verticals_scroll_control and exposes three views as final fields:
 * a HorizontalScrollView, a LinearLayout container and a plain View. The constructor assigns them
 * once from the views a subclass maps. The inflate and bind overloads use the default component
 * unless one is passed, and inflate or wrap a view for this layout id.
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

public abstract class VerticalsScrollControlBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.HorizontalScrollView scroll;

  @NonNull
  public final android.widget.LinearLayout container;

  @NonNull
  public final android.view.View view;

  protected VerticalsScrollControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.HorizontalScrollView scroll,
      android.widget.LinearLayout container,
      android.view.View view) {
    // All three fields are set before control returns to the subclass constructor.
    super(_bindingComponent, _root, _localFieldCount);
    this.scroll = scroll;
    this.container = container;
    this.view = view;
  }

  @NonNull
  public static VerticalsScrollControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VerticalsScrollControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates verticals_scroll_control. With attachToRoot false, root only shapes layout params.
    return ViewDataBinding.<VerticalsScrollControlBinding>inflateInternal(inflater, R.layout.verticals_scroll_control, root, attachToRoot, component);
  }

  @NonNull
  public static VerticalsScrollControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the view is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VerticalsScrollControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so attaching the view is the caller's job.
    return ViewDataBinding.<VerticalsScrollControlBinding>inflateInternal(inflater, R.layout.verticals_scroll_control, null, false, component);
  }

  public static VerticalsScrollControlBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VerticalsScrollControlBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding that the base class returns for this layout id on the view.
    return (VerticalsScrollControlBinding)bind(component, view, R.layout.verticals_scroll_control);
  }
}
