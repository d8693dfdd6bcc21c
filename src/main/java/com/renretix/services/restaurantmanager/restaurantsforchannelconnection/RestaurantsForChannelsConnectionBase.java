package com.renretix.services.restaurantmanager.restaurantsforchannelconnection;

import com.renretix.models.models.filter.shops.RestaurantsForFilterQueryParameters;
import com.renretix.models.models.shopping.Channel;
import com.renretix.models.results.SearchRestaurantsResult;
import com.renretix.services.core.connection.ConnectionCallback;
import com.renretix.services.core.connection.ConnectionManager;
import com.renretix.services.restaurantmanager.SearchRestaurantsInterface;
import com.renretix.services.restaurantmanager.paging.PagingManager;

import io.reactivex.disposables.Disposable;

/**
 * Chain of responsibility. The first link whose acceptChannelResponsibility returns true sends the
 * request, and later links are not consulted. Because each constructor takes its successor, a
 * chain is built from the last link back to the first.
 */
public abstract class RestaurantsForChannelsConnectionBase {
    //--------------------------------------------------------------------------------------------
    // region Variables
    //--------------------------------------------------------------------------------------------

    private ConnectionManager<SearchRestaurantsResult, SearchRestaurantsInterface> connectionManager;
    private PagingManager pagingManager;
    private RestaurantsForChannelsConnectionBase successor;

    /**
     * Replaced on every retrieveRestaurantsForChannel call and read by subclasses through
     * getCallback. A second request on the same link therefore reports to the newer callback.
     */
    private ConnectionCallback<SearchRestaurantsResult> callback;

    // endregion


    //--------------------------------------------------------------------------------------------
    // region Getters
    //--------------------------------------------------------------------------------------------

    public ConnectionCallback<SearchRestaurantsResult> getCallback() {
        return callback;
    }

    public ConnectionManager<SearchRestaurantsResult, SearchRestaurantsInterface> getConnectionManager() {
        return connectionManager;
    }

    public PagingManager getPagingManager() {
        return pagingManager;
    }

    // endregion


    //--------------------------------------------------------------------------------------------
    // region Constructor
    //--------------------------------------------------------------------------------------------

    public RestaurantsForChannelsConnectionBase(RestaurantsForChannelsConnectionBase successor, ConnectionManager<SearchRestaurantsResult, SearchRestaurantsInterface> connectionManager, PagingManager pagingManager) {
        this.successor = successor;
        this.connectionManager = connectionManager;
        this.pagingManager = pagingManager;
    }

    // endregion


    //--------------------------------------------------------------------------------------------
    // region Protected Methods
    //--------------------------------------------------------------------------------------------

    /**
     * Accept or reject the channel responsability
     * @param channel: Channel
     * @return boolean
     */
    protected abstract boolean acceptChannelResponsibility(Channel channel);

    /**
     * Requests the restaurants of the accepted channel.
     * @param channel: Channel
     * @param parameters: RestaurantsForFilterQueryParameter
     * @return disposable
     */
    protected abstract Disposable retrieveRestaurants(Channel channel, RestaurantsForFilterQueryParameters parameters);

    // endregion



    //--------------------------------------------------------------------------------------------
    // region Public Methods
    //--------------------------------------------------------------------------------------------

    /**
     * Fetches the restaurants for the specified channel. And defines
     * the right final class that shall handle de reponsibility of gettign the restaurants.
     * @param channel Channel
     * @param parameters RestaurantsForFilterQueryParameter
     * @param callback ConnectionCallback<SearchRestaurantsResult>
     * @return Disposable retrieveRestaurantsForChannel (Super Class or Extended Class)
     */
    public Disposable retrieveRestaurantsForChannel(Channel channel, RestaurantsForFilterQueryParameters parameters, ConnectionCallback<SearchRestaurantsResult> callback) {
        // This has to be stored before retrieveRestaurants runs, because subclasses pass
        // getCallback() to executeService.
        this.callback = callback;

        if (acceptChannelResponsibility(channel)) {
            return retrieveRestaurants(channel, parameters);
        } else {
            // Every link that can reject a channel needs a non-null successor, or this line throws
            // NullPointerException. Ending the chain with a link that accepts everything, such as
            // the common channel one, keeps it from falling off the end.
            return successor.retrieveRestaurantsForChannel(channel, parameters, callback);
        }
    }

    // endregion

}
