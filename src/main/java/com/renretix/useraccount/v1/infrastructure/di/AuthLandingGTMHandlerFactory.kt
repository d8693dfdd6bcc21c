/*
 * Koin definition factory that builds a fresh AuthLandingGTMHandler on each invocation, taking
 * nothing from the scope and ignoring the definition parameters.
 */
package com.renretix.useraccount.v1.infrastructure.di

import com.renretix.useraccount.v1.delivery.utils.tracking.AuthLandingGTMHandler

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AuthLandingGTMHandlerFactory : Function2<Scope, DefinitionParameters, AuthLandingGTMHandler> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AuthLandingGTMHandler {
        return AuthLandingGTMHandler()
    }
}
