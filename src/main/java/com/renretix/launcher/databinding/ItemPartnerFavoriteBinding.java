/*
 * Gives typed access to the favorite-partner item. It exposes two plain views plus two nested
 * bindings for included layouts: the partner image and the estimated delivery time. A subclass
 * constructor supplies all four once. The static inflate and bind overloads create or wrap an
 * instance for R.layout.item_partner_favorite, and the component-less forms forward
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package com.renretix.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renretix.launcher.R;

/**
 * Typed handle on item_partner_favorite.
 */
public abstract class ItemPartnerFavoriteBinding extends ViewDataBinding {
  /**
   * The clickable area of the item, typed only as a plain View.
   */
  @NonNull
  public final View clickableView;

  @NonNull
  public final TextView textPartnerName;

  /**
   * The binding of the included image layout, not a raw view. Its children are reached through
   * that binding's own fields.
   */
  @NonNull
  public final LayoutImagePartnerBinding imagePartnerContainer;

  /**
   * Another nested binding, this one for the included delivery-time layout.
   */
  @NonNull
  public final LayoutEstimateDeliveryTimeBinding layoutEstimateDeliveryTime;

  /**
   * Each field is final and set straight from its argument. The base constructor receives the
   * local field count unchanged.
   */
  protected ItemPartnerFavoriteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View clickableView,
      TextView textPartnerName,
      LayoutImagePartnerBinding imagePartnerContainer,
      LayoutEstimateDeliveryTimeBinding layoutEstimateDeliveryTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickableView = clickableView;
    this.textPartnerName = textPartnerName;
    this.imagePartnerContainer = imagePartnerContainer;
    this.layoutEstimateDeliveryTime = layoutEstimateDeliveryTime;
  }

  @NonNull
  public static ItemPartnerFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPartnerFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_partner_favorite and returns the binding for it. attachToRoot
    // decides whether the view is added to root.
    return ViewDataBinding.<ItemPartnerFavoriteBinding>inflateInternal(inflater, R.layout.item_partner_favorite, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPartnerFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPartnerFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent. The caller must add the returned root view to a container itself.
    return ViewDataBinding.<ItemPartnerFavoriteBinding>inflateInternal(inflater, R.layout.item_partner_favorite, null, false, component);
  }

  public static ItemPartnerFavoriteBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPartnerFavoriteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an item_partner_favorite tree for this cast to hold.
    return (ItemPartnerFavoriteBinding)bind(component, view, R.layout.item_partner_favorite);
  }
}
