/*
 * Wraps a CheckoutFwfDataSource and passes each flag call straight through. addFlag maps enabled
 * onto the source's isEnable argument, and isEnabledFlag and remove return whatever the source
 * returns.
 */
package com.renretix.checkout.services.repositories

import com.renretix.checkout.businesslogic.entities.CheckoutFwfFeatures

class CheckoutFwfRepository(private val checkoutFwfDataSource: CheckoutFwfDataSource) {
    suspend fun addFlag(flag: CheckoutFwfFeatures, enabled: Boolean) {
        checkoutFwfDataSource.add(flag = flag, isEnable = enabled)
    }

    suspend fun clean() {
        checkoutFwfDataSource.clean()
    }

    suspend fun isEnabledFlag(flag: CheckoutFwfFeatures) =
        checkoutFwfDataSource.isEnableFlag(flag)

    suspend fun remove(flag: CheckoutFwfFeatures) =
        checkoutFwfDataSource.remove(flag)
}
