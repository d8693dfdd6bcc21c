/*
 * Fills PaymentMethodCCVH's view fields from a row view and clears them again. The constructor
 * looks up each field by id, required for the radio button and optional for the rest, and routes
 * delete button taps to deleteCreditCardClicked through a debouncing listener. unbind nulls every
 * field and detaches that listener, and may run only once per binding.
 */
package com.renretix.paymentmethods.paymentmethodlist.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renretix.R;

public class PaymentMethodCCVH_ViewBinding implements Unbinder {
  private PaymentMethodCCVH target;

  private View btnDeleteCreditCardView;

  @UiThread
  public PaymentMethodCCVH_ViewBinding(final PaymentMethodCCVH target, View source) {
    this.target = target;

    // A missing id fails here, while the optional lookups below just leave the field null.
    target.cardRadioButton = Utils.findRequiredViewAsType(source, R.id.rbDeliverySelected, "field 'cardRadioButton'"
        , RadioButton.class);
    target.ivCreditCard = Utils.findOptionalViewAsType(source, R.id.ivCreditCard, "field 'ivCreditCard'"
        , ImageView.class);
    target.tvCreditCardItemSecret = Utils.findOptionalViewAsType(source, R.id.tvCreditCardItemSecret, "field 'tvCreditCardItemSecret'", TextView.class);
    target.tvCreditCardItemLastNumbers = Utils.findOptionalViewAsType(source, R.id.tvCreditCardItemLastNumbers, "field 'tvCreditCardItemLastNumbers'", TextView.class);
    target.tvCreditCardItemExpiration = Utils.findOptionalViewAsType(source, R.id.tvCreditCardItemExpiration, "field 'tvCreditCardItemExpiration'", TextView.class);
    target.tvExpirationLabel = Utils.findOptionalViewAsType(source, R.id.tvCreditCardExpirationLabel, "field 'tvExpirationLabel'", TextView.class);
    View view = source.findViewById(R.id.btnDeleteCreditCard);
    // castView lets a null view through, so a layout without the button leaves the field null and
    // no listener is set.
    target.btnDeleteCreditCard = Utils.castView(view, R.id.btnDeleteCreditCard, "field 'btnDeleteCreditCard'", TextView.class);
    if (view != null) {
      // Kept so unbind can detach the listener from the same view.
      btnDeleteCreditCardView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.deleteCreditCardClicked();
        }
      });
    }
  }

  @CallSuper
  @Override
  public void unbind() {
    final PaymentMethodCCVH target = this.target;
    // target is cleared by the first unbind, so a second call throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.cardRadioButton = null;
    target.ivCreditCard = null;
    target.tvCreditCardItemSecret = null;
    target.tvCreditCardItemLastNumbers = null;
    target.tvCreditCardItemExpiration = null;
    target.tvExpirationLabel = null;
    target.btnDeleteCreditCard = null;

    if (btnDeleteCreditCardView != null) {
      btnDeleteCreditCardView.setOnClickListener(null);
      btnDeleteCreditCardView = null;
    }
  }
}
