/*
 * Defers a Koin lookup of CartTrackingManager behind a no-argument function that callers invoke
 * when they need the tracking manager.
 */
package com.renretix.shopdetail

import com.renretix.cart.service.tracking.CartTrackingManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * Resolves [CartTrackingManager] from the given Koin scope when invoked.
 */
class ShopDetailCartTrackingManagerFactory(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : Function0<CartTrackingManager> {
    /**
     * Each call asks the scope again; Koin throws if no matching definition exists.
     */
    override fun invoke(): CartTrackingManager =
        scope.get(CartTrackingManager::class, qualifier, parameters)
}
