/*
 * Resolves a CheckoutStateRepository from Koin's root scope through the given component callbacks
 * when invoked, passing the optional qualifier and parameters through unchanged. Each call
 * performs a new lookup rather than caching the instance.
 */
package com.renretix.auth

import android.content.ComponentCallbacks
import com.renretix.models.checkout.CheckoutStateRepository
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

private class InjectCheckoutStateRepository(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val function: ParametersDefinition?) : (() -> CheckoutStateRepository) {
    override operator fun invoke(): CheckoutStateRepository = callbacks.getKoin().rootScope.get(CheckoutStateRepository::class, qualifier, function)
}
