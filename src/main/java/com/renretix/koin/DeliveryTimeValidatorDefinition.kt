package com.renretix.koin

import android.content.Context
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.presenters.checkout.validator.DeliveryTimeValidator
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds a DeliveryTimeValidator for Koin from the Android context and the CheckoutStateRepository
 * resolved from the calling scope.
 */
internal object DeliveryTimeValidatorDefinition: Function2<Scope, DefinitionParameters, DeliveryTimeValidator>{
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DeliveryTimeValidator {
        val context: Context = scope.androidContext()
        // The time selector view model definition makes the same repository lookup, so both
        // objects get whatever instance the repository's definition supplies.
        val checkoutStateRepository: CheckoutStateRepository = scope.get()
        return DeliveryTimeValidator(context, checkoutStateRepository)
    }
}
