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
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin builds each entry lazily, the first time it is requested. A type with no entry here fails
 * only when something asks for it, not when the module loads.
 */
val userAccountModule = module {

    // Services
    single<AccountValidationService> { accountValidationService() }
    // A single is one shared instance for the whole Koin container, so any state it holds is seen
    // by every consumer.
    single<AddressBook> { addressBook() }
    single<CountryRepository> { countryRepository() }
    single<EmailValidationService> { emailValidationService() }
    single<PhoneValidationService> { phoneValidationService() }

    // Repositories
    single<AuthRepository> { authRepository() }

    // Features
    single<SetupGoogleLogin> { setupGoogleLogin() }

    // GTM
    factory<AuthLandingGTMHandler> { authLandingGTMHandler() }
    // A factory builds a new handler on every injection, so no handler state carries over between
    // the places that inject it.
    factory<EmailValidationGTMHandler> { emailValidationGTMHandler() }
    factory<PhoneValidationGTMHandler> { phoneValidationGTMHandler() }

    // Actions
    single<CheckEmailCode> { checkEmailCode() }
    single<CheckPhoneCode> { checkPhoneCode() }
    // Unlike the other actions these two are factories, so each request gets its own instance
    // rather than the shared one.
    factory<EnsureAccountIsValidated> { ensureAccountIsValidated() }
    factory<GetAccountValidationStatus> { getAccountValidationStatus() }
    single<GetCountriesConfiguration> { getCountriesConfiguration() }
    single<GetUserAddresses> { getUserAddresses() }
    single<LoginWithSocialProvider> { loginWithSocialProvider() }
    single<SendCodeViaEmail> { sendCodeViaEmail() }
    single<SendCodeViaSMS> { sendCodeViaSMS() }
    single<SendCodeViaWhatsApp> { sendCodeViaWhatsApp() }
    single<VerifySuspiciousEmail> { verifySuspiciousEmail() }

    // UI Auth
    viewModel<AuthLandingViewModel> { authLandingViewModel() }
    // A viewModel is kept by its ViewModelStoreOwner. It survives configuration changes and is
    // cleared together with that owner.
    viewModel<CountrySelectionViewModel> { countrySelectionViewModel() }
    viewModel<CheckCodeViewModel> { checkCodeViewModel() }
    viewModel<CheckYourEmailViewModel> { checkYourEmailViewModel() }
    viewModel<PhoneValidationViewModel> { phoneValidationViewModel() }
    // This factory is created anew on each injection, separately from the viewModel entry for
    // PhoneValidationViewModel above.
    factory<PhoneValidationViewModelFactory> { phoneValidationViewModelFactory() }
    viewModel<RegisterEmailViewModel> { registerEmailViewModel() }
    viewModel<ValidationConfirmationViewModel> { validationConfirmationViewModel() }

    // Coordinators
    factory<AccountValidationCoordinator> { accountValidationCoordinator() }
    // The coordinator and interactor are built fresh per request, so two callers never hold the
    // same instance.
    factory<AccountValidationInteractor> { accountValidationInteractor() }

    // Facebook
    factory<CallbackManager> { callbackManager() }
    // Every injection gets its own CallbackManager, while all callers share this one LoginManager.
    single<LoginManager> { loginManager() }

    // Bus
    single<RxBus> { rxBus() }

    // Flows
    factory<UserActivationFlows> { userActivationFlows() }
}
