package com.renretix.koin

import com.renretix.cart.service.CartServiceEnabler
import com.renretix.cart.service.contract.CartServiceEnablerContract
import com.renretix.checkout.businesslogic.entities.OrderBuilder
import com.renretix.checkout.cardform.tracking.CardFormErrorCounter
import com.renretix.checkout.cardform.tracking.CardFormTracking
import com.renretix.checkout.cardform.validator.CardValidator
import com.renretix.checkout.tracking.CheckOutTrackingWrapper
import com.renretix.handlers.gtmtracking.events.PaymentMethodsEvents
import com.renretix.managers.OnlinePaymentTokenManager
import com.renretix.models.demandcapacity.DemandCapacityRepository
import com.renretix.paymentmethods.PaymentDataManager
import com.renretix.paymentmethods.WalletWidgetInteractor
import com.renretix.plus.PlusGtmHandler
import com.renretix.presenters.checkout.CheckOutConstants
import com.renretix.presenters.checkout.CheckOutPresenter
import com.renretix.presenters.checkout.DonationCheckOutManager
import com.renretix.presenters.checkout.PlusCheckOutManager
import com.renretix.presenters.checkout.PlusCheckOutViewModel
import com.renretix.presenters.checkout.WalletCheckOutManager
import com.renretix.presenters.checkout.WalletCheckOutViewModel
import com.renretix.presenters.checkout.accounting.DiscountManager
import com.renretix.presenters.checkout.address.CheckOutAddressViewModel
import com.renretix.presenters.checkout.address.CheckoutDropOffNotesViewModel
import com.renretix.presenters.checkout.billing.CheckOutBillingViewModel
import com.renretix.presenters.checkout.cellbuilder.CheckOutAvailableUserConfigurations
import com.renretix.presenters.checkout.cellbuilder.CheckOutTablePresentationMaker
import com.renretix.presenters.checkout.checkoutcontextwrapper.CheckOutContextWrapper
import com.renretix.presenters.checkout.contactless.ContactLessCheckoutViewModel
import com.renretix.presenters.checkout.deliverytype.CheckOutDeliveryTypeViewModel
import com.renretix.presenters.checkout.deviceinfo.DeviceInformationHelper
import com.renretix.presenters.checkout.document.CheckOutDocumentViewModel
import com.renretix.presenters.checkout.donations.CheckOutDonationsUIModel
import com.renretix.presenters.checkout.header.CheckOutHeaderMaker
import com.renretix.presenters.checkout.header.CheckOutHeaderModel
import com.renretix.presenters.checkout.notes.CheckOutNotesViewModel
import com.renretix.presenters.checkout.paymentmethod.CheckOutLargePaymentMethodViewModel
import com.renretix.presenters.checkout.paymentmethod.CheckOutPaymentMethodViewModel
import com.renretix.presenters.checkout.phone.CheckOutPhoneViewModel
import com.renretix.presenters.checkout.sendorder.CheckoutSendOrderFailed
import com.renretix.presenters.checkout.sendorder.RegisterOrderResponsePresenter
import com.renretix.presenters.checkout.sendorder.RegisterOrderResponseTrackingManager
import com.renretix.presenters.checkout.sendorder.SendOrderStepsPresenter
import com.renretix.presenters.checkout.termsandconditions.TermsAndConditionsViewModel
import com.renretix.presenters.checkout.timerange.CheckOutTimeSelectorViewModel
import com.renretix.presenters.checkout.timerange.DateHelper
import com.renretix.presenters.checkout.tips.CheckOutTipsUIModel
import com.renretix.presenters.checkout.title.CheckOutNotesTitleViewModel
import com.renretix.presenters.checkout.title.CheckOutTitleViewModel
import com.renretix.presenters.checkout.validator.AddressValidator
import com.renretix.presenters.checkout.validator.CheckOutValidator
import com.renretix.presenters.checkout.validator.DeliveryTimeValidator
import com.renretix.presenters.checkout.validator.DeliveryTypeAndPhoneValidator
import com.renretix.presenters.checkout.validator.DocumentValidator
import com.renretix.presenters.checkout.validator.EnoughCashValidator
import com.renretix.presenters.checkout.validator.MandatoryPaymentAmountValidator
import com.renretix.presenters.checkout.validator.PaymentMethodValidator
import com.renretix.presenters.checkout.validator.PhoneValidator
import com.renretix.presenters.checkout.wrappers.CheckOutOrderWrapper
import com.renretix.presenters.terms.api.TermsAndConditionsComponent
import com.renretix.presenters.terms.api.TermsAndConditionsDataManager
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

/**
 * Every get() is resolved at runtime by the constructor parameter's type. A type with no
 * definition in any loaded module fails only when that definition is first requested. Named
 * arguments only pick the parameter, so reordering them changes nothing.
 */
val checkOutModule = module {
    // viewModel ties the instance to the caller's ViewModelStore. It survives configuration
    // changes and is cleared with its owner, unlike the factory view models here, which are
    // rebuilt on every request.
    viewModel { WalletCheckOutViewModel(walletCheckOutManager = get(), walletCheckOutHeaderViewModel = get(), paymentInfoAddOn = get(), checkOutOrderWrapper = get(), walletDoNotCallBackHelper = get(), walletGtmHandler = get(), jumboRedirectionHelper = get(), cartInteractor = get()) }
    // This single keeps the CheckOutContextWrapper and other factory products it received at first
    // resolution, even when later screens create new ones.
    single { WalletCheckOutManager(mapper = get(), walletWidgetInteractor = get(), checkoutTrackingWrapper = get(), checkOutContextWrapper = get(), checkOutRestaurant = get(),  getCustomerData = get(),  metricRequestTracker = get(), metricInterceptor = get()) }

    factory { CheckOutDonationsUIModel(reviewAreaResources = get()) }
    factory { CheckOutTipsUIModel(reviewAreaResources = get()) }
    // Like the wallet manager, this is created once and keeps the factory-built wrapper it first
    // received.
    single { DonationCheckOutManager(mapper = get(), checkoutTrackingWrapper = get(), checkOutContextWrapper = get(), checkOutRestaurant = get(),  getCustomerData = get(),  metricRequestTracker = get(), metricInterceptor = get()) }

    // Scoped like the wallet view model. The PlusCheckOutManager it receives is the shared single.
    viewModel {
        PlusCheckOutViewModel(
            getCustomerData = get(),
            checkoutTrackingWrapper = get(),
            gtmHandler = get(),
            plusCheckOutHeaderViewModel = get(),
            plusCheckOutManager = get(),
            plusCheckOutOrderWrapper = get(),
            cartServiceEnablerContract = get(),
            plusBottomTrackingManager = get(),
            shipmentModalHandler = get(),
            plusPrivacyRepository = get()
        )
    }
    // As a single, this manager and every dependency it resolves are created once, at first use,
    // and kept for the life of the Koin context. Later factory products such as a new
    // CheckOutContextWrapper are not seen by it.
    single {
        PlusCheckOutManager(
            mapper = get(),
            periodicCheckHelper = get(parameters = { parametersOf(CheckOutConstants.PICKUP_RETRY_TIME_IN_MILLES) }),
            serverDrivenUiHttpMapper = get(),
            checkoutTrackingWrapper = get(),
            checkOutContextWrapper = get(),
            checkOutRestaurant = get(),
            getCustomerData = get(),
            metricRequestTracker = get(),
            metricInterceptor = get(),
            checkOutOrderModifier = get(),
            appLifeCycleStatusNotifier = get()
        )
    }

    // Binding the interface here means a request for CartServiceEnablerContract builds a new
    // CartServiceEnabler on every request. The single of the concrete type further down is a
    // separate definition, so it is never handed out for the contract.
    factory<CartServiceEnablerContract> {
        // The positional get() calls are matched to CartServiceEnabler's constructor parameters by
        // type, in declaration order.
        CartServiceEnabler(get(), get(), get())
    }

    // Declared with factory rather than viewModel, so this view model is not retained across
    // configuration changes. Each request builds a new one.
    factory {
        ContactLessCheckoutViewModel(
            contactlessCheckoutViewModelPresentationMaker = get(),
            durationFormatHelper = get(),
            gtmHandler = get(),
            checkOutContextWrapper = get(),
            checkOutOrderWrapper = get(),
            orderRegistrationManager = get()
        )
    }

    // Shared for the whole Koin context, like the other singles below.
    single {
        PlusGtmHandler(get())
    }

    single {
        PaymentMethodsEvents(get(), get())
    }

    single {
        WalletWidgetInteractor(get())
    }

    // Only requests typed as CartServiceEnabler get this one shared instance. Code that asks for
    // CartServiceEnablerContract gets a fresh, unrelated object, so no state is shared between the
    // two.
    single { CartServiceEnabler(get(), get(), get()) }
    single { DemandCapacityRepository(cartInteractor = get()) }
    factory { CheckOutHeaderModel(reviewAreaResources = get()) }
    factory { CheckOutHeaderMaker(resources = get()) }
    factory { CheckOutPhoneViewModel(phoneManager = get(), checkOutContextWrapper = get(), checkoutTrackingWrapper = get(), checkOutOrderWrapper = get()) }
    factory {
        CheckOutAddressViewModel(
            reviewAreaResources = get(),
            checkoutAddressGtmHandler = get(),
            addressHeaderModelMaker = get(),
            getSavedLocations = get(),
            getCustomerData = get(),
            pickUpAddressHandler = get(),
            checkoutAddressDistanceValidation = get(),
            checkOutContextWrapper = get(),
            addressChangeObserver = get(),
            checkOutOrderWrapper = get(),
            pickUpGtmHandler = get()
        )
    }

    factory { CheckoutDropOffNotesViewModel(dropOffNotesManager = get(), checkoutTrackingWrapper = get(), resourceProvider = get()) }

    factory { CheckOutAvailableUserConfigurations(configurationManager = get()) }
    factory { CheckOutTablePresentationMaker(tablePresentationMapper = get(), checkOutContextWrapper = get(), reviewAreaResources = get(), checkoutTrackingWrapper = get()) }
    factory {
        CheckOutPaymentMethodViewModel(
            checkOutModifiableProductViewInteractor = get(),
            workerInteractor = get(),
            paymentMethodPresentationMaker = get(),
            containTipsOnCartVerification = get(),
            checkOutContextWrapper = get(),
            checkOutNavigator = get(),
            checkOutUserPreferencesManager = get(),
            checkoutTrackingWrapper = get(),
            cartInteractor = get(),
            checkOutOrderWrapper = get(),
            userInfoInteractor = get(),
            saveUserPreferenceInDisk = get()
        )
    }
    factory {
        CheckOutNotesViewModel(
            reviewAreaResources = get(),
            notesChangeObserver = get()
        )
    }

    // A new wrapper on each request. State kept in it is shared only with callers that were handed
    // the same instance.
    factory { CheckOutOrderWrapper(cartInteractor = get(), cartBackupManager = get(), visibilityProductVerification = get(), cartProductsResponseMapper = get(), remoteConfigStorageComponent = get(), deliveryEtaInjector = get(), productsInteractor = get(), userContactInfoUseCase = get()) }
    factory { DeviceInformationHelper(context= get()) }

    factory { DiscountManager(drawableProvider = get()) }

    factory { PaymentDataManager(sharedStorageHandler = get()) }

    // OrderBuilder is a factory, so each validator, view model and presenter that asks for it gets
    // a separate instance.
    factory { OrderBuilder(userInfoInteractor = get(), checkOutOrderWrapper = get(), checkOutContextWrapper = get(), paymentDataManager = get(), sharedStorageHandler = get(), getCustomerData = get(), getSavedCreditCards = get(), getDiscountInfo = get()) }

    factory { DateHelper(resources = get(), deliveryTimeNotificationManager = get(), dateFormatter = get(), getCustomerData = get(), timeTo12HoursFormat = get(), remoteConfigurationStorageComponent = get()) }

    factory { CardValidator() }

    factory { CheckOutLargePaymentMethodViewModel(largePaymentMethodPresentationMaker = get(), discountManager = get(), paymentMethodInteractor = get(), orderBuilder = get(), checkOutContextWrapper = get(), reviewAreaResources = get(), checkoutTrackingWrapper = get(), walletCheckoutInteractor = get(), checkOutOrderWrapper = get(), workerInteractor = get(), jumboRedirectionHelper = get(), cartInteractor = get()) }
    factory {
        CheckOutDeliveryTypeViewModel(
            checkOutContextWrapper = get(),
            deliveryTypePresentationMaker = get(),
            periodicCheckHelper = get(parameters = { parametersOf(CheckOutConstants.PICKUP_RETRY_TIME_IN_MILLES) }),
            metricRequestTracker = get(),
            metricInterceptor = get(),
            pickUpGtmHandler = get()
        )
    }
    factory { CheckOutTimeSelectorViewModel(timeSelectorPresentationMaker = get(), dateHelper = get(), notificationDataMapper = get(), checkOutContextWrapper = get(), checkoutTimeGtmHandler = get(), remoteConfigStorageComponent = get(), checkOutOrderWrapper = get(), checkOutNavigator = get()) }

    factory { AddressValidator() }
    factory { DeliveryTypeAndPhoneValidator(checkOutContextWrapper = get()) }
    factory { DocumentValidator(orderBuilder = get(), billingValidationFlagProvider = get(), documentVerification = get()) }
    factory { EnoughCashValidator(orderBuilder = get()) }
    factory { PaymentMethodValidator(orderBuilder = get()) }
    factory { PhoneValidator() }
    factory { DeliveryTimeValidator() }
    factory { MandatoryPaymentAmountValidator(orderBuilder = get()) }
    // Each CheckOutValidator gets newly built sub-validators and its own OrderBuilder. The
    // sub-validators that take an OrderBuilder each hold a different instance from this one.
    factory {
        CheckOutValidator(
            orderBuilder = get(),
            checkoutTrackingWrapper = get(),
            checkOutNavigator = get(),
            enoughCashValidator = get(),
            mandatoryPaymentAmountValidator = get(),
            paymentMethodValidator = get(),
            phoneValidator = get(),
            addressValidator = get(),
            documentValidator = get(),
            deliveryTimeValidator = get(),
            deliveryTypeValidator = get()
        )
    }
    factory {
        CheckOutBillingViewModel(
            billingManager = get(),
            checkOutContextWrapper = get(),
            checkoutTrackingWrapper = get(),
            checkOutOrderWrapper = get(),
            resourceProvider = get(),
            billingCheckout = get(),
            customerData = get()
        )
    }
    factory {
        CheckOutDocumentViewModel(
            getDocumentTypes = get(),
            documentComparator = get(),
            checkOutContextWrapper = get(),
            checkoutTrackingWrapper = get(),
            documentGtmHandler = get(),
            checkOutOrderWrapper = get(),
            resourceProvider = get(),
            remoteConfigurationStorageComponent= get()
        )
    }
    factory {
        CardFormErrorCounter()
    }
    // The counter is a factory, so each CardFormTracking starts with its own CardFormErrorCounter.
    // Counts are not shared between tracking instances.
    factory {
        CardFormTracking(
            cardFormErrorCounter = get()
        )
    }
    factory {
        OnlinePaymentTokenManager(
            isCacheExpired = get(),
            expirationTimeProvider = get(),
            onlinePaymentSharedStorageHandler = get(),
            onlinePaymentApiManager = get()
        )
    }
    // Every get() of this type builds a new wrapper. Consumers in this module share state only
    // through the dependencies it resolves, never through the wrapper object itself.
    factory { CheckOutContextWrapper(response = get(), remoteConfigurationStorageComponent = get(), appliedPromoManager = get(), regionProvider = get(), currencyStorageComponent = get()) }
    factory {
        CheckOutTitleViewModel(
            checkOutOrderWrapper = get(),
            checkoutTrackingWrapper = get(),
            resourceProvider = get()
        )
    }
    factory { CheckOutNotesTitleViewModel(reviewAreaResources = get()) }

    factory { TermsAndConditionsViewModel(getCustomerData = get(), getSupportedCountries = get(), termsAndConditionGtmHandler = get(), termsAndConditionsHelper = get(), checkOutContextWrapper = get(), termsAndConditionsAcceptance = get()) }
    factory { CheckOutTrackingWrapper(checkoutTrackingManager = get(), cartAddOnProvider = get()) }
    factory {
        TermsAndConditionsDataManager(
            context = get()
        )
    }
    factory {
        TermsAndConditionsComponent(
            api = get(),
            mapper = get()
        )
    }
    factory {
        CheckoutSendOrderFailed(
            errorModuleEventHandler = get()
        )
    }
    factory {
        RegisterOrderResponseTrackingManager(
            checkoutTrackingWrapper = get(),
            rememberLastErrorCrashManager = get(),
            trackingManager = get()
        )
    }
    factory {
        RegisterOrderResponsePresenter(
            checkOutContextWrapper = get(),
            checkOutPresentationMapper = get(),
            trackingManager = get()
        )
    }
    factory {
        SendOrderStepsPresenter(
            ratingManager = get(),
            visibilityProductVerification = get()
        )
    }
    // Each presenter is built with a fresh validator, order builder and the other factory objects.
    // Only dependencies declared as single elsewhere are shared between presenters.
    factory { CheckOutPresenter(
        checkoutApiManager = get(),
        checkOutPresentationMapper = get(),
        plusPresentationMapper = get(),
        checkOutContextWrapper = get(),
        remoteConfigStorageComponent = get(),
        viewEvents = get(),
        orderBuilder = get(),
        getCustomerData = get(),
        checkoutTrackingWrapper = get(),
        addressHandler = get(),
        addressGtmHandler = get(),
        donationDetailsHandler = get(),
        paymentSelectedDataManager = get(),
        checkOutRestaurant = get(),
        checkOutValidator = get(),
        apisResponseInteractor =  get(),
        getSavedLocations = get(),
        rememberLastErrorCrashManager = get(),
        rememberLastErrorManager = get(),
        checkoutNavigator = get(),
        paymentMethodInteractor = get(),
        registerOrderResponsePresenter = get(),
        registerOrderResponseTrackingManager = get(),
        checkoutSendOrderFailed =get(),
        userPreferencesManager = get(),
        apiDefinitionHelper = get(),
        localClient = get(),
        apiRequestTracker = get(),
        disposables = get(),
        checkOutCorporateManager = get(),
        productsInteractor = get(),
        drawableProvider = get()
    )
    }
}
