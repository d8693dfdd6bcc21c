package com.renretix.checkout.di

import com.renretix.checkout.businesslogic.handlers.validators.DocumentFieldValidator
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.models.shop.repository.ShopDataRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Internal factory for creating [DocumentFieldValidator] instances.
 */
internal object DocumentFieldValidatorFactory : (Scope, DefinitionParameters) -> DocumentFieldValidator {
    /**
     * Creates a [DocumentFieldValidator].
     *
     * @param scope The scope used to resolve the dependencies.
     * @param it The parameters for the definition.
     * @return A configured [DocumentFieldValidator].
     */
    override fun invoke(scope: Scope, it: DefinitionParameters): DocumentFieldValidator =
        DocumentFieldValidator(
            scope.get<CheckoutStateRepository>(),
            scope.get<ShopDataRepository>(),
            scope.get<LocationDataRepository>(),
        )
}
