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
 * Each definition binds the declared type to the builder called in its lambda. Koin runs a lambda
 * only when that type is first requested, not when the module loads, so the order of entries here
 * does not matter.
 */
val appModule = module {
    single<NavigationCommandI> { navigationCommandI() }

    single<ContextWrapperI> { contextWrapperI() }

    single<FabricLogHelperI> { fabricLogHelperI() }

    // As a factory, every injection point gets a separate LocalUtilsI.
    factory<LocalUtilsI> { localUtilsI() }

    single<ErrorManagerI> { errorManagerI() }

    single<ErrorUIHandler> { errorUIHandler() }

    factory<ViewModelFactoryInjector> { viewModelFactoryInjector() }

    // As a single, every consumer gets the same PaymentState instance. Turning it into a factory
    // would give each consumer its own separate object.
    single<PaymentState> { paymentState() }

    single<PaymentStateRepository> { paymentStateRepository() }

    // Session is shared the same way, so every holder of Session refers to one instance for the
    // life of the Koin container.
    single<Session> { session() }

    single<UserSessionManager> { userSessionManager() }

    single<UserSessionUpdater> { userSessionUpdater() }

    single<ShopUtils> { shopUtils() }

    single<SessionProperties> { sessionProperties() }

    single<LegacyDeeplinkDelegate> { legacyDeeplinkDelegate() }

    single<UserProperties> { userProperties() }

    single<AppProperties> { appProperties() }

    single<ServiceProperties> { serviceProperties() }

    single<TrackingProperties> { trackingProperties() }

    single<BaseUIConfig> { baseUIConfig() }

    single<TVSquaredLifecycleObserver> { tvSquaredLifecycleObserver() }

    single<LogsLifecycleObserver> { logsLifecycleObserver() }

    // Making these observers singles means repeated lookups return the same objects instead of
    // building new ones.
    single<PeyaLifecycleObservers> { peyaLifecycleObservers() }

    single<DeeplinkLegacyNavigationResolver> { deeplinkLegacyNavigationResolver() }

    // Despite being a manager, this is a factory, so any state it holds is not shared between two
    // lookups.
    factory<PersonalizationManagerI> { personalizationManagerI() }

    single<AppboyProperties> { appboyProperties() }

    factory<ScreenResolution> { screenResolution() }

    single<NewsFeedGTMHandler> { newsFeedGTMHandler() }

    factory<TransitionLegacyReferrerTrackingHelper> { transitionLegacyReferrerTrackingHelper() }

    factory<NewsFeedCategoryRenderer> { newsFeedCategoryRenderer() }

    single<OrderStatusGTMHandler> { orderStatusGTMHandler() }

    factory<NewsFeedBannerRenderer> { newsFeedBannerRenderer() }

    factory<SubsidizedProductUtils> { subsidizedProductUtils() }

    factory<UserRegistry> { userRegistry() }

    single<RegisterUser> { registerUser() }

    single<GoogleLoginHelper> { googleLoginHelper() }

    // As a factory, each request returns a new builder, so two callers never share one builder's
    // partly set values.
    factory<DataDT.Builder> { dataDTBuilder() }

    single<GoogleAnalyticsTrackingHelper> { googleAnalyticsTrackingHelper() }

    single<DeepLinkProperties> { deepLinkProperties() }

    factory<OrderTimesRepository> { orderTimesRepository() }

    // A viewModel definition ties the instance to its ViewModelStoreOwner, so it survives
    // configuration changes. As a factory, each lookup would build a fresh one and lose that
    // state.
    viewModel<RepeatOrderViewModel> { repeatOrderViewModel() }

    factory<ShowUnsubscribeSurveyHandler> { showUnsubscribeSurveyHandler() }

    factory<CampaignRepository> { campaignRepository() }

    factory<CompanyDocumentValidator> { companyDocumentValidator() }

    factory<AgeValidationDataSource> { ageValidationDataSource() }

    factory<AgeValidationInstanceMaker> { ageValidationInstanceMaker() }

    factory<AgeValidationStateBinary> { ageValidationStateBinary() }

    factory<AgeValidationStateBirthday> { ageValidationStateBirthday() }

    factory<DocumentValidateBolivia> { documentValidateBolivia() }

    factory<DocumentValidateEcuador> { documentValidateEcuador() }

    factory<DocumentValidateColombia> { documentValidateColombia() }

    factory<DocumentValidateRepublicaDominicana> { documentValidateRepublicaDominicana() }

    factory<DocumentValidateDefault> { documentValidateDefault() }

    // The strategy and the country validators above are all factories, so every resolution of the
    // strategy gets newly built instances.
    factory<DocumentValidateStrategy> { documentValidateStrategy() }

    factory<ShopHeaderHelper> { shopHeaderHelper() }

    factory<BaseUrlProvider> { baseUrlProvider() }

    factory<EvaluateLegalInfoAvailability> { evaluateLegalInfoAvailability() }

    // This is scoped the same way as RepeatOrderViewModel: one instance per ViewModelStoreOwner.
    viewModel<LegalInfoViewModel> { legalInfoViewModel() }

    single<PreferencesRepository> { preferencesRepository() }

    single<SelectableCountryRepository> { selectableCountryRepository() }

    single<UserCountryUpdater> { userCountryUpdater() }

    factory<UserAccountDeepLink> { userAccountDeepLink() }

    factory<AdjustAnalyticsReceiver> { adjustAnalyticsReceiver() }

    factory<GoogleAnalyticsReceiver> { googleAnalyticsReceiver() }

    factory<ShippingCostManager> { shippingCostManager() }

    // The manager and the repository are both factories, so two lookups never return the same
    // instance.
    factory<ShippingCostRepository> { shippingCostRepository() }

}
