/*
 * Fetches a single shop by id for the repeat-order screen and reports the outcome to a
 * RepeatOrderRestaurantTaskCallback. execute stores the request and callback in the inherited Task
 * fields, starts the request through the restaurant connection manager and returns its Disposable
 * so the caller can cancel it. getRestaurantByIdCallback maps the connection result: failure
 * becomes onErrorRestaurant and success becomes onSuccessRestaurant carrying the shop.
 */
package com.renretix.presenters.repeatorderdetail;

import com.renretix.models.models.shopping.Shop;
import com.renretix.models.results.GetRestaurantResult;
import com.renretix.presenters.base.Task;
import com.renretix.presenters.repeatorderdetail.callbacks.RepeatOrderRestaurantTaskCallback;
import com.renretix.services.core.connection.ConnectionCallback;
import com.renretix.services.core.connection.ConnectionCallbackWrapper;
import com.renretix.services.core.connection.ConnectionError;
import com.renretix.services.core.connection.ConnectionManagerProvider;
import com.renretix.services.restaurantmanager.GetRestaurantConnectionManager;

import io.reactivex.disposables.Disposable;

public class RepeatOrderRestaurantTask extends Task<RepeatOrderRestaurantTask.RequestValues, RepeatOrderRestaurantTaskCallback> {

    private GetRestaurantConnectionManager restaurantIdConnectionManager;

    /**
     * The connection manager is taken once from the provider and reused by every execute call.
     */
    public RepeatOrderRestaurantTask(ConnectionManagerProvider connectionManagerProvider) {
        this.restaurantIdConnectionManager = connectionManagerProvider.getRestaurantConnectionManager();
    }

    /**
     * The wrapper is also handed the callback; the two overrides below pick which callback method
     * runs, and the error details are not passed on.
     */
    private ConnectionCallback<GetRestaurantResult> getRestaurantByIdCallback(final RepeatOrderRestaurantTaskCallback callback) {
        return new ConnectionCallbackWrapper<GetRestaurantResult>(callback) {
            @Override
            public void serviceDidFail(ConnectionError error) {
                callback.onErrorRestaurant();
            }

            @Override
            public void serviceDidSuccess(GetRestaurantResult response) {
                ResponseValue responseValue = new ResponseValue(response.getShop());
                callback.onSuccessRestaurant(responseValue);
            }
        };
    }

    @Override
    public Disposable execute(RepeatOrderRestaurantTask.RequestValues requestValues, RepeatOrderRestaurantTaskCallback callback) {
        this.requestValues = requestValues;
        this.callback = callback;

        // The second argument is always null here; the include string is passed through as given.
        return restaurantIdConnectionManager.getRestaurantById(requestValues.getId(), null, requestValues.getPaymentMethodIncludes(), getRestaurantByIdCallback(callback));
    }

    /**
     * Shop id plus the payment-method include string the presenter gets from
     * TrackingRepeatOrderWrapper.
     */
    public static class RequestValues extends Task.RequestValues {
        private long id;
        private String paymentMethodIncludes;

        public RequestValues(long id, String paymentMethodIncludes) {
            this.id = id;
            this.paymentMethodIncludes = paymentMethodIncludes;
        }

        public long getId() {
            return id;
        }

        public String getPaymentMethodIncludes() {
            return paymentMethodIncludes;
        }
    }

    public static class ResponseValue extends Task.ResponseValue {
        private Shop shop;

        public ResponseValue(Shop shop) {
            this.shop = shop;
        }

        public Shop getShop() {
            return shop;
        }
    }
}
