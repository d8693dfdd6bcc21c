/*
 * Builds a UsersListViewModelImpl from seven dependencies resolved by type from a Koin Scope.
 * ViewModelModuleDeclaration calls it whenever a UsersListViewModel is requested.
 */
package com.renretix.chat.di.modules

import com.renretix.chat.data.usecase.chat.ConnectUser
import com.renretix.chat.data.usecase.chat.CreateChannel
import com.renretix.chat.data.usecase.chat.DisconnectUser
import com.renretix.chat.data.usecase.chat.GetUsers
import com.renretix.chat.data.usecase.chat.ListenConnection
import com.renretix.chat.data.usecase.chat.RegisterPushNotification
import com.renretix.chat.data.usecase.chat.UpdateUser
import com.renretix.chat.view.users.viewmodel.UsersListViewModelImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UsersListViewModelFactory : (Scope, DefinitionParameters) -> UsersListViewModelImpl {
    /**
     * A type missing from the graph makes the matching get fail while the view model is being
     * created.
     */
    override fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): UsersListViewModelImpl =
        UsersListViewModelImpl(
            scope.get<ConnectUser>(),
            scope.get<UpdateUser>(),
            scope.get<GetUsers>(),
            scope.get<RegisterPushNotification>(),
            scope.get<DisconnectUser>(),
            scope.get<CreateChannel>(),
            scope.get<ListenConnection>(),
        )
}
