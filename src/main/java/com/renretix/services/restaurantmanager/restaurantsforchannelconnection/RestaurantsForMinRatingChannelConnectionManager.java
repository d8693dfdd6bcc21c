/*
 * Chain link for best-rating channels. It accepts a channel only when isBestRating() is true, and
 * other channels go on to the successor. It asks the min-rating search for restaurants at the
 * fixed minimum rating of 4, using the request's location, country, area and payment methods, plus
 * the shared paging position and tracking identifiers.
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

public class RestaurantsForMinRatingChannelConnectionManager extends RestaurantsForChannelsConnectionBase {
    //--------------------------------------------------------------------------------------------
    // region Constants
    //--------------------------------------------------------------------------------------------

    private final int MIN_RATING = 4;

    // endregion


    //--------------------------------------------------------------------------------------------
    // region Constructor
    //--------------------------------------------------------------------------------------------

    public RestaurantsForMinRatingChannelConnectionManager(RestaurantsForChannelsConnectionBase successor, ConnectionManager<SearchRestaurantsResult, SearchRestaurantsInterface> connectionManager, PagingManager pagingManager) {
        super(successor, connectionManager, pagingManager);
    }

    // endregion


    @Override
    protected boolean acceptChannelResponsibility(Channel channel) {
        // On false the base forwards to the successor, so a null successor throws
        // NullPointerException for any channel that is not best-rating.
        return channel.isBestRating();
    }

    @Override
    protected Disposable retrieveRestaurants(Channel channel, RestaurantsForFilterQueryParameters parameters) {
        SearchRestaurantsInterface service = getConnectionManager().createRequest(SearchRestaurantsInterface.class);
        PagingManager pagingManager = getPagingManager();
        // MIN_RATING, fixed at 4 for every instance, takes the place where the common link passes
        // the channel ID; the business type is sent as null.
        Observable<SearchRestaurantsResult> observable = service.searchRestaurantsForMinRatingChannel(
                parameters.getPoint(),
                parameters.getCountryId(),
                parameters.getArea(),
                MIN_RATING,
                parameters.getIncludedPaymentMethods(),
                pagingManager.getOffset(),
                pagingManager.getPageSize(),
                true,
                null,
                parameters.getGaTrackingId(),
                parameters.getGaClientId());
        // Delivery goes through the callback that the base saved just before this method ran.
        return getConnectionManager().executeService(observable, getCallback());
    }
}
