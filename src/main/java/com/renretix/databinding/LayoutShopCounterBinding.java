/*
 * Holds one bindable ShopCounterUiModel in mShop, set through the abstract setShop and read back
 * by getShop. Inflation and binding go through ViewDataBinding with R.layout.layout_shop_counter,
 * and each overload without a component supplies DataBindingUtil.getDefaultComponent().
 * LayoutShopCounterBindingImpl then renders the model into the root TextView.
 */
package com.renretix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renretix.R;
import com.renretix.shoplist.cells.shopcounter.ShopCounterUiModel;

/**
 * Typed handle on layout_shop_counter. The count of shops above the shop list ("3 shops").
 */
public abstract class LayoutShopCounterBinding extends ViewDataBinding {
  @Bindable
  protected ShopCounterUiModel mShop;

  protected LayoutShopCounterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * LayoutShopCounterBindingImpl stores the model, sets dirty bit 0x1 and requests a rebind.
   * getShop returns null until this has been called.
   */
  public abstract void setShop(@Nullable ShopCounterUiModel shop);

  @Nullable
  public ShopCounterUiModel getShop() {
    return mShop;
  }

  @NonNull
  public static LayoutShopCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutShopCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutShopCounterBinding>inflateInternal(inflater, R.layout.layout_shop_counter, root, attachToRoot, component);
  }

  /**
   * No parent is used, so the caller must add the returned root to a container itself.
   */
  @NonNull
  public static LayoutShopCounterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutShopCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutShopCounterBinding>inflateInternal(inflater, R.layout.layout_shop_counter, null, false, component);
  }

  public static LayoutShopCounterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A component that is neither null nor a DataBindingComponent is rejected by the library. The
   * cast assumes the view came from layout_shop_counter.
   */
  @Deprecated
  public static LayoutShopCounterBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutShopCounterBinding)bind(component, view, R.layout.layout_shop_counter);
  }
}
