/*
 * Looks up the cart screen's views by resource id, stores them in the CartActivity's fields, and
 * clears those fields again when unbind is called. The one-argument constructor searches the
 * window's decor view, so it can only find the views once the activity's content has been set. The
 * two-argument form searches any root it is given. Every lookup is required: a missing id or a
 * view of the wrong class makes construction fail with an exception that names the field.
 */
package com.renretix.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renretix.R;
import com.renretix.baseui.components.views.CustomPrimaryToolbar;
import com.renretix.cart.greenwidget.GreenWidget;
import com.renretix.ncr.joker.component.JokerTiersCustomView;
import com.renretix.ncr.joker.component.JokerTimerBarCustomView;
import com.renretix.ncr.joker.component.variation.JokerTiersVariationCustomView;
import com.renretix.ncr.joker.component.variation.JokerTimerBarVariationCustomView;
import com.renretix.orderui.view.customviews.PartnerInfoCard;
import com.renretix.upselling.UpsellingSwimlaneView;

public class CartActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is set in the constructor and nulled by unbind, and that
   * null is how a second unbind is detected.
   */
  private CartActivity target;

  /**
   * The decor view is the root of the whole window, so every view in the activity's layout is
   * reachable from it. Called before the layout is in place, the required lookups below would
   * fail.
   */
  @UiThread
  public CartActivity_ViewBinding(CartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds the fields one by one in the order written. If a lookup throws partway through, the
   * fields already assigned stay set, the rest are unchanged, and no binding object is returned.
   */
  @UiThread
  public CartActivity_ViewBinding(CartActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view by id under source and casts it to the given class.
    // The quoted string is used only in the exception message when the view is missing or of
    // another type.
    target.parent = Utils.findRequiredViewAsType(source, R.id.cartContainer, "field 'parent'", ViewGroup.class);
    target.customToolbar = Utils.findRequiredViewAsType(source, R.id.cartToolbar, "field 'customToolbar'", CustomPrimaryToolbar.class);
    target.infoCardView = Utils.findRequiredViewAsType(source, R.id.infoCardView, "field 'infoCardView'", PartnerInfoCard.class);
    // The plain findRequiredView form returns a View with no cast, so this field,
    // btnCheckoutContainer and paymentDescriptionSeparator are typed only as View.
    target.separatorInfocard = Utils.findRequiredView(source, R.id.separator_infocard, "field 'separatorInfocard'");
    target.scrollViewCart = Utils.findRequiredViewAsType(source, R.id.scrollViewCart, "field 'scrollViewCart'", NestedScrollView.class);
    target.layoutVoucherProduct = Utils.findRequiredViewAsType(source, R.id.layoutVoucherProduct, "field 'layoutVoucherProduct'", LinearLayout.class);
    // This id comes from a different R class than most ids in this file. The lookup works the same
    // way as long as the id exists in the inflated layout.
    target.txtViewVoucherProductDescription = Utils.findRequiredViewAsType(source, com.mobmedianet.appetito24.R.id.textVoucherProductDescription, "field 'txtViewVoucherProductDescription'", TextView.class);
    target.addMoreFood = Utils.findRequiredViewAsType(source, R.id.buttonAddMoreFood, "field 'addMoreFood'", Button.class);
    target.checkout = Utils.findRequiredViewAsType(source, R.id.buttonCartCheckout, "field 'checkout'", Button.class);
    target.btnCheckoutContainer = Utils.findRequiredView(source, R.id.ll_send_order, "field 'btnCheckoutContainer'");
    target.textViewCartPromotion = Utils.findRequiredViewAsType(source, R.id.textViewCartPromotion, "field 'textViewCartPromotion'", TextView.class);
    target.deleteButton = Utils.findRequiredViewAsType(source, R.id.btnCartDeleteSelected, "field 'deleteButton'", Button.class);
    target.containerDeleteElements = Utils.findRequiredViewAsType(source, R.id.container_delete_elements, "field 'containerDeleteElements'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.textViewCartPrice, "field 'tvPrice'", TextView.class);
    target.tvTotalHeader = Utils.findRequiredViewAsType(source, R.id.textViewCartFooterTotalHeader, "field 'tvTotalHeader'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.textViewCartFooterTotal, "field 'tvTotal'", TextView.class);
    target.tvCartFooter = Utils.findRequiredViewAsType(source, R.id.textViewCartFooter, "field 'tvCartFooter'", TextView.class);
    target.tvMinimumMessage = Utils.findRequiredViewAsType(source, R.id.textViewMinimumNotReached, "field 'tvMinimumMessage'", TextView.class);
    target.tvTwoForOnePrice = Utils.findRequiredViewAsType(source, R.id.textViewTwoForOnePrice, "field 'tvTwoForOnePrice'", TextView.class);
    // The joker tier and timer bars each come in two forms, a plain view and a variation view, and
    // all four are required here, so the layout must contain every one of them.
    target.jokerTierBar = Utils.findRequiredViewAsType(source, com.mobmedianet.appetito24.R.id.jokerTierBar, "field 'jokerTierBar'", JokerTiersCustomView.class);
    target.jokerTierBarVariation = Utils.findRequiredViewAsType(source, com.mobmedianet.appetito24.R.id.jokerTierBarVariation, "field 'jokerTierBarVariation'", JokerTiersVariationCustomView.class);
    target.jokerTimeBar = Utils.findRequiredViewAsType(source, com.mobmedianet.appetito24.R.id.jokerTimeBar, "field 'jokerTimeBar'", JokerTimerBarCustomView.class);
    target.jokerTimeBarVariation = Utils.findRequiredViewAsType(source, com.mobmedianet.appetito24.R.id.jokerTimeBarVariation, "field 'jokerTimeBarVariation'", JokerTimerBarVariationCustomView.class);
    target.greenWidget = Utils.findRequiredViewAsType(source, R.id.greenWidget, "field 'greenWidget'", GreenWidget.class);
    target.relativeLayoutPizzaPizzaPromotions = Utils.findRequiredViewAsType(source, R.id.relativeLayoutPizzaPizzaPromotions, "field 'relativeLayoutPizzaPizzaPromotions'", RelativeLayout.class);
    target.relativeLayoutPizzaPizzaTwoForOne = Utils.findRequiredViewAsType(source, R.id.relativeLayoutPizzaPizzaTwoForOne, "field 'relativeLayoutPizzaPizzaTwoForOne'", RelativeLayout.class);
    target.relativeLayoutPizzaPizzaHappyHour = Utils.findRequiredViewAsType(source, R.id.relativeLayoutPizzaPizzaHappyHour, "field 'relativeLayoutPizzaPizzaHappyHour'", RelativeLayout.class);
    target.tvHappyHourDescription = Utils.findRequiredViewAsType(source, R.id.textViewHappyHourDescription, "field 'tvHappyHourDescription'", TextView.class);
    target.tvHappyHourPrice = Utils.findRequiredViewAsType(source, R.id.textViewHappyHourPrice, "field 'tvHappyHourPrice'", TextView.class);
    target.linearLayoutCartStamp = Utils.findRequiredViewAsType(source, R.id.linearLayoutCartStamp, "field 'linearLayoutCartStamp'", LinearLayout.class);
    target.textViewCartStamp = Utils.findRequiredViewAsType(source, R.id.textViewCartStamp, "field 'textViewCartStamp'", TextView.class);
    target.textViewCartStampOverLimit = Utils.findRequiredViewAsType(source, R.id.textViewCartStampOverLimit, "field 'textViewCartStampOverLimit'", TextView.class);
    target.textViewCartFooterSubtotalLabel = Utils.findRequiredViewAsType(source, R.id.textViewCartFooterSubtotalLabel, "field 'textViewCartFooterSubtotalLabel'", TextView.class);
    target.textViewCartFooterSubtotalTotal = Utils.findRequiredViewAsType(source, R.id.textViewCartFooterSubtotalTotal, "field 'textViewCartFooterSubtotalTotal'", TextView.class);
    target.textViewCartFooterStampLabel = Utils.findRequiredViewAsType(source, R.id.textViewCartFooterStampLabel, "field 'textViewCartFooterStampLabel'", TextView.class);
    target.textViewCartFooterStampTotal = Utils.findRequiredViewAsType(source, R.id.textViewCartFooterStampTotal, "field 'textViewCartFooterStampTotal'", TextView.class);
    // The field rvCartProducts is bound to the id rvCarProducts. Any rename on either side must
    // keep this mapping in step with the layout.
    target.rvCartProducts = Utils.findRequiredViewAsType(source, R.id.rvCarProducts, "field 'rvCartProducts'", RecyclerView.class);
    target.upsellingSwimlane = Utils.findRequiredViewAsType(source, R.id.upsellingSwimlane, "field 'upsellingSwimlane'", UpsellingSwimlaneView.class);
    // voucherCart is bound to the payment_description id, not to an id named after the field.
    target.voucherCart = Utils.findRequiredViewAsType(source, R.id.payment_description, "field 'voucherCart'", RecyclerView.class);
    target.cartTotalControlContainer = Utils.findRequiredViewAsType(source, R.id.relativeLayoutCartTotal, "field 'cartTotalControlContainer'", RelativeLayout.class);
    target.paymentDescriptionSeparator = Utils.findRequiredView(source, R.id.paymentDescriptionSeparator, "field 'paymentDescriptionSeparator'");
    target.cartWarning = Utils.findRequiredViewAsType(source, R.id.cartWarning, "field 'cartWarning'", ConstraintLayout.class);
    target.cartWarningText = Utils.findRequiredViewAsType(source, R.id.cartWarningText, "field 'cartWarningText'", TextView.class);
  }

  /**
   * Releases the view references so the activity no longer holds them. It may be called only once:
   * a second call throws IllegalStateException because target is already null. Subclasses that
   * override it must call the super version so these fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before clearing the field, so the nulling below still reaches the
    // activity after this binding has dropped its own reference to it.
    CartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is set back to null here. A field added there must also
    // be cleared here, or the activity keeps a reference to that view after unbinding.
    target.parent = null;
    target.customToolbar = null;
    target.infoCardView = null;
    target.separatorInfocard = null;
    target.scrollViewCart = null;
    target.layoutVoucherProduct = null;
    target.txtViewVoucherProductDescription = null;
    target.addMoreFood = null;
    target.checkout = null;
    target.btnCheckoutContainer = null;
    target.textViewCartPromotion = null;
    target.deleteButton = null;
    target.containerDeleteElements = null;
    target.tvPrice = null;
    target.tvTotalHeader = null;
    target.tvTotal = null;
    target.tvCartFooter = null;
    target.tvMinimumMessage = null;
    target.tvTwoForOnePrice = null;
    target.jokerTierBar = null;
    target.jokerTierBarVariation = null;
    target.jokerTimeBar = null;
    target.jokerTimeBarVariation = null;
    target.greenWidget = null;
    target.relativeLayoutPizzaPizzaPromotions = null;
    target.relativeLayoutPizzaPizzaTwoForOne = null;
    target.relativeLayoutPizzaPizzaHappyHour = null;
    target.tvHappyHourDescription = null;
    target.tvHappyHourPrice = null;
    target.linearLayoutCartStamp = null;
    target.textViewCartStamp = null;
    target.textViewCartStampOverLimit = null;
    target.textViewCartFooterSubtotalLabel = null;
    target.textViewCartFooterSubtotalTotal = null;
    target.textViewCartFooterStampLabel = null;
    target.textViewCartFooterStampTotal = null;
    target.rvCartProducts = null;
    target.upsellingSwimlane = null;
    target.voucherCart = null;
    target.cartTotalControlContainer = null;
    target.paymentDescriptionSeparator = null;
    target.cartWarning = null;
    target.cartWarningText = null;
  }
}
