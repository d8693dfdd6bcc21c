/*
 * Creates CheckOutTablePresentationMakerImp from the checkout state repository, the Session and
 * CheckOutAvailableUserConfigurations. When that last type is built by
 * CheckOutAvailableUserConfigurationsFactory, this lookup transitively needs every checkout view
 * model registered.
 */
package com.renretix.koin

import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.models.Session
import com.renretix.presenters.checkout.cellbuilder.CheckOutAvailableUserConfigurations
import com.renretix.presenters.checkout.cellbuilder.CheckOutTablePresentationMakerImp
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CheckOutTablePresentationMakerFactory : Function2<Scope, DefinitionParameters, CheckOutTablePresentationMakerImp> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = CheckOutTablePresentationMakerImp(scope.get<CheckoutStateRepository>(), scope.get<Session>(), scope.get<CheckOutAvailableUserConfigurations>())
}
