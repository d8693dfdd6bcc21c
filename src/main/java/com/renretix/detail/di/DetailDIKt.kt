/*
 * Gathers the detail feature's Koin modules into one list, which DetailDI.start registers at
 * startup.
 */
@file:JvmName("DetailDIKt")

package com.renretix.detail.di

import org.koin.core.module.Module

val modules: List<Module> = listOf(
    repositoryModule, utilsModule, uiComponentModule, viewModelModule, managerModule,
    flowsModule, dataSourceModule, useCasesModule, uiComponentProvidersModule, sharedRepositoryModule
)
