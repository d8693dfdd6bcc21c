/*
 * Registers the order status feature's dependencies with Koin; the object is itself a function
 * over a Module, so calling it adds every binding below to that module. Bindings made with single
 * build one shared instance on first lookup, while those made with factory build a new instance on
 * each get. Several bindings resolve others from the graph: Context, ResourceHelper,
 * LocationDataRepository, AppProperties and SilentPushManager must be provided by this or another
 * loaded module. Lookups happen lazily at get time, so the order of declarations here does not
 * affect resolution.
 */
package com.renretix.orderstatus.di.modules

import android.content.Context
import com.renretix.baseui.utils.ui.ResourceHelper
import com.renretix.commons.flows.orderstatus.OrderStatusFlows
import com.renretix.commons.orders.OrderStatusNotificationHandler
import com.renretix.commons.orders.OrdersCarouselWrapperHelper
import com.renretix.commons.properties.AppProperties
import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.notifications.businesslogic.push.SilentPushManager
import com.renretix.orderstatus.businesslogic.customviews.DividerRenderer
import com.renretix.orderstatus.businesslogic.customviews.FakeSectionRenderer
import com.renretix.orderstatus.businesslogic.customviews.OrdersCarouselRenderer
import com.renretix.orderstatus.businesslogic.handlers.bottomsheet.OrderStatusBottomSheetCallbackImpl
import com.renretix.orderstatus.businesslogic.handlers.navigation.OrderStatusController
import com.renretix.orderstatus.businesslogic.handlers.navigation.OrderStatusControllerImpl
import com.renretix.orderstatus.businesslogic.handlers.orderprogress.OrderProgressController
import com.renretix.orderstatus.businesslogic.handlers.ordertimeline.OrderTimeLineController
import com.renretix.orderstatus.businesslogic.handlers.orderscarousel.OrdersCarouselWrapperHelperImpl
import com.renretix.orderstatus.businesslogic.handlers.placeholder.OrderStatusPlaceholder
import com.renretix.orderstatus.businesslogic.handlers.pushnotification.OrderStatusNotificationHandlerImpl
import com.renretix.orderstatus.businesslogic.handlers.pushnotification.SilentPushNotificationHandler
import com.renretix.orderstatus.businesslogic.tracking.OrderStatusTrackingHandler
import com.renretix.orderstatus.businesslogic.tracking.OrderStatusTrackingHandlerImpl
import com.renretix.orderstatus.commons.FlowImpl
import com.renretix.orderstatus.commons.SampleAppFlow
import com.renretix.orderstatus.commons.SampleAppFlowImpl
import com.renretix.orderstatus.utils.animation.CircularAnimationListener
import com.renretix.orderstatus.utils.animation.ViewAnimationHandler
import com.renretix.orderstatus.utils.animation.ViewAnimationHandlerImpl
import com.renretix.orderstatus.utils.helper.TimerCounter
import com.renretix.orderstatus.utils.helper.TimerCounterImpl
import com.renretix.orderstatus.view.adapter.orderscarousel.OrdersCarouselAdapter
import com.renretix.orderstatus.view.customviews.ordertimeline.StepListAdapter
import org.koin.core.module.Module

// Declares the order status singletons and factories on the given Koin module.
internal object AppModuleDefinitions : (Module) -> Unit {
    /**
     * Each binding is keyed by the type in angle brackets, not by the implementation class, so
     * callers must request that declared type.
     */
    override fun invoke(module: Module) {
        // As a singleton, its three dependencies are resolved only once, on the first request, and
        // the resulting instance is then shared by every caller.
        module.single<OrderStatusPlaceholder> {
            OrderStatusPlaceholder(
                get<Context>(),
                get<ResourceHelper>(),
                get<LocationDataRepository>()
            )
        }
        module.single<OrderStatusTrackingHandler> { OrderStatusTrackingHandlerImpl() }
        // Factory scope gives each consumer its own TimerCounterImpl instead of one shared
        // instance.
        module.factory<TimerCounter> { TimerCounterImpl() }
        module.single<OrderStatusController> { OrderStatusControllerImpl() }
        // Bound as OrderStatusFlows, so a request for FlowImpl itself will not match this binding.
        module.single<OrderStatusFlows> { FlowImpl(get<AppProperties>()) }
        module.single<CircularAnimationListener> { CircularAnimationListener() }
        module.single<SampleAppFlow> { SampleAppFlowImpl() }
        // Registered under the concrete class, so it must be requested as
        // OrderStatusBottomSheetCallbackImpl.
        module.factory<OrderStatusBottomSheetCallbackImpl> { OrderStatusBottomSheetCallbackImpl() }
        module.factory<OrderProgressController> { OrderProgressController() }
        module.factory<OrderTimeLineController> { OrderTimeLineController() }
        // Each get returns a fresh adapter, so two lists never receive the same adapter object.
        module.factory<StepListAdapter> { StepListAdapter() }
        module.factory<FakeSectionRenderer> { FakeSectionRenderer() }
        module.factory<DividerRenderer> { DividerRenderer() }
        module.factory<OrdersCarouselWrapperHelper> { OrdersCarouselWrapperHelperImpl() }
        module.factory<OrdersCarouselAdapter> { OrdersCarouselAdapter() }
        module.single<ViewAnimationHandler> {
            ViewAnimationHandlerImpl()
        }
        module.factory<OrdersCarouselRenderer> { OrdersCarouselRenderer() }
        // This is the instance that the silent push handler below receives.
        module.single<OrderStatusNotificationHandler> {
            OrderStatusNotificationHandlerImpl()
        }

        // Its get calls resolve the singleton declared above and a SilentPushManager from another
        // module; if either is missing, the first request for this handler fails.
        module.single<SilentPushNotificationHandler> {
            SilentPushNotificationHandler(
                get<OrderStatusNotificationHandler>(),
                get<SilentPushManager>(),
            )
        }
    }
}
