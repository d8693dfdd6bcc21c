/*
 * Sends channel item and payment-method-id requests to the repository and passes each outcome to
 * one optional listener. Results arrive through callbacks, so the listener must be set before a
 * response comes back. If channelsListener is null when a callback runs, that result is dropped.
 */
package com.renretix.customercomms.channels

import com.renretix.models.errors.ConnectionError
import com.renretix.models.models.filter.shops.RestaurantAvailableSearchFilters
import com.renretix.models.models.shopping.Shop
import com.renretix.models.results.SearchRestaurantsResult
import com.renretix.servicecore.repositories.ChannelsRepository

class ChannelManager(
    private val channelsRepository: ChannelsRepository,
) {
    /**
     * Holds only one listener, so assigning a new one replaces the previous one.
     */
    var channelsListener: ChannelsListener? = null

    fun getChannelsItems(parameters: Map<String, String>) {
        // On success the lambda splits the search result into shops, available filters and total
        // count. On failure it ignores the first and third arguments and forwards only the
        // connection error.
        channelsRepository.getChannelsItems(
            parameters,
            { channelsItemsResponse: SearchRestaurantsResult ->
                channelsListener?.onChannelsItemsSuccess(
                    channelsItemsResponse.shops,
                    channelsItemsResponse.restaurantAvailableSearchFilters,
                    channelsItemsResponse.numberOfRestaurantsInvolvedInQuery
                )
            },
            { _, connectionError, _ -> channelsListener?.onChannelsItemsFailure(connectionError) }
        )
    }

    fun getOnlinePaymentMethodIds(countryId: String) {
        channelsRepository.getOnlinePaymentMethodsId(
            countryId,
            { onlinePaymentMethodsIds ->
                channelsListener?.onOnlinePaymentMethodIdsSuccess(onlinePaymentMethodsIds)
        }, { _, connectionError, _ ->
            channelsListener?.onChannelsItemsFailure(connectionError)
        })
    }

    interface ChannelsListener {
        fun onChannelsItemsSuccess(
            items: List<Shop>?,
            filters: RestaurantAvailableSearchFilters?,
            totalItems: Int?
        )
        fun onChannelsItemsFailure(connectionError: ConnectionError)
        fun onOnlinePaymentMethodIdsSuccess(onlinePaymentMethodsIds: String)
    }
}
