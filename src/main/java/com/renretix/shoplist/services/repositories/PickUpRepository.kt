/*
 * Finds partner pickup points near a coordinate and keeps a local copy of each page it fetches.
 * The coordinate comes from the current-point source unless the caller passes one in. The country
 * id always comes from the current-point source. Each remote page's partner list is appended to
 * the local store before the page is returned. clean() wipes that local store.
 */
package com.renretix.shoplist.services.repositories

import com.renretix.shoplist.businesslogic.entities.domain.Coordinate
import com.renretix.shoplist.businesslogic.entities.domain.PickupDistance
import com.renretix.shoplist.services.datasource.CurrentPointDataSource
import com.renretix.shoplist.services.datasource.PickUpLocalDataSource
import com.renretix.shoplist.services.datasource.PickUpRemoteDataSource

class PickUpRepository(private val currentPointDataSource: CurrentPointDataSource,
                       private val pickUpRemoteDataSource: PickUpRemoteDataSource,
                       private val pickUpLocalDataSource: PickUpLocalDataSource) {

    suspend fun clean() {
        pickUpLocalDataSource.clean()
    }

    suspend fun getCurrentPoint(): Coordinate {
        return currentPointDataSource.getCurrentCoordinate()
    }

    /**
     * Resolves the current coordinate first, then runs the coordinate overload, so the two
     * suspending lookups happen one after the other.
     */
    suspend fun getPartners(businessType: String, offset: Int, max: Int?): PickupDistance? =
            getPartners(businessType, getCurrentPoint(), offset, max)

    fun setDeepLinkCoordinate(coordinate: Coordinate) {
        pickUpLocalDataSource.setDeepLinkCoordinate(coordinate)
    }

    /**
     * Even with an explicit coordinate, the country id still comes from the current-point source.
     */
    suspend fun getPartners(businessType: String, coordinate: Coordinate, offset: Int, max: Int?): PickupDistance? {
        val countryId = currentPointDataSource.getCountryId()
        val pickupDistance = pickUpRemoteDataSource.getPartnerByDistance(countryId, coordinate, businessType, offset, max)
        // A null remote result becomes an empty list, so addAll still runs. The caller still gets
        // null.
        val datalist = pickupDistance?.data ?: emptyList()
        pickUpLocalDataSource.addAll(datalist)
        return pickupDistance
    }
}
