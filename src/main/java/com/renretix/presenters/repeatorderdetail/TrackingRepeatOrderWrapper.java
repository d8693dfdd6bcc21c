/*
 * Forwards repeat-order screen events to the UserOrderGTMHandler singleton, always with the
 * context given at construction, and exposes the payment-method include string from
 * PaymentMethodsRepository that the shop lookup sends.
 */
package com.renretix.presenters.repeatorderdetail;

import android.content.Context;

import com.renretix.handlers.gtmtracking.gtmhandlers.UserOrderGTMHandler;
import com.renretix.models.enums.Origin;
import com.renretix.models.models.shopping.RepeatableOrder;
import com.renretix.models.payments.repositories.PaymentMethodsRepository;

import javax.inject.Inject;

public class TrackingRepeatOrderWrapper {
    private Context context;

    private PaymentMethodsRepository paymentMethodsRepository;

    @Inject
    public TrackingRepeatOrderWrapper(Context context,
                                      PaymentMethodsRepository paymentMethodsRepository) {
        this.context = context;
        this.paymentMethodsRepository = paymentMethodsRepository;
    }

    /**
     * Read from the repository on each call, not cached here.
     */
    public String getIncludePaymentMethods() {
        return paymentMethodsRepository.getIncludePaymentMethods();
    }

    public void repeatOrderDetailsCancel(RepeatableOrder order) {
        UserOrderGTMHandler.getInstance().repeatOrderDetailsCancel(context, order);
    }

    public void repeatOrderDetailsConfigure(RepeatableOrder order) {
        UserOrderGTMHandler.getInstance().repeatOrderDetailsConfigure(context, order);
    }

    public void repeatOrderDetailsContinue(RepeatableOrder order) {
        UserOrderGTMHandler.getInstance().repeatOrderDetailsContinue(context, order);
    }

    /**
     * The origin reported is REPEAT_ORDER when the screen was opened from the widget and ACCOUNT
     * otherwise; the other arguments are passed on unchanged.
     */
    public void repeatOrderDetailsLoaded(RepeatableOrder order, double total, int needsConfigured, String currencySymbol, boolean fromWidget) {
        Origin origin = Origin.ACCOUNT;
        if (fromWidget) {
            origin = Origin.REPEAT_ORDER;
        }

        UserOrderGTMHandler.getInstance().repeatOrderDetailsLoaded(context, order, total, needsConfigured, currencySymbol, origin);
    }

    public void repeatOrderDetailsMenu(RepeatableOrder order) {
        UserOrderGTMHandler.getInstance().repeatOrderDetailsMenu(context, order);
    }
}
