/*
 * Catch-all link of the channel connection chain: it accepts any channel and queries the
 * common-channel search. The query uses the request's location, country, area, channel ID and
 * payment methods, plus the shared paging position and tracking identifiers. Because acceptance is
 * unconditional, any successor given to this link is never reached.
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

public class RestaurantsForCommonChannelConnectionManager extends RestaurantsForChannelsConnectionBase {
    //--------------------------------------------------------------------------------------------
    // region Constructor
    //--------------------------------------------------------------------------------------------

    public RestaurantsForCommonChannelConnectionManager(RestaurantsForChannelsConnectionBase successor, ConnectionManager<SearchRestaurantsResult, SearchRestaurantsInterface> connectionManager, PagingManager pagingManager) {
        super(successor, connectionManager, pagingManager);
    }

    // endregion

    /**
     * Accepts every channel.
     * @param channel: Channel
     * @return boolean: True
     */
    @Override
    protected boolean acceptChannelResponsibility(Channel channel) {
        // Returning true means the base class never calls this link's successor, whatever the
        // channel holds.
        return true;
    }

    /**
     * Calls the common channel search API with the query and paging parameters
     * @param channel: Channel
     * @param parameters: RestaurantsForFilterQueryParameter
     * @return disposable
     */
    @Override
    protected Disposable retrieveRestaurants(Channel channel, RestaurantsForFilterQueryParameters parameters) {
        SearchRestaurantsInterface service = getConnectionManager().createRequest(SearchRestaurantsInterface.class);
        PagingManager pagingManager = getPagingManager();
        // Offset and page size are read from the shared PagingManager at call time, so the page
        // must be set before calling; a null vertical sends a null business type instead of
        // throwing.
        Observable<SearchRestaurantsResult> observable = service.searchRestaurantsForCommonChannel(
                parameters.getPoint(),
                parameters.getCountryId(),
                parameters.getArea(),
                parameters.getChannelId(),
                parameters.getIncludedPaymentMethods(),
                pagingManager.getOffset(),
                pagingManager.getPageSize(),
                true,
                parameters.getVertical() != null ? parameters.getVertical().getBusinessType() : null,
                parameters.getGaTrackingId(),
                parameters.getGaClientId());
        // getCallback returns the callback that the base stored in retrieveRestaurantsForChannel
        // just before calling this method.
        return getConnectionManager().executeService(observable, getCallback());
    }

}
