/*
 * Requests the restaurants of one chain group and reports either the first group or an empty state
 * to a GroupTaskCallback. execute saves its inputs, builds a GroupsRequestDataModel from the
 * filter query parameters and the chain name, and hands it with a response callback to
 * invokeGroup. Only the first node of the result's data list is inspected. Network failures are
 * reported together with the task so it can be retried, and executeNextPage simply runs execute
 * again with the stored values.
 */
package com.renretix.shoplist.ui.presenter.tasks;

import com.renretix.models.models.filter.shops.RestaurantsForFilterQueryParameters;
import com.renretix.models.results.GetRestaurantGroupsResult;
import com.renretix.models.results.GroupsResultNode;
import com.renretix.presenters.base.ErrorDialogConfiguration;
import com.renretix.presenters.base.RetriableTask;
import com.renretix.presenters.base.Task;
import com.renretix.services.core.connection.ConnectionCallback;
import com.renretix.services.core.connection.ConnectionCallbackWrapper;
import com.renretix.services.core.connection.ConnectionError;
import com.renretix.services.core.connection.ConnectionManagerProvider;
import com.renretix.services.restaurantmanager.RestaurantGroupConnection;
import com.renretix.services.restaurantmanager.interfaces.PagingManager;
import com.renretix.shoplist.ui.presenter.callbacks.GroupTaskCallback;
import com.renretix.shoplist.ui.presenter.datamodel.GroupsRequestDataModel;

import io.reactivex.disposables.Disposable;

public class GroupTask extends RetriableTask<GroupTask.RequestValues, GroupTaskCallback> {

    private RestaurantGroupConnection connectionManager;

    public GroupTask(ConnectionManagerProvider connectionManagerProvider) {
        this.connectionManager = connectionManagerProvider.getRestaurantGroupConnectionManager();
    }

    /**
     * Copies point, country and payment method settings from the filter parameters and sends the
     * chain name as the link field. No paging state is included, so repeated calls with the same
     * values send the same request.
     */
    private GroupsRequestDataModel getDataModel(RequestValues requestValues) {
        final GroupsRequestDataModel dataModel = new GroupsRequestDataModel();
        dataModel.point = requestValues.getQueryParameters().getPoint();
        dataModel.country = requestValues.getQueryParameters().getCountryId();
        dataModel.includePaymentMethods = requestValues.getQueryParameters().getIncludedPaymentMethods();
        dataModel.link = requestValues.getChainName();
        return dataModel;
    }

    private ConnectionCallback<GetRestaurantGroupsResult> getRestaurantGroupsConnectionCallback(final GroupTaskCallback callback) {
        return new ConnectionCallbackWrapper<GetRestaurantGroupsResult>(callback) {

            @Override
            public void serviceDidFail(ConnectionError connectionError) {
                callback.onError(ErrorDialogConfiguration.NETWORK_ERROR, GroupTask.this);
            }

            @Override
            public void serviceDidSuccess(final GetRestaurantGroupsResult restaurantGroupsResult) {
                // There are three outcomes: empty data gives onGroupEmpty(null), a first node with
                // no shops gives onGroupEmpty with that node, and anything else gives
                // onGroupSuccess. Nodes after the first are ignored.
                if (!restaurantGroupsResult.getData().isEmpty()) {
                    // The cast requires the first element to be a GroupsResultNode; any other type
                    // throws ClassCastException.
                    final GroupsResultNode firstNode = (GroupsResultNode) restaurantGroupsResult.getData().get(0);
                    if (firstNode.getShops().size() > 0) {
                        callback.onGroupSuccess(firstNode);
                    } else {
                        callback.onGroupEmpty(firstNode);
                    }
                } else {
                    callback.onGroupEmpty(null);
                }
            }
        };
    }

    /**
     * Must follow an execute call, since it reuses the request values and callback that call
     * stored.
     */
    public Disposable executeNextPage() {
        return execute(requestValues, callback);
    }

    @Override
    public Disposable execute(GroupTask.RequestValues requestValues,
            GroupTaskCallback homeTaskCallback) {
        this.requestValues = requestValues;
        this.callback = homeTaskCallback;

        return connectionManager.invokeGroup(
                getDataModel(requestValues),
                getRestaurantGroupsConnectionCallback(homeTaskCallback)
        );
    }

    public static class RequestValues extends Task.RequestValues {

        private RestaurantsForFilterQueryParameters queryParameters;
        private String chainName;
        public PagingManager pagingManager;

        public RequestValues(RestaurantsForFilterQueryParameters queryParameters, String chainName) {
            this.queryParameters = queryParameters;
            this.chainName = chainName;
        }

        public String getChainName() {
            return chainName;
        }

        public RestaurantsForFilterQueryParameters getQueryParameters() {
            return queryParameters;
        }

    }
}
