/*
 * Declares a Koin dependency graph as one module that binds each interface or class to a
 * definition object that builds it. Bindings declared single hold one instance per Koin container,
 * built on first request. Factory bindings build a new instance on every lookup. ViewModel
 * bindings create instances through the Android ViewModel store of the requesting owner. Lookups
 * match the type argument exactly, and nothing is marked to start eagerly, so instances are built
 * only when resolved and the order of declarations carries no meaning.
 */
package com.renretix.koin

import com.renretix.agevalidation.AgeValidationInstanceMaker
import com.renretix.agevalidation.AgeValidationStateBinary
import com.renretix.agevalidation.AgeValidationStateBirthday
import com.renretix.auth.UserAccountDeepLink
import com.renretix.baseui.deprecated.interfaces.ContextWrapperI
import com.renretix.baseui.deprecated.interfaces.ErrorManagerI
import com.renretix.baseui.deprecated.interfaces.FabricLogHelperI
import com.renretix.baseui.deprecated.interfaces.LocalUtilsI
import com.renretix.baseui.deprecated.navigation.NavigationCommandI
import com.renretix.baseui.di.BaseUIConfig
import com.renretix.baseui.di.ViewModelFactoryInjector
import com.renretix.campaign.core.networking.repositories.CampaignRepository
import com.renretix.checkout.ui.ordertimes.OrderTimesRepository
import com.renretix.commons.properties.AppProperties
import com.renretix.commons.properties.DeepLinkProperties
import com.renretix.commons.properties.SessionProperties
import com.renretix.commons.properties.UserProperties
import com.renretix.countryselection.domain.repository.SelectableCountryRepository
import com.renretix.customercomms.newsfeed.NewsFeedBannerRenderer
import com.renretix.customercomms.newsfeed.NewsFeedCategoryRenderer
import com.renretix.customercomms.newsfeed.NewsFeedGTMHandler
import com.renretix.global.PersonalizationManagerI
import com.renretix.handlers.gtmtracking.orderstatus.OrderStatusGTMHandler
import com.renretix.legal.BaseUrlProvider
import com.renretix.legal.EvaluateLegalInfoAvailability
import com.renretix.legal.LegalInfoViewModel
import com.renretix.managers.usersession.UserSessionManager
import com.renretix.models.agevalidation.AgeValidationDataSource
import com.renretix.models.apidata.DataDT
import com.renretix.models.models.payment.PaymentState
import com.renretix.models.models.profile.Session
import com.renretix.models.payments.repositories.PaymentStateRepository
import com.renretix.models.utils.preferences.PreferencesRepository
import com.renretix.notifications.appboy.message.ScreenResolution
import com.renretix.notifications.appboy.properties.AppboyProperties
import com.renretix.notifications.businesslogic.referrer.AdjustAnalyticsReceiver
import com.renretix.notifications.businesslogic.referrer.GoogleAnalyticsReceiver
import com.renretix.plus.handler.ShowUnsubscribeSurveyHandler
import com.renretix.repeatorder.RepeatOrderViewModel
import com.renretix.routing.businesslogic.legacy.LegacyDeeplinkDelegate
import com.renretix.routing.businesslogic.legacy.TransitionLegacyReferrerTrackingHelper
import com.renretix.routing.commons.DeeplinkLegacyNavigationResolver
import com.renretix.servicecore.internal.core.ServiceProperties
import com.renretix.servicecore.internal.core.errors.ErrorUIHandler
import com.renretix.services.restaurantmanager.ShippingCostManager
import com.renretix.services.restaurantmanager.ShippingCostRepository
import com.renretix.shopdetail.SubsidizedProductUtils
import com.renretix.shopdetail.header.ShopHeaderHelper
import com.renretix.tracking.googleanalytics.GoogleAnalyticsTrackingHelper
import com.renretix.tracking.internal.TrackingProperties
import com.renretix.useraccount.v1.delivery.auth.UserCountryUpdater
import com.renretix.useraccount.v1.domain.actions.RegisterUser
import com.renretix.useraccount.v1.domain.model.UserRegistry
import com.renretix.useraccount.v1.infrastructure.services.GoogleLoginHelper
import com.renretix.useraccount.v2.domain.service.UserSessionUpdater
import com.renretix.utils.ShopUtils
import com.renretix.utils.documentvalidate.DocumentValidateBolivia
import com.renretix.utils.documentvalidate.DocumentValidateColombia
import com.renretix.utils.documentvalidate.DocumentValidateDefault
import com.renretix.utils.documentvalidate.DocumentValidateEcuador
import com.renretix.utils.documentvalidate.DocumentValidateRepublicaDominicana
import com.renretix.utils.documentvalidate.DocumentValidateStrategy
import com.renretix.utils.documentvalidate.validator.CompanyDocumentValidator
import com.renretix.utils.lifecycle.LogsLifecycleObserver
import com.renretix.utils.lifecycle.PeyaLifecycleObservers
import com.renretix.utils.lifecycle.TVSquaredLifecycleObserver
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * As a top-level val, the same Module object is handed to whoever loads it, and none of its
 * bindings can be resolved until it has been loaded into a Koin container.
 */
val appModule = module {
    // The interface named in angle brackets is the lookup key, so asking for the implementing
    // class itself finds no binding in this module.
    single<NavigationCommandI>(definition = NavigationUtilsDefinition)

    single<ContextWrapperI>(definition = BaseContextWrapperDefinition)

    single<FabricLogHelperI>(definition = CrashLogHelperDefinition)

    // Declared with factory, so every injection site gets its own LocalUtilsI and nothing set on
    // one copy is visible through another.
    factory<LocalUtilsI>(definition = LocaleUtilProvider)

    single<ErrorManagerI>(definition = ErrorManagerProvider)

    single<ErrorUIHandler>(definition = ErrorUIHandlerImplDefinition)

    factory<ViewModelFactoryInjector>(definition = CustomViewModelFactoryDefinition)

    // PaymentState and Session are declared single, so every consumer resolves the same object for
    // the life of the container. Switching either to factory would give each caller a separate
    // copy that no one else sees.
    single<PaymentState>(definition = PaymentStateDefinition)

    single<PaymentStateRepository>(definition = PaymentStateRepositoryDefinition)

    single<Session>(definition = ProfileSessionDefinition)

    single<UserSessionManager>(definition = UserSessionManagerDefinition)

    single<UserSessionUpdater>(definition = PeyaUserSessionUpdaterDefinition)

    single<ShopUtils>(definition = ShopUtilsDefinition)

    single<SessionProperties>(definition = SessionPropertiesImplDefinition)

    single<LegacyDeeplinkDelegate>(definition = DeeplinkLegacyImplDefinition)

    single<UserProperties>(definition = UserPropertiesImplDefinition)

    single<AppProperties>(definition = AppPropertiesImplDefinition)

    single<ServiceProperties>(definition = ServicePropertiesImplDefinition)

    single<TrackingProperties>(definition = TrackingPropertiesImplDefinition)

    single<BaseUIConfig>(definition = BaseUIConfigimplDefinition)

    // The lifecycle observers are singles, so registering any of them twice would register the
    // same instance twice rather than two independent observers.
    single<TVSquaredLifecycleObserver>(definition = TVSquaredLifecycleObserverDefinition)

    single<LogsLifecycleObserver>(definition = LogsLifecycleObserverDefinition)

    single<PeyaLifecycleObservers>(definition = PeyaLifecycleObserversDefinition)

    // This reuses the definition object from the NavigationCommandI binding. Koin keeps one
    // instance per declaration, so the two types get distinct singletons unless the definition
    // itself returns a shared object.
    single<DeeplinkLegacyNavigationResolver>(definition = NavigationUtilsDefinition)

    factory<PersonalizationManagerI>(definition = PersonalizationManagerDefinition)

    single<AppboyProperties>(definition = AppboyPropertiesDefinition)

    factory<ScreenResolution>(definition = ScreenResolutionDefinition)

    single<NewsFeedGTMHandler>(definition = NewsFeedGTMHandlerDefinition)

    factory<TransitionLegacyReferrerTrackingHelper>(definition = TransitionDeeplinkLegacyHelperDefinition)

    factory<NewsFeedCategoryRenderer>(definition = NewsFeedCategoryRendererDefinition)

    single<OrderStatusGTMHandler>(definition = OrderStatusGTMHandlerDefinition)

    factory<NewsFeedBannerRenderer>(definition = NewsFeedBannerRendererDefinition)

    factory<SubsidizedProductUtils>(definition = SubsidizedProductUtilsDefinition)

    // UserRegistry is a factory while RegisterUser is a single. A single that pulls in a factory
    // keeps whatever instance it received when it was first built.
    factory<UserRegistry>(definition = LegacyAuthServiceDefinition)

    single<RegisterUser>(definition = RegisterUserDefinition)

    single<GoogleLoginHelper>(definition = GoogleLoginHelperImplDefinition)

    // The builder is a factory, so each caller starts from a fresh DataDT.Builder and partly built
    // state cannot leak from one caller to the next.
    factory<DataDT.Builder>(definition = DataDTBuilderDefinition)

    single<GoogleAnalyticsTrackingHelper>(definition = GoogleAnalyticsTrackingHelperDefinition)

    single<DeepLinkProperties>(definition = DeepLinkPropertiesDefinition)

    // The lambda forwards the resolving scope (this) and the parameters given at the call site
    // (it) to the provider. Callers can therefore pass values with parametersOf, and the provider
    // can read them alongside dependencies it resolves from the scope.
    factory<OrderTimesRepository> { OrderTimesRepositoryProvider(this, it) }

    // Built through the ViewModel store of the requesting owner, so repeated lookups from the same
    // owner return the same instance while that store lives. Call-site parameters reach the
    // provider the same way as in the OrderTimesRepository binding.
    viewModel<RepeatOrderViewModel> { RepeatOrderViewModelProvider(this, it) }

    factory<ShowUnsubscribeSurveyHandler>(definition = ShowUnsubscribeSurveyHandlerProvider)

    factory<CampaignRepository>(definition = CampaignRepositoryProvider)

    factory<CompanyDocumentValidator>(definition = CompanyDocumentValidatorProvider)

    factory<AgeValidationDataSource>(definition = AgeValidationDataSourceImpProvider)

    factory<AgeValidationInstanceMaker>(definition = AgeValidationInstanceMakerProvider)

    factory<AgeValidationStateBinary>(definition = AgeValidationStateBinaryProvider)

    factory<AgeValidationStateBirthday>(definition = AgeValidationStateBirthdayProvider)

    // Each country validator, the default one and the strategy has its own factory binding, so
    // each can be resolved by its concrete type and each lookup builds a new object.
    factory<DocumentValidateBolivia>(definition = DocumentValidateBoliviaProvider)

    factory<DocumentValidateEcuador>(definition = DocumentValidateEcuadorProvider)

    factory<DocumentValidateColombia>(definition = DocumentValidateColombiaProvider)

    factory<DocumentValidateRepublicaDominicana>(definition = DocumentValidateRepublicaDominicanaProvider)

    factory<DocumentValidateDefault>(definition = DocumentValidateDefaultDefinition)

    factory<DocumentValidateStrategy>(definition = DocumentValidateStrategyDefinition)

    factory<ShopHeaderHelper>(definition = ShopHeaderHelperDefinition)

    factory<BaseUrlProvider>(definition = MWebBaseUrlProviderDefinition)

    factory<EvaluateLegalInfoAvailability>(definition = EvaluateLegalInfoAvailabilityDefinition)

    // This is registered like RepeatOrderViewModel but through a definition object rather than an
    // inline lambda, so call-site parameters reach it only if that definition reads them.
    viewModel<LegalInfoViewModel>(definition = LegalInfoViewModelDefinition)

    // The preferences repository, the selectable-country repository and the country updater are
    // singles. Anything cached inside them is therefore shared by every consumer in the container.
    single<PreferencesRepository>(definition = PreferencesRepositoryImplDefinition)

    single<SelectableCountryRepository>(definition = PeyaSelectableCountryRepositoryDefinition)

    single<UserCountryUpdater>(definition = PeyaUserCountryUpdaterDefinition)

    factory<UserAccountDeepLink>(definition = UserAccountDeepLinkDefinition)

    factory<AdjustAnalyticsReceiver>(definition = AdjustAnalyticsReceiverImplDefinition)

    factory<GoogleAnalyticsReceiver>(definition = GoogleAnalyticsReceiverImplDefinition)

    // Both shipping-cost types are factories. A lookup of ShippingCostManager never reuses an
    // earlier instance, and any repository its definition resolves is also newly built.
    factory<ShippingCostManager>(definition = ShippingCostManagerDefinition)

    factory<ShippingCostRepository>(definition = ShippingCostRepositoryDefinition)

}
