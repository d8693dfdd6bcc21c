/*
 * Wallet balance row that reuses the card row's data but keeps selection only in its own field,
 * leaving the wrapped card's flag untouched, and always reports TYPE_WALLET_BALANCE_WIDGET.
 */
package com.renretix.paymentmethods.paymentmethodlist.viewmodels;

import com.renretix.models.models.payment.CreditCard;

import java.util.List;

public class WalletBalanceWidgetVM extends PaymentMethodCCVM {

    public WalletBalanceWidgetVM(
        final CreditCard creditCard,
        final List<CreditCard> rejectedCards
    ) {
        super(creditCard, rejectedCards);
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(final boolean selected) {
        this.selected = selected;
    }

    @Override
    public int getViewType() {
        return TYPE_WALLET_BALANCE_WIDGET;
    }
}
