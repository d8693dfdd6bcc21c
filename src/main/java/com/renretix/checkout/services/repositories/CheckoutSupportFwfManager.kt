/*
 * Declares checkout feature-flag access in two styles: suspend calls that return a nullable
 * Boolean, and deprecated blocking or callback variants kept for legacy callers.
 */
package com.renretix.checkout.services.repositories

import com.renretix.checkout.businesslogic.entities.CheckoutFwfFeatures

interface CheckoutSupportFwfManager {
    fun addFlag(flag: CheckoutFwfFeatures, enabled: Boolean)
    fun removeFlag(flag: CheckoutFwfFeatures)
    /**
     * The result is nullable, so callers must treat null separately from false.
     */
    suspend fun isFlagEnabled(flag: CheckoutFwfFeatures): Boolean?
    suspend fun checkAndExecute(precondition: Boolean = true, flag: CheckoutFwfFeatures): Boolean?

    @Deprecated("use only for legacy code")
    fun addSupportFlag(flag: CheckoutFwfFeatures, enabled: Boolean)

    @Deprecated("use only for legacy code")
    fun isSupportFlagEnabled(flag: CheckoutFwfFeatures): Boolean?

    fun supportCheckAndExecute(
        precondition: Boolean = true,
        flag: CheckoutFwfFeatures,
        isEnabled: ((Boolean?) -> Unit)
    )

    /**
     * Overloads the suspend checkAndExecute, and passing the isEnabled callback selects this
     * deprecated version.
     */
    @Deprecated("migrate to checkAndExecute without callback support")
    suspend fun checkAndExecute(precondition: Boolean = true, flag: CheckoutFwfFeatures, isEnabled: ((Boolean?) -> Unit))
}
