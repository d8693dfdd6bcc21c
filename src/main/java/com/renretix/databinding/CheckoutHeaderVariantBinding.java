/*
 * Gives typed access to the views of the checkout_header_variant layout and holds one bindable
 * CheckOutHeaderModel for it. Instances come from the static inflate methods, which inflate the
 * layout, or from bind, which wraps a view that is already inflated. All of them reach a static
 * ViewDataBinding call with that layout id. The view fields are fixed at construction, while the
 * model goes in through the abstract setHeader and comes out through getHeader. Unlike
 * CheckoutHeaderPanamaBinding, it has a subtotal separator and no my-cart cost views.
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
 * A subclass must implement setHeader and the copying of model values into the views. The public
 * final fields give callers typed references to views in the layout, with no lookup needed.
 */
public abstract class CheckoutHeaderVariantBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout addVoucherHeaderCell;

  /**
   * Declared with the Lottie view type, so its animation methods can be called without a cast.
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
   * A plain View, so only general View operations work on it without a cast. It takes the place of
   * the total separator in the Panama binding, so code written against that field will not compile
   * against this class.
   */
  @NonNull
  public final View checkoutSubtotalSeparator;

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
   * The only text field typed as AppCompatTextView, so AppCompat-specific calls need no cast only
   * here.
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
   * The view parameters come in the alphabetical order of the field names. Since many of them
   * share TextView or RelativeLayout, a swapped pair still compiles but binds the wrong views.
   */
  protected CheckoutHeaderVariantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout addVoucherHeaderCell, LottieAnimationView animationView, Button bannerButtonPlus,
      ImageView bannerDiamondPlus, ImageView bannerLogoPlus,
      ConstraintLayout bannerPlusReBrandSubscription, RelativeLayout bannerPlusSubscription,
      LinearLayout billHeader, RelativeLayout binHeaderCell, TextView cashbackAmount,
      TextView cashbackDescription, RelativeLayout cashbackHeaderCell, ImageView cashbackIcon,
      LinearLayout checkoutHeaderFooter, View checkoutSubtotalSeparator,
      ImageView discountLogoPlus, TextView discountPlusAmount, TextView discountPlusTextView,
      RelativeLayout itbmsHeaderCell, LinearLayout linearLayoutActionAdd,
      AppCompatTextView plusBannerPromotionText, RelativeLayout plusDiscountHeaderCell,
      RelativeLayout shippingHeaderCell, TextView shippingModificatedNotificationMessage,
      RelativeLayout stampHeaderCell, TextView textITBMSHeader, TextView textViewActionEdit,
      TextView textViewBinDiscount, TextView textViewBinHeader, TextView textViewCheckOutHeader,
      TextView textViewITBMSCost, TextView textViewJokerDiscount,
      TextView textViewPlusSubscription, TextView textViewShippingHeader,
      TextView textViewShippingPrice, TextView textViewStampDiscount,
      TextView textViewStampHeader, TextView textViewSubTotalHeader,
      TextView textViewSubTotalPrice, RelativeLayout totalPriceHeaderCell,
      TextView totalPriceTextView, TextView totalTextView, TextView txtAddCoupon,
      TextView voucherCodeTextView, TextView voucherDiscountTextView,
      RelativeLayout voucherHeaderCell) {
    // The base class is set up first; the local field count tells it how many observable fields
    // this binding tracks.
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
    this.checkoutSubtotalSeparator = checkoutSubtotalSeparator;
    this.discountLogoPlus = discountLogoPlus;
    this.discountPlusAmount = discountPlusAmount;
    this.discountPlusTextView = discountPlusTextView;
    this.itbmsHeaderCell = itbmsHeaderCell;
    this.linearLayoutActionAdd = linearLayoutActionAdd;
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
   * A null argument is allowed; only the subclass determines how the views react.
   */
  public abstract void setHeader(@Nullable CheckOutHeaderModel header);

  /**
   * Null until a header has been set, so callers must check the result.
   */
  @Nullable
  public CheckOutHeaderModel getHeader() {
    return mHeader;
  }

  /**
   * Inflates with no parent and the default component. Root layout_ attributes are therefore not
   * applied as layout params.
   */
  @NonNull
  public static CheckoutHeaderVariantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The parent supplies the root's layout params, and attachToRoot decides whether the root is
   * added to it. The default component stays null unless one was registered with DataBindingUtil.
   */
  @NonNull
  public static CheckoutHeaderVariantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The other inflate overloads all end here. It inflates checkout_header_variant and returns the
   * binding for it.
   */
  @NonNull
  @Deprecated
  public static CheckoutHeaderVariantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CheckoutHeaderVariantBinding>inflateInternal(inflater, R.layout.checkout_header_variant, root, attachToRoot, component);
  }

  /**
   * Equivalent to the four-argument overload called with a null parent and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static CheckoutHeaderVariantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CheckoutHeaderVariantBinding>inflateInternal(inflater, R.layout.checkout_header_variant, null, false, component);
  }

  /**
   * Wraps an already inflated checkout_header_variant view, using the default component.
   */
  public static CheckoutHeaderVariantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the binding that ViewDataBinding returns for checkout_header_variant being
   * this class, so the view passed in should come from that layout.
   */
  @Deprecated
  public static CheckoutHeaderVariantBinding bind(@NonNull View view, @Nullable Object component) {
    return (CheckoutHeaderVariantBinding)bind(component, view, R.layout.checkout_header_variant);
  }
}
