package com.renretix.checkout.di

import com.renretix.checkout.businesslogic.handlers.validators.PhoneFieldValidator
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.models.models.Session
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Internal factory for creating [PhoneFieldValidator] instances.
 */
internal object PhoneFieldValidatorFactory : (Scope, DefinitionParameters) -> PhoneFieldValidator {

    /**
     * Creates a [PhoneFieldValidator].
     *
     * @param scope The scope used to resolve the dependencies.
     * @param it The parameters for the definition.
     * @return A configured [PhoneFieldValidator].
     */
    override fun invoke(scope: Scope, it: DefinitionParameters): PhoneFieldValidator =
        PhoneFieldValidator(
            scope.get<Session>(),
            scope.get<CheckoutStateRepository>(),
            scope.get<LocationDataRepository>(),
        )
}
