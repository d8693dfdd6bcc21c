/*
 * Builds an AgeValidationInstanceMaker for Koin by resolving the birthday and binary
 * age-validation states from the scope and passing them to its constructor, birthday first.
 */
package com.renretix.koin

import com.renretix.agevalidation.AgeValidationInstanceMaker
import com.renretix.agevalidation.AgeValidationStateBinary
import com.renretix.agevalidation.AgeValidationStateBirthday


import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AgeValidationInstanceMakerProvider : Function2<Scope, DefinitionParameters, AgeValidationInstanceMaker> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): AgeValidationInstanceMaker {
        // Both lookups must find a definition, or creation fails before the constructor runs.
        val ageValidationStateBirthday = scope.get<AgeValidationStateBirthday>()
        val ageValidationStateBinary = scope.get<AgeValidationStateBinary>()

        return AgeValidationInstanceMaker(ageValidationStateBirthday, ageValidationStateBinary)
    }
}
