/*
 * A row for the chosen payment method. bind reads the shared payment state and the context wrapper
 * each time it runs, so the row shows whatever is selected at bind time. A tap on the option text
 * goes to the edit listener captured in the constructor.
 */
package com.renretix.presenters.checkout.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renretix.R;
import com.renretix.activities.checkout.OnEditPaymentMethodListener;
import com.renretix.models.models.payment.PaymentState;
import com.renretix.presenters.checkout.checkoutcontextwrapper.CheckOutContextWrapper;

/**
 * The large payment method row of the checkout table: the selected method's description, and an
 * edit action that goes back to the payment methods.
 */
public class CheckOutPaymentMethodViewHolder extends RecyclerView.ViewHolder {

    private final TextView titleView;
    private final TextView optionView;
    private final PaymentState paymentState;
    private final CheckOutContextWrapper checkOutContextWrapper;

    public CheckOutPaymentMethodViewHolder(View view, PaymentState paymentState, CheckOutContextWrapper checkOutContextWrapper,
                                           final OnEditPaymentMethodListener editPaymentMethodListener) {
        super(view);
        this.paymentState = paymentState;
        this.checkOutContextWrapper = checkOutContextWrapper;
        titleView = view.findViewById(R.id.checkout_cell_title);
        optionView = view.findViewById(R.id.option);
        // The listener is set once here, and bind never replaces it.
        optionView.setOnClickListener(v -> editPaymentMethodListener.onEditPaymentMethodClick());
    }

    public void bind() {
        // With no method selected, the title is set to empty text. Otherwise a reused holder would
        // keep the text from its previous binding.
        titleView.setText(paymentState.getSelectedPaymentMethod() != null
                ? checkOutContextWrapper.getPaymentMethodDescription() : "");
        optionView.setText(R.string.checkout_option_edit);
    }
}
