/*
 * Koin definition that builds an AccountValidationInteractor from the Android Context resolved in
 * the calling scope.
 */
package com.renretix.useraccount.v1.infrastructure.di

import android.content.Context
import com.renretix.useraccount.v1.delivery.accountValidation.AccountValidationInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AccountValidationInteractorDefinition : Function2<Scope, DefinitionParameters, AccountValidationInteractor> {
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): AccountValidationInteractor {
        // If no Context is registered, resolution fails with a Koin exception.
        val context: Context = scope.get()

        return AccountValidationInteractor(context)
    }
}
