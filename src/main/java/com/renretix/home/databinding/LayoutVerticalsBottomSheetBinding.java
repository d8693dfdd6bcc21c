/*
 * Declares the typed binding for layout_verticals_bottom_sheet and exposes its LinearLayout
 * container as a final field. The subclass maps the container and passes it to the constructor,
 * which stores it once. The inflate and bind overloads resolve the default component when none is
 * passed, then inflate or wrap a view using this layout's id.
 */
package com.renretix.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renretix.home.R;

/**
 * Typed handle on layout_verticals_bottom_sheet.
 */
public abstract class LayoutVerticalsBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout verticalsContainer;

  protected LayoutVerticalsBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout verticalsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned during super-construction so the subclass can rely on it right away.
    this.verticalsContainer = verticalsContainer;
  }

  @NonNull
  public static LayoutVerticalsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutVerticalsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_verticals_bottom_sheet. With attachToRoot false, a non-null root only
    // supplies layout params.
    return ViewDataBinding.<LayoutVerticalsBottomSheetBinding>inflateInternal(inflater, R.layout.layout_verticals_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutVerticalsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the returned view is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutVerticalsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is null and attachToRoot is false, so attaching the view is left to the caller.
    return ViewDataBinding.<LayoutVerticalsBottomSheetBinding>inflateInternal(inflater, R.layout.layout_verticals_bottom_sheet, null, false, component);
  }

  public static LayoutVerticalsBottomSheetBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVerticalsBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding that the base class returns for this layout id on the view.
    return (LayoutVerticalsBottomSheetBinding)bind(component, view, R.layout.layout_verticals_bottom_sheet);
  }
}
