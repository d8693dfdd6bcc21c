/*
 * Builds an AgeValidationStateBinary for Koin from the Session and CurrentState resolved in the
 * calling scope, passed by name; the definition parameters go unused.
 */
package com.renretix.koin

import com.renretix.agevalidation.AgeValidationStateBinary
import com.renretix.models.models.Session
import com.renretix.models.models.shopping.CurrentState


import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AgeValidationStateBinaryProvider : Function2<Scope, DefinitionParameters, AgeValidationStateBinary> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): AgeValidationStateBinary {
        // Session is resolved before CurrentState, and a missing definition for either stops
        // creation with a Koin error.
        val session = scope.get<Session>()
        val currentState = scope.get<CurrentState>()

        return AgeValidationStateBinary(
            session = session,
            currentState = currentState
        )
    }
}
