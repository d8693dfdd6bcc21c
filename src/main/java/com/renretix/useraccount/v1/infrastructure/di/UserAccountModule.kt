/*
 * Registers the user account feature's objects in a Koin module so that screens and actions can
 * get them by type. Network services and repositories sit at the bottom, actions receive those
 * services through their constructors, and view models, coordinators and tracking handlers sit on
 * top. Koin builds each entry lazily on first request: a single keeps one instance per container,
 * a factory builds a new one on every request, and a viewModel entry is tied to the requesting
 * screen's lifecycle. ApiClient, UserProperties, SessionProperties, AppProperties and UserRegistry
 * are not declared here, so another module loaded into the same Koin application must supply them,
 * or resolving anything that needs them fails.
 */
package com.renretix.useraccount.v1.infrastructure.di

import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.renretix.commons.flows.useractivation.UserActivationFlows
import com.renretix.useraccount.v1.delivery.accountValidation.AccountValidationInteractor
import com.renretix.useraccount.v1.delivery.auth.AuthLandingViewModel
import com.renretix.useraccount.v1.delivery.countrySelection.CountrySelectionViewModel
import com.renretix.useraccount.v1.delivery.emailValidation.CheckCodeViewModel
import com.renretix.useraccount.v1.delivery.emailValidation.CheckYourEmailViewModel
import com.renretix.useraccount.v1.delivery.emailValidation.RegisterEmailViewModel
import com.renretix.useraccount.v1.delivery.phoneValidation.PhoneValidationViewModel
import com.renretix.useraccount.v1.delivery.phoneValidation.PhoneValidationViewModelFactory
import com.renretix.useraccount.v1.delivery.phoneValidation.ValidationConfirmationViewModel
import com.renretix.useraccount.v1.delivery.utils.tracking.AuthLandingGTMHandler
import com.renretix.useraccount.v1.delivery.utils.tracking.EmailValidationGTMHandler
import com.renretix.useraccount.v1.delivery.utils.tracking.PhoneValidationGTMHandler
import com.renretix.useraccount.v1.domain.actions.CheckEmailCode
import com.renretix.useraccount.v1.domain.actions.CheckPhoneCode
import com.renretix.useraccount.v1.domain.actions.EnsureAccountIsValidated
import com.renretix.useraccount.v1.domain.actions.GetAccountValidationStatus
import com.renretix.useraccount.v1.domain.actions.GetCountriesConfiguration
import com.renretix.useraccount.v1.domain.actions.GetUserAddresses
import com.renretix.useraccount.v1.domain.actions.LoginWithSocialProvider
import com.renretix.useraccount.v1.domain.actions.SendCodeViaEmail
import com.renretix.useraccount.v1.domain.actions.SendCodeViaSMS
import com.renretix.useraccount.v1.domain.actions.SendCodeViaWhatsApp
import com.renretix.useraccount.v1.domain.actions.VerifySuspiciousEmail
import com.renretix.useraccount.v1.domain.model.AccountValidationCoordinator
import com.renretix.useraccount.v1.domain.model.AccountValidationService
import com.renretix.useraccount.v1.domain.model.AddressBook
import com.renretix.useraccount.v1.domain.model.CountryRepository
import com.renretix.useraccount.v1.domain.model.EmailValidationService
import com.renretix.useraccount.v1.domain.model.PhoneValidationService
import com.renretix.useraccount.v1.infrastructure.RxBus
import com.renretix.useraccount.v1.infrastructure.repositories.AuthRepository
import com.renretix.useraccount.v1.infrastructure.services.SetupGoogleLogin
import com.renretix.commons.properties.AppProperties
import com.renretix.commons.properties.SessionProperties
import com.renretix.commons.properties.UserProperties
import com.renretix.servicecore.internal.core.ApiClient
import com.renretix.useraccount.v1.domain.model.UserRegistry
import com.renretix.useraccount.v1.infrastructure.repositories.NetworkAccountValidator
import com.renretix.useraccount.v1.infrastructure.repositories.NetworkAddressBook
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Entries that call a helper with (this, it) pass the resolving scope, which the helper can use to
 * look up its own dependencies, and the parameters given at the get call.
 */
val userAccountModule = module {

    // Services
    single<AccountValidationService> { NetworkAccountValidator(get<ApiClient>(), get<UserProperties>()) }
    // These services are singles, so every consumer, and every action built on them, shares one
    // instance and any state it holds.
    single<AddressBook> { NetworkAddressBook(get<ApiClient>(), get<SessionProperties>()) }
    single<CountryRepository> { NetworkCountryRepositoryDefinition(this, it) }
    single<EmailValidationService> { NetworkEmailValidatorFactory(this, it) }
    single<PhoneValidationService> { NetworkPhoneValidatorFactory(this, it) }

    // Repositories
    single<AuthRepository> { AuthRepositoryFactory(this, it) }

    // Features
    single<SetupGoogleLogin> { SetupGoogleLoginFactory(this, it) }

    // GTM
    factory<AuthLandingGTMHandler> { AuthLandingGTMHandlerFactory(this, it) }
    factory<EmailValidationGTMHandler> { EmailValidationGTMHandlerFactory(this, it) }
    // This handler has no dependencies and is a factory, so each injection gets a fresh tracking
    // handler and no state is shared between screens.
    factory<PhoneValidationGTMHandler> { PhoneValidationGTMHandler() }

    // Actions
    single<CheckEmailCode> { CheckEmailCode(get<EmailValidationService>()) }
    single<CheckPhoneCode> { CheckPhoneCode(get<PhoneValidationService>()) }
    // Both this action and its coordinator are factories, so each EnsureAccountIsValidated gets
    // its own new coordinator rather than a shared one.
    factory<EnsureAccountIsValidated> { EnsureAccountIsValidated(get<AccountValidationCoordinator>()) }
    // Each request builds a new action, but every one of them wraps the same single
    // AccountValidationService instance.
    factory<GetAccountValidationStatus> { GetAccountValidationStatus(get<AccountValidationService>()) }
    // A single resolves its dependencies once, when it is first built, so this action keeps the
    // same CountryRepository and AppProperties for the container's lifetime.
    single<GetCountriesConfiguration> { GetCountriesConfiguration(get<CountryRepository>(), get<AppProperties>()) }
    single<GetUserAddresses> { GetUserAddresses(get<AddressBook>()) }
    single<LoginWithSocialProvider> { LoginWithSocialProvider(get<UserRegistry>()) }
    single<SendCodeViaEmail> { SendCodeViaEmail(get<EmailValidationService>()) }
    single<SendCodeViaSMS> { SendCodeViaSMS(get<PhoneValidationService>()) }
    single<SendCodeViaWhatsApp> { SendCodeViaWhatsApp(get<PhoneValidationService>()) }
    single<VerifySuspiciousEmail> { VerifySuspiciousEmail(get<AuthRepository>()) }

    // UI Auth
    viewModel<AuthLandingViewModel> { AuthLandingViewModelDefinition(this, it) }
    viewModel<CountrySelectionViewModel> { CountrySelectionViewModelDefinition(this, it) }
    viewModel<CheckCodeViewModel> { CheckCodeViewModelDefinition(this, it) }
    viewModel<CheckYourEmailViewModel> { CheckYourEmailViewModelDefinition(this, it) }
    viewModel<PhoneValidationViewModel> { PhoneValidationViewModelDefinition(this, it) }
    // This is registered as a plain factory rather than a viewModel, so each request gets a new
    // instance that is not tied to a screen's lifecycle.
    factory<PhoneValidationViewModelFactory> { PhoneValidationViewModelFactoryDefinition(this, it) }
    viewModel<RegisterEmailViewModel> { RegisterEmailViewModelDefinition(this, it) }
    viewModel<ValidationConfirmationViewModel> { ValidationConfirmationViewModelDefinition(this, it) }

    // Coordinators
    factory<AccountValidationCoordinator> { AccountValidationCoordinatorDefinition(this, it) }
    // Each request builds a new interactor, so, like the coordinator, it is never shared between
    // callers.
    factory<AccountValidationInteractor> { AccountValidationInteractorDefinition(this, it) }

    // Facebook
    factory<CallbackManager> { CallbackManagerDefinition(this, it) }
    // The login manager is one shared instance, while each request for a CallbackManager above
    // gets a new one.
    single<LoginManager> { LoginManagerFactory(this, it) }

    // Bus
    single<RxBus> { RxBusFactory(this, it) }

    // Flows
    factory<UserActivationFlows> { UserActivationFlowsFactory(this, it) }
}
