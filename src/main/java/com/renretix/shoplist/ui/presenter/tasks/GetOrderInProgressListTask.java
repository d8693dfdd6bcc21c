/*
 * Fetches the orders in progress for a country in two ways. execute calls the connection manager
 * with a callback that wraps the result into a ResponseValue. getObservable exposes the raw
 * response stream so another task can combine it with other requests. The callback relays success
 * with the response's data list and failure with the connection error.
 */
package com.renretix.shoplist.ui.presenter.tasks;

import com.renretix.models.models.orderstatus.OrderInProgress;
import com.renretix.models.results.OrderInProgressResponse;
import com.renretix.presenters.base.Task;
import com.renretix.services.core.connection.ConnectionCallback;
import com.renretix.services.core.connection.ConnectionCallbackWrapper;
import com.renretix.services.core.connection.ConnectionError;
import com.renretix.services.core.connection.ConnectionManagerProvider;
import com.renretix.services.orderstatus.inprogress.OrderInProgressGetConnectionManager;
import com.renretix.shoplist.ui.presenter.callbacks.GetOrderInProgressListCallback;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class GetOrderInProgressListTask extends Task<GetOrderInProgressListTask.RequestValues, GetOrderInProgressListCallback> {

    /**
     * Taken from the provider once in the constructor and shared by execute and getObservable.
     */
    private OrderInProgressGetConnectionManager orderStatusGetConnectionManager;

    public GetOrderInProgressListTask(ConnectionManagerProvider connectionManagerProvider) {
        this.orderStatusGetConnectionManager = connectionManagerProvider.getOrderInProgressManager();
    }

    public static class RequestValues extends Task.RequestValues {

        private long countryId;

        public RequestValues(long countryId) {
            this.countryId = countryId;
        }

        public long getCountryId() {
            return countryId;
        }
    }

    public static class ResponseValue extends Task.ResponseValue {

        private List<OrderInProgress> orderInProgressList;

        public ResponseValue(List<OrderInProgress> orderInProgressList) {
            this.orderInProgressList = orderInProgressList;
        }

        /**
         * Returns the same list passed to the constructor, not a copy.
         */
        public List<OrderInProgress> getOrderStatusList() {
            return orderInProgressList;
        }
    }

    /**
     * No callback is attached here; the subscriber handles results and errors itself, as
     * GetOrdersTask does on its parallel path.
     */
    public Observable<OrderInProgressResponse> getObservable(long countryId) {
        return orderStatusGetConnectionManager.getObservable(countryId);
    }

    /**
     * The wrapper also receives the callback; the two overrides below decide what reaches the
     * caller for success and failure.
     */
    public ConnectionCallback<OrderInProgressResponse> onGetInvokeGetOrderStatusList(final GetOrderInProgressListCallback callback) {
        return new ConnectionCallbackWrapper<OrderInProgressResponse>(callback) {
            @Override
            public void serviceDidSuccess(OrderInProgressResponse result) {
                // The response's data list is passed through as is; a null result would throw at
                // this call.
                ResponseValue response = new ResponseValue(result.getData());
                callback.onGetOrderStatusList(response);
            }

            @Override
            public void serviceDidFail(ConnectionError exception) {
                callback.onErrorGetOrderStatusList(exception);
            }
        };
    }

    @Override
    public Disposable execute(GetOrderInProgressListTask.RequestValues requestValues, GetOrderInProgressListCallback callback) {
        // Stored before the request starts, so both fields are set before any result can arrive.
        this.requestValues = requestValues;
        this.callback = callback;
        return orderStatusGetConnectionManager
                .invokeGetOrderStatusInProgress(requestValues.getCountryId(),
                        onGetInvokeGetOrderStatusList(callback));
    }


}
