/*
 * Constructs DiscountManagerImpl from the checkout state repository, the CartManager and
 * ShopUtils, all resolved by type from the Koin scope.
 */
package com.renretix.koin

import com.renretix.cart.service.CartManager
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.presenters.checkout.accounting.DiscountManagerImpl
import com.renretix.utils.ShopUtils
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The declared result is the concrete DiscountManagerImpl, not DiscountManager, which is the type
 * OrderBuilderImplFactory asks for.
 */
internal object DiscountManagerImplFactory : Function2<Scope, DefinitionParameters, DiscountManagerImpl> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = DiscountManagerImpl(
        scope.get<CheckoutStateRepository>(),
        scope.get<CartManager>(),
        scope.get<ShopUtils>()
    )
}
