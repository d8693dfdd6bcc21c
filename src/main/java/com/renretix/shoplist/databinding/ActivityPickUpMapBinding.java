/*
 * Every inflate overload ends in ViewDataBinding.inflateInternal with the activity_pick_up_map
 * layout, and bind wraps a view already inflated from it. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(). The toolbar reaches pickupToolbar through
 * the constructor, which only subclasses can call.
 */
package com.renretix.shoplist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renretix.shoplist.R;

/**
 * Typed handle on activity_pick_up_map. The pick-up map screen: its toolbar above the map fragment.
 */
public abstract class ActivityPickUpMapBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar pickupToolbar;

  protected ActivityPickUpMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar pickupToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pickupToolbar = pickupToolbar;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityPickUpMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPickUpMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPickUpMapBinding>inflateInternal(inflater, R.layout.activity_pick_up_map, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPickUpMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place getRoot() itself,
    // for example with setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPickUpMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPickUpMapBinding>inflateInternal(inflater, R.layout.activity_pick_up_map, null, false, component);
  }

  /**
   * bind expects a view inflated from activity_pick_up_map, and the binding looked up for it is
   * cast to this type.
   */
  public static ActivityPickUpMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPickUpMapBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityPickUpMapBinding)bind(component, view, R.layout.activity_pick_up_map);
  }
}
