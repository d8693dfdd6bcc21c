/*
 * Declares three Koin modules for quick offers: one for use cases and domain services, one for
 * screen components and view models, and one for repositories. Each get() is resolved by type from
 * the loaded modules, so every constructor parameter type must be registered in one of them.
 * factory gives a new instance on each request, single gives one shared instance per Koin context,
 * and viewModel gives an instance kept in the requesting owner's ViewModel store.
 */
package com.renretix.quix.delivery.di

import com.renretix.commons.flows.retentionengagementlabs.QuickVoucherMessageProvider
import com.renretix.quix.delivery.customviews.QuixHeaderViewModel
import com.renretix.quix.delivery.quickVouchers.QuickVoucherTooltipProviderImpl
import com.renretix.quix.delivery.quickVouchers.QuickVoucherTooltipViewModel
import com.renretix.quix.delivery.quickVouchers.ResolveTooltipContent
import com.renretix.quix.delivery.quickVouchers.TooltipBuilder
import com.renretix.quix.delivery.quickoffers.QuixLauncher
import com.renretix.quix.delivery.quickoffers.QuixViewModel
import com.renretix.quix.delivery.quickoffers.ViewDispatcher
import com.renretix.quix.delivery.quickoffers.models.MapperToProductUI
import com.renretix.quix.domain.DateTime
import com.renretix.quix.domain.Schedule
import com.renretix.quix.domain.actions.CreateVoucher
import com.renretix.quix.domain.actions.GetCurrentVoucher
import com.renretix.quix.domain.actions.GetQuixConfig
import com.renretix.quix.domain.actions.GetRecommendations
import com.renretix.quix.domain.actions.GetRestaurant
import com.renretix.quix.domain.actions.GetSession
import com.renretix.quix.domain.actions.IsAnAllowedVariant
import com.renretix.quix.domain.actions.IsVoucherEnabled
import com.renretix.quix.domain.actions.RegisterBlockingEvent
import com.renretix.quix.domain.actions.SaveVoucherFlag
import com.renretix.quix.domain.rules.QuixRulesExecutor
import com.renretix.quix.domain.services.CalculateRemainingTimeInSecondsForSession
import com.renretix.quix.domain.services.CanVoucherBeCreated
import com.renretix.quix.domain.services.CreateSession
import com.renretix.quix.domain.services.FlagsStatusRepository
import com.renretix.quix.domain.services.GetCurrentSession
import com.renretix.quix.domain.services.NavigationRepository
import com.renretix.quix.domain.services.QuickVouchers
import com.renretix.quix.domain.services.QuixConfig
import com.renretix.quix.domain.services.RecommendationService
import com.renretix.quix.domain.services.RestaurantRepository
import com.renretix.quix.domain.services.SessionRepository
import com.renretix.quix.domain.services.ValidateIfLastSessionHasExpired
import com.renretix.quix.domain.services.VariationRepository
import com.renretix.quix.domain.trackings.QuixTracking
import com.renretix.quix.domain.validations.QuickOffersValidator
import com.renretix.quix.infrastructure.DateTimeImpl
import com.renretix.quix.infrastructure.QuixPreferences
import com.renretix.quix.infrastructure.ScheduleImpl
import com.renretix.quix.infrastructure.lifecycle.QuixLifecycleCallback
import com.renretix.quix.infrastructure.repositories.FlagsStatusRepositoryImpl
import com.renretix.quix.infrastructure.repositories.NavigationRepositoryImpl
import com.renretix.quix.infrastructure.repositories.QuickVouchersRepository
import com.renretix.quix.infrastructure.repositories.RestaurantRepositoryImpl
import com.renretix.quix.infrastructure.repositories.SessionRepositoryImpl
import com.renretix.quix.infrastructure.repositories.VariationRepositoryImpl
import com.renretix.quix.infrastructure.services.QuixConfigImpl
import com.renretix.quix.infrastructure.services.RecommendationServiceImpl
import com.renretix.quix.infrastructure.wrappers.EventProviderWrapper
import kotlinx.coroutines.ExperimentalCoroutinesApi
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The quick offers use cases and the domain services they are built from.
 */
internal val actionModule = module {
    // Use cases are factories, so none of them is shared between injection points.
    factory { CreateVoucher(get(), get()) }
    factory { GetCurrentVoucher(get()) }
    factory { GetQuixConfig(get()) }
    factory { GetRecommendations(get(), get()) }
    factory { GetRestaurant(get()) }
    factory { GetSession(get(), get()) }
    factory { IsAnAllowedVariant() }
    factory { IsVoucherEnabled(get()) }
    factory { RegisterBlockingEvent(get(), get()) }
    factory { SaveVoucherFlag(get()) }
    factory { CalculateRemainingTimeInSecondsForSession(get()) }
    factory { CanVoucherBeCreated(get(), get()) }
    factory { CreateSession(get(), get()) }
    factory { GetCurrentSession(get(), get(), get()) }
    factory { ValidateIfLastSessionHasExpired(get()) }
    factory { QuickOffersValidator(get(), get()) }
    // The rules executor is the only single here, so all callers share one instance. Its four
    // dependencies are built once with it, and any factory ones among them are not refreshed
    // later.
    single { QuixRulesExecutor(get(), get(), get(), get()) }
}

/**
 * The quick offers screens: the launcher that watches the app's screens, the offers sheet and
 * its header.
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal val deliveryModules = module {
    // One dispatcher and one tracking instance are shared by everything that injects them.
    single { ViewDispatcher() }
    single { QuixTracking() }
    factory { MapperToProductUI(get(), get()) }
    factory { EventProviderWrapper(get(), get()) }
    // The launcher is a single that takes twelve dependencies, so any factory among them is
    // created once and lives as long as the launcher.
    single { QuixLauncher(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    single { QuixLifecycleCallback(get()) }
    // View models come from the viewModel DSL, so they survive configuration changes in their
    // owner's store.
    viewModel { QuixViewModel(get(), get(), get(), get(), get(), get(), get()) }
    viewModel { QuixHeaderViewModel(get(), get()) }
    factory { TooltipBuilder() }
    // androidContext() and androidApplication() need the Android context to have been declared
    // when Koin started, or these definitions fail when they are resolved.
    factory { ResolveTooltipContent(androidContext(), get()) }
    // The tooltip view model is a factory, not a viewModel definition, so each injection builds a
    // new one outside any ViewModel store.
    factory { QuickVoucherTooltipViewModel(androidApplication(), get(), get(), get()) }
    // Binds the provider to the commons interface, so code outside this package gets the tooltip
    // provider by that type.
    factory<QuickVoucherMessageProvider> { QuickVoucherTooltipProviderImpl(get(), get()) }
}

/**
 * Where quick offers keep their state: flags, open screens, voucher, session and variations.
 */
internal val repositoryModule = module {
    // Flags, navigation, vouchers, sessions, variations and the clock are singles bound to their
    // interfaces, so every injection sees one instance. Config, recommendations, restaurants and
    // the schedule are factories, built fresh on each request.
    single<FlagsStatusRepository> { FlagsStatusRepositoryImpl() }
    single<NavigationRepository> { NavigationRepositoryImpl() }
    single<QuickVouchers> { QuickVouchersRepository(get()) }
    factory<QuixConfig> { QuixConfigImpl(get()) }
    factory<RecommendationService> { RecommendationServiceImpl(get()) }
    factory<RestaurantRepository> { RestaurantRepositoryImpl(get()) }
    // The session repository gets its own QuixPreferences built from the Android context, not one
    // taken from the graph.
    single<SessionRepository> { SessionRepositoryImpl(QuixPreferences(androidContext())) }
    single<VariationRepository> { VariationRepositoryImpl() }
    single<DateTime> { DateTimeImpl() }
    factory<Schedule> { ScheduleImpl() }
}
