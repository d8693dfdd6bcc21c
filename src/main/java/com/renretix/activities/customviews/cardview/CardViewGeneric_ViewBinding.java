/*
 * Binds CardViewGeneric's eighteen view fields from a source view and sets them to null again on
 * unbind. The constructor that takes only the target uses the card itself as the source. The
 * fields are written directly, so they must stay non-private in CardViewGeneric.
 */
package com.renretix.activities.customviews.cardview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mobmedianet.appetito24.R;

public class CardViewGeneric_ViewBinding implements Unbinder {
  private CardViewGeneric target;

  @UiThread
  public CardViewGeneric_ViewBinding(CardViewGeneric target) {
    // Delegates with the card as both target and source, so ids are looked up among the card's own
    // inflated children.
    this(target, target);
  }

  @UiThread
  public CardViewGeneric_ViewBinding(CardViewGeneric target, View source) {
    // The target is kept only so unbind can clear it later; the lookups below write into it in the
    // order the fields are declared.
    this.target = target;

    // Ids mix com.mobmedianet.appetito24.R and com.renretix.R, matching the field annotations.
    // Each lookup throws if a view is missing or of another type, so every layout bound here must
    // contain all eighteen.
    target.productImage = Utils.findRequiredViewAsType(source, R.id.productImage, "field 'productImage'", ImageView.class);
    target.layoutInformation = Utils.findRequiredViewAsType(source, com.renretix.R.id.layoutInformation, "field 'layoutInformation'", LinearLayout.class);
    target.shopName = Utils.findRequiredViewAsType(source, com.renretix.R.id.shopName, "field 'shopName'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, com.renretix.R.id.time, "field 'time'", TextView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", TextView.class);
    target.textViewPrice = Utils.findRequiredViewAsType(source, R.id.textViewPrice, "field 'textViewPrice'", TextView.class);
    target.textViewPriceDiscount = Utils.findRequiredViewAsType(source, R.id.textViewPriceDiscount, "field 'textViewPriceDiscount'", TextView.class);
    // Here the id productDescription fills the field textViewProductDescription. The message
    // string names the field, so a failure report points at the Java member rather than the id.
    target.textViewProductDescription = Utils.findRequiredViewAsType(source, R.id.productDescription, "field 'textViewProductDescription'", TextView.class);
    target.priceFrom = Utils.findRequiredViewAsType(source, com.renretix.R.id.priceFrom, "field 'priceFrom'", TextView.class);
    target.textViewSeePrice = Utils.findRequiredViewAsType(source, com.renretix.R.id.textViewSeePrice, "field 'textViewSeePrice'", TextView.class);
    target.textViewPricePerUnit = Utils.findRequiredViewAsType(source, R.id.textViewPricePerUnit, "field 'textViewPricePerUnit'", TextView.class);
    target.productStar = Utils.findRequiredViewAsType(source, com.renretix.R.id.product_star, "field 'productStar'", ImageView.class);
    target.thunderIcon = Utils.findRequiredViewAsType(source, com.renretix.R.id.thunderIcon, "field 'thunderIcon'", ImageView.class);
    // cardView is an inner LinearLayout found by id, not the CardViewGeneric itself; its params
    // are the ones the type setters replace or resize.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", LinearLayout.class);
    target.productInfoLayout = Utils.findRequiredViewAsType(source, com.renretix.R.id.productInfoLayout, "field 'productInfoLayout'", RelativeLayout.class);
    target.nameLayout = Utils.findRequiredViewAsType(source, com.renretix.R.id.nameLayout, "field 'nameLayout'", RelativeLayout.class);
    target.priceLayout = Utils.findRequiredViewAsType(source, com.renretix.R.id.priceLayout, "field 'priceLayout'", RelativeLayout.class);
    target.deliveryFeeFree = Utils.findRequiredViewAsType(source, com.renretix.R.id.deliveryFeeFree, "field 'deliveryFeeFree'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardViewGeneric target = this.target;
    // The first call sets target to null, so any later call reaches this check and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null drops the references to the view tree. Afterwards the card's
    // getters return null, and its type setters fail on the first field they touch.
    target.productImage = null;
    target.layoutInformation = null;
    target.shopName = null;
    target.time = null;
    target.productName = null;
    target.textViewPrice = null;
    target.textViewPriceDiscount = null;
    target.textViewProductDescription = null;
    target.priceFrom = null;
    target.textViewSeePrice = null;
    target.textViewPricePerUnit = null;
    target.productStar = null;
    target.thunderIcon = null;
    target.cardView = null;
    target.productInfoLayout = null;
    target.nameLayout = null;
    target.priceLayout = null;
    target.deliveryFeeFree = null;
  }
}
