/*
 * Resolves an AddressBook from the Koin scope and wraps it in a GetUserAddresses action;
 * definition parameters play no part.
 */
package com.renretix.useraccount.v2.infrastructure.di

import com.renretix.useraccount.v2.domain.actions.GetUserAddresses
import com.renretix.useraccount.v2.domain.service.AddressBook

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetUserAddressesDefinition : Function2<Scope, DefinitionParameters, GetUserAddresses> {

    /**
     * The action gets whichever binding the scope holds for the AddressBook type.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetUserAddresses = GetUserAddresses(scope.get<AddressBook>())
}
