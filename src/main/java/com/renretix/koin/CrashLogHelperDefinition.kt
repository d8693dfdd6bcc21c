package com.renretix.koin

import android.content.Context
import com.renretix.handlers.fabric.CrashLogHelper
import com.renretix.logger.businesslogic.report.ReportHandlerInterface
import com.renretix.models.models.Session
import com.renretix.models.models.shopping.CurrentState
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Create and provide a new [CrashLogHelper] instance using {@link Scope#get}.
 *
 * Resolves [Context], [Session], [CurrentState] and [ReportHandlerInterface] from the scope.
 */
internal object CrashLogHelperDefinition : (Scope, DefinitionParameters) -> CrashLogHelper {
    /**
     * All four lookups run before construction. If any type is not bound in the scope, get throws
     * and no CrashLogHelper is created. Arguments follow the constructor's parameter order.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): CrashLogHelper {
        val context = scope.get<Context>()
        val session = scope.get<Session>()
        val currentState = scope.get<CurrentState>()
        val reportHandlerInterface = scope.get<ReportHandlerInterface>()
        return CrashLogHelper(context, session, currentState, reportHandlerInterface)
    }
}
