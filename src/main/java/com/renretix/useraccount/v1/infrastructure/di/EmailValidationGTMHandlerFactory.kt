/*
 * Koin definition factory that returns a new EmailValidationGTMHandler per call; it needs nothing
 * from the scope and ignores the definition parameters.
 */
package com.renretix.useraccount.v1.infrastructure.di

import com.renretix.useraccount.v1.delivery.utils.tracking.EmailValidationGTMHandler

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EmailValidationGTMHandlerFactory : Function2<Scope, DefinitionParameters, EmailValidationGTMHandler> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): EmailValidationGTMHandler {
        return EmailValidationGTMHandler()
    }
}
