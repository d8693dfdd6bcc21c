/*
 * Loads repeatable past orders for a location given as latitude and longitude strings. execute
 * sends the request through the last-orders connection manager, and its callback wraps the
 * result's repeat orders array into a ResponseValue or forwards the connection error.
 * getObservable returns the raw result stream, which GetOrdersTask combines with the
 * orders-in-progress request.
 */
package com.renretix.shoplist.ui.presenter.tasks;

import com.renretix.models.models.shopping.RepeatOrderBasicInfo;
import com.renretix.models.results.GetLastOrdersResult;
import com.renretix.presenters.base.Task;
import com.renretix.services.core.connection.ConnectionCallback;
import com.renretix.services.core.connection.ConnectionCallbackWrapper;
import com.renretix.services.core.connection.ConnectionError;
import com.renretix.services.core.connection.ConnectionManagerProvider;
import com.renretix.services.repeatorder.LastOrderConnectionManager;
import com.renretix.shoplist.ui.presenter.callbacks.GetRepeatableOrdersTaskCallback;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class GetRepeatableOrdersTask extends Task<GetRepeatableOrdersTask.RequestValues, GetRepeatableOrdersTaskCallback> {

    public static class RequestValues extends Task.RequestValues {

        private String latitude;
        private String longitude;

        public RequestValues(String latitude, String longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }
    }
    public static class ResponseValue extends Task.ResponseValue {

        private List<RepeatOrderBasicInfo> repeatableOrders;

        public ResponseValue(List<RepeatOrderBasicInfo> repeatableOrders) {
            this.repeatableOrders = repeatableOrders;
        }

        public List<RepeatOrderBasicInfo> getRepeatableOrders() {
            return repeatableOrders;
        }
    }

    /**
     * Obtained from the provider in the constructor and shared by execute and getObservable.
     */
    private LastOrderConnectionManager repeatableOrderConnectionManager;

    public GetRepeatableOrdersTask(ConnectionManagerProvider connectionManagerProvider) {
        this.repeatableOrderConnectionManager = connectionManagerProvider.getLastOrdersConnectionManager();
    }

    private ConnectionCallback<GetLastOrdersResult> getLastOrdersResultConnectionCallback(final GetRepeatableOrdersTaskCallback callback) {
        return new ConnectionCallbackWrapper<GetLastOrdersResult>(callback) {
            @Override
            public void serviceDidFail(ConnectionError exception) {
                callback.onRepeatableOrdersError(exception);
            }

            @Override
            public void serviceDidSuccess(GetLastOrdersResult lastOrdersResult) {
                // The repeat orders array is passed through as is; a null result would throw at
                // this call.
                ResponseValue responseValue = new ResponseValue(lastOrdersResult.getRepeatOrdersArray());
                callback.onRepeatableOrdersSuccess(responseValue);
            }
        };
    }

    /**
     * No callback is attached; the subscriber handles the result and errors, as on GetOrdersTask's
     * parallel path.
     */
    public Observable<GetLastOrdersResult> getObservable(String latitude, String longitude) {
        return repeatableOrderConnectionManager.getObservable(latitude, longitude);
    }

    @Override
    public Disposable execute(GetRepeatableOrdersTask.RequestValues requestValues, GetRepeatableOrdersTaskCallback callback) {
        // Stored before the request starts so both fields are in place when a result arrives.
        this.requestValues = requestValues;
        this.callback = callback;

        return repeatableOrderConnectionManager.invokeGetLastOrders(requestValues.getLatitude(),
                requestValues.getLongitude(), getLastOrdersResultConnectionCallback(callback));
    }
}
