/*
 * Gathers checkout data access behind suspend calls: item configuration comes from the repository,
 * while recent-order status, tracking results, terms acceptance and user country updates go to
 * client objects that the ApiClient creates once, when the class is constructed. Each method
 * forwards its arguments to one of these and returns the result unchanged, except
 * getRecentlyOrder, which keeps only a flag.
 */
package com.renretix.checkout.services.apiclient

import com.renretix.checkout.businesslogic.handlers.DetailRowActions
import com.renretix.checkout.businesslogic.handlers.TicketRowActions
import com.renretix.checkout.services.dtos.TermsAndConditionsDT
import com.renretix.checkout.services.repositories.CheckoutRepository
import com.renretix.models.models.profile.User
import com.renretix.models.tracking.TrackingResult
import com.renretix.orderui.view.uimodels.ItemConfiguration
import com.renretix.servicecore.internal.core.ApiClient

class CheckoutRetrievers(private val checkoutRepository: CheckoutRepository, apiClient: ApiClient) {
    private val recentOrderApi =
        apiClient.create(RecentOrderApi::class, RecentOrderApi::getRecentlyOrdered)
    private val postTermsAndConditionsApi =
        apiClient.create(TermsAndConditionsApi::class,
            TermsAndConditionsApi::postTermsAndConditions)
    /**
     * Shares its name with the method below, but a bare name in an expression resolves to this
     * property, so calling through it does not recurse.
     */
    private val getTrackingInfo =
        apiClient.create(TrackingInfoApi::class, TrackingInfoApi::getTrackingInfo)

    private val putUserForCountry =
        apiClient.create(UserUpdateApi::class, UserUpdateApi::updateUserForCountry)

    /**
     * The row handlers and the editPayment callback are passed through to the repository
     * untouched.
     */
    suspend fun getCheckOutConfiguration(
      ticketRowActions: TicketRowActions,
      detailRowActions: DetailRowActions,
      editPayment: () -> Unit,
    ): List<ItemConfiguration> =
        checkoutRepository.getCheckoutConfiguration(ticketRowActions, detailRowActions, editPayment)

    suspend fun getRecentlyOrder(partnerId: Long): Boolean {
        // Only the boolean flag is kept, and any other fields of the response are dropped.
        return recentOrderApi.getRecentlyOrdered(partnerId).hasRecentlyOrdered
    }

    suspend fun getTrackingInfo(params: Map<String, String>): TrackingResult {
        return getTrackingInfo.getTrackingInfo(params)
    }

    suspend fun postTermsAndCondition(countryId: Long) {
        // Only the country is sent; the remaining fields keep their defaults
        postTermsAndConditionsApi.postTermsAndConditions(TermsAndConditionsDT(countryId))
    }

    /**
     * Like getTrackingInfo, this resolves to the property, and a null countryId is passed on as
     * is.
     */
    suspend fun putUserForCountry(user: User, countryId: String?) {
        putUserForCountry.updateUserForCountry(user, countryId)
    }
}
