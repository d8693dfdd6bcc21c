/*
 * Koin definition factory that builds a NetworkEmailValidator from the ApiClient and AppProperties
 * found in the scope.
 */
package com.renretix.useraccount.v1.infrastructure.di

import com.renretix.commons.properties.AppProperties
import com.renretix.servicecore.internal.core.ApiClient
import com.renretix.useraccount.v1.infrastructure.repositories.NetworkEmailValidator

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NetworkEmailValidatorFactory : Function2<Scope, DefinitionParameters, NetworkEmailValidator> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): NetworkEmailValidator {
        // Koin's get throws if no definition exists for the requested type, so both dependencies
        // must be registered before this factory runs.
        return NetworkEmailValidator(scope.get<ApiClient>(), scope.get<AppProperties>())
    }
}
