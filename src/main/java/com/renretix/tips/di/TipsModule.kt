/*
 * Koin module that wires the tips feature by binding its interfaces to implementations and
 * building its view models from repositories. SampleFlows is kept as one shared instance, while
 * every other definition here is rebuilt on each lookup. Data flows from config, checkout, payment
 * and location repositories through TrackingMapper into TipsTracking, which is then handed to the
 * checkout helper and all three view models. Repositories, ResourceHelper and FwfExecutor are not
 * declared here, so Koin throws at lookup time if no loaded module provides them.
 */
package com.renretix.tips.di

import com.renretix.baseui.utils.ui.ResourceHelper
import com.renretix.commons.flows.tips.TipCheckoutHelper
import com.renretix.commons.flows.tips.TipViews
import com.renretix.fwf.businesslogic.executor.FwfExecutor
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.models.payments.repositories.PaymentStateRepository
import com.renretix.models.session.interfaces.UserDataRepository
import com.renretix.tips.businesslogic.handlers.TipsCheckoutHelperImpl
import com.renretix.tips.businesslogic.managers.DataConverter
import com.renretix.tips.businesslogic.managers.TrackingMapper
import com.renretix.tips.businesslogic.tracking.TipsTracking
import com.renretix.tips.businesslogic.tracking.TipsTrackingImpl
import com.renretix.tips.businesslogic.viewmodels.CustomTipViewModel
import com.renretix.tips.businesslogic.viewmodels.TipCheckOutViewModel
import com.renretix.tips.businesslogic.viewmodels.TipRiderReviewViewModel
import com.renretix.tips.commons.SampleFlows
import com.renretix.tips.commons.SampleFlowsImpl
import com.renretix.tips.commons.TipViewsImpl
import com.renretix.tips.services.repositories.TipConfigRepository
import com.renretix.tips.services.repositories.TipsRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

public val tipsModule: Module = module {
  // Null qualifier makes this the default binding, and createdAtStart = false delays construction
  // until the first lookup, after which the same instance is reused.
  single<SampleFlows>(
    qualifier = null,
    createdAtStart = false,
  ) { SampleFlowsImpl() }
  // Factory definitions give every caller a fresh instance.
  factory<TipViews> { TipViewsImpl() }
  factory<DataConverter> { DataConverter() }
  factory<TrackingMapper> { TrackingMapper() }
  factory<TipsTracking> {
    // Each get(null, null) asks for the unqualified definition with no parameters.
    TipsTrackingImpl(get<TipConfigRepository>(null, null), get<TrackingMapper>(null, null),
        get<CheckoutStateRepository>(null, null), get<PaymentStateRepository>(null, null),
        get<LocationDataRepository>(null, null))
  }
  factory<TipCheckoutHelper> {
    // Definition order inside a module does not matter, because the view model declared below is
    // resolved only when this factory runs.
    TipsCheckoutHelperImpl(get<TipConfigRepository>(null, null), get<TipsTracking>(null, null),
        get<TipCheckOutViewModel>(null, null))
  }
  viewModel<TipCheckOutViewModel> {
    TipCheckOutViewModel(get<ResourceHelper>(null, null), get<TipsTracking>(null, null), get<LocationDataRepository>(null, null), get<FwfExecutor>(null, null), get<DataConverter>(null, null), get<TipConfigRepository>(null, null), get<UserDataRepository>(null, null), get<CheckoutStateRepository>(null, null), get<PaymentStateRepository>(null, null))
  }
  viewModel<TipRiderReviewViewModel> {
    // Arguments are matched by position, and FwfExecutor comes before LocationDataRepository here,
    // unlike in TipCheckOutViewModel.
    TipRiderReviewViewModel(get<ResourceHelper>(null, null), get<TipsTracking>(null, null), get<FwfExecutor>(null, null), get<LocationDataRepository>(null, null), get<DataConverter>(null, null), get<TipConfigRepository>(null, null), get<UserDataRepository>(null, null), get<TipsRepository>(null, null))
  }
  viewModel<CustomTipViewModel> {
    // This view model needs only the tip config and tracking.
    CustomTipViewModel(get<TipConfigRepository>(null, null), get<TipsTracking>(null, null))
  }
}
