/*
 * Packages a Koin root scope lookup for ApplicationFlows as a zero-argument function, so it can be
 * passed where a plain provider is expected.
 */
package com.renretix.logger.view.crash

import android.content.ComponentCallbacks

import com.renretix.commons.flows.main.ApplicationFlows

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [ApplicationFlows] from the Koin root scope.
 */
class CrashActivityFlowsProvider(
        private val callbacks: ComponentCallbacks,
        private val qualifier: Qualifier?,
        private val parameters: (() -> DefinitionParameters)?
) : () -> ApplicationFlows {

    /**
     * The lookup runs on every call rather than at construction, and the stored qualifier and
     * parameter factory are forwarded unchanged.
     */
    override operator fun invoke() = callbacks.getKoin()
            .rootScope
            .get<ApplicationFlows>(qualifier, parameters)
}
