/*
 * Binds the views of a product detail layout into fields of ProductDetailActivity, and clears them
 * again. The one-argument constructor uses the window's decor view as the root. The two-argument
 * constructor looks up each id under that root and casts it to the field's type; Butter Knife's
 * Utils throws if a required view is missing or has the wrong type. unbind nulls every bound field
 * and marks this binding as spent, so it can run only once per instance.
 */
package com.renretix.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renretix.R;
import com.renretix.detail.views.component.nutritionfacts.NutritionFactsProductConfigurationCellLayout;
import com.renretix.ncr.joker.component.variation.JokerTimerBarVariationCustomView;

public class ProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set only from construction until unbind; null means the bindings were already cleared.
   */
  private ProductDetailActivity target;

  @UiThread
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    // Searches the whole window, so the activity's content view must already be set when this
    // runs, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target, View source) {
    this.target = target;

    // The quoted field name appears only in the exception message when the id is absent or the
    // view is not a TextView.
    target.txtViewMenuName = Utils.findRequiredViewAsType(source, R.id.textView_ProductDetail_Name, "field 'txtViewMenuName'", TextView.class);
    target.txtViewMenuDescription = Utils.findRequiredViewAsType(source, R.id.textView_ProductDetail_Description, "field 'txtViewMenuDescription'", TextView.class);
    target.txtViewMenuPrice = Utils.findRequiredViewAsType(source, R.id.textView_ProductDetail_Price, "field 'txtViewMenuPrice'", TextView.class);
    target.txtViewMenuPriceDiscount = Utils.findRequiredViewAsType(source, R.id.textView_ProductDetail_Price_Discount, "field 'txtViewMenuPriceDiscount'", TextView.class);
    target.buttonViewMenuAddToCart = Utils.findRequiredViewAsType(source, R.id.button_Product_Detail_Add_To_Cart, "field 'buttonViewMenuAddToCart'", Button.class);
    target.linearLayoutItems = Utils.findRequiredViewAsType(source, R.id.linearScroller_Product_Options, "field 'linearLayoutItems'", LinearLayout.class);
    target.productImage = Utils.findRequiredViewAsType(source, R.id.imageViewProductDetail, "field 'productImage'", ImageView.class);
    // Bound as a LinearLayout, so the activity field must be declared with a type that accepts a
    // LinearLayout.
    target.buttonViewMenuQuantity = Utils.findRequiredViewAsType(source, R.id.button_ProductDetail_Quantity, "field 'buttonViewMenuQuantity'", LinearLayout.class);
    target.layoutVoucherProduct = Utils.findRequiredViewAsType(source, R.id.layoutVoucherProduct, "field 'layoutVoucherProduct'", LinearLayout.class);
    // This id comes from the com.mobmedianet.appetito24 R class, not the imported com.renretix R,
    // as does jokerTimeBarVariation below.
    target.txtViewVoucherProductDescription = Utils.findRequiredViewAsType(source, com.mobmedianet.appetito24.R.id.textVoucherProductDescription, "field 'txtViewVoucherProductDescription'", TextView.class);
    target.maxUnityCount = Utils.findRequiredViewAsType(source, R.id.maxUnityWarning, "field 'maxUnityCount'", TextView.class);
    // Bound without a type cast, so the field receives a plain View; the lookup still throws if
    // the id is missing.
    target.buttonAddLine = Utils.findRequiredView(source, R.id.buttonAddLine, "field 'buttonAddLine'");
    target.deliveryFee = Utils.findRequiredViewAsType(source, R.id.deliveryFee, "field 'deliveryFee'", LinearLayout.class);
    target.nutritionFactsContainer = Utils.findRequiredViewAsType(source, R.id.nutritionFactsContainer, "field 'nutritionFactsContainer'", LinearLayout.class);
    target.nutritionFacts = Utils.findRequiredViewAsType(source, R.id.nutritionFacts, "field 'nutritionFacts'", NutritionFactsProductConfigurationCellLayout.class);
    target.jokerTimeBarVariation = Utils.findRequiredViewAsType(source, com.mobmedianet.appetito24.R.id.jokerTimeBarVariation, "field 'jokerTimeBarVariation'", JokerTimerBarVariationCustomView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailActivity target = this.target;
    // A second unbind on the same instance fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the instance counts as unbound as soon as this
    // method passes the check above.
    this.target = null;

    // Nulling each field drops the activity's references to the views, so they are not reachable
    // through it after unbinding.
    target.txtViewMenuName = null;
    target.txtViewMenuDescription = null;
    target.txtViewMenuPrice = null;
    target.txtViewMenuPriceDiscount = null;
    target.buttonViewMenuAddToCart = null;
    target.linearLayoutItems = null;
    target.productImage = null;
    target.buttonViewMenuQuantity = null;
    target.layoutVoucherProduct = null;
    target.txtViewVoucherProductDescription = null;
    target.maxUnityCount = null;
    target.buttonAddLine = null;
    target.deliveryFee = null;
    target.nutritionFactsContainer = null;
    target.nutritionFacts = null;
    target.jokerTimeBarVariation = null;
  }
}
