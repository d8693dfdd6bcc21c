/*
 * Declares the views of the quick offer item layout as final fields and offers static inflate and
 * bind entry points that return a binding for R.layout.quick_offer_item. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with that layout, filling in DataBindingUtil's default
 * component when none is passed, and QuickOfferItemBindingImpl supplies the views through the
 * protected constructor. The discount tag is held as a nested LayoutQuickOffersDiscountTagBinding
 * rather than as a plain view.
 */
package com.renretix.quix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renretix.quix.R;

public abstract class QuickOfferItemBinding extends ViewDataBinding {
  @NonNull
  public final LayoutQuickOffersDiscountTagBinding discountTagContainer;

  @NonNull
  public final CardView imageContainer;

  @NonNull
  public final ImageView imageProduct;

  @NonNull
  public final View onClickableView;

  @NonNull
  public final TextView textDeliveryTime;

  @NonNull
  public final TextView textOldPrice;

  @NonNull
  public final TextView textPartnerName;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textProductName;

  @NonNull
  public final LinearLayout titleContainer;

  protected QuickOfferItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutQuickOffersDiscountTagBinding discountTagContainer, CardView imageContainer,
      ImageView imageProduct, View onClickableView, TextView textDeliveryTime,
      TextView textOldPrice, TextView textPartnerName, TextView textPrice, TextView textProductName,
      LinearLayout titleContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discountTagContainer = discountTagContainer;
    // Registers the included binding as a child of this one; QuickOfferItemBindingImpl passes 1 as
    // the field count so that this child can be watched as local field 0.
    setContainedBinding(this.discountTagContainer);
    this.imageContainer = imageContainer;
    this.imageProduct = imageProduct;
    this.onClickableView = onClickableView;
    this.textDeliveryTime = textDeliveryTime;
    this.textOldPrice = textOldPrice;
    this.textPartnerName = textPartnerName;
    this.textPrice = textPrice;
    this.textProductName = textProductName;
    this.titleContainer = titleContainer;
  }

  @NonNull
  public static QuickOfferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static QuickOfferItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuickOfferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (QuickOfferItemBinding)ViewDataBinding.<QuickOfferItemBinding>inflateInternal(inflater, R.layout.quick_offer_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static QuickOfferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the layout is inflated unattached, so the caller must add the root view to a
    // container itself.
    return (QuickOfferItemBinding)ViewDataBinding.<QuickOfferItemBinding>inflateInternal(inflater, R.layout.quick_offer_item, null, false, component);
  }

  public static QuickOfferItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuickOfferItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves through the registered mappers, where DataBinderMapperImpl.getDataBinder requires
    // the view's tag to be "layout/quick_offer_item_0" and throws on any other non-null tag.
    return (QuickOfferItemBinding)bind(component, view, R.layout.quick_offer_item);
  }
}
