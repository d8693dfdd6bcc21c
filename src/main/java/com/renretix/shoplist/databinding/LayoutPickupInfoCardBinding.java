/*
 * Gives typed access to the four views of layout_pickup_info_card: the shop image, the shop's name
 * and state texts, and the go-to-shop button. inflate creates a new tree from
 * R.layout.layout_pickup_info_card, and bind wraps one already inflated. Each short overload adds
 * the default component and calls a deprecated overload, which reaches
 * ViewDataBinding.inflateInternal or bind. The subclass locates the views and passes them once to
 * the protected constructor, so the final fields stay fixed for the binding's life.
 */
package com.renretix.shoplist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renretix.shoplist.R;

/**
 * Typed handle on layout_pickup_info_card. The card of the pick-up shop chosen on the map.
 */
public abstract class LayoutPickupInfoCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imagePickupShop;

  @NonNull
  public final TextView textPickupShopName;

  @NonNull
  public final TextView textPickupShopState;

  @NonNull
  public final Button buttonPickupGoToShop;

  /**
   * The arguments follow the subclass's slots 1 to 4. The two TextViews are told apart only by
   * position, so their order matters.
   */
  protected LayoutPickupInfoCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imagePickupShop,
      TextView textPickupShopName,
      TextView textPickupShopState,
      Button buttonPickupGoToShop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imagePickupShop = imagePickupShop;
    this.textPickupShopName = textPickupShopName;
    this.textPickupShopState = textPickupShopState;
    this.buttonPickupGoToShop = buttonPickupGoToShop;
  }

  @NonNull
  public static LayoutPickupInfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the card is added to root; with false, root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPickupInfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPickupInfoCardBinding>inflateInternal(inflater, R.layout.layout_pickup_info_card, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPickupInfoCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPickupInfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the card with no parent and without attaching it.
    return ViewDataBinding.<LayoutPickupInfoCardBinding>inflateInternal(inflater, R.layout.layout_pickup_info_card, null, false, component);
  }

  public static LayoutPickupInfoCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPickupInfoCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding found for this layout id to this type, so the view must come from
    // layout_pickup_info_card.
    return (LayoutPickupInfoCardBinding)bind(component, view, R.layout.layout_pickup_info_card);
  }
}
