/*
 * Assembles a CheckoutContextWrapperImpl from an Android Context and six payment, image, shop,
 * checkout, web-view and session dependencies resolved from the Koin scope.
 */
package com.renretix.checkout.di

import android.content.Context
import com.renretix.checkout.view.extensions.CheckoutContextWrapperImpl
import com.renretix.commons.flows.WebViewFlows
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.models.Session
import com.renretix.models.payments.repositories.PaymentStateRepository
import com.renretix.models.shop.repository.ShopDataRepository
import com.renretix.servicecore.internal.providers.ImageUrlProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CheckoutContextWrapperImplDefinition : Function2<Scope, DefinitionParameters, CheckoutContextWrapperImpl> {
    /**
     * Unlike PaymentErrorGeneratorDefinition, which calls androidContext(), the Context here comes
     * from a plain get<Context>(), so it is whatever Context binding the scope holds; the seven
     * arguments are positional and must match the constructor order.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CheckoutContextWrapperImpl =
        CheckoutContextWrapperImpl(
            scope.get<Context>(),
            scope.get<PaymentStateRepository>(),
            scope.get<ImageUrlProvider>(),
            scope.get<ShopDataRepository>(),
            scope.get<CheckoutStateRepository>(),
            scope.get<WebViewFlows>(),
            scope.get<Session>(),
        )
}
