/*
 * Holder for the wallet header row, whose item view is a PaymentMethodWidget; binding only
 * decides, from the shared PaymentState, whether that widget's switch is enabled.
 */
package com.renretix.paymentmethods.paymentmethodlist.viewholders;

import android.view.View;

import com.renretix.models.models.payment.PaymentMethod;
import com.renretix.models.models.payment.PaymentState;
import com.renretix.paymentmethods.paymentmethodlist.viewmodels.BasePaymentMethodListVM;
import com.renretix.wallet.delivery.checkout.PaymentMethodWidget;

/**
 * WalletHeaderPaymentMethod is a child of BasePaymentMethodVH that represents the Wallet Header payment method item.
 */

public class WalletHeaderPaymentMethod extends BasePaymentMethodVH {

    private PaymentState paymentState;

    public WalletHeaderPaymentMethod(View itemView, PaymentState paymentState) {
        super(itemView);
        this.paymentState = paymentState;
    }

    @Override
    public void bindView(BasePaymentMethodListVM basePaymentMethodFilterListVM, BasePaymentMethodListVM paymentMethodFilterListVM) {
        // This cast throws at bind time if the holder was built around any other kind of view.
        PaymentMethodWidget paymentMethodWidget = (PaymentMethodWidget) itemView;
        paymentMethodWidget.setSwitchEnabled(isSwitchEnabled());
    }

    private boolean isSwitchEnabled() {
        PaymentMethod selectedPaymentMethod = paymentState.getSelectedPaymentMethod();
        boolean isWalletCashCollection = paymentState.getPaymentWalletData().getWalletCashCollection();

        // Disabled only when a method is selected, that method is not online, and wallet cash
        // collection is off. Example: a cash method selected with collection off gives false; no
        // selection gives true.
        return !(selectedPaymentMethod != null && !selectedPaymentMethod.isOnline() && !isWalletCashCollection);
    }

    @Override
    public void setSelected(boolean isSelected) {
    }
}
