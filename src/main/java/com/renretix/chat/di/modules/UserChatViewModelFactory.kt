/*
 * Builds a UserChatViewModelImpl by resolving its twenty constructor dependencies from a Koin
 * Scope, one scope.get call per type. ViewModelModuleDeclaration invokes this object from the
 * UserChatViewModel definition lambda, passing the resolving scope and the caller's parameters.
 * Some types are shared with RiderCardViewModelFactory, among them ConnectUser, GetChannelRepo,
 * ChatRepository and RiderCardPlaceholder. Whether the two view models receive the same instance
 * or separate ones depends on how those types are declared, not on this file.
 */
package com.renretix.chat.di.modules

import com.renretix.chat.data.mapper.MapperWrapper
import com.renretix.chat.data.usecase.chat.ConnectUser
import com.renretix.chat.data.usecase.chat.DisconnectUser
import com.renretix.chat.data.usecase.chat.GetMember
import com.renretix.chat.data.usecase.chat.GetMessages
import com.renretix.chat.data.usecase.chat.ListenConnection
import com.renretix.chat.data.usecase.chat.RegisterChannel
import com.renretix.chat.data.usecase.chat.RemoveListeners
import com.renretix.chat.data.usecase.chat.RemoveNotifications
import com.renretix.chat.data.usecase.chat.SendMessage
import com.renretix.chat.data.usecase.chat.TypingEvent
import com.renretix.chat.data.usecase.chat.TypingState
import com.renretix.chat.data.usecase.chat.UpdateUser
import com.renretix.chat.data.usecase.event.ChatTrackingHandler
import com.renretix.chat.data.usecase.event.TimeCounter
import com.renretix.chat.services.repositories.channel.GetChannelRepo
import com.renretix.chat.services.repositories.chat.ChatRepository
import com.renretix.chat.view.chat.viewmodel.UserChatViewModelImpl
import com.renretix.chat.view.ridercard.viewmodel.RiderCardPlaceholder
import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.servicecore.repositories.ChatMessagesRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Holds no state, so the single object instance can serve every resolution.
 */
internal object UserChatViewModelFactory : (Scope, DefinitionParameters) -> UserChatViewModelImpl {
    /**
     * Each get call resolves only when invoke runs, so an undeclared type fails at view model
     * creation time; the argument order must follow the constructor's declared order.
     */
    override fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): UserChatViewModelImpl =
        UserChatViewModelImpl(
            scope.get<ConnectUser>(),
            scope.get<UpdateUser>(),
            scope.get<RegisterChannel>(),
            scope.get<SendMessage>(),
            scope.get<GetMessages>(),
            scope.get<TypingState>(),
            scope.get<ListenConnection>(),
            scope.get<DisconnectUser>(),
            scope.get<RemoveListeners>(),
            scope.get<MapperWrapper>(),
            scope.get<GetMember>(),
            scope.get<ChatTrackingHandler>(),
            scope.get<RemoveNotifications>(),
            scope.get<GetChannelRepo>(),
            scope.get<TimeCounter>(),
            scope.get<ChatRepository>(),
            scope.get<LocationDataRepository>(),
            scope.get<TypingEvent>(),
            scope.get<RiderCardPlaceholder>(),
            scope.get<ChatMessagesRepository>()
        )
}
