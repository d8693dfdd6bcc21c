/*
 * Gathers what the shop list shows about a user's orders: orders in progress, repeatable past
 * orders, or both, as chosen by two flags in the request. With both flags it runs the two requests
 * in parallel through the wrapper and merges them. With one flag it delegates to the matching
 * sub-task's execute and adapts its callback. With neither it signals continue at once. Each path
 * reports through GetOrdersTaskCallback, where onOrdersSuccess carries a ResponseValue and
 * onOrdersContinue covers failures and the nothing-to-show case.
 */
package com.renretix.shoplist.ui.presenter.tasks;

import com.renretix.models.models.orderstatus.OrderInProgress;
import com.renretix.models.models.orderstatus.orderstatusreview.ReviewDelayFlag;
import com.renretix.models.models.shopping.RepeatOrderBasicInfo;
import com.renretix.models.results.GetLastOrdersResult;
import com.renretix.models.results.OrderInProgressResponse;
import com.renretix.presenters.base.Task;
import com.renretix.services.core.connection.BiParallelOperationHelper;
import com.renretix.services.core.connection.ConnectionError;
import com.renretix.shoplist.ui.presenter.callbacks.GetOrderInProgressListCallback;
import com.renretix.shoplist.ui.presenter.callbacks.GetOrdersTaskCallback;
import com.renretix.shoplist.ui.presenter.callbacks.GetRepeatableOrdersTaskCallback;
import com.renretix.shoplist.wrappers.ParallelOrderOperationWrapper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.koin.java.KoinJavaComponent;

public class GetOrdersTask extends Task<GetOrdersTask.RequestValues, GetOrdersTaskCallback> {

    public static class RequestValues extends Task.RequestValues {

        private boolean shouldShowOrderStatus;
        private boolean shouldShowRepeatOrderWidget;
        private long countryId;
        /**
         * Coordinates stay as strings and are passed straight to the repeatable-orders request.
         */
        private String latitude;
        private String longitude;

        public RequestValues(boolean shouldShowOrderStatus, boolean shouldShowRepeatOrderWidget, long countryId, String latitude, String longitude) {
            this.shouldShowOrderStatus = shouldShowOrderStatus;
            this.shouldShowRepeatOrderWidget = shouldShowRepeatOrderWidget;
            this.countryId = countryId;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public long getCountryId() {
            return countryId;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public boolean shouldShowOrderStatus() {
            return shouldShowOrderStatus;
        }

        public boolean shouldShowRepeatOrderWidget() {
            return shouldShowRepeatOrderWidget;
        }
    }

    /**
     * On every success path below, one list may be empty but neither is replaced by null; the
     * single-source paths put a fresh empty ArrayList in the unused slot.
     */
    public static class ResponseValue extends Task.ResponseValue {

        private List<OrderInProgress> orderInProgressList;
        private List<RepeatOrderBasicInfo> repeatableOrders;

        public ResponseValue(List<OrderInProgress> orderInProgressList, List<RepeatOrderBasicInfo> repeatableOrders) {
            this.orderInProgressList = orderInProgressList;
            this.repeatableOrders = repeatableOrders;
        }

        public List<OrderInProgress> getOrderInProgressList() {
            return orderInProgressList;
        }

        public List<RepeatOrderBasicInfo> getRepeatableOrders() {
            return repeatableOrders;
        }
    }

    private GetOrderInProgressListTask orderStatusListTask;
    private GetRepeatableOrdersTask repeatableOrdersTask;
    private ParallelOrderOperationWrapper orderOperationWrapper;

    @Inject
    public GetOrdersTask(ParallelOrderOperationWrapper orderOperationWrapper) {
        this.orderOperationWrapper = orderOperationWrapper;
        // Both sub-tasks come from the Koin container rather than the injected constructor; this
        // instance keeps them for its whole lifetime.
        this.orderStatusListTask = KoinJavaComponent.get(GetOrderInProgressListTask.class);
        this.repeatableOrdersTask = KoinJavaComponent.get(GetRepeatableOrdersTask.class);
    }

    /**
     * Callback for the parallel path; its first type argument is the last-orders result and the
     * second the in-progress response, matching the order of the observables passed in execute.
     */
    private BiParallelOperationHelper.ParallelOperationCallback<GetLastOrdersResult, OrderInProgressResponse, ResponseValue> getBiWrapperCallback
            (final GetOrdersTaskCallback callback) {

        return new BiParallelOperationHelper.ParallelOperationCallback<GetLastOrdersResult, OrderInProgressResponse, ResponseValue>() {
            @Override
            public void operationDidFail() {
                // Any failure of the combined operation becomes onOrdersContinue, with no error
                // detail passed on.
                callback.onOrdersContinue();
            }

            @Override
            public ResponseValue operationDidSuccess(GetLastOrdersResult getLastOrdersResult, OrderInProgressResponse orderInProgressResponse) {

                List<OrderInProgress> orderInProgressList = new ArrayList<>();
                List<RepeatOrderBasicInfo> repeatableOrders = new ArrayList<>();

                // Orders in progress take precedence: with 2 orders in progress and 5 repeatable
                // orders, the response holds the 2 orders and an empty repeatable list; only when
                // no order is in progress are all repeatable orders copied.
                if (!orderInProgressResponse.getData().isEmpty()) {
                    // The review delay flag is read once from the stats and stamped on each order,
                    // so stats and flags must be non-null whenever data is non-empty.
                    ReviewDelayFlag reviewFlag = orderInProgressResponse.getStats().getFlags().getReviewDelay();

                    for (OrderInProgress orderInProgress: orderInProgressResponse.getData()) {
                        orderInProgress.setReviewDelayFlag(reviewFlag);
                        orderInProgressList.add(orderInProgress);
                    }

                } else {
                    repeatableOrders.addAll(getLastOrdersResult.getRepeatOrdersArray());
                }

                ResponseValue response = new ResponseValue(orderInProgressList, repeatableOrders);
                // The callback is notified here and the same response is also returned to the
                // helper.
                callback.onOrdersSuccess(response);

                return response;
            }
        };
    }

    private GetOrderInProgressListCallback getOrderInProgressListCallback(final GetOrdersTaskCallback callback) {
        return new GetOrderInProgressListCallback() {
            @Override
            public void onErrorGetOrderStatusList(ConnectionError exception) {
                callback.onOrdersContinue();
            }

            @Override
            public void onGetOrderStatusList(GetOrderInProgressListTask.ResponseValue response) {

                // Single-source success from the in-progress sub-task: its list fills the first
                // slot and the repeatable list is empty.
                ResponseValue valueResponse = new ResponseValue(response.getOrderStatusList(), new ArrayList<>());
                callback.onOrdersSuccess(valueResponse);
            }

            @Override
            public void processUnavailableError() {
                // Passed through unchanged so the caller handles an unavailable service the same
                // way on every path.
                callback.processUnavailableError();
            }
        };
    }

    private GetRepeatableOrdersTaskCallback getRepeatableOrdersTaskCallback(final GetOrdersTaskCallback callback) {
        return new GetRepeatableOrdersTaskCallback() {
            @Override
            public void onRepeatableOrdersError(ConnectionError exception) {
                callback.onOrdersContinue();
            }

            @Override
            public void onRepeatableOrdersSuccess(GetRepeatableOrdersTask.ResponseValue responseValue) {
                // Mirror of the in-progress adapter: the repeatable list fills the second slot and
                // the in-progress list is empty.
                ResponseValue valueResponse = new ResponseValue(new ArrayList<>(), responseValue.getRepeatableOrders());
                callback.onOrdersSuccess(valueResponse);
            }

            @Override
            public void processUnavailableError() {
                callback.processUnavailableError();
            }
        };
    }

    @Override
    public Disposable execute(RequestValues values, final GetOrdersTaskCallback callback) {

        // Both flags are tested first; with the branches reordered, the single-flag branches would
        // catch this case and the parallel merge would never run.
        if(values.shouldShowOrderStatus() && values.shouldShowRepeatOrderWidget()) {
            return orderOperationWrapper.executeParallelOperation(
                    repeatableOrdersTask.getObservable(values.getLatitude(), values.getLongitude()),
                    orderStatusListTask.getObservable(values.getCountryId()),
                    getBiWrapperCallback(callback));

        } else if (values.shouldShowOrderStatus()) {
            // The sub-task stores its own request and callback; its Disposable is returned so the
            // caller can cancel the request.
            return orderStatusListTask.execute(new GetOrderInProgressListTask.RequestValues(values.getCountryId()), getOrderInProgressListCallback(callback));

        } else if (values.shouldShowRepeatOrderWidget()) {
            return repeatableOrdersTask.execute(new GetRepeatableOrdersTask.RequestValues(values.getLatitude(), values.getLongitude()), getRepeatableOrdersTaskCallback(callback));

        } else {
            // The continue callback runs synchronously before returning, and an empty
            // CompositeDisposable is handed back so callers always receive a non-null Disposable.
            callback.onOrdersContinue();
            return new CompositeDisposable();
        }
    }
}
