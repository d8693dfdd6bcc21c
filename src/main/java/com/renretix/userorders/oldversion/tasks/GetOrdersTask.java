/*
 * Fetches one page of the logged user's orders for a country and order state, then reports the
 * outcome to a GetOrdersTaskCallback. execute stores the request values and the callback, then
 * asks the orders connection manager for the page at the paging manager's current offset and page
 * size. When the response arrives, the anonymous connection callback updates the shared paging
 * manager. It then sends the orders to the pending or confirmed handlers by comparing the state
 * with "PENDING". Failures go to onError with a network error configuration and with this task
 * itself.
 */
package com.renretix.userorders.oldversion.tasks;

import com.renretix.models.models.shopping.OrdersListData;
import com.renretix.models.results.GetOrdersResult;
import com.renretix.presenters.base.ErrorDialogConfiguration;
import com.renretix.presenters.base.RetriableTask;
import com.renretix.presenters.base.Task;
import com.renretix.services.core.connection.ConnectionCallback;
import com.renretix.services.core.connection.ConnectionCallbackWrapper;
import com.renretix.services.core.connection.ConnectionError;
import com.renretix.services.core.connection.ConnectionManagerProvider;
import com.renretix.userorders.oldversion.OrdersPagingManager;
import com.renretix.userorders.oldversion.callbacks.GetOrdersTaskCallback;
import com.renretix.userorders.oldversion.connection.OrdersConnectionManager;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * {@link Task} to get the logged user's orders.
 */
public class GetOrdersTask extends RetriableTask<GetOrdersTask.RequestValues, GetOrdersTaskCallback> {
    /**
     * Fetched once from the provider in the constructor and reused by every execute call.
     */
    private OrdersConnectionManager connectionManager;

    public GetOrdersTask(ConnectionManagerProvider managerProvider) {
        connectionManager = managerProvider.getOrdersConnectionManager();
    }

    /**
     * This ConnectionCallback returns the list of order we have available in the Service.
     * @return The ConnectionCallback.
     */
    private ConnectionCallback<GetOrdersResult> getOrdersCallback(final GetOrdersTaskCallback callback) {
        return new ConnectionCallbackWrapper<GetOrdersResult>(callback) {
            @Override
            public void serviceDidFail(ConnectionError connectionError) {
                // The ConnectionError is not passed on; the callback only receives the fixed
                // network error configuration and the task.
                callback.onError(ErrorDialogConfiguration.NETWORK_ERROR, GetOrdersTask.this);
            }

            @Override
            public void serviceDidSuccess(GetOrdersResult getOrdersResult) {
                // This reads the requestValues field, not the execute argument, so the paging
                // manager is the one from the latest execute call. Page and total change only on
                // success, so a failed call leaves paging where it was.
                requestValues.getOrdersPagingManager().incrementPageNumber();
                requestValues.getOrdersPagingManager().setTotalItems(getOrdersResult.getTotal());

                List<OrdersListData> orders = getOrdersResult.getOrders();

                // A null order list and an empty one are both reported as empty for the requested
                // state.
                if (orders != null && !orders.isEmpty()) {
                    // Only the exact string "PENDING" counts as pending; any other state,
                    // including null, goes to the confirmed callbacks.
                    if ("PENDING".equals(requestValues.getState())) {
                        for(OrdersListData order : orders) {
                            // Each order is flagged as pending before the list is handed on, so
                            // receivers can tell the two kinds apart per item.
                            order.setPendingOrder(true);
                        }
                        callback.onPendingOrdersSuccess(orders);
                    } else {
                        callback.onConfirmedOrdersSuccess(orders);
                    }
                } else {
                    if ("PENDING".equals(requestValues.getState())) {
                        callback.onPendingOrdersEmpty();
                    } else {
                        callback.onConfirmedOrdersEmpty();
                    }
                }
            }
        };
    }

    @Override
    public Disposable execute(GetOrdersTask.RequestValues requestValues, GetOrdersTaskCallback callback) {
        // Kept in fields because the connection callback reads them later, when the response
        // arrives.
        this.requestValues = requestValues;
        this.callback = callback;

        // The returned Disposable comes straight from the connection manager, so the caller can
        // dispose of the pending request through it.
        return connectionManager.getUserOrders(requestValues.getCountryId(), requestValues.getOrdersPagingManager().getOffset(), requestValues.getOrdersPagingManager().getPageSize(), requestValues.getState(), getOrdersCallback(callback));
    }

    /**
     * Immutable request holder. The OrdersPagingManager it carries is shared, and the task mutates
     * it on each successful response.
     */
    public static class RequestValues extends Task.RequestValues {
        private long countryId;
        private OrdersPagingManager ordersPagingManager;
        private String state;

        public RequestValues(long countryId, OrdersPagingManager ordersPagingManager, String state) {
            this.countryId = countryId;
            this.ordersPagingManager = ordersPagingManager;
            this.state = state;
        }

        public long getCountryId() {
            return countryId;
        }

        public OrdersPagingManager getOrdersPagingManager() {
            return ordersPagingManager;
        }

        public String getState() {
            return state;
        }
    }
}
