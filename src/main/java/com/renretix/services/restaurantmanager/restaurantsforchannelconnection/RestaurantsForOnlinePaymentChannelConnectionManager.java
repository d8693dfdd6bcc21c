/*
 * Chain link for online-payment channels. It accepts a channel only when isOnlinePaymentChannel()
 * is true; otherwise the base hands the channel to the successor. It queries the online-payment
 * search with location, country and area, both payment-method lists, the shared paging position
 * and the tracking identifiers.
 */
package com.renretix.services.restaurantmanager.restaurantsforchannelconnection;

import com.renretix.models.models.filter.shops.RestaurantsForFilterQueryParameters;
import com.renretix.models.models.shopping.Channel;
import com.renretix.models.results.SearchRestaurantsResult;
import com.renretix.services.core.connection.ConnectionManager;
import com.renretix.services.restaurantmanager.SearchRestaurantsInterface;
import com.renretix.services.restaurantmanager.paging.PagingManager;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class RestaurantsForOnlinePaymentChannelConnectionManager extends RestaurantsForChannelsConnectionBase {

    public RestaurantsForOnlinePaymentChannelConnectionManager(RestaurantsForChannelsConnectionBase successor, ConnectionManager<SearchRestaurantsResult, SearchRestaurantsInterface> connectionManager, PagingManager pagingManager) {
        super(successor, connectionManager, pagingManager);
    }

    @Override
    protected boolean acceptChannelResponsibility(Channel channel) {
        // A false result hands the channel to the successor, so a null successor throws
        // NullPointerException for other channels.
        return channel.isOnlinePaymentChannel();
    }

    @Override
    protected Disposable retrieveRestaurants(Channel channel, RestaurantsForFilterQueryParameters parameters) {
        SearchRestaurantsInterface service = getConnectionManager().createRequest(SearchRestaurantsInterface.class);
        PagingManager pagingManager = getPagingManager();
        // Two payment lists are sent: the online payment method IDs take the place where the
        // common link passes the channel ID, and the included payment methods follow as in the
        // other links.
        Observable<SearchRestaurantsResult> observable = service.searchRestaurantsForOnlinePaymentMethodsChannel(
                parameters.getPoint(),
                parameters.getCountryId(),
                parameters.getArea(),
                parameters.getOnlinePaymentMethodsIdList(),
                parameters.getIncludedPaymentMethods(),
                pagingManager.getOffset(),
                pagingManager.getPageSize(),
                true,
                null,
                parameters.getGaTrackingId(),
                parameters.getGaClientId());
        // The callback used here is the one the base stored for this request.
        return getConnectionManager().executeService(observable, getCallback());
    }
}
