/*
 * Works out how the repeat-order detail screen should look for a past order and reports it through
 * callbacks. On subscribe, processOrderData counts repeatable details and details with an invalid
 * option in a single pass, sends the notification flags, and then shows either the menu button,
 * when no detail is repeatable, or the confirm button together with the discounted total of the
 * repeatable details. It ends with createViewSuccess carrying the configure count and that total,
 * and shouldShowNote runs after it, firing only when the order has notes.
 */
package com.renretix.presenters.repeatorderdetail;

import com.google.common.base.Strings;
import com.renretix.models.models.shopping.RepeatOrderDetail;
import com.renretix.models.models.shopping.RepeatableOrder;
import com.renretix.presenters.base.Task;
import com.renretix.presenters.repeatorderdetail.callbacks.RepeatOrderCreateViewTaskCallback;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class RepeatOrderCreateViewTask extends Task<RepeatOrderCreateViewTask.RequestValues, RepeatOrderCreateViewTaskCallback> {

    @Inject
    public RepeatOrderCreateViewTask() {
    }

    private void processOrderData(RepeatableOrder repeatableOrder, boolean checkDelivers,
                                  RepeatOrderCreateViewTaskCallback taskCallback) {
        // notAvailable is incremented for each repeatable detail and needsConfigured for each
        // detail with an invalid option; one detail can add to both.
        int needsConfigured = 0;
        int notAvailable = 0;
        for (RepeatOrderDetail repeatOrderDetail : repeatableOrder.getDetails()) {
            if (repeatOrderDetail.isRepeatable()) {
                notAvailable++;
            }
            if (repeatOrderDetail.hasInvalidOption()) {
                needsConfigured++;
            }
        }

        // The first flag is true only when no detail is repeatable; the shop's acceptsNewOrders
        // result is passed as the open flag.
        showNotification(notAvailable, checkDelivers, repeatableOrder.getShop().acceptsNewOrders(), taskCallback);
        // The total is 0 whenever the menu button is shown, because only the confirm branch sums
        // the details.
        double total = showButton(repeatableOrder, notAvailable, needsConfigured, taskCallback);

        ResponseValue responseValue = new ResponseValue(needsConfigured, total);
        // Callbacks arrive in this order: shouldShowNotification, a button callback (plus
        // showTotal in the confirm case), createViewSuccess, then shouldShowNote.
        taskCallback.createViewSuccess(responseValue);
    }

    private void shouldShowNote(RepeatableOrder repeatableOrder, RepeatOrderCreateViewTaskCallback callback) {
        // Guava's isNullOrEmpty skips both null and "" notes, so only non-empty text reaches the
        // callback.
        if (!Strings.isNullOrEmpty(repeatableOrder.getNotes())) {
            callback.shouldShowNote(repeatableOrder.getNotes());
        }
    }

    /**
     * With notAvailable 0 only showMenuButton fires; otherwise showConfirmButton receives the
     * configure count, and showTotal both reports the sum and returns it.
     */
    private double showButton(RepeatableOrder repeatableOrder, int notAvailable, int needsConfigured,
                              RepeatOrderCreateViewTaskCallback taskCallback) {
        double total = 0;

        if (notAvailable == 0) {
            taskCallback.showMenuButton();
        } else {
            taskCallback.showConfirmButton(needsConfigured);
            total = showTotal(repeatableOrder, taskCallback);
        }

        return total;
    }

    private void showNotification(int notAvailable, boolean checkDelivers, boolean isShopOpen, RepeatOrderCreateViewTaskCallback callback) {
        callback.shouldShowNotification(notAvailable == 0, checkDelivers, isShopOpen);
    }

    /**
     * Example: repeatable details that compute 10.0 and 5.5 with the shop's discount, plus one
     * non-repeatable detail, give showTotal(15.5); the non-repeatable detail adds nothing.
     */
    private double showTotal(RepeatableOrder repeatableOrder, RepeatOrderCreateViewTaskCallback taskCallback) {
        double total = 0;

        for (RepeatOrderDetail repeatOrderDetail : repeatableOrder.getDetails()) {
            if (repeatOrderDetail.isRepeatable()) {
                total += repeatOrderDetail.calculateMenuProductTotalWithDiscount(repeatableOrder.getShop().getDiscount());
            }
        }

        taskCallback.showTotal(total);

        return total;
    }

    @Override
    public Disposable execute(final RequestValues requestValues, final RepeatOrderCreateViewTaskCallback taskCallback) {
        this.requestValues = requestValues;
        this.callback = taskCallback;

        // No scheduler is applied, so all callbacks run on the subscribing thread before execute
        // returns.
        return new Observable() {
            @Override
            protected void subscribeActual(Observer observer) {
                processOrderData(requestValues.getOrder(), requestValues.getDelivers(), taskCallback);
                shouldShowNote(requestValues.getOrder(), taskCallback);
            }
        }.subscribe();
    }

    public static class RequestValues extends Task.RequestValues {

        private RepeatableOrder order;
        private boolean delivers;

        public RequestValues(RepeatableOrder repeatableOrder, boolean delivers) {
            order = repeatableOrder;
            this.delivers = delivers;
        }

        public boolean getDelivers() {
            return delivers;
        }

        public RepeatableOrder getOrder() {
            return order;
        }
    }

    /**
     * The zero defaults are always overwritten, since the only constructor sets both fields.
     */
    public static class ResponseValue extends Task.ResponseValue {
        private int needsConfigured = 0;
        private double total = 0;

        public ResponseValue(int needsConfigured, double total) {
            this.needsConfigured = needsConfigured;
            this.total = total;
        }

        public int getNeedsConfigured() {
            return needsConfigured;
        }

        public double getTotal() {
            return total;
        }
    }

}
