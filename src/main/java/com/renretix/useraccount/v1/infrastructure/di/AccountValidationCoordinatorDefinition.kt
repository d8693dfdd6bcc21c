/*
 * Builds an AccountValidationCoordinator for Koin. Implementing Function2<Scope,
 * DefinitionParameters, T> gives the object the shape of a Koin definition. Its invoke function
 * resolves five collaborators from the given scope and passes them, in constructor order, to the
 * coordinator.
 */
package com.renretix.useraccount.v1.infrastructure.di

import com.renretix.servicecore.internal.cache.CustomCache
import com.renretix.servicecore.repositories.AppInitRepository
import com.renretix.useraccount.v1.delivery.accountValidation.AccountValidationInteractor
import com.renretix.useraccount.v1.domain.actions.GetAccountValidationStatus
import com.renretix.useraccount.v1.domain.model.AccountValidationCoordinator
import com.renretix.useraccount.v1.infrastructure.RxBus
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AccountValidationCoordinatorDefinition : Function2<Scope, DefinitionParameters, AccountValidationCoordinator> {
    override fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): AccountValidationCoordinator {
        // Each local's declared type selects what Koin resolves, so the type annotation is
        // required. Koin throws if a type has no definition in the scope.
        val useCase: GetAccountValidationStatus = scope.get()
        val actions: AccountValidationInteractor = scope.get()
        val rxBus: RxBus = scope.get()
        val appInitRepository: AppInitRepository = scope.get()
        val customCache: CustomCache = scope.get()

        // Arguments are positional and follow the coordinator's constructor order.
        return AccountValidationCoordinator(
            useCase,
            actions,
            rxBus,
            appInitRepository,
            customCache
        )
    }
}
