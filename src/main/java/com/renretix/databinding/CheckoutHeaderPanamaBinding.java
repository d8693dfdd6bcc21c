/*
 * Gives typed access to the views of the checkout_header_panama layout and holds one bindable
 * CheckOutHeaderModel for it. Callers get an instance from a static inflate method, which inflates
 * the layout, or from bind, which wraps a view that is already inflated. Every one of these paths
 * ends in a static ViewDataBinding call with that same layout id. The view fields are fixed once
 * the constructor runs, while the header model is read with getHeader and supplied through the
 * abstract setHeader. The fields match CheckoutHeaderVariantBinding except for the my-cart cost
 * views and the total separator.
 */
package com.renretix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.renretix.R;
import com.renretix.presenters.checkout.header.CheckOutHeaderModel;

/**
 * The class is abstract, so a subclass must supply setHeader and the work of pushing the model
 * into the views. Each public final field hands callers one view directly, so they need no
 * findViewById lookups or casts.
 */
public abstract class CheckoutHeaderPanamaBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout addVoucherHeaderCell;

  /**
   * Typed as the Lottie view class, so callers can use its animation methods on this field without
   * casting.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final Button bannerButtonPlus;

  @NonNull
  public final ImageView bannerDiamondPlus;

  @NonNull
  public final ImageView bannerLogoPlus;

  @NonNull
  public final ConstraintLayout bannerPlusReBrandSubscription;

  @NonNull
  public final RelativeLayout bannerPlusSubscription;

  @NonNull
  public final LinearLayout billHeader;

  @NonNull
  public final RelativeLayout binHeaderCell;

  @NonNull
  public final TextView cashbackAmount;

  @NonNull
  public final TextView cashbackDescription;

  @NonNull
  public final RelativeLayout cashbackHeaderCell;

  @NonNull
  public final ImageView cashbackIcon;

  @NonNull
  public final LinearLayout checkoutHeaderFooter;

  /**
   * Declared as a plain View, so without a cast callers can use only the general View operations
   * on it, such as visibility or background.
   */
  @NonNull
  public final View checkoutTotalSeparator;

  @NonNull
  public final ImageView discountLogoPlus;

  @NonNull
  public final TextView discountPlusAmount;

  @NonNull
  public final TextView discountPlusTextView;

  @NonNull
  public final RelativeLayout itbmsHeaderCell;

  @NonNull
  public final LinearLayout linearLayoutActionAdd;

  /**
   * The my-cart cost cell and its two text views exist only in this binding, so code that uses
   * them cannot be shared with CheckoutHeaderVariantBinding as it stands.
   */
  @NonNull
  public final RelativeLayout myCartCostCell;

  /**
   * The only text field typed as AppCompatTextView; the other text fields are plain TextView, so
   * AppCompat-specific calls work without a cast only on this one.
   */
  @NonNull
  public final AppCompatTextView plusBannerPromotionText;

  @NonNull
  public final RelativeLayout plusDiscountHeaderCell;

  @NonNull
  public final RelativeLayout shippingHeaderCell;

  @NonNull
  public final TextView shippingModificatedNotificationMessage;

  @NonNull
  public final RelativeLayout stampHeaderCell;

  @NonNull
  public final TextView textITBMSHeader;

  @NonNull
  public final TextView textViewActionEdit;

  @NonNull
  public final TextView textViewBinDiscount;

  @NonNull
  public final TextView textViewBinHeader;

  @NonNull
  public final TextView textViewCheckOutHeader;

  @NonNull
  public final TextView textViewITBMSCost;

  @NonNull
  public final TextView textViewJokerDiscount;

  @NonNull
  public final TextView textViewMyCartCost;

  @NonNull
  public final TextView textViewMyCartCostHeader;

  @NonNull
  public final TextView textViewPlusSubscription;

  @NonNull
  public final TextView textViewShippingHeader;

  @NonNull
  public final TextView textViewShippingPrice;

  @NonNull
  public final TextView textViewStampDiscount;

  @NonNull
  public final TextView textViewStampHeader;

  @NonNull
  public final TextView textViewSubTotalHeader;

  @NonNull
  public final TextView textViewSubTotalPrice;

  @NonNull
  public final RelativeLayout totalPriceHeaderCell;

  @NonNull
  public final TextView totalPriceTextView;

  @NonNull
  public final TextView totalTextView;

  @NonNull
  public final TextView txtAddCoupon;

  @NonNull
  public final TextView voucherCodeTextView;

  @NonNull
  public final TextView voucherDiscountTextView;

  @NonNull
  public final RelativeLayout voucherHeaderCell;

  @Bindable
  protected CheckOutHeaderModel mHeader;

  /**
   * The view parameters follow the alphabetical order of the field names. Many of them share the
   * type TextView or RelativeLayout, so passing two of them in swapped order still compiles but
   * wires each field to the wrong view.
   */
  protected CheckoutHeaderPanamaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout addVoucherHeaderCell, LottieAnimationView animationView, Button bannerButtonPlus,
      ImageView bannerDiamondPlus, ImageView bannerLogoPlus,
      ConstraintLayout bannerPlusReBrandSubscription, RelativeLayout bannerPlusSubscription,
      LinearLayout billHeader, RelativeLayout binHeaderCell, TextView cashbackAmount,
      TextView cashbackDescription, RelativeLayout cashbackHeaderCell, ImageView cashbackIcon,
      LinearLayout checkoutHeaderFooter, View checkoutTotalSeparator, ImageView discountLogoPlus,
      TextView discountPlusAmount, TextView discountPlusTextView, RelativeLayout itbmsHeaderCell,
      LinearLayout linearLayoutActionAdd, RelativeLayout myCartCostCell,
      AppCompatTextView plusBannerPromotionText, RelativeLayout plusDiscountHeaderCell,
      RelativeLayout shippingHeaderCell, TextView shippingModificatedNotificationMessage,
      RelativeLayout stampHeaderCell, TextView textITBMSHeader, TextView textViewActionEdit,
      TextView textViewBinDiscount, TextView textViewBinHeader, TextView textViewCheckOutHeader,
      TextView textViewITBMSCost, TextView textViewJokerDiscount, TextView textViewMyCartCost,
      TextView textViewMyCartCostHeader, TextView textViewPlusSubscription,
      TextView textViewShippingHeader, TextView textViewShippingPrice,
      TextView textViewStampDiscount, TextView textViewStampHeader, TextView textViewSubTotalHeader,
      TextView textViewSubTotalPrice, RelativeLayout totalPriceHeaderCell,
      TextView totalPriceTextView, TextView totalTextView, TextView txtAddCoupon,
      TextView voucherCodeTextView, TextView voucherDiscountTextView,
      RelativeLayout voucherHeaderCell) {
    // The base class must be set up before any field is assigned; the local field count sets how
    // many observable fields it tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.addVoucherHeaderCell = addVoucherHeaderCell;
    this.animationView = animationView;
    this.bannerButtonPlus = bannerButtonPlus;
    this.bannerDiamondPlus = bannerDiamondPlus;
    this.bannerLogoPlus = bannerLogoPlus;
    this.bannerPlusReBrandSubscription = bannerPlusReBrandSubscription;
    this.bannerPlusSubscription = bannerPlusSubscription;
    this.billHeader = billHeader;
    this.binHeaderCell = binHeaderCell;
    this.cashbackAmount = cashbackAmount;
    this.cashbackDescription = cashbackDescription;
    this.cashbackHeaderCell = cashbackHeaderCell;
    this.cashbackIcon = cashbackIcon;
    this.checkoutHeaderFooter = checkoutHeaderFooter;
    this.checkoutTotalSeparator = checkoutTotalSeparator;
    this.discountLogoPlus = discountLogoPlus;
    this.discountPlusAmount = discountPlusAmount;
    this.discountPlusTextView = discountPlusTextView;
    this.itbmsHeaderCell = itbmsHeaderCell;
    this.linearLayoutActionAdd = linearLayoutActionAdd;
    this.myCartCostCell = myCartCostCell;
    this.plusBannerPromotionText = plusBannerPromotionText;
    this.plusDiscountHeaderCell = plusDiscountHeaderCell;
    this.shippingHeaderCell = shippingHeaderCell;
    this.shippingModificatedNotificationMessage = shippingModificatedNotificationMessage;
    this.stampHeaderCell = stampHeaderCell;
    this.textITBMSHeader = textITBMSHeader;
    this.textViewActionEdit = textViewActionEdit;
    this.textViewBinDiscount = textViewBinDiscount;
    this.textViewBinHeader = textViewBinHeader;
    this.textViewCheckOutHeader = textViewCheckOutHeader;
    this.textViewITBMSCost = textViewITBMSCost;
    this.textViewJokerDiscount = textViewJokerDiscount;
    this.textViewMyCartCost = textViewMyCartCost;
    this.textViewMyCartCostHeader = textViewMyCartCostHeader;
    this.textViewPlusSubscription = textViewPlusSubscription;
    this.textViewShippingHeader = textViewShippingHeader;
    this.textViewShippingPrice = textViewShippingPrice;
    this.textViewStampDiscount = textViewStampDiscount;
    this.textViewStampHeader = textViewStampHeader;
    this.textViewSubTotalHeader = textViewSubTotalHeader;
    this.textViewSubTotalPrice = textViewSubTotalPrice;
    this.totalPriceHeaderCell = totalPriceHeaderCell;
    this.totalPriceTextView = totalPriceTextView;
    this.totalTextView = totalTextView;
    this.txtAddCoupon = txtAddCoupon;
    this.voucherCodeTextView = voucherCodeTextView;
    this.voucherDiscountTextView = voucherDiscountTextView;
    this.voucherHeaderCell = voucherHeaderCell;
  }

  /**
   * Accepts null, which clears the model. Only the subclass decides how and when the views change
   * in response.
   */
  public abstract void setHeader(@Nullable CheckOutHeaderModel header);

  /**
   * Returns null until a header has been set, so callers must check before they dereference the
   * result.
   */
  @Nullable
  public CheckOutHeaderModel getHeader() {
    return mHeader;
  }

  /**
   * The simplest entry point: it attaches to no parent and passes the default component. With no
   * parent, the layout_ attributes on the layout root are not turned into layout params.
   */
  @NonNull
  public static CheckoutHeaderPanamaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The parent gives the root its layout params; when attachToRoot is true the inflated root is
   * also added to that parent. The default component is null unless one was registered through
   * DataBindingUtil.
   */
  @NonNull
  public static CheckoutHeaderPanamaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every other inflate overload ends here. It inflates checkout_header_panama and returns the
   * matching binding.
   */
  @NonNull
  @Deprecated
  public static CheckoutHeaderPanamaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CheckoutHeaderPanamaBinding>inflateInternal(inflater, R.layout.checkout_header_panama, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument overload with a null parent and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static CheckoutHeaderPanamaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CheckoutHeaderPanamaBinding>inflateInternal(inflater, R.layout.checkout_header_panama, null, false, component);
  }

  /**
   * Wraps a view already inflated from checkout_header_panama, using the default component.
   */
  public static CheckoutHeaderPanamaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the binding that ViewDataBinding returns for this layout id is of this class,
   * so the view should come from checkout_header_panama.
   */
  @Deprecated
  public static CheckoutHeaderPanamaBinding bind(@NonNull View view, @Nullable Object component) {
    return (CheckoutHeaderPanamaBinding)bind(component, view, R.layout.checkout_header_panama);
  }
}
