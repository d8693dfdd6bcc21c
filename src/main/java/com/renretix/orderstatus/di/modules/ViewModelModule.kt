/*
 * Registers Koin factories for the order-status screens' view models. Each factory resolves its
 * collaborators from the container with get and passes them positionally to the constructor.
 * Koin's viewModel definitions tie each instance to the Android ViewModel lifecycle, so a screen
 * keeps one instance across configuration changes instead of rebuilding it. Every type fetched
 * with get must be declared in a loaded module, or resolution fails when the view model is first
 * requested, not when this module loads.
 */
package com.renretix.orderstatus.di.modules

import com.renretix.chat.commons.ChatProvider
import com.renretix.commons.orders.OrderStatusNotificationHandler
import com.renretix.logger.businesslogic.report.ReportHandlerInterface
import com.renretix.models.session.interfaces.UserDataRepository
import com.renretix.orderstatus.businesslogic.handlers.placeholder.OrderStatusPlaceholder
import com.renretix.orderstatus.businesslogic.tracking.OrderStatusTrackingHandler
import com.renretix.orderstatus.businesslogic.viewmodels.OrderStatusMapViewModel
import com.renretix.orderstatus.businesslogic.viewmodels.OrderStatusViewModel
import com.renretix.orderstatus.businesslogic.viewmodels.OrderStatusViewModelImpl
import com.renretix.orderstatus.businesslogic.viewmodels.OrdersCarouselViewModel
import com.renretix.orderstatus.businesslogic.viewmodels.SearchActivityViewModel
import com.renretix.orderstatus.services.repositories.flag.FlagsRepository
import com.renretix.orderstatus.services.repositories.order.OrderRepository
import com.renretix.orderstatus.utils.helper.TimerCounter
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val viewModelModule = module {
    // Takes no dependencies, so its lambda never touches the container.
    viewModel<SearchActivityViewModel> {
        SearchActivityViewModel()
    }
    // Declared under the interface type, so callers must ask for OrderStatusViewModel; a request
    // for OrderStatusViewModelImpl itself matches no definition here.
    viewModel<OrderStatusViewModel> {
        val orderRepository = get<OrderRepository>()
        val flagsRepository = get<FlagsRepository>()
        val orderStatusTrackingHandler = get<OrderStatusTrackingHandler>()
        val reportHandlerInterface = get<ReportHandlerInterface>()
        val timerCounter = get<TimerCounter>()
        val orderStatusPlaceholder = get<OrderStatusPlaceholder>()
        val chatProvider = get<ChatProvider>()
        val orderStatusNotificationHandler = get<OrderStatusNotificationHandler>()

        // The arguments are positional, so this order must follow the constructor's parameter
        // order whenever either side changes.
        return@viewModel OrderStatusViewModelImpl(
            orderRepository,
            flagsRepository,
            orderStatusTrackingHandler,
            reportHandlerInterface,
            timerCounter,
            orderStatusPlaceholder,
            chatProvider,
            orderStatusNotificationHandler
        )
    }
    // The concrete class is both the lookup type and the created type, so callers request
    // OrderStatusMapViewModel directly.
    viewModel<OrderStatusMapViewModel> {
        val orderRepository = get<OrderRepository>()
        val reportHandler = get<ReportHandlerInterface>()
        val orderStatusPlaceholder = get<OrderStatusPlaceholder>()
        val timerCounter = get<TimerCounter>()
        val orderStatusTrackingHandler = get<OrderStatusTrackingHandler>()

        return@viewModel OrderStatusMapViewModel(
            orderRepository,
            reportHandler,
            orderStatusPlaceholder,
            timerCounter,
            orderStatusTrackingHandler
        )
    }
    // This is the only definition that pulls UserDataRepository from the container.
    viewModel<OrdersCarouselViewModel> {
        val orderRepository = get<OrderRepository>()
        val userDataRepository = get<UserDataRepository>()
        val flagsRepository = get<FlagsRepository>()
        val orderStatusNotificationHandler = get<OrderStatusNotificationHandler>()

        // Positional like the others, so reordering the constructor's parameters requires the same
        // change here.
        return@viewModel OrdersCarouselViewModel(
            orderRepository,
            userDataRepository,
            flagsRepository,
            orderStatusNotificationHandler)
    }
}
