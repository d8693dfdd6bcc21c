/*
 * Creates the MWebTrackingHandler single registered in AppModuleInit with its no-argument
 * constructor, so it has no dependencies to resolve and none to fail.
 */
package com.renretix.courier.di.modules

import com.renretix.courier.businesslogic.tracking.MWebTrackingHandler
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object MWebTrackingHandlerDefinition : Function2<Scope, DefinitionParameters, MWebTrackingHandler> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MWebTrackingHandler = MWebTrackingHandler()
}
