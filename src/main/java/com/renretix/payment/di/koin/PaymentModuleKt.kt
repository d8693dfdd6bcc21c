/*
 * Declares a Koin module that wires the payment layer: repositories, the mapper, tokenization and
 * fingerprinting handlers and the API clients. Definitions marked single yield one instance per
 * Koin container, while factory definitions build a fresh instance on every lookup. Each get() is
 * resolved by type when its definition is instantiated, not when the module loads.
 */
package com.renretix.payment.di.koin

import com.renretix.models.payments.repositories.PaymentDataRepository
import com.renretix.models.payments.repositories.PaymentMethodsRepository
import com.renretix.models.payments.repositories.WebPayOneClickWrapper
import com.renretix.payment.businesslogic.managers.IncludePaymentMethodsManager
import com.renretix.payment.businesslogic.managers.paymentproviders.TokenizeCardHandler
import com.renretix.payment.businesslogic.managers.paymentproviders.TokenizeCardHandlerImpl
import com.renretix.payment.businesslogic.managers.paymentproviders.fingerprinting.IngenicoFingerprinting
import com.renretix.payment.businesslogic.managers.paymentproviders.fingerprinting.IngenicoFingerprintingImpl
import com.renretix.payment.businesslogic.managers.paymentproviders.ingenico.IngenicoTokenize
import com.renretix.payment.businesslogic.managers.paymentproviders.ingenico.TokenizeManagerIngenico
import com.renretix.payment.businesslogic.managers.paymentproviders.webpay.WebPayOneClickWrapperImpl
import com.renretix.payment.commons.SampleFlows
import com.renretix.payment.commons.SampleFlowsImpl
import com.renretix.payment.extensions.PaymentMapper
import com.renretix.payment.services.apiclient.PaymentProvidersApi
import com.renretix.payment.services.apiclient.PaymentsApi
import com.renretix.payment.services.repositories.PaymentDataRepositoryImpl
import com.renretix.payment.services.repositories.PaymentMethodsRepositoryImpl
import org.koin.core.qualifier.named
import org.koin.dsl.module

val paymentModule = module {
    single<SampleFlows> { SampleFlowsImpl() }

    // Because this manager is a single, it keeps the same repository instance for as long as the
    // container lives.
    single { IncludePaymentMethodsManager(session = get(), currentState = get(), paymentDataRepository = get()) }

    single<PaymentDataRepository> { PaymentDataRepositoryImpl(get()) }

    factory<PaymentMethodsRepository> { PaymentMethodsRepositoryImpl(get()) }

    factory { PaymentMapper() }

    factory { TokenizeManagerIngenico() }

    factory<TokenizeCardHandler> { TokenizeCardHandlerImpl() }

    factory { PaymentProvidersApi(get()) }

    // Binds the interface to a new PaymentProvidersApi on each lookup, so it never shares an
    // instance with the unqualified definition above.
    factory<IngenicoTokenize> { PaymentProvidersApi(get()) }

    factory<IngenicoFingerprinting> { IngenicoFingerprintingImpl() }

    factory<WebPayOneClickWrapper> {
        WebPayOneClickWrapperImpl(get())
    }

    factory<PaymentsApi> {
        // The two qualified gets select the scheduler definitions by name, and a missing name
        // fails only when this client is injected.
        PaymentsApi(get(), get(), get(), get(named("ioScheduler")), get(named("threadScheduler")))
    }
}
