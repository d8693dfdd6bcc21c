/*
 * Holds typed references to the map view and the info card of pick_up_map_fragment and offers
 * static ways to get them. Inflating creates a fresh view tree from the layout, optionally
 * attached to a parent, while binding wraps a tree that already exists. The overloads without a
 * component fetch DataBindingUtil's default component and delegate to the deprecated overloads,
 * which call into ViewDataBinding. Concrete subclasses supply both views through the protected
 * constructor.
 */
package com.renretix.shoplist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renretix.baseui.components.peyamap.PeyaMapView;
import com.renretix.shoplist.R;

/**
 * Typed handle on pick_up_map_fragment. The pick-up map with the card of the chosen shop.
 */
public abstract class PickUpMapFragmentBinding extends ViewDataBinding {
  @NonNull
  public final PeyaMapView pickupMapView;

  @NonNull
  public final CardView pickupInfoCard;

  /**
   * Only stores the two views it is given; the local field count is handed to ViewDataBinding as
   * is.
   */
  protected PickUpMapFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PeyaMapView pickupMapView,
      CardView pickupInfoCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pickupMapView = pickupMapView;
    this.pickupInfoCard = pickupInfoCard;
  }

  @NonNull
  public static PickUpMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PickUpMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under the given parent, attaching only if attachToRoot
    // is true, and returns the binding of its root.
    return ViewDataBinding.<PickUpMapFragmentBinding>inflateInternal(inflater, R.layout.pick_up_map_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PickUpMapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PickUpMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so placing the root into the hierarchy is
    // left to the caller.
    return ViewDataBinding.<PickUpMapFragmentBinding>inflateInternal(inflater, R.layout.pick_up_map_fragment, null, false, component);
  }

  public static PickUpMapFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PickUpMapFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding is found by this layout id, so the cast is valid only for a tree inflated from
    // pick_up_map_fragment.
    return (PickUpMapFragmentBinding)bind(component, view, R.layout.pick_up_map_fragment);
  }
}
