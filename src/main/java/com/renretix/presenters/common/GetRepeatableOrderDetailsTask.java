/*
 * Fetches a repeatable order by its id and reports the order, a not-found outcome for the shop, or
 * an error. execute stores the request and callback, then delegates to invokeRepeatableOrderById.
 * That method hands the order id to the repeat-order connection manager along with a wrapper
 * callback. The wrapper's not-found path reads the shop id from the stored request, so the request
 * must be stored before the service answers.
 */
package com.renretix.presenters.common;

import com.renretix.models.models.shopping.RepeatableOrder;
import com.renretix.presenters.base.ErrorDialogConfiguration;
import com.renretix.presenters.base.RetriableTask;
import com.renretix.presenters.base.Task;
import com.renretix.presenters.common.callback.GetRepeatableOrderDetailsTaskCallback;
import com.renretix.services.core.connection.ConnectionCallback;
import com.renretix.services.core.connection.ConnectionCallbackWrapper;
import com.renretix.services.core.connection.ConnectionError;
import com.renretix.services.core.connection.ConnectionManagerProvider;
import com.renretix.services.repeatorder.RepeatableConnectionManager;
import com.renretix.services.usermanager.GetRepeatableOrderByIdResult;

import io.reactivex.disposables.Disposable;

/**
 * Gets the repeatable order information
 */
public class GetRepeatableOrderDetailsTask extends RetriableTask<GetRepeatableOrderDetailsTask.RequestValues, GetRepeatableOrderDetailsTaskCallback> {

    /**
     * Obtained once from the provider in the constructor. Every call of this task goes through it.
     */
    private RepeatableConnectionManager repeatableConnectionManager;

    public GetRepeatableOrderDetailsTask(final ConnectionManagerProvider connectionManagerProvider) {
        this.repeatableConnectionManager = connectionManagerProvider.getRepeatableOrderConnectionManager();
    }

    private ConnectionCallback<GetRepeatableOrderByIdResult> getRepeatableOrderByIdCallback(final GetRepeatableOrderDetailsTaskCallback callback) {
        return new ConnectionCallbackWrapper<GetRepeatableOrderByIdResult>(callback) {

            @Override
            public void serviceDidFail(ConnectionError connectionError) {
                // A not-found error is reported separately with the shop id. Every other failure
                // becomes the repeat-order error dialog, with this task passed as the second
                // argument.
                if (connectionError.isNotFound()) {
                    callback.onRepeatableOrderDetailsNotFound(requestValues.getShopId());
                } else {
                    callback.onError(ErrorDialogConfiguration.REPEAT_ORDER_ERROR, GetRepeatableOrderDetailsTask.this);
                }
            }

            @Override
            public void serviceDidSuccess(GetRepeatableOrderByIdResult result) {
                // Whatever getOrders returns becomes the response's repeatable order, unchanged.
                callback.onRepeatableOrderDetailsSuccess(new GetRepeatableOrderDetailsTask.ResponseValue(result.getOrders()));
            }
        };
    }

    /**
     * Does not store request values itself. The not-found path reads requestValues, which only
     * execute sets.
     */
    public Disposable invokeRepeatableOrderById(Long orderId, final GetRepeatableOrderDetailsTaskCallback callback){
        return repeatableConnectionManager.invokeRepeatableOrderById(orderId, getRepeatableOrderByIdCallback(callback));
    }

    @Override
    public Disposable execute(final GetRepeatableOrderDetailsTask.RequestValues requestValues, final GetRepeatableOrderDetailsTaskCallback callback) {
        this.requestValues = requestValues;
        this.callback = callback;
        return invokeRepeatableOrderById(requestValues.getOrderId(), callback);
    }

    public static class RequestValues extends Task.RequestValues {
        private Long orderId;
        private Long shopId;

        public RequestValues(Long orderId, Long shopId) {
            this.orderId = orderId;
            this.shopId = shopId;
        }

        public Long getOrderId() {
            return orderId;
        }

        public Long getShopId() {
            return shopId;
        }
    }

    public static class ResponseValue extends com.renretix.presenters.base.Task.ResponseValue {
        private RepeatableOrder repeatableOrder;

        public ResponseValue(RepeatableOrder repeatableOrder) {
            this.repeatableOrder = repeatableOrder;
        }

        public RepeatableOrder getRepeatableOrder() {
            return repeatableOrder;
        }
    }
}
