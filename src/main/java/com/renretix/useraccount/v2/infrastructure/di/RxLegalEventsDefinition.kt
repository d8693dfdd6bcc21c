/*
 * Supplies Koin with a new RxLegalEvents built without dependencies, leaving the scope and
 * definition parameters unused.
 */
package com.renretix.useraccount.v2.infrastructure.di

import com.renretix.useraccount.v2.delivery.legal.proactive.RxLegalEvents

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RxLegalEventsDefinition : Function2<Scope, DefinitionParameters, RxLegalEvents> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): RxLegalEvents = RxLegalEvents()
}
