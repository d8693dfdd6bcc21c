/*
 * A refine-list row for payment methods. It holds the selected payment methods and a
 * PaymentOptionCallback next to the type, title and selected flag kept by RefineViewModel.
 */
package com.renretix.listadapters.filters.viewmodels;

import com.renretix.listadapters.callbacks.PaymentOptionCallback;
import com.renretix.models.models.filter.shops.PaymentMethodForRefine;

import java.util.List;

public class PaymentRefineViewModel extends RefineViewModel {

    private final List<PaymentMethodForRefine> selectedPayments;
    private final PaymentOptionCallback callback;

    public PaymentRefineViewModel(RefineType type, String title, boolean selected, List<PaymentMethodForRefine> selectedPayments, PaymentOptionCallback callback) {
        super(type, title, selected);
        // The caller's list is stored by reference, not copied, so changes the caller makes later
        // are seen here.
        this.selectedPayments = selectedPayments;
        this.callback = callback;
    }
}
