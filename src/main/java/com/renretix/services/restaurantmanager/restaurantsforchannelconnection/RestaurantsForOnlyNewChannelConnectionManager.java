/*
 * Chain link for only-new channels. It takes a channel only when isOnlyNewChannel() is true, and
 * the base forwards any other channel to the successor. It calls the only-new search with
 * location, country, area and payment methods, plus the shared offset and page size and the
 * tracking identifiers.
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

public class RestaurantsForOnlyNewChannelConnectionManager extends RestaurantsForChannelsConnectionBase {

    public RestaurantsForOnlyNewChannelConnectionManager(RestaurantsForChannelsConnectionBase successor, ConnectionManager<SearchRestaurantsResult, SearchRestaurantsInterface> connectionManager, PagingManager pagingManager) {
        super(successor, connectionManager, pagingManager);
    }

    @Override
    protected boolean acceptChannelResponsibility(Channel channel) {
        // If this is false the base calls the successor, which throws NullPointerException when it
        // is null.
        return channel.isOnlyNewChannel();
    }

    @Override
    protected Disposable retrieveRestaurants(Channel channel, RestaurantsForFilterQueryParameters parameters) {
        SearchRestaurantsInterface service = getConnectionManager().createRequest(SearchRestaurantsInterface.class);
        PagingManager pagingManager = getPagingManager();
        // The literal true fills the place where the common link sends the channel ID, and the
        // business type goes out as null.
        Observable<SearchRestaurantsResult> observable = service.searchRestaurantsForOnlyNewsChannel(
                parameters.getPoint(),
                parameters.getCountryId(),
                parameters.getArea(),
                true,
                parameters.getIncludedPaymentMethods(),
                pagingManager.getOffset(),
                pagingManager.getPageSize(),
                true,
                null,
                parameters.getGaTrackingId(),
                parameters.getGaClientId());
        // Outcome is reported through the callback saved by the base for this call.
        return getConnectionManager().executeService(observable, getCallback());
    }

}
