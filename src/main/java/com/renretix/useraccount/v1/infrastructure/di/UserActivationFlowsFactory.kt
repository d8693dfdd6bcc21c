/*
 * Koin definition factory that wires UserActivationFlowsImpl from the EnsureAccountIsValidated
 * action, the FwfExecutor and a Tracker, all resolved from the scope.
 */
package com.renretix.useraccount.v1.infrastructure.di

import com.renretix.fwf.businesslogic.executor.FwfExecutor
import com.renretix.useraccount.v1.delivery.UserActivationFlowsImpl
import com.renretix.useraccount.v1.domain.actions.EnsureAccountIsValidated
import com.renretix.useraccount.v2.delivery.utils.tracking.Tracker

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UserActivationFlowsFactory : Function2<Scope, DefinitionParameters, UserActivationFlowsImpl> {
    /**
     * The return type is inferred as the concrete UserActivationFlowsImpl, matching the Function2
     * type argument; the Tracker comes from the v2 package while the other types are v1.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        UserActivationFlowsImpl(
            scope.get<EnsureAccountIsValidated>(),
            scope.get<FwfExecutor>(),
            scope.get<Tracker>(),
        )
}
