/*
 * Decides whether the current shop's delivery-time capacity must be checked and, if so, fetches
 * its demand data for the user's location. checkDeliveryTimeCapacity turns the callback-based data
 * source into a suspend call with suspendCoroutine. The result is None when no check applies, or
 * ShowCapacity with the domain demand, a modal flag and the shop's business type.
 */
package com.renretix.detail.businesslogic.repository

import com.renretix.detail.businesslogic.datasource.ShopDemandDataSource
import com.renretix.detail.entities.domain.DemandDomain
import com.renretix.detail.entities.network.request.ShopDemandRequest
import com.renretix.detail.entities.network.response.asDomainModel
import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.models.shop.repository.ShopDataRepository
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ShopDemandRepository(
    private val shopDataRepository: ShopDataRepository,
    private val demandDataSource: ShopDemandDataSource,
    private val locationDataRepository: LocationDataRepository
) {

    suspend fun checkDeliveryTimeCapacity(): CapacityResult {
        val shop = shopDataRepository.getCurrent()
        // The caller stays suspended until a branch resumes the continuation. Resuming the same
        // continuation a second time throws IllegalStateException.
        return suspendCoroutine { continuation ->
            when {
                shop == null -> continuation.resume(
                    CapacityResult.None
                )
                // Shops with capacityCheck turned off skip the network request, just as a missing
                // shop does.
                !shop.capacityCheck -> {
                    continuation.resume(CapacityResult.None)
                }
                else -> {
                    // The coordinates are read when the call is made and sent with the shop id.
                    val lat = locationDataRepository.latitude
                    val lon = locationDataRepository.longitude
                    val capacityRequest = ShopDemandRequest(
                        shop.id,
                        lat,
                        lon
                    )
                    demandDataSource.getShopDemand(
                        capacityRequest, { result ->
                        val asap = result.rules?.asap ?: false
                        val preorder = result.rules?.preorder ?: false
                        val demand = result.asDomainModel()
                        // For example, asap false and preorder true gives false. Both false, or
                        // rules missing, gives true.
                        val showModal = !asap && !preorder
                        val capacityRes = CapacityResult.ShowCapacity(
                            result = demand,
                            showModal = showModal,
                            businessTypeId = shop.businessTypeId
                        )
                        continuation.resume(capacityRes)
                    })
                }
            }
        }
    }

    /**
     * None means no capacity check ran. ShowCapacity carries the fetched demand for the UI.
     */
    sealed class CapacityResult {
        object None : CapacityResult()
        data class ShowCapacity(
            val result: DemandDomain,
            val showModal: Boolean,
            val businessTypeId: String
        ) : CapacityResult()
    }
}
