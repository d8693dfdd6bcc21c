/*
 * Row that starts adding a credit card: a tap anywhere on the row goes to the list's click
 * listener as an add-card request. The four-argument constructor also fills the header with a
 * formatted string resource. The two-argument form leaves the header as the layout sets it.
 * Selection and binding do nothing, so the row looks the same whatever view model it gets.
 */
package com.renretix.paymentmethods.paymentmethodlist.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renretix.R;
import com.renretix.paymentmethods.paymentmethodlist.PaymentMethodItemClickListener;
import com.renretix.paymentmethods.paymentmethodlist.viewmodels.BasePaymentMethodListVM;
import com.renretix.paymentmethods.paymentmethodlist.viewmodels.PaymentMethodAddCCVM;
import com.renretix.repository.verticaltext.VerticalTextManager;
import com.renretix.repository.verticaltext.VerticalType;

public class PaymentMethodAddCCVH extends BasePaymentMethodVH<PaymentMethodAddCCVM> implements View.OnClickListener {
    @BindView(R.id.textViewHeaderPaymentMethodOnlineCreditCard)
    @Nullable
    TextView textViewHeaderPaymentMethodOnlineCreditCard;
    private PaymentMethodItemClickListener paymentMethodItemClickListener;

    public PaymentMethodAddCCVH(final View itemView, PaymentMethodItemClickListener paymentMethodItemClickListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.paymentMethodItemClickListener = paymentMethodItemClickListener;
        itemView.setOnClickListener(this);
    }

    public PaymentMethodAddCCVH(final View itemView,
            PaymentMethodItemClickListener paymentMethodItemClickListener, VerticalTextManager verticalTextManager, String verticalTextKey) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.paymentMethodItemClickListener = paymentMethodItemClickListener;
        itemView.setOnClickListener(this);
        // The format argument is the vertical text stored under verticalTextKey in its
        // THE_LOWERCASE form, so one layout can carry a different header per key.
        final String titleAddCard = itemView.getContext().getResources().getString(R.string.visa_net_header,
                verticalTextManager.getVerticalText(verticalTextKey, VerticalType.THE_LOWERCASE));
        textViewHeaderPaymentMethodOnlineCreditCard.setText(titleAddCard);
    }

    @Override
    public void onClick(final View v) {
        // No view model is passed; the listener only learns that the add row was tapped.
        paymentMethodItemClickListener.onAddCreditCardClicked();
    }

    //We do not update this Item
    @Override
    public void setSelected(boolean isSelected) {

    }

    //We do not need to bind a Add Credit Card item
    @Override
    public void bindView(PaymentMethodAddCCVM viewModel, BasePaymentMethodListVM detachableViewModels) {

    }
}
