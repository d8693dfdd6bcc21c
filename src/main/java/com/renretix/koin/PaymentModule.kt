/*
 * Declares the Koin dependency graph for payment: which classes are built, under which type they
 * are looked up, and whether one instance is shared or a new one is made on each request. Each
 * get() call resolves a constructor argument by type from whatever definitions are loaded in the
 * container, so this module must be loaded together with the modules that provide those types.
 */
package com.renretix.koin

import com.renretix.antifraud.AntiFraudConfig
import com.renretix.antifraud.AntiFraudManager
import com.renretix.commons.flows.pdk.CardFormFlow
import com.renretix.commons.flows.pdk.PaymentGatewayFlow
import com.renretix.models.models.payment.PaymentDataProvider
import com.renretix.models.payments.callbacks.PaymentProviderTokenInfo
import com.renretix.models.payments.repositories.OnlinePaymentTokenRepository
import com.renretix.paymentmethods.CardChooserTracking
import com.renretix.paymentmethods.PaymentProviderTokenInfoImpl
import com.renretix.paymentmethods.PaymentServicesHelper
import com.renretix.paymentmethods.WebPayManager
import com.renretix.paymentmethods.flows.CardFormFlowImpl
import com.renretix.paymentmethods.flows.PaymentGatewayFlowImpl
import com.renretix.paymentmethods.presenter.PaymentMethodsCCDataHelper
import com.renretix.managers.OnlinePaymentTokenManager
import com.renretix.paymentui.businesslogic.tracking.PaymentChooserTracking
import com.renretix.presenters.checkout.sendorder.SendOrderStepsWrapper
import com.renretix.wallet.delivery.checkout.PaymentMethodWidget
import org.koin.dsl.module

val paymentModule = module {

    // A single definition creates one instance lazily, on first request, and reuses it for the
    // life of the container.
    single { PaymentMethodWidget(get()) }

    single { PaymentDataProvider() }

    factory<PaymentProviderTokenInfo> { PaymentProviderTokenInfoImpl(get(), get(), get(), get()) }

    // Anyone asking for OnlinePaymentTokenRepository gets the same OnlinePaymentTokenManager
    // instance.
    single<OnlinePaymentTokenRepository> { OnlinePaymentTokenManager(get(), get(), get(), get()) }

    // A factory definition builds a new instance on every injection, so no state carries over
    // between users.
    factory { SendOrderStepsWrapper(get(), get()) }

    factory { AntiFraudConfig(get()) }

    factory { AntiFraudManager(get()) }

    factory { CardChooserTracking(get()) }

    single { PaymentMethodsCCDataHelper(get(), get()) }

    factory<PaymentGatewayFlow> { PaymentGatewayFlowImpl() }

    factory<CardFormFlow> { CardFormFlowImpl() }

    factory { PaymentServicesHelper() }

    factory { WebPayManager(get()) }

    // Requests typed as PaymentChooserTracking get a new CardChooserTracking, separate from the
    // definition above that serves requests for the concrete class.
    factory<PaymentChooserTracking> { CardChooserTracking(get()) }
}
