package com.renretix.checkout.di

import android.app.Application
import com.renretix.baseui.utils.ui.ResourceHelper
import com.renretix.checkout.businesslogic.handlers.CheckoutNavigationHelper
import com.renretix.checkout.businesslogic.handlers.validators.AddressFieldValidator
import com.renretix.checkout.businesslogic.presenters.CheckOutPresenter
import com.renretix.checkout.businesslogic.presenters.RegisterOrderResponsePresenter
import com.renretix.checkout.businesslogic.presenters.SendOrderStepsPresenter
import com.renretix.checkout.businesslogic.tracking.CheckOutTracking
import com.renretix.checkout.businesslogic.viewmodels.CheckOutViewModel
import com.renretix.checkout.businesslogic.viewmodels.ContactLessWidgetViewModel
import com.renretix.checkout.businesslogic.viewmodels.DeliveryTimeViewModel
import com.renretix.checkout.businesslogic.viewmodels.GreenWidgetViewModel
import com.renretix.checkout.businesslogic.viewmodels.InputNotesViewModel
import com.renretix.checkout.businesslogic.viewmodels.TermsAndConditionsViewModel
import com.renretix.checkout.deeplinks.CheckoutDeeplinkHandler
import com.renretix.checkout.services.repositories.CheckoutFwfManagerImpl
import com.renretix.checkout.services.repositories.CheckoutFwfRepository
import com.renretix.checkout.services.repositories.CheckoutSupportFwfManager
import com.renretix.checkout.view.customviews.PaymentErrorGenerator
import com.renretix.checkout.view.extensions.CheckoutContextWrapper
import com.renretix.fwf.businesslogic.executor.FwfExecutor
import com.renretix.models.cart.CartRepository
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.location.repositories.LocationDataRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * viewModel entries are kept per ViewModel owner and survive configuration changes. factory
 * entries build a fresh instance on every get(), so presenters, helpers and tracking hold no state
 * between lookups.
 */
val checkoutModule = module {
    // Each get() is resolved by the parameter type of the definition function. A type not
    // registered in a loaded module fails when first requested, not when the module loads.
    viewModel { checkOutViewModelDefinition(get(), get()) }
    factory { checkoutContextWrapperDefinition(get(), get()) }
    viewModel { checkoutContactLessWidgetDefinition(get(), get()) }
    viewModel { InputNotesViewModel(get<CheckoutStateRepository>()) }
    viewModel { TermsAndConditionsViewModel(get<CheckoutStateRepository>()) }
    factory { CheckOutTracking(get<CheckoutStateRepository>()) }
    // Registered under the interface type, so callers must ask for CheckoutSupportFwfManager;
    // asking for CheckoutFwfManagerImpl finds no definition.
    factory<CheckoutSupportFwfManager> { CheckoutFwfManagerImpl(get<CheckoutFwfRepository>(), get<FwfExecutor>()) }
    viewModel {
        GreenWidgetViewModel(
            get<Application>(),
            get<CheckoutStateRepository>(),
            get<ResourceHelper>(),
            get<LocationDataRepository>(),
            get<CartRepository>()
        )
    }
    factory { CheckoutDeeplinkHandler() }
    viewModel { deliveryTimeViewModelDefinition(get(), get()) }
    factory { paymentErrorGeneratorDefinition(get(), get()) }
    factory { checkoutNavigationHelperDefinition(get(), get()) }
    factory { checkOutPresenterDefinition(get(), get()) }
    factory { sendOrderStepsPresenterDefinition(get(), get()) }
    factory { registerOrderResponsePresenterDefinition(get(), get()) }
}

/**
 * Separate module: it must also be loaded, or AddressFieldValidator cannot be resolved.
 */
val fieldsValidatorsModule = module {
    factory { AddressFieldValidator(get<CheckoutStateRepository>()) }
}
