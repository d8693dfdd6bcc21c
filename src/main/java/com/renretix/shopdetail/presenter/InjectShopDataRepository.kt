/*
 * Defers fetching ShopDataRepository from the stored Koin scope until invoke is called, then
 * passes along the optional qualifier and parameters for that one lookup.
 */
package com.renretix.shopdetail.presenter

import com.renretix.models.shop.repository.ShopDataRepository
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class InjectShopDataRepository(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<ShopDataRepository> {
    override fun invoke(): ShopDataRepository = this.scope.get(ShopDataRepository::class, this.qualifier, this.parameters)
}
