/*
 * Each invocation fetches a ShopDataRepository from the stored Koin scope. The qualifier and
 * parameters given at construction are passed along as is.
 */
package com.renretix.shopdetail.presenter

import com.renretix.models.shop.repository.ShopDataRepository
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class ShopDataRepositoryLookup(private val scope: Scope, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : Function0<ShopDataRepository> {
    override fun invoke(): ShopDataRepository = scope.get(ShopDataRepository::class, qualifier, parameters)
}
