/*
 * Registers the supported-deeplinks list under a string qualifier, so consumers must request it by
 * that name.
 */
package com.renretix.commons.di

import com.renretix.commons.deeplinks.appboySupportedDeeplinks
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

const val APPBOY_SUPPORTED_DEEPLINKS = "appboysupportedDeeplinks"

val providedDependencies: Module = module {
    factory(named(APPBOY_SUPPORTED_DEEPLINKS)) { appboySupportedDeeplinks }
}
