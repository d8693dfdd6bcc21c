/*
 * Builds the Koin modules by handing each definition scope to its declarations class.
 */
package com.renretix.chat.di.modules

import com.renretix.chat.services.network.ApiModule
import org.koin.dsl.module

internal val apiModuleProvider = ApiModule()

val apiModule = module { ApiModuleDeclarations(this) }

val viewModelModule = module { ViewModelModuleDeclaration(this) }
