/*
 * Koin definition factory that builds a NetworkPhoneValidator from three scope-resolved
 * dependencies: the ApiClient plus the user and session property holders.
 */
package com.renretix.useraccount.v1.infrastructure.di

import com.renretix.commons.properties.SessionProperties
import com.renretix.commons.properties.UserProperties
import com.renretix.servicecore.internal.core.ApiClient
import com.renretix.useraccount.v1.infrastructure.repositories.NetworkPhoneValidator

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NetworkPhoneValidatorFactory : Function2<Scope, DefinitionParameters, NetworkPhoneValidator> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): NetworkPhoneValidator {
        // Arguments are passed positionally as ApiClient, UserProperties, SessionProperties, and
        // each lookup runs on every invocation, so the validator receives whatever instances the
        // scope provides at that moment.
        return NetworkPhoneValidator(scope.get<ApiClient>(), scope.get<UserProperties>(), scope.get<SessionProperties>())
    }
}
