/*
 * Builds a ShopDataRepositoryImpl from four dependencies fetched by type from the supplied Koin
 * scope: a local and a remote shop data source, a location repository and a payment methods
 * repository.
 */
package com.renretix.detail.di

import com.renretix.detail.services.datasource.ShopLocalDataSource
import com.renretix.detail.services.datasource.ShopRemoteDataSource
import com.renretix.detail.services.repositories.ShopDataRepositoryImpl
import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.models.payments.repositories.PaymentMethodsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ShopDataRepositoryFactory : (Scope, DefinitionParameters) -> ShopDataRepositoryImpl {
  override fun invoke(scope: Scope, parameters: DefinitionParameters):
      ShopDataRepositoryImpl {
        // Each get resolves at call time, so if any of the four types has no definition, this
        // invoke fails before the repository is constructed.
        val shopLocalDataSource : ShopLocalDataSource
                           = scope.get(null, null)
        val shopRemoteDataSource : ShopRemoteDataSource
                           = scope.get(null, null)
        val locationDataRepository : LocationDataRepository
                           = scope.get(null, null)
        val paymentMethodsRepository : PaymentMethodsRepository
                           = scope.get(null, null)
        return ShopDataRepositoryImpl(shopLocalDataSource, shopRemoteDataSource, 
          locationDataRepository, paymentMethodsRepository) 
      
      }
}
