/*
 * Koin definition that creates a CardValidator with no dependencies, reading neither the scope nor
 * the definition parameters.
 */
package com.renretix.koin

import com.renretix.checkout.cardform.validator.CardValidator
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CardValidatorDefinition : Function2<Scope, DefinitionParameters, CardValidator> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CardValidator {
        return CardValidator()
    }
}
