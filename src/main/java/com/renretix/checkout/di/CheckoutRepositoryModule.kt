/*
 * Registers checkout data-layer bindings in Koin: a shared CheckoutRepository built from twelve
 * resolved dependencies, a shared CheckoutFwfDataSource, and a CheckoutFwfRepository rebuilt on
 * every lookup. The declarations live in an object that serves as the module's declaration block.
 * The resulting module is exposed as repositoryModule, to be loaded together with the modules that
 * provide those dependencies.
 */
package com.renretix.checkout.di

import com.renretix.cart.service.CartManager
import com.renretix.cart.service.implementation.session.utils.DeliveryTimeHelper
import com.renretix.checkout.services.repositories.CheckoutFwfDataSource
import com.renretix.checkout.services.repositories.CheckoutFwfDataSourceImpl
import com.renretix.checkout.services.repositories.CheckoutFwfRepository
import com.renretix.checkout.services.repositories.CheckoutRepository
import com.renretix.checkout.services.repositories.CheckoutRepositoryImpl
import com.renretix.checkout.services.repositories.CheckoutSupportFwfManager
import com.renretix.checkout.services.repositories.OrderTimesDataSource
import com.renretix.checkout.view.extensions.CheckoutContextWrapper
import com.renretix.models.cart.CartRepository
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.models.models.Session
import com.renretix.models.payments.repositories.PaymentStateRepository
import com.renretix.models.shop.repository.ShopDataRepository
import com.renretix.servicecore.repositories.VerticalTextRepository
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Its type (Module) -> Unit is interchangeable with Koin's Module.() -> Unit declaration type, so
 * module() accepts the object directly.
 */
internal object CheckoutRepositoryModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.run {
            // Each get resolves by type, in the order of the constructor's parameters; any type
            // not declared in a loaded module makes resolution fail when the repository is first
            // requested.
            single<CheckoutRepository> {
                CheckoutRepositoryImpl(
                    get<CartRepository>(),
                    get<LocationDataRepository>(),
                    get<ShopDataRepository>(),
                    get<PaymentStateRepository>(),
                    get<CheckoutContextWrapper>(),
                    get<CheckoutStateRepository>(),
                    get<CheckoutSupportFwfManager>(),
                    get<VerticalTextRepository>(),
                    get<Session>(),
                    get<OrderTimesDataSource>(),
                    get<CartManager>(),
                    get<DeliveryTimeHelper>()
                )
            }
            single<CheckoutFwfDataSource> { CheckoutFwfDataSourceImpl() }
            // Every lookup creates a new repository, but each one wraps the same singleton data
            // source.
            factory {
                CheckoutFwfRepository(
                    get<CheckoutFwfDataSource>()
                )
            }
        }
    }
}

internal val repositoryModule = module(moduleDeclaration = CheckoutRepositoryModule)
