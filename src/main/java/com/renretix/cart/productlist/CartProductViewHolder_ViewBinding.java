/*
 * Connects the view holder's view fields to the views in its row layout, and clears them again.
 * The constructor looks up each field by resource id in the given source view and casts the
 * checkboxes and text views to their types, using the quoted field name in any error. unbind sets
 * the same fields and the stored target to null.
 */
package com.renretix.cart.productlist;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renretix.R;

public class CartProductViewHolder_ViewBinding implements Unbinder {
  private CartProductViewHolder target;

  @UiThread
  public CartProductViewHolder_ViewBinding(CartProductViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: Butterknife throws when an id is missing or the view has a
    // different type.
    target.checkBoxHelperCart = Utils.findRequiredViewAsType(source, R.id.checkBoxHelperCart, "field 'checkBoxHelperCart'", CheckBox.class);
    target.textViewCartItemQuantity = Utils.findRequiredViewAsType(source, R.id.textViewCartItemQuantity, "field 'textViewCartItemQuantity'", TextView.class);
    target.textViewCartItemName = Utils.findRequiredViewAsType(source, R.id.textViewCartItemName, "field 'textViewCartItemName'", TextView.class);
    target.textViewCartItemDescription = Utils.findRequiredViewAsType(source, R.id.textViewCartItemDescription, "field 'textViewCartItemDescription'", TextView.class);
    target.textViewCartItemDiscount = Utils.findRequiredViewAsType(source, R.id.textViewCartItemDiscount, "field 'textViewCartItemDiscount'", TextView.class);
    target.textViewCartItemPrice = Utils.findRequiredViewAsType(source, R.id.textViewCartItemPrice, "field 'textViewCartItemPrice'", TextView.class);
    target.checkBoxCartItem = Utils.findRequiredViewAsType(source, R.id.checkBoxCartItem, "field 'checkBoxCartItem'", CheckBox.class);
    // Assigned as a plain View, so there is no type check.
    target.cartRowSeparator = Utils.findRequiredView(source, R.id.cartRowSeparator, "field 'cartRowSeparator'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CartProductViewHolder target = this.target;
    // A second unbind throws here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBoxHelperCart = null;
    target.textViewCartItemQuantity = null;
    target.textViewCartItemName = null;
    target.textViewCartItemDescription = null;
    target.textViewCartItemDiscount = null;
    target.textViewCartItemPrice = null;
    target.checkBoxCartItem = null;
    target.cartRowSeparator = null;
  }
}
