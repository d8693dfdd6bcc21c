/*
 * Builds a fixed chain of seven restaurant-search managers, each tied to a channel, linked through
 * their successor constructor argument. Each manager gets its own new `ConnectionManagerImpl`. All
 * of them share the one `Retrofit.Builder`, the `ConnectionErrorHandler` passed to this provider
 * and the `PagingManager` given to the chain factory. Only `createChannelConnectionManagerChain`
 * is public. The private factories exist so that the nesting there reads as the chain order.
 */
package com.renretix.services.core.connection

import com.renretix.models.results.SearchRestaurantsResult
import com.renretix.services.restaurantmanager.SearchRestaurantsInterface
import com.renretix.services.restaurantmanager.paging.PagingManager
import com.renretix.services.restaurantmanager.restaurantsforchannelconnection.RestaurantsForChannelsConnectionBase
import com.renretix.services.restaurantmanager.restaurantsforchannelconnection.RestaurantsForCommonChannelConnectionManager
import com.renretix.services.restaurantmanager.restaurantsforchannelconnection.RestaurantsForDiscountChannelConnectionManager
import com.renretix.services.restaurantmanager.restaurantsforchannelconnection.RestaurantsForFavoriteChannelConnectionManager
import com.renretix.services.restaurantmanager.restaurantsforchannelconnection.RestaurantsForMinRatingChannelConnectionManager
import com.renretix.services.restaurantmanager.restaurantsforchannelconnection.RestaurantsForOnlinePaymentChannelConnectionManager
import com.renretix.services.restaurantmanager.restaurantsforchannelconnection.RestaurantsForOnlyNewChannelConnectionManager
import com.renretix.services.restaurantmanager.restaurantsforchannelconnection.RestaurantsForStampsChannelConnectionManager
import retrofit2.Retrofit

/**
 * Both constructor parameters are public `val`s and are passed unchanged into every connection
 * manager this provider creates.
 */
class ChannelConnectionProvider(
    val retrofit: Retrofit.Builder,
    val errorHandler: ConnectionErrorHandler,
) {

    /**
     * This builds a new instance on every call, so no two managers in a chain share a connection
     * manager. They all do share the same builder instance.
     */
    private fun createSearchRestaurantConnectionManager(): ConnectionManager<SearchRestaurantsResult?, SearchRestaurantsInterface> =
        ConnectionManagerImpl(retrofit, errorHandler)

    /**
     * The chain below passes `null` here, which makes this common manager the tail with no
     * successor.
     */
    private fun getChannelConnectionManager(
        succesor: RestaurantsForChannelsConnectionBase?,
        pagingManager: PagingManager,
    ): RestaurantsForCommonChannelConnectionManager =
        RestaurantsForCommonChannelConnectionManager(succesor, createSearchRestaurantConnectionManager(), pagingManager)

    /**
     * This has the same shape as the other per-channel factories: the caller's successor, a fresh
     * search connection manager and the shared paging manager.
     */
    private fun getDiscountChannelConnectionManager(
        succesor: RestaurantsForChannelsConnectionBase?,
        pagingManager: PagingManager,
    ): RestaurantsForDiscountChannelConnectionManager =
        RestaurantsForDiscountChannelConnectionManager(succesor, createSearchRestaurantConnectionManager(), pagingManager)

    private fun getFavoriteChannelConnectionManager(
        succesor: RestaurantsForChannelsConnectionBase?,
        pagingManager: PagingManager,
    ): RestaurantsForFavoriteChannelConnectionManager =
        RestaurantsForFavoriteChannelConnectionManager(succesor, createSearchRestaurantConnectionManager(), pagingManager)

    private fun getMinRatingChannelConnectionManager(
        succesor: RestaurantsForChannelsConnectionBase?,
        pagingManager: PagingManager,
    ): RestaurantsForMinRatingChannelConnectionManager =
        RestaurantsForMinRatingChannelConnectionManager(succesor, createSearchRestaurantConnectionManager(), pagingManager)

    private fun getOnlinePaymentChannelConnectionManager(
        succesor: RestaurantsForChannelsConnectionBase?,
        pagingManager: PagingManager,
    ): RestaurantsForOnlinePaymentChannelConnectionManager =
        RestaurantsForOnlinePaymentChannelConnectionManager(succesor, createSearchRestaurantConnectionManager(), pagingManager)

    private fun getOnlyNewsChannelConnectionManager(
        succesor: RestaurantsForChannelsConnectionBase?,
        pagingManager: PagingManager,
    ): RestaurantsForOnlyNewChannelConnectionManager =
        RestaurantsForOnlyNewChannelConnectionManager(succesor, createSearchRestaurantConnectionManager(), pagingManager)

    /**
     * In the chain, this manager's successor is the common manager.
     */
    private fun getStampsChannelConnectionManager(
        succesor: RestaurantsForChannelsConnectionBase?,
        pagingManager: PagingManager,
    ): RestaurantsForStampsChannelConnectionManager =
        RestaurantsForStampsChannelConnectionManager(succesor, createSearchRestaurantConnectionManager(), pagingManager)

    /**
     * Kotlin evaluates the nested arguments innermost first. The common manager is built first,
     * then Stamps, MinRating, Discount, Favorite and OnlyNew, and the online-payment manager is
     * built last and returned as the head. Reordering the nesting changes both the head and each
     * manager's successor.
     */
    fun createChannelConnectionManagerChain(pagingManager: PagingManager):
        RestaurantsForChannelsConnectionBase =
            getOnlinePaymentChannelConnectionManager(
                getOnlyNewsChannelConnectionManager(
                    getFavoriteChannelConnectionManager(
                        getDiscountChannelConnectionManager(
                            getMinRatingChannelConnectionManager(
                                getStampsChannelConnectionManager(
                                    getChannelConnectionManager(null, pagingManager),
                                    pagingManager,
                                ),
                                pagingManager,
                            ),
                            pagingManager,
                        ),
                        pagingManager,
                    ),
                    pagingManager,
                ),
                pagingManager,
            )
}
