/*
 * Declares a Koin module that wires the user account screens: phone code validation and phone
 * login, email registration and login, account linking, Facebook and Google social login, legal
 * pages and country selection. Most bindings hand the definition scope and its call parameters to
 * separate definition functions, which build the instance and resolve their own dependencies.
 * Domain actions such as CheckPhoneCode and LoginWithPhone are built here directly from
 * interface-typed services, so screens that share one action also share its services. The two
 * top-level functions at the end each return a Facebook SDK login object.
 */
package com.renretix.useraccount.v2.infrastructure.di

import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.renretix.commons.flows.useractivation.UserActivationFlows
import com.renretix.commons.properties.AppProperties
import com.renretix.countryselection.delivery.CountrySelectionEvents
import com.renretix.useraccount.deeplink.DeepLinkParamsParser
import com.renretix.useraccount.deeplink.UserAccountDeepLinkHandler
import com.renretix.useraccount.v2.delivery.countrySelection.PhoneMobileCountryEvents
import com.renretix.useraccount.v2.delivery.legal.baseurl.BaseUrlProvider
import com.renretix.useraccount.v2.delivery.legal.proactive.LegalEvents
import com.renretix.useraccount.v2.delivery.phoneValidation.StickyPublisher
import com.renretix.useraccount.v2.delivery.utils.tracking.Tracker
import com.renretix.useraccount.v2.domain.actions.CheckPhoneCode
import com.renretix.useraccount.v2.domain.actions.GetCountries
import com.renretix.useraccount.v2.domain.actions.SendCodeViaSMS
import com.renretix.useraccount.v2.domain.actions.SendCodeViaWhatsApp
import com.renretix.useraccount.v2.domain.actions.login.LoginWithPhone
import com.renretix.useraccount.v2.domain.flag.FlagUrlBuilder
import com.renretix.useraccount.v2.domain.model.CountryService
import com.renretix.useraccount.v2.domain.model.PhoneValidationService
import com.renretix.useraccount.v2.domain.repository.LoginMethodsRepository
import com.renretix.useraccount.v2.domain.repository.PhoneMobileCountryRepository
import com.renretix.useraccount.v2.domain.repository.ValidationTokenRepository
import com.renretix.useraccount.v2.domain.service.AddressBook
import com.renretix.useraccount.v2.domain.service.BuildInfoProvider
import com.renretix.useraccount.v2.domain.service.CountryProvider
import com.renretix.useraccount.v2.domain.service.LinkAccountService
import com.renretix.useraccount.v2.domain.service.LoginService
import com.renretix.useraccount.v2.domain.service.RegistrationService
import com.renretix.useraccount.v2.domain.service.UserSessionUpdater
import com.renretix.useraccount.v2.infrastructure.RxBus
import com.renretix.useraccount.v2.infrastructure.repositories.CachePhoneMobileCountryRepository
import com.renretix.useraccount.v2.infrastructure.repositories.InMemoryPhoneMobileCountryRepository
import com.renretix.useraccount.v2.infrastructure.services.MainAppBuildInfoProvider
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Each get() below resolves by requested type. Definition order inside this block does not matter,
 * because each lambda runs only when its instance is first requested. That is why LegalsViewModel
 * can depend on LegalEvents, which is declared last. A single yields one shared instance per
 * container, and a factory builds a new one on every request. The PhoneMobileCountryRepository
 * single wraps the in-memory repository single, so country state written through one is seen
 * through the other. LongMethod is suppressed because the whole graph lives in this one lambda.
 */
@Suppress("LongMethod")
val integratedRegisterLoginModule: Module = module {
    // A factory, so each resolution builds a fresh parser; the handler below keeps whichever
    // parser it received when it was first built.
    factory { DeepLinkParamsParser() }
    // UserActivationFlows has no definition in this module, so another module in the same
    // container must supply it, or Koin throws when the handler is first requested.
    single { UserAccountDeepLinkHandler(get<UserActivationFlows>(), get<DeepLinkParamsParser>()) }

    // `this` is the resolving scope and `it` holds the parameters passed at the get or inject
    // call; the definition function uses them to resolve what it needs.
    single<CountryService> { NetworkCountryServiceDefinition(this, it) }
    // One shared instance, so CheckPhoneCode and LoginWithPhone receive the same token repository
    // object.
    single<ValidationTokenRepository> { InMemoryValidationTokenRepositoryDefinition(this, it) }
    // The same validation service instance goes to CheckPhoneCode, SendCodeViaSMS and
    // SendCodeViaWhatsApp.
    single<PhoneValidationService> { NetworkPhoneValidatorDefinition(this, it) }

    single<LoginService> { ApiLoginServiceDefinition(this, it) }

    single<StickyPublisher> { GreenRobotStickyPublisherDefinition(this, it) }

    single<AddressBook> { NetworkAddressBookDefinition(this, it) }
    single { GetUserAddressesDefinition(this, it) }
    // A factory, so each requester gets its own Tracker.
    factory { Tracker() }

    // BuildInfoProvider is a factory, so every new builder gets its own provider. GetCountries is
    // a single, so it keeps the one builder it gets first.
    factory { FlagUrlBuilder(get<BuildInfoProvider>()) }
    single { CheckPhoneCode(get<PhoneValidationService>(), get<ValidationTokenRepository>()) }

    // AppProperties must come from another loaded module; without it, resolving the builder or
    // GetCountries fails.
    factory<BuildInfoProvider> { MainAppBuildInfoProvider(get<AppProperties>()) }

    // This is bound only to its concrete type, so a request for PhoneMobileCountryRepository
    // returns the cache wrapper, never this object.
    single { InMemoryPhoneMobileCountryRepository() }
    single<PhoneMobileCountryRepository> {
        CachePhoneMobileCountryRepository(get<InMemoryPhoneMobileCountryRepository>(), get<CountryService>())
    }

    single { GetCountries(get<PhoneMobileCountryRepository>(), get<FlagUrlBuilder>()) }
    // UserSessionUpdater is resolved from outside this module, like AppProperties.
    single { LoginWithPhone(get<LoginService>(), get<ValidationTokenRepository>(), get<UserSessionUpdater>()) }
    single { SendCodeViaSMS(get<PhoneValidationService>()) }
    single { SendCodeViaWhatsApp(get<PhoneValidationService>()) }

    // Bound by concrete type, so every get<RxBus>() in the container returns this one bus.
    single { RxBus() }

    factory<BaseUrlProvider> { MWebBaseUrlProviderDefinition(this, it) }
    factory { LegalUrlProviderDefinition(this, it) }

    single<PhoneMobileCountryEvents> { RxPhoneMobileCountryEventsDefinition(this, it) }

    // Koin scopes a viewModel definition to the requesting ViewModelStoreOwner, so each screen
    // owner gets its own instance, which survives configuration changes.
    viewModel { PhoneMobileCountrySelectionViewModelDefinition(this, it) }

    viewModel { PhoneValidationViewModelDefinition(this, it) }

    viewModel { FindLoginMethodsViewModelDefinition(this, it) }
    factory { FindLoginMethodsDefinition(this, it) }

    single<LoginMethodsRepository> { ApiLoginMethodsRepositoryDefinition(this, it) }

    factory { LoggedUserMapperDefinition(this, it) }

    single<RegistrationService> { ApiRegistrationServiceDefinition(this, it) }

    factory { RegisterByEmailDefinition(this, it) }

    viewModel { RegisterByEmailViewModelDefinition(this, it) }

    factory { PhoneValidationViewModelFactoryDefinition(this, it) }

    factory<LinkAccountService> { ApiLinkAccountServiceDefinition(this, it) }

    single { GreetingPublisherDefinition(this, it) }
    single<CountryProvider> { LocationCountryProviderDefinition(this, it) }
    factory { LinkPasswordAccountDefinition(this, it) }
    viewModel { LinkPasswordAccountViewModelDefinition(this, it) }

    factory { LinkSocialAccountDefinition(this, it) }
    // Passes a prebuilt definition value instead of a lambda; it resolves the same way as the
    // lambda forms above.
    viewModel(definition = LinkSocialAccountViewModelDefinition)

    single(definition = FacebookLoginProviderDefinition)

    viewModel(definition = CompletePasswordViewModelDefinition)

    single(definition = GoogleLoginProviderDefinition)

    factory(definition = SocialLoginDefinition)

    viewModel(definition = LoginViewModelDefinition)

    single(definition = SocialLoginProvidersDefinition)

    factory(definition = LoginWithEmailDefinition)

    factory(definition = HttpExceptionMapperDefinition)

    viewModel(definition = LoginWithEmailViewModelDefinition)

    factory(definition = CountryDisclaimerDefinition)

    viewModel { LegalsViewModelDefinition(this, it) }
    factory { SocialErrorMessageProviderDefinition(this, it) }
    factory { FeedbackSnackBarDefinition(this, it) }

    // A single, so every class that asks for CountrySelectionEvents gets the same events object.
    single<CountrySelectionEvents> { RxCountrySelectionEventsDefinition(this, it) }
    factory { GetSelectableCountriesDefinition(this, it) }
    viewModel { UserCountrySelectionViewModelDefinition(this, it) }
    viewModel { ProactiveLegalsViewModelDefinition(this, it) }
    single<LegalEvents> { RxLegalEventsDefinition(this, it) }
}

/**
 * Each call creates a new CallbackManager, so results only reach the instance that was registered
 * with the login call.
 */
fun createFacebookCallbackManager(): CallbackManager = CallbackManager.Factory.create()
/**
 * Returns the Facebook SDK's process-wide LoginManager, so repeated calls give the same object.
 */
fun injectLoginManager(): LoginManager = LoginManager.getInstance()
