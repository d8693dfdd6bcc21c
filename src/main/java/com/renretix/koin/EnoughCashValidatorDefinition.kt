package com.renretix.koin

import com.renretix.presenters.checkout.validator.EnoughCashValidator
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds an EnoughCashValidator for Koin whose only input is the Android context taken from the
 * calling scope.
 */
internal object EnoughCashValidatorDefinition: Function2<Scope, DefinitionParameters, EnoughCashValidator>{
    override fun invoke(scope: Scope, parameters: DefinitionParameters): EnoughCashValidator {
        // androidContext() throws if Koin was started without an Android context.
        return EnoughCashValidator(scope.androidContext())
    }
}
