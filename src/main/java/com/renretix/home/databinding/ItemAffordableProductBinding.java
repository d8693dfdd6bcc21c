/*
 * Gives typed access to the item_affordable_product layout: a clickable LinearLayout container, a
 * product image, price and old-price TextViews, and the binding of an included discount tag
 * layout. A single bindable variable holds an AffordableProductItemUiModel, read by getItem and
 * written by the abstract setItem that a subclass implements. The static inflate and bind
 * overloads resolve to ViewDataBinding with this layout's id, and the shorter forms use the
 * default component.
 */
package com.renretix.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renretix.home.R;
import com.renretix.home.ui.component.affordable.item.AffordableProductItemUiModel;

/**
 * Typed handle on item_affordable_product.
 */
public abstract class ItemAffordableProductBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clickableViewContainer;

  @NonNull
  public final ImageView imageProduct;

  @NonNull
  public final TextView textProductPrice;

  @NonNull
  public final TextView textAffordableOldPrice;

  /**
   * This is the binding of an included layout rather than a raw view, so its own views and
   * variables are reached through it.
   */
  @NonNull
  public final LayoutAffordableTagDiscountComponentBinding discountAffordableTagContainer;

  /**
   * The only bindable variable, null until setItem is called.
   */
  @Bindable
  protected AffordableProductItemUiModel mItem;

  /**
   * All five children come from the mapped layout, the last one being the included layout's
   * binding object.
   */
  protected ItemAffordableProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clickableViewContainer,
      ImageView imageProduct,
      TextView textProductPrice,
      TextView textAffordableOldPrice,
      LayoutAffordableTagDiscountComponentBinding discountAffordableTagContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickableViewContainer = clickableViewContainer;
    this.imageProduct = imageProduct;
    this.textProductPrice = textProductPrice;
    this.textAffordableOldPrice = textAffordableOldPrice;
    this.discountAffordableTagContainer = discountAffordableTagContainer;
  }

  public abstract void setItem(@Nullable AffordableProductItemUiModel item);

  @Nullable
  public AffordableProductItemUiModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemAffordableProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAffordableProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the item's root.
    return ViewDataBinding.<ItemAffordableProductBinding>inflateInternal(inflater, R.layout.item_affordable_product, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAffordableProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAffordableProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result has no parent and must be attached by the caller.
    return ViewDataBinding.<ItemAffordableProductBinding>inflateInternal(inflater, R.layout.item_affordable_product, null, false, component);
  }

  public static ItemAffordableProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAffordableProductBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from item_affordable_product.
    return (ItemAffordableProductBinding)bind(component, view, R.layout.item_affordable_product);
  }
}
