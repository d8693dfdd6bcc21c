/*
 * Creates the FlowImpl that the review module binds as the ReviewFlows single, using neither the
 * scope nor the parameters.
 */
package com.renretix.review.di

import com.renretix.review.commons.FlowImpl

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ReviewFlowsDefinition : Function2<Scope, DefinitionParameters, FlowImpl> {
    override fun invoke(scope: Scope, holder: DefinitionParameters): FlowImpl {
        return FlowImpl()
    }
}
