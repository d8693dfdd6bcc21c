/*
 * Fetches an order's receipt over the network as a retriable task. execute stores the request and
 * callback in inherited fields. It then asks the receipt connection manager for the receipt by
 * order id and country id, passing a callback built by onGetInvokeReceipt. That callback turns any
 * failure into a network-error request to the caller, with this task as the Retriable, and turns a
 * success into onReceiptSuccess with the received receipt.
 */
package com.renretix.presenters.orderstatus.receipt;

import com.renretix.models.models.orderstatus.OrderStatusReceipt;
import com.renretix.presenters.base.ErrorDialogConfiguration;
import com.renretix.presenters.base.RetriableTask;
import com.renretix.presenters.base.Task;
import com.renretix.presenters.orderstatus.receipt.callback.OrderStatusReceiptTaskCallback;
import com.renretix.services.core.connection.ConnectionCallback;
import com.renretix.services.core.connection.ConnectionCallbackWrapper;
import com.renretix.services.core.connection.ConnectionError;
import com.renretix.services.core.connection.ConnectionManagerProvider;
import com.renretix.services.orderstatus.receipt.OrderStatusReceiptConnectionManager;

import io.reactivex.disposables.Disposable;

public class OrderStatusReceiptTask extends RetriableTask<OrderStatusReceiptTask.RequestValue, OrderStatusReceiptTaskCallback> {

    private OrderStatusReceiptConnectionManager orderStatusReceiptConnectionManager;

    public OrderStatusReceiptTask(ConnectionManagerProvider connectionManagerProvider) {
        // The manager is looked up once here and reused by every execute call on this task.
        this.orderStatusReceiptConnectionManager = connectionManagerProvider.getReceiptManager();
    }

    public ConnectionCallback<OrderStatusReceipt> onGetInvokeReceipt(final OrderStatusReceiptTaskCallback callback) {
        return new ConnectionCallbackWrapper<OrderStatusReceipt>(callback) {
            @Override
            public void serviceDidFail(ConnectionError error) {
                // The ConnectionError details are dropped, so every failure maps to the same
                // NETWORK_ERROR configuration. The task itself is passed as the Retriable.
                callback.onError(ErrorDialogConfiguration.NETWORK_ERROR, OrderStatusReceiptTask.this);
            }

            @Override
            public void serviceDidSuccess(OrderStatusReceipt data) {
                // The data is wrapped in a ResponseValue and unwrapped straight away, so the
                // callback receives the same receipt object the manager delivered.
                ResponseValue response = new ResponseValue(data);
                callback.onReceiptSuccess(response.getReceipt());
            }
        };
    }

    @Override
    public Disposable execute(RequestValue requestValues, OrderStatusReceiptTaskCallback oneShoCallback) {
        // Kept in fields inherited from RetriableTask, the same object that serviceDidFail hands
        // out as the Retriable.
        this.requestValues = requestValues;
        this.callback = oneShoCallback;
        // Returns the manager's Disposable to the caller. Unlike the tracking task, this class
        // keeps no reference to it.
        return orderStatusReceiptConnectionManager.invokeGetReceipt(requestValues.getOrderId(), requestValues.getCountryId(), onGetInvokeReceipt(oneShoCallback));
    }

    public static class ResponseValue extends Task.ResponseValue {

        OrderStatusReceipt receipt;

        public ResponseValue(OrderStatusReceipt receipt) {
            this.receipt = receipt;
        }

        public OrderStatusReceipt getReceipt() {
            return receipt;
        }
    }

    /**
     * Immutable pair of the order id and country id, both passed unchanged to the receipt request.
     */
    public static class RequestValue extends Task.RequestValues {

        private long orderId;
        private long countryId;

        public RequestValue(long orderId, long countryId) {
            this.orderId = orderId;
            this.countryId = countryId;
        }

        public long getCountryId() {
            return countryId;
        }

        public long getOrderId() {
            return orderId;
        }
    }

}
