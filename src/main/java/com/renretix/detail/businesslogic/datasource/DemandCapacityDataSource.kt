package com.renretix.detail.businesslogic.datasource

/**
 * Whether shops' demand capacity is checked before ordering.
 */
interface DemandCapacityDataSource {
    fun getCapacityFlag(callback: (Boolean) -> Unit)
}
