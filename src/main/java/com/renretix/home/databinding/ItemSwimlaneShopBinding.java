/*
 * Declares handles to the swimlane shop item's child views, including a nested binding for an
 * included discount tag layout, plus static factories to inflate or bind the layout. The overloads
 * without a component supply the default component and forward to the overloads that take one.
 * Those call into ViewDataBinding, which builds the concrete binding. No variables are declared,
 * so content is set through the public fields and the nested binding.
 */
package com.renretix.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renretix.home.R;

public abstract class ItemSwimlaneShopBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View clickableForeground;

  @NonNull
  public final android.widget.ImageView imageItemSwimlaneShop;

  @NonNull
  public final android.widget.ImageView imageSwimlaneShopLogo;

  @NonNull
  public final android.widget.TextView textItemSwimlaneShopName;

  @NonNull
  public final android.widget.TextView ratingItemSwimlaneShop;

  @NonNull
  public final android.widget.TextView textItemSwimlaneShopDeliveryTime;

  /**
   * This is a binding object rather than a view. It gives access to the included layout's own
   * views and bindings.
   */
  @NonNull
  public final com.renretix.home.databinding.LayoutAffordableTagDiscountComponentBinding discountSwimlaneShopTagContainer;

  /**
   * The superclass stores the component, root and observed field count; then the six views and the
   * nested binding are kept.
   */
  protected ItemSwimlaneShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View clickableForeground,
      android.widget.ImageView imageItemSwimlaneShop,
      android.widget.ImageView imageSwimlaneShopLogo,
      android.widget.TextView textItemSwimlaneShopName,
      android.widget.TextView ratingItemSwimlaneShop,
      android.widget.TextView textItemSwimlaneShopDeliveryTime,
      com.renretix.home.databinding.LayoutAffordableTagDiscountComponentBinding discountSwimlaneShopTagContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickableForeground = clickableForeground;
    this.imageItemSwimlaneShop = imageItemSwimlaneShop;
    this.imageSwimlaneShopLogo = imageSwimlaneShopLogo;
    this.textItemSwimlaneShopName = textItemSwimlaneShopName;
    this.ratingItemSwimlaneShop = ratingItemSwimlaneShop;
    this.textItemSwimlaneShopDeliveryTime = textItemSwimlaneShopDeliveryTime;
    this.discountSwimlaneShopTagContainer = discountSwimlaneShopTagContainer;
  }

  @NonNull
  public static ItemSwimlaneShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSwimlaneShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the swimlane shop layout and returns its binding.
    return ViewDataBinding.<ItemSwimlaneShopBinding>inflateInternal(inflater, R.layout.item_swimlane_shop, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSwimlaneShopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the result is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSwimlaneShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSwimlaneShopBinding>inflateInternal(inflater, R.layout.item_swimlane_shop, null, false, component);
  }

  public static ItemSwimlaneShopBinding bind(@NonNull View view) {
    // Binds an existing view of this layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSwimlaneShopBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the general binding returned for this layout ID.
    return (ItemSwimlaneShopBinding)bind(component, view, R.layout.item_swimlane_shop);
  }
}
