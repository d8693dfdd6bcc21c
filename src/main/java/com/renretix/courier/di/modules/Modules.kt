/*
 * Koin modules whose definitions come from AppModuleInit and ViewModelModuleInit.
 */
package com.renretix.courier.di.modules

import org.koin.dsl.module

val appModule = module(false, false, AppModuleInit)

val viewModelModule = module(false, false, ViewModelModuleInit)
