/*
 * Koin definition for PhoneValidationViewModelFactory. The factory receives the same nine
 * collaborators as PhoneValidationViewModel, resolved from the scope in the same order. All nine
 * are resolved when this definition runs and are then passed positionally to the factory's
 * constructor.
 */
package com.renretix.useraccount.v1.infrastructure.di

import com.renretix.baseui.utils.ui.ResourceHelper
import com.renretix.fwf.businesslogic.executor.FwfExecutor
import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.useraccount.v1.delivery.phoneValidation.PhoneValidationViewModelFactory
import com.renretix.useraccount.v1.delivery.utils.tracking.PhoneValidationGTMHandler
import com.renretix.useraccount.v1.domain.actions.CheckPhoneCode
import com.renretix.useraccount.v1.domain.actions.GetCountriesConfiguration
import com.renretix.useraccount.v1.domain.actions.SendCodeViaSMS
import com.renretix.useraccount.v1.domain.actions.SendCodeViaWhatsApp
import com.renretix.useraccount.v1.infrastructure.RxBus
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PhoneValidationViewModelFactoryDefinition : Function2<Scope, DefinitionParameters, PhoneValidationViewModelFactory> {
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters) : PhoneValidationViewModelFactory {
        // Lookups are keyed by declared type. Any missing binding makes Koin throw before the
        // factory is constructed, so a partly wired factory is never returned.
        val getCountriesConfiguration: GetCountriesConfiguration = scope.get()
        val sendCodeViaSMS : SendCodeViaSMS = scope.get()
        val sendCodeViaWhatsApp : SendCodeViaWhatsApp = scope.get()
        val checkPhoneCode : CheckPhoneCode = scope.get()
        val locationDataRepository: LocationDataRepository = scope.get()
        val phoneValidationGTMHandler: PhoneValidationGTMHandler = scope.get()
        val fwfExecutor: FwfExecutor = scope.get()
        val resourceHelper: ResourceHelper = scope.get()
        val rxBus: RxBus = scope.get()

        // The argument list matches PhoneValidationViewModelDefinition entry for entry. Arguments
        // are positional and follow the factory constructor's parameter order.
        return PhoneValidationViewModelFactory(
            getCountriesConfiguration,
            sendCodeViaSMS,
            sendCodeViaWhatsApp,
            checkPhoneCode,
            locationDataRepository,
            phoneValidationGTMHandler,
            fwfExecutor,
            resourceHelper,
            rxBus
        )
    }
}
