package com.renretix.useraccount.v2.infrastructure.di

import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.renretix.commons.flows.useractivation.UserActivationFlows
import com.renretix.commons.properties.AppProperties
import com.renretix.useraccount.deeplink.DeepLinkParamsParser
import com.renretix.useraccount.deeplink.UserAccountDeepLinkHandler
import com.renretix.useraccount.v2.delivery.utils.tracking.Tracker
import com.renretix.useraccount.v2.domain.actions.CheckPhoneCode
import com.renretix.useraccount.v2.domain.actions.GetCountries
import com.renretix.useraccount.v2.domain.actions.SendCodeViaSMS
import com.renretix.useraccount.v2.domain.actions.SendCodeViaWhatsApp
import com.renretix.useraccount.v2.domain.actions.login.LoginWithPhone
import com.renretix.useraccount.v2.domain.flag.FlagUrlBuilder
import com.renretix.useraccount.v2.domain.model.CountryService
import com.renretix.useraccount.v2.domain.model.PhoneValidationService
import com.renretix.useraccount.v2.domain.repository.PhoneMobileCountryRepository
import com.renretix.useraccount.v2.domain.repository.ValidationTokenRepository
import com.renretix.useraccount.v2.domain.service.BuildInfoProvider
import com.renretix.useraccount.v2.domain.service.LoginService
import com.renretix.useraccount.v2.domain.service.UserSessionUpdater
import com.renretix.useraccount.v2.infrastructure.RxBus
import com.renretix.useraccount.v2.infrastructure.repositories.CachePhoneMobileCountryRepository
import com.renretix.useraccount.v2.infrastructure.repositories.InMemoryPhoneMobileCountryRepository
import com.renretix.useraccount.v2.infrastructure.services.MainAppBuildInfoProvider
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Each single is built lazily on first request and then reused, so declaration order here does not
 * matter. Any type asked for with get<>() must be provided by some loaded module, or resolving it
 * throws at that moment.
 */
val integratedRegisterLoginModule: Module = module {
    single { DeepLinkParamsParser() }
    single {
        UserAccountDeepLinkHandler(
            get<UserActivationFlows>(),
            get<DeepLinkParamsParser>()
        )
    }
    // One shared CallbackManager, so the screen that starts the Facebook login and the one
    // forwarding the result reach the same instance.
    single { createFacebookCallbackManager() }
    single { injectLoginManager() }
    single { Tracker() }
    single {
        FlagUrlBuilder(
            get<BuildInfoProvider>()
        )
    }
    single {
        CheckPhoneCode(
            get<PhoneValidationService>(),
            get<ValidationTokenRepository>()
        )
    }
    single {
        MainAppBuildInfoProvider(
            get<AppProperties>()
        )
    }
    // Kept as a single so the cache below and any other user of this concrete type share one store
    // instead of each getting an empty one.
    single { InMemoryPhoneMobileCountryRepository() }
    single {
        CachePhoneMobileCountryRepository(
            get<InMemoryPhoneMobileCountryRepository>(),
            get<CountryService>()
        )
    }
    single {
        GetCountries(
            get<PhoneMobileCountryRepository>(),
            get<FlagUrlBuilder>()
        )
    }
    single {
        LoginWithPhone(
            get<LoginService>(),
            get<ValidationTokenRepository>(),
            get<UserSessionUpdater>()
        )
    }
    single {
        SendCodeViaSMS(
            get<PhoneValidationService>()
        )
    }
    single {
        SendCodeViaWhatsApp(
            get<PhoneValidationService>()
        )
    }
    // A single bus, so publishers and subscribers across screens see the same event stream.
    single { RxBus() }
}

fun createFacebookCallbackManager(): CallbackManager = CallbackManager.Factory.create()
fun injectLoginManager(): LoginManager = LoginManager.getInstance()
