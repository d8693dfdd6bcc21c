/*
 * Declares the Koin bindings for the payment UI: both flow interfaces map to their
 * implementations, and the chooser view model gets four dependencies that other modules must
 * register.
 */
package com.renretix.paymentui.di.koin

import com.renretix.models.payments.repositories.WebPayOneClickWrapper
import com.renretix.models.session.interfaces.UserDataRepository
import com.renretix.models.shop.repository.ShopDataRepository
import com.renretix.paymentui.businesslogic.tracking.PaymentChooserTracking
import com.renretix.paymentui.businesslogic.viewmodels.PaymentChooserViewModel
import com.renretix.paymentui.commons.CardScanFlow
import com.renretix.paymentui.commons.CardScanFlowImpl
import com.renretix.paymentui.commons.PaymentChooserFlow
import com.renretix.paymentui.commons.PaymentChooserFlowImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val paymentUIModule = module {
    // A factory builds a new instance on every injection, so callers never share flow state.
    factory<PaymentChooserFlow> { PaymentChooserFlowImpl() }
    factory<CardScanFlow> { CardScanFlowImpl() }
    viewModel {
        // Each get throws at creation if its type has no loaded definition.
        PaymentChooserViewModel(
            get<ShopDataRepository>(),
            get<WebPayOneClickWrapper>(),
            get<UserDataRepository>(),
            get<PaymentChooserTracking>()
        )
    }
}
