/*
 * Holds the views of the sort header layout: the collapsing layout, the toolbar and the nested
 * search-view binding. It also carries one bindable Boolean, showSearch. Callers create an
 * instance through the bind and inflate overloads, which default the component and pass
 * R.layout.sort_extended_view_header to the library. They then drive the search view's visibility
 * through setShowSearch, which the concrete subclass implements.
 */
package com.renretix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.renretix.R;

public abstract class SortExtendedViewHeaderBinding extends ViewDataBinding {
  @NonNull
  public final CollapsingToolbarLayout collapsingLayout;

  @NonNull
  public final LayoutSearchExtendedViewBinding layoutSearchExtendedView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Nullable; the subclass treats null like false when it sets the search view's visibility.
   */
  @Bindable
  protected Boolean showSearch;

  protected SortExtendedViewHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CollapsingToolbarLayout collapsingLayout, LayoutSearchExtendedViewBinding layoutSearchExtendedView,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collapsingLayout = collapsingLayout;
    this.layoutSearchExtendedView = layoutSearchExtendedView;
    // Makes the search binding a child, so its rebinds are routed through this binding.
    setContainedBinding(this.layoutSearchExtendedView);
    this.toolbar = toolbar;
  }

  /**
   * The subclass stores the value, marks it dirty and schedules a rebind; the getter below only
   * reads the field.
   */
  public abstract void setShowSearch(@Nullable Boolean showSearch);

  @Nullable
  public Boolean getShowSearch() {
    return showSearch;
  }

  public static SortExtendedViewHeaderBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, which is null unless the app has set one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SortExtendedViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SortExtendedViewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SortExtendedViewHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The library maps the view against R.layout.sort_extended_view_header; the cast relies on
    // that layout producing this type.
    return (SortExtendedViewHeaderBinding)bind(component, view, R.layout.sort_extended_view_header);
  }

  @Deprecated
  @NonNull
  public static SortExtendedViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller attaches the
    // tree.
    return (SortExtendedViewHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.sort_extended_view_header, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SortExtendedViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned root is detached, and the caller must add
    // getRoot() itself.
    return (SortExtendedViewHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.sort_extended_view_header, null, false, component);
  }
}
