/*
 * Sends a restaurant filter search built from a user's filter preference. executeFilter turns the
 * preference into a query map and adds the gaClientId and gaUserId strings. It builds the request
 * through the shared connection manager, which runs it and reports to the caller's callback.
 */
package com.renretix.services.restaurantmanager.restaurantfilter;

import com.renretix.models.models.filter.UserRestaurantFilterPreference;
import com.renretix.models.results.SearchRestaurantsResult;
import com.renretix.services.core.connection.ConnectionCallback;
import com.renretix.services.core.connection.ConnectionManager;
import com.renretix.services.restaurantmanager.SearchRestaurantsInterface;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class RestaurantFilterConnectionManager {
    //--------------------------------------------------------------------------------------------
    // region Variables
    //--------------------------------------------------------------------------------------------

    private ConnectionManager<SearchRestaurantsResult, SearchRestaurantsInterface> connectionManager;

    // endregion

    //--------------------------------------------------------------------------------------------
    // region Constructors
    //--------------------------------------------------------------------------------------------

    public RestaurantFilterConnectionManager(ConnectionManager<SearchRestaurantsResult, SearchRestaurantsInterface> connectionManager) {
        // The connection manager is held for the object's lifetime and used for every filter
        // request, both to build each service call and to run it.
        this.connectionManager = connectionManager;
    }

    // endregion

    //--------------------------------------------------------------------------------------------
    // region Public Methods
    //--------------------------------------------------------------------------------------------

    public Disposable executeFilter(UserRestaurantFilterPreference userRestaurantFilterPreference,
                                    String gaClientId,
                                    String gaUserId,
                                    ConnectionCallback<SearchRestaurantsResult> connectionCallback) {
        // createQueryMap is called directly on the argument, so a null preference throws
        // NullPointerException before any request is built.
        Observable<SearchRestaurantsResult> request = connectionManager.createRequest(SearchRestaurantsInterface.class).
                filterRestaurants(userRestaurantFilterPreference.createQueryMap(), gaClientId, gaUserId);
        // The Disposable from the connection manager is returned unchanged, so the caller keeps
        // the handle it needs to dispose this request.
        return connectionManager.executeService(request, connectionCallback);
    }

    //endregion
}
