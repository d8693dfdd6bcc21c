/*
 * Loads one shop either by numeric id or by link, sending a point and a payment-methods string
 * along, and fills in the shop's hours and schedule before reporting it. RequestValues.isByLink
 * decides which lookup runs. Both lookups share one callback, which reads requestValues to tag the
 * response, so execute must store the request values before the call. A transport failure is
 * reported with the featured product error configuration and this task; a response without a shop
 * goes to the empty-result callback.
 */
package com.renretix.shoplist.ui.presenter.tasks;

import com.google.common.base.Strings;
import com.renretix.managers.RestaurantHoursAndScheduleManager;
import com.renretix.models.models.shopping.Shop;
import com.renretix.models.results.GetRestaurantResult;
import com.renretix.presenters.base.ErrorDialogConfiguration;
import com.renretix.presenters.base.RetriableTask;
import com.renretix.presenters.base.Task;
import com.renretix.services.core.connection.ConnectionCallback;
import com.renretix.services.core.connection.ConnectionCallbackWrapper;
import com.renretix.services.core.connection.ConnectionError;
import com.renretix.services.core.connection.ConnectionManagerProvider;
import com.renretix.services.restaurantmanager.GetRestaurantConnectionManager;
import com.renretix.shoplist.ui.presenter.callbacks.GetRestaurantTaskCallback;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

@Deprecated
public class GetRestaurantTask extends RetriableTask<GetRestaurantTask.RequestValues, GetRestaurantTaskCallback> {

    public static class ResponseValue extends Task.ResponseValue {

        private Shop shop;
        private boolean byLink;

        public ResponseValue(Shop shop, boolean byLink) {
            this.shop = shop;
            this.byLink = byLink;
        }

        public Shop getShop() {
            return shop;
        }

        public boolean isByLink() {
            return byLink;
        }
    }

    public static class RequestValues extends Task.RequestValues {

        /**
         * Public fields read directly by execute; each constructor sets only one of id or link, so
         * the other keeps its default of 0 or null.
         */
        public long restaurantId;
        public String point;
        public String paymentMethods;
        public String restaurantLink;

        public RequestValues(long restaurantId, String point, String paymentMethods) {
            this.restaurantId = restaurantId;
            this.point = point;
            this.paymentMethods = paymentMethods;
        }

        public RequestValues(String restaurantLink, String point, String paymentMethods) {
            this.restaurantLink = restaurantLink;
            this.point = point;
            this.paymentMethods = paymentMethods;
        }

        /**
         * True only for a non-null, non-empty link; a link constructor given "" therefore falls
         * back to the id lookup with restaurantId 0.
         */
        public boolean isByLink() {
            return !Strings.isNullOrEmpty(restaurantLink);
        }
    }

    private GetRestaurantConnectionManager restaurantIdConnectionManager;
    private RestaurantHoursAndScheduleManager scheduleManager;

    @Inject
    public GetRestaurantTask(ConnectionManagerProvider connectionManagerProvider, RestaurantHoursAndScheduleManager scheduleManager) {
        this.restaurantIdConnectionManager = connectionManagerProvider.getRestaurantConnectionManager();
        this.scheduleManager = scheduleManager;
    }

    private ConnectionCallback<GetRestaurantResult> getRestaurantByIdCallback(final GetRestaurantTaskCallback callback) {
        return new ConnectionCallbackWrapper<GetRestaurantResult>(callback) {
            @Override
            public void serviceDidFail(ConnectionError exception) {
                callback.onError(ErrorDialogConfiguration.FEATURED_PRODUCT_ERROR, GetRestaurantTask.this);
            }

            @Override
            public void serviceDidSuccess(GetRestaurantResult result) {
                if (result.getShop() == null) {
                    callback.onGetRestaurantEmptyResult();
                } else {
                    Shop responseShop = result.getShop();
                    // Mutates the shop in place, so the callback receives it with hours and
                    // schedule already computed.
                    scheduleManager.calculateHoursAndSchedule(responseShop);
                    // byLink is read from the stored request values when the response arrives, not
                    // captured when the request was sent.
                    GetRestaurantTask.ResponseValue response = new GetRestaurantTask.ResponseValue(responseShop, requestValues.isByLink());
                    callback.onGetRestaurantSuccess(response);
                }
            }
        };
    }

    @Override
    public Disposable execute(RequestValues requestValues, GetRestaurantTaskCallback callback) {
        this.requestValues = requestValues;
        this.callback = callback;

        // Chooses the endpoint; both branches send the same point and payment methods and share
        // the same callback.
        if (requestValues.isByLink()) {
            return restaurantIdConnectionManager.getRestauantByLink(requestValues.restaurantLink, requestValues.point,
                    requestValues.paymentMethods, getRestaurantByIdCallback(callback));
        } else {
            return restaurantIdConnectionManager.getRestaurantById(requestValues.restaurantId, requestValues.point,
                    requestValues.paymentMethods, getRestaurantByIdCallback(callback));

        }
    }
}
