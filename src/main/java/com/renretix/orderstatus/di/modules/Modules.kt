/*
 * Two Koin modules, each handing its module scope to a separate declaration function.
 */
package com.renretix.orderstatus.di.modules

import org.koin.dsl.module

val appModule = module { AppModuleDefinitions(this) }

val repositoryModule = module { RepositoryModuleDeclaration(this) }
