/*
 * Abstract typed view holder for layout_pills_group_component that exposes its RecyclerView as a
 * final field. Each static inflate overload ends in ViewDataBinding.inflateInternal with that
 * layout id, and each bind overload ends in the library lookup for an existing view. Where no
 * component is given, DataBindingUtil.getDefaultComponent is used. The concrete subclass finds the
 * RecyclerView and passes it to the protected constructor.
 */
package com.renretix.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.renretix.launcher.R;

/**
 * Typed handle on layout_pills_group_component.
 */
public abstract class LayoutPillsGroupComponentBinding extends ViewDataBinding {
  /**
   * Final and assigned once, so setting an adapter or layout manager configures this same
   * RecyclerView for the binding's whole life.
   */
  @NonNull
  public final RecyclerView headerListItem;

  /**
   * _localFieldCount sizes ViewDataBinding's field tracking; the subclass passes 0 together with
   * the one view.
   */
  protected LayoutPillsGroupComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView headerListItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerListItem = headerListItem;
  }

  @NonNull
  public static LayoutPillsGroupComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the current default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPillsGroupComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params even when the view is not attached to it.
    return ViewDataBinding.<LayoutPillsGroupComponentBinding>inflateInternal(inflater, R.layout.layout_pills_group_component, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPillsGroupComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPillsGroupComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the view is returned detached, with no parent layout params.
    return ViewDataBinding.<LayoutPillsGroupComponentBinding>inflateInternal(inflater, R.layout.layout_pills_group_component, null, false, component);
  }

  public static LayoutPillsGroupComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPillsGroupComponentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for view under layout_pills_group_component and casts it, so view
    // should be the root of that layout.
    return (LayoutPillsGroupComponentBinding)bind(component, view, R.layout.layout_pills_group_component);
  }
}
