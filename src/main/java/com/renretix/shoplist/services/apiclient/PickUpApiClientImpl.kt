/*
 * Implements both pickup lookups with one pattern: build a PickUpService stub through apiClient,
 * send points in their queryParam form, wrap the returned data in Response.Success, and map any
 * thrown Throwable through serviceErrorManager into Response.Failed.
 */
package com.renretix.shoplist.services.apiclient

import com.renretix.models.errors.ServiceError
import com.renretix.models.response.Response
import com.renretix.models.shop.dto.Point
import com.renretix.servicecore.apiclients.base.BaseApiClient
import com.renretix.servicecore.apiclients.manager.ApiManager
import com.renretix.servicecore.erros.ServiceErrorManager
import com.renretix.servicecore.internal.core.ApiClient
import com.renretix.shoplist.services.apiclient.service.PickUpService
import com.renretix.shoplist.services.dtos.DistanceByPoint
import com.renretix.shoplist.services.dtos.PickupDistance

internal class PickUpApiClientImpl(apiClient: ApiClient, apiManager: ApiManager, serviceErrorManager: ServiceErrorManager) :
    BaseApiClient(
        apiClient, apiManager, serviceErrorManager
    ),
    PickUpApiClient {

    override suspend fun getDistanceByPoint(
        partnerId: Long,
        point: Point,
        partnerPoint: Point,
        businessType: String
    ): Response<DistanceByPoint> {
        // A new stub is created on every call from the interface and the method reference, and
        // this class caches none.
        val service = apiClient.create(PickUpService::class, PickUpService::getDistanceByPoint)
        return try {
            // point and partnerPoint go in this order, each as its queryParam value.
            val data = service.getDistanceByPoint(
                partnerId,
                point.queryParam,
                partnerPoint.queryParam,
                businessType
            )
            Response.Success(data)
        } catch (e: Throwable) {
            // Catching Throwable turns every failure, including Errors, into a Failed result
            // instead of propagating it, and serviceErrorManager chooses the ServiceError.
            val serviceError: ServiceError = serviceErrorManager.process(e)
            Response.Failed(serviceError)
        }
    }

    override suspend fun getPartnerByDistance(
        countryId: Long,
        point: Point,
        businessType: String,
        offset: Int,
        max: Int?
    ): Response<PickupDistance> {
        val service = apiClient.create(PickUpService::class, PickUpService::getPartnersByDistances)
        return try {
            // max is passed through as given, so a null max reaches the service call unchanged.
            val data = service.getPartnersByDistances(
                countryId,
                point.queryParam,
                businessType,
                offset,
                max
            )
            Response.Success(data)
        } catch (e: Throwable) {
            val serviceError: ServiceError = serviceErrorManager.process(e)
            Response.Failed(serviceError)
        }
    }

}
