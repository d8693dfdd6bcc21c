/*
 * Koin definition that builds a GreenRobotStickyPublisher with no arguments, ignoring both the
 * scope and the definition parameters.
 */
package com.renretix.useraccount.v2.infrastructure.di

import com.renretix.useraccount.v2.delivery.events.GreenRobotStickyPublisher

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GreenRobotStickyPublisherDefinition : Function2<Scope, DefinitionParameters, GreenRobotStickyPublisher> {

    /**
     * Each call constructs a new instance; whether it is shared depends on how Koin registers this
     * definition.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GreenRobotStickyPublisher = GreenRobotStickyPublisher()
}
