package com.renretix.checkout.services.repositories

import com.renretix.checkout.businesslogic.entities.CheckoutFwfFeatures

/** The checkout feature flags read for the current checkout. */
interface CheckoutFwfDataSource {
    suspend fun add(flag: CheckoutFwfFeatures, isEnable: Boolean)
    suspend fun clean()
    suspend fun isEnableFlag(flagName: CheckoutFwfFeatures): Boolean?
    suspend fun remove(flagName: CheckoutFwfFeatures): Boolean
}
