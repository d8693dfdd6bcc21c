/*
 * Declares the Koin module that wires the cart feature's objects: network repository, checkout
 * state, cost and product helpers, session and service handlers, adapters and the cart manager.
 * Most bindings are factories, so each resolution builds a new instance. CheckOutState, its
 * CheckoutStateRepository and CartManager are singletons shared across the graph. TaskScheduler,
 * ApiClient, ErrorHandler, both named schedulers, Session, Context, CurrentState,
 * PaymentStateRepository and LocationDataRepository must come from other loaded modules, or Koin
 * throws when a binding needing them is first resolved.
 */
@file:JvmName("CartModuleKt")

package com.renretix.cart.service.di.koin

import android.content.Context
import com.renretix.cart.service.CartManager
import com.renretix.cart.service.adapter.CartAdapter
import com.renretix.cart.service.adapter.CartItemResultAdapter
import com.renretix.cart.service.adapter.MenuProductAdapter
import com.renretix.cart.service.implementation.service.CartServiceCostInfo
import com.renretix.cart.service.implementation.service.CartServiceHandler
import com.renretix.cart.service.implementation.service.CartServiceProductInfo
import com.renretix.cart.service.implementation.session.CartProductInfo
import com.renretix.cart.service.implementation.session.CartSessionHandler
import com.renretix.cart.service.implementation.session.utils.ContextWrapper
import com.renretix.cart.service.implementation.session.utils.DeliveryTimeHelper
import com.renretix.cart.service.order.ProcessOrder
import com.renretix.cart.service.repository.CartRepository
import com.renretix.cart.service.repository.CartRepositoryImpl
import com.renretix.cart.service.repository.CheckoutStateRepositoryImpl
import com.renretix.cart.service.repository.models.CheckOutState
import com.renretix.cart.service.tracking.CartTrackingManager
import com.renretix.cart.service.tracking.CartTrackingManagerImpl
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.models.models.Session
import com.renretix.models.models.shopping.CurrentState
import com.renretix.models.payments.repositories.PaymentStateRepository
import com.renretix.servicecore.internal.core.ApiClient
import com.renretix.servicecore.internal.core.errors.ErrorHandler
import com.renretix.servicecore.internal.scheduler.TaskScheduler
import io.reactivex.Scheduler
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

val cartModule: Module = module {
    // The two Scheduler arguments differ only by qualifier, so definitions named exactly
    // "ioScheduler" and "threadScheduler" must exist elsewhere.
    factory<CartRepository> {
        CartRepository(
            get<TaskScheduler>(),
            get<ApiClient>(),
            get<ErrorHandler>(),
            get<Scheduler>(named("ioScheduler")),
            get<Scheduler>(named("threadScheduler")),
        )
    }
    // One CheckOutState for the whole container; since the repository below is also single, every
    // factory asking for CheckoutStateRepository reads and writes this same state.
    single { CheckOutState() }
    single<CheckoutStateRepository> { CheckoutStateRepositoryImpl(get<CheckOutState>()) }
    factory<CartServiceCostInfo> {
        CartServiceCostInfo(get<CheckoutStateRepository>(), get<Session>())
    }
    factory<CartItemResultAdapter> {
        CartItemResultAdapter(get<Session>())
    }
    factory<ContextWrapper> {
        ContextWrapper(get<Context>())
    }
    // As a factory, CartServiceProductInfo, CartProductInfo and CartManager each receive their own
    // DeliveryTimeHelper, yet all of them see the shared checkout state.
    factory<DeliveryTimeHelper> {
        DeliveryTimeHelper(get<ContextWrapper>(), get<CheckoutStateRepository>())
    }
    factory<CartServiceProductInfo> {
        CartServiceProductInfo(get<CheckoutStateRepository>(), get<CartItemResultAdapter>(), get<DeliveryTimeHelper>())
    }
    factory<CartServiceHandler> {
        CartServiceHandler(
            get<CartRepository>(),
            get<CheckoutStateRepository>(),
            get<CartServiceCostInfo>(),
            get<CartServiceProductInfo>(),
            get<PaymentStateRepository>(),
        )
    }
    factory<MenuProductAdapter> {
        MenuProductAdapter()
    }
    factory<CartProductInfo> {
        CartProductInfo(
            get<Session>(),
            get<MenuProductAdapter>(),
            get<DeliveryTimeHelper>(),
            get<CheckoutStateRepository>(),
        )
    }
    factory<CartAdapter> {
        CartAdapter(
            get<CartItemResultAdapter>(),
            get<MenuProductAdapter>(),
        )
    }
    factory<CartSessionHandler> {
        CartSessionHandler(
            get<Session>(),
            get<CartProductInfo>(),
        )
    }
    factory<ProcessOrder> {
        ProcessOrder(get<CartRepository>())
    }
    // Being single, CartManager resolves its factory dependencies once, on first request, and
    // keeps those instances as long as the Koin container lives.
    single<CartManager> {
        CartManager(
            get<CartServiceHandler>(),
            get<CartSessionHandler>(),
            get<CartAdapter>(),
            get<Session>(),
            get<CheckoutStateRepository>(),
            get<CurrentState>(),
            get<DeliveryTimeHelper>(),
            get<ProcessOrder>(),
        )
    }
    // Fully qualified because the imported name CartRepository already refers to the network
    // repository above; each request builds a new CartRepositoryImpl around the one shared
    // CartManager.
    factory<com.renretix.models.cart.CartRepository> {
        CartRepositoryImpl(
            get<CartManager>(),
            get<LocationDataRepository>(),
            get<Session>(),
        )
    }
    factory<CartTrackingManager> {
        CartTrackingManagerImpl()
    }
}
