/*
 * Koin definition factory that returns a newly constructed RxBus on each call; whether callers
 * share one bus depends on how this factory is registered.
 */
package com.renretix.useraccount.v1.infrastructure.di

import com.renretix.useraccount.v1.infrastructure.RxBus

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RxBusFactory : Function2<Scope, DefinitionParameters, RxBus> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RxBus = RxBus()
}
