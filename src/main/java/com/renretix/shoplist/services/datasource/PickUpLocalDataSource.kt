/*
 * Declares in-memory storage of pick-up shops keyed by id, with per-shop distance lookup, plus a
 * separately held deep link coordinate that the current point source prefers over the device
 * location.
 */
package com.renretix.shoplist.services.datasource

import com.renretix.shoplist.businesslogic.entities.domain.Coordinate
import com.renretix.shoplist.businesslogic.entities.domain.Distance
import com.renretix.shoplist.businesslogic.entities.domain.PickUpShop

/**
 * Interface for pick up local data source.
 */
interface PickUpLocalDataSource {
    suspend fun add(shop: PickUpShop): Boolean
    suspend fun addAll(shops: List<PickUpShop>): Boolean
    suspend fun clean()
    suspend fun count():Int
    suspend fun getDistance(shopId:Long): Distance?
    fun getDeepLinkCoordinate(): Coordinate?
    fun setDeepLinkCoordinate(coordinate: Coordinate)
}
