/*
 * Gives callers final, typed access to the pin icon and the name label of item_pickup_marker. It
 * also offers two ways to get a binding: inflate builds a new view tree from the layout, and bind
 * wraps a tree that was already inflated. Every overload ends in ViewDataBinding.inflateInternal
 * or bind with R.layout.item_pickup_marker, using the default component when none is given. The
 * concrete subclass finds the two views and hands them in through the constructor.
 */
package com.renretix.shoplist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renretix.shoplist.R;

/**
 * Typed handle on item_pickup_marker. A shop marker of the pick-up map: its name above its pin.
 */
public abstract class ItemPickupMarkerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconPickup;

  @NonNull
  public final TextView textLabelName;

  /**
   * Only the subclass calls this, with views it found in the inflated tree. The field count sizes
   * the set of watched observable fields, and the subclass passes 0.
   */
  protected ItemPickupMarkerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconPickup,
      TextView textLabelName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconPickup = iconPickup;
    this.textLabelName = textLabelName;
  }

  @NonNull
  public static ItemPickupMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the returned tree is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPickupMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPickupMarkerBinding>inflateInternal(inflater, R.layout.item_pickup_marker, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPickupMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPickupMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout attributes have no container to build parameters
    // from, and the tree is returned detached.
    return ViewDataBinding.<ItemPickupMarkerBinding>inflateInternal(inflater, R.layout.item_pickup_marker, null, false, component);
  }

  public static ItemPickupMarkerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPickupMarkerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the view to have been inflated from item_pickup_marker.
    return (ItemPickupMarkerBinding)bind(component, view, R.layout.item_pickup_marker);
  }
}
