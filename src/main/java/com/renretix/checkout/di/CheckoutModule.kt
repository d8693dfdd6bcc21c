/*
 * Registers Koin bindings for the checkout screens. Entries made with viewModel are tied to the
 * Android ViewModel lifecycle, while factory entries build a new object on each request. Most view
 * models and trackers resolve CheckoutStateRepository through get, and every get runs when the
 * object is first requested rather than when the module loads.
 */
package com.renretix.checkout.di

import android.app.Application
import com.renretix.baseui.utils.ui.ResourceHelper
import com.renretix.checkout.businesslogic.tracking.CheckOutTracking
import com.renretix.checkout.businesslogic.viewmodels.GreenWidgetViewModel
import com.renretix.checkout.businesslogic.viewmodels.InputNotesViewModel
import com.renretix.checkout.businesslogic.viewmodels.TermsAndConditionsViewModel
import com.renretix.checkout.deeplinks.CheckoutDeeplinkHandler
import com.renretix.checkout.services.repositories.CheckoutFwfManagerImpl
import com.renretix.checkout.services.repositories.CheckoutFwfRepository
import com.renretix.checkout.services.repositories.CheckoutSupportFwfManager
import com.renretix.checkout.view.extensions.CheckoutContextWrapper
import com.renretix.fwf.businesslogic.executor.FwfExecutor
import com.renretix.models.cart.CartRepository
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.location.repositories.LocationDataRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val checkoutModule = module {
    viewModel(definition = CheckOutViewModelDefinition)
    factory<CheckoutContextWrapper>(definition = CheckoutContextWrapperImplDefinition)
    viewModel(definition = ContactLessWidgetViewModelDefinition)
    viewModel { InputNotesViewModel(get<CheckoutStateRepository>()) }
    viewModel { TermsAndConditionsViewModel(get<CheckoutStateRepository>()) }
    factory { CheckOutTracking(get<CheckoutStateRepository>()) }
    // The explicit type makes consumers inject the CheckoutSupportFwfManager interface; requesting
    // CheckoutFwfManagerImpl by its own type would not resolve.
    factory<CheckoutSupportFwfManager> { CheckoutFwfManagerImpl(get<CheckoutFwfRepository>(), get<FwfExecutor>()) }
    viewModel {
        // Each argument names its type explicitly, so the order must follow the constructor's
        // parameter order.
        GreenWidgetViewModel(
            get<Application>(),
            get<CheckoutStateRepository>(),
            get<ResourceHelper>(),
            get<LocationDataRepository>(),
            get<CartRepository>()
        )
    }
    // As a factory, every injection site receives its own handler instance.
    factory { CheckoutDeeplinkHandler() }
    viewModel(definition = DeliveryTimeViewModelDefinition)
    factory(definition = PaymentErrorGeneratorDefinition)
    factory(definition = CheckoutNavigationHelperDefinition)
    factory(definition = CheckOutPresenterDefinition)
    factory(definition = SendOrderStepsPresenterDefinition)
    factory(definition = RegisterOrderResponsePresenterDefinition)
}
