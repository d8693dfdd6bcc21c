/*
 * Splits payment methods into online and offline groups and marks each as selected or not against
 * a list of chosen methods. Selection is decided by List.contains, that is by the elements'
 * equals, and the flag is written onto the input objects themselves, so the three list methods
 * change the caller's items. The two has-selected checks tell whether a chosen list holds at least
 * one offline or one online method.
 */
package com.renretix.listadapters.filters.viewmodels;

import com.renretix.models.models.filter.shops.PaymentMethodForRefine;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PaymentViewModelConverter {

    @Inject
    public PaymentViewModelConverter() {
    }

    /**
     * Returns a new list holding the same objects, offline non-header entries only, in input
     * order. For example, with input [header H, online A, offline B] and selected [A], this
     * returns [B] with B unselected, while getOnlinePaymentMethodForRefines returns [A] with A
     * selected.
     */
    public List<PaymentMethodForRefine> getOfflinePaymentMethodForRefines(List<PaymentMethodForRefine> paymentInfo, List<PaymentMethodForRefine> selectedPayments) {
        List<PaymentMethodForRefine> paymentMethodForRefines = new ArrayList<>();
        for (PaymentMethodForRefine paymentMethodForRefine : paymentInfo) {
            if (!paymentMethodForRefine.isOnline() && !paymentMethodForRefine.isHeader()) {
                if (isSelected(paymentMethodForRefine, selectedPayments)) {
                    paymentMethodForRefine.setSelected(true);
                } else {
                    paymentMethodForRefine.setSelected(false);
                }
                paymentMethodForRefines.add(paymentMethodForRefine);
            }
        }
        return paymentMethodForRefines;
    }

    public List<PaymentMethodForRefine> getOnlinePaymentMethodForRefines(List<PaymentMethodForRefine> paymentInfo, List<PaymentMethodForRefine> selectedPayments) {
        List<PaymentMethodForRefine> paymentMethodForRefines = new ArrayList<>();
        for (PaymentMethodForRefine paymentMethodForRefine : paymentInfo) {
            if (paymentMethodForRefine.isOnline() && !paymentMethodForRefine.isHeader()) {
                if (isSelected(paymentMethodForRefine, selectedPayments)) {
                    paymentMethodForRefine.setSelected(true);
                } else {
                    paymentMethodForRefine.setSelected(false);
                }
                paymentMethodForRefines.add(paymentMethodForRefine);
            }
        }
        return paymentMethodForRefines;
    }

    /**
     * Unlike the two filters, keeps headers and online and offline entries alike, and returns the
     * input list itself after setting each flag.
     */
    public List<PaymentMethodForRefine> getPaymentMethodForRefines(List<PaymentMethodForRefine> paymentInfo, List<PaymentMethodForRefine> selectedPayments) {
        for (PaymentMethodForRefine paymentMethodForRefine : paymentInfo) {
            if (isSelected(paymentMethodForRefine, selectedPayments)) {
                paymentMethodForRefine.setSelected(true);
            } else {
                paymentMethodForRefine.setSelected(false);
            }
        }

        return paymentInfo;
    }


    private boolean isSelected(PaymentMethodForRefine paymentMethod, List<PaymentMethodForRefine> selectedPayments) {
        return selectedPayments.contains(paymentMethod);
    }

    /**
     * Stops at the first offline entry; an empty list gives false.
     */
    public boolean hasSelectedOfflinePaymentMehtods(List<PaymentMethodForRefine> selectedOfflinePayments) {
        boolean hasSelectedOfflinePayments = false;

        for (PaymentMethodForRefine paymentMethodForRefine : selectedOfflinePayments) {
            if (!paymentMethodForRefine.isOnline()) {
                hasSelectedOfflinePayments = true;
                break;
            }
        }
        return hasSelectedOfflinePayments;
    }

    /**
     * Stops at the first online entry; an empty list gives false.
     */
    public boolean hasSelectedOnlinePaymentMehtods(List<PaymentMethodForRefine> selectedOnlinePayments) {
        boolean hasSelectedOnlinePayments = false;
        for (PaymentMethodForRefine paymentMethodForRefine : selectedOnlinePayments) {
            if (paymentMethodForRefine.isOnline()) {
                hasSelectedOnlinePayments = true;
                break;
            }
        }
        return hasSelectedOnlinePayments;
    }


}
