package com.renretix.useraccount.v1.infrastructure.di

import com.renretix.commons.properties.AppProperties
import com.renretix.commons.properties.SessionProperties
import com.renretix.commons.properties.UserProperties
import com.renretix.servicecore.internal.core.ApiClient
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
import com.renretix.useraccount.v1.domain.model.UserRegistry
import com.renretix.useraccount.v1.infrastructure.repositories.AuthRepository
import com.renretix.useraccount.v1.infrastructure.repositories.NetworkAccountValidator
import com.renretix.useraccount.v1.infrastructure.repositories.NetworkAddressBook
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Dependency injection module for the User Account feature.
 *
 * Defines the repositories, use cases and utility classes used for user account management.
 */
val userAccountModule: Module = module {

    // ========== INFRASTRUCTURE LAYER ==========

    factory {
        // Each lookup builds a new validator because this is a factory, so no state carries over
        // between use cases. The bind line makes this class the answer to
        // get<AccountValidationService>(), which GetAccountValidationStatus relies on.
        NetworkAccountValidator(
            get<ApiClient>(),                                                                // HTTP API client
            get<UserProperties>()                                                            // User configuration
        )
    } bind AccountValidationService::class                                                   // Domain interface binding

    factory {
        // This is bound to AddressBook so that GetUserAddresses gets the network version. It takes
        // SessionProperties, not UserProperties like the validator above, so it reads
        // session-scoped settings.
        NetworkAddressBook(
            get<ApiClient>(),                                                                // HTTP API client
            get<SessionProperties>()                                                         // Session configuration
        )
    } bind AddressBook::class                                                                // Domain interface binding

    // Utility classes (Infrastructure utilities)
    factory { PhoneValidationGTMHandler() }                           // Google Tag Manager event handler for phone validation

    // ========== DOMAIN LAYER ==========

    // Email validation code checker
    factory { CheckEmailCode(get<EmailValidationService>()) }

    // Phone validation code checker
    factory { CheckPhoneCode(get<PhoneValidationService>()) }

    // Use case for account validation enforcement
    factory { EnsureAccountIsValidated(get<AccountValidationCoordinator>()) }

    // Use case for validation status
    factory { GetAccountValidationStatus(get<AccountValidationService>()) }

    // Get countries
    factory {
        // Koin resolves CountryRepository and AppProperties lazily, from any loaded module, when
        // this factory first runs. If no loaded module declares them, the error appears at that
        // call, not at startup. The same applies to EmailValidationService,
        // PhoneValidationService, AccountValidationCoordinator, UserRegistry and AuthRepository,
        // which this module never declares.
        GetCountriesConfiguration(
            get<CountryRepository>(),
            get<AppProperties>()
        )
    }

    // Use case for retrieving user addresses
    factory { GetUserAddresses(get<AddressBook>()) }

    // Use case for social login
    factory { LoginWithSocialProvider(get<UserRegistry>()) }

    // Email validation code sender
    factory { SendCodeViaEmail(get<EmailValidationService>()) }

    // SMS validation code sender
    factory { SendCodeViaSMS(get<PhoneValidationService>()) }

    // WhatsApp validation code sender
    factory { SendCodeViaWhatsApp(get<PhoneValidationService>()) }

    // Data validation use case
    factory { VerifySuspiciousEmail(get<AuthRepository>()) }
}
