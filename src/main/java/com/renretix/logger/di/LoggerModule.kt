/*
 * Declares two Koin modules that wire the logger's components, list adapters and view models for
 * dependency injection. Each get() is resolved by type only when an instance is first requested,
 * so every constructor parameter needs a matching definition in some module loaded into the same
 * Koin application, or that lookup fails at runtime.
 */
package com.renretix.logger.di

import com.renretix.logger.businesslogic.components.exception.ActivityHandlerLifeCycleObserver
import com.renretix.logger.businesslogic.components.exception.UncaughtExceptionManager
import com.renretix.logger.businesslogic.components.shake.ShakeManager
import com.renretix.logger.businesslogic.components.shake.event.ShakeEventHandler
import com.renretix.logger.businesslogic.components.shake.lifecycle.ActivityShakeLifeCycleObserver
import com.renretix.logger.businesslogic.report.ReportHandlerImpl
import com.renretix.logger.businesslogic.report.ReportHandlerInterface
import com.renretix.logger.businesslogic.viewmodels.debug.DebugViewModel
import com.renretix.logger.businesslogic.viewmodels.debug.DebugViewModelImpl
import com.renretix.logger.businesslogic.viewmodels.deeplink.DeeplinkViewModel
import com.renretix.logger.businesslogic.viewmodels.deeplink.DeeplinkViewModelImpl
import com.renretix.logger.businesslogic.viewmodels.exception.ExceptionViewModel
import com.renretix.logger.businesslogic.viewmodels.exception.ExceptionViewModelImpl
import com.renretix.logger.businesslogic.viewmodels.fwf.FwfViewModel
import com.renretix.logger.businesslogic.viewmodels.fwf.FwfViewModelImpl
import com.renretix.logger.businesslogic.viewmodels.gtmtracking.GtmTrackingViewModel
import com.renretix.logger.businesslogic.viewmodels.gtmtracking.GtmTrackingViewModelImpl
import com.renretix.logger.businesslogic.viewmodels.jsonviewer.JsonViewerViewModel
import com.renretix.logger.businesslogic.viewmodels.jsonviewer.JsonViewerViewModelImpl
import com.renretix.logger.businesslogic.viewmodels.main.MainDebugViewModel
import com.renretix.logger.businesslogic.viewmodels.main.MainDebugViewModelImpl
import com.renretix.logger.businesslogic.viewmodels.request.RequestViewModel
import com.renretix.logger.businesslogic.viewmodels.request.RequestViewModelImpl
import com.renretix.logger.commons.flows.LoggerFlows
import com.renretix.logger.commons.flows.LoggerFlowsImpl
import com.renretix.logger.view.debug.adapter.DeepLinkViewerAdapter
import com.renretix.logger.view.debug.adapter.LoggerAdapter
import com.renretix.logger.view.debug.adapter.ShareItemListAdapter
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val loggerModule = module {
    // A single definition yields one shared instance per Koin container, built lazily on first
    // request and reused afterwards.
    single { ActivityHandlerLifeCycleObserver(get()) }
    single { UncaughtExceptionManager(get(), get(), get()) }
    // A factory builds a new LoggerFlowsImpl on every lookup, so no two consumers share an
    // instance or any state it holds; changing this to single would make them share it.
    factory<LoggerFlows> { LoggerFlowsImpl() }
    // Bound to the interface type, so callers must request ReportHandlerInterface; asking for
    // ReportHandlerImpl directly finds no definition.
    single<ReportHandlerInterface> { ReportHandlerImpl() }
}

val shakeModule = module {
    single { ShakeManager(get(), get(), get(), get()) }
    single { ShakeEventHandler(get()) }
    single { ActivityShakeLifeCycleObserver(get()) }
    // The adapters are factories, so each lookup gets a fresh adapter instead of one already
    // attached to another list.
    factory { LoggerAdapter(get()) }
    factory { ShareItemListAdapter(get()) }
    factory { DeepLinkViewerAdapter() }

    // viewModel definitions are created through the AndroidX ViewModel machinery, so each instance
    // lives as long as its owner's ViewModelStore and survives configuration changes.
    viewModel<MainDebugViewModel> { MainDebugViewModelImpl(get()) }
    viewModel<GtmTrackingViewModel> { GtmTrackingViewModelImpl(get()) }
    viewModel<RequestViewModel> { RequestViewModelImpl(get()) }
    viewModel<DeeplinkViewModel> { DeeplinkViewModelImpl(get()) }
    viewModel<JsonViewerViewModel> { JsonViewerViewModelImpl(get()) }
    // DebugViewModelImpl takes two injected dependencies, each matched by its parameter type.
    viewModel<DebugViewModel> { DebugViewModelImpl(get(), get()) }
    viewModel<FwfViewModel> { FwfViewModelImpl(get()) }
    viewModel<ExceptionViewModel> { ExceptionViewModelImpl(get()) }
}
