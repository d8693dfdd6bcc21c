/*
 * Registers an RxPhoneMobileCountryEvents with Koin. It is built with no injected dependencies, so
 * each call yields a fresh instance, and sharing its events across view models relies on a
 * single-style registration.
 */
package com.renretix.useraccount.v2.infrastructure.di

import com.renretix.useraccount.v2.delivery.countrySelection.RxPhoneMobileCountryEvents
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RxPhoneMobileCountryEventsDefinition : (Scope, DefinitionParameters) -> RxPhoneMobileCountryEvents {

    override fun invoke(scope: Scope, parameter: DefinitionParameters): RxPhoneMobileCountryEvents =
        RxPhoneMobileCountryEvents()
}
