/*
 * Gives typed access to the swim-lane footer layout. A subclass constructor fills the two public
 * view fields once, and the static inflate and bind methods create or wrap an instance for
 * R.layout.item_footer_swim_lane. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated variants, which do the work.
 */
package com.renretix.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renretix.launcher.R;

/**
 * Typed handle on item_footer_swim_lane.
 */
public abstract class ItemFooterSwimLaneBinding extends ViewDataBinding {
  /**
   * Holds the footer container. It is assigned once in the constructor and is final.
   */
  @NonNull
  public final LinearLayout parentFooterContainer;

  @NonNull
  public final TextView textShowMore;

  /**
   * The local field count goes straight to ViewDataBinding. The subclass supplies both views,
   * already resolved from the inflated tree.
   */
  protected ItemFooterSwimLaneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout parentFooterContainer,
      TextView textShowMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parentFooterContainer = parentFooterContainer;
    this.textShowMore = textShowMore;
  }

  @NonNull
  public static ItemFooterSwimLaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, but uses the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFooterSwimLaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // the layout params.
    return ViewDataBinding.<ItemFooterSwimLaneBinding>inflateInternal(inflater, R.layout.item_footer_swim_lane, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFooterSwimLaneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFooterSwimLaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false. The view comes back unattached, and its root layout params are
    // not resolved against any parent.
    return ViewDataBinding.<ItemFooterSwimLaneBinding>inflateInternal(inflater, R.layout.item_footer_swim_lane, null, false, component);
  }

  public static ItemFooterSwimLaneBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFooterSwimLaneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of an item_footer_swim_lane tree so that the returned
    // binding matches this cast.
    return (ItemFooterSwimLaneBinding)bind(component, view, R.layout.item_footer_swim_lane);
  }
}
