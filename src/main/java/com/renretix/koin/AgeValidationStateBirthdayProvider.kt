/*
 * Builds an AgeValidationStateBirthday for Koin from the scope's Session and CurrentState, the
 * same two inputs the binary state provider uses.
 */
package com.renretix.koin

import com.renretix.agevalidation.AgeValidationStateBirthday
import com.renretix.models.models.Session
import com.renretix.models.models.shopping.CurrentState


import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AgeValidationStateBirthdayProvider : Function2<Scope, DefinitionParameters, AgeValidationStateBirthday> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): AgeValidationStateBirthday {
        // A missing Session or CurrentState definition makes this call throw before any state is
        // built.
        val session = scope.get<Session>()
        val currentState = scope.get<CurrentState>()

        return AgeValidationStateBirthday(
            session = session,
            currentState = currentState
        )
    }
}
