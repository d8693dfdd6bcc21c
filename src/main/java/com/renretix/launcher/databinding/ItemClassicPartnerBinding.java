/*
 * Data binding class for the classic partner item layout. The static inflate overloads inflate
 * that layout and the bind overloads wrap a view already inflated from it; each returns an
 * instance whose final fields reference the card container, shop logo and the partner name,
 * delivery time and shipping texts. Overloads without a component argument pass DataBindingUtil's
 * default component.
 */
package com.renretix.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renretix.launcher.R;

/**
 * Typed handle on item_classic_partner.
 */
public abstract class ItemClassicPartnerBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardClassicPartnerContainer;

  @NonNull
  public final ImageView imageSwimlaneShopLogo;

  @NonNull
  public final TextView textClassicPartnerName;

  @NonNull
  public final TextView textClassicPartnerDeliveryTime;

  @NonNull
  public final TextView textClassicPartnerShipping;

  /**
   * Protected, so only a subclass can build the binding; each view it passes is stored once in a
   * final field.
   */
  protected ItemClassicPartnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardClassicPartnerContainer,
      ImageView imageSwimlaneShopLogo,
      TextView textClassicPartnerName,
      TextView textClassicPartnerDeliveryTime,
      TextView textClassicPartnerShipping) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardClassicPartnerContainer = cardClassicPartnerContainer;
    this.imageSwimlaneShopLogo = imageSwimlaneShopLogo;
    this.textClassicPartnerName = textClassicPartnerName;
    this.textClassicPartnerDeliveryTime = textClassicPartnerDeliveryTime;
    this.textClassicPartnerShipping = textClassicPartnerShipping;
  }

  @NonNull
  public static ItemClassicPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemClassicPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under the given parent and attach flag and returns the
    // binding created for it.
    return ViewDataBinding.<ItemClassicPartnerBinding>inflateInternal(inflater, R.layout.item_classic_partner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemClassicPartnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemClassicPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout params declared on the layout's root are not applied, and the
    // caller must attach the returned root itself.
    return ViewDataBinding.<ItemClassicPartnerBinding>inflateInternal(inflater, R.layout.item_classic_partner, null, false, component);
  }

  public static ItemClassicPartnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClassicPartnerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view coming from item_classic_partner.
    return (ItemClassicPartnerBinding)bind(component, view, R.layout.item_classic_partner);
  }
}
