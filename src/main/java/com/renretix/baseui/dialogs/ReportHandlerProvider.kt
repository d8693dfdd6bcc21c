/*
 * Implements Function0 so it can back a lazy delegate. Each invoke looks up ReportHandlerInterface
 * in the Koin root scope reached from the given component.
 */
package com.renretix.baseui.dialogs

import android.content.ComponentCallbacks
import com.renretix.logger.businesslogic.report.ReportHandlerInterface
import kotlin.jvm.functions.Function0
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

/**
 * Helper delegate that resolves Logger's ReportHandlerInterface from root scope
 */
class ReportHandlerProvider(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> DefinitionParameters)?) : Function0<ReportHandlerInterface> {

    /**
     * Invoke instance for lazy
     */
    @Suppress("EXPERIMENTAL_API_USAGE")
    override fun invoke(): ReportHandlerInterface {
        // Uses the root scope rather than a component scope, passing qualifier and parameters
        // through as given.
        return callbacks.getKoin().rootScope.get(clazz = ReportHandlerInterface::class, qualifier = qualifier, parameters = parameters)
    }
}
