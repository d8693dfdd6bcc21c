/*
 * Registers the checkout view renderers with Koin as factory definitions, so each injection
 * creates a new renderer and no instance is shared between consumers. Every renderer is built
 * without constructor arguments, so none depends on other bindings.
 */
package com.renretix.checkout.di

import com.renretix.checkout.view.adapter.CheckoutActionableViewRenderer
import com.renretix.checkout.view.adapter.CheckoutContactLessViewRenderer
import com.renretix.checkout.view.adapter.CheckoutDonationsViewRenderer
import com.renretix.checkout.view.adapter.CheckoutInputViewRenderer
import com.renretix.checkout.view.adapter.CheckoutTermsAndConditionsViewRenderer
import com.renretix.checkout.view.adapter.CheckoutTipsViewRenderer
import com.renretix.checkout.view.adapter.CheckoutTitleViewRenderer
import com.renretix.checkout.view.adapter.PaymentMethodViewRenderer
import org.koin.dsl.module

internal val renderersModule = module {
    // Each entry is keyed by its concrete class, so consumers must request that exact class to
    // receive it.
    factory {
        PaymentMethodViewRenderer()
    }
    factory {
        CheckoutTipsViewRenderer()
    }
    factory {
        CheckoutDonationsViewRenderer()
    }
    factory {
        CheckoutTitleViewRenderer()
    }
    factory {
        CheckoutActionableViewRenderer()
    }
    factory {
        CheckoutContactLessViewRenderer()
    }
    factory {
        CheckoutInputViewRenderer()
    }
    factory {
        CheckoutTermsAndConditionsViewRenderer()
    }
}
