/*
 * Gives typed access to layout_pickup_card's message text and the button that shows the pick-up
 * map. The inflate overloads build a new tree from R.layout.layout_pickup_card, and the bind
 * overloads wrap an existing one. The short overloads fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones, which call into
 * ViewDataBinding. The two view fields are final and set once by the subclass through the
 * protected constructor.
 */
package com.renretix.shoplist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renretix.shoplist.R;

/**
 * Typed handle on layout_pickup_card. The pick-up card of the shop list: its message and the button that opens the map.
 */
public abstract class LayoutPickupCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView textPickupCardMessage;

  @NonNull
  public final Button buttonShowPickupMap;

  /**
   * The subclass passes the message TextView and then the Button, taken from slots 1 and 2 of its
   * mapped array.
   */
  protected LayoutPickupCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textPickupCardMessage,
      Button buttonShowPickupMap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textPickupCardMessage = textPickupCardMessage;
    this.buttonShowPickupMap = buttonShowPickupMap;
  }

  @NonNull
  public static LayoutPickupCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the card is returned unattached, and root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPickupCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPickupCardBinding>inflateInternal(inflater, R.layout.layout_pickup_card, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPickupCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPickupCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the root's layout attributes do not become layout parameters.
    return ViewDataBinding.<LayoutPickupCardBinding>inflateInternal(inflater, R.layout.layout_pickup_card, null, false, component);
  }

  public static LayoutPickupCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPickupCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to come from layout_pickup_card, and the result is cast to this type.
    return (LayoutPickupCardBinding)bind(component, view, R.layout.layout_pickup_card);
  }
}
