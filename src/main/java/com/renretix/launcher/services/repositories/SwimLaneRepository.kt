/*
 * Every read goes back to the data source, so results follow whatever it holds at call time.
 * Partner queries share getPartners, which keeps only the SwimLaneShop items of the lane with the
 * given code and yields an empty list for an unknown code. Product reads return null in that case.
 */
package com.renretix.launcher.services.repositories

import com.renretix.launcher.businesslogic.entities.FeatureProduct
import com.renretix.launcher.businesslogic.entities.SwimLane
import com.renretix.launcher.businesslogic.entities.SwimLaneShop
import com.renretix.launcher.services.datasource.SwimLaneLocalDataSource

/**
 * The launcher's swimlanes as the last shop list answer left them, read by code.
 */
class SwimLaneRepository(private val localDataSource: SwimLaneLocalDataSource) {

    suspend fun addAll(swimLanes: List<SwimLane>): Boolean =
        localDataSource.addAll(swimLanes)

    suspend fun getSwimLaneCount(): Int = localDataSource.getAll().size

    /**
     * With the default limit, take returns every partner; a limit of 2 on five partners returns
     * the first two, and a negative limit makes take throw.
     */
    suspend fun getPartnersBySwimLaneCode(code: String, limit: Int = Int.MAX_VALUE): List<SwimLaneShop> =
        getPartners(code).take(limit)

    suspend fun getPartnerQuantity(code: String): Int = getPartners(code).size

    suspend fun findPartnerById(code: String, partnerId: Long): SwimLaneShop? =
        getPartners(code).firstOrNull { it.id == partnerId }

    suspend fun getProductsBySwimLaneCode(code: String): List<FeatureProduct>? =
        localDataSource.find(code)?.swimLaneItems?.filterIsInstance<FeatureProduct>()

    private suspend fun getPartners(code: String): List<SwimLaneShop> =
        localDataSource.find(code)?.swimLaneItems.orEmpty().filterIsInstance<SwimLaneShop>()
}
