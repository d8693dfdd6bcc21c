/*
 * Registers factory definitions for the detail feature's repositories and two data sources on the
 * Koin module it is applied to, so each request for one of these types builds a new instance. Some
 * definitions delegate to separate factory objects, passing them the current scope and the
 * definition parameters. The rest resolve their constructor dependencies inline by type. Koin
 * resolves dependencies only when an instance is requested, so a definition may refer to a type
 * declared later in the same block, such as ShelveSectionsDataSource.
 */
package com.renretix.detail.di

import com.renretix.detail.businesslogic.datasource.ProductRemoteDataSource
import com.renretix.detail.businesslogic.datasource.ShelveSectionsDataSource
import com.renretix.detail.businesslogic.datasource.ShopDemandDataSource
import com.renretix.detail.businesslogic.datasource.impl.ShelveSectionsDataSourceImp
import com.renretix.detail.businesslogic.manager.interfaces.ModelManager
import com.renretix.detail.businesslogic.repository.BestSellersRepository
import com.renretix.detail.businesslogic.repository.ProductRepository
import com.renretix.detail.businesslogic.repository.ProductTrackingRepository
import com.renretix.detail.businesslogic.repository.SecondLayerRepository
import com.renretix.detail.businesslogic.repository.SeeOrderInformationRepository
import com.renretix.detail.businesslogic.repository.ShelveSectionsRepository
import com.renretix.detail.businesslogic.repository.ShopDemandRepository
import com.renretix.detail.businesslogic.repository.ShopDetailExtendedRepository
import com.renretix.detail.businesslogic.repository.ShopDetailRepository
import com.renretix.detail.businesslogic.repository.ShopRecentlySearchRepository
import com.renretix.detail.businesslogic.repository.impl.ShelveSetionsRepositoryImp
import com.renretix.models.shop.repository.ShopDataRepository
import com.renretix.servicecore.apiclients.manager.ApiManager
import com.renretix.servicecore.internal.core.ApiClient
import com.renretix.servicecore.internal.core.errors.ErrorHandler
import com.renretix.servicecore.internal.scheduler.TaskScheduler
import io.reactivex.Scheduler
import org.koin.core.module.Module
import org.koin.core.qualifier.named

internal object RepositoryModuleLambda : (Module) -> Unit {
  override fun invoke(module: Module) {
    // The definition lambda runs with the resolving Scope as receiver, and it is the
    // DefinitionParameters supplied by the caller; both are handed to the factory object
    // unchanged.
    module.factory<SecondLayerRepository> { SecondLayerRepositoryFactory.invoke(this, it) }
    module.factory<ShopDetailRepository> { ShopDetailRepositoryFactory.invoke(this, it) }
    module.factory<ShopRecentlySearchRepository> { ShopRecentlySearchRepositoryFactory.invoke(this, it) }
    module.factory<BestSellersRepository> { BestSellersRepositoryFactory.invoke(this, it) }
    module.factory<ShopDemandDataSource> { 
        val taskScheduler : TaskScheduler = this.get(null, null)
        val apiClient : ApiClient = this.get(null, null)
        val errorHandler : ErrorHandler = this.get(null, null)
        // Both schedulers have the type Scheduler, so the named qualifiers choose which definition
        // fills each slot; an unqualified get here would look for an unnamed Scheduler instead.
        val ioScheduler : Scheduler = this.get(named("ioScheduler"), 
                          null)
        val threadScheduler : Scheduler = this.get(named("threadScheduler"), 
                              null)
        ShopDemandDataSource(taskScheduler, apiClient, errorHandler, 
          ioScheduler, threadScheduler) 
      
    }
    module.factory<ShopDetailExtendedRepository> { 
        // SecondLayerRepository and ShopDetailRepository are factory definitions in this module,
        // so each ShopDetailExtendedRepository receives its own new instances of them.
        val secondLayerRepository : SecondLayerRepository = this.get(null, null)
        val detailRepository : ShopDetailRepository = this.get(null, null)
        val dataRepository : ShopDataRepository = this.get(null, null)
        val modelManager : ModelManager = this.get(null, 
                           null)
        ShopDetailExtendedRepository(secondLayerRepository, detailRepository, 
          dataRepository, modelManager) 
    }
    module.factory<ProductRepository> { 
        // If no definition matches a requested type, this get fails when the factory runs, not
        // when the module is loaded.
        val productRemoteDataSource : ProductRemoteDataSource
                           = this.get(null, null)
        ProductRepository(productRemoteDataSource) 
    }
    module.factory<ShelveSectionsRepository> { 
        val shelveSectionsDataSource : ShelveSectionsDataSource
                           = this.get(null, null)
        val shopDataRepository : ShopDataRepository = this.get(null, 
                                 null)
        // Callers asking for ShelveSectionsRepository get ShelveSetionsRepositoryImp, whose data
        // source comes from the ShelveSectionsDataSource factory registered just below.
        ShelveSetionsRepositoryImp(shelveSectionsDataSource, shopDataRepository) 
    }
    module.factory<ShelveSectionsDataSource> { 
        val apiClient : ApiClient = this.get(null, null)
        val apiManager : ApiManager = this.get(null, null)
        ShelveSectionsDataSourceImp(apiClient, apiManager) 
    }
    module.factory<ShopDemandRepository> { ShopDemandRepositoryFactory.invoke(this, it) }
    module.factory<ProductTrackingRepository> { ProductTrackingRepositoryFactory.invoke(this, it) }
    module.factory<SeeOrderInformationRepository> { SeeOrderInformationRepositoryFactory.invoke(this, it) }
  }
}
