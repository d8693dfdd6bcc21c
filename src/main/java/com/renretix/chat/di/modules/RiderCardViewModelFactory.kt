/*
 * Builds a RiderCardViewModelImpl by resolving each of its fifteen constructor dependencies from a
 * Koin Scope. The object is itself a function of (Scope, DefinitionParameters), so
 * ViewModelModuleDeclaration calls it from a definition lambda each time a RiderCardViewModel is
 * resolved. Every dependency type must already be declared in the graph that the scope can reach;
 * if one is not, scope.get fails when the view model is created, not when the module loads.
 */
package com.renretix.chat.di.modules

import com.renretix.chat.data.usecase.chat.ConnectUser
import com.renretix.chat.data.usecase.chat.DisconnectUser
import com.renretix.chat.data.usecase.chat.GetMember
import com.renretix.chat.data.usecase.chat.GetUnreadMessagesCount
import com.renretix.chat.data.usecase.chat.RegisterChannel
import com.renretix.chat.data.usecase.chat.RegisterPushNotification
import com.renretix.chat.data.usecase.event.ChatTrackingHandler
import com.renretix.chat.data.usecase.event.QrTrackingHandler
import com.renretix.chat.data.usecase.event.TimeCounter
import com.renretix.chat.services.repositories.channel.GetChannelRepo
import com.renretix.chat.services.repositories.chat.ChatRepository
import com.renretix.chat.services.repositories.flag.FlagsRepository
import com.renretix.chat.view.ridercard.viewmodel.RiderCardPlaceholder
import com.renretix.chat.view.ridercard.viewmodel.RiderCardViewModelImpl
import com.renretix.logger.businesslogic.report.ReportHandlerInterface
import com.renretix.models.location.repositories.LocationDataRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * As an object implementing a function type, this keeps one stateless instance, and invoking it
 * like a function runs invoke below.
 */
internal object RiderCardViewModelFactory : (Scope, DefinitionParameters) -> RiderCardViewModelImpl {
    /**
     * Arguments are positional and each get resolves by type alone with no qualifier, so any
     * change to the constructor's parameters must be mirrored in this list.
     */
    override fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): RiderCardViewModelImpl =
        RiderCardViewModelImpl(
            scope.get<GetChannelRepo>(),
            scope.get<ConnectUser>(),
            scope.get<DisconnectUser>(),
            scope.get<RegisterPushNotification>(),
            scope.get<RegisterChannel>(),
            scope.get<GetMember>(),
            scope.get<GetUnreadMessagesCount>(),
            scope.get<ChatTrackingHandler>(),
            scope.get<ChatRepository>(),
            scope.get<RiderCardPlaceholder>(),
            scope.get<FlagsRepository>(),
            scope.get<ReportHandlerInterface>(),
            scope.get<TimeCounter>(),
            scope.get<LocationDataRepository>(),
            scope.get<QrTrackingHandler>(),
        )
}
