/*
 * Connects a CreditCardViewHolder's annotated fields to the views of its row and releases them
 * later. The constructor looks up each of the twelve views by id in the given source view and
 * assigns it to the matching field. unbind sets the same fields to null and detaches the holder.
 * The binding can be cleared only once: a second unbind throws IllegalStateException.
 */
package com.renretix.listadapters.viewholders;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renretix.R;

public class CreditCardViewHolder_ViewBinding implements Unbinder {
  private CreditCardViewHolder target;

  @UiThread
  public CreditCardViewHolder_ViewBinding(CreditCardViewHolder target, View source) {
    this.target = target;

    target.creditCardItemRelativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayoutCreditCardItem, "field 'creditCardItemRelativeLayout'", RelativeLayout.class);
    target.creditCardImageView = Utils.findRequiredViewAsType(source, R.id.ivCreditCard, "field 'creditCardImageView'", ImageView.class);
    target.creditCardSecretTextView = Utils.findRequiredViewAsType(source, R.id.tvCreditCardItemSecret, "field 'creditCardSecretTextView'", TextView.class);
    target.creditCardLastNumbersTextView = Utils.findRequiredViewAsType(source, R.id.tvCreditCardItemLastNumbers, "field 'creditCardLastNumbersTextView'", TextView.class);
    target.deleteCreditCardImageView = Utils.findRequiredViewAsType(source, R.id.btnDeleteCreditCard, "field 'deleteCreditCardImageView'", Button.class);
    target.creditCardExpirationTextView = Utils.findRequiredViewAsType(source, R.id.textViewCreditCardItemExpirationLabel, "field 'creditCardExpirationTextView'", TextView.class);
    target.creditCardExpirationDateTextView = Utils.findRequiredViewAsType(source, R.id.tvCreditCardItemExpiration, "field 'creditCardExpirationDateTextView'", TextView.class);
    target.creditCardImageProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBarCreditCardItem, "field 'creditCardImageProgressBar'", ProgressBar.class);
    target.creditCardSecurityCodeEditText = Utils.findRequiredViewAsType(source, R.id.etCvv, "field 'creditCardSecurityCodeEditText'", EditText.class);
    target.creditCardSecurityCodeImageView = Utils.findRequiredViewAsType(source, R.id.ivCVVHint, "field 'creditCardSecurityCodeImageView'", ImageView.class);
    target.expirationAndSecurityCodeRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rlExpirationAndSecurity, "field 'expirationAndSecurityCodeRelativeLayout'", RelativeLayout.class);
    target.cardRadioButton = Utils.findRequiredViewAsType(source, R.id.rbDeliverySelected, "field 'cardRadioButton'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditCardViewHolder target = this.target;
    // target is cleared before the fields, so this check rejects any repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected while the holder object lives on; any holder
    // method that touches them afterwards would throw NullPointerException.
    target.creditCardItemRelativeLayout = null;
    target.creditCardImageView = null;
    target.creditCardSecretTextView = null;
    target.creditCardLastNumbersTextView = null;
    target.deleteCreditCardImageView = null;
    target.creditCardExpirationTextView = null;
    target.creditCardExpirationDateTextView = null;
    target.creditCardImageProgressBar = null;
    target.creditCardSecurityCodeEditText = null;
    target.creditCardSecurityCodeImageView = null;
    target.expirationAndSecurityCodeRelativeLayout = null;
    target.cardRadioButton = null;
  }
}
