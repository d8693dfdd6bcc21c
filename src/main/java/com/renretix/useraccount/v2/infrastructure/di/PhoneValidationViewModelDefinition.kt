/*
 * Wires the phone validation view model for Koin by resolving fifteen collaborators from the
 * scope. They cover country lookup, SMS and WhatsApp code sending, code checking, phone login,
 * address fetching, tracking, the FwfExecutor, resources, the RxBus and several event publishers.
 */
package com.renretix.useraccount.v2.infrastructure.di

import com.renretix.baseui.utils.ui.ResourceHelper
import com.renretix.countryselection.delivery.CountrySelectionEvents
import com.renretix.fwf.businesslogic.executor.FwfExecutor
import com.renretix.useraccount.v2.delivery.countrySelection.PhoneMobileCountryEvents
import com.renretix.useraccount.v2.delivery.greeting.GreetingPublisher
import com.renretix.useraccount.v2.delivery.phoneValidation.PhoneValidationViewModel
import com.renretix.useraccount.v2.delivery.phoneValidation.StickyPublisher
import com.renretix.useraccount.v2.delivery.utils.tracking.Tracker
import com.renretix.useraccount.v2.domain.actions.CheckPhoneCode
import com.renretix.useraccount.v2.domain.actions.GetCountries
import com.renretix.useraccount.v2.domain.actions.GetUserAddresses
import com.renretix.useraccount.v2.domain.actions.SendCodeViaSMS
import com.renretix.useraccount.v2.domain.actions.SendCodeViaWhatsApp
import com.renretix.useraccount.v2.domain.actions.login.LoginWithPhone
import com.renretix.useraccount.v2.domain.service.CountryProvider
import com.renretix.useraccount.v2.infrastructure.RxBus
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PhoneValidationViewModelDefinition : (Scope, DefinitionParameters) -> PhoneValidationViewModel {

    override fun invoke(scope: Scope, parameter: DefinitionParameters): PhoneValidationViewModel {
        // Every argument is resolved by type from the same scope, so a missing registration for
        // any one of the fifteen types stops the whole view model from being built. The arguments
        // are named, so their order here need not match the constructor's parameter order.
        // GetCountries and PhoneMobileCountryEvents are also resolved by
        // PhoneMobileCountrySelectionViewModelDefinition, so whether the two view models share
        // those objects depends on how Koin registers them.
        return PhoneValidationViewModel(
            getCountries = scope.get<GetCountries>(),
            sendSMS = scope.get<SendCodeViaSMS>(),
            sendWhatsApp = scope.get<SendCodeViaWhatsApp>(),
            checkCode = scope.get<CheckPhoneCode>(),
            countryProvider = scope.get<CountryProvider>(),
            tracker = scope.get<Tracker>(),
            fwfExecutor = scope.get<FwfExecutor>(),
            resourceHelper = scope.get<ResourceHelper>(),
            rxBus = scope.get<RxBus>(),
            loginWithPhone = scope.get<LoginWithPhone>(),
            getUserAddresses = scope.get<GetUserAddresses>(),
            stickyPublisher = scope.get<StickyPublisher>(),
            greetingPublisher = scope.get<GreetingPublisher>(),
            countrySelectionEvents = scope.get<CountrySelectionEvents>(),
            phoneMobileCountryEvents = scope.get<PhoneMobileCountryEvents>(),
        )
    }
}
