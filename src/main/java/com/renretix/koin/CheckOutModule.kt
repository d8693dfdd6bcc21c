/*
 * Registers the checkout dependencies as one Koin module, checkOutModule, which must be loaded
 * into the Koin context before any of these types can be requested. Each line pairs a lifetime
 * (viewModel, single or factory) with a definition object that builds the instance. Where a type
 * argument is given, the entry is bound to that interface, so callers ask for the interface rather
 * than the built class. Koin resolves a definition's own dependencies only when an instance is
 * requested, so the order of the lines carries no meaning.
 */
package com.renretix.koin

import com.renretix.cart.service.contract.CartServiceEnablerContract
import com.renretix.checkout.businesslogic.entities.OrderBuilder
import com.renretix.models.demandcapacity.DemandCapacityRepository
import com.renretix.paymentmethods.WalletWidgetInteractor
import com.renretix.presenters.checkout.accounting.DiscountManager
import com.renretix.presenters.checkout.cellbuilder.CheckOutTablePresentationMaker
import com.renretix.presenters.checkout.checkoutcontextwrapper.CheckOutContextWrapper
import com.renretix.presenters.checkout.header.CheckOutHeaderMaker
import com.renretix.presenters.checkout.validator.CheckOutValidator
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The checkout part of the graph. Each entry is built by its definition object in this package, so
 * the constructor arguments are looked up there. single entries are built once, at first use, and
 * kept for the life of the Koin context; factory entries are built on every request; viewModel
 * entries live as long as the caller's ViewModelStore.
 */
val checkOutModule = module {
    viewModel(definition = WalletCheckOutViewModelFactory)
    // The manager is a single, so its state outlives the wallet view model: a view model rebuilt
    // in a new ViewModelStore gets the same manager instance.
    single(definition = WalletCheckOutManagerDefinition)

    factory(definition = CheckOutDonationsUIModelFactory)
    factory(definition = CheckOutTipsUIModelDefinition)
    single(definition = DonationCheckOutManagerDefinition)

    viewModel(definition = PlusCheckOutViewModelDefinition)
    single(definition = PlusCheckOutManagerFactory)
    // Lookups by CartServiceEnablerContract land here and get a new object each time, while the
    // single on CartServiceEnablerDefinition below is keyed by the type that definition returns.
    factory<CartServiceEnablerContract>(definition = CartServiceEnablerFactory)
    // This is registered as a plain factory, not a viewModel, so this view model gets no
    // ViewModelStore scope and every request builds a new one.
    factory(definition = ContactLessCheckoutViewModelDefinition)
    single(definition = PlusGtmHandlerDefinition)
    single(definition = PaymentMethodsEventsDefinition)
    // Bound to the interface as a single, so every class that asks for WalletWidgetInteractor
    // shares one instance.
    single<WalletWidgetInteractor>(definition = WalletWidgetInteractorImplDefinition)
    single(definition = CartServiceEnablerDefinition)
    single<DemandCapacityRepository>(definition = DemandCapacityRepositoryImpDefinition)
    factory(definition = CheckOutHeaderModelDefinition)
    factory<CheckOutHeaderMaker>(definition = CheckOutHeaderVariantMakerDefinition)
    factory(definition = CheckOutPhoneViewModelDefinition)
    factory(definition = CheckOutAddressViewModelDefinition)
    factory(definition = CheckoutDropOffNotesViewModelDefinition)
    factory(definition = CheckOutAvailableUserConfigurationsFactory)
    factory<CheckOutTablePresentationMaker>(definition = CheckOutTablePresentationMakerFactory)
    factory(definition = CheckOutPaymentMethodViewModelFactory)
    factory(definition = CheckOutNotesViewModelFactory)
    factory(definition = CheckOutOrderWrapperFactory)
    factory(definition = DeviceInformationHelperFactory)
    factory<DiscountManager>(definition = DiscountManagerImplFactory)
    factory(definition = PaymentDataManagerFactory)
    // OrderBuilder is a factory, so each validator, view model and presenter that asks for it gets
    // its own instance.
    factory<OrderBuilder>(definition = OrderBuilderImplFactory)
    factory(definition = DateHelperFactory)
    factory(definition = CardValidatorDefinition)
    factory(definition = CheckOutLargePaymentMethodViewModelDefinition)
    factory(definition = CheckOutDeliveryTypeViewModelDefinition)
    factory(definition = CheckOutTimeSelectorViewModelDefinition)
    factory(definition = AddressValidatorDefinition)
    factory(definition = DeliveryTypeAndPhoneValidatorDefinition)
    factory(definition = DocumentValidatorDefinition)
    factory(definition = EnoughCashValidatorDefinition)
    factory(definition = PaymentMethodValidatorDefinition)
    factory(definition = PhoneValidatorDefinition)
    factory(definition = DeliveryTimeValidatorDefinition)
    factory(definition = MandatoryPaymentAmountValidatorDefinition)
    // Every request for CheckOutValidator builds a new validator from
    // CheckOutValidatorImplDefinition, and any factory-scoped validators it asks for are built
    // anew as well.
    factory<CheckOutValidator>(definition = CheckOutValidatorImplDefinition)
    factory(definition = CheckOutBillingViewModelDefinition)
    factory(definition = CheckOutDocumentViewModelDefinition)
    factory(definition = CardFormErrorCounterDefinition)
    factory(definition = CardFormTrackingDefinition)
    factory(definition = OnlinePaymentTokenManagerDefinition)
    factory<CheckOutContextWrapper>(definition = CheckoutContextWrapperImplDefinition)
    factory(definition = CheckOutTitleViewModelDefinition)
    factory(definition = CheckOutNotesTitleViewModelDefinition)
    factory(definition = TermsAndConditionsViewModelDefinition)
    factory(definition = CheckOutTrackingWrapperDefinition)
    factory(definition = TermsAndConditionsDataManagerDefinition)
    factory(definition = TermsAndConditionsComponentDefinition)
    factory(definition = CheckoutSendOrderFailedDefinition)
    factory(definition = RegisterOrderResponseTrackingManagerFactory)
    factory(definition = RegisterOrderResponsePresenterFactory)
    factory(definition = SendOrderStepsPresenterFactory)
    // The presenter is a factory too, so each screen that requests it gets a separate presenter,
    // along with fresh instances of any factory-scoped dependencies it asks for.
    factory(definition = CheckOutPresenterFactory)
}
