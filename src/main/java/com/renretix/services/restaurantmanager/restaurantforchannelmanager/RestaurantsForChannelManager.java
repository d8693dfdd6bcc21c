/*
 * Fetches restaurants for one channel that is fixed at construction and adapts the raw search
 * result for a presenter-facing callback. retrieveRestaurants hands the channel and query
 * parameters to the first link of a RestaurantsForChannelsConnectionBase chain, and that chain
 * picks the link that handles the channel. The adapter built by getRestaurantsForChannelCallback
 * splits a successful result into shops, available filters and the restaurant count, and passes
 * failures on unchanged.
 */
package com.renretix.services.restaurantmanager.restaurantforchannelmanager;

import com.renretix.models.models.filter.shops.RestaurantAvailableSearchFilters;
import com.renretix.models.models.filter.shops.RestaurantsForFilterQueryParameters;
import com.renretix.models.models.shopping.Channel;
import com.renretix.models.models.shopping.Shop;
import com.renretix.models.results.SearchRestaurantsResult;
import com.renretix.presenters.BaseErrorCallback;
import com.renretix.services.core.connection.ConnectionCallback;
import com.renretix.services.core.connection.ConnectionCallbackWrapper;
import com.renretix.services.core.connection.ConnectionError;
import com.renretix.services.restaurantmanager.restaurantsforchannelconnection.RestaurantsForChannelsConnectionBase;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class RestaurantsForChannelManager {
    //--------------------------------------------------------------------------------------------
    // region Variables
    //--------------------------------------------------------------------------------------------

    private RestaurantsForChannelsConnectionBase restaurantsForChannelsConnectionBase;
    /**
     * There is no setter, so every retrieveRestaurants call searches this same channel; a
     * different channel needs a new manager.
     */
    private Channel selectedChannel;

    // endregion


    //--------------------------------------------------------------------------------------------
    // region Constructor
    //--------------------------------------------------------------------------------------------

    public RestaurantsForChannelManager(Channel channel, RestaurantsForChannelsConnectionBase connectionBase) {
        this.selectedChannel = channel;
        // Only this head link is called directly; it passes the channel along its successors until
        // one of them accepts it.
        this.restaurantsForChannelsConnectionBase = connectionBase;
    }

    // endregion


    /**
     * Creates a callback to execute the request
     *
     * @param callback: RestaurantsForChannelCallback
     * @return ConnectionCallback
     */
    private ConnectionCallback<SearchRestaurantsResult> getRestaurantsForChannelCallback(final RestaurantsForChannelCallback callback) {
        // A new adapter is built for each request, so each request reports to the callback passed
        // in with it; the wrapper also receives that callback, which extends BaseErrorCallback.
        final ConnectionCallback<SearchRestaurantsResult> connectionCallback = new ConnectionCallbackWrapper<SearchRestaurantsResult>(callback) {
            @Override
            public void serviceDidFail(ConnectionError connectionError) {
                // Failures are not translated; the ConnectionError is forwarded exactly as the
                // connection layer produced it.
                callback.restaurantsForChannelDidFail(connectionError);
            }

            @Override
            public void serviceDidSuccess(SearchRestaurantsResult restaurantsResult) {
                // The three values are read only on success; the count comes from the result's own
                // field, not from the size of the shop list.
                callback.restaurantsForChannelDidSuccess(restaurantsResult.getShops(),
                        restaurantsResult.getRestaurantAvailableSearchFilters(),
                        restaurantsResult.getNumberOfRestaurantsInvolvedInQuery());
            }
        };
        return connectionCallback;
    }


    // region Public Methods

    /**
     * Retrieve the restaurants for the selected channel (or predefined filters)
     * @param restaurantsForFilterQueryParameters
     * @param restaurantsForChannelCallback
     * @return Disposable retrieveRestaurants
     */
    @NonNull
    public Disposable retrieveRestaurants(RestaurantsForFilterQueryParameters restaurantsForFilterQueryParameters,
                                          final RestaurantsForChannelCallback restaurantsForChannelCallback){
        // The Disposable comes back from whichever link accepted the channel, so the caller can
        // dispose the running request.
        return restaurantsForChannelsConnectionBase.retrieveRestaurantsForChannel(selectedChannel, restaurantsForFilterQueryParameters, getRestaurantsForChannelCallback(restaurantsForChannelCallback));

    }


    /**
     * Interface to communicate with the Presenter
     */
    public interface RestaurantsForChannelCallback extends BaseErrorCallback {
        /**
         * Receives the shops of this page, the filters the result offers and the result's
         * restaurant count.
         */
        void restaurantsForChannelDidSuccess(List<Shop> shops, RestaurantAvailableSearchFilters filters, int numberOfRestaurantsInQuery);
        void restaurantsForChannelDidFail(ConnectionError connectionError);
    }

    // endregion

}
