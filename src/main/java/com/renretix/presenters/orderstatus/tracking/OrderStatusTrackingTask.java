/*
 * Requests live order-tracking data over the network as a retriable task. execute stores the
 * request and callback in inherited fields. It then calls the tracking connection manager with the
 * order id, expanded flag, origin and instance, and keeps the returned Disposable so
 * disposableDestroy can cancel the request later. The callback from onGetInvokeOrderTracking turns
 * any failure into a network-error request with this task as the Retriable, and turns a success
 * into onGetTracking.
 */
package com.renretix.presenters.orderstatus.tracking;

import com.renretix.models.tracking.OrderStatusTracking;
import com.renretix.presenters.base.ErrorDialogConfiguration;
import com.renretix.presenters.base.RetriableTask;
import com.renretix.presenters.base.Task;
import com.renretix.presenters.orderstatus.tracking.callback.OrderStatusTrackingTaskCallback;
import com.renretix.services.core.connection.ConnectionCallback;
import com.renretix.services.core.connection.ConnectionCallbackWrapper;
import com.renretix.services.core.connection.ConnectionError;
import com.renretix.services.core.connection.ConnectionManagerProvider;
import com.renretix.services.orderstatus.tracking.OrderStatusTrackingConnectionManager;

import io.reactivex.disposables.Disposable;

public class OrderStatusTrackingTask extends RetriableTask<OrderStatusTrackingTask.RequestValue, OrderStatusTrackingTaskCallback> {

    private OrderStatusTrackingConnectionManager orderStatusTrackingConnectionManager;
    /**
     * Holds only the most recent request. Each execute overwrites it.
     */
    private Disposable disposable;

    public OrderStatusTrackingTask(ConnectionManagerProvider connectionManagerProvider) {
        this.orderStatusTrackingConnectionManager = connectionManagerProvider.getOrderStatusTrackingManager();
    }

    /**
     * Does nothing if execute has never run. Otherwise it disposes only the latest request.
     */
    public void disposableDestroy() {
        if(disposable != null) {
            disposable.dispose();
        }
    }

    public ConnectionCallback<OrderStatusTracking> onGetInvokeOrderTracking(final OrderStatusTrackingTaskCallback callback) {
        return new ConnectionCallbackWrapper<OrderStatusTracking>(callback) {
            @Override
            public void serviceDidFail(ConnectionError error) {
                // The error details are ignored. Every failure reports NETWORK_ERROR with this
                // task as the Retriable.
                callback.onError(ErrorDialogConfiguration.NETWORK_ERROR, OrderStatusTrackingTask.this);
            }

            @Override
            public void serviceDidSuccess(OrderStatusTracking data) {
                ResponseValue response = new ResponseValue(data);
                // The callback receives the same object the manager delivered. The ResponseValue
                // wrapper does not change it.
                callback.onGetTracking(response.getOrderStatusTracking());
            }
        };
    }

    @Override
    public Disposable execute(RequestValue requestValues, OrderStatusTrackingTaskCallback oneShoCallback) {
        this.requestValues = requestValues;
        this.callback = oneShoCallback;
        // Request values are forwarded in this order: order id, expanded flag, origin, instance.
        disposable = orderStatusTrackingConnectionManager.invokeGetOrderTracking(requestValues.getOrderId(), requestValues.isExpanded(),
                requestValues.getOrigin(), requestValues.getInstance(), onGetInvokeOrderTracking(oneShoCallback));
        // The same Disposable is both stored and returned, so the caller and disposableDestroy can
        // each cancel it.
        return disposable;
    }

    /**
     * Private holder used only in serviceDidSuccess to carry the response.
     */
    private static class ResponseValue extends Task.ResponseValue {

        OrderStatusTracking orderStatusTracking;

        public ResponseValue(OrderStatusTracking orderStatusTracking) {
            this.orderStatusTracking = orderStatusTracking;
        }

        public OrderStatusTracking getOrderStatusTracking() {
            return orderStatusTracking;
        }

        public void setOrderStatusTracking(OrderStatusTracking orderStatusTracking) {
            this.orderStatusTracking = orderStatusTracking;
        }
    }

    /**
     * Mutable request parameters. The setters allow a stored request to be changed after
     * construction.
     */
    public static class RequestValue extends Task.RequestValues {

        private boolean expanded;
        /**
         * Boxed Long, so it can be null unless a caller provides a value.
         */
        private Long orderId;
        /**
         * A position string. The presenter passes null when it has no known location.
         */
        private String origin;
        /**
         * The presenter fills this with its identity hash code.
         */
        private int instance;

        public RequestValue(Long orderId, boolean expanded, String origin, int instance) {
            this.orderId = orderId;
            this.expanded = expanded;
            this.origin = origin;
            this.instance = instance;
        }

        public int getInstance() {
            return instance;
        }

        public Long getOrderId() {
            return orderId;
        }

        public String getOrigin() {
            return origin;
        }

        public boolean isExpanded() {
            return expanded;
        }

        public void setExpanded(boolean expanded) {
            this.expanded = expanded;
        }

        public void setInstance(int instance) {
            this.instance = instance;
        }

        public void setOrderId(Long orderId) {
            this.orderId = orderId;
        }

        public void setOrigin(String origin) {
            this.origin = origin;
        }
    }

}
