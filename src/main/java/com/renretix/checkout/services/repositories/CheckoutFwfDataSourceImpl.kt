/*
 * Keeps checkout feature flags in an in-memory map keyed by each feature's string, so adding a
 * flag again overwrites it, clean empties the map and a lookup returns null for a flag never
 * stored.
 */
package com.renretix.checkout.services.repositories

import android.util.ArrayMap
import com.renretix.checkout.businesslogic.entities.CheckoutFwfFeatures

class CheckoutFwfDataSourceImpl : CheckoutFwfDataSource {
    private val checkoutFlags: ArrayMap<String, Boolean> = ArrayMap()

    override suspend fun add(flagName: CheckoutFwfFeatures, enable: Boolean) {
        checkoutFlags[flagName.feature] = enable
    }

    override suspend fun clean() {
        checkoutFlags.clear()
    }

    override suspend fun isEnableFlag(flagName: CheckoutFwfFeatures): Boolean? = checkoutFlags[flagName.feature]

    /**
     * Returns true only when a value was stored under that key before the removal.
     */
    override suspend fun remove(flagName: CheckoutFwfFeatures): Boolean = checkoutFlags.remove(flagName.feature) != null
}
