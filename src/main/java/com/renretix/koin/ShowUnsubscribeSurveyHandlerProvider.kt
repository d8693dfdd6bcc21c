/*
 * Builds a ShowUnsubscribeSurveyHandler for Koin, taking the context from the first definition
 * parameter and resolving plusGtmHandler from the scope.
 */
package com.renretix.koin

import com.renretix.plus.handler.ShowUnsubscribeSurveyHandler


import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ShowUnsubscribeSurveyHandlerProvider : Function2<Scope, DefinitionParameters, ShowUnsubscribeSurveyHandler> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters) = ShowUnsubscribeSurveyHandler(
        context = parameters.component1(),
        plusGtmHandler = scope.get()
    )
}
