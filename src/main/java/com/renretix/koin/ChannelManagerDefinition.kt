/*
 * Builds a ChannelManager from the scope's ChannelsRepository. The module declares it a factory,
 * so each request gets a new one, and request parameters are ignored.
 */
package com.renretix.koin

import com.renretix.customercomms.channels.ChannelManager
import com.renretix.servicecore.repositories.ChannelsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ChannelManagerDefinition : Function2<Scope, org.koin.core.parameter.DefinitionParameters, ChannelManager> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): ChannelManager =
        ChannelManager(
            p1.get<ChannelsRepository>()
        )
}
