package com.renretix.useraccount.v2.infrastructure.di

import com.google.gson.Gson
import com.renretix.countryselection.delivery.CountrySelectionEvents
import com.renretix.countryselection.delivery.UserCountrySelectionViewModel
import com.renretix.countryselection.domain.actions.GetSelectableCountries
import com.renretix.useraccount.deeplink.DeepLinkParamsParser
import com.renretix.useraccount.deeplink.UserAccountDeepLinkHandler
import com.renretix.useraccount.v2.delivery.SocialErrorMessageProvider
import com.renretix.useraccount.v2.delivery.countrySelection.PhoneMobileCountryEvents
import com.renretix.useraccount.v2.delivery.countrySelection.PhoneMobileCountrySelectionViewModel
import com.renretix.useraccount.v2.delivery.greeting.GreetingPublisher
import com.renretix.useraccount.v2.delivery.legal.CountryDisclaimer
import com.renretix.useraccount.v2.delivery.legal.LegalUrlProvider
import com.renretix.useraccount.v2.delivery.legal.baseurl.BaseUrlProvider
import com.renretix.useraccount.v2.delivery.legal.proactive.LegalEvents
import com.renretix.useraccount.v2.delivery.legal.proactive.ProactiveLegalsViewModel
import com.renretix.useraccount.v2.delivery.legal.view.LegalsViewModel
import com.renretix.useraccount.v2.delivery.linkaccount.password.LinkPasswordAccountViewModel
import com.renretix.useraccount.v2.delivery.linkaccount.social.presentation.LinkSocialAccountViewModel
import com.renretix.useraccount.v2.delivery.linkaccount.social.provider.FacebookLoginProvider
import com.renretix.useraccount.v2.delivery.linkaccount.social.provider.GoogleLoginProvider
import com.renretix.useraccount.v2.delivery.linkaccount.social.provider.SocialLoginProviders
import com.renretix.useraccount.v2.delivery.login.LoginViewModel
import com.renretix.useraccount.v2.delivery.login.LoginWithEmailViewModel
import com.renretix.useraccount.v2.delivery.phoneValidation.HttpExceptionMapper
import com.renretix.useraccount.v2.delivery.phoneValidation.PhoneValidationViewModel
import com.renretix.useraccount.v2.delivery.phoneValidation.PhoneValidationViewModelFactory
import com.renretix.useraccount.v2.delivery.phoneValidation.StickyPublisher
import com.renretix.useraccount.v2.delivery.register.CompletePasswordViewModel
import com.renretix.useraccount.v2.delivery.register.FindLoginMethodsViewModel
import com.renretix.useraccount.v2.delivery.register.RegisterByEmailViewModel
import com.renretix.useraccount.v2.delivery.snackbar.FeedbackSnackBar
import com.renretix.useraccount.v2.delivery.utils.tracking.Tracker
import com.renretix.useraccount.v2.domain.actions.CheckPhoneCode
import com.renretix.useraccount.v2.domain.actions.FindLoginMethods
import com.renretix.useraccount.v2.domain.actions.GetCountries
import com.renretix.useraccount.v2.domain.actions.GetUserAddresses
import com.renretix.useraccount.v2.domain.actions.RegisterByEmail
import com.renretix.useraccount.v2.domain.actions.SendCodeViaSMS
import com.renretix.useraccount.v2.domain.actions.SendCodeViaWhatsApp
import com.renretix.useraccount.v2.domain.actions.linkaccount.LinkPasswordAccount
import com.renretix.useraccount.v2.domain.actions.linkaccount.LinkSocialAccount
import com.renretix.useraccount.v2.domain.actions.login.LoginWithEmail
import com.renretix.useraccount.v2.domain.actions.login.LoginWithPhone
import com.renretix.useraccount.v2.domain.actions.login.SocialLogin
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
import com.renretix.useraccount.v2.infrastructure.RxBus
import com.renretix.useraccount.v2.infrastructure.repositories.InMemoryPhoneMobileCountryRepository
import com.renretix.useraccount.v2.infrastructure.services.mapper.LoggedUserMapper
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * Each get() below resolves by requested type. Definition order inside this block does not matter,
 * because each lambda runs only when its instance is first requested. That is why LegalsViewModel
 * can depend on LegalEvents, which is declared last. A single yields one shared instance per
 * container, and a factory builds a new one on every request. The PhoneMobileCountryRepository
 * single casts the in-memory repository single, so both types resolve to the same object, and
 * country state written through one is seen through the other. LongMethod is suppressed because
 * the whole graph lives in this one lambda.
 */
@Suppress("LongMethod")
val integratedRegisterLoginModule: Module.() -> Unit = {
    // Deep link infrastructure
    factory { DeepLinkParamsParser() }
    single { UserAccountDeepLinkHandler(gson = get(), parser = get()) }

    // Country domain services
    single { CountryService(get(), currentLocale = get(), get(), get()) }
    single { ValidationTokenRepository(get(), get()) }
    single { PhoneValidationService(get(), get()) }

    // Login domain services
    single { LoginService(get(), authInfoRepository = get(), authRepository = get()) }

    single { StickyPublisher() }

    // Address book
    single { AddressBook(get(), currentLocale = get(), get(), get()) }
    single { GetUserAddresses(get()) }
    factory { Tracker(get(), get()) }

    // Flag URL builder
    factory {
        // BuildInfoProvider is a factory, so each FlagUrlBuilder takes a fresh provider and reads
        // cdnBaseUrl once at construction. A builder keeps that base URL for its whole lifetime.
        FlagUrlBuilder(
            baseUrl = get<BuildInfoProvider>().cdnBaseUrl
        )
    }
    single { CheckPhoneCode(get()) }

    factory { BuildInfoProvider(get()) }

    // Repository implementation
    single { InMemoryPhoneMobileCountryRepository(get()) }
    single { get<InMemoryPhoneMobileCountryRepository>() as PhoneMobileCountryRepository }

    // Domain use cases
    single { GetCountries(get()) }
    single { LoginWithPhone(get()) }
    single { SendCodeViaSMS(get()) }
    single { SendCodeViaWhatsApp(get()) }

    // RxBus — singleton event bus
    single { RxBus() }

    // URL providers, derived from BuildInfoProvider
    factory { BaseUrlProvider(get<BuildInfoProvider>().host) }
    factory { LegalUrlProvider(get<BuildInfoProvider>().getLegalUrl) }

    // Event and ViewModel
    single { PhoneMobileCountryEvents(get()) }

    viewModel {
        // PhoneMobileCountryEvents is a single, so this ViewModel and LegalsViewModel observe one
        // shared event stream. The named argument keeps that binding explicit next to the
        // positional ones.
        PhoneMobileCountrySelectionViewModel(
            get(),
            get(),
            phoneMobileCountryEvents = get(),
        )
    }

    viewModel { PhoneValidationViewModel(get(), get(), get(), get()) }

    // Gson for JSON serialization
    single { Gson() }

    viewModel { FindLoginMethodsViewModel(get(), get()) }
    factory { FindLoginMethods(get()) }

    // Register/Login repository
    single { LoginMethodsRepository(get()) }

    // Mapper
    factory { LoggedUserMapper() }

    // Domain service
    single { RegistrationService(get(), get(), get(), get()) }

    // Use cases
    factory { RegisterByEmail(get()) }

    // ViewModel
    viewModel { RegisterByEmailViewModel(get()) }

    factory { PhoneValidationViewModelFactory(get(), get()) }

    // Link account service
    factory { LinkAccountService(get(), get()) }

    // LinkAccount — social and password account linking
    single { GreetingPublisher() }
    single { CountryProvider(get()) }
    factory { LinkPasswordAccount(get()) }
    viewModel { LinkPasswordAccountViewModel(get(), get(), get()) }

    // Social account linking use case and ViewModel
    factory { LinkSocialAccount(get()) }
    viewModel { LinkSocialAccountViewModel(get(), get(), get(), get()) }

    single { FacebookLoginProvider(get()) }

    viewModel { CompletePasswordViewModel(get(), get(), get(), get()) }

    single { GoogleLoginProvider(get(), get(), get()) }

    factory { SocialLogin(get(), get()) }

    // Login
    viewModel { LoginViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get()) }

    // Maps provider names to the matching social login provider
    single {
        // Lookups by provider name must match these keys exactly, so "google" and "facebook" are
        // case-sensitive and any other name finds no entry. Both providers are singles, so the map
        // holds the same instances that are injected anywhere else.
        SocialLoginProviders(
            mapOf(
                "google" to get<GoogleLoginProvider>(),
                "facebook" to get<FacebookLoginProvider>()
            )
        )
    }

    factory { LoginWithEmail(get(), get()) }

    factory { HttpExceptionMapper(get()) }

    // ViewModel
    viewModel { LoginWithEmailViewModel(get(), get(), get(), get()) }

    factory { CountryDisclaimer(get(), get()) }

    // Legals view — ViewModel and components
    viewModel {
        // Named arguments pin each dependency to its parameter. phoneMobileCountryEvents and
        // legalEvents are singles, so this ViewModel shares the same event objects with
        // PhoneMobileCountrySelectionViewModel and ProactiveLegalsViewModel. Events published on
        // one screen reach the others only because of that. Turning either into a factory would
        // give each ViewModel its own unconnected instance.
        LegalsViewModel(
            phoneMobileCountryEvents = get(),
            countryDisclaimer = get(),
            legalEvents = get(),
            events = get(),
            servicePhone = get(),
            flagUrlBuilder = get(),
            textsProvider = get(),
        )
    }
    factory { SocialErrorMessageProvider(androidContext()) }
    factory { FeedbackSnackBar(androidContext()) }

    // Country selection and proactive legals
    single { CountrySelectionEvents() }
    factory { GetSelectableCountries(get()) }
    viewModel { UserCountrySelectionViewModel(get(), get()) }
    viewModel { ProactiveLegalsViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    single { LegalEvents() }
}
