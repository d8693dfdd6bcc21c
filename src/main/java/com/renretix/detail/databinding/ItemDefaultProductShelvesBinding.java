/*
 * Declares the bindable surface of the item_default_product_shelves layout: eight views, namely
 * two images, the title, current, old and per-unit price texts, a DeliveryFeeFreeLayout and a
 * title container, plus three variables. A ProductItemUiModel holds the values to display, a unit
 * price string is stored alongside it, and an item click listener is also held. The static
 * factories pass this layout's resource ID to the data-binding runtime, which returns the concrete
 * subclass. Callers then set the variables, and each getter returns what was last stored.
 */
package com.renretix.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renretix.detail.R;
import com.renretix.detail.entities.ui.ProductItemUiModel;
import com.renretix.detail.views.component.deliveryfeefree.DeliveryFeeFreeLayout;

public abstract class ItemDefaultProductShelvesBinding extends ViewDataBinding {
  @NonNull
  public final DeliveryFeeFreeLayout deliveryFeeFree;

  @NonNull
  public final ImageView imageProduct;

  @NonNull
  public final ImageView imageStart;

  @NonNull
  public final TextView textOldPrice;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textTitleProduct;

  @NonNull
  public final TextView textViewPricePerUnit;

  @NonNull
  public final ConstraintLayout titleContainer;

  /**
   * The binding pass reads prices, the image and the visibility flags from this model. Only
   * calling setModel again triggers a refresh, because no field inside the model is observed.
   */
  @Bindable
  protected ProductItemUiModel mModel;

  @Bindable
  protected String mUnitPriceText;

  /**
   * Handed on to the included clickable layout, not set on any of the views declared here.
   */
  @Bindable
  protected View.OnClickListener mOnItemClick;

  /**
   * _localFieldCount is the number of observable fields the base class tracks; the views arrive
   * already cast from the inflated layout.
   */
  protected ItemDefaultProductShelvesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DeliveryFeeFreeLayout deliveryFeeFree, ImageView imageProduct,
      ImageView imageStart, TextView textOldPrice, TextView textPrice, TextView textTitleProduct,
      TextView textViewPricePerUnit, ConstraintLayout titleContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deliveryFeeFree = deliveryFeeFree;
    this.imageProduct = imageProduct;
    this.imageStart = imageStart;
    this.textOldPrice = textOldPrice;
    this.textPrice = textPrice;
    this.textTitleProduct = textTitleProduct;
    this.textViewPricePerUnit = textViewPricePerUnit;
    this.titleContainer = titleContainer;
  }

  public abstract void setModel(@Nullable ProductItemUiModel Model);

  @Nullable
  public ProductItemUiModel getModel() {
    return mModel;
  }

  public abstract void setUnitPriceText(@Nullable String unitPriceText);

  @Nullable
  public String getUnitPriceText() {
    return mUnitPriceText;
  }

  public abstract void setOnItemClick(@Nullable View.OnClickListener onItemClick);

  @Nullable
  public View.OnClickListener getOnItemClick() {
    return mOnItemClick;
  }

  /**
   * root only supplies layout parameters unless attachToRoot is true, in which case the new views
   * are added to it.
   */
  @NonNull
  public static ItemDefaultProductShelvesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDefaultProductShelvesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDefaultProductShelvesBinding>inflateInternal(inflater, R.layout.item_default_product_shelves, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no container layout parameters are applied to the root.
   */
  @NonNull
  public static ItemDefaultProductShelvesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDefaultProductShelvesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDefaultProductShelvesBinding>inflateInternal(inflater, R.layout.item_default_product_shelves, null, false, component);
  }

  /**
   * Binds views already inflated from this layout instead of creating new ones.
   */
  public static ItemDefaultProductShelvesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDefaultProductShelvesBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemDefaultProductShelvesBinding)bind(component, view, R.layout.item_default_product_shelves);
  }
}
