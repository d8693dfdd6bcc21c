/*
 * Resolves a shop's pick-up distance, first from local storage and otherwise from the pick-up API.
 * A locally held distance is copied into the shared Distance model and returned at once. Only when
 * no local distance exists is the partner point looked up and fetchDistance called, so the network
 * call is skipped whenever local data is present.
 */
package com.renretix.shoplist.services.datasource.impl

import com.renretix.models.response.Response
import com.renretix.models.shop.datasource.PickUpDataSource
import com.renretix.models.shop.dto.Distance
import com.renretix.shoplist.services.apiclient.PickUpApiClient
import com.renretix.shoplist.services.datasource.CurrentPointDataSource
import com.renretix.shoplist.services.datasource.PartnerPointDataSource
import com.renretix.shoplist.services.datasource.PickUpLocalDataSource
import com.renretix.shoplist.services.dtos.DistanceByPoint
import com.renretix.shoplist.services.dtos.PartnerPoint

internal class SharedPickUpDataSource(
    private val pickUpLocalDataSource: PickUpLocalDataSource,
    private val partnerPointDataSource: PartnerPointDataSource,
    private val pickUpApiClient: PickUpApiClient,
    private val currentPointDataSource: CurrentPointDataSource
): PickUpDataSource {

    /**
     * Returns null when there is no local distance and no partner point for shopId, or when the
     * remote lookup gives nothing.
     */
    override suspend fun getDistance(shopId: Long): Distance? =
        pickUpLocalDataSource.getDistance(shopId)?.let {
            Distance(
                text = it.text,
                value = it.value
            )
        } ?: partnerPointDataSource.getPartnerPoint(shopId)
            ?.let { fetchDistance(it) }

    /**
     * The current point is read first and sent as the origin, with the partner's point as the
     * destination.
     */
    private suspend fun fetchDistance(partnerPoint: PartnerPoint): Distance? = currentPointDataSource.getCurrentPoint().let { currentPoint ->
        val result = pickUpApiClient.getDistanceByPoint(
            partnerId = partnerPoint.shopId,
            point = currentPoint,
            partnerPoint = partnerPoint.point,
            businessType = partnerPoint.businessType
        )
        // A failed response, or a success without data, yields null rather than throwing.
        if (result is Response.Success && result.output.data != null) {
            result.output.data!!.distance.let {
                Distance(text = it.text, value = it.value)
            }
        } else {
            null
        }
    }

}
