/*
 * Wraps each of nine module classes in a Koin module, passing the DSL's Module receiver so each
 * class registers its own definitions there.
 */
package com.renretix.productlist.di

import org.koin.dsl.module

internal val flowModule = module { FlowModule(this) }
internal val navModule = module { NavModule(this) }
internal val scopesModule = module { ScopesModule(this) }
internal val repositoryModule = module { RepositoryModule(this) }
internal val dataSourceModule = module { DataSourceModule(this) }
internal val managerModule = module { ManagerModule(this) }
internal val trackingModule = module { TrackingModule(this) }
internal val apiClientModule = module { ApiClientModule(this) }
internal val deepLinkModule = module { DeepLinkModule(this) }
