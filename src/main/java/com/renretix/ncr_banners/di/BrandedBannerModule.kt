/*
 * A Koin module in which every binding except the view model is a factory, so each resolution
 * builds a new instance. Each get() resolves one constructor argument by type from the Koin graph,
 * so every argument type must be defined in this or another loaded module. Otherwise resolution
 * fails when the dependent is first requested.
 */
package com.renretix.ncr_banners.di

import com.renretix.commons.flows.ncr.BrandedBannerFlows
import com.renretix.ncr_banners.businesslogic.customviews.SearchViewHelper
import com.renretix.ncr_banners.businesslogic.handlers.SearchHandler
import com.renretix.ncr_banners.businesslogic.repositories.BrandedBannerRepository
import com.renretix.ncr_banners.businesslogic.repositories.BrandedBannerRepositoryImpl
import com.renretix.ncr_banners.businesslogic.repositories.ProductRepositoryImpl
import com.renretix.ncr_banners.businesslogic.repositories.ProductRepositoryInterface
import com.renretix.ncr_banners.businesslogic.tracking.BrandedBannerTracking
import com.renretix.ncr_banners.businesslogic.tracking.BrandedBannerTrackingImpl
import com.renretix.ncr_banners.businesslogic.viewmodels.BrandedBannerViewModel
import com.renretix.ncr_banners.commons.FlowImpl
import com.renretix.ncr_banners.services.apiclient.BrandedBannerApiClientI
import com.renretix.ncr_banners.services.apiclient.BrandedBannerApiClientImpl
import com.renretix.ncr_banners.view.renderers.BrandedBannerCarruselRenderer
import com.renretix.ncr_banners.view.renderers.BrandedBannerGridRenderer
import com.renretix.ncr_banners.view.renderers.BrandedBannerRenderer
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The branded banners feature: its API client and repositories, tracking, view model, renderers
 * and the flow other screens open a banner with.
 */
fun getBrandedBannerModule(): Module = module {
    // Bound to the interface type, so dependents must request BrandedBannerApiClientI rather than
    // the implementation class to receive this instance.
    factory<BrandedBannerApiClientI> { BrandedBannerApiClientImpl(get(), get()) }
    factory<BrandedBannerRepository> { BrandedBannerRepositoryImpl(get()) }
    factory<ProductRepositoryInterface> { ProductRepositoryImpl(get(), get()) }
    factory<BrandedBannerTracking> { BrandedBannerTrackingImpl(get()) }
    factory<BrandedBannerFlows> { FlowImpl() }
    // viewModel ties the instance to its owner's ViewModelStore, so it survives configuration
    // changes. SearchHandler is constructed directly, not resolved, so each view model gets its
    // own.
    viewModel { BrandedBannerViewModel(get(), get(), get(), SearchHandler(), get(), get()) }
    // These are registered under their concrete classes and must be requested by those exact
    // types.
    factory { BrandedBannerRenderer(get(), get()) }
    factory { BrandedBannerCarruselRenderer(get(), get()) }
    factory { BrandedBannerGridRenderer() }
    factory { SearchViewHelper() }
}
