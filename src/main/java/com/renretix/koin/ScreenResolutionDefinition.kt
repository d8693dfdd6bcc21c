/*
 * Gives Koin a definition function that builds a ScreenResolutionImpl from its no-argument
 * constructor.
 */
package com.renretix.koin

import com.renretix.customercomms.inappmessage.ScreenResolutionImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Create and provide a new [ScreenResolutionImpl] instance.
 */
internal object ScreenResolutionDefinition : (Scope, DefinitionParameters) -> ScreenResolutionImpl {
    /**
     * Scope and params go unread, so each call constructs a new instance.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): ScreenResolutionImpl = ScreenResolutionImpl()
}
