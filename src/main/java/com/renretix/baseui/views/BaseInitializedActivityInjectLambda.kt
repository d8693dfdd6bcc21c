/*
 * Deferred lookup of ReportHandlerInterface in the Koin root scope reached through the given
 * ComponentCallbacks, using the optional qualifier and parameters. Each invoke call runs a new
 * lookup, so it can serve as a lazy initializer.
 */
package com.renretix.baseui.views

import android.content.ComponentCallbacks

import com.renretix.logger.businesslogic.report.ReportHandlerInterface

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class BaseInitializedActivityInjectLambda(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<ReportHandlerInterface> {
    override fun invoke(): ReportHandlerInterface =
        callbacks.getKoin().rootScope.get(ReportHandlerInterface::class, qualifier, parameters)
}
