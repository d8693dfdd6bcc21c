/*
 * Builds a ShopLocalDataSourceImpl for Koin, giving it the CheckoutStateRepository resolved by
 * type, with no qualifier or parameters, from the scope passed to invoke.
 */
package com.renretix.detail.di

import com.renretix.detail.services.datasource.impl.ShopLocalDataSourceImpl
import com.renretix.models.checkout.CheckoutStateRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ShopLocalDataSourceFactory : (Scope, DefinitionParameters) -> ShopLocalDataSourceImpl {
  override fun invoke(scope: Scope, parameters: DefinitionParameters):
      ShopLocalDataSourceImpl {
        val checkoutState : CheckoutStateRepository = scope.get(null, null)
        return ShopLocalDataSourceImpl(checkoutState) 
      
      }
}
