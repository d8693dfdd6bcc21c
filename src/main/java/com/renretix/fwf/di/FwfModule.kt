/*
 * Binds the flag executor and repository interfaces to implementations; as factories, each lookup
 * builds a new instance.
 */
package com.renretix.fwf.di

import com.renretix.fwf.businesslogic.executor.FwfExecutor
import com.renretix.fwf.businesslogic.executor.FwfExecutorImpl
import com.renretix.fwf.services.repositories.FwfRepositoryImpl
import com.renretix.models.fwf.FwfRepository
import org.koin.dsl.module

val fwfModule = module {
    factory<FwfExecutor> { FwfExecutorImpl() }
    factory<FwfRepository> { FwfRepositoryImpl() }
}
