/*
 * Answers the capacity flag asynchronously. It asks the feature executor for features, passing
 * true, looks up the shop details control capacity flag by name, and hands that flag's enabled
 * state to the callback from inside the lookup.
 */
package com.renretix.detail.businesslogic.datasource.impl

import com.renretix.detail.businesslogic.datasource.DemandCapacityDataSource
import com.renretix.detail.entities.flags.ShopDetailFlags
import com.renretix.fwf.businesslogic.executor.FwfExecutor

/**
 * Reads the shop details control capacity flag.
 */
class DemandCapacityDataSourceImp(private val fwfExecutor: FwfExecutor) : DemandCapacityDataSource {

    override fun getCapacityFlag(callback: (Boolean) -> Unit) {
        fwfExecutor.getFeatures(true) {
            get(ShopDetailFlags.SHOP_DETAILS_CONTROL_CAPACITY.flagName) {
                callback(it.isEnabled)
            }
        }
    }
}
