/*
 * Calls ConfigServiceApi and maps each response through toTipsConfiguration. As a result, callers
 * get null when the service reports tips disabled or sends no configuration.
 */
package com.renretix.tips.services.datasources

import com.renretix.tips.businesslogic.entities.TipsConfiguration
import com.renretix.tips.extensions.toTipsConfiguration
import com.renretix.tips.services.apiclient.ConfigServiceApi
import com.renretix.tips.services.dtos.ConfigurationRequest

internal class ConfigDataSource(
    private val apiClient: ConfigServiceApi
) {
    suspend fun getCheckoutConfig(dataRequest: ConfigurationRequest): TipsConfiguration? {
        // Copies the request's fields one by one into the API's named query parameters.
        return with(dataRequest) {
            apiClient.getCheckoutConfig(
                country = country,
                paymentMethod = paymentMethod,
                deliveryType = deliveryType,
                wallet = wallet,
                pickup = pickup,
                userId = userId,
                cartGuid = cartGuid,
            ).toTipsConfiguration()
        }
    }

    /**
     * Requires non-null user and order identifiers, although the API accepts nulls for them.
     */
    suspend fun getReviewConfig(country: String, userId: Long, orderId: String): TipsConfiguration? {
        return apiClient.getReviewConfig(country, userId, orderId).toTipsConfiguration()
    }
}
